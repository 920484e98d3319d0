package com.quatelor.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specifies the default implementation of an interface.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ImplementedBy
{
  /**
   * Gets the implementation target class.
   * 
   * @return the type of the class to be implemented
   */
  Class<?> value();
}
