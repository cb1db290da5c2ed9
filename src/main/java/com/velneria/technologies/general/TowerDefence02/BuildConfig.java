package com.velneria.technologies.general.TowerDefence02;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
