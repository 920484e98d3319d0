package com.quatelor.parameters.user.internal;

import com.quatelor.parameters.user.IUserParameter;

/**
 * Internal implementation of a user program parameter.
 * 
 * @see IUserParameter
 */
public class UserParameter<T> implements IUserParameter<T> {
	private final String _key;
	private T _value;
	private String _displayName;
	private final Class<T> _classType;

	/**
	 * Create a new user parameter.
	 * 
	 * @param key
	 *            the key of the user parameter.
	 * @param value
	 *            the value of the user parameter.
	 * @param classType
	 *            the value type of the user parameter.
	 */
	UserParameter(String key, T value, Class<T> classType) {
		this._key = key;
		this._value = value;
		this._classType = classType;
	}

	@Override
	public String getKey() {
		return this._key;
	}

	@Override
	public synchronized T getValue() {
		return this._value;
	}

	@Override
	public synchronized String getDisplayName() {
		return this._displayName == null ? _key : _displayName;
	}

	@Override
	public Class<T> getValueType() {
		return this._classType;
	}

	@Override
	public synchronized void setDisplayName(String displayName) {
		this._displayName = displayName;
	}

	@Override
	public synchronized void setValue(T value) {
		this._value = value;
	}
}
