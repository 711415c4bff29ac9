/*
 * Declares the app's custom permission names as constants, with the same values as the copy under
 * the Titanium UI package.
 */
package com.weldedor.keeping;

public final class Manifest {
    // Application Permissions
    public static final class permission {
        public static final String C2D_MESSAGE = "com.weldedor.keeping.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE = "com.weldedor.keeping.permission.MAPS_RECEIVE";
    }
}
