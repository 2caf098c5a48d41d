/*
 * Asks for Android runtime permissions through the AndPermission library and shows a full-screen
 * popup that explains each missing permission, then routes the library's result to a
 * PermissionListener. requestPermissions builds and schedules the popup through showRationale and
 * picks the fragment, activity or context as the request host. It wires the granted callback to
 * grantPermissions and the denied callback to handlePermissionResult. Those result paths end with
 * the shared popupWindow field dismissed and cleared, which also stops a still-pending delayed
 * show from appearing. Permissions the library reports as always denied lead to a dialog that
 * opens the settings page with REQUEST_CODE_SETTINGS.
 */
package permission2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zenritec.recite.R;
import com.zenritec.recite.databinding.PopupwindowPermissionHandlerAssistBinding;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.option.Option;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 1.权限的辅助类 权限逻辑接入
 */
public class PermissionHelper {

    /**
     * Request code for the settings page, used by both cancelPermissionRequest and the settings
     * dialog's positive button, so a caller can recognize the return from settings.
     */
    public static final int REQUEST_CODE_SETTINGS = 12315;
    /**
     * Every constructor sets this; the Fragment constructor takes it from getContext, so the
     * fragment should already be attached there.
     */
    public final Context context;
    /**
     * Which host is filled depends on the constructor: the Activity and Context constructors fill
     * activity, the Fragment one fills fragment. requestPermissions prefers fragment, then
     * activity, then context.
     */
    public Activity activity;
    public Fragment fragment;

    /**
     * Optional anchor for the rationale popup; when null, showPopup uses the decor view of the
     * Activity found from context.
     */
    public View parentView;

    public PermissionListener listener;
    public String TAG = "AIEnglishPermission";
    /**
     * Rationale popup currently owned by this helper, or null once a result or denial has
     * dismissed it.
     */
    public PopupWindow popupWindow;

    /**
     * The context must be an Activity, because it is cast to one before being stored.
     */
    public PermissionHelper(@NonNull Context context) {
        this.activity = (Activity) context;
        this.context = Objects.requireNonNull(context);
    }

    public PermissionHelper(@NonNull Activity activity) {
        this.activity = Objects.requireNonNull(activity);
        this.context = Objects.requireNonNull(activity);
    }

    public PermissionHelper(@NonNull Fragment fragment) {
        this.fragment = fragment;
        this.context = fragment.getContext();
    }

    /**
     * Maps WebView media resources to runtime permissions: audio capture to RECORD_AUDIO, video
     * capture to CAMERA, and any other resource is dropped. For example, {audio, video} gives
     * {RECORD_AUDIO, CAMERA}. Null input, or input where nothing maps, returns null rather than an
     * empty array.
     */
    public static String[] mapWebPermissions(String[] permis) {
        if (permis == null) {
            return null;
        }
        List<String> permissionList = new ArrayList<>();
        for (String p : permis) {
            if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(p)) {
                permissionList.add(Manifest.permission.RECORD_AUDIO);
            } else if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(p)) {
                permissionList.add(Manifest.permission.CAMERA);
            }
        }
        if (!permissionList.isEmpty()) {
            return permissionList.toArray(new String[permissionList.size()]);
        }
        return null;
    }

    public static void openNotificationSettings(Context context) {
        Intent localIntent = new Intent();
        try {
            // Both branches use the same action; API 26 and later pass the package through the
            // standard extra, while earlier releases use the app_package and app_uid extras.
            if (Build.VERSION.SDK_INT >= 26) {
                //8.0及以上系统进入通知权限页面
                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                localIntent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            } else {
                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                localIntent.putExtra("app_package", context.getPackageName());
                localIntent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            // A failure to start the settings activity is caught and only printed, so the caller
            // gets no signal.
            context.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static variant for notifications alone: it tells the user the permission stays refused and
     * offers to open the notification settings page.
     */
    public static void showAlwaysDeniedDialog(FragmentActivity mContext) {
        if (mContext == null) {
            return;
        }

        String permissionName = TextUtils.join("\n", new String[]{"通知权限"});
        String message =
                mContext.getString(R.string.message_permission_always_failed, mContext.getResources().getString(R.string.app_name), permissionName);
        // Returns without a dialog once the activity is destroyed, as showSettingsDialog also
        // does.
        if (mContext.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        new SelectDialog.Builder().setTitleRes(R.string.title_dialog).setContent(message)
                .setOnPositive(() -> openNotificationSettings(mContext)).create()
                .show(mContext.getSupportFragmentManager());
    }

    public PermissionListener getListener() {
        return listener;
    }

    public boolean hasPermissions(String... permissions) {
        return AndPermission.hasPermissions(context, permissions);
    }

    /**
     * needPermissions keeps only the permissions not yet granted, and only those get rationale
     * text; the library request still receives the full permissions array.
     */
    public void requestPermissions(@NonNull String... permissions) {
        List<String> needPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermissions(permission)) {
                needPermissions.add(permission);
            }
        }

        // The popup is built now but shown 350 ms later, so a result that arrives first clears
        // popupWindow and the delayed show does nothing.
        showRationale(needPermissions);
        Option request = null;
        if (fragment != null) {
            request = AndPermission.with(fragment);
        } else if (activity != null) {
            request = AndPermission.with(activity);
        } else {
            request = AndPermission.with(context);
        }

        request.runtime()
                .permission(permissions)
                .onGranted(this::grantPermissions)
                .onDenied(this::handlePermissionResult)
                .start();
    }

    /**
     * Does nothing if a result callback has already cleared the popup; showing at (0, 0) at
     * full-screen size covers the anchor's window.
     */
    private void showPopup() {
        if (popupWindow != null) {
            // 未指定父布局时使用 Activity 的 DecorView
            View relyView = parentView == null ? findDecorView(context) : parentView;
            popupWindow.showAtLocation(relyView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * Replaces any earlier popup with a new one. Write and manage storage share one text, the
     * read-storage and media permissions share another, and camera and record audio each have
     * their own. Any other permission adds no text, and an empty list gives an empty popup.
     */
    public final void showRationale(List<String> deniedPermission) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = new PopupWindow();
        LayoutInflater inflater = LayoutInflater.from(context);
        PopupwindowPermissionHandlerAssistBinding permissionViewBinding = PopupwindowPermissionHandlerAssistBinding.inflate(inflater,
                findDecorView(context), false);
        popupWindow.setContentView(permissionViewBinding.getRoot());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < deniedPermission.size(); i++) {
            String s = deniedPermission.get(i);
            // The separator goes before every entry after the first, so camera followed by record
            // audio yields the camera text, a blank line, then the record audio text.
            if (i > 0) {
                sb.append("\n\n");
            }
            if (s.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || s.equals("android" +
                    ".permission.MANAGE_EXTERNAL_STORAGE")) {
                sb.append(context.getResources().getString(R.string.permission_assist_text_write_external_storage));
            } else if (s.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || s.equals("android.permission.READ_MEDIA_IMAGES") ||
                    s.equals("android.permission.READ_MEDIA_AUDIO") || s.equals("android.permission.READ_MEDIA_VIDEO")) {
                sb.append(context.getResources().getString(R.string.permission_assist_text_read_external_storage));
            } else if (s.equals(Manifest.permission.CAMERA)) {
                sb.append(context.getResources().getString(R.string.permission_assist_text_camera));
            } else if (s.equals(Manifest.permission.RECORD_AUDIO)) {
                sb.append(context.getResources().getString(R.string.permission_assist_text_record_audio));
            }
        }
        permissionViewBinding.txtContent.setText(sb.toString());

        new Handler(Looper.getMainLooper()).postDelayed(this::showPopup, 350);
    }

    /**
     * Both branches end with the rationale popup removed. On the settings-dialog branch, the
     * listener hears of denial if no permission has a name to show or that dialog's negative
     * button is pressed.
     */
    private void handlePermissionResult(List<String> deniedPermission) {
        // When the library reports any of these as always denied, the system prompt cannot grant
        // it again, so the settings dialog replaces a plain denial.
        if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermission)) {
            showSettingsDialog(context, deniedPermission);
        } else {
            denyPermissions();
        }

        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Closes the popup and reports denial; handlePermissionResult calls it for denials that are
     * not always-denied.
     */
    public final void denyPermissions() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if (listener != null) {
            listener.onDenied();
        }
    }

    /**
     * Receives the granted list from AndPermission and passes it unchanged to the listener after
     * closing the popup.
     */
    public final void grantPermissions(List<String> permissions) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if (listener != null) {
            listener.onGranted(permissions);
        }
    }

    /**
     * 关闭提示弹窗后以 REQUEST_CODE_SETTINGS 发起设置请求
     */
    public final void cancelPermissionRequest() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        AndPermission.with(context).runtime().setting().start(REQUEST_CODE_SETTINGS);
    }

    /**
     * 显示前往权限设置的提示弹框
     */
    public void showSettingsDialog(Context context, List<String> deniedPermission) {
        if (context == null) {
            return;
        }
        String localString = context.getResources().getString(R.string.app_name);
        List<String> mPermissionName = mapPermissionNames(deniedPermission);
        // With no displayable names, the dialog is skipped and the listener hears of denial at
        // once. mapPermissionNames returns null for an empty list and an empty list when nothing
        // matches.
        if (mPermissionName == null || mPermissionName.isEmpty()) {
            notifyDenied();
            return;
        }

        // Names are joined with a single backslash, so storage and camera give the storage name, a
        // backslash, then the camera name. The joined text fills the format's first and third
        // slots, and the app name fills the second.
        String permissionName = TextUtils.join("\\", mPermissionName.toArray());
        String message = String.format(context.getString(R.string.message_permission_settings), permissionName, localString, permissionName);
        // 防止闪退
        if (context instanceof LifecycleOwner && ((LifecycleOwner) context).getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }

        //显示弹框
        if (context instanceof FragmentActivity) {
            final FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            new SelectDialog.Builder()
                    .setContent(message)
                    .setOnPositive(() -> AndPermission.with(context).runtime().setting().start(REQUEST_CODE_SETTINGS))
                    .setOnNegative(this::notifyDenied)
                    .create()
                    .show(fm);

        }
    }

    private void notifyDenied() {
        if (listener != null) {
            listener.onDenied();
        }
    }

    public void setListener(PermissionListener mListener) {
        this.listener = mListener;
    }

    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    /**
     * Turns permissions into display names for the settings dialog without repeats. For example,
     * WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE and CAMERA give two names, since both storage
     * permissions share one. Unmatched permissions are logged and left out.
     */
    public final List<String> mapPermissionNames(List<String> permissions) {

        HashMap<String, String> permissionNames = new HashMap<>();
        permissionNames.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储权限");
        permissionNames.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限");
        permissionNames.put(Manifest.permission.RECORD_AUDIO, "录音权限");
        permissionNames.put(Manifest.permission.CAMERA, "相机权限");
        List<String> names = new ArrayList<>();
        if (permissions.isEmpty()) {
            return null;
        }
        for (String per : permissions) {
            if (permissionNames.containsKey(per)) {
                String name = permissionNames.get(per);
                if (!names.contains(name)) {
                    names.add(name);
                }
            } else {
                Log.e(TAG, "mapPermissions: permission: " + per + "  not matched");
            }
        }
        return names;
    }

    /**
     * Returns the assist text for one permission, or an empty string. Here both storage
     * permissions map to the read-storage text, while showRationale gives write storage its own
     * text.
     */
    public String getPermissionText(String permission) {
        String text = "";
        if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            text = context.getResources().getString(R.string.permission_assist_text_read_external_storage);
        } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
            text = context.getResources().getString(R.string.permission_assist_text_record_audio);
        } else if (Manifest.permission.CAMERA.equals(permission)) {
            text = context.getResources().getString(R.string.permission_assist_text_camera);
        } else if (Manifest.permission.POST_NOTIFICATIONS.equals(permission)) {
            text = context.getResources().getString(R.string.permission_assist_text_post_notifications);
        }
        return text;
    }

    /**
     * Walks up to four ContextWrapper layers toward an Activity; an Activity wrapped once in a
     * ContextThemeWrapper is reached in one step. Returns null if no Activity is found within that
     * depth.
     */
    public final FrameLayout findDecorView(Context context) {
        Context ctx = context;
        int i = 0;
        while (i < 4 && !(ctx instanceof Activity) && ctx instanceof ContextWrapper) {
            ctx = ((ContextWrapper) ctx).getBaseContext();
            i++;
        }
        if (ctx instanceof Activity) {
            return (FrameLayout) ((Activity) ctx).getWindow().getDecorView();
        }
        return null;
    }

    /**
     * Checks the notification setting only on API 33 and later; earlier releases always report
     * true.
     */
    public boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= 33) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        } else {
            return true;
        }
    }

    /**
     * onGranted receives the list AndPermission reports as granted; onDenied follows a plain
     * denial, the settings dialog's negative button, or an always-denied set with no displayable
     * names.
     */
    public interface PermissionListener {
        void onCancel();

        void onDenied();

        void onGranted(List<String> dataList);
    }

    public interface PermissionRationaleListener extends PermissionListener {
        void onShowRationale();
    }
}
