package com.quatelor.geometry.events;

import com.quatelor.geometry.SpatialObject;
import com.quatelor.parameters.user.IUserParameter;

/**
 * The event is fired, if a value of a user parameter (belonging to a
 * SpatialObject) was changed.
 * <ul>
 * <li><i>getPropertyName()</i>: "UserParameters"</li>
 * <li><i>getSpatialObject()</i>: SpatialObject, dessen IUserParameter sich geaendert hat.</li>
 * <li><i>getPropertyValue()</i>: Die IUserParameter</li>
 * </ul>
 */
public class UserParametersEvent extends ObjectPropertyEvent {
	private final static String PROPERTY_NAME = "UserParameters";
	private final IUserParameter<?> _changedValue;

	/**
	 * Constructor - user parameter has changed
	 * 
	 * @param owner
	 *            the owning SpatialObject
	 * @param changedValue
	 *            the value that has been changed
	 */
	public UserParametersEvent(SpatialObject owner, IUserParameter<?> changedValue) {
		super(owner, PROPERTY_NAME, changedValue);
		_changedValue = changedValue;
	}

	/**
	 * Retrieves the key of the user parameter
	 * 
	 * @return key of the changed user parameter
	 */
	public String getKey() {
		return _changedValue.getKey();
	}

	@Override
	public IUserParameter<?> getPropertyValue() {
		return _changedValue;
	}
}
