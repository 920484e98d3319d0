package com.quatelor.geometry;

/**
 * Provide access to the ObjectFrame "Flange".
 * 
 * the Flange is known as "flange" front face in many robotics environments.
 */
public interface IRobotFlange
{
  /**
   * Get the default name of the frame of the flange
   */
  String FLANGE_FRAME_NAME = "Flange";


  /**
   * Get the flange ObjectFrame.
   * 
   * @return ObjectFrame representing the Flange
   */
  public ObjectFrame getFlange();
}
