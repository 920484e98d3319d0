package com.quatelor.exceptions;

/**
 * Base exception thrown by the motion API
 */
public class MotionException extends RuntimeException {
	/** @see java.io.Serializable */
	private static final long serialVersionUID = -7895715376919943058L;

	/**
	 * Creates an exception of this type with the given detailMessage and cause
	 *
	 * @param message
	 *     The human readable message showing the root cause of the exception
	 * @param throwable
	 *     The root cause of this exception
	 */
	public MotionException(final String message, final Throwable throwable) {
		super(message, throwable);
	}

	/**
	 * Creates an exception of this type with the given detailMessage
	 *
	 * @param message
	 *     The human readable message showing the root cause of the exception
	 */
	public MotionException(final String message) {
		super(message);
	}
}
