/*
 * Static helpers for the geometry types: comparison of doubles, vectors, points, 3x3 matrices,
 * rotations and transformations within a tolerance, one shared way of formatting numbers for
 * printing, cheap defensive copies of rotations and transformations, and unit vectors for axes,
 * directions and plane normals. Every comparison ends in equal(double, double, double). Points are
 * compared as vectors, rotations as matrices, and transformations through their translation and
 * then their rotation. Each object comparison first treats the same reference, including two
 * nulls, as equal and a single null as unequal. The class holds no state and cannot be
 * instantiated.
 */
package com.quatelor.math.geometry;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Math Utility Class
 */
public final class MathUtils {

    /**
     * Default minimal number of FP digits: {@value}
     */
    private static final int DEFAULT_MIN_FP_DIGITS = 1;

    /**
     * Default maximal number of FP digits: {@value}
     */
    private static final int DEFAULT_MAX_FP_DIGITS = 5;

    /**
     * <p>
     * Checks if two doubles are equal considered an epsilon.
     * </p>
     * <p>
     * <big> <i><strong>Note:</strong></i>The comparison is done position
     * independently: that means the order of both doubles doesn't have any
     * influence on the comparison result.</big>
     * </p>
     *
     * @param value1
     *            double to be checked.
     * @param value2
     *            double to be checked.
     * @return
     *         <code>true</code> if the difference between <code>value1</code>
     *         and <code>value2</code> is smaller as epsilon <br>
     *         <code>false</code> otherwise
     */
    public static boolean equal(double value1, double value2, double epsilon) {
        // The test is strict, so a difference exactly equal to epsilon counts as unequal. With an
        // epsilon of zero or less, even identical values give false. A NaN on either side also
        // gives false, because every comparison with NaN is false. Example: 1.0 and 1.05 with
        // epsilon 0.1 give |−0.05| = 0.05 < 0.1, so the result is true.
        if (Math.abs(value1 - value2) < epsilon) {
            return true;
        }
        return false;
    }

    /**
     * <p>
     * Checks if two vectors are element wise equal considered an epsilon.
     * </p>
     * <p>
     * <big> <i><strong>Note:</strong></i>The comparison is done position
     * independently: that means the order of both vectors doesn't have any
     * influence on the comparison result.</big>
     * </p>
     *
     * @param first
     *            double vector to be checked.
     * @param second
     *            double vector to be checked.
     * @return <code>true</code> if the difference of each component of both
     *         vectors are smaller as epsilon <br>
     *         <code>false</code> otherwise
     * @see #equal(double, double,double)
     */
    public static boolean elementEqual(Vector3D first, Vector3D second, double epsilon) {
        // A reference check comes first, so the same instance (or null against null) is equal even
        // when epsilon is zero and the per-component test would fail.
        if (first == second) {
            return true;
        } else if (first != null && second != null) {
            // Components are checked in x, y, z order, and the first one outside the tolerance
            // ends the check. Example: (1, 2, 3) against (1, 2.5, 3) with epsilon 0.1 fails at y
            // and never reads z.
            if (!equal(first.getX(), second.getX(), epsilon)) {
                return false;
            }
            if (!equal(first.getY(), second.getY(), epsilon)) {
                return false;
            }
            if (!equal(first.getZ(), second.getZ(), epsilon)) {
                return false;
            }
            return true;
        } else {
            // Exactly one argument is null here, and that is reported as unequal rather than
            // thrown.
            return false;
        }
    }

    /**
     * <p>
     * Checks if two matrixes are element wise equal considered an epsilon.
     * </p>
     * <p>
     * <big> <i><strong>Note:</strong></i>The comparison is done position
     * independently: that means the order of both matrixes doesn't have any
     * influence on the comparison result.</big>
     * </p>
     *
     * @param first
     *            double matrix to be checked.
     * @param second
     *            double matrix to be checked.
     * @return <code>true</code> if the difference of each component of both
     *         matrixes are smaller as epsilon <br>
     *         <code>false</code> otherwise
     * @see #equal(double, double,double)
     */
    public static boolean elementEqual(Matrix first, Matrix second, double epsilon) {
        if (first == second) {
            return true;
        } else if (first != null && second != null) {
            // All nine elements are read through get(row, col), row by row. Each element gets the
            // same absolute tolerance; there is no scaling by the size of the matrix.
            for (int row = 0; row < 3; row++) {
                for (int col = 0; col < 3; col++) {
                    if (!equal(first.get(row, col), second.get(row, col), epsilon)) {
                        return false;
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }//elementEqual

    /**
     * <p>
     * Checks if two {@link Point3D} are element wise equal considered an epsilon.
     * </p>
     * <p>
     * <big> <i><strong>Note:</strong></i>The comparison is done position
     * independently: that means the order of both points doesn't have any
     * influence on the comparison result.</big>
     * </p>
     *
     * @param first
     *            {@link Point3D} to be checked.
     * @param second
     *            point to be checked.
     * @return <code>true</code> if the difference of each component of both
     *         points are smaller as epsilon <br>
     *         <code>false</code> otherwise
     * @see #equal(double, double,double)
     */
    public static boolean elementEqual(Point3D first, Point3D second, double epsilon) {
        if (first == second) {
            return true;
        } else if (first != null && second != null) {
            // Points reuse the vector comparison by converting both points through toVector, so
            // their rule for each component is the same as for vectors.
            return elementEqual(first.toVector(), second.toVector(), epsilon);
        } else {
            return false;
        }
    }//elementEqual

    /**
     * Checks if two rotations are element wise equal considered an epsilon.
     *
     * @param first
     *            {@link IRotation} to be checked.
     * @param second
     *            {@link IRotation} to be checked.
     * @return <code>true</code> if the rotation matrices of both
     *         rotations are element-wise equal. <br>
     *         <code>false</code> otherwise
     * @see #equal(double, double,double)
     */
    public static boolean elementEqual(IRotation first, IRotation second, double epsilon) {
        if (first == second) {
            return true;
        } else if (first != null && second != null) {
            // Both rotations are brought into matrix form through MatrixRotation.of before
            // comparing. Rotations held in different representations are therefore compared on
            // their nine matrix elements, not on their own parameters.
            Matrix mat1 = MatrixRotation.of(first).getMatrix();
            Matrix mat2 = MatrixRotation.of(second).getMatrix();
            return elementEqual(mat1, mat2, epsilon);
        } else {
            return false;
        }
    }//elementEqual

    /**
     * Checks if two transformations are element wise equal considered an epsilon.
     *
     * @param first
     *            {@link ITransformation} to be checked.
     * @param second
     *            {@link ITransformation} to be checked.
     * @return <code>true</code> if the translation and rotation of both
     *         transformations are element-wise equal. <br>
     *         <code>false</code> otherwise
     * @see #equal(double, double,double)
     */
    public static boolean elementEqual(ITransformation first, ITransformation second, double epsilon) {
        if (first == second) {
            return true;
        } else if (first != null && second != null) {
            // The translation is compared first, and a mismatch there skips building the rotation
            // matrices. The rotation is compared only when the translations agree.
            if (!elementEqual(first.getTranslation(), second.getTranslation(), epsilon)) {
                return false;
            }
            if (!elementEqual(first.getRotation(), second.getRotation(), epsilon)) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }//elementEqual

    /**
     * <p>
     * Returns the default {@link NumberFormat} for converting floating point values into Human
     * readable / printable string.
     * </p>
     *
     * @return {@link NumberFormat} for converting floating point values into a string.
     */
    public static NumberFormat getDefaultNumberFormat() {
        // A new instance is built on every call. Callers may change the format they get back
        // without affecting other callers, and no NumberFormat instance is shared between threads.
        // Locale.ROOT keeps the decimal separator a '.' whatever the default locale is.
        final NumberFormat result = NumberFormat.getNumberInstance(Locale.ROOT);
        // With grouping off, 1234.5 prints as "1234.5" and not as "1,234.5". The fraction limits
        // force at least one and at most five decimals, so 2.0 prints as "2.0" and 1.0/3 prints as
        // "0.33333".
        result.setGroupingUsed(false);
        result.setMinimumFractionDigits(DEFAULT_MIN_FP_DIGITS);
        result.setMaximumFractionDigits(DEFAULT_MAX_FP_DIGITS);
        return result;
    }//getDefaultNumberFormat

    /**
     * <p>
     * Returns a copy of the given rotation.
     * </p>
     * <p>
     * Optimized for rotations intended to be immutable (such as {@link Rotation}, {@link MatrixRotation}, {@link EulerZyxRotation}
     * and {@link AxisAngleRotation}). If the given rotation belongs to one of the latter types, the method simply returns the
     * original and does <strong>NOT</strong> create a copy.
     * </p>
     * <p>
     * Practically this means the returned rotation <strong>MUST</strong> be immutable.
     * </p>
     *
     * @param orig
     *            Rotation to create a copy from.
     * @return Copy of the given rotation. May be the original rotation itself.
     * @throws IllegalArgumentException
     *             if <code>orig</code> is <code>null</code>.
     */
    public static IRotation defensiveCopy(IRotation orig) {
        // The null check comes first so that a missing argument fails with a clear message instead
        // of a NullPointerException from getClass.
        if (orig == null) {
            throw new IllegalArgumentException("orig is null");
        }

        // The check compares the exact runtime class, not instanceof. Only instances of these four
        // classes themselves are returned unchanged; any other implementation, subclasses
        // included, is rebuilt through MatrixRotation.of.
        final Class<?> type = orig.getClass();
        if (type == Rotation.class || type == MatrixRotation.class || type == EulerZyxRotation.class || type == AxisAngleRotation.class) {
            return orig;
        } else {
            return MatrixRotation.of(orig);
        }
    }//defensiveCopy

    /**
     * <p>
     * Returns a copy of the given transformation.
     * </p>
     * <p>
     * Optimized for transformations intended to be immutable (such as {@link Transformation}, {@link MatrixTransformation},
     * {@link XyzAbcTransformation} and {@link DefaultTransformation}). If the given transformation belongs to one of the latter
     * types, the method simply returns the original and does <strong>NOT</strong> create a copy.
     * </p>
     * <p>
     * Practically this means the returned transformation <strong>MUST</strong> be immutable.
     *
     * @param orig
     *            Transformation to create a copy from.
     * @return Copy of the given transformation. May be the original transformation itself.
     * @throws IllegalArgumentException
     *             if <code>orig</code> is <code>null</code>.
     */
    public static ITransformation defensiveCopy(ITransformation orig) {
        if (orig == null) {
            throw new IllegalArgumentException("orig is null");
        }

        final Class<?> type = orig.getClass();
        // The same exact-class rule as for rotations applies. Other implementations are rebuilt as
        // a DefaultTransformation from their translation and a defensive copy of their rotation.
        // The rotation goes through the rotation overload, so the rotation part obeys the same
        // pass-through rule.
        if (type == Transformation.class || type == MatrixTransformation.class || type == XyzAbcTransformation.class || type == DefaultTransformation.class) {
            return orig;
        } else {
            return DefaultTransformation.of(orig.getTranslation(), defensiveCopy(orig.getRotation()));
        }
    }//defensiveCopy

    /**
     * <p>
     * Get unit vector for the given {@link CoordinateAxis}.
     * </p>
     *
     * @param axis
     *            Reference axis (not <code>null</code>).
     * @return Unit vector of the given axis.
     *
     * @throws IllegalArgumentException
     *             if <code>axis</code> is <code>null</code>.
     */
    public static Vector3D getAxisVector(CoordinateAxis axis) {
        // The explicit null check is needed because a switch on a null enum reference throws
        // NullPointerException, not the documented IllegalArgumentException.
        if (axis == null) {
            throw new IllegalArgumentException("axis is null");
        }

        switch (axis) {
            case X:
                return Vector3D.UNIT_X;
            case Y:
                return Vector3D.UNIT_Y;
            case Z:
                return Vector3D.UNIT_Z;
            default:
                // This branch is reached only if CoordinateAxis gains a constant that the switch
                // does not handle. It fails loudly instead of returning a wrong vector.
                throw new AssertionError(axis);
        }
    }//getAxisVector

    /**
     * <p>
     * Get unit vector for the given {@link CoordinateDirection}.
     * </p>
     *
     * @param direction
     *            Coordinate direction (not <code>null</code>).
     * @return Unit vector of the given direction.
     * @throws IllegalArgumentException
     *             if <code>direction</code> is <code>null</code>.
     */
    public static Vector3D getDirectionVector(CoordinateDirection direction) {
        if (direction == null) {
            throw new IllegalArgumentException("dir is null");
        }

        switch (direction) {
            case POS_X:
                return Vector3D.UNIT_X;
            case NEG_X:
                // The negative directions are derived by inverting the shared unit constants, so
                // each NEG_ case yields the opposite of the matching POS_ vector, for example
                // NEG_Y gives the inverse of UNIT_Y.
                return Vector3D.UNIT_X.invert();
            case POS_Y:
                return Vector3D.UNIT_Y;
            case NEG_Y:
                return Vector3D.UNIT_Y.invert();
            case POS_Z:
                return Vector3D.UNIT_Z;
            case NEG_Z:
                return Vector3D.UNIT_Z.invert();
            default:
                // This branch is reached only for a CoordinateDirection constant that the switch
                // does not list.
                throw new AssertionError(direction);
        }
    }//getDirectionVector

    /**
     * Get normal vector for the given {@link CoordinatePlane}.
     *
     * @param plane
     *            Reference plane (not <code>null</code>).
     * @return Normal vector of the given plane.
     * @throws IllegalArgumentException
     *             if <code>plane</code> is <code>null</code>.
     */
    public static Vector3D getNormalVector(CoordinatePlane plane) {
        if (plane == null) {
            throw new IllegalArgumentException("plane is null");
        }

        // Each plane maps to the unit vector of the one axis it does not contain: XY gives Z, YZ
        // gives X and ZX gives Y.
        switch (plane) {
            case XY:
                return Vector3D.UNIT_Z;
            case YZ:
                return Vector3D.UNIT_X;
            case ZX:
                return Vector3D.UNIT_Y;
            default:
                throw new AssertionError(plane);
        }
    }//getNormalVector

    /**
     * The private constructor blocks instantiation, so the class is used only through its static
     * methods.
     */
    private MathUtils() {
        // NOP
    }
}
