/*
 * Gives a pure translation from a cuboid's reference frame to one of its eight corners, picked by
 * a CuboidVertex. The edge lengths are read from the cuboid on every call, so later setX, setY or
 * setZ calls move the corner without a new connection.
 */
package com.quatelor.geometry.shapes;

import com.quatelor.geometry.connections.ITransformationConnection;
import com.quatelor.math.geometry.ITransformation;
import com.quatelor.math.geometry.Transformation;
import com.quatelor.parameters.Attributes;
import com.quatelor.parameters.IAttributeContainer;

public class CuboidConnection implements ITransformationConnection
{
    private Cuboid _cuboid;
    private final CuboidVertex _vertex;
    private final IAttributeContainer _attributes = new Attributes();
    
    public CuboidConnection(final Cuboid cuboid, final CuboidVertex vertex)
    {
        _cuboid = cuboid;
        _vertex = vertex;
    }
    
    @Override
    public ITransformation getTransformationFromParent()
    {
        // Each axis digit picks 0 or that full edge length; for example X1Y0Z1 on a 2 by 3 by 4
        // cuboid yields translation (2, 0, 4).
        switch (_vertex)
        {
        case X0Y0Z0:
            return Transformation.IDENTITY;
        case X1Y0Z0:
            return Transformation.of(_cuboid.getX(),0,0);
        case X1Y1Z0:
            return Transformation.of(_cuboid.getX(),_cuboid.getY(),0);
        case X0Y1Z0:
            return Transformation.of(0,_cuboid.getY(),0);
        case X0Y0Z1:
            return Transformation.of(0,0,_cuboid.getZ());
        case X1Y0Z1:
            return Transformation.of(_cuboid.getX(),0,_cuboid.getZ());
        case X1Y1Z1:
            return Transformation.of(_cuboid.getX(),_cuboid.getY(),_cuboid.getZ());
        case X0Y1Z1:
            return Transformation.of(0,_cuboid.getY(),_cuboid.getZ());
        default:
            throw new IllegalStateException("Unhandled vertex enum");
        }
    }

    public IAttributeContainer getAttributes()
    {
        return _attributes;
    }
}
