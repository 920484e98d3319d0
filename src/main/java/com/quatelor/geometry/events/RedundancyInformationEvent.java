package com.quatelor.geometry.events;

import com.quatelor.geometry.IRedundancyCollection;
import com.quatelor.geometry.ObjectFrame;
import com.quatelor.geometry.SpatialObject;

/**
 * Event fired when redundancy information has been attached to an
 * {@link ObjectFrame}.
 * <ul>
 * <li><i>getPropertyName()</i>: "RedundancyInformation"</li>
 * <li><i>getSpatialObject()</i>: SpatialObject, an dem die Information attached wurde.</li>
 * <li><i>getPropertyValue()</i>: Die neue {@link IRedundancyCollection}.</li>
 * </ul>
 */
public class RedundancyInformationEvent extends FramePropertyEvent {

	private final static String PROPERTY_NAME = "RedundancyInformation";
	private String _key;
	private IRedundancyCollection _changedValue;

	/**
	 * Constructor - RedundancyInformation has changed.
	 * 
	 * @param owner
	 *            das SpatialObject, das die geaenderte Redundancy bekommen hat.
	 * @param frame
	 *            The frame
	 * @param key
	 *            The key of the redundancy information
	 * @param changedValue
	 *            the redundancy collection
	 */
	public RedundancyInformationEvent(SpatialObject owner, ObjectFrame frame, String key,
			IRedundancyCollection changedValue) {
		super(owner, frame, PROPERTY_NAME, changedValue);
		_key = key;
		_changedValue = changedValue;
	}

	/**
	 * Queries the key of the redundancy information
	 * 
	 * @return the key of the collection
	 */
	public String getKey() {
		return _key;
	}

	/**
	 * @return the new {@link IRedundancyCollection}
	 */
	@Override
	public IRedundancyCollection getPropertyValue() {
		return _changedValue;
	}
}
