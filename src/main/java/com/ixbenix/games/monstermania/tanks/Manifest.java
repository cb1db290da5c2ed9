/*
 * Holds the package-scoped C2D_MESSAGE permission name as a constant.
 */
package com.ixbenix.games.monstermania.tanks;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.ixbenix.games.monstermania.tanks.permission.C2D_MESSAGE";
	}
}
