package com.ixbenix.games.monstermania.tanks;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
