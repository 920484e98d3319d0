/*
 * A mutable holder for the nine elements of a 3x3 matrix. It can be filled element by element, by
 * row and column index, or a column at a time, and then frozen into an immutable Matrix. It starts
 * either all zero or as a copy of an existing Matrix. toMatrix copies the current values out, so
 * the builder can go on being changed and reused after each call without affecting matrices
 * already built. Field names read row then column, as in Matrix. Nothing here synchronizes access,
 * so an instance is meant for a single thread.
 */
package com.quatelor.math.geometry;

/**
 * <p>
 * Mutable builder for {@link Matrix} values. The {@link Matrix} itself stays immutable, while the {@link MatrixBuilder} allows
 * changing single elements or columns before creating a new {@link Matrix}.
 * </p>
 */
public class MatrixBuilder {
    /**
     * Matrix element <code>(0, 0)</code>.
     */
    private double _d00;

    /**
     * Matrix element <code>(1, 0)</code>.
     */
    private double _d10;

    /**
     * Matrix element <code>(2, 0)</code>.
     */
    private double _d20;

    /**
     * Matrix element <code>(0, 1)</code>.
     */
    private double _d01;

    /**
     * Matrix element <code>(1, 1)</code>.
     */
    private double _d11;

    /**
     * Matrix element <code>(2, 1)</code>.
     */
    private double _d21;

    /**
     * Matrix element <code>(0, 2)</code>.
     */
    private double _d02;

    /**
     * Matrix element <code>(1, 2)</code>.
     */
    private double _d12;

    /**
     * Matrix element <code>(2, 2)</code>.
     */
    private double _d22;

    /**
     * <p>
     * Creates a new <code>MatrixBuilder</code> that represents the Zero-Matrix (all elements are zero).
     * </p>
     */
    public MatrixBuilder() {
        // The fields are not assigned, so Java's default of 0.0 leaves the builder equal to the
        // zero matrix until values are set.
        super();
    }

    /**
     * <p>
     * Creates a new <code>MatrixBuilder</code> with values taken from the <code>initial</code> matrix.
     * </p>
     *
     * @param initial
     *            Immutable {@link Matrix} with values for initialization.
     * @throws IllegalArgumentException
     *             If <code>initial</code> is <code>null</code>
     */
    public MatrixBuilder(Matrix initial) {
        // Null is rejected up front so the constructor fails with a clear message instead of a
        // NullPointerException on the first getter.
        if (initial == null) {
            throw new IllegalArgumentException("initial is null");
        }

        // All nine values are copied, so later changes to the builder never touch the source
        // Matrix, which is immutable in any case.
        _d00 = initial.getElement00();
        _d10 = initial.getElement10();
        _d20 = initial.getElement20();
        _d01 = initial.getElement01();
        _d11 = initial.getElement11();
        _d21 = initial.getElement21();
        _d02 = initial.getElement02();
        _d12 = initial.getElement12();
        _d22 = initial.getElement22();
    }

    /**
     * <p>
     * Set matrix element <code>(0, 0)</code>.
     * </p>
     *
     * @param value
     *            Matrix element <code>(0, 0)</code>.
     * @see #setElement01(double)
     * @see #setElement02(double)
     * @see #setElement10(double)
     * @see #setElement11(double)
     * @see #setElement12(double)
     * @see #setElement20(double)
     * @see #setElement21(double)
     * @see #setElement22(double)
     */
    public void setElement00(double value) {
        // The setters do no validation; NaN and infinite values are stored as given and carried
        // into toMatrix.
        _d00 = value;
    }

    /**
     * <p>
     * Set matrix element <code>(1, 0)</code>.
     * </p>
     *
     * @param value
     *            Matrix element <code>(1, 0)</code>.
     * @see #setElement00(double)
     * @see #setElement01(double)
     * @see #setElement02(double)
     * @see #setElement11(double)
     * @see #setElement12(double)
     * @see #setElement20(double)
     * @see #setElement21(double)
     * @see #setElement22(double)
     */
    public void setElement10(double value) {
        _d10 = value;
    }

    /**
     * <p>
     * Set matrix element <code>(2, 0)</code>.
     * </p>
     *
     * @param value
     *            Matrix element <code>(2, 0)</code>.
     * @see #setElement00(double)
     * @see #setElement01(double)
     * @see #setElement02(double)
     * @see #setElement10(double)
     * @see #setElement11(double)
     * @see #setElement12(double)
     * @see #setElement21(double)
     * @see #setElement22(double)
     */
    public void setElement20(double value) {
        _d20 = value;
    }

    /**
     * <p>
     * Set matrix element <code>(0, 1)</code>.
     * </p>
     *
     * @param value
     *            Matrix element <code>(0, 1)</code>.
     * @see #setElement00(double)
     * @see #setElement02(double)
     * @see #setElement10(double)
     * @see #setElement11(double)
     * @see #setElement12(double)
     * @see #setElement20(double)
     * @see #setElement21(double)
     * @see #setElement22(double)
     */
    public void setElement01(double value) {
        _d01 = value;
    }

    /**
     * <p>
     * Set matrix element <code>(1, 1)</code>.
     * </p>
     *
     * @param value
     *            Matrix element <code>(1, 1)</code>.
     * @see #setElement00(double)
     * @see #setElement01(double)
     * @see #setElement02(double)
     * @see #setElement10(double)
     * @see #setElement12(double)
     * @see #setElement20(double)
     * @see #setElement21(double)
     * @see #setElement22(double)
     */
    public void setElement11(double value) {
        _d11 = value;
    }

    /**
     * <p>
     * Set matrix element <code>(2, 1)</code>.
     * </p>
     *
     * @param value
     *            Matrix element <code>(2, 1)</code>.
     * @see #setElement00(double)
     * @see #setElement01(double)
     * @see #setElement02(double)
     * @see #setElement10(double)
     * @see #setElement11(double)
     * @see #setElement12(double)
     * @see #setElement20(double)
     * @see #setElement22(double)
     */
    public void setElement21(double value) {
        _d21 = value;
    }

    /**
     * <p>
     * Set matrix element <code>(0, 2)</code>.
     * </p>
     *
     * @param value
     *            Matrix element <code>(0, 2)</code>.
     * @see #setElement00(double)
     * @see #setElement01(double)
     * @see #setElement10(double)
     * @see #setElement11(double)
     * @see #setElement12(double)
     * @see #setElement20(double)
     * @see #setElement21(double)
     * @see #setElement22(double)
     */
    public void setElement02(double value) {
        _d02 = value;
    }

    /**
     * <p>
     * Set matrix element <code>(1, 2)</code>.
     * </p>
     *
     * @param value
     *            Matrix element <code>(1, 2)</code>.
     * @see #setElement00(double)
     * @see #setElement01(double)
     * @see #setElement02(double)
     * @see #setElement10(double)
     * @see #setElement11(double)
     * @see #setElement20(double)
     * @see #setElement21(double)
     * @see #setElement22(double)
     */
    public void setElement12(double value) {
        _d12 = value;
    }

    /**
     * <p>
     * Set matrix element <code>(2, 2)</code>.
     * </p>
     *
     * @param value
     *            Matrix element <code>(2, 2)</code>.
     * @see #setElement00(double)
     * @see #setElement01(double)
     * @see #setElement02(double)
     * @see #setElement10(double)
     * @see #setElement11(double)
     * @see #setElement12(double)
     * @see #setElement20(double)
     * @see #setElement21(double)
     */
    public void setElement22(double value) {
        _d22 = value;
    }

    /**
     * <p>
     * Set value of a single matrix element.
     * </p>
     *
     * @param row
     *            Row index to set the value. Allowed range: [0 -&gt; 2].
     * @param col
     *            Column index to set the value. Allowed range: [0 -&gt; 2].
     * @param value
     *            New value for the given position in matrix.
     * @throws IndexOutOfBoundsException
     *             if <code>row</code> or <code>col</code> is not within the given range.
     */
    public void set(int row, int col, double value) {
        // The column is checked before the row, so set(5, 9, v) reports the column index 9.
        // Matrix.get reports the row first for the same pair. The early check also means the
        // setRowN helpers only ever receive a column from 0 to 2.
        if (col < 0 || col > 2) {
            throw new IndexOutOfBoundsException("Column index must be between 0 and 2, was: " + col);
        }

        // The row dispatch hands the column to a helper for that row, which assigns the one
        // matching field.
        switch (row) {
            case 0:
                setRow0(col, value);
                break;
            case 1:
                setRow1(col, value);
                break;
            case 2:
                setRow2(col, value);
                break;
            default:
                // Only a bad row can reach this, because the column was already checked above.
                throw new IndexOutOfBoundsException("Row index must be between 0 and 2, was: " + row);
        }
    }//set

    /**
     * <p>
     * Set value of matrix elements with elements in row <code>0</code>.
     * </p>
     *
     * @param col
     *            Column index of the element to set.
     * @param value
     *            New value for the given element.
     */
    private void setRow0(int col, double value) {

        // The column was checked by set, so one of the three cases always matches.
        switch (col) {
            case 0:
                _d00 = value;
                break;
            case 1:
                _d01 = value;
                break;
            case 2:
                _d02 = value;
                break;
            default:
                // Not reachable through set, which rejects other columns first; a bad column here
                // would be ignored silently.
                break;
        }
    }//setRow0

    /**
     * <p>
     * Set value of matrix elements with elements in row <code>1</code>.
     * </p>
     *
     * @param col
     *            Column index of the element to set.
     * @param value
     *            New value for the given element.
     */
    private void setRow1(int col, double value) {

        // Assigns one element of row 1; the column is already in range when called from set.
        switch (col) {
            case 0:
                _d10 = value;
                break;
            case 1:
                _d11 = value;
                break;
            case 2:
                _d12 = value;
                break;
            default:
                break;
        }
    }//setRow1

    /**
     * <p>
     * Set value of matrix elements with elements in row <code>2</code>.
     * </p>
     *
     * @param col
     *            Column index of the element to set.
     * @param value
     *            New value for the given element.
     */
    private void setRow2(int col, double value) {

        // Assigns one element of row 2; the column is already in range when called from set.
        switch (col) {
            case 0:
                _d20 = value;
                break;
            case 1:
                _d21 = value;
                break;
            case 2:
                _d22 = value;
                break;
            default:
                break;
        }
    }//setRow2

    /**
     * <p>
     * Set column vector for giving <code>colIndex</code>
     * </p>
     *
     * @param colIndex
     *            Column index to set the vector. Allowed range: [0 -&gt; 2].
     * @param colValues
     *            Vector for setting in the given column.
     * @see Matrix#getColumnVector(int)
     */
    public void setColumn(int colIndex, Vector3D colValues) {
        // The null check comes before the index check, so setColumn(7, null) reports the null
        // vector, not the bad index.
        if (colValues == null) {
            throw new IllegalArgumentException("colValues is null");
        }

        // x, y, z of the vector become rows 0, 1, 2 of the chosen column, the reverse of
        // Matrix.getColumnVector. Example: setColumn(2, (4, 5, 6)) sets _d02 = 4, _d12 = 5 and
        // _d22 = 6.
        switch (colIndex) {
            case 0:
                _d00 = colValues.getX();
                _d10 = colValues.getY();
                _d20 = colValues.getZ();
                break;
            case 1:
                _d01 = colValues.getX();
                _d11 = colValues.getY();
                _d21 = colValues.getZ();
                break;
            case 2:
                _d02 = colValues.getX();
                _d12 = colValues.getY();
                _d22 = colValues.getZ();
                break;
            default:
                throw new IndexOutOfBoundsException("Column index must be between 0 and 2, was: " + colIndex);
        }
    }//setColumn

    /**
     * <p>
     * Converts this builder into an {@link Matrix} object. Creates a copy of these builder values.
     * </p>
     *
     * @return The {@link Matrix} object with values of this builder. Never <code>null</code>.
     */
    public Matrix toMatrix() {
        // The current values are passed in column-first order to match Matrix.ofColumnFirst. Each
        // call creates a new Matrix, so results taken earlier keep their values when the builder
        // changes later.
        return Matrix.ofColumnFirst(_d00, _d10, _d20, _d01, _d11, _d21, _d02, _d12, _d22);
    }//toMatrix

    /**
     * <p>
     * Converts the matrix builder into a string for <strong>DEBUG</strong> purpose.
     * </p>
     *
     * <p>
     * The elements are written row by row. The format is <code>[[_d00 _d01 _d02]; [_d10 _d11 _d12]; [_d20 _d21 _d22]]</code>
     * where each <code>dXX</code> placeholder is replaced by the corresponding matrix element.
     * </p>
     *
     * @return String representation of the matrix values. Never <code>null</code>.
     */
    @Override
    public String toString() {
        // A temporary Matrix is built so the text matches Matrix.toString exactly, with the same
        // row-by-row layout and default number format.
        return toMatrix().toString();
    }//toString

}//class
