package com.zentenex.keller;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
