package com.quatelor.device.common;

import com.quatelor.math.geometry.MathUtils;

import java.util.Arrays;

/**
 * A JointPosition holds an array of doubles, one for each axis of an industrial device.<br/>
 * The values in the array are in the standard unit for rad.
 * The JointPositions are used for the immutable Joint Position of a device.<br/>
 */
public final class JointPosition
{
    /**
     * Creates a JointPosition with joint positions initialized to the given values.
     * The internal unit is always rad; automatic unit conversions are not supported.
     * @param values The values for the joint positions.
     */
    public JointPosition(final double... values)
    {
        if (values == null || values.length == 0)
        {
            throw new IllegalArgumentException("No joint positions submitted.");
        }
        
        _values = Arrays.copyOf(values, values.length);
    }

    /**
     * @return Number of positions available in this class
     */
    public int getJointCount()
    {
        return _values.length; 
    }
    
    /**
     * @return Array containing all joint values.
     */
    public double[] toArray()
    {
        return Arrays.copyOf(_values, _values.length);
    }
    
    /**
     * @return The value for the given joint id.
     * @param fieldID the id of the joint value, which should be read
     */
    public double get(final JointEnum fieldID)
    {
        if (fieldID == null)
        {
            throw new IllegalArgumentException("The JointEnum can not be null.");
        }
        
        final int index = fieldID.toInt();
        if (index < 0 || index >= _values.length)
        {
            throw new IllegalArgumentException("The JointEnum must be between zero and  " + (_values.length - 1));
        }
        
        return _values[index];
    }
    
    /**
     * @return double value in the position index.
     * @param index the field index, which should be read
     */
    public double get(final int index)
    {
        return _values[index];
    }
    
    /**
     * compares to JointPositions and returns true, if all axes of an JointPosition 
     * lies (EPSILON) in the range of given JointPosition 
     * 
     * @param jointPosition JointPosition with requested joint values
     * @return Is-nearly-equal
     */
    public boolean isNearlyEqual(final JointPosition jointPosition)
    {
        return isNearlyEqual(jointPosition, EPSILON);
    }
    
    /**
     * compares to JointPositions and returns true, if all axes of an JointPosition 
     * lies in epsilon in the range of given JointPosition 
     * 
     * @param jointPosition JointPosition with requested joint values
     * @param epsilon in rad
     * @return Is-nearly-equal
     */
    public boolean isNearlyEqual(final JointPosition jointPosition, final double epsilon)
    {
        if (jointPosition.getJointCount() != getJointCount())
        {
            return false;
        }
        
        for (int i = 0; i < _values.length; i++)
        {
            if (valuesAreNearlyEqual(_values[i], jointPosition._values[i], epsilon) == false)
            {
                return false;
            }
        }
        
        return true;
    }

    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + Arrays.hashCode(_values);
        return result;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof JointPosition))
            return false;
        JointPosition other = (JointPosition) obj;
        return Arrays.equals(_values, other._values);
    }

    @Override
    public String toString()
    {
        final StringBuilder buffer = new StringBuilder();
        
        buffer.append("[");
        boolean first = true;
        
        for (int i = 0; i < _values.length; i++)
        {
            if (first)
            {
                first = false;
            }
            else
            {
                buffer.append(", ");
            }
            
            buffer.append(MathUtils.getDefaultNumberFormat().format(_values[i]));
        }

        buffer.append("]");
        return buffer.toString();
    }
    
    /**
     * Creates a JointPositionBuilder from the inner JointPosition.
     * 
     * @return the Builder of this class
     */
    public JointPositionBuilder createBuilder()
    {
        return new JointPositionBuilder(this);
    }
    
    /**
     * Compares two double values and creates a tolerance of epsilon.
     * 
     * @param value1 value 1
     * @param value2 value 2
     * @param epsilon epsilon
     * @return Are-values-nearly equal.
     */
    private static boolean valuesAreNearlyEqual(final double value1, final double value2, final double epsilon)
    {
        if (Math.abs(value1 - value2) < epsilon)
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * Creates a JointPosition of a given amount of joint positions in Degrees.
     * The internal unit is always rad; automatic unit conversions are not supported.
     * @param joints 
     *            Number of joint positions in Degrees
     * @return a JointPosition with all joint values in Rad
     */
    public static JointPosition ofDeg(final double... joints)
    {
        double[] jointsRad = new double[joints.length];
        for (int i=0; i<joints.length;i++)
        {
            jointsRad[i] = Math.toRadians(joints[i]);
        }
        return new JointPosition(jointsRad);
    }
    
    /**
     * Default tolerance of {@link #isNearlyEqual(JointPosition)}.
     */
    public static final double EPSILON = 1e-5d;
    
    private final double[] _values;
}
