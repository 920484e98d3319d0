package com.quatelor.geometry.connections;

import com.quatelor.math.geometry.ITransformation;
import com.quatelor.math.geometry.Transformation;

/**
 * 
 * Static geometric connection between a frame and its parent.
 * <p>
 * Implemented with a fixed transformation.
 */
public final class StaticConnection implements ITransformationConnection
{

    /**
     * The static connection instance that performs the identity transformation.
     * <p>
     * The identity transformation has a rotation component equal to the rotation identity, as well
     * as a translation component equal to the zero vector.
     */
    public static final StaticConnection IDENTITY = new StaticConnection(
            Transformation.IDENTITY);

    /**
     * Gets a new instance of {@link StaticConnection} with the specified transformation for a
     * connection to the parent frame.
     * 
     * @param trafoFromParent
     *        the transformation from the parent frame
     * 
     * @return the static connection instance with the specified transformation, or
     *         {@link #IDENTITY} for the identity transformation
     */
    public static StaticConnection of(ITransformation trafoFromParent)
    {
        if (trafoFromParent == null)
        {
            throw new IllegalArgumentException("trafoFromParent is null");
        }

        final Transformation trafo = Transformation.of(trafoFromParent);

        if (trafo == Transformation.IDENTITY)
        {
            return IDENTITY;
        }

        return new StaticConnection(trafoFromParent);
    }

    private final Transformation _trafoFromParent;

    private StaticConnection(final ITransformation trafoFromParent)
    {
        _trafoFromParent = Transformation.of(trafoFromParent);
    }

    /**
     * Gets the fixed transformation from the parent frame.
     * 
     * @return the transformation from the parent frame
     */
    @Override
    public Transformation getTransformationFromParent()
    {
        return this._trafoFromParent;
    }

    @Override
    public String toString()
    {
        return this._trafoFromParent.toString();
    }
}
