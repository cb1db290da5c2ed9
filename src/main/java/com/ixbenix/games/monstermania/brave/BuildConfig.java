package com.ixbenix.games.monstermania.brave;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
