package com.quatelor.condition;

/**
 * Interface that combines multiple predefined conditions with a Boolean relation
 * 
 * A condition can be included in a directive that is executed during
 * motion execution or in a trigger to cause some action.
 * <p>
 * <i>Example:</i>
 * <pre><code>
 * ICondition cond1, cond2;
 *
 * ...
 *
 * // define a combined condition using the methods of ICondition:
 * ICondition cond = cond1.invert().and(cond2);
 * </code></pre>
 */
public interface ICondition {
	
	/**
	 * Use this condition object (can be negated using the method #invert) and combine it
	 * with the given conditions by using a Boolean AND relation.
	 *
	 * @param other
	 *     The first condition to combine with
	 * @param rest
	 *     Additional conditions to combine with (optional).
	 * @return
	 *     The combined condition is represented by a new condition object.
	 */
	ICondition and(ICondition other, ICondition... rest);

	/**
	 * Use this condition object (can be negated using the method #invert) and combine it
	 * with the given conditions by using a Boolean OR relation.
	 *
	 * @param other
	 *     The first condition to combine with
	 * @param rest
	 *     Additional conditions to combine with (optional).
	 * @return
	 *     The combined condition is represented by a new condition object.
	 */
	ICondition or(ICondition other, ICondition... rest);

	/**
	 * Inverts this condition object.
	 *
	 * @return
	 *     The inverted condition represented by a new condition object.
	 */
	ICondition invert();

	/**
	 * Use this condition object (can be negated using the method #invert) and combine it
	 * with the exclusive OR of that object and the supplied other object.
	 *
	 * @param other
	 *     The other condition to combine with
	 * @return
	 *     The combined condition is represented by a new condition object.
	 */
	ICondition xor(ICondition other);

}
