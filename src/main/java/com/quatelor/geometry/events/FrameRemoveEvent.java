package com.quatelor.geometry.events;

import com.quatelor.geometry.ObjectFrame;
import com.quatelor.geometry.SpatialObject;

/**
 * TreeStructureEvent fuer das Loeschen eines Frames bei einem SpatialObject.
 */
public class FrameRemoveEvent extends FrameStructureEvent {
	private final ObjectFrame _oldParentFrame;

	/**
	 * Constructor
	 * 
	 * @param owner
	 *            Das SpatialObject, an dem sich das Frame Objekt befindet
	 * @param frame
	 *            Das frame, das entfernt wurde
	 * @param oldParentFrame
	 *            the old parent frame
	 */
	public FrameRemoveEvent(SpatialObject owner, ObjectFrame frame, ObjectFrame oldParentFrame) {
		super(owner, frame);
		_oldParentFrame = oldParentFrame;
	}

	/**
	 * Queries the old parent frame
	 * 
	 * @return the old parent frame
	 */
	public ObjectFrame getOldParentFrame() {
		return _oldParentFrame;
	}
}
