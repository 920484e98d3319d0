package com.quatelor.exceptions;

/**
 * Could not find template
 */
public class TemplateNotFoundException extends TemplateException
{

	private static final long serialVersionUID = -859234511118942689L;

	/**
	 * Creates a new TemplateNotFoundException
	 *
	 * @param template
	 *            the name of the template
	 */
	public TemplateNotFoundException(final String template)
	{
		this(template, null);
	}

	/**
	 * Creates a new TemplateNotFoundException
	 *
	 * @param template
	 *            the name of the template
	 * @param e
	 *            the exception or null
	 */
	public TemplateNotFoundException(final String template, final Throwable e)
	{
		super(String.format("Could not find template %s", template), e);
	}


}
