package com.quatelor.geometry.templates;

import com.quatelor.exceptions.TemplateException;

/**
 * This class represents any error of an template class
 */
public class TemplateClassException extends TemplateException
{

  private static final long serialVersionUID = 94589075277845165L;


  /**
   * Constructor with specified detail message and cause.
   *
   * @param s
   *          the detail message
   * @param cause
   *          the cause
   */
  public TemplateClassException(String s, Throwable cause)
  {
    super(s, cause);
  }


  /**
   * Constructor with specified detail message and no cause.
   *
   * @param s
   *          the detail message
   */
  public TemplateClassException(String s)
  {
    this(s, null);
  }
}
