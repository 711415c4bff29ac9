package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Titanium's module base class: keeps custom module infos by id.
 */
public class KrollModule
{
	private static final Map<String, KrollModuleInfo> customModuleInfos = new HashMap<String, KrollModuleInfo>();

	public static void addCustomModuleInfo(KrollModuleInfo info)
	{
		customModuleInfos.put(info.id, info);
	}
}
