package com.quatelor.device.common;

import com.quatelor.geometry.LocalFrame;

/**
 * Holds the current and the commanded position informations of a device in
 * Joint Space and Cartesian Space
 */
public class PositionInformation
{
    /**
     * Standard constructor for position informations given in Cartesian and Joint space.
     * 
     * @param currentCartesianPosition
     *            current position (Can be <code>null</code> in case of missing capabilities.)
     * @param commandedCartesianPosition
     *            commanded position (Can be <code>null</code> in case of missing capabilities.)
     * @param currentJointPosition
     *            the current positions of the axes (Can be <code>null</code> in case of missing capabilities.)
     * @param commandedJointPosition
     *            the commanded positions of the axes (Can be <code>null</code> in case of missing capabilities.)
     */
    public PositionInformation(
            final LocalFrame currentCartesianPosition,
            final LocalFrame commandedCartesianPosition, 
            final JointPosition currentJointPosition,
            final JointPosition commandedJointPosition)
    {
        _currentCartesianPosition = currentCartesianPosition;
        _commandedCartesianPosition = commandedCartesianPosition;
        _currentJointPosition = currentJointPosition;
        _commandedJointPosition = commandedJointPosition;
    }
    
    /**
     * @return <code>true</code> if both the current and the commanded joint positions are available
     */
    public boolean hasJointPositions()
    {
        if (_currentJointPosition != null && _commandedJointPosition != null)
        {
            return true;
        }
        return false;
    }
    
    /**
     * @return The last current position of the robot in Cartesian space.
     */
    public LocalFrame getCurrentCartesianPosition()
    {
        return _currentCartesianPosition;
    }
    
    /**
     * @return The last commanded position of the robot in Cartesian space.
     */
    public LocalFrame getCommandedCartesianPosition()
    {
        return _commandedCartesianPosition;
    }
    
    /**
     * @return the current positions of the axes. Returns <code>null</code> while the data is not available! Test with
     *         <code>hasJointPositions()</code>.
     */
    public JointPosition getCurrentJointPosition()
    {
        return _currentJointPosition;
    }
    
    /**
     * @return the commanded positions of the axes. Returns <code>null</code> while the data is not available! Test with
     *         <code>hasJointPositions()</code>. 
     */
    public JointPosition getCommandedJointPosition()
    {
        return _commandedJointPosition;
    }
    
    /**
     * The commanded position of the robot in Cartesian space.
     */
    private final LocalFrame _commandedCartesianPosition;
    /**
     * The current position of the robot in Cartesian space.
     */
    private final LocalFrame _currentCartesianPosition;
    /**
     * The current position of the robot in Joint space.
     */
    private final JointPosition _currentJointPosition;
    /**
     * The commanded position of the robot in Joint space.
     */
    private final JointPosition _commandedJointPosition;
}
