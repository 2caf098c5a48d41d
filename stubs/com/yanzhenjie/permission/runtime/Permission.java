// Stand-in for AndPermission 2.x (yanzhenjie; not served by the registry): only what this app calls.
package com.yanzhenjie.permission.runtime;

import android.Manifest;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Permission {
    private Permission() {
    }

    /** Readable names of the permissions' groups, each once, in order. */
    public static List<String> transformText(Context context, List<String> permissions) {
        // The context argument is ignored here and the group names are fixed Chinese strings,
        // whereas AndPermission reads each name from its own string resources through the context.
        List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            String name;
            switch (permission) {
                case Manifest.permission.CAMERA: name = "相机"; break;
                case Manifest.permission.RECORD_AUDIO: name = "麦克风"; break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE: name = "存储"; break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION: name = "位置信息"; break;
                case Manifest.permission.READ_PHONE_STATE:
                case Manifest.permission.CALL_PHONE: name = "电话"; break;
                case Manifest.permission.READ_CALENDAR:
                case Manifest.permission.WRITE_CALENDAR: name = "日历"; break;
                case Manifest.permission.READ_CONTACTS:
                case Manifest.permission.WRITE_CONTACTS: name = "通讯录"; break;
                default: name = permission.substring(permission.lastIndexOf('.') + 1);
            }
            if (!names.contains(name)) names.add(name);
        }
        return names;
    }
}
