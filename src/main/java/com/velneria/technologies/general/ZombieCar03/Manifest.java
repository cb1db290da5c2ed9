/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant, formed from the package name
 * followed by a permission suffix.
 */
package com.velneria.technologies.general.ZombieCar03;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.velneria.technologies.general.ZombieCar03.permission.C2D_MESSAGE";
    }
}
