/*
 * Exposes one permission name as a constant that javac inlines into any code referencing it.
 */
package com.velneria.games.adventuresinair;

/** Injects resources defined in AndroidManifest.xml. */
public final class Manifest
{
	public static final class permission
	{
		/**
		 * The name is prefixed with this app's own package.
		 */
		public static final java.lang.String C2D_MESSAGE = "com.velneria.games.adventuresinair.permission.C2D_MESSAGE";
	}
}
