/*
 * Links each permission group array from PermissionsManager to three string resource ids: a title,
 * a subtitle and a detail text. Each constant stores its group array and ids in fields that only
 * the constructor writes, and the getters return them. The static lookup goes the other way,
 * finding the constant whose stored group has the same contents as a given permissions array.
 */
package com.zenritec.library.ProtectPrivacy;

import com.zenritec.recite.R;

import com.zenritec.library.accountsdk.grant.PermissionsManager;

import java.util.Arrays;

public enum ZenritecPermission {

    CALENDAR(PermissionsManager.PERMISSION_GROUP_CALENDAR, R.string.calendar_permission_title,
            R.string.calendar_permission_sub_title, R.string.calendar_permission_detail),
    CAMERA(PermissionsManager.PERMISSION_GROUP_CAMERA, R.string.camera_permission_title,
            R.string.camera_permission_sub_title, R.string.camera_permission_detail),
    CONTACTS(PermissionsManager.PERMISSION_GROUP_CONTACTS, R.string.contacts_permission_title,
            R.string.contacts_permission_sub_title, R.string.contacts_permission_detail),
    LOCATION(PermissionsManager.PERMISSION_GROUP_LOCATION, R.string.location_permission_title,
            R.string.location_permission_sub_title, R.string.location_permission_detail),
    MICROPHONE(PermissionsManager.PERMISSION_GROUP_MICROPHONE, R.string.mic_permission_title,
            R.string.mic_permission_sub_title, R.string.mic_permission_detail),
    PHONE(PermissionsManager.PERMISSION_GROUP_PHONE, R.string.phone_state_permission_title,
            R.string.phone_state_permission_sub_title, R.string.phone_state_permission_detail),
    SENSORS(PermissionsManager.PERMISSION_GROUP_SENSORS, R.string.sensors_permission_title,
            R.string.sensors_permission_sub_title, R.string.sensors_permission_detail),
    SMS(PermissionsManager.PERMISSION_GROUP_SMS, R.string.sms_permission_title,
            R.string.sms_permission_sub_title, R.string.sms_permission_detail),
    STORAGE(PermissionsManager.PERMISSION_GROUP_STORAGE, R.string.storage_permission_title,
            R.string.storage_permission_sub_title, R.string.storage_permission_detail);

    public final int getDetail() {
        return mDetail;
    }

    /**
     * Returns the stored array itself, so changing its contents also changes what
     * getZenritecPermissionByPermissionGroup matches.
     */
    public final String[] getPermissionGroup() {
        return mPermissionGroup;
    }

    public final int getSubTitle() {
        return mSubTitle;
    }

    public final int getTitle() {
        return mTitle;
    }

    /**
     * The fields are assigned only in the constructor, once per constant when the enum is
     * initialised.
     */
    private   String[] mPermissionGroup;
    private   int mTitle;
    private   int mSubTitle;
    private   int mDetail;

    ZenritecPermission(String[] permissionGroup, int title, int sub, int detail) {
        mPermissionGroup = permissionGroup;
        mTitle = title;
        mSubTitle = sub;
        mDetail = detail;
    }

    /**
     * Scans the constants in declaration order and returns the first whose group has the same
     * length and the same elements in the same order. The same permissions in a different order do
     * not match, and the method returns null when nothing matches.
     */
    public static ZenritecPermission getZenritecPermissionByPermissionGroup(String[] permissions) {
        for (ZenritecPermission permission : ZenritecPermission.values()) {
            if (Arrays.equals(permission.getPermissionGroup(), permissions)) {
                return permission;
            }
        }
        return null;
    }
}
