package com.quatelor.geometry.forms;

import com.quatelor.geometry.Frame;
import com.quatelor.geometry.LocalFrame;
import com.quatelor.geometry.SpatialForm;

/**
 * 
 * The spatial {@link SpatialForm} representing a sphere. The sphere's reference frame specifies
 * the center of the sphere.
 * 
 */
public class Sphere extends SpatialForm
{

    /**
     * radius of the sphere
     */
    private double _radius;

    /**
     * Constructs a {@link Sphere} with the specific radius.
     * 
     * @param radius
     *            the radius of the sphere
     */
    public Sphere(double radius)
    {
        setRadius(radius);
    }

    /**
     * gets the radius of the sphere.
     * 
     * @return the radius
     */
    public double getRadius()
    {
        return _radius;
    }

    /**
     * sets the radius of the sphere. The radius must be greater than zero.
     * 
     * @param radius
     *            the radius of the sphere
     * 
     * @throws IllegalArgumentException
     *             if <code>radius <= 0</code>
     */
    public void setRadius(double radius)
    {
        validateRadius(radius);
        this._radius = radius;
    }

    /**
     * Validates that the radius is greater than zero.
     * 
     * @param radius
     *            the radius
     * 
     * @throws IllegalArgumentException
     *             if <code>radius <= 0</code>
     */
    private void validateRadius(double radius)
    {

        if (radius <= 0.0)
        {
            throw new IllegalArgumentException("invalid radius " + radius);
        }

    }

    /**
     * Gets the center frame of the sphere. The center frame is the reference frame of the sphere.
     * 
     * @return the center frame of the sphere
     */
    public Frame getCenter()
    {
        return this.getReferenceFrame();
    }

    /**
     * Creates a new {@link LocalFrame} with the specified name and attaches it to the sphere (the
     * owner/parent object of the frame). The new frame is added with a spherical angular position.
     * <p>
     * The angular position is defined by the azimuth angle phi and the polar angle theta.
     * 
     * @param name
     *            the name of the new frame
     * @param phi
     *            the horizontal rotation angle of the frame's z axis within the x-y-plane, i.e.
     *            <code>atan2(y,x)</code>
     * @param theta
     *            the vertical rotation angle of the frame's z axis, i.e.
     *            <code>atan2(sqrt(x*x+y*y),z)</code>
     * 
     * @return the local frame on the sphere surface at the specified angular position
     */
    public LocalFrame createSurfaceFrame(String name, double phi, double theta)
    {
        return this.createFrame(name, new SphericalConnection(this, phi, theta));
    }
}
