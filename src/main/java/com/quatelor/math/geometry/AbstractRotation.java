/*
 * Gives rotation types shared behaviour built on getMatrix alone: vectors and points are rotated
 * by matrix multiplication, while compose, invert and the distance methods work on matrices and
 * turn results back into MatrixRotation or AxisAngleRotation objects.
 */
package com.quatelor.math.geometry;

/**
 * Abstract base class for rotation implementations.
 */
public abstract class AbstractRotation implements IRotation
{

    @Override
    public abstract Matrix getMatrix();

    /**
     * {@inheritDoc}
     */
    @Override
    public Vector3D applyTo(Vector3D vector)
    {
        return getMatrix().multiply(vector);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Point3D applyTo(Point3D point)
    {
        return Point3D.of(applyTo(point.toVector()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IRotation compose(IRotation other)
    {
        return MatrixRotation.ofUnchecked(getMatrix()).compose(MatrixRotation.of(other));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IRotation invert()
    {
        // The transpose serves as the inverse because a rotation matrix is orthonormal.
        return MatrixRotation.ofUnchecked(getMatrix().transpose());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        return EulerZyxRotation.of(this).toString();
    }
    
    /**
     * {@inheritDoc}
     * @param other
     */
    @Override
    public IRotation rotationTo(IRotation other) {     
        return invert().compose(other);
    }
    
    /**
     * {@inheritDoc}
     * @param other
     */
    @Override
    public double rotationalDistanceTo(IRotation other) {
        IRotation diffRot = invert().compose(other);
        AxisAngleRotation angleRot = AxisAngleRotation.of(diffRot);
        // The angle comes from the clamped arccosine of the relative matrix's trace, so it lies in
        // [0, pi], and equal rotations give 0.
        return angleRot.getAngle();
    }


}
