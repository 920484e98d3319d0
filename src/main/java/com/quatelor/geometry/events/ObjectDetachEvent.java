package com.quatelor.geometry.events;

import com.quatelor.geometry.ObjectFrame;
import com.quatelor.geometry.SpatialObject;

/**
 * TreeStructureEvent fuer das Loesen des Parents.
 */
public class ObjectDetachEvent extends ObjectStructureEvent {

	private final ObjectFrame _oldParentObjectFrame;
	private final SpatialObject _oldParentObject;

	/**
	 * Constructor
	 * 
	 * @param detachedObject
	 *            Das SpatialObject, das detatched wurde
	 * @param oldParentObject
	 *            the old parent object
	 * @param oldParentObjectFrame
	 *            the reference frame
	 */
	public ObjectDetachEvent(SpatialObject detachedObject, SpatialObject oldParentObject,
			ObjectFrame oldParentObjectFrame) {
		super(detachedObject);
		_oldParentObject = oldParentObject;
		_oldParentObjectFrame = oldParentObjectFrame;
	}

	/**
	 * Returns the old parent object
	 * 
	 * @return the old parent object
	 */
	public SpatialObject getOldParentObject() {
		return _oldParentObject;
	}

	/**
	 * Returns the object frame
	 * 
	 * @return the old parent object frame of the now detached SpatialObject
	 */
	public ObjectFrame getOldParentObjectFrame() {
		return _oldParentObjectFrame;
	}
}
