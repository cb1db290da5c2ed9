/*
 * Exposes the package-qualified C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.velneria.technologies.general.TowerDefence02;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE="com.velneria.technologies.general.TowerDefence02.permission.C2D_MESSAGE";
	}
}
