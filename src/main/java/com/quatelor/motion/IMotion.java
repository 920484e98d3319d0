package com.quatelor.motion;

/**
 * Represents a motion.
 * <p>
 * Instances of that type are aggregated in
 * an {@link IMotionContainer}.
 * </p>
 * @see IMotionContainer
 *
 */
public interface IMotion {
}
