package com.quatelor.geometry;

import com.quatelor.capabilities.IExtendedCapabilityContainer;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Represents an entity with position information which can NOT be directly used
 * with any robot. It therefore MUST NOT be used when specifying motions.
 * Additional information about i.e. workpieces or workcell components can be
 * included using various Shape types attached to a VirtualObject. Use for
 * purposes such as simulation and collision detection only.
 */
public class VirtualObject extends SpatialObject {

	/**
	 * Default constructor of VirtualObject.
	 * 
	 * @param name
	 *            The name of this object.
	 */
	public VirtualObject(String name) {
		this(name, true);
	}

	/**
	 * Default constructor of VirtualObject.
	 * 
	 * @param name
	 *            the name of this object
	 * @param isTransient
	 *            is this object transient?
	 */
	public VirtualObject(String name, boolean isTransient) {
		super(name, isTransient);
		getCapability(IExtendedCapabilityContainer.class).addCapability(VirtualObject.class, this);
	}

	@Override
	protected void checkAttachTo(SpatialObject child) {
		if (!(child instanceof VirtualObject)) {
			throw new IllegalStateException("can only attach VirtualObjects to VirtualObjects");
		}
	}

	@Override
	public VirtualObject findObject(String path) {
		SpatialObject child = super.findObject(path);
		assert child instanceof VirtualObject;
		return (VirtualObject) child;
	}

	@Override
	public Collection<? extends VirtualObject> getChildren() {
		return convertCollection(super.getChildren());
	}

	private static Collection<VirtualObject> convertCollection(Collection<? extends SpatialObject> coll) {
		Collection<VirtualObject> result = new ArrayList<VirtualObject>();
		for (SpatialObject so : coll) {
			assert so instanceof VirtualObject;
			result.add((VirtualObject) so);
		}
		return result;
	}
}
