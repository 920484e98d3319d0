package com.quatelor.motion;

/**
 * Represents errors during motion processing, such as
 * <ul>
 * <li>invalid application program flow (e.g., execution of motions without previous initialization of the same motion)</li>
 * <li>motion requirements not met (e.g., DCM blocks not calculated, no master or smart servo motion active during
 * master/slave execution)</li>
 * <li>motion goals are unreachable (e.g., circles or tangential blends with identical points on the circle)</li>
 * <li>PTP motions cannot be brought to an end velocity other than 0.0</li>
 * <li>acceleration adaptation (acceleration reduction) is forbidden, but required to reach the specified destination</li>
 * </ul>
 */
public class MotionException extends RuntimeException
{
  private static final long serialVersionUID = -7895715376919943058L;


  /**
   * Creates a new MotionException from a {@link Throwable} instance.
   * 
   * @param message
   *          the detail message
   * @param cause
   *          the cause of this exception
   */
  public MotionException(String message, Throwable cause)
  {
    super(message, cause);
  }


  /**
   * Creates a new MotionException from a {@link String} instance.
   * 
   * @param message
   *          the detail message
   */
  public MotionException(String message)
  {
    super(message);
  }
}
