package com.quatelor.math.geometry;

/**
 * Represents a transformation from one spatial coordinate system to another.
 */
public interface ITransformation
{
    /**
     * Gets the rotation of the transformation.
     * @return rotation
     */
    IRotation getRotation();

    /**
     * Gets the translation vector of the transformation.
     * @return translation
     */
    Vector3D getTranslation();

    /**
     * Transforms a vector from the local to the global coordinate system.
     * <p>Please note that {@link #applyTo(Vector3D)} takes the {@link #getRotation() rotation} of this
     * {@link ITransformation} into account, but not the {@link #getTranslation() translation}.
     * This is the behaviour expected from a vector under transformation, which, in contrast to a {@link Point3D},
     * does not have a fixed position in space. Therefore, a change of coordinate system should act on the vector
     * by changing the axis components parallel to the new coordinate axes, but not by shifting its starting point
     * to be located again at the new origin.</p>

     * @param vector the vector to transform
     * @return the transformed vector
     * @throws NullPointerException if the parameter is <code>null</code>
     */
    Vector3D applyTo(Vector3D vector);

    /**
     * Transforms a point from the local to the global coordinate system.
     * <p>In contrast to {@link #applyTo(Vector3D)}, this method accounts for the translation of the
     * transformation as well, because it acts on an inherently positioned point in space.
     * Please refer to {@link #applyTo(Vector3D)} for more information.</p>

     * @param point The point to which to apply the transformation
     * @return The transformed point
     * @throws NullPointerException if the parameter is <code>null</code>
     */
    Point3D applyTo(Point3D point);

    /**
     * Composes two transformations by applying the specified transformation after this transformation.
     * <p>
     * Supports transformations of arbitrary classes implementing the {@link ITransformation} interface as parameter.
     * For the possible information loss, if transformations are not of class {@link MatrixTransformation},
     * refer to {@link MatrixTransformation#of(ITransformation)}.
     * @param transformation the transformation which is applied after this transformation
     * @return the resulting transformation
     * @throws NullPointerException if the parameter is <code>null</code>
     */
    ITransformation compose(ITransformation transformation);

    /**
     * Gets the inverse of this transformation.
     * <p>
     * Supports transformations of arbitrary classes implementing the {@link ITransformation} interface.
     * For the possible information loss, if transformations are not of class {@link MatrixTransformation},
     * refer to {@link MatrixTransformation#of(ITransformation)}.
     * @return a transformation that cancels the effect of this transformation
     */
    ITransformation invert();

    
    /**
     * Returns the transformation from the local coordinate system to the other system
     * @param other The other transformational system
     * @return The transformation from local to other
     */
    ITransformation transformationTo(ITransformation other);
    
    
    /**
     * Returns the distance between this transformation and the other transformation.
     * Only the linear translations are taken into account.
     * @param other The other transformation to compute the value to
     * @return The distance
     */
    double distanceTo(ITransformation other);
    
    
    /**
     * Returns the rotational distance between this transformation and the other transformation in radians.
     * Only the rotations are taken into account.
     * @param other The other transformation to compute the value to
     * @return The rotational distance in radians
     */
    double rotationalDistanceTo(ITransformation other);
}
