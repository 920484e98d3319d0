/*
 * STAND-IN for the robot controller, a device that these machines lack. It is not a controller:
 * it executes no motion and measures nothing. It only lets the library's code run: it reports a
 * flange pose that the caller sets, and records the motions it is handed.
 */
package com.quatelor.stubs;

import com.quatelor.capabilities.IExtendedCapabilityContainer;
import com.quatelor.common.command.ICommandRuntimeData;
import com.quatelor.condition.ICondition;
import com.quatelor.geometry.ObjectFrame;
import com.quatelor.geometry.SerialKinematics;
import com.quatelor.geometry.connections.ITrafoQueryProcessor;
import com.quatelor.geometry.connections.QueryType;
import com.quatelor.math.geometry.ITransformation;
import com.quatelor.math.geometry.Transformation;
import com.quatelor.motion.IMotion;
import com.quatelor.motion.IMotionContainer;
import com.quatelor.motion.IMotionContainerListener;
import com.quatelor.motion.IMotionExecutor;
import com.quatelor.motion.MotionContainerState;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * A robot whose controller reports a settable flange pose and records the motions it is given.
 */
@SuppressWarnings("rawtypes")
public class RobotControllerStandIn extends SerialKinematics implements IMotionExecutor, ITrafoQueryProcessor {

  private volatile ITransformation _flangePose = Transformation.IDENTITY;
  private volatile ObjectFrame _lastFrame;
  private volatile IMotion _lastMotion;

  /**
   * @param name the name of the robot
   */
  public RobotControllerStandIn(String name) {
    super(name);
    getCapability(IExtendedCapabilityContainer.class).addCapability(ITrafoQueryProcessor.class, this);
    createFrame(FLANGE_FRAME_NAME, Transformation.IDENTITY);
  }

  /**
   * @param flangePose the flange pose in the robot's root frame that the controller reports
   */
  public void setFlangePose(ITransformation flangePose) {
    _flangePose = flangePose;
  }

  /** @return the frame of the last motion handed to the controller, or null */
  public ObjectFrame getLastFrame() {
    return _lastFrame;
  }

  /** @return the last motion handed to the controller, or null */
  public IMotion getLastMotion() {
    return _lastMotion;
  }

  @Override
  public Future<Map<QueryType, List<ITransformation>>> processQuery(Collection queryTypes, List connections, Object inData) {
    Map<QueryType, List<ITransformation>> result = new HashMap<>();
    for (Object queryType : queryTypes) {
      result.put((QueryType) queryType, Collections.nCopies(connections.size(), _flangePose));
    }
    return CompletableFuture.completedFuture(result);
  }

  @Override
  public IMotionContainer execute(ObjectFrame referenceFrame, IMotion motion, IMotionContainerListener listener) {
    _lastFrame = referenceFrame;
    _lastMotion = motion;
    return new FinishedContainer(motion);
  }

  @Override
  public IMotionContainer executeAsync(ObjectFrame referenceFrame, IMotion motion, IMotionContainerListener listener) {
    return execute(referenceFrame, motion, listener);
  }

  /** A motion container whose one motion has already finished. */
  private static final class FinishedContainer implements IMotionContainer {
    private final IMotion _motion;

    private FinishedContainer(IMotion motion) {
      _motion = motion;
    }

    @Override
    public IMotion getCurrentMotion() {
      return null;
    }

    @Override
    public IMotion getLastExecutedMotion() {
      return _motion;
    }

    @Override
    public void append(IMotion motion) {
      throw new IllegalStateException("container is finished");
    }

    @Override
    public void cancel() {
    }

    @Override
    public void await() {
    }

    @Override
    public void await(long timeout, TimeUnit unit) {
    }

    @Override
    public MotionContainerState getState() {
      return MotionContainerState.FINISHED;
    }

    @Override
    public boolean isFinished() {
      return true;
    }

    @Override
    public boolean hasError() {
      return false;
    }

    @Override
    public String getErrorMessage() {
      return null;
    }

    @Override
    public boolean hasFired(ICondition condition) {
      return false;
    }

    @Override
    public ICondition getFiredBreakCondition() {
      return null;
    }

    @Override
    public ICommandRuntimeData getRuntimeData() {
      return null;
    }
  }
}
