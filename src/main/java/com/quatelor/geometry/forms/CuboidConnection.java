package com.quatelor.geometry.forms;

import com.quatelor.geometry.connections.ITransformationConnection;
import com.quatelor.math.geometry.ITransformation;
import com.quatelor.math.geometry.Transformation;

/**
 * Connection between a {@link Cuboid} and a frame located at one of its vertices.
 * 
 */

public class CuboidConnection implements ITransformationConnection
{
    /**
     * the geometry that is a cuboid
     */
    private Cuboid _cuboid;

    /**
     * the position of the new frame within the cuboid
     */
    private final CuboidVertex _vertex;

    /**
     * Connects a frame to a {@link Cuboid} geometry in the specified vertex of the cuboid.
     * 
     * @param cuboid
     *            the base geometry for the connection
     * 
     * @param vertex
     *            the specific vertex within the cuboid geometry
     */
    public CuboidConnection(Cuboid cuboid, CuboidVertex vertex)
    {
        this._cuboid = cuboid;
        this._vertex = vertex;
        
    }

    /**
     * Gets the transformation from the parent object frame of the connected geometry. The
     * transformation returns the position of the vertex location.
     * 
     * @return the transform from the parent frame
     */
    @Override
    public ITransformation getTransformationFromParent()
    {
        switch (_vertex)
        {
            case X0Y0Z0:
                return Transformation.IDENTITY;
                
            case X1Y0Z0:
                return Transformation.of(_cuboid.getX(), 0, 0);

            case X1Y1Z0:
                return Transformation.of(_cuboid.getX(), _cuboid.getY(), 0);

            case X0Y1Z0:
                return Transformation.of(0, _cuboid.getY(), 0);

            case X0Y0Z1:
                return Transformation.of(0, 0, _cuboid.getZ());

            case X1Y0Z1:
                return Transformation.of(_cuboid.getX(), 0, _cuboid.getZ());

            case X1Y1Z1:
                return Transformation.of(_cuboid.getX(), _cuboid.getY(), _cuboid.getZ());

            case X0Y1Z1:
                return Transformation.of(0, _cuboid.getY(), _cuboid.getZ());
                
            default:
                throw new IllegalStateException("Unhandled vertex enum");
        }

    }

}
