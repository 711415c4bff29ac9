package org.appcelerator.kroll;

import android.content.Context;

/**
 * Stand-in for Titanium's runtime holder: keeps the runtime that init is given. Runs no JavaScript.
 */
public abstract class KrollRuntime
{
	private static KrollRuntime instance;

	public static void init(Context context, KrollRuntime runtime)
	{
		// This stub only stores the runtime, whereas Titanium's init also starts it.
		instance = runtime;
	}
}
