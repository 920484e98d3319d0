package com.quatelor.geometry.listeners;

import com.quatelor.eventbus.Subscribe;
import com.quatelor.geometry.events.PropertyEvent;

/**
 * Listener for property change events.<br>
 * Note if a property is NOT_AN_OBJECT it is considered as null.
 */
public interface IPropertyChangeListener
{
    /**
     * Is called when a property changed.
     *
     * @param event
     *            property event
     */
    @Subscribe
    void onPropertyChanged(PropertyEvent event);
}
