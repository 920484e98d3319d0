package com.quatelor.parameters;

/**
 * This class contains constants for attribute keys in an object parameter.
 */
public final class AttributeKeyConstants
{
    /**
     * The key which can be used to store a comment on an object parameter.
     */
    public static final String COMMENT = "com.quatelor.commment";
    /**
     * The parameter which can be used to store the information, which capabilities an object parameter requires.
     */
    public static final String CAPABILITIES = "com.quatelor.capabilities";
    /**
     * The parameter which can be used to store the last modification time.
     */
    public static final String LAST_MODIFICATION_TIME = "com.quatelor.LastModificationTime";
    /**
     * The parameter which can be used to store information related to the teach information of an object
     * parameter.
     */
    public static final String TEACHINFO = "com.quatelor.TeachInformation";
    /**
     * The parameter which can be used to store the name of the resources for a parameter.
     */
    public static final String RESOURCE_NAME = "com.quatelor.resource.name";
    /**
     * The parameter which can be used to store an icon id for a object parameter.
     */
    public static final String ICON = "com.quatelor.icon";
    /**
     * The parameter which can be used to store the read only capability for a parameter.
     */
    public static final String CAPABILITY_READ_ONLY = "com.quatelor.capabilites.readOnly";
    /**
     * The parameter which can be used to store the source template id of an object parameter.
     */
    public static final String SOURCE_TEMPLATE_ID = "com.quatelor.template.sourceId";
    /**
     * The parameter which can be used to store the specific topology item id of a specific topology.
     */
    public static final String TOPOLOGY_ITEM_ID = "com.quatelor.toplogyItemId";
    /**
     * The parameter which can be used to configure the visibility of parameters.
     */
    public static final String USER_PARAMETER_VISIBLE = "com.quatelor.userparameter.visible";
    /**
     * The parameter which can be used to store the translatory measurement information of a parameter (like position
     * or distance).
     */
    public static final String TRANSLATORY_MEASUREMENT_INFORMATION = "com.quatelor.MeasurementInformation.Translatory";
    /**
     * The parameter which can be used to store the rotatory measurement information of a parameter (like
     * orientation).
     */
    public static final String ROTATORY_MEASUREMENT_INFORMATION = "com.quatelor.MeasurementInformation.Rotatory";
    /**
     * The parameter which can be used to store additional extensions for object parameters.
     */
    public static final String EXTENSIONS = "com.quatelor.extensions";

    /**
     * private constructor for utility class
     */
    private AttributeKeyConstants()
    {
    }
}
