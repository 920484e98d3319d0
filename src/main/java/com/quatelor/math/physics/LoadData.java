/*
 * Keeps the mutable dynamic description of a load: mass in kg, a center-of-mass transformation in
 * millimeters whose rotation orients the inertia axes, and the principal inertia. Every getter and
 * setter is synchronized on the instance, so each single read or write is atomic, and fill
 * replaces all three values under one lock. Constructors and setters reject negative mass and null
 * parts. Any ITransformation is converted to Transformation before it is stored.
 */
package com.quatelor.math.physics;

import com.quatelor.math.geometry.ITransformation;
import com.quatelor.math.geometry.Transformation;

import java.util.Locale;

/**
 * LoadData represents the dynamics data of a load.
 * It consists of the mass, the center of mass and the inertia.
 */
public class LoadData {
  
  /**
   * Written only by the constructor, the synchronized setters and fill.
   */
  private double _mass;
  private Transformation _centerOfMass;
  private Inertia _inertia;
  
  /**
   * Constructs a LoadData with zero mass, zero inertia,
   * and the center of mass at the origin of the coordinate system
   * the tool's load data are to be defined in.
   */
  public LoadData() {
    // Delegates so the defaults pass through the same checks; 0 kg is allowed because only
    // negative mass is rejected.
    this(
        0.0,
        Transformation.IDENTITY,
        Inertia.ZERO);
  }
  
  /**
   * Constructs a load data with the given dynamic property values.
   * The provided transformation sets the center of mass in the reference system
   * the tool's load data are defined in, and it's rotation defines
   * the coordinate system the provided moments of inertia belong to.
   * @param mass mass of the load in kg
   * @param centerOfMass transformation holding center of mass in mm and
   *                     coordinate system of moment of inertias
   * @param inertia the moments of inertia in kg*m^2
   */
  public LoadData(double mass, ITransformation centerOfMass, Inertia inertia) {
    // Zero mass is accepted; only values below 0.0 throw.
    if (mass < 0.0) {
      throw new IllegalArgumentException("mass must be positive");
    }
    if (centerOfMass == null) {
      throw new IllegalArgumentException("centerOfMassMillimeter is null");
    }
    if (inertia == null) {
      throw new IllegalArgumentException("loadInertia is null");
    }
    _mass = mass;
    // Converted to the concrete Transformation type, so getCenterOfMass returns a Transformation
    // whatever ITransformation implementation was passed.
    _centerOfMass = Transformation.of(centerOfMass);
    _inertia = inertia;
  }

  /**
   * Returns the mass of the load in kg.
   * @return the load mass in kg
   */
  public synchronized double getMass() {
    return _mass;
  }
  
  /**
   * Returns the center of mass.
   * Rotation sets the coordinate system of the inertia.
   * The center of mass is in mm.
   * @return the center of mass.
   */
  public synchronized Transformation getCenterOfMass() {
    return _centerOfMass;
  }
  
  /**
   * Returns the inertia.
   * @return the inertia.
   */
  public synchronized Inertia getInertia() {
    return _inertia;
  }
  
  /**
   * Sets the mass of the load in kg.
   * @param mass the load mass in kg
   */
  public final synchronized void setMass(double mass) {
    if (mass < 0.0) {
      throw new IllegalArgumentException("mass is negative");
    }
    _mass = mass;
  }
  
  /**
   * Sets the center of mass.
   * Rotation sets the coordinate system of the inertia.
   * The center of mass is in mm.
   * @param centerOfMassMillimeter the center of mass.
   */
  public final synchronized void setCenterOfMass(
      ITransformation centerOfMassMillimeter) {
    if (centerOfMassMillimeter == null) {
      throw new IllegalArgumentException("centerOfMassMillimeter is null");
    }
    // Goes through the same conversion as the constructor, so the stored type stays
    // Transformation.
    _centerOfMass = Transformation.of(centerOfMassMillimeter);
  }

  /**
   * Overwrites the transformational part of the load data, the x y z translation part only.
   * All rotational data are reset to zero.
   * @param x x translation
   * @param y y translation
   * @param z z translation
   */
  public final synchronized void setCenterOfMass(double x, double y, double z) {
    // Builds a translation-only Transformation, so any rotation set earlier is dropped and the
    // inertia axes fall back to the reference system's axes.
    _centerOfMass = Transformation.of(x, y, z);
  }
  
  /**
   * Sets the inertia.
   * @param loadInertia the inertia.
   */
  public final synchronized void setInertia(Inertia loadInertia) {
    if (loadInertia == null) {
      throw new IllegalArgumentException("loadInertia is null");
    }
    _inertia = loadInertia;
  }
  
  /**
   * Sets all fields to those of the given load data at once.
   * 
   * @param newData the containing new data
   */
  public void fill(LoadData newData) {
    if (newData == null) {
      throw new IllegalArgumentException("newData is null");
    }
    // newData's values are read under newData's lock, then written under this instance's lock,
    // which keeps its own readers from seeing a partial update. The two locks are never held
    // together, so a.fill(b) and b.fill(a) in two threads cannot wait for each other.
    double mass;
    Transformation centerOfMass;
    Inertia inertia;
    synchronized (newData) {
      mass = newData._mass;
      centerOfMass = newData._centerOfMass;
      inertia = newData._inertia;
    }
    synchronized (this) {
      _mass = mass;
      _centerOfMass = centerOfMass;
      _inertia = inertia;
    }
  }
  
  /** {@inheritDoc}. */
  @Override
  public synchronized String toString() {
    // Locale.ROOT keeps a dot as the decimal separator, so mass 1.5 prints as m=1.500. The center
    // of mass and the inertia use their own toString.
    return String.format(
        Locale.ROOT,
        "(m=%.3f, com=%s, I=%s)",
        _mass,
        _centerOfMass,
        _inertia);
  }

  /** {@inheritDoc} */
  @Override
  public synchronized int hashCode() {
    final int prime = 31;
    int result = 1;
    // Combines center of mass, inertia and mass, in that order, with multiplier 31; the same three
    // values decide equals.
    result = prime * result + ((_centerOfMass == null) ? 0 : _centerOfMass.hashCode());
    result = prime * result + ((_inertia == null) ? 0 : _inertia.hashCode());
    long temp;
    temp = Double.doubleToLongBits(_mass);
    result = prime * result + (int) (temp ^ (temp >>> 32));
    return result;
  }

  /** {@inheritDoc} */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Comparing getClass means an instance of a subclass is never equal to a plain LoadData, even
    // with the same values.
    if (getClass() != obj.getClass()) {
      return false;
    }
    LoadData other = (LoadData) obj;
    if (!isCenterOfMassEqualTo(other._centerOfMass)) {
      return false;
    }
    if (!isInertiaEqualTo(other._inertia)) {
      return false;
    }
    if (Double.doubleToLongBits(_mass) != Double.doubleToLongBits(other._mass)) {
      return false;
    }
    return true;
  }
  
  /**
   * Two null centers of mass count as equal; otherwise Transformation.equals decides.
   */
  private boolean isCenterOfMassEqualTo(Transformation othersCenterOfMass) {
    if (_centerOfMass == null) {
      if (othersCenterOfMass != null) {
        return false;
      }
    } else if (!_centerOfMass.equals(othersCenterOfMass)) {
      return false;
    }
    return true;
  }
  
  /**
   * Same rule for the inertia: both null counts as equal, otherwise Inertia.equals decides.
   */
  private boolean isInertiaEqualTo(Inertia othersInertia) {
    if (_inertia == null) {
      if (othersInertia != null) {
        return false;
      }
    } else if (!_inertia.equals(othersInertia)) {
      return false;
    }
    return true;
  }
}
