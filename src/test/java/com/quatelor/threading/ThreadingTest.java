package com.quatelor.threading;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quatelor.exceptions.ThreadInterruptedException;
import org.junit.jupiter.api.Test;

class ThreadingTest {

  @Test
  void taskContextSwitchesAndRestores() {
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

    ThreadInterruptedException.checkInterrupted();
    Thread.currentThread().interrupt();
    try {
      assertThrows(ThreadInterruptedException.class, ThreadInterruptedException::checkInterrupted);
    } finally {
      Thread.interrupted();
    }
  }
}
