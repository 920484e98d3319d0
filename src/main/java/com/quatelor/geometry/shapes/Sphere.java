package com.quatelor.geometry.shapes;

import com.quatelor.geometry.Frame;
import com.quatelor.geometry.LocalFrame;
import com.quatelor.geometry.Shape;

/**
 * The class Sphere can be used as an object property to {@link SpatialObject}s.
 */
public class Sphere extends Shape
{
    private double _radius;

    public Sphere(double radius)
    {
        setRadius(radius);
    }

    public double getRadius()
    {
        return _radius;
    }

    public final void setRadius(double radius)
    {
        validateRadius(radius);
        _radius = radius;
        fireShapeEvent();
    }

    private static void validateRadius(double radius)
    {
        if (radius <= 0)
        {
            throw new IllegalArgumentException("invalid radius " + radius);
        }
    }
    
    /**
     * Gets the center Frame of this sphere.
     * 
     * @return The center Frame
     */
    public Frame getCenter()
    {
        return getReferenceFrame();
    }
    
    public LocalFrame createSurfaceFrame(String name, double phi, double theta)
    {
        return createFrame(name, new SphericalConnection(this, phi, theta));
    }
}
