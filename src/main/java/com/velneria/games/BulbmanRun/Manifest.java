/*
 * Holds the C2D_MESSAGE permission name, prefixed with this app's package, as a string constant.
 */
package com.velneria.games.BulbmanRun;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.velneria.games.BulbmanRun.permission.C2D_MESSAGE";
    }
}
