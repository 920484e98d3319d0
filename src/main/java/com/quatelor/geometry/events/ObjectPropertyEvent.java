package com.quatelor.geometry.events;

import com.quatelor.geometry.SpatialObject;

/**
 * Base class for common property changed events of a {@link SpatialObject}.
 */
public class ObjectPropertyEvent extends PropertyEvent {

	/**
	 * Constructor
	 * 
	 * @param owner
	 *            Das SpatialObject, dessen Property sich veraendert hat.
	 * @param name
	 *            Der Name der Property.
	 * @param changedValue
	 *            the new value of this event
	 */
	public ObjectPropertyEvent(SpatialObject owner, String name, Object changedValue) {
		super(owner, name, changedValue);
	}
}
