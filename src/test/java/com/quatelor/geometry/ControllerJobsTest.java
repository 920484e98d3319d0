/*
 * Places a robot 1000 mm along x in a World, a tool on its flange, and a TCP 100 mm along the
 * tool's z axis as the tool's default motion frame. JUnit creates a new instance per test method,
 * so each test starts from this setup. The tests check that motions issued on the tool reach the
 * robot with the TCP as their frame, and that an unattached frame or the World itself cannot move.
 * They also check that a refused frame removal keeps the TCP, and that the TCP's World pose
 * follows the flange pose the robot reports.
 */
package com.quatelor.geometry;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quatelor.math.geometry.MathUtils;
import com.quatelor.math.geometry.Transformation;
import com.quatelor.motion.IMotion;
import com.quatelor.stubs.RobotControllerStandIn;
import org.junit.jupiter.api.Test;

class ControllerJobsTest {

  private final World world = new World();
  private final RobotControllerStandIn robot = new RobotControllerStandIn("Robot");
  private final Tool tool = new Tool("Tool");
  private final ObjectFrame tcp;

  ControllerJobsTest() {
    robot.attachTo(world.getRootFrame(), Transformation.of(1000, 0, 0));
    tool.attachTo(robot.getFlange());
    tcp = tool.createFrame("TCP", Transformation.of(0, 0, 100));
    tool.setDefaultMotionFrame(tcp);
  }

  @Test
  void motionsReachTheControllerAboveTheTool() {
    IMotion first = new IMotion() { };
    // move returns a result naming the motion just executed, the same instance that was passed in.
    assertSame(first, tool.move(first).getLastExecutedMotion());
    assertSame(tcp, robot.getLastFrame());
    assertSame(first, robot.getLastMotion());

    IMotion second = new IMotion() { };
    // The asynchronous variant reports finished straight away here, and the robot has recorded the
    // motion.
    assertTrue(tool.moveAsync(second).isFinished());
    assertSame(second, robot.getLastMotion());

    ObjectFrame loose = new SpatialObject("Loose").getRootFrame();
    // A frame on an object hanging under no robot is refused with IllegalStateException; the World
    // itself throws UnsupportedOperationException.
    assertThrows(IllegalStateException.class, () -> loose.move(first));
    assertThrows(UnsupportedOperationException.class, () -> world.move(first));
  }

  @Test
  void refusedFrameRemovalKeepsTheMotionFrame() {
    new Tool("Part").attachTo(tcp);
    // A part now hangs on the TCP, so removing the TCP is refused. The next lines show the tool
    // still moves in it.
    assertThrows(IllegalStateException.class, () -> tool.removeFrame(tcp));
    tool.move(new IMotion() { });
    assertSame(tcp, robot.getLastFrame());
  }

  @Test
  void tcpFollowsTheReportedFlangePose() {
    // flange 800 mm up: the TCP 100 mm further up, at (1000, 0, 900)
    robot.setFlangePose(Transformation.of(0, 0, 800));
    assertTrue(MathUtils.elementEqual(Transformation.of(1000, 0, 900),
        world.getRootFrame().calculateTransformationTo(tcp), 1e-9));

    // flange turned by 90 degrees about y: the TCP's z axis points along x, so it is 100 mm further in x
    robot.setFlangePose(Transformation.ofDeg(200, 0, 800, 0, 90, 0));
    assertTrue(MathUtils.elementEqual(Transformation.ofDeg(1300, 0, 800, 0, 90, 0),
        world.getRootFrame().calculateTransformationTo(tcp), 1e-9));

    // The path from the TCP to the World root runs through the flange, whose pose changes, so it
    // is not static.
    assertFalse(tcp.hasStaticPathTo(world.getRootFrame()));
  }
}
