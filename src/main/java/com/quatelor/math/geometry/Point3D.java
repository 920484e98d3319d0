package com.quatelor.math.geometry;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.NumberFormat;

/**
 * A point in 3D space.
 */
public final class Point3D implements Serializable {

    /**
     * The origin, {@code (0,0,0)}.
     */
    public static final Point3D ORIGIN = of(0.0, 0.0, 0.0);

    private final transient Vector3D _vector;

    /***************************************** construction *****************************************/

    /**
     * Creates a 3D point.
     *
     * @param x The x-axis value.
     * @param y The y-axis value.
     * @param z The z-axis value.
     *
     * @return The 3D point.
     */
    public static Point3D of(final double x, final double y, final double z) {
        return new Point3D(x, y, z);
    }

    /**
     * Creates a 3D point.
     *
     * @param vector The vector to use.
     *
     * @return The 3D point.
     *
     * @throws IllegalArgumentException If {@code vector} is {@code null}.
     */
    public static Point3D of(final Vector3D vector) {

        if (vector == null) {
            throw new IllegalArgumentException("vector is null");
        }

        return new Point3D(vector);
    }

    /**
     * Creates a 3D point.
     *
     * @param x The x-axis value.
     * @param y The y-axis value.
     * @param z The z-axis value.
     */
    Point3D(final double x, final double y, final double z) {
        _vector = Vector3D.of(x, y, z);
    }

    /**
     * Creates a 3D point.<br>
     * The vector has to be valid.
     *
     * @param vector The vector to use.
     */
    Point3D(final Vector3D vector) {
        _vector = vector;
    }

    /******************************************* methods *******************************************/

    /**
     * Converts this point into its vector between the origin and this point.
     *
     * @return The vector.
     */
    public Vector3D toVector() {
        return _vector;
    }

    /**
     * Gets the value at the given index.
     *
     * @param index The index of the value.
     *
     * @return The value.
     */
    public double get(final int index) {
        return _vector.get(index);
    }

    /**
     * Gets the x-axis value.
     *
     * @return The value.
     */
    public double getX() {
        return _vector.getX();
    }

    /**
     * Gets the y-axis value.
     *
     * @return The value.
     */
    public double getY() {
        return _vector.getY();
    }

    /**
     * Gets the z-axis value.
     *
     * @return The value.
     */
    public double getZ() {
        return _vector.getZ();
    }

    /**
     * Gets a point with the same y-axis and z-axis values.
     *
     * @param value The x value.
     *
     * @return The point.
     */
    public Point3D withX(final double value) {
        return new Point3D(_vector.withX(value));
    }

    /**
     * Gets a point with the same x-axis and z-axis values.
     *
     * @param value The y value.
     *
     * @return The point.
     */
    public Point3D withY(final double value) {
        return new Point3D(_vector.withY(value));
    }

    /**
     * Gets a point with the same x-axis and y-axis values.
     *
     * @param value The z value.
     *
     * @return The point.
     */
    public Point3D withZ(final double value) {
        return new Point3D(_vector.withZ(value));
    }

    /**
     * Gets a point with the values of this add the values of the parameter.
     *
     * @param other The vector to add.
     *
     * @return The resulting point.
     */
    public Point3D add(final Vector3D other) {
        return new Point3D(_vector.add(other));
    }

    /**
     * Calculates the difference vector between two points.
     *
     * <p>
     * The result is the vector pointing from the given other point to this point.
     * </p>
     *
     * @param other
     *            The other point
     *
     * @return The result of {@code Vector3D(this)-Vector3D(other)}(= {@code this - other})
     */
    public Vector3D subtract(final Point3D other) {
        return _vector.subtract(other.toVector());
    }

    /****************************************** Object *********************************************/

    @Override
    public String toString() {
        return _vector.toString();
    }

    /**
     * Returns a string representation of this point, formatting its numbers with the given number format.
     *
     * @param fmt The number format to use for the formatting.
     *
     * @return human-readable string representation of this object
     */
    public String toString(final NumberFormat fmt) {
        return _vector.toString(fmt);
    }

    @Override
    public int hashCode() {
        return _vector.hashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Point3D)) {
            return false;
        }
        final Point3D other = (Point3D)obj;
        return _vector.equals(other.toVector());
    }

    /************************************* serialization *******************************************/

    private static class SerializationProxy implements Serializable {

        private static final long serialVersionUID = -9106031949672668321L;
        private final double _x;
        private final double _y;
        private final double _z;

        SerializationProxy(final Point3D value) {
            _x = value.getX();
            _y = value.getY();
            _z = value.getZ();
        }

        private Object readResolve() {
            return Point3D.of(_x, _y, _z);
        }
    }

    private Object writeReplace() {
        return new SerializationProxy(this);
    }

    private void readObject(final ObjectInputStream in) throws InvalidObjectException {
        throw new InvalidObjectException("Proxy required");
    }

}
