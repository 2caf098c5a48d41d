package com.wellevia.dfga.sdk.app.bean;

import com.wellevia.dfga.sdk.app.utils.IProguard;

/**
 * The third-party account a user signed in with, kept with the user id at login. Nothing in the
 * app fills it yet.
 */
public class ThirdLoginInfo implements IProguard {
}
