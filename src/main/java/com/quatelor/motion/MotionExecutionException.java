package com.quatelor.motion;

/**
 * Represents errors during the execution of a motion.
 */
public class MotionExecutionException extends MotionException
{
  private static final long serialVersionUID = 4564117882848204303L;
  private final transient IMotionContainer _motionContainer;


  /**
   * Creates a new MotionExecutionException without a cause.
   * 
   * @param motionContainer
   *          the motion container in which the exception occurred
   * @param message
   *          the detail message
   */
  public MotionExecutionException(final IMotionContainer motionContainer, final String message)
  {
    this(motionContainer, message, null);
  }


  /**
   * Creates a new MotionExecutionException from a {@link Throwable} instance.
   * 
   * @param motionContainer
   *          the motion container in which the exception occurred
   * @param message
   *          the detail message
   * @param cause
   *          the reason for this exception
   */
  public MotionExecutionException(final IMotionContainer motionContainer, final String message, final Throwable cause)
  {
    super(message, cause);

    _motionContainer = motionContainer;
  }


  /**
   * Gets the motion container in which the exception occurred.
   */
  public IMotionContainer getMotionContainer()
  {
    return _motionContainer;
  }
}
