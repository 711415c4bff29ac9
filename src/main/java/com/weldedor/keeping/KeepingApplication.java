/*
 * Starts the Titanium runtime for this app in a fixed order: framework setup, app metadata, the
 * asset decryption hook, then a V8 runtime with four native modules registered before
 * KrollRuntime.init. After init it runs the post-create hook, calls the drawer module's static
 * onAppCreate by reflection, and records metadata for each of the four modules. If a module class
 * fails to load or the hook fails, onCreate aborts with a RuntimeException, so the app never
 * starts with only some modules.
 */
package com.weldedor.keeping;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class KeepingApplication
	extends TiApplication
{
	private static final String TAG = "KeepingApplication";

	public void onCreate()
	{
		super.onCreate();
		// Set right after super.onCreate, before postAppInfo and runtime init, so the later
		// startup steps see this metadata.
		TiApplication.appInfo = new KeepingAppInfo(this);
		postAppInfo();
		// Installed before the runtime is created, so asset reads go through AssetCryptImpl from
		// the start.
		org.appcelerator.kroll.util.KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		V8Runtime v8Runtime = new V8Runtime();
		try {
			// Each module must be registered before KrollRuntime.init. A missing bootstrap class
			// stops startup. A RuntimeException is rethrown as is; any other Throwable is wrapped
			// in one.
			v8Runtime.addExternalModule("ti.map", (Class) Class.forName("ti.map.MapBootstrap"));
		}catch(Throwable e) {
			Log.e(TAG, "Failed to add external module: " + "ti.map.MapBootstrap");
			throw (e instanceof RuntimeException) ? (RuntimeException) (e) : new RuntimeException(e);
		}
		try {
			v8Runtime.addExternalModule("com.tripvi.drawerlayout", (Class) Class.forName("com.tripvi.drawerlayout.DrawerlayoutBootstrap"));
		}catch(Throwable e) {
			Log.e(TAG, "Failed to add external module: " + "com.tripvi.drawerlayout.DrawerlayoutBootstrap");
			throw (e instanceof RuntimeException) ? (RuntimeException) (e) : new RuntimeException(e);
		}
		try {
			v8Runtime.addExternalModule("ti.goosh", (Class) Class.forName("ti.goosh.TiGooshBootstrap"));
		}catch(Throwable e) {
			Log.e(TAG, "Failed to add external module: " + "ti.goosh.TiGooshBootstrap");
			throw (e instanceof RuntimeException) ? (RuntimeException) (e) : new RuntimeException(e);
		}
		try {
			v8Runtime.addExternalModule("ti.playservices", (Class) Class.forName("ti.playservices.PlayServicesBootstrap"));
		}catch(Throwable e) {
			Log.e(TAG, "Failed to add external module: " + "ti.playservices.PlayServicesBootstrap");
			throw (e instanceof RuntimeException) ? (RuntimeException) (e) : new RuntimeException(e);
		}
		KrollRuntime.init(this, v8Runtime);

		postOnCreate();
		// The map entry is added before the drawer hook runs and the other three after it, so a
		// failing hook leaves only the map entry recorded.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("map", "ti.map", "f0d8fd44-86d2-4730-b67d-bd454577aeee", "4.1.1", "External version of Map module to support new Google Map v2 sdk", "Hieu Pham", "Apache Public License v2", "Copyright (c) 2013-2017 by Axway, Inc."));
		try {
			// Looks up a static onAppCreate(TiApplication) and calls it with a null receiver,
			// after the runtime is initialised.
			Class.forName("com.tripvi.drawerlayout.DrawerlayoutModule").getMethod("onAppCreate", TiApplication.class).invoke(null, this);
		}catch (Throwable e){
			Throwable cause = e;
			Log.e(TAG, "Error invoking: " + "com.tripvi.drawerlayout.DrawerlayoutModule" + "." + "onAppCreate" + "()");
			// Reflection wraps whatever the hook throws in InvocationTargetException. Unwrapping
			// it means an IllegalStateException thrown by onAppCreate is rethrown as itself rather
			// than nested.
			if (cause instanceof InvocationTargetException && cause.getCause() != null) {
				cause = cause.getCause();
			}
			throw (cause instanceof RuntimeException) ? (RuntimeException) (cause) : new RuntimeException(cause);
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("drawerlayout", "com.tripvi.drawerlayout", "f0a61bb9-3c4d-457f-84c7-3980a13e3dd2", "3.0.1", "Native Android DrawerLayout for Titanium", "metacortex, manumaticx", "MIT license", "Copyright (c) 2013 - 2014 by Tripvi Inc., 2015 - 2016 by Manuel Lehner"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("ti.goosh", "ti.goosh", "5ad17cbc-1fed-4f20-8f27-6d1baa49ea9f", "4.0.1", "ti.goosh", "Flavio De Stefano", "MIT", "Copyright (c) 2016 by Caffeina"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("playservices", "ti.playservices", "32184149-411f-436b-92a8-c6ddb98a5fb6", "11.0.40", "Titanium Google Play Services module.", "", "Apache Public License v2", "Copyright (c) 2017 by Axway Appcelerator"));
	}

	/**
	 * Empty override, so custom modules are not checked against the root activity.
	 */
	public void verifyCustomModules(TiRootActivity activity)
	{
	}
}
