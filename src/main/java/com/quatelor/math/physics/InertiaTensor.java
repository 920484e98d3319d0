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
   * The diagonal entries, then the (0,1), (0,2) and (1,2) entries, each mirrored by
   * toMatrix.
   */
  private final double _ixx;
  private final double _iyy;
  private final double _izz;
  private final double _ixy;
  private final double _ixz;
  private final double _iyz;
  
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
    // sum over k of j_k * t_rk * t_ck. With the identity rotation this gives ixx = jX, iyy = jY,
    // izz = jZ and zero off-diagonal entries.
    double ixx = jX * t00 * t00 + jY * t01 * t01 + jZ * t02 * t02;
    double iyy = jX * t10 * t10 + jY * t11 * t11 + jZ * t12 * t12;
    double izz = jX * t20 * t20 + jY * t21 * t21 + jZ * t22 * t22; 
    double ixy = jX * t00 * t10 + jY * t01 * t11 + jZ * t02 * t12; 
    double ixz = jX * t00 * t20 + jY * t01 * t21 + jZ * t02 * t22; 
    double iyz = jX * t10 * t20 + jY * t11 * t21 + jZ * t12 * t22;
    
    return new InertiaTensor(
        ixx,
        iyy,
        izz,
        ixy,
        ixz,
        iyz);
  }

  private InertiaTensor(double ixx, double iyy, double izz, double ixy, double ixz, double iyz) {
    _ixx = ixx;
    _iyy = iyy;
    _izz = izz;
    _ixy = ixy;
    _ixz = ixz;
    _iyz = iyz;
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
    mb.set(0, 0, _ixx);
    mb.set(1, 1, _iyy);
    mb.set(2, 2, _izz);
    
    // Off-diagonal entries are written to both mirrored positions, which keeps the rebuilt matrix
    // symmetric.
    mb.set(1, 0, _ixy);
    mb.set(0, 1, _ixy);
    
    mb.set(2, 0, _ixz);
    mb.set(0, 2, _ixz);
    
    mb.set(1, 2, _iyz);
    mb.set(2, 1, _iyz);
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
        this._ixx + other._ixx, 
        this._iyy + other._iyy,
        this._izz + other._izz,
        this._ixy + other._ixy, 
        this._ixz + other._ixz, 
        this._iyz + other._iyz);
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
    // and delta (1000, 0, 0) mm, x = 1 m, so iyy and izz grow by 2 while ixx and the off-diagonal
    // entries stay unchanged.
    double ixx = this._ixx + kilograms * (yy + zz);
    double iyy = this._iyy + kilograms * (xx + zz);
    double izz = this._izz + kilograms * (xx + yy);
    double ixy = this._ixy - kilograms * x * y;
    double ixz = this._ixz - kilograms * x * z;
    double iyz = this._iyz - kilograms * y * z;
    
    return new InertiaTensor(ixx, iyy, izz, ixy, ixz, iyz);
  }
  
}
