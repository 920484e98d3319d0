package com.quatelor.scenegraph;

import com.quatelor.exceptions.TemplateException;
import com.quatelor.geometry.SpatialObject;
import com.quatelor.geometry.templates.ISpatialObjectTemplate;

/**
 * Service for accessing predefined templates.
 * 
 */
public interface ITemplateService
{

	/**
	 * Gets a {@link ISpatialObjectTemplate} by name.
	 * 
	 * @param templateId Template Name
	 * @return {@link ISpatialObjectTemplate}
	 * @throws TemplateException {@link ISpatialObjectTemplate} could not be found.
	 */
	ISpatialObjectTemplate getTemplate(final String templateId) throws TemplateException;

	/**
	 * Creates a new spatial object, which is an exact copy of the given template.
	 * 
	 * @param templateId Name of the template.
	 * @param type type of the spatial object.
	 * @return SpatialObject
	 * @throws TemplateException {@link ISpatialObjectTemplate} could not be found.
	 */
	@SuppressWarnings("unchecked")
	<T extends SpatialObject> T createFromTemplate(final String templateId, final Class<T> type) throws TemplateException;

	/**
	 * Creates a new spatial object from the given template.
	 */
	SpatialObject createFromTemplate(final String templateId) throws TemplateException;

	/**
	 * Saves the specified spatial object as a new template with the specified id.
	 * 
	 * @param templateId Id of the template.
	 * @param spatialObject Spatial object of the template.
	 * @throws TemplateException
	 */
	void saveToTemplate(final String templateId, final SpatialObject spatialObject) throws TemplateException;
}
