package com.quatelor.geometry.events;

import com.quatelor.geometry.SpatialObject;

/**
 * Basisclass fuer TreeStructureEvents eines {@link SpatialObject}.
 */
public abstract class TreeStructureEvent extends TreeEvent {
	/**
	 * Constructor
	 * 
	 * @param spatialObject
	 *            owning SpatialObject of this structure event
	 */
	public TreeStructureEvent(SpatialObject spatialObject) {
		super(spatialObject);
	}
}
