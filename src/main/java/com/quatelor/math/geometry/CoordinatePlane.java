package com.quatelor.math.geometry;

/**
 * Enumerates the three coordinate planes in three-dimensional cartesian systems.
 */
public enum CoordinatePlane
{
    /**
     * The XY plane.
     */
    XY,

    /**
     * The YZ plane.
     */
    YZ,

    /**
     * The ZX plane.
     */
    ZX;
}
