package com.quatelor.device.common;

import com.quatelor.geometry.IRedundancyCollection;
import com.quatelor.math.geometry.ITransformation;

/**
 * Pose is a Joint Space Position + Cartesian Space Transformation + redundancy information.
 */
public class Pose
{
    /**
     * Constructor.
     * @param jointPosition the joint position.
     * @param transformation the transformation.
     * @param redundancy the redundancy.
     */
    public Pose(final JointPosition jointPosition, final ITransformation transformation,
            final IRedundancyCollection redundancy)
    {
        _jointPosition = jointPosition;
        _transformation = transformation;
        _redundancy = redundancy;
    }

    /**
     * @return the jointPosition
     */
    public JointPosition getJointPosition()
    {
        return _jointPosition;
    }
    

    /**
     * @return the transformation
     */
    public ITransformation getTransformation()
    {
        return _transformation;
    }
    
    /**
     * @return the redundancy
     */
    public IRedundancyCollection getRedundancy()
    {
        return _redundancy;
    }

    private final JointPosition _jointPosition;
    private final ITransformation _transformation;
    private final IRedundancyCollection _redundancy;
}
