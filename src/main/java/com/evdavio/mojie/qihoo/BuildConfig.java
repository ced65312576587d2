package com.evdavio.mojie.qihoo;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
