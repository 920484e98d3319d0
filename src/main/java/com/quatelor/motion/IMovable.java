package com.quatelor.motion;

/**
 * The {@link IMovable} interface wraps overloads for motion execution and
 * motion container creation. In addition overload variations supports the
 * attachment of {@link IMotionContainerListener}.
 *
 * @see IMotionContainer
 * @see IMotionContainerListener
 */
public interface IMovable {
    /**
     * Executes a single motion.
     * <p>
     * This is a convenience method for just executing a single motion. This
     * method will work like this:
     * </p>
     * <ul>
     * <li>Creates a {@link IMotionContainer} internally and appends the passed
     * motion argument.</li>
     * <li>Forward internal created container to the {@code move()}-overload
     * with container argument.</li>
     * </ul>
     *
     * @param motion
     *            The motion to execute.
     * @return The {@link IMotionContainer}-instance which executes the passed
     *         motion argument.
     * @throws NullPointerException
     *             If the motion argument is {@code null}.
     * @see IMotionContainer
     * @see IMotionContainerListener
     */
    IMotionContainer move(IMotion motion);

    /**
     * Executes a single motion asynchronously.
     *
     * @param motion
     *            The motion to execute.
     * @return The {@link IMotionContainer}-instance which executes the passed
     *         motion argument.
     * @throws NullPointerException
     *             If the motion argument is {@code null}.
     */
    IMotionContainer moveAsync(IMotion motion);

    /**
     * Executes a single motion with listener attachment.
     * <p>
     * This is a convenience method for just executing a single motion with
     * listener attachment. This method will work like this:
     * </p>
     * <ul>
     * <li>Creates a {@link IMotionContainer} internally and appends the passed
     * motion argument.</li>
     * <li>Forward internal created container to the {@code move()}-overload
     * with container argument.</li>
     * </ul>
     * <p>
     * The passed {@link IMotionContainerListener} argument will be attached to
     * the motion container instance.
     * </p>
     *
     * @param motion
     *            The motion to execute.
     * @param listener
     *            A container listener for the created container.
     * @return The {@link IMotionContainer}-instance which executes the passed
     *         motion argument.
     * @throws NullPointerException
     *             If the motion argument is {@code null}.
     * @see IMotionContainer
     * @see IMotionContainerListener
     */
    IMotionContainer move(IMotion motion, IMotionContainerListener listener);

    /**
     * Executes a single motion asynchronously with listener attachment.
     * <p>
     * The passed {@link IMotionContainerListener} argument will be attached to
     * the motion container instance.
     * </p>
     *
     * @param motion
     *            The motion to execute.
     * @param listener
     *            A container listener for the created container.
     * @return The {@link IMotionContainer}-instance which executes the passed
     *         motion argument.
     * @throws NullPointerException
     *             If the motion argument is {@code null}.
     */
    IMotionContainer moveAsync(IMotion motion, IMotionContainerListener listener);
}
