package com.quatelor.geometry.forms;

import com.quatelor.geometry.LocalFrame;
import com.quatelor.geometry.SpatialForm;

/**
 * 
 * Spatial {@link SpatialForm} representing a cuboid.
 * 
 */
public class Cuboid extends SpatialForm
{

    private double _x;
    private double _y;
    private double _z;

    /**
     * Constructs a {@link Cuboid} with the specified x, y and z dimension.
     * 
     * @param x
     *            the x dimension of the cuboid
     * @param y
     *            the y dimension of the cuboid
     * @param z
     *            the z dimension of the cuboid
     */
    public Cuboid(double x, double y, double z)
    {
        this.setX(x);
        this.setY(y);
        this.setZ(z);
    }

    /**
     * Gets the x dimension (length of the edge in x direction) of the cuboid.
     * 
     * @return the x dimension
     */
    public double getX()
    {
        return _x;
    }

    /**
     * Sets the x dimension (length of the edge in x direction) of the cuboid. The x dimension must
     * be greater than zero.
     * 
     * @param x
     *            the x dimension of the cuboid
     * 
     * @throws IllegalArgumentException
     *             if <code>x <= 0</code>
     */
    public void setX(double x)
    {
        validateEdgeLength(x);
        _x = x;
    }

    /**
     * Gets the y dimension (length of the edge in y direction) of the cuboid.
     * 
     * @return the y dimension
     */
    public double getY()
    {
        return _y;
    }

    /**
     * Sets the y dimension (length of the edge in y direction) of the cuboid. The y dimension must
     * be greater than zero.
     * 
     * @param y
     *            the y dimension of the cuboid
     * 
     * @throws IllegalArgumentException
     *             if <code>y <= 0</code>
     */
    public void setY(double y)
    {
        validateEdgeLength(y);
        _y = y;
    }

    /**
     * Gets the z dimension (length of the edge in z direction) of the cuboid.
     * 
     * @return the z dimension
     */
    public double getZ()
    {
        return _z;
    }

    /**
     * Sets the z dimension (length of the edge in z direction) of the cuboid. The z dimension must
     * be greater than zero.
     * 
     * @param z
     *            the z dimension of the cuboid
     * 
     * @throws IllegalArgumentException
     *             if <code>z <= 0</code>
     */
    public void setZ(double z)
    {
        validateEdgeLength(z);
        _z = z;
    }

    /**
     * Validates that a specific edge length is greater than zero.
     * 
     * @param edgeLength
     *            the specific edge length
     * 
     * @throws IllegalArgumentException
     *             if <code>edgeLength <= 0</code>
     */
    private void validateEdgeLength(double edgeLength)
    {

        if (edgeLength <= 0.0)
        {
            throw new IllegalArgumentException("Illegal edge length " + edgeLength);
        }

    }

    /**
     * Creates a new {@link LocalFrame} with the specified name and attaches it to the
     * {@link SpatialForm} (the owner/parent object of the frame). The new frame is connected
     * relative to the form by the specified vertex of the cuboid.
     * 
     * @param name
     *            the name of the new frame
     * @param vertex
     *            the vertex of the cuboid
     * 
     * @return the local frame connected to the vertex of the cuboid
     */
    public LocalFrame createVertexFrame(String name, CuboidVertex vertex)
    {
        return this.createFrame(name, new CuboidConnection(this, vertex));
    }

}
