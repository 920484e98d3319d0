package com.quatelor.motion;

import com.quatelor.condition.ICondition;
import com.quatelor.device.common.PositionInformation;

import java.util.Date;

/**
 * Provides additional information about a trigger that has been fired.
 */
public interface IFiredTriggerInfo
{
    /**
     * The number of missed events since the last listener call.
     * 
     * @return the number of missed events
     */
    int getMissedEvents();

    /**
     * Gets the time when the trigger has been fired
     * 
     * @return the time
     */
    Date getTriggerTime();

    /**
     * Gets the motion container that registered the trigger
     * 
     * @return the motion container
     */
    IMotionContainer getMotionContainer();

    /**
     * Gets the trigger-firing condition
     * 
     * @return the condition
     */
    ICondition getFiredCondition();

    /**
     * Gets the position of the motion that registered the trigger.
     * 
     * @return the position information
     */
    PositionInformation getPositionInformation();
}
