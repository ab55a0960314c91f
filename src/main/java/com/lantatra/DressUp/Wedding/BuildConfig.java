package com.lantatra.DressUp.Wedding;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
