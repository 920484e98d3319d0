package com.quatelor.geometry.events;

import com.quatelor.geometry.ObjectFrame;
import com.quatelor.geometry.SpatialObject;

/**
 * Basisclass to handle tree structure events of a {@link SpatialObject} that
 * concern {@link ObjectFrame}s.
 */
public abstract class FrameStructureEvent extends TreeStructureEvent {
	private final ObjectFrame _frame;

	/**
	 * Constructor
	 * 
	 * @param owner
	 *            Das SpatialObject, in dessen Frame Tree sich die Aenderung
	 *            ergab.
	 * @param frame
	 *            the frame concerned by the structure change
	 */
	public FrameStructureEvent(SpatialObject owner, ObjectFrame frame) {
		super(owner);
		_frame = frame;
	}

	/**
	 * @return the frame which is connected with the event
	 */
	public ObjectFrame getFrame() {
		return _frame;
	}
}
