/*
 * Bottom-anchored share sheet for a link. It shows a row of share targets and sends the inherited
 * share object to the chosen third-party platform through ShareHelper, or replaces itself with a
 * poster-making share dialog. Taps come back from ShareGroupView through shareGroup. That method
 * checks that the target app is installed, starts the share, tells the secondary listener, logs a
 * per-platform click event and closes the sheet. ShareHelper results come back through
 * shareListener, which forwards them to the inherited listener and dismisses. An outside touch
 * logs a background close, and the back key logs nothing here.
 */
package com.zenritec.recite.share;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.group.GroupInfo;
import app.share.ShareUtils;
import app.analytics.TrackingHelper;
import com.zenritec.recite.utils.ToastHelper;
import share.ShareGroupCallback;
import share.ShareHelper;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.WindowUtils;

import butterknife.BindView;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.share.widget.ShareGroupView;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;

/**
 * <pre>
 *     desc   : 分享URL链接
 * </pre>
 */
public class ShareURLDialog extends CommonShareDialog implements ShareGroupCallback {

    @BindView(R.id.share_group_view)
    public ShareGroupView shareGroupView;

    /**
     * Set by the key listener in initView when back is pressed, so onCancel can skip the
     * background-close event for that cancel.
     */
    public boolean dismissedByBack;

    public ShareURLDialog(Activity activity) {
        super(activity);
    }

    public ShareURLDialog() {
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel that did not come from the back key is counted as a touch outside the sheet and
        // logged with position background.
        if (dismissedByBack) {
            return;
        }
        // 背景
        TrackingHelper.trackEvent("share_close", "position", "background");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_url;
    }

    @Override
    public void initView() {
        shareGroupView.setShareType(shareType);
        // Share type 2 adds an extra group with id 12, which shareGroup handles as poster making.
        if (shareType == 2) {
            GroupInfo groupInfo = new GroupInfo(12, activity.getString(R.string.share_make_poster));
            shareGroups.add(groupInfo);
        }
        shareGroupView.setGroupList(shareGroups);
        shareGroupView.setShareClickListener(this);
        // The listener only records the back key and returns false, so the dialog still handles
        // the key itself and cancels, which then reaches onCancel.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissedByBack = true;
                }
                return false;
            }
        });
    }

    /**
     * Handles a tapped group id: 11 skips sharing, 12 opens the poster dialog, and any other id is
     * treated as a platform for ShareHelper. Except when the share object is null or the needed
     * app is missing, every id then reaches the secondary listener, the click tracking and
     * dismissSelf.
     */
    @Override
    public void shareGroup(int type) {
        if (type != 11) {
            if (type == 12) {
                // 生成海报
                HashMap<String, Object> params = new HashMap<>();
                params.put("position", "Making_posters");
                TrackingHelper.uploadEventWithParams("share_close", params);
                // The sheet is dismissed before the poster dialog is built. The new dialog takes
                // this one's share object, result listener and page, and takes shareTypes with
                // customMode 1 only when that list is non-empty.
                dismissSelf();
                Builder builder = new Builder(activity);
                builder.type = 1;
                builder.setShareObject(shareObject);
                builder.listener = listener;
                if (!CollectionUtils.isEmpty(shareTypes)) {
                    builder.setShareTypes(shareTypes);
                    builder.customMode = 1;
                }
                // A non-zero pageValue overrides page as its decimal string, e.g. pageValue 7
                // gives page "7". Zero keeps the page set by setShareCategory or the caller.
                builder.page = pageValue == 0 ? page : String.valueOf(pageValue);
                BaseDialog dialog = builder.build();
                // With no host activity attached, the poster dialog is built but never shown.
                if (getActivity() != null) {
                    dialog.show(getActivity().getSupportFragmentManager());
                }
            } else {
                // A null share object throws before any check. Ids 0 and 1 then need WeChat, 3 and
                // 4 need QQ, and 2 needs Weibo, while other ids pass unchecked. On a missing app
                // the method returns right after the toast, so the sheet stays open and no
                // listener or tracking fires.
                if (shareObject == null) {
                    throw new IllegalArgumentException("shareObject not be null");
                }
                // 分享URL
                if (!((type != 0 && type != 1 || ShareUtils.isWeChatInstalled(activity))
                        && (type != 3 && type != 4 || ShareUtils.isQqInstalled(activity))
                        && (type != 2 || ShareUtils.isWeiboInstalled(activity)))) {
                    ToastHelper.showSafely("\u4f60\u8fd8\u6ca1\u6709\u5b89\u88c5\u5e94\u7528,\u8bf7\u5b89\u88c5\u540e\u91cd\u8bd5");
                    return;
                }
                // The share object is changed in place: ShareHelper receives it with shareType 0
                // and the tapped id as thirdParty.
                shareObject.shareType = 0;
                shareObject.thirdParty = type;
                ShareHelper.share(activity, shareObject, shareListener);
            }
        }

        // The secondary listener hears every id that gets this far, including 11 and 12. Click
        // events are then logged only when page is non-empty, and only ids 0 to 4 map to an event
        // name.
        if (secondaryListener != null) {
            secondaryListener.onIndexSelected(type);
        }
        // 统计分享
        if (!TextUtils.isEmpty(page)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("page", page);
            String eventName = null;
            switch (type) {
                case 0:
                    // 分享到微信
                    eventName = "WeChat_click";
                    break;
                case 1:
                    // 分享到朋友圈
                    eventName = "Moments_click";
                    break;
                case 2:
                    // 分享到微博
                    eventName = "MicroBlog_click";
                    break;
                case 3:
                    // 分享到QQ
                    eventName = "QQ_click";
                    break;
                case 4:
                    // 分享到QQ空间
                    eventName = "Qzone_click";
                    break;
                default:
                    break;
            }
            if (eventName != null) {
                TrackingHelper.uploadEventWithParams(eventName, params);
            }
        }
        // This also runs after the poster branch, which has already dismissed the sheet once.
        dismissSelf();
    }

    /**
     * Makes the window span the full screen width with content height, pinned to the bottom with a
     * 0.6 dim behind it. It also makes the status bar transparent and clears the translucent
     * navigation flag.
     */
    @Override
    public void setDisplay() {
        getDialog().getWindow();
        WindowUtils.transparentStatusBar(getDialog().getWindow());
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(LearnApp.instance);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 修改位置居底部
        params.gravity = Gravity.BOTTOM;
        //设置背景变暗
        params.dimAmount = 0.6f;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    /**
     * Builds the tracking page name from the category, e.g. category 3 gives "3_link_share".
     */
    @Override
    public void setShareCategory(int category) {
        page = String.format("%s_link_share", category);
    }

    /**
     * Each result callback forwards to the inherited listener when one is set and then closes the
     * sheet. An exception is only sent to crash reporting, so the sheet stays open and the
     * listener is not told.
     */
    public ShareHelper.ShareCallback shareListener = new ShareHelper.ShareCallback() {
        @Override
        public void onShareSucceeded(int thirdParty, int type) {
            if (listener != null) {
                listener.onSuccess(thirdParty, type);
            }
            dismissSelf();
        }

        @Override
        public void onShareCancelled2(int thirdParty, int type) {
            if (listener != null) {
                listener.onCancel(thirdParty, type);
            }
            dismissSelf();
        }

        @Override
        public void onShareFailed2(int thirdParty, String msg, int type) {
            if (listener != null) {
                listener.onError(thirdParty, msg, type);
            }
            dismissSelf();
        }

        @Override
        public void onShareException(Exception ex) {
            // Reported only, as the share.dialog twin does.
            CrashReport.postCatchedException(ex);
        }
    };
}
