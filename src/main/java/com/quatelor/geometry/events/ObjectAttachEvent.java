package com.quatelor.geometry.events;

import com.quatelor.geometry.SpatialObject;

/**
 * TreeStructureEvent fuer das Attachen eines SpatialObjects als Child unter ein
 * SpatialObject.
 */
public class ObjectAttachEvent extends ObjectStructureEvent {
	private final SpatialObject _parent;

	/**
	 * Constructor
	 * 
	 * @param newChild
	 *            Das SpatialObject das attached wurde
	 * @param parent
	 *            das Parent Objekt, wo das attachen ausgeführt wurde
	 */
	public ObjectAttachEvent(SpatialObject newChild, SpatialObject parent) {
		super(newChild);
		_parent = parent;
	}

	@Override
	public SpatialObject getSpatialObject() {
		return super.getSpatialObject();
	}

	/**
	 * Parent of the attached object
	 * 
	 * @return the new parent object of the attached object
	 */
	public SpatialObject getParent() {
		return _parent;
	}
}
