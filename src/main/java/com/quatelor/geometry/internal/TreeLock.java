package com.quatelor.geometry.internal;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Convenience class for locking on an {@link ReentrantReadWriteLock}.
 * <p>
 * This is necessary because, for various reasons, the underlying ReentrantReadWriteLock
 * locks in a transform tree object can be swapped in or out for other locks.  When this is the case
 * a thread may pick up the only copy that its allowed to lock upon, but by the time it reaches that line
 * of code its no longer valid for locking.  In some cases this is benign, but in many cases it causes unexpected
 * problems, like not having a lock when you think you do, or having only a read lock when you think
 * you have a write lock.
 *
 */
public class TreeLock {
    private volatile ReentrantReadWriteLock _treeLock;

    /**
     * Constructs a new TreeLock, with an initial backing
     * {@link ReentrantReadWriteLock} whose fairness is
     * determined by the supplied isFair parameter.
     * @param isFair Whether or not the backing lock should be fair.
     * @see ReentrantReadWriteLock
     */
    public TreeLock(boolean isFair) {
        _treeLock = new ReentrantReadWriteLock(isFair);
    }

    /**
     * Gets the ReentrantReadWriteLock backing of this TreeLock.
     * @return the backing ReentrantReadWriteLock of this TreeLock.
     */
    public ReentrantReadWriteLock getTreeLock() {
        return _treeLock;
    }

    /**
     * Sets the ReentrantReadWriteLock backing of this TreeLock.
     * @param lock The ReentrantReadWriteLock to set
     */
    public void setTreeLock(ReentrantReadWriteLock lock) {
        _treeLock = lock;
    }

    /**
     * Locks and returns the write lock.
     * <p>
     * The reason for this particular lock/unlock design is that
     * we want to reliably know if we have write lock at the end of this,
     * which means we need to have a write lock when we exit.
     * <p>
     * Normally, we would simply do something like:
     * <pre>
     *      // _treeLock could unexpectedly become null or change
     *      // in some alternate thread mid-execution at any point here.
     *      _treeLock.writeLock().lock();
     * </pre>
     * However, that could become null because we are swapping
     * the lock in or out on the transform tree.  It should be feasible to grab
     * the new object and lock it.  But the problem is that
     * it is possible for the swap to occur after lock but before the lock
     * has been verified to be locked.  In order to guarantee
     * that the lock has actually been locked when returned from this method
     * we must resort to more extreme measures:
     */
    public Lock getSafeWriteLock() {
        do {
            Lock lock = _treeLock.writeLock();
            lock.lock();
            if(_treeLock.writeLock() != lock) {
                // if we locked a stale version of a write lock, unlock it.
                // might be locked now, but don't know if we still have write lock at this point.
                lock.unlock();
            }
            else {
                return lock;
            }
        } while(true);
    }

    /**
     * Locks and returns the read lock.
     * <p>
     * The reason for this particular lock/unlock design is that
     * we want to reliably know if we have read lock at the end of this,
     * which means we need to have a read lock when we exit.
     * <p>
     * Normally, we would simply do something like:
     * <pre>
     *      // _treeLock could unexpectedly become null or change
     *      // in some alternate thread mid-execution at any point here.
     *      _treeLock.readLock().lock();
     * </pre>
     * However, that could become null because we are swapping
     * the lock in or out on the transform tree.  It should be feasible to grab
     * the new object and lock it.  But the problem is that
     * it is possible for the swap to occur after lock but before the lock
     * has been verified to be locked.  In order to guarantee
     * that the lock has actually been locked when returned from this method
     * we must resort to more extreme measures:
     */
    public Lock getSafeReadLock() {
        do {
            Lock lock = _treeLock.readLock();
            lock.lock();
            if(_treeLock.readLock() != lock) {
                // if we locked a stale version of a read lock, unlock it.
                // might be locked now, but don't know if we still have read lock at this point.
                lock.unlock();
            }
            else {
                return lock;
            }
        } while(true);
    }

    /**
     * Guarantees that the write locks for this
     * tree frame will be held by the current thread at the same time.
     *
     * @param otherLockToGet The write locks of this tree frame and the other tree frame
     * will be held by the current thread at the same time.
     * @return A {@link MultiLock} containing the locks that were locked.
     * @exception NullPointerException
     *     If <code>otherLockToGet</code> is <code>null</code>.
     */
    public MultiLock getMultiWriteLock(TreeLock otherLockToGet) {
        do {
            ReentrantReadWriteLock treeLock = _treeLock;  // these could change before returning, so they are checked again below
            ReentrantReadWriteLock otherTreeLock = otherLockToGet.getTreeLock();  
            MultiLock multiLock = new MultiLock(treeLock.writeLock(), otherTreeLock.writeLock());     
            if(_treeLock == treeLock && otherLockToGet.getTreeLock() == otherTreeLock) {
                return multiLock;
            }
            else {
                multiLock.unlock();
            }
        } while (true);
    }

}
