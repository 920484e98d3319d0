package com.quatelor.geometry.listeners;

import com.quatelor.eventbus.Subscribe;
import com.quatelor.geometry.events.RedundancyInformationEvent;

/**
 * Listener for changes in the robot redundancy information.
 */
public interface IRedundancyInformationListener
{
	/**
	 * Is called when redundancy information has changed.
	 *
	 * @param event
	 *            redundancy information event
	 */
	@Subscribe
	void onRedundancyInformationChanged(RedundancyInformationEvent event);
}
