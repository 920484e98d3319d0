package com.quatelor.motion;

import com.quatelor.condition.ICondition;
import com.quatelor.device.common.PositionInformation;

/**
 * Provides additional information about a stopped motion caused by a firing condition.
 */
public interface IFiredConditionInfo
{
    /**
     * Gets the condition that has stopped the motion
     * 
     * @return the condition
     */
    ICondition getFiredCondition();

    /**
     * Gets the current position of the motion after it has been stopped
     * 
     * @return the position information
     */
    PositionInformation getPositionInfo();

    /**
     * Gets the motion that has been stopped
     * 
     * @return the motion
     */
    IMotion getStoppedMotion();
}
