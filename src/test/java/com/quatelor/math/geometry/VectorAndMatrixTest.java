/*
 * Checks Vector3D and Point3D arithmetic and 3x3 Matrix product, determinant and inverse against
 * values worked out by hand. It also checks the ArithmeticException for normalising the zero
 * vector, taking an angle with it, and inverting a singular matrix.
 */
package com.quatelor.math.geometry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class VectorAndMatrixTest {

  @Test
  void vectorAndPointArithmetic() {
    Vector3D a = Vector3D.of(1, 2, 3);
    Vector3D b = Vector3D.of(4, -5, 6);
    assertEquals(Vector3D.of(5, -3, 9), a.add(b));
    assertEquals(Vector3D.of(-3, 7, -3), a.subtract(b));
    // (2*6 - 3*(-5), 3*4 - 1*6, 1*(-5) - 2*4)
    assertEquals(Vector3D.of(27, 6, -13), a.crossProduct(b));
    assertEquals(4 - 10 + 18, a.dotProduct(b), 0.0);
    assertTrue(MathUtils.elementEqual(Vector3D.of(0.6, 0.8, 0), Vector3D.of(3, 4, 0).normalize(), 1e-15));
    // x and the xy diagonal (1, 1, 0) are 45 degrees apart.
    assertEquals(Math.PI / 4, Vector3D.of(1, 0, 0).angleRad(Vector3D.of(1, 1, 0)), 1e-15);

    // A point plus a vector gives a point; a point minus a point gives a vector.
    Point3D p = Point3D.of(1, 1, 1).add(a);
    assertEquals(Point3D.of(2, 3, 4), p);
    assertEquals(Vector3D.of(2, 3, 4), p.subtract(Point3D.ORIGIN));

    assertThrows(ArithmeticException.class, () -> Vector3D.ZERO.normalize());
    assertThrows(ArithmeticException.class, () -> a.angleRad(Vector3D.ZERO));
  }

  @Test
  void matrixProductDeterminantAndInverse() {
    // Entries that are never set come out as zero, as the expected matrix shows.
    MatrixBuilder builder = new MatrixBuilder();
    builder.set(0, 0, 2);
    builder.set(0, 1, 1);
    builder.set(1, 1, 3);
    builder.set(2, 0, 1);
    builder.set(2, 2, 4);
    Matrix m = builder.toMatrix(); // rows (2 1 0) (0 3 0) (1 0 4)
    assertEquals(Matrix.ofRowFirst(2, 1, 0, 0, 3, 0, 1, 0, 4), m);

    // det = 2*(3*4) - 1*(0*4 - 0*1) = 24
    assertEquals(24.0, m.determinant(), 1e-12);
    Matrix n = Matrix.ofRowFirst(1, 0, 2, 0, 1, 0, 3, 0, 1);
    // row 0: (2*1+1*0+0*3, 2*0+1*1+0*0, 2*2+1*0+0*1) ...
    assertEquals(Matrix.ofRowFirst(2, 1, 4, 0, 3, 0, 13, 0, 6), m.multiply(n));
    // The inverse is checked by multiplying it back to the identity within 1e-12.
    assertTrue(MathUtils.elementEqual(Matrix.IDENTITY, m.multiply(m.invert()), 1e-12));
    // inverse of row (0 3 0) part: the (1,1) entry is 2*4/24
    assertEquals(1.0 / 3, m.invert().get(1, 1), 1e-12);
    // Multiplying by (1, 1, 1) gives the row sums: 3, 3 and 5.
    assertEquals(Vector3D.of(3, 3, 5), m.multiply(Vector3D.of(1, 1, 1)));

    // Row 1 is twice row 0, so the determinant is exactly zero.
    Matrix singular = Matrix.ofRowFirst(1, 2, 3, 2, 4, 6, 0, 1, 1);
    assertEquals(0.0, singular.determinant(), 0.0);
    assertThrows(ArithmeticException.class, singular::invert);
  }
}
