package com.quatelor.motion;

import com.quatelor.common.command.ICommandRuntimeData;
import com.quatelor.condition.ICondition;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public interface IMotionContainer {
    /**
     * Returns currently in execution motion if the container is executing current motion
     *
     * @return Returns currently in execution motion if the container is executing current motion
     */
    IMotion getCurrentMotion();

    /**
     * Returns last in execution motion
     *
     * @return Returns last in execution motion
     */
    IMotion getLastExecutedMotion();

    /**
     * Appends a new motion to the existing container.
     * <p>
     * The motion object will be executed in the order it is added to the
     * container.
     * </p>
     * <p>
     * Precondition for this operation is that the container must not be in
     * error state and must not be final (see {@link
     * MotionContainerState#isFinal()}
     * which is {@link #hasError()} and {@link #isFinished()} combined.
     * </p>
     * @param motion The {@link IMotion}-instance to append.
     * @throws IllegalStateException If the container state is error or final.
     * @see IMotionContainer
     * @see #hasError()
     * @see #isFinished()
     */
    void append(IMotion motion);

    /**
     * Cancels the container behavior.
     * <p>
     * If the container is already in error or final state, the method call is
     * omitted.
     * </p>
     */
    void cancel();

    /**
     * Waits till the container motion execution is finished or error state is
     * passed.
     */
    void await();

    /**
     * Waits at most the given timeout till the container motion execution is
     * finished or error state is passed.
     */
    void await(long timeout, TimeUnit unit) throws TimeoutException;

    /**
     * Returns the current state of the motion container.
     *
     * @return The state of the container (see {@link MotionContainerState}).
     * @see MotionContainerState
     */
    MotionContainerState getState();

    /**
     * Checks if the container is in an final state
     * (see {@link MotionContainerState#isFinal()}.
     * <p>
     * This is equivalent to {@code getState().isFinal()}.
     * </p>
     *
     * @return {@code true} if the container is in an final state,
     *         {@code false} otherwise.
     */
    boolean isFinished();

    /**
     * Checks if the container is in error state
     * (see {@link MotionContainerState#ERROR}.
     * <p>
     * This is equivalent to
     * <code>getState() == {@link MotionContainerState#ERROR}</code>.
     * </p>
     *
     * @return {@code true} if the container is in an error state, {@code false}
     *         otherwise.
     */
    boolean hasError();

    /**
     * Returns the error message for the container. If the container has no
     * error state, this method returns {@code null}.
     *
     * @return The error message of the container or {@code null} if the
     *         container has no error message.
     * @see IMotionContainer#hasError()
     */
    String getErrorMessage();

    /**
     * Checks whether or not the given condition has fired during motion
     * execution.
     *
     * @param condition
     *            The condition instance to check.
     * @return {@code true} if condition has already fired, {@code false}
     *         otherwise.
     */
    boolean hasFired(ICondition condition);

    /**
     * Returns the condition instance that has fired if available.
     *
     * @return The condition that has fired.
     * @throws IllegalStateException
     *             If no condition has already fired.
     */
    ICondition getFiredBreakCondition();

    /**
     * Returns the runtime data instance belonging to the motion container. This
     * object may be used to adjust some motion parameter (e.g. velocity) during
     * runtime.
     *
     * @return The runtime data object belonging to the motion container.
     */
    ICommandRuntimeData getRuntimeData();
}
