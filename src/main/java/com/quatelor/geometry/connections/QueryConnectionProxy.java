package com.quatelor.geometry.connections;

import com.quatelor.geometry.SpatialObject;
import com.quatelor.parameters.Attributes;
import com.quatelor.parameters.IAttributeContainer;

/**
 * Proxy for QueryConnection. This class delegates {@link #getQueryProcessor()}
 * to the {@link ITrafoQueryProcessor} capability of the owner object.
 */
public class QueryConnectionProxy implements IQueryConnection {

	private SpatialObject _owner;
	private final IAttributeContainer _attributes = new Attributes();

	/**
	 * Constructor of QueryConnection
	 * 
	 * @param owner
	 *            the owner object of this connection
	 */
	public QueryConnectionProxy(SpatialObject owner) {
		if (owner == null) {
			throw new IllegalArgumentException("owner is null");
		}
		_owner = owner;
	}

	@Override
	public ITrafoQueryProcessor getQueryProcessor() {
		return _owner.getCapability(ITrafoQueryProcessor.class);
	}

	public IAttributeContainer getAttributes() {
		return _attributes;
	}
}
