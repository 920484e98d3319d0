/*
 * Builds a small robot cell and prints what it computes. A World gets a printing listener, and a
 * robot is placed 1000 mm along World x. A gripper goes on the robot's flange, with a TCP frame
 * 150 mm along the gripper's z axis set as its default motion frame, and a part hangs on that TCP.
 * The program prints the TCP pose in World, the load below the flange, and the TCP pose again
 * after the flange pose changes. It then prints what the robot recorded for a motion issued on the
 * gripper, and the message if attaching the gripper a second time is refused.
 */
package com.quatelor.example;

import com.quatelor.geometry.LoadData;
import com.quatelor.geometry.ObjectFrame;
import com.quatelor.geometry.PhysicalObjectUtils;
import com.quatelor.geometry.Tool;
import com.quatelor.geometry.VirtualObject;
import com.quatelor.geometry.World;
import com.quatelor.geometry.events.FrameCreateEvent;
import com.quatelor.geometry.events.FrameRemoveEvent;
import com.quatelor.geometry.events.ObjectAttachEvent;
import com.quatelor.geometry.events.ObjectDetachEvent;
import com.quatelor.geometry.events.PropertyEvent;
import com.quatelor.geometry.listeners.IFrameStructureListener;
import com.quatelor.geometry.listeners.IObjectStructureListener;
import com.quatelor.geometry.listeners.IPropertyChangeListener;
import com.quatelor.math.geometry.Transformation;
import com.quatelor.math.physics.Inertia;
import com.quatelor.motion.IMotion;
import com.quatelor.stubs.RobotControllerStandIn;

/**
 * A robot cell: a robot in World, a gripper on its flange, the gripper's load and a motion.
 */
public final class RobotCellExample {

  /**
   * Only static members are used; no instance is ever made.
   */
  private RobotCellExample() {
  }

  /** A motion to a target given as a transformation in the motion frame. */
  private static final class LinearMotion implements IMotion {
    /**
     * Read only by toString, so printing the motion shows its target.
     */
    private final Transformation _target;

    private LinearMotion(Transformation target) {
      _target = target;
    }

    @Override
    public String toString() {
      return "linear motion to " + _target;
    }
  }

  /** Prints each event it hears from the World's tree. */
  private static final class EventPrinter implements IObjectStructureListener, IFrameStructureListener, IPropertyChangeListener {
    @Override
    public void onObjectAttached(ObjectAttachEvent event) {
      System.out.println("  event: " + event.getSpatialObject() + " attached to " + event.getParent());
    }

    @Override
    public void onObjectDetached(ObjectDetachEvent event) {
      System.out.println("  event: " + event.getSpatialObject() + " detached from " + event.getOldParentObject());
    }

    @Override
    public void onFrameCreated(FrameCreateEvent evt) {
      System.out.println("  event: frame " + evt.getFrame().getName() + " created on " + evt.getSpatialObject());
    }

    @Override
    public void onFrameRemoved(FrameRemoveEvent evt) {
      System.out.println("  event: frame " + evt.getFrame().getName() + " removed from " + evt.getSpatialObject());
    }

    @Override
    public void onPropertyChanged(PropertyEvent event) {
      System.out.println("  event: " + event.getPropertyName() + " of " + event.getSpatialObject() + " changed");
    }
  }

  /**
   * Runs the example.
   *
   * @param args not used
   */
  public static void main(String[] args) {
    World world = new World();
    // The cast picks the addListener(Object) overload. EventPrinter implements three listener
    // interfaces, so passing it uncast would match three typed overloads equally well and not
    // compile.
    world.getEventProvider().addListener((Object) new EventPrinter());

    RobotControllerStandIn robot = new RobotControllerStandIn("Robot");
    // Flange 800 mm up and turned 90 degrees about y, so a frame's z axis below it points along
    // World x. The TCP therefore lies at about (1000 + 150, 0, 800) in World.
    robot.setFlangePose(Transformation.ofDeg(0, 0, 800, 0, 90, 0));
    robot.attachTo(world.getRootFrame(), Transformation.of(1000, 0, 0));

    // The gripper carries 2.5 kg with its centre of mass 60 mm along its own z axis.
    Tool gripper = new Tool("Gripper", new LoadData(2.5, Transformation.of(0, 0, 60), Inertia.of(0.01, 0.01, 0.005)));
    gripper.attachTo(robot.getFlange());
    ObjectFrame tcp = gripper.createFrame("TCP", Transformation.of(0, 0, 150));
    // Motions issued on the gripper are given in this TCP frame, which is what the controller
    // reports back below.
    gripper.setDefaultMotionFrame(tcp);
    Tool part = new Tool("Part", new LoadData(1.0, Transformation.IDENTITY, Inertia.of(0.002, 0.002, 0.002)));
    // The part hangs below the TCP, so its 1.0 kg lies below the flange together with the
    // gripper's 2.5 kg.
    part.attachTo(tcp);

    System.out.println("TCP in World: " + world.getRootFrame().calculateTransformationTo(tcp));
    // Reads the load below the flange, which is taken from the objects hanging under it: the
    // gripper and, through the TCP, the part.
    LoadData load = PhysicalObjectUtils.calculateLoadDataOnFrame(robot.getFlange());
    System.out.println("load on the flange: " + load.getMass() + " kg, centre of mass " + load.getCenterOfMass()
        + ", principal inertia " + load.getInertia());

    // Only the flange pose changes; the TCP is not re-attached. Its World pose is worked out
    // again, so the second print is shifted 200 mm along x from the first.
    robot.setFlangePose(Transformation.ofDeg(200, 0, 800, 0, 90, 0));
    System.out.println("TCP in World after the robot moved: " + world.getRootFrame().calculateTransformationTo(tcp));

    // The target is 50 mm along the motion frame's z axis. The motion is issued on the gripper,
    // and the robot records the motion and the frame it was given in.
    gripper.move(new LinearMotion(Transformation.of(0, 0, 50)));
    System.out.println("controller received: " + robot.getLastMotion() + " in frame " + robot.getLastFrame().getPath()
        + " of " + robot.getLastFrame().getOwner());

    // The gripper is still attached to the flange. If this second attach is refused with
    // IllegalStateException, its message is printed and the program ends normally.
    try {
      gripper.attachTo(new VirtualObject("Fixture").getRootFrame());
    } catch (IllegalStateException e) {
      System.out.println("refused: " + e.getMessage());
    }
  }
}
