package com.quatelor.math.geometry;

import java.text.NumberFormat;

/**
 * Represents a transformation, with the rotational part in form of a rotation matrix.
 *
 */
public final class MatrixTransformation extends AbstractTransformation {

    /**
     * A MatrixTransformation that does nothing.
     */
    public static final MatrixTransformation IDENTITY = of(Vector3D.ZERO, Matrix.IDENTITY);

    private final MatrixRotation _rotation;
    private final Vector3D       _translation;

    /***************************************** Construction *****************************************/

    /**
     * Creates a matrix transformation.
     *
     * <p><tt>rotMatrix</tt> must be a rotation matrix; this is checked.</p>
     *
     * <p>The given parameters must not have a {@code null} value.</p>
     *
     * @param translation
     *            The translation.
     * @param rotMatrix
     *            The rotation matrix.
     *
     * @return The matrix transformation.
     *
     * @throws IllegalArgumentException
     *             If {@code translation} or {@code rotMatrix} is {@code null}, or {@code rotMatrix} is not a rotation matrix.
     */
    public static MatrixTransformation of(final Vector3D translation, final Matrix rotMatrix) {

        if (translation == null) {
            throw new IllegalArgumentException("translation is null");
        }

        if (rotMatrix == null) {
            throw new IllegalArgumentException("rotMatrix is null");
        }

        return new MatrixTransformation(translation, MatrixRotation.of(rotMatrix));
    }

    /**
     * Creates a matrix transformation.
     *
     * <p>It is assumed that the rotational part of <tt>rot</tt> is a rotation matrix! It is not checked explicitly!</p>
     *
     * <p>The given parameters must not have a {@code null} value.</p>
     *
     * @param translation
     *            The translation.
     * @param rot
     *            The rotation.
     *
     * @return The matrix transformation.
     *
     * @throws IllegalArgumentException
     *             If {@code translation} or {@code rot} is {@code null}.
     */
    public static MatrixTransformation of(final Vector3D translation, final IRotation rot) {

        if (rot == null) {
            throw new IllegalArgumentException("rot is null");
        }

        if (translation == null) {
            throw new IllegalArgumentException("translation is null");
        }

        return new MatrixTransformation(translation, MatrixRotation.of(rot));
    }

    /**
     * Creates a matrix transformation.
     *
     * <p>
     * The given parameter must not have a {@code null} value.
     * </p>
     *
     * @param translation
     *            The translation.
     *
     * @return The matrix transformation.
     *
     * @throws IllegalArgumentException
     *             If {@code translation} is {@code null}.
     */
    public static MatrixTransformation of(final Vector3D translation) {

        if (translation == null) {
            throw new IllegalArgumentException("translation is null");
        }

        return new MatrixTransformation(translation, MatrixRotation.NONE);
    }

    /**
     * Creates a matrix transformation.
     *
     * @param x
     *            The x part.
     * @param y
     *            The y part.
     * @param z
     *            The z part.
     *
     * @return The matrix transformation.
     */
    public static MatrixTransformation of(final double x, final double y, final double z) {
        // create the translation vector
        final Vector3D trans = Vector3D.of(x, y, z);

        // just create a matrix transformation with no rotation at all
        return new MatrixTransformation(trans, MatrixRotation.NONE);
    }

    /**
     * Creates a matrix transformation.
     *
     * <p>It will try to extract the rotational matrix from the supplied rotation implementation.</p>
     *
     * <p>The given parameters must not have a {@code null} value.</p>
     *
     * @param orig The original Transformation
     *
     * @return The matrix transformation.
     *
     * @throws IllegalArgumentException If {@code orig} is {@code null}.
     */
    public static MatrixTransformation of(final ITransformation orig) {

        if (orig == null) {
            throw new IllegalArgumentException("orig is null");
        }

        if (orig instanceof MatrixTransformation) {
            return (MatrixTransformation)orig;

        } else {
            final MatrixRotation rot = MatrixRotation.of(orig.getRotation());
            return new MatrixTransformation(orig.getTranslation(), rot);
        }
    }

    /**
     * Creates a rotation-matrix-transformation using the given rotation.
     *
     * <p>The already given parameters are not checked!</p>
     *
     * @param translation
     *            The translation.
     * @param rotation
     *            The rotation.
     */
    private MatrixTransformation(final Vector3D translation, final MatrixRotation rotation) {
        _rotation = rotation;
        _translation = translation;
    }

    /******************************************* methods *******************************************/

    @Override
    public MatrixRotation getRotation() {
        return _rotation;
    }

    @Override
    public Vector3D getTranslation() {
        return _translation;
    }

    /**
     * Gets a new RotationTransformation with another rotation.
     *
     * <p>The given parameter must not have a {@code null} value.</p>
     *
     * @param rotMatrix The rotation matrix.
     *
     * @return The transformation including the new rotation.
     *
     * @throws IllegalArgumentException If {@code rotMatrix} is {@code null} or not a rotation matrix.
     */
    public MatrixTransformation withRotation(final Matrix rotMatrix) {
        return new MatrixTransformation(_translation, MatrixRotation.of(rotMatrix));
    }

    /**
     * Gets a new RotationTransformation with another rotation.
     *
     * <p>The given parameter must not have a {@code null} value.</p>
     *
     * @param rotation The rotation.
     *
     * @return The transformation including the new rotation.
     */
    public MatrixTransformation withRotation(final MatrixRotation rotation) {
        return new MatrixTransformation(_translation, rotation);
    }

    @Override
    public MatrixTransformation withTranslation(final Vector3D translation) {
        return new MatrixTransformation(translation, _rotation);
    }

    public double getX() {
        return _translation.getX();
    }

    public double getY() {
        return _translation.getY();
    }

    public double getZ() {
        return _translation.getZ();
    }

    public Matrix getRotationMatrix() {
        return _rotation.getMatrix();
    }

    /**
     * Composition of this transformation rotation matrix with the supplied transformation.
     *
     * @param other
     *            the other transformation
     * 
     * @return {@code this * other}
     */
    public MatrixTransformation compose(final MatrixTransformation other) {

        // compose both rotations
        final MatrixRotation newRotation = getRotation().compose(other.getRotation());

        // rotate other origin and add translations
        final Point3D otherOrigin = new Point3D(other.getTranslation());
        final Point3D newOrigin = applyTo(otherOrigin);

        return new MatrixTransformation(newOrigin.toVector(), newRotation);
    }

    /**
     * Inverts this rotation matrix.
     *
     * @return the transformation matrix representing the inverse transformation of this
     */
    @Override
    public MatrixTransformation invert() {

        // create inverted rotation
        final MatrixRotation invRotation = getRotation().invert();

        final Vector3D invTranslation = invRotation.applyTo(getTranslation()).invert();

        // create new transformation
        return MatrixTransformation.of(invTranslation, invRotation);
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
        if (!(obj instanceof MatrixTransformation)) {
            return false;
        }
        final MatrixTransformation other = (MatrixTransformation)obj;
        if (!_rotation.equals(other._rotation)) {
            return false;
        }
        if (!_translation.equals(other._translation)) {
            return false;
        }
        return true;
    }

    /**
     * Creates a matrix transformation from a row-first linear array.<br>
     * The array must have a size of 12.
     *
     * @param elements The elements which should be used.
     *
     * @return The transformation containing the elements as Matrix + Vector.
     *
     * @throws IllegalArgumentException if {@code elements} does not have a length of 12.
     */
    public static MatrixTransformation ofRowFirst(final double ... elements) {

        if (elements.length!=12) {
            throw new IllegalArgumentException("Need exactly 12 elements for 3x4 matrix");
        }

        final Matrix mat = Matrix.ofRowFirst(
                elements[0], elements[1], elements[2],
                elements[4], elements[5], elements[6],
                elements[8], elements[9], elements[10]);

        final Vector3D vec = Vector3D.of(elements[3], elements[7], elements[11]);

        return new MatrixTransformation(vec, MatrixRotation.of(mat));
    }

    /**
     * Creates a row-first linear array representing a 3x4 matrix describing this transformation.<br />
     *
     * @return The matrix as a row-first linear array.
     */
    public double[] toRowFirstArray() {
        final double[] elements = new double[12];
        fillRowFirstArray(elements);
        return elements;
    }

    /**
     * Creates a row-first linear array representing a 3x4 matrix describing this transformation.<br />
     * This method will throw an exception if the array has not a size of 12 elements.
     *
     * @param elements The array that should be filled with the matrix values.
     *
     * @throws IllegalArgumentException if {@code elements} does not have a length of 12.
     */
    public void fillRowFirstArray(final double[] elements) {

        if (elements.length!=12) {
            throw new IllegalArgumentException("Need exactly 12 elements for 3x4 matrix");
        }

        final Matrix mat = _rotation.getMatrix();

        elements[0] = mat.getElement00();
        elements[1] = mat.getElement01();
        elements[2] = mat.getElement02();
        elements[3] = _translation.getX();
        elements[4] = mat.getElement10();
        elements[5] = mat.getElement11();
        elements[6] = mat.getElement12();
        elements[7] = _translation.getY();
        elements[8] = mat.getElement20();
        elements[9] = mat.getElement21();
        elements[10] = mat.getElement22();
        elements[11] = _translation.getZ();
    }

    @Override
    public String toString() {
        return toString(MathUtils.getDefaultNumberFormat());
    }

    /**
     * Returns a string representation of this transformation as homogeneous 4x4 matrix, formatting its numbers
     * with the given number format.
     *
     * @param fmt The number format to use for the formatting.
     *
     * @return human-readable string representation of this object
     */
    public String toString(final NumberFormat fmt) {

        final Matrix mat = _rotation.getMatrix();

        final StringBuilder sb = new StringBuilder(270);

        sb.append("[[");
        sb.append(fmt.format(mat.getElement00()));
        sb.append(' ');
        sb.append(fmt.format(mat.getElement01()));
        sb.append(' ');
        sb.append(fmt.format(mat.getElement02()));
        sb.append(' ');
        sb.append(fmt.format(_translation.getX()));
        sb.append("]; [");
        sb.append(fmt.format(mat.getElement10()));
        sb.append(' ');
        sb.append(fmt.format(mat.getElement11()));
        sb.append(' ');
        sb.append(fmt.format(mat.getElement12()));
        sb.append(' ');
        sb.append(fmt.format(_translation.getY()));
        sb.append("]; [");
        sb.append(fmt.format(mat.getElement20()));
        sb.append(' ');
        sb.append(fmt.format(mat.getElement21()));
        sb.append(' ');
        sb.append(fmt.format(mat.getElement22()));
        sb.append(' ');
        sb.append(fmt.format(_translation.getZ()));
        sb.append("]; [");
        sb.append(fmt.format(0.0));
        sb.append(' ');
        sb.append(fmt.format(0.0));
        sb.append(' ');
        sb.append(fmt.format(0.0));
        sb.append(' ');
        sb.append(fmt.format(1.0));
        sb.append("]]");

        return sb.toString();
    }

}
