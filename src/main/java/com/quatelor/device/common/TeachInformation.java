package com.quatelor.device.common;

import com.quatelor.math.geometry.ITransformation;

/**
 * Class representing the device, tool, base and TCP which were
 * used by a device when teaching a position.
 *
 * Not every device implementation needs to provide those properties.
 */
public class TeachInformation
{
    /**
     * @return The name of the used TCP on the device.
     */
    public String getTcpName()
    {
        return _tcpName;
    }
    
    /**
     * Set the name of the used TCP on the device.
     * @param tcpName The name of the used TCP on the device.
     */
    public void setTcpName(final String tcpName)
    {
        _tcpName = tcpName;
    }
    
    /**
     * @return The transformation of the used TCP on the device.
     */
    public ITransformation getTcpTransformation()
    {
        return _tcpTransformation;
    }
    
    /**
     * Set the transformation of the used TCP on the device.
     * @param tcpTrafo The transformation of the used TCP on the device.
     */
    public void setTcpTransformation(final ITransformation tcpTrafo)
    {
        _tcpTransformation = tcpTrafo;
    }
    
    /**
     * @return The name of the used tool on the device.
     */
    public String getToolName()
    {
        return _toolName;
    }
    
    /**
     * Set the name of the used tool on the device.
     * @param toolName The name of the used tool on the device.
     */
    public void setToolName(final String toolName)
    {
        _toolName = toolName;
    }

    /**
     * @return The name of the used base on the device.
     */
    public String getBaseName()
    {
        return _baseName;
    }
    
    /**
     * Set the name of the used base on the device.
     * @param baseName The name of the used base on the device.
     */
    public void setBaseName(final String baseName)
    {
        _baseName = baseName;
    }

    /**
     * @return The name of the used device.
     */
    public String getDeviceName()
    {
        return _deviceName;
    }
    
    /**
     * Sets the name of the used device.
     * @param deviceName The name of the device.
     */
    public void setDeviceName(final String deviceName)
    {
        _deviceName = deviceName;
    }
    
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        
        builder.append("Device: ")
            .append(_deviceName)
            .append("; Tool: ")
            .append(_toolName)
            .append("; Base: ")
            .append(_baseName)
            .append("; TCP: ")
            .append(_tcpName)
            .append("; Trafo: ")
            .append(_tcpTransformation);
        
        return builder.toString();
    }
    
    /**
     * This method checks if the stored transformation of the used TCP is close to the given transformation.
     * The maximum tolerated distance between the given transformation and the stored TCP Transformation is
     * 1.0 in translation and 1° rotation.
     * @param transformationToCheck The transformation compare to this data.
     * @return Returns <code>true</code> if both transformations are close to each other.
     */
    public boolean isTcpCloseTo(final ITransformation transformationToCheck)
    {
        if (transformationToCheck == null || _tcpTransformation == null)
        {
            return false;
        }
        
        if (  _tcpTransformation.distanceTo(transformationToCheck) <= 1.0
           && _tcpTransformation.rotationalDistanceTo(transformationToCheck) <= Math.toRadians(1.0))
      
        {
            return true;
        }
        
        return false;
    }
    
    private String _deviceName;
    private String _toolName;
    private String _baseName;
    private String _tcpName;
    private ITransformation _tcpTransformation;
}
