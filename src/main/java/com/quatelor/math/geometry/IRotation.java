package com.quatelor.math.geometry;

/**
 * Represents a rotation in three-dimensional space.
 */
public interface IRotation
{

    /**
     * Returns the matrix representation of the rotation.
     * @return the rotation matrix of this rotation
     */
    Matrix getMatrix();

    /**
     * Applies this rotation to another vector.
     * <p>
     * If the vector is a normalized vector, the result will have the same
     * properties. Rotating a vector does not change its usual meaning if the
     * vector was used to represent a direction in 3D space.
     *
     * @param vector the vector to which to apply the rotation
     * @return the result of rotating the vector by this rotation
     * @throws IllegalArgumentException if the argument is <code>null</code>
     */
    Vector3D applyTo(Vector3D vector);

    /**
     * Applies this rotation to a point represented by a position vector. A point
     * has, unlike a direction in 3D space, a fixed position, so a rotation
     * changes the physical position and thus the meaning of the resulting
     * point.
     *
     * @param point the point to which to apply the rotation
     * @return the result of rotating the point by this rotation
     * @throws IllegalArgumentException if the argument is <code>null</code>
     */
    Point3D applyTo(Point3D point);

    /**
     * Composes two rotations by applying the specified rotation after this
     * rotation.
     * <p>
     * Supports rotations of arbitrary classes implementing the {@link IRotation} interface.
     * For the possible information loss, if rotations are not of class {@link MatrixRotation},
     * refer to {@link MatrixRotation#of(IRotation)}.
     *
     * @param rotation the rotation to apply after this rotation.
     * @return the resulting rotation
     * @throws IllegalArgumentException if the argument is <code>null</code>
     */
    IRotation compose(IRotation rotation);

    /**
     * Gets the inverse of this rotation.
     * <p>
     * Supports rotations of arbitrary classes implementing the {@link IRotation} interface.
     * For the possible information loss, if rotations are not of class {@link MatrixRotation},
     * refer to {@link MatrixRotation#of(IRotation)}.
     *
     * @return a rotation that cancels the effect of this rotation
     */
    IRotation invert();

    
    /**
     * Returns the rotation from the local coordinate system to the other system
     * @param other The other rotational system
     * @return The rotation from local to other
     */
    IRotation rotationTo(IRotation other);
    
    
    /**
     * Returns the distance between this rotation and the other rotation in radians.
     * @param other The other rotation to compute the value to
     * @return The distance in radians
     */
    double rotationalDistanceTo(IRotation other);
}
