/*
 * Holds nine fixed arrays of Android permission names, one per group, and answers questions about
 * them through one shared instance. It reports whether the device has runtime permissions, whether
 * a permission is granted, which group contains a permission, and which permissions the manifest
 * requests. Group lookup scans GROUPS in declaration order and returns the matching array itself,
 * so callers receive the public constant rather than a copy.
 */
package com.zenritec.library.accountsdk.grant;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission groups of the privacy pages: which group a permission belongs to, whether it
 * is granted, and the permissions the app declares.
 */
public class PermissionsManager {
    public static final String[] PERMISSION_GROUP_CALENDAR = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    public static final String[] PERMISSION_GROUP_CAMERA = {Manifest.permission.CAMERA};
    public static final String[] PERMISSION_GROUP_CONTACTS = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS};
    public static final String[] PERMISSION_GROUP_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] PERMISSION_GROUP_MICROPHONE = {Manifest.permission.RECORD_AUDIO};
    public static final String[] PERMISSION_GROUP_PHONE = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};
    public static final String[] PERMISSION_GROUP_SENSORS = {Manifest.permission.BODY_SENSORS};
    public static final String[] PERMISSION_GROUP_SMS = {Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS};
    public static final String[] PERMISSION_GROUP_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * This is the search order for getPermissionGroup, so a name listed in two groups would
     * resolve to the earlier one. Each entry is the same array object as its public constant.
     */
    private static final String[][] GROUPS = {PERMISSION_GROUP_CALENDAR, PERMISSION_GROUP_CAMERA, PERMISSION_GROUP_CONTACTS,
            PERMISSION_GROUP_LOCATION, PERMISSION_GROUP_MICROPHONE, PERMISSION_GROUP_PHONE, PERMISSION_GROUP_SENSORS,
            PERMISSION_GROUP_SMS, PERMISSION_GROUP_STORAGE};

    private static final PermissionsManager INSTANCE = new PermissionsManager();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Runtime permissions exist from Android 6.
     */
    public boolean needCheckPermissions(Context context) {
        // The context is not used. The answer depends only on the device's API level, so level 23
        // and above gives true.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public boolean hasPermission(Context context, String permission) {
        // A denied permission and a permission the app never declared both come back as not
        // granted, so both give false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The group holding the permission, or null.
     */
    public String[] getPermissionGroup(String permission) {
        for (String[] group : GROUPS) {
            // Arrays.asList wraps the group without copying it, and contains compares with equals,
            // so the match is on the exact string. For example, CAMERA returns
            // PERMISSION_GROUP_CAMERA, and an unlisted name falls through to null.
            if (Arrays.asList(group).contains(permission)) {
                return group;
            }
        }
        return null;
    }

    public List<String> getManifestPermissions(Context context) {
        List<String> permissions = new ArrayList<>();
        try {
            // GET_PERMISSIONS fills requestedPermissions. That field stays null when the manifest
            // requests nothing, which is why it is checked, and the list is then returned empty.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                permissions.addAll(Arrays.asList(info.requestedPermissions));
            }
        } catch (Exception e) {
            // the app's own package is always there
        }
        return permissions;
    }
}
