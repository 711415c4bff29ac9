package ti.modules.titanium.ui;

/**
 * Copy of the application permission constants under the Titanium UI package.
 */
public final class Manifest {
    // Application Permissions
    public static final class permission {
        /**
         * Values equal the constants in com.weldedor.keeping.Manifest.permission; change both
         * together.
         */
        public static final String C2D_MESSAGE = "com.weldedor.keeping.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE = "com.weldedor.keeping.permission.MAPS_RECEIVE";
    }
}
