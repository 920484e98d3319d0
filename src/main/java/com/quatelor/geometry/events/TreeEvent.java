package com.quatelor.geometry.events;

import com.quatelor.geometry.SpatialObject;

/**
 * Baseclass for all hierarchy-related events of a {@link SpatialObject}.
 */
public abstract class TreeEvent {

	private final SpatialObject _object;

	/**
	 * Constructor
	 * 
	 * @param spatialObject
	 *            Das Spatialobject, an dem das Event auftrat.
	 */
	public TreeEvent(SpatialObject spatialObject) {
		_object = spatialObject;
	}

	/**
	 * @return the spatialObject, where the event occured
	 */
	public SpatialObject getSpatialObject() {
		return _object;
	}
}
