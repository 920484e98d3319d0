package com.quatelor.objectparameters;

/**
 * Ordered list of {@link IObjectParameter} objects.
 */
public interface IParameterList extends ITypedParameterComposite, Iterable<IObjectParameter>
{
  /**
   * Returns interface requirement information for the element. This information is applied only to newly created list
   * elements.
   *
   * @return interface requirement info
   */
  IInterfaceRequirementInfo getInterfaceRequirementInfo();


  /**
   * Add an iObject to end of the list.
   *
   * @param iObject
   *          the i object
   * @return true, if added successfully
   */
  boolean add(IObjectParameter iObject);


  /**
   * Inserts the specified element at the specified position.
   * 
   * @param index
   *          index at which the specified element is to be inserted
   * @param iObject
   *          the i object
   * @exception IndexOutOfBoundsException
   *              if the index is out of range (<tt>index &lt; 0 || index &gt; size()</tt>)
   */
  void add(int index, IObjectParameter iObject);


  /**
   * Gets iObject at index.
   *
   * @param index
   *          the index of the desired parameter
   * @return the iObject at index
   */
  IObjectParameter get(int index);


  int indexOf(IObjectParameter iObject);


  /**
   * Checks if is empty.
   * 
   * @return true, if empty
   */
  boolean isEmpty();


  /**
   * Removes the iObject at index.
   *
   * @param index
   *          index at which the iObject will be removed
   * @return the removed parameter
   */
  IObjectParameter remove(int index);


  /**
   * Removes a single instance of the specified element from this list, if it is present.
   * 
   * @param iObject
   *          to be removed from this list, if present
   * @return <tt>true</tt> if this list contained the specified element
   */
  boolean remove(IObjectParameter iObject);


  /**
   * Returns <tt>true</tt> if this list contains the specified iObject.
   * 
   * @param iObject
   *          iObject will be searched for
   * @return <tt>true</tt> if the iObject is contained in the list
   */
  boolean contains(IObjectParameter iObject);


  /**
   * Removes all of the elements from this list.
   */
  void clear();


  /**
   * Gets the size.
   * 
   * @return number of elements in list
   */
  int size();
}
