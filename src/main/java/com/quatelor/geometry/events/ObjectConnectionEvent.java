package com.quatelor.geometry.events;

import com.quatelor.geometry.ObjectConnection;
import com.quatelor.geometry.SpatialObject;

/**
 * PropertyChangedEvent fuer die Connection eines SpatialObjects zum Parent.
 * <ul>
 * <li><i>getPropertyName()</i>: "ParentObjectConnection"</li>
 * <li><i>getSpatialObject()</i>: SpatialObject</li>
 * <li><i>getPropertyValue()</i>: die uebergebene ObjectConnection</li>
 * </ul>
 */
public class ObjectConnectionEvent extends ObjectPropertyEvent {
	private final static String PROPERTY_NAME = "ParentObjectConnection";

	/**
	 * @param owner
	 *            Das SpatialObject, an des Connection geaendert wurde.
	 * @param connection
	 *            the object connection
	 */
	public ObjectConnectionEvent(SpatialObject owner, ObjectConnection connection) {
		super(owner, PROPERTY_NAME, connection);
	}

	/**
	 * Retrieves the object connection value
	 * 
	 * @return the object connection value
	 */
	@Override
	public ObjectConnection getPropertyValue() {
		return (ObjectConnection) super.getPropertyValue();
	}
}
