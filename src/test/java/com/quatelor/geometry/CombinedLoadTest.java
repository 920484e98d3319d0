/*
 * Checks how loads combine. Two masses on one carrier merge about their common centre of mass.
 * Inertia tensors shift by the parallel-axis rule, add, and join. Two LoadData objects filling
 * each other from two threads must both finish.
 */
package com.quatelor.geometry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quatelor.math.geometry.MathUtils;
import com.quatelor.math.geometry.Matrix;
import com.quatelor.math.geometry.Rotation;
import com.quatelor.math.geometry.Transformation;
import com.quatelor.math.geometry.Vector3D;
import com.quatelor.math.physics.Inertia;
import com.quatelor.math.physics.InertiaTensor;
import com.quatelor.math.physics.PhysicsUtils;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class CombinedLoadTest {

  /**
   * Sorting makes the asserts independent of which axis a moment is reported on.
   */
  private static double[] sortedMoments(Inertia inertia) {
    double[] moments = {inertia.getJX(), inertia.getJY(), inertia.getJZ()};
    Arrays.sort(moments);
    return moments;
  }

  @Test
  void loadsOfTwoObjectsCombineAboutTheirCommonCentreOfMass() {
    SpatialObject carrier = new SpatialObject("Carrier");
    SpatialObject light = new SpatialObject("Light");
    SpatialObject heavy = new SpatialObject("Heavy");
    light.setLoadData(new LoadData(1.0, Transformation.IDENTITY, Inertia.ZERO));
    heavy.setLoadData(new LoadData(3.0, Transformation.of(50, 0, 0), Inertia.ZERO));
    light.attachTo(carrier.getRootFrame());
    // Heavy is attached 50 mm along x, and its own centre of mass lies a further 50 mm out. That
    // puts 3 kg at 100 mm and 1 kg at 0.
    heavy.attachTo(carrier.getRootFrame(), Transformation.of(50, 0, 0));

    com.quatelor.math.physics.LoadData load = SpatialObjectUtils.calculateCombinedLoadData(carrier.getRootFrame());
    // 1 kg at 0 and 3 kg at 100 mm: centre at 75 mm; about y and z 1 * 0.075^2 + 3 * 0.025^2 = 0.0075 kg m^2
    assertEquals(4.0, load.getMass(), 1e-12);
    assertTrue(MathUtils.elementEqual(Vector3D.of(75, 0, 0), load.getCenterOfMass().getTranslation(), 1e-9));
    // All mass lies on the x axis, so the smallest moment, about x, is zero.
    assertEquals(0.0, sortedMoments(load.getInertia())[0], 1e-12);
    assertEquals(0.0075, sortedMoments(load.getInertia())[2], 1e-12);
    assertEquals(0.0075, sortedMoments(load.getInertia())[1], 1e-12);
  }

  @Test
  void tensorsShiftAndAdd() {
    // (1 · 0 + 3 · 100) / (1 + 3) = 75 mm.
    assertEquals(Vector3D.of(75, 0, 0), PhysicsUtils.combinedCenterOfMass(1, Vector3D.ZERO, 3, Vector3D.of(100, 0, 0)));

    // parallel axis: 2 kg moved by 1 m along x gains 2 kg m^2 about y and z
    InertiaTensor shifted = InertiaTensor.ZERO.translateTensor(2, Vector3D.of(1000, 0, 0));
    assertEquals(0.0, sortedMoments(shifted.getInertia())[0], 1e-12);
    // Index 1 is the larger moment here; index 2 is equal to it.
    assertEquals(2.0, sortedMoments(shifted.getInertia())[1], 1e-12);
    // a shift along the diagonal (1, 1, 0) m: moments 2 * 0 about the diagonal, 2 * 2 about z and across
    InertiaTensor diagonal = InertiaTensor.ZERO.translateTensor(2, Vector3D.of(1000, 1000, 0));
    // Rounding to 1e-9 turns near-equal results into exact values that Arrays.equals can compare.
    assertTrue(Arrays.equals(new double[] {0, 4, 4}, roundedMoments(diagonal)));

    // Both tensors share the zero rotation, so the moments add axis by axis: 1 + 0.5, 2 + 0.5, 3 +
    // 0.5. The rotation stays the identity.
    InertiaTensor sum = InertiaTensor.of(Inertia.of(1, 2, 3), Rotation.NONE).add(InertiaTensor.of(Inertia.of(0.5, 0.5, 0.5), Rotation.NONE));
    assertEquals(Inertia.of(1.5, 2.5, 3.5), sum.getInertia());
    assertTrue(MathUtils.elementEqual(Matrix.IDENTITY, sum.getRotation().getMatrix(), 1e-12));

    // two 1 kg points, 1 m apart along z, join to 0.5 kg m^2 about x and y
    InertiaTensor joined = PhysicsUtils.joinTensors(1, Vector3D.ZERO, InertiaTensor.ZERO, 1, Vector3D.of(0, 0, 1000), InertiaTensor.ZERO);
    assertEquals(Inertia.of(0.5, 0.5, 0), joined.getInertia());
    // With both masses zero, joining still gives exactly the zero tensor.
    assertEquals(InertiaTensor.ZERO, PhysicsUtils.joinTensors(0, Vector3D.ZERO, InertiaTensor.ZERO, 0, Vector3D.ZERO, InertiaTensor.ZERO));
  }

  /** Runs both tasks a while in two threads; false if they are still running after 10 s. */
  private static boolean finishTogether(Runnable one, Runnable two) throws InterruptedException {
    // Daemon threads cannot keep the JVM alive if they hang. Each join waits up to 10 s, so the
    // whole wait is at most about 20 s.
    Thread[] threads = {new Thread(() -> repeat(one)), new Thread(() -> repeat(two))};
    for (Thread thread : threads) {
      thread.setDaemon(true);
      thread.start();
    }
    for (Thread thread : threads) {
      thread.join(10_000);
    }
    // True only if both threads have ended.
    return !threads[0].isAlive() && !threads[1].isAlive();
  }

  private static void repeat(Runnable task) {
    // 200,000 runs per thread give the crossing calls many chances to overlap.
    for (int i = 0; i < 200_000; i++) {
      task.run();
    }
  }

  @Test
  void loadDataFillEachOtherFromTwoThreads() throws InterruptedException {
    LoadData a = new LoadData(1.0, Transformation.IDENTITY, Inertia.ZERO);
    LoadData b = new LoadData(2.0, Transformation.of(10, 0, 0), Inertia.of(1, 1, 1));
    // a fills from b while b fills from a. If the two calls waited on each other, the threads
    // would never end and finishTogether would return false.
    assertTrue(finishTogether(() -> a.fill(b), () -> b.fill(a)));
    com.quatelor.math.physics.LoadData c = new com.quatelor.math.physics.LoadData();
    com.quatelor.math.physics.LoadData d = new com.quatelor.math.physics.LoadData(2.0, Transformation.of(10, 0, 0), Inertia.of(1, 1, 1));
    assertTrue(finishTogether(() -> c.fill(d), () -> d.fill(c)));
    // c starts empty, and after both loops it equals d.
    assertEquals(c, d);
  }

  private static double[] roundedMoments(InertiaTensor tensor) {
    return Arrays.stream(sortedMoments(tensor.getInertia())).map(m -> Math.round(m * 1e9) / 1e9).toArray();
  }
}
