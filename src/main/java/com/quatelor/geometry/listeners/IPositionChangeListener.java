package com.quatelor.geometry.listeners;

import com.quatelor.eventbus.Subscribe;
import com.quatelor.geometry.events.FrameConnectionEvent;
import com.quatelor.geometry.events.ObjectConnectionEvent;

/**
 * Listener that gets notified if the position of an object frame changed.<br>
 * In case of a SpatialObject only movements with respect to the reference frame are notified, if the object is moved by its parent (with reference to the root reference frame) this will NOT be notified
 * in the SpatialObject however in the tree of the parent frame this will be notified as expected.<br>
 * Note that if the tree hierarchy changes with re-parenting position and velocity is always updated at first before the call in the old context to {@link IObjectStructureListener#onObjectDetached}
 * and before the call in the new context to {@link IObjectStructureListener#onObjectAttached}.
 */
public interface IPositionChangeListener
{
    /**
     * Fired if the position or velocity of this spatial object changed.
     *
     * @param event
     *            position event
     */
    @Subscribe
    void onObjectConnectionChanged(ObjectConnectionEvent event);

    /**
     * Is called when the position changed.
     * 
     * @param event
     *            position event
     */
    @Subscribe
    void onFrameConnectionChanged(FrameConnectionEvent event);
}
