/*
 * Shows a bottom-anchored sheet of share channels. When a channel is tapped, it checks that the
 * matching app can take the share, hands the inherited share object to ShareHelper, logs the click
 * and closes. initData drops groups 3 and 4 from the inherited group list, passes the list to the
 * ShareGroupView and registers this dialog as its click callback, so shareGroup runs for each tap.
 * A key listener marks back-key presses so that onCancel logs a close event only for other
 * cancellations. Share outcomes arrive through shareCallback, which passes them on to the
 * inherited adapterShareCallback when one is set.
 */
package com.zenritec.recite.share.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.share.widget.ShareGroupView;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.tencent.bugly.crashreport.CrashReport;

import app.analytics.TrackingHelper;
import app.group.GroupInfo;
import app.share.ShareUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import share.ShareGroupCallback;
import share.ShareHelper;

public class SharePureTextDialog extends CommonShareDialog implements
        ShareGroupCallback {

    @BindView(R.id.share_view)
    public ShareGroupView shareGroupView;

    /**
     * Set to true by the key listener when the back key reaches the dialog; nothing here resets
     * it, so once set, onCancel skips the close event for the rest of the dialog's life.
     */
    public boolean keyDismissed;

    public SharePureTextDialog() {
    }

    public SharePureTextDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void initData() {
        shareGroupView.setShareType(shareUiStyle);
        // Filtering happens before setGroupList so the view never shows groups 3 and 4; it removes
        // them from the inherited list object itself, not from a copy.
        removeExcludedGroups(groupList);
        shareGroupView.setGroupList(groupList);
        shareGroupView.setShareClickListener(this);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    keyDismissed = true;
                }
                // Returning false leaves the back key unconsumed, so the dialog still cancels
                // normally and onCancel runs with the flag already set.
                return false;
            }
        });
    }

    //判断当前分享的渠道是否可用,若不可用请安装应用
    public final boolean isAvailable(int indexType) {
        // Group ids 0 and 1 need WeChat, 3 and 4 need QQ, 2 needs Weibo and 5 needs note-share
        // support; any other id is treated as available.
        if ((indexType == 0 || indexType == 1) && !ShareUtils.isWeChatInstalled(mContext)) {
            return false;
        }
        if ((indexType == 3 || indexType == 4) && !ShareUtils.isQqInstalled(mContext)) {
            return false;
        }
        if (indexType == 2 && !ShareUtils.isWeiboInstalled(mContext)) {
            return false;
        }
        if (indexType == 5 && !ShareUtils.isNoteShareSupported(mContext)) {
            return false;
        }
        return true;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // A back-key cancel returns here, so only other cancellations, such as a tap outside the
        // sheet, log the close event.
        if (keyDismissed) {
            return;
        }
        EventLogger.trackWithParam("position", "background", "share_close");
    }

    @Override
    public void setDisplay() {
        getDialog().getWindow();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        int screenWidth = ScreenUtils.getScreenWidth(LearnApp.getInstance());
        // The window spans the full screen width, sizes its height to the content, sits at the
        // bottom and dims what is behind it to 0.6.
        params.width = screenWidth;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0.6f;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);


    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.layout_share_pure_text_dialog;
    }

    @Override
    public void resetShareEvent(int activityId) {
        // The id is formatted as a decimal, so activityId 42 gives the page name "42_link_share"
        // used by statisticShareClick.
        shareEvent = String.format("%s_link_share", activityId);
    }

    @Override
    public void shareGroup(int groupId) {

        // The version check for group 5 comes before isAvailable, so an outdated app gets the
        // update message instead of the generic install message.
        if (groupId == 5 && ShareUtils.isNoteShareUnsupported(mContext)) {
            ToastHelper.showSafely("小红书版本过低，请更新后重试");
            return;
        }
        if (!isAvailable(groupId)) {
            ToastHelper.showSafely("你还没有安装应用,请安装后重试");
            return;
        }
        // The share type and channel are written onto the shared object before dispatch; the
        // listener is told, the click is logged and the dialog closes even though the share result
        // arrives later through shareCallback.
        shareObject.setShareType(2);
        shareObject.setThirdParty(groupId);
        ShareHelper.share(mContext, shareObject, shareCallback);
        if (shareChannelClickListener != null) {
            shareChannelClickListener.onIndexSelected(groupId);
        }
        statisticShareClick(groupId);
        dismissSelf();
    }


    public final void statisticShareClick(int groupId) {
        // Without a page name, no click is logged for any channel.
        if (TextUtils.isEmpty(shareEvent)) {
            return;
        }
        HashMap<String, Object> events = new HashMap<>();
        events.put("page", shareEvent);
        String trackId = null;
        // Only ids 0 to 5 map to a tracking id; any other id leaves trackId null, so nothing is
        // uploaded.
        switch (groupId) {
            case 0:
                trackId = "WeChat_click";
                break;
            case 1:
                trackId = "Moments_click";
                break;
            case 2:
                trackId = "MicroBlog_click";
                break;
            case 3:
                trackId = "QQ_click";
                break;
            case 4:
                trackId = "Qzone_click";
                break;
            case 5:
                trackId = "XiaoHongShu_click";
                break;
            default:
        }
        if (trackId != null)
            TrackingHelper.uploadEventWithParams(trackId, events);
    }

    //移除QQ
    public final void removeExcludedGroups(List<GroupInfo> groupList) {
        Iterator<GroupInfo> iterator = groupList.iterator();
        while (iterator.hasNext()) {
            GroupInfo info = iterator.next();
            int groupId = info.groupId;
            // Ids 3 and 4 fall through to default, which only breaks; removal goes through the
            // iterator so the list can change while it is being walked.
            switch (groupId) {
                case 3:
                case 4:
                    iterator.remove();
                default:
                    break;
            }
        }
    }

    public ShareHelper.ShareCallback shareCallback = new ShareHelper.ShareCallback() {
        @Override
        public void onShareCancelled2(int shareChannelType, int shareGroup) {
            if (adapterShareCallback != null) {
                adapterShareCallback.onShareCancelled2(shareChannelType, shareGroup);
            }
        }

        @Override
        public void onShareSucceeded(int shareChannelType, int shareGroup) {
            if (adapterShareCallback != null) {
                adapterShareCallback.onShareSucceeded(shareChannelType, shareGroup);
            }
        }

        @Override
        public void onShareFailed2(int shareChannelType, String errMsg, int shareGroup) {
            // An empty or null error message shows no toast, but the failure is still forwarded.
            if (!TextUtils.isEmpty(errMsg)) {
                ToastHelper.showSafely(errMsg);
            }
            if (adapterShareCallback != null) {
                adapterShareCallback.onShareFailed2(shareChannelType, errMsg, shareGroup);
            }
        }

        @Override
        public void onShareException(Exception e) {
            // Exceptions go only to the crash reporter and are not forwarded to
            // adapterShareCallback.
            CrashReport.postCatchedException(e);
        }
    };


}
