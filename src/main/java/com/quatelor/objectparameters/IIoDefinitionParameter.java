package com.quatelor.objectparameters;

import java.util.List;

/**
 * Object parameter to store IO meta information.
 */
public interface IIoDefinitionParameter extends IObjectParameter
{
  /**
   * Returns the IO group part of the reference to the IO.
   *
   * @return IO group name
   */
  String getIoGroupName();


  /**
   * Returns the IO name part of the reference to the IO.
   *
   * @return IO name
   */
  String getIoName();


  /**
   * Assigns IO to the parameter
   *
   * @param io_group
   *          IO group name
   * @param io_name
   *          IO name
   */
  void setIo(String io_group, String io_name);


  /**
   * Returns true if the parameter is set, false if not.
   *
   * @return true if IO assigned
   */
  boolean hasIo();


  /**
   * Checks whether the specified IO is valid for this parameter definition.
   *
   * @param io_group
   *          IO group name
   * @param io_name
   *          IO name
   * @return true if IO is valid for this IO parameter definition, false otherwise
   */
  boolean validate(String io_group, String io_name);


  /**
   * Checks whether the specified IO is valid for this parameter definition.
   * 
   * @param io_group
   *          IO group name
   * @param io_name
   *          IO name
   * @param validationMessages
   *          list which receives the validation messages
   * @return true if IO is valid for this IO parameter definition, false otherwise
   */
  boolean validate(String io_group, String io_name, List<String> validationMessages);
}
