package org.appcelerator.kroll;

/**
 * Stand-in for Titanium's module description: keeps the id that modules are known by.
 */
public class KrollModuleInfo
{
	final String id;

	/**
	 * Only id is kept, whereas Titanium's KrollModuleInfo keeps every argument.
	 */
	public KrollModuleInfo(String name, String id, String guid, String version, String description, String author,
		String license, String copyright)
	{
		this.id = id;
	}
}
