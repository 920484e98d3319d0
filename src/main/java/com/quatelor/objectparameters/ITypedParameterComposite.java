package com.quatelor.objectparameters;

/**
 * Basis interface for all composite structures that are limited to store {@link IObjectParameter} objects of a certain
 * type.
 */
public interface ITypedParameterComposite extends IParameterComposite
{
  /**
   * Returns the minimum number of elements.
   *
   * @return minimum number of elements
   */
  Integer getMinElements();


  /**
   * Returns the maximum number of elements.
   *
   * @return maximum number of elements
   */
  Integer getMaxElements();


  /**
   * Returns the interface of an IObjectParameter object that can be stored in this container.
   *
   * @return parameter interface type
   */
  Class<? extends IObjectParameter> getElementType();
}
