package com.quatelor.objectparameters;

import java.util.Collection;

/**
 * Basis interface for all composite structures
 */
public interface IParameterComposite extends IObjectParameter
{
  /**
   * Gets a collection of the child parameters.
   * 
   * @return collection of child parameters
   */
  Collection<IObjectParameter> values();
}
