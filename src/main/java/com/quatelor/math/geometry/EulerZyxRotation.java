package com.quatelor.math.geometry;

import java.text.NumberFormat;

/**
 * Represents a rotation in three-dimensional space by applying, in this order,
 * a first rotation around the z-axis, a second rotation around the y-axis,
 * and a third rotation around the x-axis.
 */
public final class EulerZyxRotation extends AbstractRotation
{
    /** Represents a rotation that does not perform any rotation. */
    public static final EulerZyxRotation NONE = ofRad(0.0, 0.0, 0.0);

    private final double _alpha;

    private final double _beta;

    private final double _gamma;

    /**
     * Creates a rotation from three angles given in radians. The single
     * rotations are applied in this order: first alpha, then beta, then gamma.
     *
     * @param alpha the rotation angle around the Z axis, in radians.
     *
     * @param beta the rotation angle around the Y axis, in radians.
     *
     * @param gamma the rotation angle around the X axis, in radians.
     *
     * @return an instance representing the specified rotation
     */
    public static EulerZyxRotation ofRad(double alpha, double beta, double gamma)
    {
        return new EulerZyxRotation(alpha, beta, gamma);
    }

    /**
     * Creates a rotation from three angles given in degree. The single
     * rotations are applied in this order: first alpha, then beta, then gamma.
     *
     * @param alpha the rotation angle around the Z axis, in degrees.
     *
     * @param beta the rotation angle around the Y axis, in degrees.
     *
     * @param gamma the rotation angle around the X axis, in degrees.
     *
     * @return an instance representing the specified rotation
     */
    public static EulerZyxRotation ofDeg(double alpha, double beta, double gamma)
    {
        return ofRad(Math.toRadians(alpha), Math.toRadians(beta), Math.toRadians(gamma));
    }

    /**
     * Creates an EulerZyxRotation based on another IRotation.
     * <p>When computed from the rotation matrix, the alpha and gamma angles lie in the range [-pi, pi]
     * and the beta angle lies in the range [-pi/2, pi/2].
     *
     * @param orig the rotation from which to build the EulerZyxRotation
     * @return an EulerZyxRotation based on the specified rotation
     * @throws IllegalArgumentException if the argument is <code>null</code>
     */
    public static EulerZyxRotation of(IRotation orig)
    {
        if (orig == null)
        {
            throw new IllegalArgumentException("orig is null");
        }
        if (orig instanceof EulerZyxRotation)
        {
            return (EulerZyxRotation) orig;
        }
        if (orig instanceof Rotation)
        {
            Rotation rot = (Rotation) orig;
            return ofRad(rot.getAlphaRad(), rot.getBetaRad(), rot.getGammaRad());
        }

        double alpha;
        double beta;
        double gamma;

        final Matrix matrix = orig.getMatrix();
        final double d00 = matrix.get(0, 0);
        final double d10 = matrix.get(1, 0);
        final double d20 = matrix.get(2, 0);
        final double d01 = matrix.get(0, 1);
        final double d11 = matrix.get(1, 1);
        final double d21 = matrix.get(2, 1);
        final double d22 = matrix.get(2, 2);

        beta = Math.atan2(-d20, Math.sqrt(d00 * d00 + d10 * d10));
        if (Double.compare(beta, -0.0d) == 0)
        {
            beta = 0.0d;
        }
        if (MathUtils.equal(beta, 0.5d * Math.PI, 1e-7) || MathUtils.equal(beta, -0.5d * Math.PI, 1e-7))
        {
            alpha = 0.0d;
        }
        else
        {
            alpha = Math.atan2(d10, d00);
        }
        if (MathUtils.equal(beta, 0.5d * Math.PI, 1e-7))
        {
            gamma = Math.atan2(d01, d11);
        }
        else if (MathUtils.equal(beta, -0.5d * Math.PI, 1e-7))
        {
            gamma = -Math.atan2(d01, d11);
        }
        else
        {
            gamma = Math.atan2(d21, d22);
        }
        return new EulerZyxRotation(alpha, beta, gamma);
    }

    private EulerZyxRotation(double alpha, double beta, double gamma)
    {
        _alpha = alpha;
        _beta = beta;
        _gamma = gamma;
    }

    /**
     * Gets the alpha constructor parameter of the EulerZyxRotation in radians.
     * @return alpha constructor parameter in radians
     */
    public double getAlphaRad()
    {
        return _alpha;
    }

    /**
     * Gets the beta constructor parameter of the EulerZyxRotation in radians.
     * @return beta constructor parameter in radians
     */
    public double getBetaRad()
    {
        return _beta;
    }

    /**
     * Gets the gamma constructor parameter of the EulerZyxRotation in radians.
     * @return gamma constructor parameter in radians
     */
    public double getGammaRad()
    {
        return _gamma;
    }

    @Override
    public Matrix getMatrix()
    {
        double sinA = Math.sin(_alpha);
        double cosA = Math.cos(_alpha);
        double sinB = Math.sin(_beta);
        double cosB = Math.cos(_beta);
        double sinC = Math.sin(_gamma);
        double cosC = Math.cos(_gamma);

        // Calculate the single elements
        double d00 = cosA * cosB;
        double d10 = sinA * cosB;
        double d20 = -sinB;
        double d01 = cosA * sinB * sinC - sinA * cosC;
        double d11 = sinA * sinB * sinC + cosA * cosC;
        double d21 = cosB * sinC;
        double d02 = cosA * sinB * cosC + sinA * sinC;
        double d12 = sinA * sinB * cosC - cosA * sinC;
        double d22 = cosB * cosC;

        return Matrix.ofColumnFirst(d00, d10, d20, d01, d11, d21, d02, d12, d22);
    }

    /**
     * Returns a new EulerZyxRotation consisting of this rotation's beta and gamma values, along with a new alpha value.
     * @param value the new rotation angle value around the Z axis, in radians
     * @return an EulerZyxRotation consisting of this EulerZyxRotation's beta and gamma values and a new alpha value
     */
    public EulerZyxRotation withAlphaRad(double value)
    {
        return new EulerZyxRotation(value, _beta, _gamma);
    }

    /**
     * Returns a new EulerZyxRotation consisting of this rotation's alpha and gamma values, along with a new beta value.
     * @param value the new rotation angle value around the Y axis, in radians
     * @return an EulerZyxRotation consisting of this EulerZyxRotation's alpha and gamma values and a new beta value
     */
    public EulerZyxRotation withBetaRad(double value)
    {
        return new EulerZyxRotation(_alpha, value, _gamma);
    }

    /**
     * Returns a new EulerZyxRotation consisting of this rotation's alpha and beta values, along with a new gamma value.
     * @param value the new rotation angle value around the X axis, in radians
     * @return an EulerZyxRotation consisting of this EulerZyxRotation's alpha and beta values and a new gamma value
     */
    public EulerZyxRotation withGammaRad(double value)
    {
        return new EulerZyxRotation(_alpha, _beta, value);
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        long temp;
        temp = Double.doubleToLongBits(_alpha);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(_beta);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(_gamma);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof EulerZyxRotation))
        {
            return false;
        }
        EulerZyxRotation other = (EulerZyxRotation) obj;
        if (Double.doubleToLongBits(_alpha) != Double.doubleToLongBits(other._alpha))
        {
            return false;
        }
        if (Double.doubleToLongBits(_beta) != Double.doubleToLongBits(other._beta))
        {
            return false;
        }
        if (Double.doubleToLongBits(_gamma) != Double.doubleToLongBits(other._gamma))
        {
            return false;
        }
        return true;
    }

    /**
     * Returns a pretty String containing only the represented rotation formatted to a default NumberFormat.
     * The angles are shown in radians.
     */
    @Override
    public String toString()
    {
        return toString(MathUtils.getDefaultNumberFormat());
    }

    /**
     * Returns a String containing only the represented rotation, formatted by a user-specified NumberFormat.
     * The ZYX euler angles (alpha, beta, gamma) are shown in radians.
     * @return a String of the represented rotation
     */
    public String toString(NumberFormat fmt)
    {
        // the ZYX Euler-angles
        StringBuilder sb = new StringBuilder(67);
        sb.append("[A=");
        sb.append(fmt.format(_alpha));
        sb.append(" B=");
        sb.append(fmt.format(_beta));
        sb.append(" C=");
        sb.append(fmt.format(_gamma));
        sb.append("]");
        return sb.toString();
    }
}
