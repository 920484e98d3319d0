/*
 * Checks rotations and rigid transformations against matrices built by hand. Euler ZYX angles
 * convert to matrices and back, and axis-angle forms are read from matrices, including half turns.
 * Transformations compose, invert, apply to points and vectors, and round-trip through XYZ-ABC
 * angles. The helpers build the elementary rotations from degrees, and Rotation.ofDeg(a, b, c) is
 * expected to equal Rz(a) * Ry(b) * Rx(c).
 */
package com.quatelor.math.geometry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RotationAndTransformationTest {

  /**
   * The rows (c, -s, 0), (s, c, 0), (0, 0, 1) give a counterclockwise turn about z.
   */
  private static Matrix rz(double deg) {
    double c = Math.cos(Math.toRadians(deg));
    double s = Math.sin(Math.toRadians(deg));
    return Matrix.ofRowFirst(c, -s, 0, s, c, 0, 0, 0, 1);
  }

  private static Matrix ry(double deg) {
    double c = Math.cos(Math.toRadians(deg));
    double s = Math.sin(Math.toRadians(deg));
    // The sine signs swap places compared with rz and rx: +s at row 0, column 2 and -s at row 2,
    // column 0.
    return Matrix.ofRowFirst(c, 0, s, 0, 1, 0, -s, 0, c);
  }

  private static Matrix rx(double deg) {
    double c = Math.cos(Math.toRadians(deg));
    double s = Math.sin(Math.toRadians(deg));
    return Matrix.ofRowFirst(1, 0, 0, 0, c, -s, 0, s, c);
  }

  @Test
  void eulerAxisAngleComposeInvertAndDistance() {
    // In this product Rx acts first on a vector and Rz last.
    Matrix expected = rz(30).multiply(ry(20)).multiply(rx(10));
    assertTrue(MathUtils.elementEqual(expected, Rotation.ofDeg(30, 20, 10).getMatrix(), 1e-12));
    // Beta is 20 degrees, far from plus or minus 90 where ZYX angles stop being unique, so all
    // three angles come back exactly.
    EulerZyxRotation back = EulerZyxRotation.of(MatrixRotation.of(expected));
    assertEquals(Math.toRadians(30), back.getAlphaRad(), 1e-12);
    assertEquals(Math.toRadians(20), back.getBetaRad(), 1e-12);
    assertEquals(Math.toRadians(10), back.getGammaRad(), 1e-12);

    // Rz(90) * Rx(90) sends x to y, y to z and z to x: 120 degrees about (1, 1, 1)
    Rotation cyclic = Rotation.ofDeg(90, 0, 90);
    assertTrue(MathUtils.elementEqual(Matrix.ofRowFirst(0, 0, 1, 1, 0, 0, 0, 1, 0), cyclic.getMatrix(), 1e-12));
    AxisAngleRotation axisAngle = AxisAngleRotation.of(cyclic);
    assertEquals(2 * Math.PI / 3, axisAngle.getAngle(), 1e-12);
    assertTrue(MathUtils.elementEqual(Vector3D.of(1, 1, 1).normalize(), axisAngle.getAxis(), 1e-12));
    // The axis (2, 2, 2) is not unit length; equality with the cyclic matrix shows it is
    // normalised before use.
    assertTrue(MathUtils.elementEqual(cyclic.getMatrix(),
        AxisAngleRotation.of(Vector3D.of(2, 2, 2), 2 * Math.PI / 3).getMatrix(), 1e-12));

    assertTrue(MathUtils.elementEqual(Rotation.ofDeg(180, 0, 0), Rotation.ofDeg(90, 0, 0).compose(Rotation.ofDeg(90, 0, 0)), 1e-12));
    assertTrue(MathUtils.elementEqual(Rotation.ofDeg(-90, 0, 0), Rotation.ofDeg(90, 0, 0).invert(), 1e-12));
    // The distance is the angle of the relative rotation: 30 degrees about x gives pi / 6.
    assertEquals(Math.toRadians(30), Rotation.NONE.rotationalDistanceTo(Rotation.ofDeg(0, 0, 30)), 1e-12);
    assertEquals(2 * Math.PI / 3, Rotation.NONE.rotationalDistanceTo(cyclic), 1e-12);

    // Scales of 2 and 0.5 keep the determinant at 1, but the matrix is not orthonormal, so it is
    // rejected.
    assertThrows(IllegalArgumentException.class, () -> MatrixRotation.of(Matrix.ofRowFirst(2, 0, 0, 0, 1, 0, 0, 0, 0.5)));
    // A determinant of -1 means a reflection, which is not a rotation, so it is rejected.
    assertThrows(IllegalArgumentException.class, () -> MatrixRotation.of(Matrix.ofRowFirst(-1, 0, 0, 0, 1, 0, 0, 0, 1)));
  }

  @Test
  void halfTurnsKeepTheirAngleAndAxis() {
    Vector3D diagonal = Vector3D.of(1, 1, 1).normalize();
    // At an angle of pi the axis can come back with either sign, so it is compared through the
    // absolute value of the dot product.
    AxisAngleRotation aboutDiagonal = AxisAngleRotation.of(MatrixRotation.of(AxisAngleRotation.of(diagonal, Math.PI).getMatrix()));
    assertEquals(Math.PI, aboutDiagonal.getAngle(), 1e-12);
    assertEquals(1.0, Math.abs(diagonal.dotProduct(aboutDiagonal.getAxis())), 1e-12);
    assertEquals(Math.PI, Rotation.NONE.rotationalDistanceTo(AxisAngleRotation.of(diagonal, Math.PI)), 1e-12);

    // diag(-1, -1, 1) is a half turn about z.
    AxisAngleRotation aboutZ = AxisAngleRotation.of(MatrixRotation.of(Matrix.ofRowFirst(-1, 0, 0, 0, -1, 0, 0, 0, 1)));
    assertEquals(Math.PI, aboutZ.getAngle(), 1e-12);
    assertEquals(1.0, Math.abs(aboutZ.getAxis().getZ()), 1e-12);
  }

  @Test
  void transformationsComposeInvertApplyAndRoundTrip() {
    Transformation turned = Transformation.ofDeg(100, 0, 0, 90, 0, 0);
    Transformation shift = Transformation.of(10, 0, 0);
    // the shift along x happens in turned axes: along World's y
    Transformation composed = turned.compose(shift);
    assertTrue(MathUtils.elementEqual(Transformation.ofDeg(100, 10, 0, 90, 0, 0), composed, 1e-12));
    // inverse: rotation by -90, translation -(Rz(-90) * (100, 0, 0)) = (0, 100, 0)
    assertTrue(MathUtils.elementEqual(Transformation.ofDeg(0, 100, 0, -90, 0, 0), turned.invert(), 1e-12));
    // The point (1, 0, 0) turns to (0, 1, 0), then (100, 0, 0) is added, giving (100, 1, 0). A
    // vector gets only the turn.
    assertTrue(MathUtils.elementEqual(Point3D.of(100, 1, 0), turned.applyTo(Point3D.of(1, 0, 0)), 1e-12));
    assertTrue(MathUtils.elementEqual(Vector3D.of(0, 1, 0), turned.applyTo(Vector3D.of(1, 0, 0)), 1e-12));
    // The inverse of turned composed with composed leaves only the shift.
    assertTrue(MathUtils.elementEqual(shift, turned.transformationTo(composed), 1e-12));
    // The two origins, (100, 0, 0) and (100, 10, 0), lie 10 apart.
    assertEquals(10.0, turned.distanceTo(composed), 1e-12);

    XyzAbcTransformation xyzAbc = XyzAbcTransformation.ofDeg(1, 2, 3, 10, 20, 30);
    // Going through MatrixRotation forces the angles to be recomputed from the matrix instead of
    // echoed back.
    XyzAbcTransformation back = XyzAbcTransformation.of(Transformation.of(xyzAbc.getTranslation(), MatrixRotation.of(xyzAbc.getRotation())));
    assertEquals(Math.toRadians(10), back.getAlphaRad(), 1e-12);
    assertEquals(Math.toRadians(20), back.getBetaRad(), 1e-12);
    assertEquals(Math.toRadians(30), back.getGammaRad(), 1e-12);
    assertEquals(Vector3D.of(1, 2, 3), back.getTranslation());

    // A difference of 1e-7 passes a tolerance of 1e-6 and fails one of 1e-8.
    assertTrue(MathUtils.elementEqual(Transformation.IDENTITY, Transformation.of(0, 0, 1e-7), 1e-6));
    assertFalse(MathUtils.elementEqual(Transformation.IDENTITY, Transformation.of(0, 0, 1e-7), 1e-8));
    // Values are printed rounded, 1/3 as 0.33333, and angles in radians, so 90 degrees prints as
    // 1.5708.
    assertEquals("[X=1.0 Y=2.5 Z=0.33333 A=1.5708 B=0.0 C=0.0]", Transformation.ofDeg(1, 2.5, 1.0 / 3, 90, 0, 0).toString());
    assertEquals("[1.0; -2.0; 1234.5]", Vector3D.of(1, -2, 1234.5).toString());
  }
}
