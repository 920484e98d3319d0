package com.quatelor.exceptions;

/**
 * Exception concerning a template class
 */
public class TemplateClassException extends TemplateException
{
	private static final long serialVersionUID = 94589075277845165L;


	/**
	 * Creates a new template class exception
	 *
	 * @param message
	 *            the message
	 * @param e
	 *            the exception
	 */
	public TemplateClassException(final String message, final Throwable e)
	{
		super(message, e);
	}

	/**
	 * Creates a new template class exception
	 *
	 * @param message
	 *            the message
	 */
	public TemplateClassException(final String message)
	{
		this(message, null);
	}
}
