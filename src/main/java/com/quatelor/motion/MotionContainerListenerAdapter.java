package com.quatelor.motion;

/**
 * The MotionContainerListenerAdapter simplifies the creation of objects of
 * class {@link IMotionContainerListener} by providing an empty reference
 * implementation of that interface.
 */
public class MotionContainerListenerAdapter implements IMotionContainerListener {
	@Override
	public void motionStarted(final IMotionContainer container, final IMotion motion) {

	}

	@Override
	public void motionFinished(final IMotionContainer container, final IMotion motion) {

	}

	@Override
	public void containerFinished(final IMotionContainer container) {

	}

	@Override
	public void onContainerStateChanged(final IMotionContainer container,
			final MotionContainerState newState) {

	}
}
