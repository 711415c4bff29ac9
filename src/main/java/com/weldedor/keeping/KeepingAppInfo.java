/*
 * Gives Titanium fixed application metadata through ITiAppInfo. Every getter returns a constant,
 * so changing a value means editing this class. KeepingApplication installs an instance as
 * TiApplication.appInfo during startup.
 */
package com.weldedor.keeping;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class KeepingAppInfo
	implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	/**
	 * The application argument is not stored, so no getter depends on it.
	 */
	public KeepingAppInfo(TiApplication app) {
	}

	public String getDeployType() {
		return "production";
	}

	public String getId() {
		return "com.weldedor.keeping";
	}

	public String getName() {
		return "Keeping";
	}

	public String getVersion() {
		return "2.1.0";
	}

	public String getPublisher() {
		return "Sam";
	}

	public String getUrl() {
		return "http://app.example";
	}

	public String getCopyright() {
		return "2016 by Example Studio";
	}

	public String getDescription() {
		return "App desarrollada para el servicio de Keeping.";
	}

	public String getIcon() {
		return "appicon.png";
	}

	public boolean isAnalyticsEnabled() {
		return true;
	}

	public String getGUID() {
		return "YOUR_APP_GUID";
	}

	public boolean isFullscreen() {
		return true;
	}

	public String getBuildType() {

		return "";
	}
}
