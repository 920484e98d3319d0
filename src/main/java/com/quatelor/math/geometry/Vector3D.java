/*
 * Holds an immutable triple of doubles and derives new vectors from it. Every arithmetic method
 * and every withX/withY/withZ builds a fresh instance through the package-private constructor, so
 * the constants ZERO and the UNIT axes are never changed by any method. Scalar results such as
 * length, dotProduct and angleRad are computed straight from the three fields. normalize and
 * angleRad reuse multiply, length, crossProduct and dotProduct. Equality and hashing compare the
 * exact bit patterns of the components, and toString leaves number formatting to MathUtils.
 */
package com.quatelor.math.geometry;

import java.io.Serializable;
import java.text.NumberFormat;

/**
 * A three-dimensional vector.
 * This is an immutable class, vectors always stay the same.
 */
public final class Vector3D implements Serializable {
  
  /**
   * Fixed stream version for Serializable; changing it makes vectors serialized with the old value
   * fail to deserialize.
   */
  private static final long serialVersionUID = 3037351802018311862L;
  
  /** The vector with all values set to zero */
  public static final Vector3D ZERO = Vector3D.of(
      0.0,
      0.0,
      0.0);
  
  /**  The unit vector for the X axis */
  public static final Vector3D UNIT_X = Vector3D.of(
      1.0,
      0.0,
      0.0);
  
  /** The unit vector for the Y axis */
  public static final Vector3D UNIT_Y = Vector3D.of(
      0.0,
      1.0,
      0.0);
  
  /** The unit vector for the Z axis */
  public static final Vector3D UNIT_Z = Vector3D.of(
      0.0,
      0.0,
      1.0);

  /**
   * The components are final and set once in the constructor; no method writes them afterwards.
   */
  private final double _x;
  private final double _y;
  private final double _z;
  
  /**
   * Creates an {@linkplain Vector3D}.
   * 
   * @param x X coordinate
   * @param y Y coordinate
   * @param z Z coordinate
   * @return an {@linkplain Vector3D} with specified coordinates
   */
  public static Vector3D of(double x, double y, double z) {
    return new Vector3D(x, y, z);
  }
  
  /**
   * Package-private and unvalidated: any double, including NaN or infinity, is stored as given.
   * Outside this package, instances come from of or from the methods below.
   */
  Vector3D(double x, double y, double z) {
    _x = x;
    _y = y;
    _z = z;
  }
  
  /**
   * Gets the X part of this vector.
   * 
   * @return the X part of this vector
   */
  public double getX() {
    return _x;
  }
  
  /**
   * Gets the Y part of this vector.
   * 
   * @return the Y part of this vector
   */
  public double getY() {
    return _y;
  }
  
  /**
   * Gets the Z part of this vector.
   * 
   * @return the Z part of this vector
   */
  public double getZ() {
    return _z;
  }
  
  /**
   * Gets the part specified by index.
   * 
   * @param index The index has to be between 0 and 2. 0 is for X, 1 for Y and 2 for Z
   * @return the part identified by the paramter index
   * @throws IndexOutOfBoundsException When the index is not between 0 and 2
   */
  public double get(int index) {
    switch (index) {
    case 0:
      return _x;
    case 1:
      return _y;
    case 2:
      return _z;
    default:
      throw new IndexOutOfBoundsException("Index must be between 0 and 2, was: " +
          index);
    }
  }
  
  /**
   * Creates a new vector by replacing the X part.
   * 
   * @param value The new value of the vector
   * @return the new vector
   */
  public Vector3D withX(double value) {
    return new Vector3D(value, this._y, this._z);
  }
  
  /**
   * Creates a new vector by replacing the Y part.
   * 
   * @param value The new value of the vector
   * @return the new vector
   */
  public Vector3D withY(double value) {
    return new Vector3D(this._x, value, this._z);
  }
  
  /**
   * Creates a new vector by replacing the Z part.
   * 
   * @param value The new value of the vector
   * @return the new vector
   */
  public Vector3D withZ(double value) {
    return new Vector3D(this._x, this._y, value);
  }
  
  /**
   * The negative vector.
   * 
   * @return The negative vector
   */
  public Vector3D invert() {
    // Negates each component, so (1, -2, 0) becomes (-1, 2, -0.0); under equals that -0.0 is not
    // equal to 0.0.
    return new Vector3D(-_x, -_y, -_z);
  }
  
  /**
   * Gets the euclidean length of this vector
   *                
   * @return the euclidean length of this vector
   */
  public double length() {
    // Square root of the sum of squares, so (3, 4, 0) gives 5.0.
    return Math.sqrt((_x * _x) + (_y * _y) + (_z * _z));
  }
  
  /**
   * Normalizes this vector, i.e. creates an vector of length 1 which
   * points in the same direction as this vector.
   * @return a normalized vector.
   * @throws ArithmeticException if this vector has a length of zero
   */
  public Vector3D normalize() {
    // Scales by the reciprocal of the length, so (3, 4, 0) becomes (0.6, 0.8, 0). A zero-length
    // vector gives 1.0 / 0.0 = Infinity, which multiply rejects with the ArithmeticException
    // documented above.
    return this.multiply(1.0 / this.length());
  }
  
  /**
   * Computes the inner product of this and another vector.
   * @param other the other vector.
   * @return this * other.
   */
  public double dotProduct(Vector3D other) {
    return this._x * other._x + this._y * other._y + this._z * other._z;
  }
  
  /**
   * Computes the vector product of this and another vector.
   * @param other The other vector.
   * @return This x other.
   */
  public Vector3D crossProduct(Vector3D other) {
    // Right-handed determinant formula: UNIT_X cross UNIT_Y gives UNIT_Z, and swapping the
    // operands negates the result.
    return new Vector3D(
        this._y * other._z - this._z * other._y,
        this._z * other._x - this._x * other._z, 
        this._x * other._y - this._y * other._x);
  }
  
  /**
   * Gets the angle between this vector and another one, in floating-point radians.
   * The angle is between 0 and PI radians.
   * @param other The vector to calculate the angle to.
   * @return the angle between the two vectors.
   * @throws ArithmeticException if {@code other.length()}  or {@code length()} is {@code 0.0}
   */
  public double angleRad(Vector3D other) {
    // Both lengths are checked against zero with tolerance Double.MIN_NORMAL before the angle is
    // formed, so a zero vector raises ArithmeticException instead of returning a value.
    if (MathUtils.equal(this.length(), 0, Double.MIN_NORMAL)) {
      throw new ArithmeticException("length of this vector is 0, can't compute angle");
    }
    if (MathUtils.equal(other.length(), 0, Double.MIN_NORMAL)) {
      throw new ArithmeticException("length of other vector is 0, can't compute angle");
    }
    // atan2 of the cross-product length, which is never negative, and the dot product lands in [0,
    // PI]. For UNIT_X and UNIT_Y it is atan2(1, 0) = PI/2. This form keeps precision near 0 and
    // PI, where acos of a normalized dot product loses it.
    return Math.atan2(this.crossProduct(other).length(), this.dotProduct(other));
  }
  
  /**
   * Multiplies each component of this vector with a constant.
   * @param factor The constant.
   * @return A new vector.
   * @throws ArithmeticException {@code factor} is infinite or NaN
   */
  public Vector3D multiply(double factor) {
    // Only the factor is checked here; the components themselves are multiplied as they are.
    if (Double.isInfinite(factor)) {
      throw new ArithmeticException("factor is infinite");
    } else if (Double.isNaN(factor)) {
      throw new ArithmeticException("factor is NaN");
    }
    return new Vector3D(this._x * factor, this._y * factor, this._z * factor);
  }
  
  /**
   * Adds each corresponding component of this and another vector.
   * @param other The other vector.
   * @return A new vector.
   */
  public Vector3D add(Vector3D other) {
    return new Vector3D(this._x + other._x, this._y + other._y, this._z + other._z);
  }
  
  /**
   * Subtracts each corresponding component of this vector and another.
   * @param other The other vector. 
   * @return A new vector.
   */
  public Vector3D subtract(Vector3D other) {
    return new Vector3D(this._x - other._x, this._y - other._y, this._z - other._z);
  }
  
  /** {@inheritDoc}. */
  @Override
  public String toString() {
    return toString(MathUtils.getDefaultNumberFormat());
  }

  /**
   * Returns a String representation of this object with the specified number format.
   * @param fmt the number format.
   * @return a String representation of this object.
   */
  public String toString(NumberFormat fmt) {
    // 63 is only the initial capacity, and the builder grows if the formatted numbers are longer.
    // The output looks like [1; 2; 3], with the digits as the given NumberFormat renders them.
    StringBuilder sb = new StringBuilder(63);
    sb.append("[");
    sb.append(fmt.format(_x));
    sb.append("; ");
    sb.append(fmt.format(_y));
    sb.append("; ");
    sb.append(fmt.format(_z));
    sb.append("]");
    return sb.toString();
  }
  
  /**
   * Gets an array representation of the vector with the Vector's fields as double array elements. 
   * Having the same values and order as the vector itself.
   * @return array representation <code>{x, y, z}</code>
   */
  public double[] toArray() {
    return new double[]{this.getX(), this.getY(), this.getZ()};
  }
  
  /** {@inheritDoc} */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    long temp;
    // Each component's 64-bit pattern is folded to 32 bits by XOR of its two halves and mixed with
    // multiplier 31. This matches the bitwise comparison in equals, so equal vectors hash alike.
    temp = Double.doubleToLongBits(_x);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(_y);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(_z);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    return result;
  }

  /** {@inheritDoc} */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Vector3D)) {
      return false;
    }
    Vector3D other = (Vector3D) obj;
    // Comparing bit patterns instead of using == makes NaN equal to NaN and keeps 0.0 and -0.0
    // apart, just as hashCode does.
    if (Double.doubleToLongBits(_x) != Double.doubleToLongBits(other._x)) {
      return false;
    }
    if (Double.doubleToLongBits(_y) != Double.doubleToLongBits(other._y)) {
      return false;
    }
    if (Double.doubleToLongBits(_z) != Double.doubleToLongBits(other._z)) {
      return false;
    }
    return true;
  }
  
}
