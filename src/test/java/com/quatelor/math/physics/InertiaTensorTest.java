package com.quatelor.math.physics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quatelor.math.geometry.MathUtils;
import com.quatelor.math.geometry.Matrix;
import com.quatelor.math.geometry.Rotation;
import com.quatelor.math.geometry.Vector3D;
import org.junit.jupiter.api.Test;

class InertiaTensorTest {

  /** Moment k of the inertia about the axis in column k of the rotation. */
  private static double momentAbout(Inertia inertia, int k) {
    return k == 0 ? inertia.getJX() : k == 1 ? inertia.getJY() : inertia.getJZ();
  }

  private static void assertPrincipalAxes(Inertia expected, Rotation expectedRot, InertiaTensor tensor) {
    Inertia inertia = tensor.getInertia();
    Matrix axes = tensor.getRotation().getMatrix();
    assertEquals(1.0, axes.determinant(), 1e-12);
    for (int k = 0; k < 3; k++) {
      // the principal axis k found must be one of the given axes, whose moment it carries
      Vector3D axis = axes.getColumnVector(k);
      boolean matched = false;
      for (int j = 0; j < 3; j++) {
        Vector3D given = expectedRot.getMatrix().getColumnVector(j);
        if (Math.abs(Math.abs(axis.dotProduct(given)) - 1.0) < 1e-9) {
          assertEquals(momentAbout(expected, j), momentAbout(inertia, k), 1e-12);
          matched = true;
        }
      }
      assertTrue(matched, "axis " + k + " is no principal axis: " + axis);
    }
  }

  @Test
  void principalMomentsComeBackAndRebuildTheTensor() {
    Inertia moments = Inertia.of(0.1, 0.2, 0.3);
    Rotation rot = Rotation.ofDeg(30, 20, 10);
    InertiaTensor tensor = InertiaTensor.of(moments, rot);

    assertPrincipalAxes(moments, rot, tensor);
    InertiaTensor rebuilt = InertiaTensor.of(tensor.getInertia(), tensor.getRotation());
    // the rebuilt tensor has the same principal moments about the same axes
    assertPrincipalAxes(moments, rot, rebuilt);
    assertTrue(MathUtils.elementEqual(tensor.getRotation().getMatrix(), rebuilt.getRotation().getMatrix(), 1e-9));
  }

  @Test
  void twoEqualMomentsGiveAProperRotation() {
    InertiaTensor tensor = InertiaTensor.of(Inertia.of(0.5, 0.5, 0.2), Rotation.ofDeg(0, 45, 0));
    Inertia inertia = tensor.getInertia();
    Matrix axes = tensor.getRotation().getMatrix();
    assertEquals(1.0, axes.determinant(), 1e-12);
    assertEquals(1.2, inertia.getJX() + inertia.getJY() + inertia.getJZ(), 1e-12);
    // the single moment 0.2 lies about the rotated z axis (sin 45, 0, cos 45)
    Vector3D zAxis = Vector3D.of(Math.sqrt(0.5), 0, Math.sqrt(0.5));
    for (int k = 0; k < 3; k++) {
      double along = Math.abs(axes.getColumnVector(k).dotProduct(zAxis));
      assertEquals(momentAbout(inertia, k) < 0.3 ? 1.0 : 0.0, along, 1e-9);
    }
  }
}
