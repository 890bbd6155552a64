package com.fennero.marak;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
