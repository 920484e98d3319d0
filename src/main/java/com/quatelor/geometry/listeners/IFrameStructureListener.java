package com.quatelor.geometry.listeners;

import com.quatelor.eventbus.Subscribe;
import com.quatelor.geometry.events.FrameCreateEvent;
import com.quatelor.geometry.events.FrameRemoveEvent;

/**
 * Listener for frame structure changes.
 */
public interface IFrameStructureListener
{
	/**
	 * Is called if a new child frame gets attached to the parent.
	 *
	 * @param evt
	 *            frame event
	 */
	@Subscribe
	void onFrameCreated(FrameCreateEvent evt);

	/**
	 * Is called if a child frame gets detached from the parent.
	 *
	 * @param evt
	 *            frame event
	 */
	@Subscribe
	void onFrameRemoved(FrameRemoveEvent evt);
}
