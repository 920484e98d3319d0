package com.quatelor.objectparameter;

import com.quatelor.geometry.ObjectFrame;

import java.util.List;

/**
 * An object parameter containing a frame information.
 */
public interface IObjectFrameParameter extends IObjectParameter
{
    /**
     * Gets the frame
     * 
     * @return the frame
     */
    ObjectFrame getFrame();

    /**
     * Sets the frame
     * 
     * @param frame
     *            the frame
     */
    void setFrame(ObjectFrame frame);

    /**
     * Check if the parameter contains a frame.
     * 
     * @return true if the parameter contains a frame, false otherwise
     */
    boolean hasFrame();

    /**
     * Validates the frame of the parameter
     * 
     * @param frame
     *            the frame to be validated
     * @return true if the frame is valid, false otherwise
     */
    boolean validate(ObjectFrame frame);

    /**
     * Validates the frame of the parameter and creates messages in case of a validation error.
     * 
     * @param frame
     *            the frame to be validated
     * @param outMessages
     *            the validation messages
     * @return true if the frame is valid, false otherwise
     */
    boolean validate(ObjectFrame frame, List<String> outMessages);
}
