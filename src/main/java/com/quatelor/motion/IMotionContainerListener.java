package com.quatelor.motion;

/**
 * The {@link IMotionContainerListener} interface defines methods which may be overridden
 * for motion container listening.
 *
 */
public interface IMotionContainerListener {

    /**
     * Signals the start of an motion entry in the motion container.
     * <p>
     * This method is called before the motion starts to execute in the real
     * robot.
     * </p>
     * <p>
     * This listener method should return immediately. Listeners will be called
     * in the interrupt streat of the related motion container. Hence the method
     * must not block.
     * </p>
     *
     * @param container
     *            The container instance of this event.
     * @param motion
     *            The motion instance which has started.
     */
    void motionStarted(IMotionContainer container, IMotion motion);

    /**
     * Signals the end of a motion entry in the motion container.
     * <p>
     * This method is called after the motion end in the real robot.
     * </p>
     * <p>
     * This listener method should return immediately. Listeners will be called
     * in the interrupt streat of the related motion container. Hence the method
     * must not block.
     * </p>
     *
     * @param container
     *            The container instance of this event.
     * @param motion
     *            The motion instance which has finished.
     */
    void motionFinished(IMotionContainer container, IMotion motion);

    /**
     * Signals the end of the motion container.
     * <p>
     * This listener method should return immediately. Listeners will be called
     * in the interrupt streat of the related motion container. Hence the method
     * must not block.
     * </p>
     *
     * @param container
     *            The container instance of this event.
     */
    void containerFinished(IMotionContainer container);

    /**
     * Signals a state change of the motion container.
     * <p>
     * This listener method should return immediately. Listeners will be called
     * in the interrupt streat of the related motion container. Hence the method
     * must not block.
     * </p>
     *
     * @param container
     *            The container instance of this event.
     * @param newState
     *            The motion container state.
     */
    void onContainerStateChanged(IMotionContainer container, MotionContainerState newState);
}
