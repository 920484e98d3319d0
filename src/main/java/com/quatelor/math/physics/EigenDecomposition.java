/*
 * Eigen-decomposition of a symmetric 3x3 matrix by the cyclic Jacobi method. Eigenvalue k (x, y,
 * z of getEigenValues) belongs to column k of getOrthTrafo, a right-handed orthonormal matrix V
 * with V * diag(eigenvalues) * V^T equal to the input.
 */
package com.quatelor.math.physics;

import com.quatelor.math.geometry.Matrix;
import com.quatelor.math.geometry.Vector3D;

/**
 * Eigenvalues and eigenvectors of a symmetric 3x3 matrix.
 */
final class EigenDecomposition {

  private static final int MAX_SWEEPS = 50;

  private final Vector3D _eigenValues;
  private final Matrix _orthTrafo;

  /**
   * Decomposes the given symmetric matrix.
   * @param matrix the symmetric matrix.
   */
  EigenDecomposition(Matrix matrix) {
    double[][] a = new double[3][3];
    double[][] v = {{1, 0, 0}, {0, 1, 0}, {0, 0, 1}};
    for (int r = 0; r < 3; r++) {
      for (int c = 0; c < 3; c++) {
        a[r][c] = matrix.get(r, c);
      }
    }
    for (int sweep = 0; sweep < MAX_SWEEPS; sweep++) {
      double off = a[0][1] * a[0][1] + a[0][2] * a[0][2] + a[1][2] * a[1][2];
      if (off == 0.0) {
        break;
      }
      for (int p = 0; p < 2; p++) {
        for (int q = p + 1; q < 3; q++) {
          rotate(a, v, p, q);
        }
      }
    }
    // A reflection is no rotation: flipping the last column keeps it an eigenvector.
    if (Matrix.ofRowFirst(v[0][0], v[0][1], v[0][2], v[1][0], v[1][1], v[1][2], v[2][0], v[2][1],
        v[2][2]).determinant() < 0) {
      for (int r = 0; r < 3; r++) {
        v[r][2] = -v[r][2];
      }
    }
    _eigenValues = Vector3D.of(a[0][0], a[1][1], a[2][2]);
    _orthTrafo = Matrix.ofRowFirst(v[0][0], v[0][1], v[0][2], v[1][0], v[1][1], v[1][2],
        v[2][0], v[2][1], v[2][2]);
  }

  /** Zeroes a[p][q] by one Jacobi rotation of a, accumulated in the columns of v. */
  private static void rotate(double[][] a, double[][] v, int p, int q) {
    if (a[p][q] == 0.0) {
      return;
    }
    double theta = (a[q][q] - a[p][p]) / (2 * a[p][q]);
    double t = Math.signum(theta) / (Math.abs(theta) + Math.sqrt(theta * theta + 1));
    if (theta == 0.0) {
      t = 1.0;
    }
    double c = 1 / Math.sqrt(t * t + 1);
    double s = t * c;
    for (int k = 0; k < 3; k++) {
      double akp = a[k][p];
      double akq = a[k][q];
      a[k][p] = c * akp - s * akq;
      a[k][q] = s * akp + c * akq;
    }
    for (int k = 0; k < 3; k++) {
      double apk = a[p][k];
      double aqk = a[q][k];
      a[p][k] = c * apk - s * aqk;
      a[q][k] = s * apk + c * aqk;
    }
    a[p][q] = 0.0;
    a[q][p] = 0.0;
    for (int k = 0; k < 3; k++) {
      double vkp = v[k][p];
      double vkq = v[k][q];
      v[k][p] = c * vkp - s * vkq;
      v[k][q] = s * vkp + c * vkq;
    }
  }

  /**
   * @return the eigenvalues; value k belongs to column k of {@link #getOrthTrafo()}.
   */
  Vector3D getEigenValues() {
    return _eigenValues;
  }

  /**
   * @return the right-handed orthonormal matrix of the unit eigenvectors, one per column.
   */
  Matrix getOrthTrafo() {
    return _orthTrafo;
  }
}
