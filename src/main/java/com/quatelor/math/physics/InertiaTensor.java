/*
 * Stores a symmetric 3x3 inertia tensor as six numbers: three diagonal entries and three
 * off-diagonal entries, each written twice when toMatrix rebuilds the full matrix. of rotates
 * principal moments into a tensor, and getInertia and getRotation go back by eigen-decomposing
 * that matrix. add and translateTensor let the tensors of several bodies be moved to a common
 * point and summed. Instances are immutable, and every operation returns a new tensor.
 */
package com.quatelor.math.physics;

import com.quatelor.math.geometry.IRotation;
import com.quatelor.math.geometry.Matrix;
import com.quatelor.math.geometry.MatrixBuilder;
import com.quatelor.math.geometry.MatrixRotation;
import com.quatelor.math.geometry.Rotation;
import com.quatelor.math.geometry.Vector3D;

/**
 * A class to represent, compute and convert inertia tensors.
 * All inertia values are to be interpreted with mass in Kilogram.
 * Translations are given in millimeters; internally lengths are in meters.
 */
public final class InertiaTensor {
  
  /** The inertia tensor with all entries set to zero. */
  public static final InertiaTensor ZERO = new InertiaTensor(0, 0, 0, 0, 0, 0);
  
  /**
   * _i0, _i1 and _i2 are the xx, yy and zz diagonal entries. _i3 is the (0,1) entry, _i4 the (0,2)
   * entry and _i5 the (1,2) entry, each mirrored by toMatrix.
   */
  private final double _i0;
  private final double _i1;
  private final double _i2;
  private final double _i3;
  private final double _i4;
  private final double _i5;
  
  /**
   * Calculates the inertia tensor of an inertia.
   * Together with its coordinate system  {@code rot} describes
   * the inertia in the space.
   * @param inertia the inertia.
   * @param rot coordinate system the inertia is transformed to.
   * @return a new inertia tensor.
   */
  public static InertiaTensor of(Inertia inertia, IRotation rot) {
    // Only rot is checked here; the inertia's three moments are read directly.
    if (rot == null) {
      throw new IllegalArgumentException("rotation is null");
    }
    double jX = inertia.getJX();
    double jY = inertia.getJY();
    double jZ = inertia.getJZ();
    Matrix mat = MatrixRotation.of(rot).getMatrix();
    // T * diag(jX, jY, jZ) * T^T
       
    double t00 = mat.getElement00();
    double t01 = mat.getElement01();
    double t02 = mat.getElement02();
    double t10 = mat.getElement10();
    double t11 = mat.getElement11();
    double t12 = mat.getElement12();
    double t20 = mat.getElement20();
    double t21 = mat.getElement21();
    double t22 = mat.getElement22();
    
    // Each entry is row r of the rotation matrix times diag(jX, jY, jZ) times row c, that is, the
    // sum over k of j_k * t_rk * t_ck. With the identity rotation this gives i0 = jX, i1 = jY, i2
    // = jZ and zero off-diagonal entries.
    double i0 = jX * t00 * t00 + jY * t01 * t01 + jZ * t02 * t02;
    double i1 = jX * t10 * t10 + jY * t11 * t11 + jZ * t12 * t12;
    double i2 = jX * t20 * t20 + jY * t21 * t21 + jZ * t22 * t22; 
    double i3 = jX * t00 * t10 + jY * t01 * t11 + jZ * t02 * t12; 
    double i4 = jX * t00 * t20 + jY * t01 * t21 + jZ * t02 * t22; 
    double i5 = jX * t10 * t20 + jY * t11 * t21 + jZ * t12 * t22;
    
    return new InertiaTensor(
        i0,
        i1,
        i2,
        i3,
        i4,
        i5);
  }

  private InertiaTensor(double i0, double i1, double i2, double i3, double i4, double i5) {
    _i0 = i0;
    _i1 = i1;
    _i2 = i2;
    _i3 = i3;
    _i4 = i4;
    _i5 = i5;
  }
  
  /**
   * Calculates the inertia of the tensor.
   * @return the inertia.
   */
  public Inertia getInertia() {
    // The eigenvalues of the full symmetric matrix are the principal moments. Inertia.of then
    // clamps eigenvalues just below zero (above -1e-10) to 0.0 and throws for clearly negative
    // ones.
    EigenDecomposition eigen = new EigenDecomposition(toMatrix());
    Vector3D eigenValues = eigen.getEigenValues();
    return Inertia.of(eigenValues);
  }
  
  /**
   * Calculates the coordinate system of the tensor.
   * @return the coordinate system as a Rotation.
   */
  public Rotation getRotation() {
    // Decomposes again rather than sharing the work with getInertia, so calling both costs two
    // decompositions. The orthogonal eigenvector matrix is wrapped via Rotation.ofUnchecked.
    EigenDecomposition eigen = new EigenDecomposition(toMatrix());
    Matrix mat = eigen.getOrthTrafo();
    return Rotation.ofUnchecked(mat);
  }
  
  private Matrix toMatrix() {
    MatrixBuilder mb = new MatrixBuilder();
    mb.set(0, 0, _i0);
    mb.set(1, 1, _i1);
    mb.set(2, 2, _i2);
    
    // Off-diagonal entries are written to both mirrored positions, which keeps the rebuilt matrix
    // symmetric.
    mb.set(1, 0, _i3);
    mb.set(0, 1, _i3);
    
    mb.set(2, 0, _i4);
    mb.set(0, 2, _i4);
    
    mb.set(1, 2, _i5);
    mb.set(2, 1, _i5);
    return mb.toMatrix();
  }
  
  /**
   * Computes the sum of this and another inertia tensor.
   * @param other the other inertia tensor.
   * @return a new inertia tensor.
   */
  public InertiaTensor add(InertiaTensor other) {
    // Sums entry by entry, which only makes sense when both tensors are expressed about the same
    // point and in the same axes; joinTensors arranges this by translating first.
    return new InertiaTensor(
        this._i0 + other._i0, 
        this._i1 + other._i1,
        this._i2 + other._i2,
        this._i3 + other._i3, 
        this._i4 + other._i4, 
        this._i5 + other._i5);
  }
    
  /**
   * Shifts this tensor by the given offset of a mass (parallel axis theorem).
   * @param kilograms the mass in kg which is moved
   * @param delta the offset in millimeters
   * @return a new InertiaTensor
   */
  public InertiaTensor translateTensor(double kilograms, Vector3D delta) {
    // Millimeters are converted to meters so the result stays in kg*m^2.
    double x = delta.getX() * 0.001;
    double y = delta.getY() * 0.001;
    double z = delta.getZ() * 0.001;
    double xx = x * x;
    double yy = y * y;
    double zz = z * z;
    
    // Parallel axis theorem: each diagonal entry gains m times the squared distance from that
    // axis, and each off-diagonal entry loses m times the product of its two coordinates. For 2 kg
    // and delta (1000, 0, 0) mm, x = 1 m, so i1 and i2 grow by 2 while i0 and the off-diagonal
    // entries stay unchanged.
    double i0 = this._i0 + kilograms * (yy + zz);
    double i1 = this._i1 + kilograms * (xx + zz);
    double i2 = this._i2 + kilograms * (xx + yy);
    double i3 = this._i3 - kilograms * x * y;
    double i4 = this._i4 - kilograms * x * z;
    double i5 = this._i5 - kilograms * y * z;
    
    return new InertiaTensor(i0, i1, i2, i3, i4, i5);
  }
  
}
