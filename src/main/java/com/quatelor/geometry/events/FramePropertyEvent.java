package com.quatelor.geometry.events;

import com.quatelor.geometry.ObjectFrame;
import com.quatelor.geometry.SpatialObject;

/**
 * Base class for property changed events of a {@link SpatialObject} which
 * concern {@link ObjectFrame}s.
 */
public class FramePropertyEvent extends PropertyEvent {

	private final ObjectFrame _frame;

	/**
	 * Constructor
	 * 
	 * @param owner
	 *            Das SpatialObject, dessen Property sich veraendert hat.
	 * @param frame
	 *            Der {@link ObjectFrame}, dessen Property sich veraendert hat.
	 * @param name
	 *            Der Name der Property.
	 * @param changedValue
	 *            Der geaenderte Wert der Property.
	 */
	public FramePropertyEvent(SpatialObject owner, ObjectFrame frame, String name, Object changedValue) {
		super(owner, name, changedValue);
		_frame = frame;
	}

	/**
	 * Retrieves the {@link ObjectFrame} the event occurred to
	 * 
	 * @return the frame that the event occurred to
	 */
	public ObjectFrame getFrame() {
		return _frame;
	}

}
