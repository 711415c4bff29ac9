/*
 * Entry activity; all behaviour comes from Titanium's root activity.
 */
package com.weldedor.keeping;

public final class KeepingActivity
	extends org.appcelerator.titanium.TiRootActivity
{
}
