/*
 * Boots the app under Robolectric as the host would and checks four things: the launcher opens
 * KeepingActivity and resumes it, assets come back with fixed lengths, both custom permissions are
 * declared and requested with signature protection, and reading app.js exits with status 1 when a
 * debugger is reported. Every test relies on the application's onCreate having set
 * TiApplication.getInstance() before the test body runs.
 */
package com.weldedor.keeping;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Debug;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Starts the app as the host does: the application from the manifest, then the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class KeepingTest
{
	private KeepingActivity launch()
	{
		Intent launcher = TiApplication.getInstance().getPackageManager().getLaunchIntentForPackage("com.weldedor.keeping");
		assertEquals(KeepingActivity.class.getName(), launcher.getComponent().getClassName());
		// setup() runs create, start and resume, so TiRootActivity.onCreate checks the custom
		// modules and reads app.js before this returns.
		return Robolectric.buildActivity(KeepingActivity.class, launcher).setup().get();
	}

	@Test
	public void startsAndLaunches()
	{
		KeepingActivity activity = launch();
		assertTrue(TiApplication.getInstance() instanceof KeepingApplication);
		assertTrue(TiApplication.getInstance().getAppInfo() instanceof KeepingAppInfo);
		assertTrue(activity.isResumed());
	}

	@Test
	public void readsAssetsThroughTheTable()
	{
		// Lengths count chars of the decoded text, so any edit to these assets changes the
		// expected numbers.
		assertEquals(96, KrollAssetHelper.readAsset("alloy/CFG.js").length());
		assertEquals(17264, KrollAssetHelper.readAsset("app.js").length());
		assertEquals(512, KrollAssetHelper.readAsset("_app_props_.json").length());
		// An unknown path must give null, not an exception.
		assertNull(KrollAssetHelper.readAsset("missing.js"));
	}

	@Test
	public void declaresAndUsesItsPermissions() throws Exception
	{
		PackageInfo info = TiApplication.getInstance().getPackageManager()
			.getPackageInfo("com.weldedor.keeping", PackageManager.GET_PERMISSIONS);
		String[] names = { Manifest.permission.C2D_MESSAGE, Manifest.permission.MAPS_RECEIVE };
		// Order matters here: both arrays must match element by element.
		assertArrayEquals(names, info.requestedPermissions);
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], info.permissions[i].name);
			assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.permissions[i].getProtection());
		}
	}

	@Implements(Debug.class)
	public static class AttachedDebugger
	{
		@Implementation
		protected static boolean isDebuggerConnected()
		{
			return true;
		}
	}

	@Test
	@Config(shadows = AttachedDebugger.class)
	public void productionExitsWithADebuggerAttached()
	{
		System.setSecurityManager(new SecurityManager() {
			// Allowing every other check lets setSecurityManager(null) in the finally block
			// succeed.
			public void checkPermission(java.security.Permission permission) {}

			public void checkExit(int status)
			{
				// Turning the exit into an exception keeps the test JVM alive and carries the
				// status to the assertion.
				throw new SecurityException("exit " + status);
			}
		});
		try {
			KrollAssetHelper.readAsset("app.js");
			fail();
		} catch (SecurityException e) {
			assertEquals("exit 1", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
	}
}
