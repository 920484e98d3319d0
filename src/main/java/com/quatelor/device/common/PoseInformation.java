package com.quatelor.device.common;

/**
 * Contains the commanded and current pose of the robot
 */
public class PoseInformation
{
    /**
     * Constructor.
     * @param currentPose Current position.
     * @param commandedPose Commanded position.
     */
    public PoseInformation(final Pose currentPose, final Pose commandedPose)
    {
        _currentPose = currentPose;
        _commandedPose = commandedPose;
    }
    
    /**
     * @return The last commanded pose of the robot, can be null, if no position was commanded!
     */
    public Pose getCommandedPose()
    {
        return _commandedPose;
    }
    
    /**
     * @return The last current pose of the robot
     */
    public Pose getCurrentPose()
    {
        return _currentPose;
    }

    private final Pose _commandedPose;
    private final Pose _currentPose;
}
