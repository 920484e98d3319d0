package com.quatelor.geometry.events;

import com.quatelor.geometry.SpatialObject;

/**
 * Basisklasse fuer TreeStructureEvents eines {@link SpatialObject}.
 */
public abstract class ObjectStructureEvent extends TreeStructureEvent {
	/**
	 * Constructor
	 * 
	 * @param owner
	 *            the SpatialObject that this event occured
	 */
	public ObjectStructureEvent(SpatialObject owner) {
		super(owner);
	}
}
