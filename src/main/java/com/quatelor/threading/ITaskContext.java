/*
 * Looks up per-task objects by class; TaskContext.NONE returns null for every class.
 */
package com.quatelor.threading;

public interface ITaskContext
{

    <T> T getTaskSpecific(Class<T> clazz);
}
