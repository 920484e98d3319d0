package com.quatelor.geometry.internal;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The Class TreeContext contains the tree lock.
 */
public class TreeContext
{

    /** The lock. */
    private volatile ReentrantReadWriteLock _treeLock;
    
    private boolean _isScenegraphContext = false;
    
    /**
     * Instantiates a new tree context.
     */
    public TreeContext(boolean fairTreeLock)
    {
        _treeLock = new ReentrantReadWriteLock(fairTreeLock);
    }

    public ReentrantReadWriteLock getTreeLock()
    {
        return _treeLock;
    }
    
    public void setTreeLock(final ReentrantReadWriteLock treeLock)
    {
        _treeLock = treeLock;
    }
    
    /**
     * Gets a write lock in a race condition safe way of this context.
     *
     * @return the write lock
     */
    public Lock getSafeWriteLock()
    {
        while(true) {
            final Lock lock = _treeLock.writeLock();
            lock.lock();
            if (_treeLock.writeLock() == lock)
            {
                return lock;
            }
            lock.unlock();
        }
    }

    /**
     * Gets a read lock in a race condition safe way of this context.
     *
     * @return the read lock
     */
    public Lock getSafeReadLock()
    {
        while(true) {
            final Lock lock = _treeLock.readLock();
            lock.lock();
            if (_treeLock.readLock() == lock)
            {
                return lock;
            }
            lock.unlock();
        }
    }
    
    /**
     * Gets a write lock used while working on two contexts in a race condition safe way of this context and the parameter context.
     * 
     * @param other the other context
     * @param self the additional lock belonging to this instance
     * @param otherLock the additional lock belonging to the other context
     * @return the MultiWriteLock
     */
    public MultiLock getMultiWriteLock(final TreeContext other, final Lock self, final Lock otherLock)
    {
        MultiLock multiLock;
        while (true) {
            
            final ReadWriteLock selfTreeLock = _treeLock;
            final ReadWriteLock otherTreeLock = other.getTreeLock();
            multiLock = new MultiLock(selfTreeLock.writeLock(), otherTreeLock.writeLock(), self, otherLock);
            
            if (_treeLock == selfTreeLock && other.getTreeLock() == otherTreeLock)
            {
                return multiLock;
            }
            
            multiLock.unlock();
        }
    }

    public void markAsSceneGraphContext(final boolean isSceneGraphContext)
    {
        _isScenegraphContext = isSceneGraphContext;
    }
    
    public boolean isSceneGraphContext()
    {
        return _isScenegraphContext;
    }
}
