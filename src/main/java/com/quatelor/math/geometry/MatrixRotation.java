package com.quatelor.math.geometry;

import java.text.NumberFormat;

/**
 * Represents a rotation in form of a 3x3 rotation matrix.
 *
 */
public final class MatrixRotation extends AbstractRotation {

    /**
     * A MatrixRotation that does nothing.
     */
    public static final MatrixRotation NONE = ofUnchecked(Matrix.IDENTITY);

    /**
     * Epsilon value used to compare determinant of rotation matrix to `1`.
     */
    private static final double DET_COMPARISON_EPSILON = 0.001;

    private final Matrix _matrix;

    /***************************************** construction *****************************************/

    /**
     * Creates a matrix rotation.
     *
     * <p>The given matrix must not have a {@code null} value.<br>
     * It is assumed that <tt>matrix</tt> is a rotation matrix! <br>
     * It is not checked explicitly!</p>
     *
     * @param matrix The rotation matrix.
     *
     * @return The matrix rotation
     *
     * @throws IllegalArgumentException If {@code matrix} is {@code null}
     */
    public static MatrixRotation ofUnchecked(final Matrix matrix) {

        if (matrix == null) {
            throw new IllegalArgumentException("matrix is null");
        }

        return new MatrixRotation(matrix);
    }

    /**
     * Creates a matrix rotation.
     *
     * <p>The given matrix must not have a {@code null} value.</p>
     *
     * <p>This method will internally check if matrix really is a rotation matrix. Use {@link #ofUnchecked(Matrix)} to skip check.</p>
     *
     * @param matrix The rotation matrix.
     *
     * @return The matrix rotation
     *
     * @throws IllegalArgumentException If {@code matrix} is {@code null} or if {@code matrix} is not a valid rotation matrix.
     */
    public static MatrixRotation of(final Matrix matrix) {

        if (matrix == null) {
            throw new IllegalArgumentException("matrix is null");
        }

        if (!isRotationMatrix(matrix)) {
            throw new IllegalArgumentException("Given matrix is not a rotation matrix. Value is: " + matrix);
        }

        return new MatrixRotation(matrix);
    }

    /**
     * Creates a matrix rotation.
     *
     * <p>The given {@code orig} must not have a {@code null} value!</p>
     *
     * @param orig The original value.
     *
     * @return The matrix rotation.
     *
     * @throws IllegalArgumentException If {@code orig} is {@code null}.
     */
    public static MatrixRotation of(final IRotation orig) {

        if (orig == null) {
            throw new IllegalArgumentException("orig is null");
        }

        if (orig instanceof MatrixRotation) {
            return (MatrixRotation)orig;
        } else {
            return ofUnchecked(orig.getMatrix());
        }
    }

    /**
     * Checks if a matrix is a rotation matrix.
     *
     * @param matrix The matrix to check.
     *
     * @return {@code true} if {@code matrix} is a rotation matrix.
     */
    public static boolean isRotationMatrix(final Matrix matrix) {

        if ((! MathUtils.equal(matrix.determinant(), 1, DET_COMPARISON_EPSILON))
                || (! MathUtils.elementEqual(matrix.transpose(), matrix.invert(), DET_COMPARISON_EPSILON))) {

            return false;

        } else {

            return true;
        }
    }

    /**
     * Creates a matrix rotation.
     *
     * <p>It is assumed the given argument is a valid rotation matrix.</p>
     *
     * @param matrix The rotation matrix.
     */
    private MatrixRotation(final Matrix matrix) {
        _matrix = matrix;
    }

    /******************************************* methods *******************************************/

    @Override
    public Matrix getMatrix() {
        return _matrix;
    }

    /**
     * Composition of this rotation matrix with the supplied rotation.
     *
     * @param other the other rotation
     *
     * @return {@code this * other}
     */
    public MatrixRotation compose(final MatrixRotation other) {
        return ofUnchecked(getMatrix().multiply(other.getMatrix()));
    }

    /**
     * Inverts this rotation matrix.
     *
     * @return the matrix rotation representing the inverse transformation of this
     */
    @Override
    public MatrixRotation invert() {
        return ofUnchecked(_matrix.transpose());
    }

    /**
     * Gets the unit vector along the x-axis.
     *
     * @return unit vector along the x-axis
     *
     */
    public Vector3D getUnitVectorX() {
        return _matrix.getColumnVector(0);
    }

    /**
     * Gets the unit vector along the y-axis.
     *
     * @return unit vector along the y-axis
     *
     */
    public Vector3D getUnitVectorY() {
        return _matrix.getColumnVector(1);
    }

    /**
     * Gets the unit vector along the z-axis.
     *
     * @return unit vector along the z-axis
     *
     */
    public Vector3D getUnitVectorZ() {
        return _matrix.getColumnVector(2);
    }

    /**
     * Creates a row-first linear array representing a 3x3 matrix describing this rotation.
     *
     * @return The matrix as a row-first linear array.
     */
    public double[] toRowFirstArray() {
        final double[] elements = new double[9];
        fillRowFirstArray(elements);
        return elements;
    }

    /**
     * Creates a row-first linear array representing a 3x3 matrix describing this rotation.<br />
     * This method will throw an exception if the array has not a size of 9 elements.
     *
     * @param elements The array that should be filled with the matrix values.
     *
     * @throws IllegalArgumentException if {@code elements} does not have a length of 9.
     */
    public void fillRowFirstArray(final double[] elements) {

        if (elements.length!=9) {
            throw new IllegalArgumentException("Need exactly 9 elements for 3x3 matrix");
        }

        final Matrix mat = getMatrix();

        elements[0] = mat.getElement00();
        elements[1] = mat.getElement01();
        elements[2] = mat.getElement02();
        elements[3] = mat.getElement10();
        elements[4] = mat.getElement11();
        elements[5] = mat.getElement12();
        elements[6] = mat.getElement20();
        elements[7] = mat.getElement21();
        elements[8] = mat.getElement22();
    }

    /****************************************** Object *********************************************/

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + _matrix.hashCode();
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatrixRotation)) {
            return false;
        }
        final MatrixRotation other = (MatrixRotation)obj;
        if (!_matrix.equals(other._matrix)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return _matrix.toString();
    }

    /**
     * Returns a string representation of this rotation, formatting its numbers with the given number format.
     *
     * @param fmt The number format to use for the formatting.
     *
     * @return human-readable string representation of this object
     */
    public String toString(final NumberFormat fmt) {
        return _matrix.toString(fmt);
    }

}
