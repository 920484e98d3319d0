/*
 * Joins access to the world and save/clean calls with template lookup, creation and saving in one
 * interface.
 */
package com.quatelor.scenegraph;

public interface IGeometry extends ISceneGraph, ITemplateService
{

}
