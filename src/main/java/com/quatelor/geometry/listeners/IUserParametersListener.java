package com.quatelor.geometry.listeners;

import com.quatelor.eventbus.Subscribe;
import com.quatelor.geometry.events.UserParametersEvent;

/**
 * Listener for changes in the user parameters.
 */
public interface IUserParametersListener
{
	/**
	 * Is called when user parameters changed.
	 *
	 * @param evt
	 *            user parameters event
	 */
	@Subscribe
	void onUserParameterChanged(UserParametersEvent evt);
}
