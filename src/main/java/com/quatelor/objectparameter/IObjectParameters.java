package com.quatelor.objectparameter;

/**
 * Representation of a collection of object parameters.
 */
public interface IObjectParameters extends Iterable<IObjectParameter>
{
    /**
     * Gets the object parameter for the given {@code key}
     * 
     * @param key
     *            the key
     * @return the object parameter for the given {@code key}
     */
    IObjectParameter get(String key);

    /**
     * Gets the object parameter for the given {@code key} and {@code type}
     * 
     * @param key
     *            the key of the parameter
     * @param type
     *            the type of the parameter
     * @return the object parameter for the given {@code key} and {@code type}
     */
    <T extends IObjectParameter> T get(String key, Class<T> type);

    /**
     * Gets the size
     * 
     * @return the size
     */
    int size();

    /**
     * Checks if all parameters are valid
     * 
     * @return true if all parameters are valid; false otherwise
     */
    boolean areValid();
}
