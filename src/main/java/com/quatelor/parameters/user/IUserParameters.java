package com.quatelor.parameters.user;

import java.util.Collection;

/**
 * Holds all {@link IUserParameter}s.
 * 
 * @see IUserParameter
 */
public interface IUserParameters {
	/**
	 * Adds an integer parameter.
	 * 
	 * @param key
	 *            the key of the user parameter.
	 * @param value
	 *            the value of the new user parameter.
	 * @return the new user parameter.
	 * @throws IllegalArgumentException
	 *             if a parameter with the same key already exists.
	 * @see IUserParameter
	 */
	IUserParameter<Integer> addIntParameter(String key, Integer value);

	/**
	 * Adds a long parameter.
	 * 
	 * @param key
	 *            the key of the user parameter.
	 * @param value
	 *            the value of the new user parameter.
	 * @return the new user parameter.
	 * @throws IllegalArgumentException
	 *             if a parameter with the same key already exists.
	 * @see IUserParameter
	 */
	IUserParameter<Long> addLongParameter(String key, Long value);

	/**
	 * Adds a double parameter.
	 * 
	 * @param key
	 *            the key of the user parameter.
	 * @param value
	 *            the value of the new user parameter.
	 * @return the new user parameter.
	 * @throws IllegalArgumentException
	 *             if a parameter with the same key already exists.
	 * @see IUserParameter
	 */
	IUserParameter<Double> addDoubleParameter(String key, Double value);

	/**
	 * Adds a string parameter.
	 * 
	 * @param key
	 *            the key of the user parameter.
	 * @param value
	 *            the value of the new user parameter.
	 * @return the new user parameter.
	 * @throws IllegalArgumentException
	 *             if a parameter with the same key already exists.
	 * @see IUserParameter
	 */
	IUserParameter<String> addStringParameter(String key, String value);

	/**
	 * Adds a boolean parameter.
	 * 
	 * @param key
	 *            the key of the user parameter.
	 * @param value
	 *            the value of the new user parameter.
	 * @return the new user parameter.
	 * @throws IllegalArgumentException
	 *             if a parameter with the same key already exists.
	 * @see IUserParameter
	 */
	IUserParameter<Boolean> addBooleanParameter(String key, Boolean value);

	/**
	 * Returns the integer user parameter with the provided key.
	 * 
	 * @param key
	 *            the parameter key.
	 * @return the integer parameter or {@code null} if there is no
	 *         {@link IUserParameter} by the specified key.
	 * @see IUserParameter
	 */
	IUserParameter<Integer> getIntParameter(String key);

	/**
	 * Returns the long user parameter with the provided key.
	 * 
	 * @param key
	 *            the parameter key.
	 * @return the long parameter or {@code null} if there is no
	 *         {@link IUserParameter} by the specified key.
	 * @see IUserParameter
	 */
	IUserParameter<Long> getLongParameter(String key);

	/**
	 * Returns the double user parameter with the provided key.
	 * 
	 * @param key
	 *            the parameter key.
	 * @return the double parameter or {@code null} if there is no
	 *         {@link IUserParameter} by the specified key.
	 * @see IUserParameter
	 */
	IUserParameter<Double> getDoubleParameter(String key);

	/**
	 * Returns the string user parameter with the provided key.
	 * 
	 * @param key
	 *            the parameter key.
	 * @return the string parameter or {@code null} if there is no
	 *         {@link IUserParameter} by the specified key.
	 * @see IUserParameter
	 */
	IUserParameter<String> getStringParameter(String key);

	/**
	 * Returns the boolean user parameter with the provided key.
	 * 
	 * @param key
	 *            the parameter key.
	 * @return the boolean parameter or {@code null} if there is no
	 *         {@link IUserParameter} by the specified key.
	 * @see IUserParameter
	 */
	IUserParameter<Boolean> getBooleanParameter(String key);

	/**
	 * Returns all attached user parameters.
	 * 
	 * @return a collection which contains all attached user parameters.
	 * @see IUserParameter
	 */
	Collection<IUserParameter<?>> getAllParameters();

	/**
	 * Returns the user parameter by the specified key and its value type.
	 * 
	 * @param key
	 *            the parameter key.
	 * @param type
	 *            the parameter value type.
	 * @return the user parameter with provided key.
	 * @throws IllegalArgumentException
	 *             if the argument type does not match the actual parameter
	 *             value type.
	 * @see IUserParameter
	 */
	<T> IUserParameter<T> getParameter(String key, Class<T> type);

	/**
	 * Removes a {@link IUserParameter} specified by the passed key if any exists.
	 * 
	 * @param key
	 *            the key of the parameter to remove.
	 * @return the {@link IUserParameter} instance which was removed or
	 *         {@code null} if there has no parameter by the specified key.
	 * @throws IllegalArgumentException
	 *             if the key argument is {@code null} or empty.
	 */
	IUserParameter<?> removeParameter(String key);
}
