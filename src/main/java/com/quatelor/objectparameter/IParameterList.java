package com.quatelor.objectparameter;

/**
 * Object parameter list interface.
 */
public interface IParameterList extends ITypedParameterComposite, Iterable<IObjectParameter>
{
    /**
     * Gets the requirement info of this list
     * 
     * @return the interface requirement info
     */
    IInterfaceRequirementInfo getInterfaceRequirementInfo();

    /**
     * Adds an element to this list
     * 
     * @param element
     *            the element to add
     * @return true if the element has been added
     */
    boolean add(IObjectParameter element);

    /**
     * Adds an element to this list at a given position
     * 
     * @param position
     *            the position
     * @param element
     *            the element to add
     */
    void add(int position, IObjectParameter element);

    /**
     * Gets the element of this list at the given position
     * 
     * @param position
     *            the position
     * @return the element
     */
    IObjectParameter get(int position);

    /**
     * Gets the index of a given object parameter
     * 
     * @param objectParameter
     *            the object parameter
     * @return the index of the given object parameter
     */
    int indexOf(IObjectParameter objectParameter);

    /**
     * Checks if the list is empty
     * 
     * @return true if the list is empty; false otherwise
     */
    boolean isEmpty();

    /**
     * Removes the element at a given position
     * 
     * @param position
     *            the position
     * @return the removed element
     */
    IObjectParameter remove(int position);

    /**
     * Removes a given element from this list
     * 
     * @param element
     *            the element to remove
     * @return true if the given element could be removed; false otherwise
     */
    boolean remove(IObjectParameter element);

    /**
     * Removes all elements
     */
    void clear();

    /**
     * Checks if the list contains the given element
     * 
     * @param type
     *            the element
     * @return true if the list contains the element; false otherwise
     */
    boolean contains(IObjectParameter type);

    /**
     * Gets the size of this parameter list.
     * 
     * @return the size
     */
    int size();
}
