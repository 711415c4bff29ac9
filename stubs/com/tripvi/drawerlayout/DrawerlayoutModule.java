package com.tripvi.drawerlayout;

import org.appcelerator.titanium.TiApplication;

/**
 * Stand-in for the drawer layout module: its app-create hook, which has nothing to set up here.
 */
public class DrawerlayoutModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
