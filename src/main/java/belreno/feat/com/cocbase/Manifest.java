/*
 * Holds the permission name string used for C2D messages.
 */
package belreno.feat.com.cocbase;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.feat.bestmap.permission.C2D_MESSAGE";
    }
}
