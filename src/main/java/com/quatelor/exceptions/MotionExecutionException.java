package com.quatelor.exceptions;

import com.quatelor.motion.IMotionContainer;

/**
 * Indicates an error caused by or occurred during the execution of a motion.
 *
 */
public class MotionExecutionException extends MotionException {
    /** @see java.io.Serializable */
    private static final long serialVersionUID = 4564117882848204303L;

    private final transient IMotionContainer _motionContainer;

    /**
     * Creates an exception of this type with the given motion and detailMessage
     *
     * @param motionContainer
     *     The motion caused the exception
     * @param message
     *     The human readable message showing the root cause of the exception
     */
    public MotionExecutionException(final IMotionContainer motionContainer, final String message) {
        this(motionContainer, message, null);
    }

    /**
     * Creates an exception of this type with the given motion, detailMessage and cause
     *
     * @param motionContainer
     *     The motion caused the exception
     * @param message
     *     The human readable message showing the root cause of the exception
     * @param throwable
     *     The root cause of this exception
     */
    public MotionExecutionException(final IMotionContainer motionContainer, final String message,
            final Throwable throwable) {
        super(message, throwable);
        _motionContainer = motionContainer;
    }

    /** @return The motion that caused the exception */
    public IMotionContainer getMotionContainer() {
        return _motionContainer;
    }
}
