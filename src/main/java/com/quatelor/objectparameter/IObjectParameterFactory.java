package com.quatelor.objectparameter;

/**
 * Factory for generating object parameters.
 */
public interface IObjectParameterFactory
{
    /**
     * Factory method. Creates an object parameter instance from the given object parameter list.
     * 
     * @param <T>
     *            must extend (sub type) the {@link IObjectParameter} class
     * @param parameterList
     *            the object parameter list. Used to determine the type of the parameter.
     * @return the parameter
     */
    <T extends IObjectParameter> T createParameter(IParameterList parameterList);

    /**
     * Factory method. Creates an object parameter instance from the given object parameter list.
     * 
     * @param <T>
     *            the type of the returned parameter
     * @param parameterList
     *            the parameter list. Used to create the returned parameter
     * @param interfaceSchemaId
     *            the schema id indicating the type of the parameter
     * @return the parameter
     */
    <T extends IObjectParameter> T createParameter(IParameterList parameterList, String interfaceSchemaId);

    /**
     * Creates an object parameter instance as member of the given {@link IParameterStructure}.
     * 
     * @param parameterWrapper
     *            the wrapper used to create the returned parameter.
     * @param memberKey
     *            the member key within the structure
     * @param interfaceSchemaId
     *            the schema id indicating the type of the parameter
     * @return the parameter
     */
    IObjectParameter createParameter(IParameterStructure parameterWrapper, String memberKey, String interfaceSchemaId);
}
