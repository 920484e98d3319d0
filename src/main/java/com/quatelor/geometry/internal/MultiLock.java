package com.quatelor.geometry.internal;

import com.quatelor.exceptions.ThreadInterruptedException;

import java.util.concurrent.locks.Lock;

/**
 * Convenience class for locking two locks.
 * <p>
 * This will try to have locks held on both locks at the same time,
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
     * This will perform the actual locking.
     * <p>
     * First it will lock the first lock and then attempt to lock the second one;
     * if it can, it returns holding both.  If it cannot, it will unlock the first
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
        if(_locks.length == 2) {
            boolean lockSuccess = false;
            try {
                lockSuccess = _locks[1].tryLock();
                return lockSuccess;
            }
            finally {
                if(!lockSuccess) {
                    _locks[0].unlock();
                }
            }
        }
        else {
            return true;
        }
    }

    /**
     * Releases both locks.
     */
    public void unlock() {
        for (int i=0; i < _locks.length; ++i) {
            _locks[i].unlock();
        }
    }

}
