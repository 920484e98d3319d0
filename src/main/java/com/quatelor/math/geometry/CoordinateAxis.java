package com.quatelor.math.geometry;

/**
 * Enumerates the three coordinate axes in three-dimensional cartesian systems.
 */
public enum CoordinateAxis
{
    /**
     * The X axis.
     */
    X,

    /**
     * The Y axis.
     */
    Y,

    /**
     * The Z axis.
     */
    Z;
}
