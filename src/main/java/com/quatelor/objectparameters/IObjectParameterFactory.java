package com.quatelor.objectparameters;

/**
 * Interface for creating instances of {@link IObjectParameter}
 */
public interface IObjectParameterFactory
{
  /**
   * Creates a new {@link IObjectParameter} based on the specified type {@code T} and ensures that the parameter has the
   * specified name. It will be automatically added to the list.
   *
   * @param <T>
   *          a subtype of {@link IObjectParameter}
   * @param parameterList
   *          parameter list in which to add the new parameter
   * @return new typed parameter added to the parameter list
   */
  <T extends IObjectParameter> T createParameter(IParameterList parameterList);


  /**
   * Creates a new {@link IObjectParameter} based on the specified type {@code T} and ensures that the parameter has the
   * specified name. It will be automatically added to the list.
   *
   * @param <T>
   *          a subtype of {@link IObjectParameter}
   * @param parameterList
   *          parameter list in which to add the new parameter
   * @param name
   *          the name of the new parameter
   * @return new typed parameter added to the parameter list
   */
  <T extends IObjectParameter> T createParameter(IParameterList parameterList, String name);


  /**
   * Creates a new {@link IObjectParameter} based on the specified type identifier and ensures that the parameter has the
   * specified name.
   *
   * @param structure
   *          parameter structure in which to add the new parameter
   * @param name
   *          the name of the new parameter
   * @param typeSchemaId
   *          schema ID of the parameter to add
   * @return new typed parameter added to the parameter map
   */
  IObjectParameter createParameter(IParameterStructure structure, String name, String typeSchemaId);


  /**
   * Creates a new {@link IObjectParameter} based on the specified schema identifier.
   *
   * @param schemaId
   *          the schema ID of the requested parameter
   * @return the new parameter object
   */
  IObjectParameter createParameter(String schemaId);
}
