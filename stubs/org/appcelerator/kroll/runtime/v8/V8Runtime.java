package org.appcelerator.kroll.runtime.v8;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollRuntime;

/**
 * Stand-in for Titanium's V8 runtime: keeps each external module's bootstrap class by name.
 */
public final class V8Runtime
	extends KrollRuntime
{
	private final Map<String, Class<?>> externalModules = new HashMap<String, Class<?>>();

	public void addExternalModule(String name, Class<?> bootstrap)
	{
		externalModules.put(name, bootstrap);
	}
}
