package com.quatelor.threading;

public final class TaskContext
{

    private TaskContext()
    {
    }

    /**
     * A task-context which has no context specific objects.
     */
    public static final ITaskContext NONE = new ITaskContext()
    {
        @Override
        public <T> T getTaskSpecific(final Class<T> clazz)
        {
            return null;
        }

        @Override
        public String toString()
        {
            return "<no task context>";
        }
    };

    private static final InheritableThreadLocal<ITaskContext> CTX = new InheritableThreadLocal<ITaskContext>()
    {
        @Override
        protected ITaskContext initialValue()
        {
            return NONE;
        }
    };

    /**
     * Accesses the task-context in which the current thread is operating.
     */
    public static ITaskContext get()
    {
        return CTX.get();
    }

    /**
     * Same as {@link #get()} but throws an <tt>IllegalStateException</tt> if the result would be <tt>TaskContext#NONE</tt>.
     */
    public static ITaskContext require()
    {
        final ITaskContext result = get();
        if (result == NONE)
        {
            throw new IllegalStateException("Not in task context");
        }
        return result;
    }

    /**
     * Switches to the given task context for the current thread.
     * 
     * <p>
     * Implemented by setting the task context for current thread. However, it remembers the previous task context and restores
     * that when <tt>Switch</tt> is closed.
     * </p>
     * 
     * <p>
     * If used in a try-with-resource statement, it creates a follow-on execution context.
     * </p>
     */
    public static Switch switchTo(final ITaskContext taskContext)
    {
        if (taskContext == null)
        {
            throw new IllegalArgumentException("taskContext is null");
        }
        final ITaskContext last = CTX.get();
        CTX.set(taskContext);
        return new Switch(taskContext, last);
    }

    /**
     * A context switch as returned from {@link #switchTo(ITaskContext)} and used in try-with-resource statements for
     * switching into a desired task-context.
     */
    public static final class Switch implements AutoCloseable
    {

        private final ITaskContext _currentTaskContext;
        private final ITaskContext _previousTaskContext;

        private Switch(final ITaskContext currentTaskContext, final ITaskContext previousTaskContext)
        {
            _currentTaskContext = currentTaskContext;
            _previousTaskContext = previousTaskContext;
        }

        @Override
        public void close()
        {
            CTX.set(_previousTaskContext);
        }

        @Override
        public String toString()
        {
            return new StringBuilder("switchTo(").append(_currentTaskContext)
                    .append(") [from ")
                    .append(_previousTaskContext)
                    .append("]")
                    .toString();
        }
    }
}
