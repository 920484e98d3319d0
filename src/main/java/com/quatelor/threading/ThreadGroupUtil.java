package com.quatelor.threading;

public final class ThreadGroupUtil
{

    private ThreadGroupUtil()
    {
    }

    /**
     * Same as <tt>TaskContext.require().getTaskSpecific(clazz)</tt>.
     */
    @Deprecated
    public static <T> T getGroupLocal(final Class<T> clazz)
    {
        return TaskContext.require().getTaskSpecific(clazz);
    }

    /**
     * Tries to find the <tt>ThreadGroup</tt> of given class in the parent chain of the given <em>thread-group</em>.
     *
     * @param <G>
     *            The desired <tt>Threadgroup</tt> type
     * @param threadGroup
     *            A thread-group
     * @param groupClass
     *            A type
     * 
     * @return A thread-group or <tt>null</tt> if neither <em>thread-group</em> nor any of its parents references an object of
     *         given type.
     * 
     * @throws IllegalArgumentException
     *             If <tt>threadGroup</tt> or <tt>groupClass</tt> is <tt>null</tt>.
     */
    public static <G> G tryFindThreadGroupOfType(final ThreadGroup threadGroup, final Class<G> groupClass)
    {
        if (groupClass == null)
        {
            throw new IllegalArgumentException("groupClass is null");
        }

        if (threadGroup == null)
        {
            throw new IllegalArgumentException("threadGroup is null");
        }

        ThreadGroup group = threadGroup;
        do
        {
            if (groupClass.isAssignableFrom(group.getClass()))
            {
                return (G) group;
            }

            group = group.getParent();
        }
        while (group != null);

        return null;
    }

    /**
     * Same as <tt>tryFindThreadGroupOfType(Thread.currentThread().getThreadGroup(), groupClass)</tt>.
     */
    public static <G> G tryFindThreadGroupOfType(final Class<G> groupClass)
    {
        return tryFindThreadGroupOfType(Thread.currentThread().getThreadGroup(), groupClass);
    }
}
