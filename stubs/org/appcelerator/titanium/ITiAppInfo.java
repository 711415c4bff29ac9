package org.appcelerator.titanium;

/**
 * Stand-in for Titanium's app info interface: the getters that are called.
 */
public interface ITiAppInfo
{
	String getDeployType();

	String getName();

	String getVersion();
}
