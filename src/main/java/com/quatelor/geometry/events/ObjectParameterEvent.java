package com.quatelor.geometry.events;

import com.quatelor.geometry.SpatialObject;
import com.quatelor.objectparameter.IObjectParameter;
import com.quatelor.objectparameter.IObjectParameters;

/**
 * PropertyChangedEvent fuer ObjectParameter<br>
 */
public class ObjectParameterEvent extends ObjectPropertyEvent {
	private final static String PROPERTY_NAME = "ObjectParameters";
	private final IObjectParameter _changedParameter;

	/**
	 * Constructor
	 * 
	 * @param owner
	 *            Das SpatialObject, an des des Object Parameters geaendert wurde.
	 * @param changedParameter
	 *            the parameter
	 */
	public ObjectParameterEvent(SpatialObject owner, IObjectParameter changedParameter) {
		super(owner, PROPERTY_NAME, changedParameter);
		_changedParameter = changedParameter;
	}

	@Override
	public IObjectParameters getPropertyValue() {
		return getSpatialObject().getObjectParameters();
	}

	/**
	 * Retrieves the changed parameter
	 * 
	 * @return the changed parameter
	 */
	public IObjectParameter getParameter() {
		return _changedParameter;
	}
}
