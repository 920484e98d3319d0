package com.quatelor.geometry.listeners;

import com.quatelor.eventbus.Subscribe;
import com.quatelor.geometry.events.ObjectParameterEvent;

/**
 * Listener for changes in the ObjectParameters interface.
 */
public interface IObjectParameterListener
{
    /**
     * Is called when object parameters changed.
     *
     * @param event
     *            object parameter event
     */
    @Subscribe
    void onObjectParameterChanged(ObjectParameterEvent event);
}
