package com.quatelor.math.geometry;

import java.text.NumberFormat;

/**
 * Represents a transformation (homogeneous transformation matrix) composed of XYZ in mm and rotation composed of Euler
 * angles around Z, Y and X axis.
 *
 */
public final class Transformation extends AbstractTransformation {

    /**
     * A Transformation that does nothing.
     */
    public static final Transformation IDENTITY = new Transformation(Vector3D.ZERO, Rotation.NONE);

    private final Rotation _rotation;
    private final Vector3D _translation;

    /***************************************** Construction *****************************************/

    /**
     * Creates a transformation with the parameters given in rad.
     *
     * <p>All parameters are transferred directly, without any change.</p>
     *
     * @param x The X part (in mm).
     * @param y The Y part (in mm).
     * @param z The Z part (in mm).
     * @param alpha Rotation around Z axis (in rad).
     * @param beta Rotation around Y axis (in rad).
     * @param gamma Rotation around X axis (in rad).
     *
     * @return The transformation containing the given values.<br />
     *
     */
    public static Transformation ofRad(final double x, final double y, final double z,
            final double alpha, final double beta, final double gamma) {

        // create the orientation with the given values
        final Rotation rot = Rotation.ofRad(alpha, beta, gamma);

        // create the translation vector
        final Vector3D trans = Vector3D.of(x, y, z);

        // create the cartesian coordinate with the given values
        return new Transformation(trans, rot);
    }

    /**
     * Creates a rotation-only transformation with the parameters given in rad.
     *
     * <p>All parameters are transferred directly, without any change.</p>
     *
     * @param alpha Rotation around Z axis (in rad).
     * @param beta Rotation around Y axis (in rad).
     * @param gamma Rotation around X axis (in rad).
     *
     * @return The transformation containing the given values.<br />
     *
     */
    public static Transformation ofRad(final double alpha, final double beta, final double gamma) {

        // create the orientation with the given values
        final Rotation rot = Rotation.ofRad(alpha, beta, gamma);

        // create the cartesian coordinate with the given values
        return new Transformation(Vector3D.ZERO, rot);
    }

    /**
     * Creates a transformation with the given parameters in deg.
     *
     * <p>All parameters are transferred directly, without any change.</p>
     *
     * @param x The X part (in mm).
     * @param y The Y part (in mm).
     * @param z The Z part (in mm).
     * @param alpha Rotation around Z axis (in deg).
     * @param beta Rotation around Y axis (in deg).
     * @param gamma Rotation around X axis (in deg).
     *
     * @return The transformation containing the given values.<br />
     *
     */
    public static Transformation ofDeg(final double x, final double y, final double z,
            final double alpha, final double beta, final double gamma) {

        // create the orientation with the given values
        final Rotation rot = Rotation.ofRad(Math.toRadians(alpha), Math.toRadians(beta), Math.toRadians(gamma));

        // create the translation vector
        final Vector3D trans = Vector3D.of(x, y, z);

        // create the cartesian coordinate with the given values
        return new Transformation(trans, rot);
    }

    /**
     * Creates a rotation-only transformation with the parameters given in deg.
     *
     * <p>All parameters are transferred directly, without any change.</p>
     *
     * @param alpha Rotation around Z axis (in deg).
     * @param beta Rotation around Y axis (in deg).
     * @param gamma Rotation around X axis (in deg).
     *
     * @return The transformation containing the given values.<br />
     *
     */
    public static Transformation ofDeg(final double alpha, final double beta, final double gamma) {

        // create the orientation with the given values
        final Rotation rot = Rotation.ofRad(Math.toRadians(alpha), Math.toRadians(beta), Math.toRadians(gamma));

        // create the cartesian coordinate with the given values
        return new Transformation(Vector3D.ZERO, rot);
    }

    /**
     * Creates a translation-only transformation.
     *
     * @param x The X part (in mm).
     * @param y The Y part (in mm).
     * @param z The Z part (in mm).
     *
     * @return The transformation containing the given values.<br />
     *
     */
    public static Transformation of(final double x, final double y, final double z) {

        // create the translation vector
        final Vector3D trans = Vector3D.of(x, y, z);

        // create the no rotation
        final Rotation rot = Rotation.NONE;

        // create the cartesian coordinate with the given values
        return new Transformation(trans, rot);
    }

    /**
     * Creates a translation-only transformation.
     *
     * @param translation
     *            The translation.
     *
     * @return The transformation.
     *
     * @throws IllegalArgumentException
     *             If {@code translation} is {@code null}.
     */
    public static Transformation of(final Vector3D translation) {

        if (translation == null) {
            throw new IllegalArgumentException("translation is null");
        }

        // create the no rotation
        final Rotation rot = Rotation.NONE;

        // create the cartesian coordinate with the given values
        return new Transformation(translation, rot);
    }

    /**
     * Creates a rotation-only transformation with a rotation.
     *
     * <p>
     * The given parameter must not have a {@code null} value.
     * </p>
     *
     * @param rotation
     *            The rotation.
     *
     * @return The rotation-only transformation.
     *
     * @throws IllegalArgumentException
     *             If {@code rotation} is {@code null}.
     */
    public static Transformation of(final IRotation rotation) {

        if (rotation == null) {
            throw new IllegalArgumentException("rotation is null");
        }

        return new Transformation(Vector3D.ZERO, Rotation.of(rotation));
    }

    /**
     * Creates a transformation with a translation and a rotation.
     *
     * <p>
     * The given parameters must not have a {@code null} value.
     * </p>
     *
     * @param translation
     *            The translation.
     * @param rotation
     *            The rotation.
     *
     * @return The transformation.
     *
     * @throws IllegalArgumentException
     *             If {@code translation} or {@code rotation} is {@code null}.
     */
    public static Transformation of(final Vector3D translation, final IRotation rotation) {

        if (translation == null) {
            throw new IllegalArgumentException("translation is null");
        }

        if (rotation == null) {
            throw new IllegalArgumentException("rotation is null");
        }

        // create the cartesian coordinate with the given values
        return new Transformation(translation, Rotation.of(rotation));
    }

    /**
     * Creates a transformation with a translation and a rotation.
     *
     * <p>
     * The given parameters must not have a {@code null} value.
     * </p>
     *
     * @param translation
     *            The translation.
     * @param rotMatrix
     *            The rotation matrix.
     *
     * @return The transformation.
     *
     * @throws IllegalArgumentException
     *             If {@code translation} or {@code rotMatrix} is {@code null}.
     */
    public static Transformation of(final Vector3D translation, final Matrix rotMatrix) {

        if (translation == null) {
            throw new IllegalArgumentException("translation is null");
        }

        if (rotMatrix == null) {
            throw new IllegalArgumentException("rotMatrix is null");
        }

        return new Transformation(translation, Rotation.of(rotMatrix));
    }

    /**
     * Creates a transformation using the given transformation implementation.
     *
     * <p>
     * The given {@code orig} must not have a {@code null} value!
     * </p>
     *
     * @param orig
     *            The original transformation.
     *
     * @return The transformation.
     *
     * @throws IllegalArgumentException
     *             If {@code orig} is {@code null}.
     */
    public static Transformation of(final ITransformation orig) {

        if (orig == null) {
            throw new IllegalArgumentException("orig is null");
        }

        if (orig instanceof Transformation) {
            return (Transformation)orig;

        } else if (orig instanceof XyzAbcTransformation) {

            if (orig == XyzAbcTransformation.IDENTITY) {
                return IDENTITY;

            } else {
                final XyzAbcTransformation trafo = (XyzAbcTransformation)orig;

                return ofRad(
                        trafo.getX(), trafo.getY(), trafo.getZ(),
                        trafo.getAlphaRad(), trafo.getBetaRad(), trafo.getGammaRad());
            }

        } else {

            if (orig == MatrixTransformation.IDENTITY) {
                return IDENTITY;
            } else {
                return new Transformation(orig.getTranslation(), Rotation.of(orig.getRotation()));
            }
        }
    }

    /**
     * Creates the translation transformation with a given orientation.
     *
     * <p>The already given parameters are not checked!</p>
     *
     * @param translation
     *            The translation of the axis.
     * @param rotation
     *            The orientation of the axis.
     */
    private Transformation(final Vector3D translation, final Rotation rotation) {
        this._translation = translation;
        this._rotation = rotation;
    }

    /******************************************* Methods *******************************************/

    /**
     * Composition of this transformation with the supplied transformation.
     *
     * @param other
     *            the other transformation
     * @return {@code this * other}
     */
    @Override
    public Transformation compose(final ITransformation other) {
        return of(super.compose(other));
    }

    /**
     * Inverts this transformation matrix.
     *
     * @return the transformation matrix representing the inverse transformation of this
     */
    @Override
    public Transformation invert() {
        return of(super.invert());
    }

    /**
     * Computes the transformation that maps either position or orientation vectors.
     *
     * The transformation can be computed with the formula transformation = inv(this) &otimes; target.
     *
     * @param other
     *            Target transformation
     * @return transformation between this frame and the specified frame
     */
    @Override
    public Transformation transformationTo(final ITransformation other) {
        return of(super.transformationTo(other));
    }

    /**
     * Gets the X axis value (in mm).
     *
     * @return The X axis value.
     */
    public double getX() {
        return _translation.getX();
    }

    /**
     * Gets the Y axis value (in mm).
     *
     * @return The Y axis value.
     */
    public double getY() {
        return _translation.getY();
    }

    /**
     * Gets the Z axis value (in mm).
     *
     * @return The Z axis value.
     */
    public double getZ() {
        return _translation.getZ();
    }

    /**
     * Gets the rotation parameter alpha.
     *
     * <p>
     * Alpha represents a rotation around Z axis.
     * </p>
     *
     * @return rotation angle {@code alpha} in rad
     */
    public double getAlphaRad() {
        return _rotation.getAlphaRad();
    }

    /**
     * Gets the rotation parameter beta.
     *
     * <p>
     * Beta represents a rotation around Y axis.
     * </p>
     *
     * @return rotation angle {@code beta} in rad
     */
    public double getBetaRad() {
        return _rotation.getBetaRad();
    }

    /**
     * Gets the rotation parameter gamma.
     *
     * <p>
     * Gamma represents a rotation around X axis.
     * </p>
     *
     * @return rotation angle {@code gamma} in rad
     */
    public double getGammaRad() {
        return _rotation.getGammaRad();
    }

    /**
     * Gets the unit vector along the x-axis.
     * 
     * @return unit vector along the x-axis
     * 
     */
    public Vector3D getUnitVectorX() {
        return _rotation.getUnitVectorX();
    }

    /**
     * Gets the unit vector along the y-axis.
     * 
     * @return unit vector along the y-axis
     * 
     */
    public Vector3D getUnitVectorY() {
        return _rotation.getUnitVectorY();
    }

    /**
     * Gets the unit vector along the z-axis.
     * 
     * @return unit vector along the z-axis
     * 
     */
    public Vector3D getUnitVectorZ() {
        return _rotation.getUnitVectorZ();
    }

    /**
     * Gets the rotation part as matrix.
     *
     * @return The rotation matrix.
     */
    public Matrix getRotationMatrix() {
        return _rotation.getMatrix();
    }

    @Override
    public Rotation getRotation() {
        return _rotation;
    }

    @Override
    public Vector3D getTranslation() {
        return _translation;
    }

    /**
     * Gets a new transformation with another X-value.
     *
     * @param value
     *            The x-value which should be used.
     * @return The transformation including the new X-value.
     */
    public Transformation withX(final double value) {
        return new Transformation(_translation.withX(value), _rotation);
    }

    /**
     * Gets a new transformation with another Y-value.
     *
     * @param value
     *            The y-value which should be used.
     * @return The transformation including the new Y-value.
     */
    public Transformation withY(final double value) {
        return new Transformation(_translation.withY(value), _rotation);
    }

    /**
     * Gets a new transformation with another Z-value.
     *
     * @param value
     *            The z-value which should be used.
     * @return The transformation including the new Z-value.
     */
    public Transformation withZ(final double value) {
        return new Transformation(_translation.withZ(value), _rotation);
    }

    /**
     * Gets a new transformation with another alpha-value.
     *
     * @param value
     *            The alpha-value which should be used.
     * @return The transformation including the new alpha-value.
     */
    public Transformation withAlphaRad(final double value) {
        return new Transformation(_translation, _rotation.withAlphaRad(value));
    }

    /**
     * Gets a new transformation with another beta-value.
     *
     * @param value
     *            The beta-value which should be used.
     * @return The transformation including the new beta-value.
     */
    public Transformation withBetaRad(final double value) {
        return new Transformation(_translation, _rotation.withBetaRad(value));
    }

    /**
     * Gets a new transformation with another gamma-value.
     *
     * @param value
     *            The gamma-value which should be used.
     * @return The transformation including the new gamma-value.
     */
    public Transformation withGammaRad(final double value) {
        return new Transformation(_translation, _rotation.withGammaRad(value));
    }

    /**
     * Gets a new transformation with another rotation.
     *
     * <p>
     * The given parameter must not have a {@code null} value.
     * </p>
     *
     * @param rotation
     *            The rotation.
     *
     * @return The transformation including the new rotation.
     *
     * @throws IllegalArgumentException
     *             If {@code rotation} is {@code null}.
     */
    @Override
    public Transformation withRotation(final IRotation rotation) {

        return new Transformation(_translation, Rotation.of(rotation));
    }

    /**
     * Gets a new transformation with another rotation.
     *
     * @param alpha
     *            The alpha angle in rad.
     * @param beta
     *            The beta angle in rad.
     * @param gamma
     *            The gamma angle in rad.
     *
     * @return The transformation including the new rotation.
     *
     */
    public Transformation withRotationRad(final double alpha, final double beta, final double gamma) {

        return new Transformation(_translation, Rotation.ofRad(alpha, beta, gamma));
    }

    /**
     * Gets a new transformation with another rotation.
     *
     * @param alpha
     *            The alpha angle in deg.
     * @param beta
     *            The beta angle in deg.
     * @param gamma
     *            The gamma angle in deg.
     *
     * @return The transformation including the new rotation.
     *
     */
    public Transformation withRotationDeg(final double alpha, final double beta, final double gamma) {

        return new Transformation(_translation,
                Rotation.ofRad(Math.toRadians(alpha), Math.toRadians(beta), Math.toRadians(gamma)));
    }

    /**
     * Gets a new transformation with another rotation matrix.
     *
     * <p>
     * The given parameter must not have a {@code null} value.
     * </p>
     *
     * @param matrix
     *            The rotation matrix.
     *
     * @return The transformation including the new rotation.
     *
     * @throws IllegalArgumentException
     *             If {@code matrix} is {@code null}.
     */
    public Transformation withRotation(final Matrix matrix) {

        return new Transformation(_translation, Rotation.of(matrix));
    }

    /**
     * Gets a new transformation with another translation.
     *
     * <p>
     * The given parameter must not have a {@code null} value.
     * </p>
     *
     * @param translation
     *            The translation.
     *
     * @return The transformation including the new translation.
     */
    @Override
    public Transformation withTranslation(final Vector3D translation) {

        return new Transformation(translation, _rotation);
    }

    /**
     * Gets a new transformation with another translation.
     *
     * @param x
     *            The x-value which should be used.
     * @param y
     *            The y-value which should be used.
     * @param z
     *            The z-value which should be used.
     *
     * @return The transformation including the new translation.
     *
     */
    public Transformation withTranslation(final double x, final double y, final double z) {

        return new Transformation(Vector3D.of(x, y, z), _rotation);
    }

    /****************************************** Object *********************************************/

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + _rotation.hashCode();
        result = prime * result + _translation.hashCode();
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Transformation)) {
            return false;
        }
        final Transformation other = (Transformation)obj;
        if (!_rotation.equals(other._rotation)) {
            return false;
        }
        if (!_translation.equals(other._translation)) {
            return false;
        }
        return true;
    }

    /**
     * Returns a string representation of this transformation in XYZ-ABC form.
     *
     * @return human-readable string representation of this object
     */
    @Override
    public String toString() {
        return XyzAbcTransformation.of(this).toString();
    }

    /**
     * Returns a string representation of this transformation in XYZ-ABC form, formatting its numbers with the given
     * number format.
     *
     * @param fmt The number format to use for the formatting.
     *
     * @return human-readable string representation of this object
     */
    public String toString(final NumberFormat fmt) {
        return XyzAbcTransformation.of(this).toString(fmt);
    }
}
