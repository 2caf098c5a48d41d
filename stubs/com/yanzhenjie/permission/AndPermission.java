// Stand-in for AndPermission 2.x (yanzhenjie; not served by the registry): only what this app calls.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.yanzhenjie.permission.option.Option;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;
import com.yanzhenjie.permission.runtime.setting.SettingRequest;

import java.util.List;

/** Entry point: checks runtime permissions and builds requests for a context. */
public final class AndPermission {
    private AndPermission() {
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when a denied permission can no longer be asked for (the user chose "don't ask again"). */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> deniedPermissions) {
        if (!(context instanceof Activity)) {
            return false;
        }
        for (String permission : deniedPermissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                return true;
            }
        }
        return false;
    }

    public static Option with(Fragment fragment) {
        return with(fragment.requireContext());
    }

    public static Option with(Activity activity) {
        return with((Context) activity);
    }

    public static Option with(final Context context) {
        return () -> new RuntimeOption() {
            @Override
            public PermissionRequest permission(String... permissions) {
                return new PermissionRequest(context, permissions);
            }

            @Override
            public SettingRequest setting() {
                return new SettingRequest(context);
            }
        };
    }
}
