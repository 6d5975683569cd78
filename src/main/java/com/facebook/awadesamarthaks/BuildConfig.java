package com.facebook.awadesamarthaks;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
