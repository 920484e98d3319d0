package com.quatelor.geometry.shapes;

import com.quatelor.geometry.LocalFrame;
import com.quatelor.geometry.Shape;

/**
 * The class Cuboid can be used as an object property to {@link SpatialObject}s.
 */
public class Cuboid extends Shape
{

    private double _x;
    private double _y;
    private double _z;

    /**
     * Constructor for a rectangular solid.
     *
     * @param x
     *            the x-axis extent of the rectangular solid
     * @param y
     *            the y-axis extent of the rectangular solid
     * @param z
     *            the z-axis extent of the rectangular solid
     */
    public Cuboid(double x, double y, double z)
    {
        setX(x);
        setY(y);
        setZ(z);
    }

    /**
     * Gets the x-axis extent of the rectangular solid.
     *
     * @return the x-axis extent
     */
    public double getX()
    {
        return _x;
    }

    public final void setX(double x)
    {
        validateEdgeLength(x);
        _x = x;
        fireShapeEvent();
    }

    /**
     * Gets the y-axis extent of the rectangular solid.
     *
     * @return the y-axis extent
     */
    public double getY()
    {
        return _y;
    }

    public final void setY(double y)
    {
        validateEdgeLength(y);
        _y = y;
        fireShapeEvent();
    }

    /**
     * Gets the z-axis extent of the rectangular solid.
     *
     * @return the z-axis extent
     */
    public double getZ()
    {
        return _z;
    }

    public final void setZ(double z)
    {
        validateEdgeLength(z);
        _z = z;
        fireShapeEvent();
    }

    /**
     * Checks if the value represents a legal edge length (= positive).
     *
     * @param edgeLength
     *            the edge length value
     */
    private static void validateEdgeLength(double edgeLength)
    {
        if (edgeLength <= 0)
        {
            throw new IllegalArgumentException("Illegal edge length " + edgeLength);
        }
    }

    /**
     * Creates a new {@link LocalFrame} on the vertex of this Cuboid.
     *
     * @param name The name of the new frame
     * @param vertex The vertex on which the new frame is located 
     * @return The new frame
     */
    public LocalFrame createVertexFrame(String name, CuboidVertex vertex)
    {
        return createFrame(name, new CuboidConnection(this, vertex));
    }
}
