package com.quatelor.parameters.user;

/**
 * Represents a basic user program parameter.
 */
public interface IUserParameter<T> {
	/**
	 * Returns the key of the user program parameter.
	 * 
	 * @return the parameter key.
	 */
	String getKey();

	/**
	 * Returns the value of the user program parameter.
	 * 
	 * @return the parameter value.
	 */
	T getValue();

	/**
	 * Returns the display name of the user program parameter.
	 * 
	 * @return the parameter display name.
	 */
	String getDisplayName();

	/**
	 * Returns the value type of the user program parameter.
	 * 
	 * @return the parameter's value type.
	 */
	Class<T> getValueType();

	/**
	 * Sets the display name of the user program parameter.
	 * 
	 * @param displayName
	 *            the display name.
	 */
	void setDisplayName(String displayName);

	/**
	 * Sets the value of the user program parameter.
	 * 
	 * @param value
	 *            the new parameter value.
	 */
	void setValue(T value);
}
