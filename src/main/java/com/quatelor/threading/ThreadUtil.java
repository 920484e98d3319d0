package com.quatelor.threading;

import com.quatelor.exceptions.ThreadInterruptedException;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This is a helper class which contains helper methods for thread handling.
 *
 */
public final class ThreadUtil
{
	private ThreadUtil()
	{
	}

	/**
	 * Sleeps the current thread for the given time.
	 *
	 * <p>If the sleep is interrupted, the {@link InterruptedException} is
	 * passed to <code>ThreadInterruptedException.interruptAndThrow</code>.</p>
	 *
	 * @param millis the length of time to sleep in milliseconds
	 */
	public static void milliSleep(final long millis)
	{
		if(millis > 0)
		{
			try
			{
				Thread.sleep(millis);
			}
			catch(final InterruptedException e)
			{
				ThreadInterruptedException.interruptAndThrow(e);
			}
		}
	}

	/**
	 * Sleeps the current thread for the given time.
	 *
	 * <p>If the sleep is interrupted, the {@link InterruptedException} is
	 * passed to <code>ThreadInterruptedException.interruptAndThrow</code>.</p>
	 *
	 * @param nanoSeconds the length of time to sleep in nanoseconds
	 */
	public static void nanoSleep(final long nanoSeconds)
	{
		if(nanoSeconds > 0)
		{
			try
			{
				// Prevent IllegalArgumentException thrown by
				// Thread.sleep(long, int) if nanoSeconds left to sleep amount to more than 999999 ns
				Thread.sleep(nanoSeconds / 1_000_000, (int) (nanoSeconds % 1_000_000));
			}
			catch(final InterruptedException e)
			{
				ThreadInterruptedException.interruptAndThrow(e);
			}
		}
	}

	/**
	 * Recursively enumerate all Threads in a {@link ThreadGroup} and recurse into sub-groups
	 *
	 * @param group
	 *        A thread-group
	 *        
	 * @return A list of all active threads associated with the group and its sub-groups
	 */
	public static List<Thread> getActiveThreads(final ThreadGroup group)
	{
		return getActiveThreads(group, true);
	}

	private static List<Thread> getActiveThreads(final ThreadGroup group, final boolean deep)
	{
		Thread[] threads;
		int numThreads;

		do
		{
			threads = new Thread[group.activeCount() + 1];
			numThreads = group.enumerate(threads);
		}
		while(numThreads >= threads.length);

		final List<Thread> threadList = new ArrayList<Thread>(numThreads);

		for(int i = 0; i < numThreads; ++i)
		{
			if(deep || threads[i].getThreadGroup() == group)
			{
				threadList.add(threads[i]);
			}
		}

		return threadList;
	}

	/**
	 * Recursively enumerate all thread-groups in a {@link ThreadGroup} and recurse into sub-groups
	 *
	 * @param group
	 *        A thread-group
	 *        
	 * @return A list of all active thread-groups associated with the group and its sub-groups
	 */
	public static List<ThreadGroup> getActiveThreadGroups(final ThreadGroup group)
	{
		return getActiveThreadGroups(group, true);
	}

	private static List<ThreadGroup> getActiveThreadGroups(final ThreadGroup group, final boolean deep)
	{
		ThreadGroup[] groups;
		int numGroups;

		do
		{
			groups = new ThreadGroup[group.activeGroupCount() + 1];
			numGroups = group.enumerate(groups);
		}
		while(numGroups >= groups.length);

		final List<ThreadGroup> groupList = new ArrayList<ThreadGroup>(numGroups);

		for(int i = 0; i < numGroups; ++i)
		{
			if(deep || groups[i].getParent() == group)
			{
				groupList.add(groups[i]);
			}
		}

		return groupList;
	}

    public static void dumpThreadGroup(final OutputStream out, final ThreadGroup group)
    {
        final OutputStreamWriter writer = new OutputStreamWriter(out);
        dumpThreadGroup(writer, group);
    }

	public static void dumpThreadGroup(final Writer writer, final ThreadGroup group)
	{
		final PrintWriter pw = new PrintWriter(writer);
		dumpThreadGroup(pw, group, "");
	}

	private static void dumpThreadGroup(final PrintWriter pw, final ThreadGroup group, final String indent)
	{
		// Output group
		pw.print(indent);
		pw.print("G ");
		pw.print(group.getName());
		pw.println();

		// Output contained threads
		final List<Thread> activeThreads = getActiveThreads(group, false);

		for(final Thread thread : activeThreads)
		{
			pw.print(indent);
			pw.print("  T ");
			pw.print(thread.getName());
			pw.println();
		}

		// Recurse into sub-groups
		final List<ThreadGroup> activeThreadGroups = getActiveThreadGroups(group, false);

		for(final ThreadGroup threadGroup : activeThreadGroups)
		{
			dumpThreadGroup(pw, threadGroup, indent + "  ");
		}

		pw.flush();
	}

	/**
	 * Return the stack trace of given thread as string.
	 */
	public static String getThreadDump(final Thread thread)
	{
		if(thread == null)
		{
			return "n/a";
		}

		final StringBuilder buffer = new StringBuilder();
		appendThreadDump(buffer, thread);

		return buffer.toString();
	}

	/**
	 * Return the stack trace of the threads associated with the given thread-group as string.
	 */
	public static String getThreadDumpForGroup(final ThreadGroup rootGroup)
	{
		/*
		 * Unfortunately, this method is racy (threads that start after the last enumerate call are
		 * not in the dump). A full buffer may have left threads out, so it grows and is filled again.
		 */
		Thread[] threads = new Thread[rootGroup.activeCount() + 1];

		while(rootGroup.enumerate(threads, true) >= threads.length)
		{
			threads = new Thread[threads.length * 2];
		}

		final StringBuilder buffer = new StringBuilder();

		for(final Thread thread : threads)
		{
			if(thread == null)
			{
				break;
			}

			appendThreadDump(buffer, thread);
		}

		return buffer.toString();
	}

	/**
	 * Returns the main thread group.
	 */
	public static ThreadGroup getMainThreadGroup()
	{
		ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();

		while((threadGroup != null) && !"main".equals(threadGroup.getName()))
		{
			threadGroup = threadGroup.getParent();
		}
		return threadGroup;
	}

	private static void appendThreadDump(final StringBuilder buffer, final Thread thread)
	{
		buffer.append(String.format("%nThread %s@%d: (state = %s)%n", thread.getName(), thread.getId(), thread.getState()));

		for(final StackTraceElement stackTraceElement : thread.getStackTrace())
		{
			buffer.append(String.format(" - %s%n", stackTraceElement));
		}
	}

	/**
	 * Returns the thread dumps of all running threads.
	 */
	public static String generateThreadDump()
	{
		final StringBuilder dump = new StringBuilder();
		final Map<Thread, StackTraceElement[]> stackTraces = Thread.getAllStackTraces();
		final Set<Thread> threadSet = stackTraces.keySet();

		for(final Iterator<Thread> it = threadSet.iterator(); it.hasNext();)
		{
			final Thread thread = it.next();

			dump.append('"');
			dump.append(thread.getName());
			dump.append(", prio: ");
			dump.append(thread.getPriority());
			dump.append("\" ");

			final Thread.State state = thread.getState();

			dump.append("\n   java.lang.Thread.State: ");
			dump.append(state);

			final StackTraceElement[] stackTraceElements = stackTraces.get(thread);

			for(final StackTraceElement stackTraceElement : stackTraceElements)
			{
				dump.append("\n        at ");
				dump.append(stackTraceElement);
			}
			dump.append("\n\n");
		}

		return dump.toString();
	}
}
