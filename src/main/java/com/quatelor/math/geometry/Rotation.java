package com.quatelor.math.geometry;

import java.text.NumberFormat;

/**
 * Represents a rotation composed of Euler angles around Z, Y and X axis.
 *
 * <p>
 * Euler angles can be a representation of an orientation as 3 successive angles of rotation about specified axes (X, Y,
 * or Z) with respect to a rotating reference frame.
 * </p>
 *
 * <p>
 * If both axes of the first and third elemental rotations are the same (this means X-Y-X or Z-Y-Z), they are technically
 * <i>Eulerian</i>.<br />
 * If all three axes are different (Z-Y-X like here), they are called <i>nautical</i>.
 * </p>
 *
 */
public final class Rotation extends AbstractRotation {

    /**
     * A rotation that does nothing.
     */
    public static final Rotation NONE = new Rotation(EulerZyxRotation.NONE, MatrixRotation.NONE);

    private final EulerZyxRotation _rotationEuler;
    private final MatrixRotation   _rotationMatrix;

    /***************************************** construction *****************************************/

    /**
     * Creates a rotation.
     *
     * <p>All parameters are transferred directly, without any change.</p>
     *
     * @param alpha Rotation around Z axis (in rad).
     * @param beta Rotation around Y axis (in rad).
     * @param gamma Rotation around X axis (in rad).
     *
     * @return The rotation containing the given values.<br />
     *
     */
    public static Rotation ofRad(final double alpha, final double beta, final double gamma) {
        return new Rotation(EulerZyxRotation.ofRad(alpha, beta, gamma));
    }

    /**
     * Creates a rotation.
     *
     * <p>All parameters are transferred directly, without any change.</p>
     *
     * @param alpha Rotation around Z axis (in deg).
     * @param beta Rotation around Y axis (in deg).
     * @param gamma Rotation around X axis (in deg).
     *
     * @return The orientation containing the given values.<br />
     *
     */
    public static Rotation ofDeg(final double alpha, final double beta, final double gamma) {
        return new Rotation(EulerZyxRotation.ofDeg(alpha, beta, gamma));
    }

    /**
     * Creates a rotation from a rotation matrix.
     *
     * <p>The given matrix <u>must</u> be a <i>rotation matrix</i>, else an exception will be thrown.</p>
     *
     * @param matrix The matrix that should be used.
     *
     * @return The orientation created by the given matrix.
     *
     * @throws IllegalArgumentException if {@code matrix} is {@code null} or not a rotation matrix.
     *
     * @see MatrixRotation#isRotationMatrix(Matrix)
     */
    public static Rotation of(final Matrix matrix) {

        if (matrix == null) {
            throw new IllegalArgumentException("matrix is null");
        }

        return new Rotation(MatrixRotation.of(matrix));
    }

    /**
     * Creates a rotation from a rotation matrix.<br>
     * This is the <u>non validating</u> version of {@link #of(Matrix)}.
     *
     * <p>The given matrix is <i>assumed</i> to be a <i>rotation matrix</i>!</p>
     *
     * @param matrix The matrix that should be used.
     *
     * @return The orientation created by the given matrix.
     *
     * @throws IllegalArgumentException if {@code matrix} is {@code null}.
     *
     * @see MatrixRotation#isRotationMatrix(Matrix)
     */
    public static Rotation ofUnchecked(final Matrix matrix) {

        if (matrix == null) {
            throw new IllegalArgumentException("matrix is null");
        }

        return new Rotation(MatrixRotation.ofUnchecked(matrix));
    }

    /**
     * Creates a rotation using the given rotation implementation.
     *
     * <p>
     * The given parameter must not have a {@code null} value.
     * </p>
     *
     * @param orig The original rotation.
     *
     * @return The rotation.
     *
     * @throws IllegalArgumentException If {@code orig} is {@code null}.
     */
    public static Rotation of(final IRotation orig) {

        if (orig == null) {
            throw new IllegalArgumentException("orig is null");
        }

        if (orig instanceof Rotation) {
            return (Rotation)orig;

        } else if (orig instanceof EulerZyxRotation) {
            if (orig == EulerZyxRotation.NONE) {
                return NONE;
            } else {
                return new Rotation((EulerZyxRotation)orig);
            }

        } else {
            if (orig == MatrixRotation.NONE) {
                return NONE;
            } else {
                return new Rotation(MatrixRotation.of(orig));
            }
        }
    }

    /**
     * Creates a rotation with the given Euler angles (in rad).
     *
     * <p>There is no validation check on the input values!</p>
     *
     * @param rotation The rotation.
     */
    private Rotation(final EulerZyxRotation rotation) {
        _rotationEuler = rotation;
        _rotationMatrix = MatrixRotation.of(rotation);
    }

    /**
     * Creates a rotation from the matrix.
     *
     * <p>There is no validation check on the input matrix.</p>
     *
     * @param rotation The rotation.
     */
    private Rotation(final MatrixRotation rotation) {
        _rotationEuler = EulerZyxRotation.of(rotation);
        _rotationMatrix = rotation;
    }

    /**
     * Creates a rotation with the given Euler angles (in rad) and a rotation matrix.
     * 
     * <p>There is no validation check on the input values!</p>
     * 
     * @param rotationEuler The euler rotation.
     * @param rotationMatrix The matrix rotation.
     */
    private Rotation(final EulerZyxRotation rotationEuler, final MatrixRotation rotationMatrix) {
        _rotationEuler = rotationEuler;
        _rotationMatrix = rotationMatrix;
    }

    /******************************************* methods *******************************************/

    @Override
    public Matrix getMatrix() {
        return _rotationMatrix.getMatrix();
    }

    @Override
    public Rotation compose(final IRotation other) {
        return of(super.compose(other));
    }

    @Override
    public Rotation invert() {
        return of(super.invert());
    }

    @Override
    public Rotation rotationTo(final IRotation other) {
        return of(super.rotationTo(other));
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
        return _rotationEuler.getAlphaRad();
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
        return _rotationEuler.getBetaRad();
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
        return _rotationEuler.getGammaRad();
    }

    /**
     * Gets a new rotation with another alpha-value.
     *
     * @param value The alpha-value which should be used.
     *
     * @return The rotation including the new alpha-value.
     */
    public Rotation withAlphaRad(final double value) {
        return new Rotation(_rotationEuler.withAlphaRad(value));
    }

    /**
     * Gets a new rotation with another beta-value.
     *
     * @param value The beta-value which should be used.
     *
     * @return The rotation including the new beta-value.
     */
    public Rotation withBetaRad(final double value) {
        return new Rotation(_rotationEuler.withBetaRad(value));
    }

    /**
     * Gets a new rotation with another gamma-value.
     *
     * @param value The gamma-value which should be used.
     *
     * @return The rotation including the new gamma-value.
     */
    public Rotation withGammaRad(final double value) {
        return new Rotation(_rotationEuler.withGammaRad(value));
    }

    /**
     * Gets the unit vector along the x-axis.
     * 
     * @return unit vector along the x-axis
     * 
     */
    public Vector3D getUnitVectorX() {
        return _rotationMatrix.getUnitVectorX();
    }

    /**
     * Gets the unit vector along the y-axis.
     * 
     * @return unit vector along the y-axis
     * 
     */
    public Vector3D getUnitVectorY() {
        return _rotationMatrix.getUnitVectorY();
    }

    /**
     * Gets the unit vector along the z-axis.
     * 
     * @return unit vector along the z-axis
     * 
     */
    public Vector3D getUnitVectorZ() {
        return _rotationMatrix.getUnitVectorZ();
    }

    /****************************************** Object *********************************************/

    @Override
    public int hashCode() {
        return _rotationEuler.hashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rotation)) {
            return false;
        }
        final Rotation rotation = (Rotation)obj;
        return _rotationEuler.equals(rotation._rotationEuler);
    }

    @Override
    public String toString() {
        return _rotationEuler.toString();
    }

    /**
     * Returns a string representation of this rotation, formatting its numbers with the given number format.
     *
     * @param fmt The number format to use for the formatting.
     *
     * @return human-readable string representation of this object
     */
    public String toString(final NumberFormat fmt) {
        return _rotationEuler.toString(fmt);
    }

}
