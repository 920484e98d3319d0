package com.quatelor.geometry.events;

import com.quatelor.geometry.ObjectFrame;
import com.quatelor.geometry.SpatialObject;

/**
 * TreeStructureEvent for the creation of a frame at a SpatialObject.
 */
public class FrameCreateEvent extends FrameStructureEvent {
	private final ObjectFrame _parent;

	/**
	 * Constructor
	 * 
	 * @param owner
	 *            Das SpatialObject an das der Frame geheftet wurde
	 * @param newFrame
	 *            Der neue ObjectFrame
	 * @param parent
	 *            the parent frame
	 */
	public FrameCreateEvent(SpatialObject owner, ObjectFrame newFrame, ObjectFrame parent) {
		super(owner, newFrame);
		_parent = parent;
	}

	/**
	 * Queries the new parent frame
	 * 
	 * @return the new parent frame
	 */
	public ObjectFrame getParent() {
		return _parent;
	}
}
