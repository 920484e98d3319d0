package com.quatelor.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation `Subscribe` marks a method as an event subscriber.
 * It can be used to specify the condition under which the method should be called,
 * whether to reject subtypes, and whether the subscription is enabled.
 */
@Target({ ElementType.METHOD, ElementType.ANNOTATION_TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface Subscribe
{
	/**
	 * Optional condition that specifies when the subscriber should be called.
	 */
	String condition() default "";

	/**
	 * boolean to decide whether to reject subtypes of the event.
	 */
	boolean rejectSubtypes() default false;

	/**
	 * Flag to enable or disable the subscription.
	 */
	boolean enabled() default true;
}
