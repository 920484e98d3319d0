package com.quatelor.motion;

import com.quatelor.geometry.ObjectFrame;

public interface IMotionExecutor {

    /**
     * Executes an given motion asynchronously with the given reference frame.
     * <p>
     * The motion at the passed reference frame will be asynchronously executed.
     * This method works in the following way:
     * </p>
     * <ul>
     * <li>A {@link IMotionContainer} instance will be internally generated on the
     * fly.</li>
     * <li>The given motion object will be appended to the internal generated
     * {@link IMotionContainer} instance.</li>
     * <li>Dispatches the internal generated {@link IMotionContainer} instance to
     * be executed.</li>
     * </ul>
     * <p>
     * In addition an {@link IMotionContainerListener} instance may be passed which
     * will be attached to the internal generated container.
     * </p>
     * @param referenceFrame
     *            The reference frame of the motion.
     * @param motionObject
     *            The motion object to execute.
     * @param listener
     *            An container listener instance which will be attached to the
     *            internal generated container. You may specify {@code null} if
     *            no listeners are required.
     * @return The internal generated motion container instance which is attached to
     *         the passed listener.
     * @see IMotionContainerListener
     * @see IMotionContainer
     */
    IMotionContainer executeAsync(ObjectFrame referenceFrame,
            IMotion motionObject, IMotionContainerListener listener);

    /**
     * Executes an given motion blocking with the given reference frame.
     * <p>
     * The motion at the passed reference frame will be executed. The operation
     * blocks till all motions are finished or a task error occurs. This method
     * works in the following way:
     * </p>
     * <ul>
     * <li>A {@link IMotionContainer} instance will be internally generated on the
     * fly.</li>
     * <li>The given motion object will be appended to the internally generated
     * {@link IMotionContainer} instance.</li>
     * <li>Dispatches the all entries of the motion container to the controller to
     * execute the motions on the real robot.</li>
     * <li>Blocks till all motion entries are executed on the real robot. This
     * operation is supported by using the {@link IMotionContainer#await()} method.</li>
     * </ul>
     * <p>
     * In addition an {@link IMotionContainerListener} instance may be passed which
     * will be attached to the internal generated container. This stands in a
     * similar way to {@link #executeAsync(ObjectFrame, IMotion, IMotionContainerListener)}
     * but instead this method returns after execution of the motion correctly
     * fetched to the controller. Controller errors (e.g. end stop reached or app
     * stopped) or runtime errors (e.g. execution of a not reachable point in task
     * mode) while executing causing an exception to be thrown.
     * </p>
     * @param referenceFrame
     *            The reference frame of the motion.
     * @param motion
     *            The motion object to execute.
     * @param listener
     *            An container listener instance which will be attached to the
     *            internal generated container. You may specify {@code null} if
     *            no listeners are required.
     * @return The internal generated motion container instance which is attached to
     *         the passed listener.
     * @see IMotionContainerListener
     * @see IMotionContainer
     */
    IMotionContainer execute(ObjectFrame referenceFrame, IMotion motion,
            IMotionContainerListener listener);

}
