package com.quatelor.exceptions;

/**
 * Base exception for errors concerning templates
 */
public class TemplateException extends Exception
{
	private static final long serialVersionUID = -3419256016254823470L;

	/**
	 * Creates a new template exception
	 *
	 * @param message
	 *            the message
	 * @param e
	 *            the cause or null
	 */
	public TemplateException(final String message, final Throwable e)
	{
		super(message, e);
	}
}
