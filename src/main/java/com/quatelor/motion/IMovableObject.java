package com.quatelor.motion;

import com.quatelor.geometry.ObjectFrame;

/**
 * A movable object reacts on motion commands.
 */
public interface IMovableObject extends IMovable
{
    /**
     * Gets the default reference frame for this object when moving linear or circular.
     *
     * @return the default motion frame
     */
    ObjectFrame getDefaultMotionFrame();

    /**
     * Set the default reference frame for this object when moving linear or circular.
     *
     * @param defaultFrame
     *            the new default motion frame
     */
    void setDefaultMotionFrame(ObjectFrame defaultFrame);
}
