package com.quatelor.motion;

/**
 * These motion container states describes a current lifecycle phase of a
 * {@link IMotionContainer}.
 * <p>
 * States correspond to values in the following manner:
 * </p>
 * <ul>
 * <li>{@link com.quatelor.motion.MotionContainerState#CREATED} -
 * {@link IMotionContainer} instance was created.</li>
 * <li>{@link com.quatelor.motion.MotionContainerState#QUEUED} -
 * {@link IMotionContainer} instance is currently queued for execution. This is
 * entered in asynchronous case after an {@code execute()} method call until the
 * execution has started</li>
 * <li>{@link com.quatelor.motion.MotionContainerState#EXECUTING} -
 * {@link IMotionContainer} is currently in execution.</li>
 * <li>{@link com.quatelor.motion.MotionContainerState#FINISHED} -
 * {@link IMotionContainer} is finised. This state is final.</li>
 * <li>{@link com.quatelor.motion.MotionContainerState#CANCELED} -
 * {@link IMotionContainer} was canceled during executing or queued. This is
 * associated with exception scenarios (like breaked or exceptions). This state
 * is final.</li>
 * <li>{@link com.quatelor.motion.MotionContainerState#ERROR} -
 * {@link IMotionContainer} has lead to an error, due to runtime errors (e.g.
 * not executable motion command). This state is final.</li>
 * </ul>
 *
 * @see IMotionContainer
 */
public enum MotionContainerState {
    /**
     * Container was created.
     */
    CREATED (false),

    /**
     * Container is queued for execution.
     */
    QUEUED (false),

    /**
     * Container in execution on the robot.
     */
    EXECUTING (false),

    /**
     * Container successfully finished.
     */
    FINISHED (true),

    /**
     * Container was canceled during executing or queued.
     */
    CANCELED (true),

    /**
     * Container has lead to an error.
     */
    ERROR (true);

    private final boolean _final;

    MotionContainerState(final boolean isFinal) {
        _final = isFinal;
    }

    /**
     * Checks whether the corresponding state is a final state.
     * <p>
     * Final states are {@link #FINISHED} , {@link #CANCELED} or
     * {@link #ERROR}.
     * </p>
     *
     * @return {@code true} if container state is a final state, {@code false}
     *         otherwise.
     */
    public boolean isFinal() {
        return _final;
    }
}
