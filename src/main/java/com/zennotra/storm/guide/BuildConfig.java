package com.zennotra.storm.guide;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
