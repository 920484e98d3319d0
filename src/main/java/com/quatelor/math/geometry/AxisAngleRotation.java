package com.quatelor.math.geometry;

import java.text.NumberFormat;

/**
 * Represents a rotation in three-dimensional space by a right-hand rotation of
 * an angle (in radians) around an axis.
 * The rotation axis will always be a normalized vector.
 */
public final class AxisAngleRotation extends AbstractRotation
{

    private final Vector3D _axis;

    private final double _angle;

    /**
     * Creates a rotation.
     * <p>A rotation is represented by a right- hand axis vector and an angle around that
     * axis.
     *
     * @param axis the rotation axis
     * @param angle the rotation angle, in radians
     * @return an instance representing the specified rotation
     * @throws IllegalArgumentException if any argument is <code>null</code>
     */
    public static AxisAngleRotation of(Vector3D axis, double angle)
    {
        if (axis == null)
        {
            throw new IllegalArgumentException("axis is null");
        }

        return new AxisAngleRotation(axis, angle);
    }

    /**
     * Creates an axis-angle rotation based on another IRotation.
     * @param orig the rotation from which to build the axis-angle rotation
     * @return an axis-angle rotation based on the specified rotation
     * @throws IllegalArgumentException if the argument is <code>null</code>
     */
    public static AxisAngleRotation of(IRotation orig)
    {
        if (orig == null)
        {
            throw new IllegalArgumentException("orig is null");
        }

        if (orig instanceof AxisAngleRotation)
        {
            return (AxisAngleRotation) orig;
        }
        Matrix mat = orig.getMatrix();
        double t = Math.acos(Math.max(-1.0, Math.min(1.0, (mat.trace() - 1.0) / 2.0)));

        if (Double.isNaN(t) || t < 1e-5)
        {
            // rotation equal to identity (NaN only from a matrix holding NaN elements)
            // the axis is set to the unit axis along x (all other axis are also fine)
            // the angle Theta is set to 0.0
            return new AxisAngleRotation(Vector3D.UNIT_X, 0.0);
        }
        else if (t > Math.PI - 1e-5)
        {
            // near a half turn sin(t) loses the axis: take it from the symmetric part
            // (R + R^T) / 2 - cos(t) I = (1 - cos(t)) w w^T, in the column of its largest diagonal element
            Matrix s = mat.add(mat.transpose()).multiply(0.5).subtract(Matrix.IDENTITY.multiply(Math.cos(t)));
            int k = 0;
            for (int i = 1; i < 3; i++)
            {
                if (s.get(i, i) > s.get(k, k))
                {
                    k = i;
                }
            }
            Vector3D w = s.getColumnVector(k);
            // the sign agrees with the antisymmetric part 2 sin(t) w where that is not zero
            Vector3D a = Vector3D.of(mat.getElement21() - mat.getElement12(),
                    mat.getElement02() - mat.getElement20(), mat.getElement10() - mat.getElement01());
            return new AxisAngleRotation(a.dotProduct(w) < 0 ? w.invert() : w, t);
        }
        else
        {
            // convert orientation matrix in a rotation vector w and an angle theta
            double w0 = (mat.getElement21() - mat.getElement12()) / (2 * Math.sin(t));
            double w1 = (mat.getElement02() - mat.getElement20()) / (2 * Math.sin(t));
            double w2 = (mat.getElement10() - mat.getElement01()) / (2 * Math.sin(t));
            Vector3D w = Vector3D.of(w0, w1, w2);
            return new AxisAngleRotation(w, t);
        }
    }

    private AxisAngleRotation(Vector3D axis, double angle)
    {
        _axis = axis.normalize();
        _angle = angle;
    }

    /**
     * Gets the rotation axis.
     * The axis is a unit length vector.
     * @return the normalized, right-hand rotation axis
     */
    public Vector3D getAxis()
    {
        return _axis;
    }

    /**
     * Gets the rotation angle.
     * @return the rotation angle, in radians
     */
    public double getAngle()
    {
        return _angle;
    }

    @Override
    public Matrix getMatrix()
    {
        return exp(_axis, _angle);
    }

    /**
     * Returns a new AxisAngleRotation consisting of a new rotation axis along with this angle value.
     * The axis is a unit length vector.
     * @param axis the rotation axis
     * @return AxisAngleRotation a new AxisAngleRotation containing the specified axis and this angle
     */
    public AxisAngleRotation withAxis(Vector3D axis)
    {
        return new AxisAngleRotation(axis, _angle);
    }

    /**
     * Returns a new AxisAngleRotation consisting of a new angle value along with this rotation axis.
     * The axis is a unit length vector.
     * @param angle the rotation angle, in radians
     * @return AxisAngleRotation a new AxisAngleRotation containing this axis and the specified angle
     */
    public AxisAngleRotation withAngle(double angle)
    {
        return new AxisAngleRotation(_axis, angle);
    }

    private static Matrix exp(Vector3D w, double t)
    {
        // exponential map of the skew-symmetric axis matrix (Rodrigues' formula)
        Matrix wHat = hat(w);
        return Matrix.IDENTITY.add(wHat.multiply(Math.sin(t))).add(wHat.multiply(wHat).multiply(1.0 - Math.cos(t)));
    }

    private static Matrix hat(Vector3D w)
    {
        MatrixBuilder m = new MatrixBuilder();
        m.setElement21(w.getX());
        m.setElement12(-w.getX());
        m.setElement02(w.getY());
        m.setElement20(-w.getY());
        m.setElement10(w.getZ());
        m.setElement01(-w.getZ());
        return m.toMatrix();
    }

    /**
     * Returns a pretty String containing only the axis and angle values of this AxisAngleRotation.
     * @return a String of the represented rotation
     */
    @Override
    public String toString()
    {
        return toString(MathUtils.getDefaultNumberFormat());
    }

    /**
     * Returns a String containing only the axis and angle values of this AxisAngleRotation,
     * formatted by a user-specified NumberFormat. The angle value is shown in radians.
     * @param fmt the NumberFormat to use when formatting numbers.
     * @return a String of the represented rotation
     */
    public String toString(NumberFormat fmt)
    {
        StringBuilder sb = new StringBuilder(86);
        sb.append("(");
        sb.append(_axis.toString(fmt));
        sb.append(", ");
        sb.append(fmt.format(_angle));
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        long temp;
        temp = Double.doubleToLongBits(_angle);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        result = prime * result + _axis.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof AxisAngleRotation))
        {
            return false;
        }
        AxisAngleRotation other = (AxisAngleRotation) obj;
        if (Double.doubleToLongBits(_angle) != Double.doubleToLongBits(other._angle))
        {
            return false;
        }
        if (!_axis.equals(other._axis))
        {
            return false;
        }
        return true;
    }

}
