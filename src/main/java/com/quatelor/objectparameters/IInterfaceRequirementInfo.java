package com.quatelor.objectparameters;

/**
 * Provides information about the interface requirements for a certain item.
 */
public interface IInterfaceRequirementInfo
{
  /**
   * Returns the interface identifier of the object stored in the item.
   *
   * @return interface ID
   */
  String getRequiredInterface();


  /**
   * Returns a schema ID of a schema which defines a default value for this item.
   * <p>
   * If the defining application is using OData schema IDs (like in runtime), it must return a full ID starting with
   * "schema:\/\/" If the defining application doesn't know OData (e.g. Workcell), only the schema ID part is
   * required
   *
   * @return default value schema ID or null if no default is defined
   */
  String getDefaultValueSchemaId();
}
