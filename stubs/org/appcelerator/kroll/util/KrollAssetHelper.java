package org.appcelerator.kroll.util;

/**
 * Stand-in for Titanium's asset helper: reads assets through the installed AssetCrypt.
 */
public class KrollAssetHelper
{
	public interface AssetCrypt
	{
		String readAsset(String path);
	}

	private static AssetCrypt assetCrypt;

	public static void setAssetCrypt(AssetCrypt crypt)
	{
		assetCrypt = crypt;
	}

	public static String readAsset(String path)
	{
		// This stub never falls back to packaged assets, unlike Titanium's helper.
		return assetCrypt.readAsset(path);
	}
}
