package com.quatelor.objectparameters;

/**
 * The Interface ObjectParameter can be used for getting/setting different inputs of an object.
 */
public interface IObjectParameter
{
  /**
   * Gets the name of this parameter.
   * 
   * @return the name of the parameter.
   */
  String getName();


  /**
   * Gets the parameter description
   * 
   * @return description
   */
  String getDescription();


  /**
   * Gets the interface schema ID of this parameter
   * 
   * @return interface schema ID
   */
  String getInterfaceSchemaId();


  /**
   * The schema describing this ObjectParameter
   */
  String getTypeSchemaId();


  /**
   * The parent schema describing this ObjectParameter
   * 
   * @return schema
   */
  String getRootSchemaId();


  /**
   * Checks if is valid.
   * 
   * @return {@code true} if the parameter is valid
   */
  boolean isValid();


  /**
   * Gets the comment
   * 
   * @return comment
   */
  String getComment();


  /**
   * Sets the comment.
   * 
   * @param comment
   *          the comment
   */
  void setComment(String comment);


  /**
   * Accepts a parameter visitor.
   * 
   * @param visitor
   *          the parameter visitor
   * @param <T>
   *          return type
   * @return return value of the visitor
   */
  <T> T accept(IObjectParameterVisitor<T> visitor);
}
