package com.quatelor.device.common;

/**
 * Class representing information about the measurement which was
 * used by a device. This information could be displayed in a user application
 * or it could be used by a self-location or related software module for further
 * refinements. Those modules could then use the calculation error for instance
 * to see how precise the position of the robot is already known.
 *
 * Not every device implementation needs to provide those properties.
 */
public class MeasurementInformation
{
    
    /**
     * Creates a new measurement information.
     * @param measurementMethodName The name of the method which was used during measurement.
     * @param measurementTimeStamp The timestamp of the measurement (if provided by the used technology).
     * @param calculationError The resulting calculation error of the measurement (if provided by the used technology).
     */
    public MeasurementInformation(final String measurementMethodName, final Long measurementTimeStamp,
            final Double calculationError)
    {
        super();
        _measurementMethodName = measurementMethodName;
        _measurementTimeStamp = measurementTimeStamp;
        _calculationError = calculationError;
    }
    
    /**
     * 
     * @return The name of the method which was used during measurement.
     */
    public String getMeasurementMethodName()
    {
        return _measurementMethodName;
    }
    
    /**
     * 
     * @return The timestamp of the measurement (if provided by the used technology).
     */
    public Long getMeasurementTimeStamp()
    {
        return _measurementTimeStamp;
    }
    
    /**
     * 
     * @return The resulting calculation error of the measurement (if provided by the used technology).
     */
    public Double getCalculationError()
    {
        return _calculationError;
    }
    
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("Measurement method: ").append(_measurementMethodName);
        builder.append("; TimeStamp: ").append(_measurementTimeStamp);
        builder.append("; CalculationError: ").append(_calculationError);
        return builder.toString();
    }
    
    
    private String _measurementMethodName;
    private Long _measurementTimeStamp;
    private Double _calculationError;
}
