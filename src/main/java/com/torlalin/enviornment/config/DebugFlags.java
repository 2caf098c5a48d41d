package com.torlalin.enviornment.config;

/**
 * Debug switches of the environment module; off in a release run.
 */
public class DebugFlags {
    public static boolean isDebug = false;
}
