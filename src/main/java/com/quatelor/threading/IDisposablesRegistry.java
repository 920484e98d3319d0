package com.quatelor.threading;

public interface IDisposablesRegistry
{

    /**
     * Registers a disposable.
     * 
     * <p>
     * If an disposable with the given key already exists, this disposable is passed to <tt>dispose()</tt> first. Thus
     * it is guaranteed that any given <tt>key</tt> is associated with at max 1 unregistered disposable.
     * </p>
     */
    void add(Object key, IDisposable disposable);

    /**
     * Unregisters and returns a disposable.
     */
    IDisposable remove(Object key);
}
