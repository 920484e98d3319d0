/*
 * Checks thread helpers: task contexts switched and restored with try-with-resources, thread dump
 * text, interrupt checks, and a multi-lock over two tree contexts and extra locks.
 */
package com.quatelor.threading;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quatelor.exceptions.ThreadInterruptedException;
import com.quatelor.geometry.internal.MultiLock;
import com.quatelor.geometry.internal.TreeContext;
import java.util.concurrent.locks.ReentrantLock;
import org.junit.jupiter.api.Test;

class ThreadingTest {

  @Test
  void taskContextSwitchesAndRestores() {
    // With no context switched in, require throws.
    assertThrows(IllegalStateException.class, TaskContext::require);
    ITaskContext outer = new ITaskContext() {
      @Override
      public <T> T getTaskSpecific(Class<T> clazz) {
        return null;
      }
    };
    ITaskContext inner = new ITaskContext() {
      @Override
      public <T> T getTaskSpecific(Class<T> clazz) {
        return clazz.cast("inner");
      }
    };
    // Closing each Switch restores the context that was active before it, ending at NONE.
    try (TaskContext.Switch first = TaskContext.switchTo(outer)) {
      try (TaskContext.Switch second = TaskContext.switchTo(inner)) {
        assertSame(inner, TaskContext.require());
      }
      assertSame(outer, TaskContext.get());
    }
    assertSame(TaskContext.NONE, TaskContext.get());
  }

  @Test
  void threadDumpsAndInterrupts() {
    String name = Thread.currentThread().getName();
    assertTrue(ThreadUtil.getThreadDump(Thread.currentThread()).contains("Thread " + name + "@"));
    assertTrue(ThreadUtil.generateThreadDump().contains("\"" + name + ", prio: "));

    // With no interrupt pending this returns normally; after interrupt it throws.
    ThreadInterruptedException.checkInterrupted();
    Thread.currentThread().interrupt();
    try {
      assertThrows(ThreadInterruptedException.class, ThreadInterruptedException::checkInterrupted);
    } finally {
      // Thread.interrupted clears the flag, so the interrupt does not leak into later code on this
      // thread.
      Thread.interrupted();
    }
  }

  @Test
  void treeContextsLockBothTreesWithTheirExtraLocks() {
    TreeContext one = new TreeContext(true);
    TreeContext two = new TreeContext(true);
    ReentrantLock self = new ReentrantLock();
    ReentrantLock other = new ReentrantLock();
    // One call takes the write locks of both trees and both extra locks, and one unlock releases
    // all four.
    MultiLock lock = one.getMultiWriteLock(two, self, other);
    assertTrue(one.getTreeLock().isWriteLockedByCurrentThread() && two.getTreeLock().isWriteLockedByCurrentThread());
    assertTrue(self.isHeldByCurrentThread() && other.isHeldByCurrentThread());
    lock.unlock();
    assertFalse(one.getTreeLock().isWriteLocked() || two.getTreeLock().isWriteLocked() || self.isLocked() || other.isLocked());
  }
}
