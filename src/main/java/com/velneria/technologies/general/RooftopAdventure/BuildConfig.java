package com.velneria.technologies.general.RooftopAdventure;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
