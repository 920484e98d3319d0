package com.quatelor.geometry.events;

import com.quatelor.geometry.SpatialObject;

/**
 * Baseclass for PropertyChangedEvents for a {@link SpatialObject}.
 */
public abstract class PropertyEvent extends TreeEvent {
	private final String _propertyName;
	private final Object _changedValue;

	/**
	 * Constructor
	 * 
	 * @param owner
	 *            Das SpatialObject, dessen Property sich veraendert hat.
	 * @param name
	 *            Name der Property.
	 * @param changedValue
	 *            the changed value
	 */
	public PropertyEvent(SpatialObject owner, String name, Object changedValue) {
		super(owner);
		_propertyName = name;
		_changedValue = changedValue;
	}

	/**
	 * Retrieves the property name attribute
	 * 
	 * @return the property name
	 */
	public String getPropertyName() {
		return _propertyName;
	}

	/**
	 * Retrieves the property value
	 * 
	 * @return the new value of the property
	 */
	public Object getPropertyValue() {
		return _changedValue;
	}
}
