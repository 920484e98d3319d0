/*
 * Holds three non-negative moments of inertia, one per axis, as an immutable value. Every way of
 * creating one, including the factories and the withJX/withJY/withJZ copies, goes through the
 * private constructor, which checks each value. So no instance with a clearly negative moment can
 * exist. toVector and the Vector3D factory use the same x, y, z order in both directions, and
 * equality compares exact bit patterns.
 */
package com.quatelor.math.physics;

import com.quatelor.math.geometry.MathUtils;
import com.quatelor.math.geometry.Vector3D;

import java.text.NumberFormat;

/**
 * Representation of mass inertias along each axis.
 * An inertia Jx corresponds to the mass inertia along the x-axis and so on.
 */
public final class Inertia {
  
  /** Constant for Inertia with zero in each axis */
  public static final Inertia ZERO = new Inertia(0.0, 0.0, 0.0);

  /**
   * These are assigned once, after the constructor has clamped or rejected negative input.
   */
  private final double _jX;
  private final double _jY;
  private final double _jZ;
  
  /** Threshold for negative inertia.
      Negative inertia above -EPSILON is treated as zero. */
  private static final double EPSILON = 1.0e-10;
  
  /**
   * Factory method for Inertia.
   * @param jX inertia in X
   * @param jY inertia in Y
   * @param jZ inertia in Z
   * @return the inertia
   */
  public static Inertia of(double jX, double jY, double jZ) {
    return new Inertia(jX, jY, jZ);
  }
  
  /**
   * Factory method for Inertia.
   * @param values inertia in X, Y, and Z
   * @return the inertia
   */
  public static Inertia of(Vector3D values) {
    // Rejects null before any component is read, so the caller gets IllegalArgumentException
    // rather than a failure inside the constructor.
    if (values == null) {
      throw new IllegalArgumentException("values is null");
    }
    return new Inertia(values.getX(), values.getY(), values.getZ());
  }

  private Inertia(double jX, double jY, double jZ) {
    // Values in (-1e-10, 0) count as rounding noise and are stored as 0.0: -5e-11 becomes 0.0,
    // while -1e-9 throws IllegalArgumentException. The axes are checked in X, Y, Z order, so the
    // first failing axis decides the message.
    if (jX < 0.0) {
      if (jX > -EPSILON) {
        jX = 0.0;
      } else {
        throw new IllegalArgumentException(
            "jX must be positive or zero");
      }
    }
    if (jY < 0.0) {
      if (jY > -EPSILON) {
        jY = 0.0;
      } else {
        throw new IllegalArgumentException(
            "jY must be positive or zero");
      }
    }
    if (jZ < 0.0) {
      if (jZ > -EPSILON) {
        jZ = 0.0;
      } else {
        throw new IllegalArgumentException(
            "jZ must be positive or zero");
      }
    }
    _jX = jX;
    _jY = jY;
    _jZ = jZ;
  }

  /**
   * @return the X inertia
   */
  public double getJX() {
    return _jX;
  }
  
  /**
   * @return the Y inertia
   */
  public double getJY() {
    return _jY;
  }
  
  /**
   * @return the Z inertia
   */
  public double getJZ() {
    return _jZ;
  }
  
  /**
   * Creates a new Inertia by replacing the X part.
   * @param value The new value of the inertia
   * @return the new inertia
   */
  public Inertia withJX(double value) {
    // Goes through the constructor, so the replacement value gets the same clamping and rejection
    // as a newly created inertia.
    return new Inertia(value, _jY, _jZ);
  }

  /**
   * Creates a new Inertia by replacing the Y part.
   * @param value The new value of the inertia
   * @return the new inertia
   */
  public Inertia withJY(double value) {
    return new Inertia(_jX, value, _jZ);
  }

  /**
   * Creates a new Inertia by replacing the Z part.
   * @param value The new value of the inertia
   * @return the new inertia
   */
  public Inertia withJZ(double value) {
    return new Inertia(_jX, _jY, value);
  }
  
  /**
   * Converts inertia to a vector with x, y and z components
   * corresponding to the x, y, and z inertias.
   * @return this inertia as a vector.
   */
  public Vector3D toVector() {
    // Feeding the result back to of(Vector3D) gives an equal Inertia.
    return Vector3D.of(_jX, _jY, _jZ);
  }
  
  /** {@inheritDoc}. */
  @Override
  public String toString() {
    // Uses the same bracketed, semicolon-separated layout as Vector3D, for example [1; 2; 3] in
    // the default number format.
    NumberFormat fmt = MathUtils.getDefaultNumberFormat();
    StringBuilder sb = new StringBuilder(63);
    sb.append("[");
    sb.append(fmt.format(_jX));
    sb.append("; ");
    sb.append(fmt.format(_jY));
    sb.append("; ");
    sb.append(fmt.format(_jZ));
    sb.append("]");
    return sb.toString();
  }

  /** {@inheritDoc} */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    long temp;
    // Each moment's bit pattern is folded by XOR of its halves and mixed with multiplier 31, to
    // stay consistent with the bitwise equals.
    temp = Double.doubleToLongBits(_jX);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(_jY);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(_jZ);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    return result;
  }

  /** {@inheritDoc} */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Inertia)) {
      return false;
    }
    Inertia other = (Inertia) obj;
    // Bit-pattern comparison makes NaN equal to NaN and treats 0.0 and -0.0 as different.
    if (Double.doubleToLongBits(_jX) != Double.doubleToLongBits(other._jX)) {
      return false;
    }
    if (Double.doubleToLongBits(_jY) != Double.doubleToLongBits(other._jY)) {
      return false;
    }
    if (Double.doubleToLongBits(_jZ) != Double.doubleToLongBits(other._jZ)) {
      return false;
    }
    return true;
  }

}
