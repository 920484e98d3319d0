package com.quatelor.parameters;

import java.util.Map;

/**
 * Represents a store for attributes of an object parameter. Each attribute has a key and a value. Neither the key nor
 * the value is allowed to be {@code null}. Every key is unique inside one attribute container; setting a key again
 * overwrites the previous value. Trying to access an unknown attribute delivers {@code null}.
 */
public interface IAttributeContainer
{

    /**
     * Returns an unmodifiable view of all attributes in this store.
     * 
     * @return unmodifiable map with all attributes of this store
     */
    Map<String, Object> getAll();

    /**
     * Get the attribute for the specified key. If the attribute does not exists in this store null will be returned.
     * 
     * @param key
     *            the key of the requested attribute. Must not be {@code null}.
     * @return the attribute of this key, or {@code null}, if the key does not exists.
     */
    Object get(String key);

    /**
     * Sets the attribute for the given key to the given value. If the given key is already used for an attribute, than
     * the previous value will be overwritten by the new value and the returned value is the old.
     * 
     * @param key
     *            the key of the attribute. Must not be {@code null}.
     * @param value
     *            the new value of the specified key. Must not be {@code null}.
     * @return previous value or {@code null}, if there was no previous attribute
     */
    Object set(String key, Object value);

    /**
     * Removes an attribute from the store. If the key is not in the store, nothing will happen.
     * 
     * @param key
     *            the key to remove from the store. Must not be {@code null}.
     * 
     * @return the removed value or {@code null}, if there was no such value with the given {@code key}
     * 
     * @throws IllegalArgumentException
     *             in case of key is {@code null}.
     */
    Object remove(String key);
    
}
