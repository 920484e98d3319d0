package com.quatelor.objectparameters;

import com.quatelor.geometry.ObjectFrame;

import java.util.List;

/**
 * Object parameter whose value is {@code ObjectFrame}
 */

public interface IObjectFrameParameter extends IObjectParameter
{
  /**
   * Gets the object frame.
   * 
   * @return the object frame
   */
  ObjectFrame getFrame();


  /**
   * Sets the object frame.
   * 
   * @param frame
   *          the new object frame
   */
  void setFrame(ObjectFrame frame);


  /**
   * Determines whether this parameter has a frame set.
   * 
   * @return {@code true} if the frame was set
   */
  boolean hasFrame();


  /**
   * Validates the specified object frame against this parameter definition.
   *
   * @param objectFrame
   *          frame to be checked
   * @return true if the value valid
   */
  boolean validate(ObjectFrame objectFrame);


  /**
   * Validates the specified object frame against this parameter definition.
   *
   * @param objectFrame
   *          frame to be checked
   * @param validationMessages
   *          list which receives the validation messages
   * @return true if the value is valid
   */
  boolean validate(ObjectFrame objectFrame, List<String> validationMessages);
}
