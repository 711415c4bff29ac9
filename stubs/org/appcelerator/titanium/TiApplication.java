package org.appcelerator.titanium;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for Titanium's application base class: keeps the instance and the app info.
 */
public abstract class TiApplication
	extends Application
{
	private static final String TAG = "TiApplication";

	protected static ITiAppInfo appInfo;
	private static TiApplication instance;

	public static TiApplication getInstance()
	{
		return instance;
	}

	public void onCreate()
	{
		super.onCreate();
		// This stub only records the instance, whereas Titanium's onCreate does much more setup.
		instance = this;
	}

	public ITiAppInfo getAppInfo()
	{
		return appInfo;
	}

	protected void postAppInfo()
	{
		Log.i(TAG, appInfo.getName() + " " + appInfo.getVersion() + " (" + appInfo.getDeployType() + ")");
	}

	protected void postOnCreate()
	{
	}

	public abstract void verifyCustomModules(TiRootActivity activity);
}
