package com.quatelor.geometry.internal;

import com.quatelor.exceptions.ThreadInterruptedException;

import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.stream.Stream;

/**
 * Convenience class for locking two (or four) locks.
 * <p>
 * This will try to have locks held on all locks at the same time,
 * and ensure that deadlocking does not occur.
 */
public class MultiLock {
    private final Lock[] _locks;

    /**
     * Constructor; will wait until it can lock lockOne and lockTwo.  lockOne and lockTwo may be the same.
     * @param lockOne The first lock.  May be the same as lockTwo.
     * @param lockTwo The second lock.  May be the same as lockOne.
     */
    public MultiLock(Lock lockOne, Lock lockTwo) {
        if(lockOne == lockTwo || lockTwo == null) {
            _locks = lockOne != null 
                   ? new Lock[]{ lockOne } 
                   : new Lock[0];
        }
        else {
            if(lockOne == null) {
                _locks = new Lock[]{ lockTwo }; 
            }
            else {
                _locks = new Lock[]{ lockOne, lockTwo };
            }
        }
       doLock(); 
    }

    /**
     * Constructor; will wait until it can lock all four locks. Null locks are skipped and a lock given twice is locked once.
     * @param lockOne The first lock.
     * @param lockTwo The second lock.
     * @param lockThree The third lock.
     * @param lockFour The fourth lock.
     */
    public MultiLock(Lock lockOne, Lock lockTwo, Lock lockThree, Lock lockFour) {
        _locks = Stream.of(lockOne, lockTwo, lockThree, lockFour).filter(Objects::nonNull).distinct().toArray(Lock[]::new);
        doLock();
    }

    /**
     * This will perform the actual locking.
     * <p>
     * First it will lock the first lock and then attempt to lock the other ones;
     * if it can, it returns holding all.  If it cannot, it will unlock those it holds
     * and spin around again.  Cannot block on two locks at the same time, as it
     * can cause deadlock.
     **/
    private void doLock() {
        if(_locks.length == 0) {
            return;
        }
        while(!lock()) {
            try {
                Thread.sleep(1);  // short pause before the next attempt
            }
            catch (InterruptedException e) {
                ThreadInterruptedException.interruptAndThrow(e);
            }
        }
    }

    private boolean lock() {
        _locks[0].lock();
        int held = 1;
        try {
            while(held < _locks.length && _locks[held].tryLock()) {
                held++;
            }
            return held == _locks.length;
        }
        finally {
            if(held < _locks.length) {
                for (int i = held - 1; i >= 0; --i) {
                    _locks[i].unlock();
                }
            }
        }
    }

    /**
     * Releases all locks.
     */
    public void unlock() {
        for (int i=0; i < _locks.length; ++i) {
            _locks[i].unlock();
        }
    }

}
