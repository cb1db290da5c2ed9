/*
 * Holds the package-qualified name of the C2D_MESSAGE permission as a constant.
 */
package com.ixbenix.games.monstermania.brave;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.ixbenix.games.monstermania.brave.permission.C2D_MESSAGE";
    }
}
