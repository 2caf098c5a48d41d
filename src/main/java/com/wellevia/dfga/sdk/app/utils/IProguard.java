package com.wellevia.dfga.sdk.app.utils;

/**
 * Marks the analytics SDK's classes whose names must stay as written (public API and beans).
 */
public interface IProguard {
}
