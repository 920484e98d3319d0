package com.quatelor.geometry.templates;

import com.quatelor.exceptions.TemplateException;

/**
 * This class represents an error for not existing template
 */
public class TemplateNotFoundException extends TemplateException
{

  private static final long serialVersionUID = -859234511118942689L;


  /**
   * Constructor with specified template name and no cause.
   *
   * @param templateName
   *          the name of the template which was not found
   */
  public TemplateNotFoundException(String templateName)
  {
    this(templateName, null);
  }


  /**
   * Constructor with specified template name and cause.
   *
   * @param templateName
   *          the name of the template which was not found
   * @param e
   *          the reason for the failure to find the template
   */
  public TemplateNotFoundException(String templateName, Throwable e)
  {
    super(String.format("Could not find template %s", templateName), e);
  }

}
