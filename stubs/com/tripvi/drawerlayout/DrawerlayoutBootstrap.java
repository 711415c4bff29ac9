package com.tripvi.drawerlayout;

/**
 * Stand-in for the module's bootstrap class, which KeepingApplication loads by name.
 */
public final class DrawerlayoutBootstrap
{
}
