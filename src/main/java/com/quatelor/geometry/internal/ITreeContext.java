package com.quatelor.geometry.internal;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * for internal use
 */
public interface ITreeContext
{
  Lock getSafeWriteLock();


  /**
   * Get a lock that protects the internal data structures from multiple simultaneous accesses by changing as well as
   * relative frame operation like distance and direction computation
   *
   * @return a read lock
   */
  Lock getSafeReadLock();


  /**
   * For internal use
   *
   * @return ReentrantReadWriteLock
   */
  public ReentrantReadWriteLock getTreeLock();
}
