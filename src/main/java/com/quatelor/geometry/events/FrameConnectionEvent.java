package com.quatelor.geometry.events;

import com.quatelor.geometry.ObjectFrame;
import com.quatelor.geometry.SpatialObject;
import com.quatelor.geometry.connections.IFrameConnection;

/**
 * PropertyChangedEvent fuer die Connection eines ObjectFrames zum Parent.
 * Property name: "ConnectionFromParent"
 */
public class FrameConnectionEvent extends FramePropertyEvent {

	private final static String PROPERTY_NAME = "ConnectionFromParent";

	/**
	 * Constructor - Connection has changed
	 * 
	 * @param owner
	 *            Das SpatialObject, dessen Connection veraendert wurde.
	 * @param frame
	 *            the frame
	 * @param connection
	 *            the connection
	 */
	public FrameConnectionEvent(SpatialObject owner, ObjectFrame frame, IFrameConnection connection) {
		super(owner, frame, PROPERTY_NAME, connection);
	}

	/**
	 * Returns the frame connection
	 * 
	 * @return the connection
	 */
	@Override
	public IFrameConnection getPropertyValue() {
		return (IFrameConnection) super.getPropertyValue();
	}
}
