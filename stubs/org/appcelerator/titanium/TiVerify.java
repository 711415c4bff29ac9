package org.appcelerator.titanium;

import java.util.Arrays;

/**
 * Stand-in for Titanium's range filter: gives the range's bytes as they are, decrypting nothing.
 */
public class TiVerify
{
	public static byte[] filterDataInRange(byte[] data, int offset, int length)
	{
		return Arrays.copyOfRange(data, offset, offset + length);
	}
}
