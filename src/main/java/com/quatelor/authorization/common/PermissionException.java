package com.quatelor.authorization.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Is thrown when a user does not have sufficient permissions.
 */
public class PermissionException extends RuntimeException
{
  private static final long serialVersionUID = 8841086358097389452L;
  private final Collection<String> _requiredFunctionIds;
  private final Collection<String> _requiredRoles;


  /**
   * Initializes a new instance of the {@link PermissionException} class.
   * 
   * @param requiredFunctionIds
   *          the required function identifiers which the user was missing.
   * @param requiredRoles
   *          the required roles which the user was missing.
   */
  public PermissionException(Collection<String> requiredFunctionIds, Collection<String> requiredRoles)
  {
    _requiredFunctionIds = copyOf(requiredFunctionIds);
    _requiredRoles = copyOf(requiredRoles);
  }


  /**
   * Gets the required function identifiers.
   */
  public Collection<String> getRequiredFunctionIds()
  {
    return _requiredFunctionIds;
  }


  /**
   * Gets the required roles.
   */
  public Collection<String> getRequiredRoles()
  {
    return _requiredRoles;
  }


  @Override
  public String toString()
  {
    return "Insufficient permissions: You need role(s) " + _requiredRoles + " to access function(s) "
        + _requiredFunctionIds;
  }


  private static <T> Collection<T> copyOf(Collection<T> coll)
  {
    return coll == null ? Collections.<T> emptyList() : Collections.unmodifiableCollection(new ArrayList<>(coll));
  }

}
