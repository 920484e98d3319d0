package com.quatelor.geometry.listeners;

import com.quatelor.eventbus.Subscribe;
import com.quatelor.geometry.events.ObjectAttachEvent;
import com.quatelor.geometry.events.ObjectDetachEvent;

/**
 * Listener for object (frames and joints) attach or detach events.
 */
public interface IObjectStructureListener
{
    /**
     * Is called if a new spatial object becomes attached to the frame.<br>
     * Only objects that are a direct child of the frame are notified. Changes in the subtree are not fired.
     *
     * @param event
     *            object event
     */
    @Subscribe
    void onObjectAttached(ObjectAttachEvent event);

    /**
     * Is called if a new spatial object becomes detached from the frame.<br>
     * Only objects that are a direct child of the frame are notified. Changes in the subtree are not fired.
     *
     * @param event
     *            object event
     */
    @Subscribe
    void onObjectDetached(ObjectDetachEvent event);
}
