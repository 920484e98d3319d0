package com.quatelor.device.common;

import com.quatelor.math.geometry.MathUtils;

import java.util.Arrays;

/**
 * Utility class to generate joint positions.
 */
public class JointPositionBuilder
{
    /**
     * Creates an array with a default size of numberOfJoints.
     * 
     * @param numberOfJoints
     *            the number of joints, must be greater than zero
     */
    public JointPositionBuilder(final int numberOfJoints)
    {
        if (numberOfJoints <= 0)
        {
            throw new IllegalArgumentException("the length must be greater than zero.");
        }
        
        _arrayOfJoints = new double[numberOfJoints];
    }
    
    /**
     * Creates a JointPositionBuilder with joint positions initialized to the given values.
     * 
     * @param values
     *            The values, which should be set during initialisation.
     */
    public JointPositionBuilder(final double... values)
    {
        if (values == null || values.length == 0)
        {
            throw new IllegalArgumentException("No joint positions submitted");
        }
        
        _arrayOfJoints = Arrays.copyOf(values, values.length);
    }
    
    /**
     * Creates a JointPositionBuilder from an existing JointPosition.
     * 
     * @param jointPosition
     *            the jointPosition, which should be an instance of the JointPositionBuilder
     */
    public JointPositionBuilder(final JointPosition jointPosition)
    {
        if (jointPosition == null)
        {
            throw new IllegalArgumentException("The jointPosition can not be null.");
        }
        
        _arrayOfJoints = jointPosition.toArray();
    }
    
    /**
     * Sets the value for the given jointID.
     * 
     * @param jointID
     *            the joint id to which the joint value should be set
     * @param value
     *            value in rad
     * @return the JointPositionBuilder with a set value for the joint index jointID
     */
    public JointPositionBuilder set(final int jointID, final double value)
    {
        if (jointID < 0 || jointID >= _arrayOfJoints.length)
        {
            throw new IllegalArgumentException("the index must be between zero and " + (_arrayOfJoints.length - 1));
        }
        
        _arrayOfJoints[jointID] = value;
        return this;
    }
    
    /**
     * Sets the value for the given jointID.
     * 
     * @param jointID
     *            the joint id to which the joint value should be set
     * @param value
     *            value in rad
     * @return the JointPositionBuilder with a set value for the joint in Axis
     */
    public JointPositionBuilder set(final JointEnum jointID, final double value)
    {
        if (jointID.toInt() < 0 || jointID.toInt() >= _arrayOfJoints.length)
        {
            throw new IllegalArgumentException("the index must be between zero and " + (_arrayOfJoints.length - 1));
        }
        
        _arrayOfJoints[jointID.toInt()] = value;
        return this;
    }
    
    /**
     * Creates a new JointPosition with all fields from the builder.
     * 
     * @return a JointPosition, which is build by the set properties
     */
    public JointPosition build()
    {
        return new JointPosition(_arrayOfJoints);
    }
    
    /**
     * @return the value of a joint from the given jointID.
     * @param jointID
     *            the id of the joint value; the value is internally stored in rad
     */
    public double get(final JointEnum jointID)
    {
        if (jointID.toInt() < 0 || jointID.toInt() >= _arrayOfJoints.length)
        {
            throw new IllegalArgumentException("the jointID must be between zero and " + (_arrayOfJoints.length - 1));
        }
        
        return _arrayOfJoints[jointID.toInt()];
    }
    
    /**
     * @return the value of a joint from the given jointID.
     * @param jointID
     *            the id of the joint value; the value is internally stored in rad
     */
    public double get(final int jointID)
    {
        if (jointID < 0 || jointID >= _arrayOfJoints.length)
        {
            throw new IllegalArgumentException("the jointID must be between zero and " + (_arrayOfJoints.length - 1));
        }
        
        return _arrayOfJoints[jointID];
    }
  
    @Override
    public String toString()
    {
        final StringBuilder buffer = new StringBuilder();
        
        buffer.append("[");
        boolean first = true;
        
        for (int i = 0; i < _arrayOfJoints.length; i++)
        {
            if (first)
            {
                first = false;
            }
            else
            {
                buffer.append(", ");
            }
            
            buffer.append(MathUtils.getDefaultNumberFormat().format(_arrayOfJoints[i]));
        }
        
        buffer.append("]");
        return buffer.toString();
    }

    private final double[] _arrayOfJoints;
}
