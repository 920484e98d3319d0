package com.quatelor.objectparameter;

import java.util.Map;
import java.util.Set;

/**
 * A map of parameters.
 */
public interface IParameterMap extends IParameterComposite
{
    /**
     * Gets a parameter for the given {@code key}
     * 
     * @param key
     *            the key of the parameter
     * @return the parameter
     */
    IObjectParameter get(String key);

    /**
     * Gets a parameter for the given {@code key} and {@code type}
     * 
     * @param key
     *            the key
     * @param type
     *            the type
     * @return the parameter
     */
    <T extends IObjectParameter> T get(String key, Class<T> type);

    /**
     * Checks if the map contains the given {@code key}
     * 
     * @param key
     *            the key
     * @return true if the map contains the key; false otherwise
     */
    boolean containsKey(String key);

    Set<Map.Entry<String, IObjectParameter>> entrySet();

    Set<String> keySet();

    /**
     * Gets the size
     * 
     * @return the size
     */
    int size();
}
