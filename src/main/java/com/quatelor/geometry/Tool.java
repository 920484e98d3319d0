package com.quatelor.geometry;

import com.quatelor.capabilities.IExtendedCapabilityContainer;

/**
 * Represents an entity which has both mass values (as part of
 * {@link PhysicalObject}) and geometric characteristics. Can be used to
 * describe the influence to dynamics of attached tools and work pieces with
 * payloads, as well as for collision detection purposes.
 */
public class Tool extends PhysicalObject {

	/**
	 * Default constructor of Tool.
	 * 
	 * @param name
	 *            the name of this object
	 */
	public Tool(String name) {
		this(name, true);
	}

	/**
	 * Default constructor of Tool.
	 * 
	 * @param name
	 *            the name of this object
	 * @param isTransient
	 *            is this object transient?
	 */
	public Tool(String name, boolean isTransient) {
		super(name, isTransient);
		getCapability(IExtendedCapabilityContainer.class).addCapability(Tool.class, this);
	}

	/**
	 * Constructor of Tool.
	 * 
	 * @param name
	 *            the name of this object
	 * @param loadData
	 *            the load data for this object
	 */
	public Tool(String name, LoadData loadData) {
		this(name, true);
		setLoadData(loadData);
	}

	/**
	 * Constructor of Tool.
	 * 
	 * @param name
	 *            the name of this object
	 * @param loadData
	 *            the load data for this object
	 * @param isTransient
	 *            is this object transient?
	 */
	public Tool(String name, LoadData loadData, boolean isTransient) {
		this(name, isTransient);
		setLoadData(loadData);
	}
}
