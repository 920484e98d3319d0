package com.quatelor.parameters.user.internal;

import com.quatelor.parameters.user.IUserParameter;
import com.quatelor.parameters.user.IUserParameters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Internal implementation class of the {@link IUserParameters}.
 * 
 * @see IUserParameters
 */
public class UserParameters implements IUserParameters {
	/**
	 * Holds all attached user parameters.
	 * 
	 * @see IUserParameters
	 */
	private Collection<IUserParameter<?>> _userParameters = new ArrayList<IUserParameter<?>>();

	@Override
	public IUserParameter<Integer> addIntParameter(String key, Integer value) {
		return addParameter(key, Integer.class, value);
	}

	@Override
	public IUserParameter<Long> addLongParameter(String key, Long value) {
		return addParameter(key, Long.class, value);
	}

	@Override
	public IUserParameter<Double> addDoubleParameter(String key, Double value) {
		return addParameter(key, Double.class, value);
	}

	@Override
	public IUserParameter<String> addStringParameter(String key, String value) {
		return addParameter(key, String.class, value);
	}

	@Override
	public IUserParameter<Boolean> addBooleanParameter(String key, Boolean value) {
		return addParameter(key, Boolean.class, value);
	}

	@Override
	public IUserParameter<Integer> getIntParameter(String key) {
		return getParameterByKey(key, Integer.class);
	}

	@Override
	public IUserParameter<Long> getLongParameter(String key) {
		return getParameterByKey(key, Long.class);
	}

	@Override
	public IUserParameter<Double> getDoubleParameter(String key) {
		return getParameterByKey(key, Double.class);
	}

	@Override
	public IUserParameter<String> getStringParameter(String key) {
		return getParameterByKey(key, String.class);
	}

	@Override
	public IUserParameter<Boolean> getBooleanParameter(String key) {
		return getParameterByKey(key, Boolean.class);
	}

	@Override
	public Collection<IUserParameter<?>> getAllParameters() {
		synchronized (_userParameters) {
			return Collections.unmodifiableCollection(new ArrayList<IUserParameter<?>>(this._userParameters));
		}
	}

	@Override
	public <T> IUserParameter<T> getParameter(String key, Class<T> type) {
		return getParameterByKey(key, type);
	}

	@Override
	public IUserParameter<?> removeParameter(String key) {
		synchronized (_userParameters) {
			final IUserParameter<?> parameter = getParameterByKey(key);
			if (parameter == null) {
				return null;
			}

			_userParameters.remove(parameter);
			return parameter;
		}
	}

	/**
	 * Adds a new parameter of the specified value type.
	 * 
	 * @param key
	 *            the key of the parameter.
	 * @param type
	 *            the value type of the parameter.
	 * @param value
	 *            the parameter value.
	 * @return the new parameter instance.
	 * @throws IllegalArgumentException
	 *             if there is already a parameter with the same key.
	 */
	private <T> IUserParameter<T> addParameter(String key, Class<T> type, T value) {
		if (type == null) {
			throw new IllegalArgumentException("Parameter 'type' cannot be null.");
		}

		final IUserParameter<T> newParameter;
		synchronized (_userParameters) {
			final IUserParameter<?> existingParameter = getParameterByKey(key);
			if (existingParameter != null) {
				throw new IllegalArgumentException("Parameter with key '" + key + "' already exists.");
			}

			newParameter = new UserParameter<T>(key, value, type);
			this._userParameters.add(newParameter);
		}

		return newParameter;
	}

	/**
	 * Returns the user program parameter with the specified key, without
	 * checking its value type.
	 * 
	 * @param key
	 *            the parameter key.
	 * @return the user parameter or {@code null} if there is none.
	 * @throws IllegalArgumentException
	 *             if the key is {@code null} or empty.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private <T> IUserParameter<T> getParameterByKey(String key) {
		synchronized (_userParameters) {
			if (key == null || key.isEmpty()) {
				throw new IllegalArgumentException("Parameter 'key' cannot be null or empty.");
			}

			for (IUserParameter userParameter : this._userParameters) {
				if (userParameter.getKey().equals(key)) {
					return userParameter;
				}
			}
			return null;
		}
	}

	/**
	 * Returns the user program parameter specified by the passed key.<br>
	 * The parameter is instantiated with the provided type.
	 * 
	 * @param key
	 *            the parameter key.
	 * @param type
	 *            the parameter value type.
	 * @return the corresponding user program parameter instance.
	 * @throws IllegalArgumentException
	 *             if the passed type argument does not match the actual type
	 *             argument.
	 */
	private <T> IUserParameter<T> getParameterByKey(String key, Class<T> type) {
		synchronized (_userParameters) {
			IUserParameter<T> parameter = getParameterByKey(key);
			if (parameter == null) {
				return null;
			}

			// Check class type
			if (type != null && parameter.getValueType() != type) {
				throw new IllegalArgumentException("Parameter type specified by key '" + key + "' is not '" + type.getName()
						+ "' but '" + parameter.getValueType().getName() + "'.");
			}

			return parameter;
		}
	}
}
