package com.evnozo.mayiquan;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
