/*
 * Holds this package's permission name as a compile-time string constant.
 */
package com.velneria.games.ArcticPenguin;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.velneria.games.ArcticPenguin.permission.C2D_MESSAGE";
    }
}
