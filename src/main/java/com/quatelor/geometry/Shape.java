package com.quatelor.geometry;

import com.quatelor.geometry.connections.IFrameConnection;
import com.quatelor.geometry.events.ObjectPropertyEvent;

/**
 * Basisklasse f&uuml;r Geometrien. Ein Shape kann an ein SpatialObject
 * gebunden sein.
 * 
 * Shape repr&auml;sentiert gemeinsame Funktionalit&auml;ten, die f&uuml;r alle
 * Shape Ableitungen gelten, zum Beispiel das Erzeugen von Frames
 */
public abstract class Shape {

	private SpatialObject _ownerObject;

	private ObjectFrame _referenceFrame;

	/**
	 * Retrieves the ObjectFrame that defines the coordinates for this Shape.
	 * 
	 * @return the reference frame for this Shape, or null if none is set
	 */
	public ObjectFrame getReferenceFrame() {
		return _referenceFrame;
	}

	/**
	 * Setzt den im Parameter uebergebenen ObjectFrame als Referenz fuer das
	 * Shape.
	 * 
	 * @param frame
	 *            Der neue ReferenzFrame des Shapes.
	 */
	public void setReferenceFrame(ObjectFrame frame) {
		if (_ownerObject != null && _ownerObject != frame.getOwner()) {
			throw new IllegalArgumentException("frame belongs to another owner object");
		}
		_referenceFrame = frame;
	}

	/**
	 * Creates a new {@link LocalFrame} that is relative to the referenceFrame
	 * of this shape
	 * 
	 * @param name
	 *            the name of the new frame
	 * @param connection
	 *            the connection from the referenceFrame to the new frame
	 * @return The newly created frame
	 */
	protected LocalFrame createFrame(String name, IFrameConnection connection) {
		if (_referenceFrame == null) {
			throw new IllegalStateException("shape does not have a reference frame");
		}

		LocalFrame newFrame = new LocalFrame(_referenceFrame, connection);
		newFrame.setName(name);
		return newFrame;
	}

	/**
	 * Retrieves the SpatialObject this Shape is part of
	 * 
	 * @return the SpatialObject that owns this Shape
	 */
	protected SpatialObject getOwnerObject() {
		return _ownerObject;
	}

	/**
	 * Sets the SpatialObject this Shape is part of
	 * 
	 * @param ownerObject
	 *            the SpatialObject that is the new owner of this shape
	 */
	protected void setOwnerObject(SpatialObject ownerObject) {
		_ownerObject = ownerObject;
	}

	/**
	 * Helper method to fire the shape event with this shape as new value
	 */
	protected final void fireShapeEvent() {
		if (_ownerObject != null) {
			_ownerObject.getEventProvider().firePropertyChanged(
					new ObjectPropertyEvent(_ownerObject, "Shape", this));
		}
	}
}
