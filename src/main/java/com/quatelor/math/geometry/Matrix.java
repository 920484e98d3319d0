/*
 * An immutable 3x3 matrix of doubles stored as nine final fields, with factories for filling it by
 * column, by row or from column vectors, and with arithmetic that always returns a new Matrix. The
 * three factories all end in one package-private constructor, which takes its arguments in
 * column-first order, so the row-first and column-vector factories only reorder values before
 * calling it. Inversion is built from the determinant, the adjugate and scalar multiplication. The
 * product methods give rows and columns of this matrix their usual meaning. toString uses the
 * shared format from MathUtils, and equals and hashCode both work on the exact bit pattern of each
 * element, so the two stay consistent.
 */
package com.quatelor.math.geometry;

import java.io.Serializable;
import java.text.NumberFormat;

/**
 * <p>
 * Immutable representation of a 3x3-matrix with <code>double</code> elements.
 * </p>
 */
public final class Matrix implements Serializable {

    /**
     * Default serializable UID.
     */
    private static final long serialVersionUID = -8493847058515149198L;

    /**
     * Zero matrix: all matrix elements are zero.
     */
    public static final Matrix ZERO = ofColumnFirst(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0);

    /**
     * Identity matrix.
     */
    public static final Matrix IDENTITY = ofColumnFirst(1.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 1.0);

    /**
     * Matrix element <code>(0, 0)</code>.
     */
    private final double _d00;

    /**
     * Matrix element <code>(1, 0)</code>.
     */
    private final double _d10;

    /**
     * Matrix element <code>(2, 0)</code>.
     */
    private final double _d20;

    /**
     * Matrix element <code>(0, 1)</code>.
     */
    private final double _d01;

    /**
     * Matrix element <code>(1, 1)</code>.
     */
    private final double _d11;

    /**
     * Matrix element <code>(2, 1)</code>.
     */
    private final double _d21;

    /**
     * Matrix element <code>(0, 2)</code>.
     */
    private final double _d02;

    /**
     * Matrix element <code>(1, 2)</code>.
     */
    private final double _d12;

    /**
     * Matrix element <code>(2, 2)</code>.
     */
    private final double _d22;

    /**
     * <p>
     * Creates a new <code>Matrix</code> with the given values, passed in column first order. All elements are passed as <code>double</code> values.
     * </p>
     *
     * @param d00
     *            Element <code>(0, 0)</code>.
     * @param d10
     *            Element <code>(1, 0)</code>.
     * @param d20
     *            Element <code>(2, 0)</code>.
     * @param d01
     *            Element <code>(0, 1)</code>.
     * @param d11
     *            Element <code>(1, 1)</code>.
     * @param d21
     *            Element <code>(2, 1)</code>.
     * @param d02
     *            Element <code>(0, 2)</code>.
     * @param d12
     *            Element <code>(1, 2)</code>.
     * @param d22
     *            Element <code>(2, 2)</code>.
     * @return <code>Matrix</code> with the given values. Never <code>null</code>.
     * @see #ofRowFirst(double, double, double, double, double, double, double, double, double)
     * @see #ofColumns(Vector3D, Vector3D, Vector3D)
     */
    public static Matrix ofColumnFirst(double d00, double d10, double d20, double d01, double d11, double d21, double d02, double d12, double d22) {
        // The arguments already arrive in the constructor's column-first order, so they are passed
        // straight through.
        return new Matrix(d00, d10, d20, d01, d11, d21, d02, d12, d22);
    }

    /**
     * <p>
     * Creates a new <code>Matrix</code> with the given values, passed in row first order. All elements are passed as <code>double</code> values.
     * </p>
     *
     * @param d00
     *            Element <code>(0, 0)</code>.
     * @param d01
     *            Element <code>(0, 1)</code>.
     * @param d02
     *            Element <code>(0, 2)</code>.
     * @param d10
     *            Element <code>(1, 0)</code>.
     * @param d11
     *            Element <code>(1, 1)</code>.
     * @param d12
     *            Element <code>(1, 2)</code>.
     * @param d20
     *            Element <code>(2, 0)</code>.
     * @param d21
     *            Element <code>(2, 1)</code>.
     * @param d22
     *            Element <code>(2, 2)</code>.
     * @return <code>Matrix</code> with the given values. Never <code>null</code>.
     * @see #ofColumnFirst(double, double, double, double, double, double, double, double, double)
     * @see #ofColumns(Vector3D, Vector3D, Vector3D)
     */
    public static Matrix ofRowFirst(double d00, double d01, double d02, double d10, double d11, double d12, double d20, double d21, double d22) {
        // The arguments arrive row by row and are reordered into the constructor's column-first
        // order. Example: ofRowFirst(1, 2, 3, 4, 5, 6, 7, 8, 9) has first row 1 2 3, while
        // ofColumnFirst with the same arguments has first column 1 2 3, which is the transpose.
        return new Matrix(d00, d10, d20, d01, d11, d21, d02, d12, d22);
    }

    /**
     * <p>
     * Creates a new <code>Matrix</code> with the given column <code>vectors</code>.
     * </p>
     *
     * @param col0
     *            First matrix column as vector. Not <code>null</code>.
     * @param col1
     *            Second matrix column as vector. Not <code>null</code>.
     * @param col2
     *            Third matrix column as vector. Not <code>null</code>.
     * @return <code>Matrix</code> with the given column vectors. Never <code>null</code>.
     * @throws IllegalArgumentException
     *             If <code>col0</code>, <code>col1</code> or <code>col2</code> are <code>null</code>.
     * @see #ofColumnFirst(double, double, double, double, double, double, double, double, double)
     * @see #ofRowFirst(double, double, double, double, double, double, double, double, double)
     */
    public static Matrix ofColumns(Vector3D col0, Vector3D col1, Vector3D col2) {
        // Each column is checked on its own, so the message names the first null argument in the
        // order col0, col1, col2.
        if (col0 == null) {
            throw new IllegalArgumentException("col0 is null");
        }

        if (col1 == null) {
            throw new IllegalArgumentException("col1 is null");
        }

        if (col2 == null) {
            throw new IllegalArgumentException("col2 is null");
        }

        // The x, y, z of each vector fill rows 0, 1, 2 of that column. Example: ofColumns(UNIT_X,
        // UNIT_Y, UNIT_Z) yields the identity.
        return new Matrix(col0.getX(), col0.getY(), col0.getZ(), col1.getX(), col1.getY(), col1.getZ(), col2.getX(), col2.getY(), col2.getZ());
    }

    /**
     * <p>
     * Creates a new {@link Matrix} with the given values, passed in column first order.
     * </p>
     *
     *
     * @param d00
     *            Element <code>(0, 0)</code>.
     * @param d10
     *            Element <code>(1, 0)</code>.
     * @param d20
     *            Element <code>(2, 0)</code>.
     * @param d01
     *            Element <code>(0, 1)</code>.
     * @param d11
     *            Element <code>(1, 1)</code>.
     * @param d21
     *            Element <code>(2, 1)</code>.
     * @param d02
     *            Element <code>(0, 2)</code>.
     * @param d12
     *            Element <code>(1, 2)</code>.
     * @param d22
     *            Element <code>(2, 2)</code>.
     */
    Matrix(double d00, double d10, double d20, double d01, double d11, double d21, double d02, double d12, double d22) {
        // The nine parameters are stored without any check, so NaN or infinite elements are
        // accepted and carried into every later result.
        super();

        // Field names read row then column: _d10 is row 1, column 0. The assignment order follows
        // the column-first parameter list.
        _d00 = d00;
        _d10 = d10;
        _d20 = d20;
        _d01 = d01;
        _d11 = d11;
        _d21 = d21;
        _d02 = d02;
        _d12 = d12;
        _d22 = d22;
    }

    /**
     * <p>
     * Get matrix element <code>(0, 0)</code>.
     * </p>
     *
     * @return Matrix element <code>(0, 0)</code>.
     * @see #getElement01()
     * @see #getElement02()
     * @see #getElement10()
     * @see #getElement11()
     * @see #getElement12()
     * @see #getElement20()
     * @see #getElement21()
     * @see #getElement22()
     */
    public double getElement00() {
        // Each getter returns the stored field directly, and every getter follows the same
        // row-then-column naming.
        return _d00;
    }

    /**
     * <p>
     * Get matrix element <code>(0, 1)</code>.
     * </p>
     *
     * @return Matrix element <code>(0, 1)</code>.
     * @see #getElement00()
     * @see #getElement02()
     * @see #getElement10()
     * @see #getElement11()
     * @see #getElement12()
     * @see #getElement20()
     * @see #getElement21()
     * @see #getElement22()
     */
    public double getElement01() {
        return _d01;
    }

    /**
     * <p>
     * Get matrix element <code>(0, 2)</code>.
     * </p>
     *
     * @return Matrix element <code>(0, 2)</code>.
     * @see #getElement00()
     * @see #getElement01()
     * @see #getElement10()
     * @see #getElement11()
     * @see #getElement12()
     * @see #getElement20()
     * @see #getElement21()
     * @see #getElement22()
     */
    public double getElement02() {
        return _d02;
    }

    /**
     * <p>
     * Get matrix element <code>(1, 0)</code>.
     * </p>
     *
     * @return Matrix element <code>(1, 0)</code>.
     * @see #getElement00()
     * @see #getElement01()
     * @see #getElement02()
     * @see #getElement11()
     * @see #getElement12()
     * @see #getElement20()
     * @see #getElement21()
     * @see #getElement22()
     */
    public double getElement10() {
        return _d10;
    }

    /**
     * <p>
     * Get matrix element <code>(1, 1)</code>.
     * </p>
     *
     * @return Matrix element <code>(1, 1)</code>.
     * @see #getElement00()
     * @see #getElement01()
     * @see #getElement02()
     * @see #getElement10()
     * @see #getElement12()
     * @see #getElement20()
     * @see #getElement21()
     * @see #getElement22()
     */
    public double getElement11() {
        return _d11;
    }

    /**
     * <p>
     * Get matrix element <code>(1, 2)</code>.
     * </p>
     *
     * @return Matrix element <code>(1, 2)</code>.
     * @see #getElement00()
     * @see #getElement01()
     * @see #getElement02()
     * @see #getElement10()
     * @see #getElement11()
     * @see #getElement20()
     * @see #getElement21()
     * @see #getElement22()
     */
    public double getElement12() {
        return _d12;
    }

    /**
     * <p>
     * Get matrix element <code>(2, 0)</code>.
     * </p>
     *
     * @return Matrix element <code>(2, 0)</code>.
     * @see #getElement00()
     * @see #getElement01()
     * @see #getElement02()
     * @see #getElement10()
     * @see #getElement11()
     * @see #getElement12()
     * @see #getElement21()
     * @see #getElement22()
     */
    public double getElement20() {
        return _d20;
    }

    /**
     * <p>
     * Get matrix element <code>(2, 1)</code>.
     * </p>
     *
     * @return Matrix element <code>(2, 1)</code>.
     * @see #getElement00()
     * @see #getElement01()
     * @see #getElement02()
     * @see #getElement10()
     * @see #getElement11()
     * @see #getElement12()
     * @see #getElement20()
     * @see #getElement22()
     */
    public double getElement21() {
        return _d21;
    }

    /**
     * <p>
     * Get matrix element <code>(2, 2)</code>.
     * </p>
     *
     * @return Matrix element <code>(2, 2)</code>.
     * @see #getElement00()
     * @see #getElement01()
     * @see #getElement02()
     * @see #getElement10()
     * @see #getElement11()
     * @see #getElement12()
     * @see #getElement20()
     * @see #getElement21()
     */
    public double getElement22() {
        return _d22;
    }

    /**
     * <p>
     * Get value of element in the given <code>row</code> and <code>col</code>.
     * </p>
     *
     * @param row
     *            Row index (first index). Allowed range: [0 -&gt; 2].
     * @param col
     *            Column index (second index). Allowed range: [0 -&gt; 2].
     * @return Value of the given position in matrix.
     * @throws IndexOutOfBoundsException
     *             if <code>row</code> or <code>col</code> is not within the given range.
     */
    public double get(int row, int col) {
        // The row is resolved first. A bad row throws the row message at once, whatever the column
        // is. A good row with a bad column breaks out of both switches and reaches the column
        // exception at the end.
        switch (row) {
            case 0:
                switch (col) {
                    case 0:
                        return _d00;
                    case 1:
                        return _d01;
                    case 2:
                        return _d02;
                    default:
                        break;
                }

                // This break runs only when the column did not match 0 to 2. It skips the cases
                // for the other rows so that the column error below is thrown.
                break;
            case 1:
                switch (col) {
                    case 0:
                        return _d10;
                    case 1:
                        return _d11;
                    case 2:
                        return _d12;
                    default:
                        break;
                }

                break;

            case 2:
                switch (col) {
                    case 0:
                        return _d20;
                    case 1:
                        return _d21;
                    case 2:
                        return _d22;
                    default:
                        break;
                }

                break;
            default:
                // Row errors take priority: get(5, 9) reports the row index 5, not the column.
                throw new IndexOutOfBoundsException("Row index must be between 0 and 2, was: " + row);
        }

        // Reached only when the row was valid and the column was not, for example get(1, 3).
        throw new IndexOutOfBoundsException("Column index must be between 0 and 2, was: " + col);
    }

    /**
     * <p>
     * Get column vector with values of the given <code>column</code> index.
     * </p>
     *
     * @param col
     *            Column index of column to get vector from.<br>
     *            Allowed range: [0 -&gt; 2].
     * @return Column vector. Never <code>null</code>.
     * @throws IndexOutOfBoundsException
     *             if <code>column</code> index is out of range.
     */
    public Vector3D getColumnVector(int col) {
        // Each column is copied into a new Vector3D, so changing the result cannot affect this
        // matrix.
        switch (col) {
            case 0:
                return new Vector3D(_d00, _d10, _d20);
            case 1:
                return new Vector3D(_d01, _d11, _d21);
            case 2:
                return new Vector3D(_d02, _d12, _d22);
            default:
                throw new IndexOutOfBoundsException("Column index must be between 0 and 2, was: " + col);
        }
    }//getColumnVector

    /**
     * <p>
     * Create new transposed matrix for the given matrix.
     * </p>
     *
     * @return Transposed matrix. Never <code>null</code>.
     */
    public Matrix transpose() {
        // Row i of this matrix is passed as column i of the new one. Example: element (0, 1) of
        // the result equals _d10 of this matrix.
        return Matrix.ofColumnFirst(_d00, _d01, _d02, _d10, _d11, _d12, _d20, _d21, _d22);
    }//transpose

    /**
     * <p>
     * Create new inverted matrix for the given matrix.
     * </p>
     *
     * @return Inverted matrix. Never <code>null</code>.
     * @throws ArithmeticException
     *             If the matrix is not invertible.
     */
    public Matrix invert() {
        // The determinant is needed both to test invertibility and as the divisor at the end.
        final double det = determinant();
        // Only an exact zero is rejected. A very small non-zero determinant passes, and its
        // reciprocal then scales up the adjugate.
        if (det == 0.0) {
            throw new ArithmeticException("Matrix is not invertible");
        }

        // Local copies keep the long cofactor expressions below short.
        final double d00 = _d00;
        final double d01 = _d01;
        final double d02 = _d02;
        final double d10 = _d10;
        final double d11 = _d11;
        final double d12 = _d12;
        final double d20 = _d20;
        final double d21 = _d21;
        final double d22 = _d22;
        // These are the nine cofactors of the adjugate (the transposed cofactor matrix), listed in
        // column-first order. Example: the first entry is the cofactor of (0,0), d11·d22 −
        // d12·d21, and the second, stored at (1,0), is the cofactor of (0,1).
        final Matrix result = ofColumnFirst(

                d11 * d22 - d12 * d21,
                d12 * d20 - d10 * d22,
                d10 * d21 - d11 * d20,
                d02 * d21 - d01 * d22,
                d00 * d22 - d02 * d20,
                d20 * d01 - d00 * d21,
                d01 * d12 - d02 * d11,
                d02 * d10 - d00 * d12,
                d00 * d11 - d01 * d10);

        // Dividing the adjugate by the determinant gives the inverse. Example: for a diagonal
        // matrix diag(2, 4, 5) the determinant is 40, the adjugate is diag(20, 10, 8), and the
        // result is diag(0.5, 0.25, 0.2).
        return result.multiply(1.0 / det);
    }//invert

    /**
     * <p>
     * Get the determinant value for the matrix elements.
     * </p>
     *
     * @return Calculated determinant.
     */
    public double determinant() {
        // The cofactor expansion is written out in full, with three positive and three negative
        // triple products. The leading 0.0 turns a result of −0.0 into +0.0, which matters to
        // equals and hashCode because they tell the two zeros apart. Example: the identity gives
        // 1·1·1 = 1, and the other products are zero.
        return 0.0
                + _d00 * _d11 * _d22
                + _d01 * _d12 * _d20
                + _d02 * _d10 * _d21
                - _d02 * _d11 * _d20
                - _d01 * _d10 * _d22
                - _d00 * _d12 * _d21;
    }//determinant

    /**
     * <p>
     * Get the trace for the matrix elements.
     * </p>
     *
     * @return Calculated trace.
     */
    public double trace() {
        // The trace is the sum of the three diagonal elements; for IDENTITY it is 3.0.
        return _d00 + _d11 + _d22;
    }//trace

    /**
     * <p>
     * Multiplies the given matrix with a single <code>factor</code>.
     * </p>
     *
     * @param factor
     *            Factor to multiply the matrix with.
     * @return Matrix product. Never <code>null</code>.
     */
    public Matrix multiply(double factor) {
        // Every element is scaled and a new matrix is returned. A factor of 0.0 with a negative
        // element yields −0.0 in that place.
        return ofColumnFirst(
                _d00 * factor,
                _d10 * factor,
                _d20 * factor,
                _d01 * factor,
                _d11 * factor,
                _d21 * factor,
                _d02 * factor,
                _d12 * factor,
                _d22 * factor);
    }

    /**
     * <p>
     * Multiplies this matrix with the given <code>vector</code>.
     * </p>
     *
     * @param vector
     *            Vector to multiply with.
     * @return Matrix-vector product. Never <code>null</code>.
     */
    public Vector3D multiply(Vector3D vector) {
        // A null vector throws NullPointerException here, because no separate check exists.
        final double x = vector.getX();
        final double y = vector.getY();
        final double z = vector.getZ();

        // Each result component is the dot product of one row with the vector. Example: IDENTITY
        // times (1, 2, 3) gives back (1, 2, 3).
        final double newX = _d00 * x + _d01 * y + _d02 * z;
        final double newY = _d10 * x + _d11 * y + _d12 * z;
        final double newZ = _d20 * x + _d21 * y + _d22 * z;
        return new Vector3D(newX, newY, newZ);
    }//multiply

    /**
     * <p>
     * Creates a new matrix product as <code>this * other</code>.
     * </p>
     *
     * @param other
     *            Second operand of the equation.
     * @return Matrix product with values of this and other values. Never <code>null</code>.
     */
    public Matrix multiply(Matrix other) {
        // Element (i, j) of the product is row i of this matrix dotted with column j of other, so
        // a.multiply(b) is a·b and the order matters. The leading 0.0 turns a sum of −0.0 into
        // +0.0. other is read through its fields, so a null other throws NullPointerException.
        final double r00 = 0.0 + _d00 * other._d00 + _d01 * other._d10 + _d02 * other._d20;
        final double r10 = 0.0 + _d10 * other._d00 + _d11 * other._d10 + _d12 * other._d20;
        final double r20 = 0.0 + _d20 * other._d00 + _d21 * other._d10 + _d22 * other._d20;
        final double r01 = 0.0 + _d00 * other._d01 + _d01 * other._d11 + _d02 * other._d21;
        final double r11 = 0.0 + _d10 * other._d01 + _d11 * other._d11 + _d12 * other._d21;
        final double r21 = 0.0 + _d20 * other._d01 + _d21 * other._d11 + _d22 * other._d21;
        final double r02 = 0.0 + _d00 * other._d02 + _d01 * other._d12 + _d02 * other._d22;
        final double r12 = 0.0 + _d10 * other._d02 + _d11 * other._d12 + _d12 * other._d22;
        final double r22 = 0.0 + _d20 * other._d02 + _d21 * other._d12 + _d22 * other._d22;
        // The nine sums were computed in column-first order to match this factory's parameter
        // order.
        return ofColumnFirst(r00, r10, r20, r01, r11, r21, r02, r12, r22);
    }//multiply

    /**
     * <p>
     * Add this matrix to the <code>other</code> matrix.
     * </p>
     *
     * @param other
     *            Other matrix to add.
     * @return Calculated sum. Never <code>null</code>.
     */
    public Matrix add(Matrix other) {
        // Element-wise sum into a new matrix; neither operand changes. A null other throws
        // NullPointerException on the first field access.
        return ofColumnFirst(
                _d00 + other._d00,
                _d10 + other._d10,
                _d20 + other._d20,
                _d01 + other._d01,
                _d11 + other._d11,
                _d21 + other._d21,
                _d02 + other._d02,
                _d12 + other._d12,
                _d22 + other._d22);
    }

    /**
     * <p>
     * Subtracts the given <code>other</code> matrix from this matrix.
     * </p>
     *
     * @param other
     *            Other matrix to subtract.
     * @return Calculated difference. Never <code>null</code>.
     */
    public Matrix subtract(Matrix other) {
        // Element-wise this minus other, so a.subtract(b) is the negative of b.subtract(a). A
        // matrix minus itself gives the zero matrix.
        return ofColumnFirst(
                _d00 - other._d00,
                _d10 - other._d10,
                _d20 - other._d20,
                _d01 - other._d01,
                _d11 - other._d11,
                _d21 - other._d21,
                _d02 - other._d02,
                _d12 - other._d12,
                _d22 - other._d22);
    }

    /**
     * <p>
     * Returns a string representation of this matrix. The format used is the default number format (see
     * {@link MathUtils#getDefaultNumberFormat()}).
     * </p>
     *
     * @return String representation of this matrix. Never <code>null</code>.
     */
    @Override
    public String toString() {
        // A new format is fetched on every call, so printing never shares a NumberFormat between
        // threads.
        return toString(MathUtils.getDefaultNumberFormat());
    }//toString

    /**
     * <p>
     * Returns a string representation of this matrix using the given {@link NumberFormat} to format the individual floating point
     * values.
     * </p>
     *
     * @param fmt
     *            Number format to be used for converting individual values into strings. Not <code>null</code>.
     * @return String representation of this matrix. Never <code>null</code>.
     */
    public String toString(NumberFormat fmt) {
        // The number only sets the builder's starting capacity; it grows as needed for longer
        // output.
        final StringBuilder sb = new StringBuilder(64 * 3 - 2);
        sb.append('[');
        sb.append('[');

        // The output runs row by row, so IDENTITY prints as "[[1.0 0.0 0.0]; [0.0 1.0 0.0]; [0.0
        // 0.0 1.0]]" with the default format.
        sb.append(fmt.format(_d00));
        sb.append(' ');
        sb.append(fmt.format(_d01));
        sb.append(' ');
        sb.append(fmt.format(_d02));

        // A "; " between rows together with the outer brackets gives the nested layout. The text
        // is meant for display, and nothing here parses it back.
        sb.append(']');
        sb.append(';');
        sb.append(' ');
        sb.append('[');

        sb.append(fmt.format(_d10));
        sb.append(' ');
        sb.append(fmt.format(_d11));
        sb.append(' ');
        sb.append(fmt.format(_d12));

        sb.append(']');
        sb.append(';');
        sb.append(' ');
        sb.append('[');

        sb.append(fmt.format(_d20));
        sb.append(' ');
        sb.append(fmt.format(_d21));
        sb.append(' ');
        sb.append(fmt.format(_d22));

        sb.append(']');
        sb.append(']');
        return sb.toString();
    }//toString

    /**
     * Calculate matrix hash code. The original JavaDoc can be found in {@link Object#hashCode()}.
     */
    @Override
    public int hashCode() {
        // The standard 31-multiplier fold visits the elements row by row. Each double is first
        // turned into its long bits, so 0.0 and −0.0 hash differently and equal NaNs hash the
        // same, in line with equals.
        final int prime = 31;
        int result = 1;
        long temp;
        temp = Double.doubleToLongBits(_d00);
        // The shift binds tighter than the XOR, so the upper 32 bits are folded into the lower
        // ones before the cast keeps the low int.
        result = prime * result + (int) (temp ^ temp >>> 32);

        temp = Double.doubleToLongBits(_d01);
        result = prime * result + (int) (temp ^ temp >>> 32);

        temp = Double.doubleToLongBits(_d02);
        result = prime * result + (int) (temp ^ temp >>> 32);

        temp = Double.doubleToLongBits(_d10);
        result = prime * result + (int) (temp ^ temp >>> 32);

        temp = Double.doubleToLongBits(_d11);
        result = prime * result + (int) (temp ^ temp >>> 32);

        temp = Double.doubleToLongBits(_d12);
        result = prime * result + (int) (temp ^ temp >>> 32);

        temp = Double.doubleToLongBits(_d20);
        result = prime * result + (int) (temp ^ temp >>> 32);

        temp = Double.doubleToLongBits(_d21);
        result = prime * result + (int) (temp ^ temp >>> 32);

        temp = Double.doubleToLongBits(_d22);
        result = prime * result + (int) (temp ^ temp >>> 32);

        return result;
    }//hashCode

    /**
     * Calculate matrix equality. The original JavaDoc can be found in {@link Object#equals(Object)}.
     */
    @Override
    public boolean equals(Object obj) {
        // The identity check is a shortcut, and instanceof also returns false for null. Because
        // the class is final, no subclass can break symmetry.
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Matrix)) {
            return false;
        }

        final Matrix other = (Matrix) obj;
        // Comparing bit patterns instead of using == makes NaN equal to NaN and 0.0 unequal to
        // −0.0. Elements are checked row by row, and the first difference ends the check. For
        // comparison within a tolerance, MathUtils.elementEqual is the counterpart.
        if (Double.doubleToLongBits(_d00) != Double.doubleToLongBits(other._d00)) {
            return false;
        }

        if (Double.doubleToLongBits(_d01) != Double.doubleToLongBits(other._d01)) {
            return false;
        }

        if (Double.doubleToLongBits(_d02) != Double.doubleToLongBits(other._d02)) {
            return false;
        }

        if (Double.doubleToLongBits(_d10) != Double.doubleToLongBits(other._d10)) {
            return false;
        }

        if (Double.doubleToLongBits(_d11) != Double.doubleToLongBits(other._d11)) {
            return false;
        }

        if (Double.doubleToLongBits(_d12) != Double.doubleToLongBits(other._d12)) {
            return false;
        }

        if (Double.doubleToLongBits(_d20) != Double.doubleToLongBits(other._d20)) {
            return false;
        }

        if (Double.doubleToLongBits(_d21) != Double.doubleToLongBits(other._d21)) {
            return false;
        }

        if (Double.doubleToLongBits(_d22) != Double.doubleToLongBits(other._d22)) {
            return false;
        }

        // All nine bit patterns matched, the same condition under which hashCode gives equal
        // results.
        return true;
    }//equals

}//class
