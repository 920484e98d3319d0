package com.quatelor.scenegraph;

import com.quatelor.geometry.World;

/**
 * Components which might be used in scene graph engine in order to traverse through the scene graph.
 * 
 */
@SuppressWarnings("javadoc")
public interface ISceneGraph
{

	/**
	 * Gets the {@link World} associated with this {@link ISceneGraph}.
	 */
	World getWorld();

	/**
	 * Save changes to configurations to file-system. (if necessary)
	 * 
	 * Errors should be logged.
	 */
	void save();

	/**
	 * Free memory, log resources, etc.. regularly during calculation.
	 * 
	 * Errors should be logged.
	 */
	void clean();
}
