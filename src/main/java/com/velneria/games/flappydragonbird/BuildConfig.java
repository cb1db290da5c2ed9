package com.velneria.games.flappydragonbird;

public final class BuildConfig {
	
	/** 
	 * Determines if the library is included as part of a debug/release build.
	 */
	public static final boolean DEBUG = false;
}
