package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * Stand-in for Titanium's root activity: checks the modules, then reads app.js as the launch does.
 * No JavaScript runs.
 */
public class TiRootActivity
	extends Activity
{
	private static final String TAG = "TiRootActivity";

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		((TiApplication) getApplication()).verifyCustomModules(this);
		String appJs = KrollAssetHelper.readAsset("app.js");
		Log.i(TAG, "app.js: " + (appJs == null ? "missing" : appJs.length() + " chars"));
	}
}
