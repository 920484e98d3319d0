/*
 * Combines the mass properties of two bodies. combinedCenterOfMass forms the mass-weighted mean
 * position, and joinTensors uses it to move each body's inertia tensor to that common point before
 * summing the two.
 */
package com.quatelor.math.physics;

import com.quatelor.math.geometry.Vector3D;

/**
 * A set of elementary physical utility methods.
 */
public final class PhysicsUtils {
  
  /**
   * Combined masses below this many kilograms are treated as no mass by joinTensors.
   */
  public static final double ZERO_MASS_THRESHOLD_KG = 1.0e-5;
  
  private PhysicsUtils() {
    // prevent instantiation
  }

  
  /**
   * Calculates the center of mass from two masses and centers of mass.
   * @param mass1 first mass.
   * @param com1 center of mass for first mass.
   * @param mass2 second mass.
   * @param com2 center of mass for second mass.
   * @return the combined center of mass.
   */
  public static Vector3D combinedCenterOfMass(
      double mass1,
      Vector3D com1,
      double mass2,
      Vector3D com2) {
    // Computes (m1*c1 + m2*c2) / (m1 + m2): 1 kg at (0,0,0) and 3 kg at (100,0,0) give (75,0,0). A
    // zero total mass makes the last factor infinite, which multiply rejects with
    // ArithmeticException.
    return com1.multiply(mass1).add(com2.multiply(mass2)).multiply(1.0 / (mass1 + mass2));
  }
  
  /**
   * Combines the mass and inertia tensors of two bodies into a new one.
   * This inertia tensor is not necessarily diagonal, because the coordinate systems 
   * of the two initial inertia tensors may be rotated against each other.
   * @param mass1 mass of first body.
   * @param com1 center of mass of first body.
   * @param inertia1 inertia tensor of first body.
   * @param mass2 mass of second body.
   * @param com2 center of mass of second body.
   * @param inertia2 inertia tensor of second body.
   * @return combined inertia tensor of the defining two bodies.
   */
  public static InertiaTensor joinTensors(
      double mass1, 
      Vector3D com1,
      InertiaTensor inertia1,
      double mass2,
      Vector3D com2,
      InertiaTensor inertia2) {
    // Checked before the weighted mean, so a near-zero or negative total never reaches the
    // division; in that case the zero tensor is returned.
    if (mass1 + mass2 < ZERO_MASS_THRESHOLD_KG) {
      return InertiaTensor.ZERO;
    }
    Vector3D newCom = combinedCenterOfMass(mass1, com1, mass2, com2);
    
    // Each distance runs from a body's own center of mass to the combined one; in the example
    // above they are (75,0,0) and (-25,0,0) mm. Each input tensor is taken to be about its own
    // center of mass, in the shared axes.
    Vector3D dist1 = newCom.subtract(com1);
    Vector3D dist2 = newCom.subtract(com2);
    InertiaTensor translated1 = inertia1.translateTensor(mass1, dist1);
    InertiaTensor translated2 = inertia2.translateTensor(mass2, dist2);
    return translated1.add(translated2);
  }
  
}
