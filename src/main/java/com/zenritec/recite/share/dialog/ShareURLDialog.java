/*
 * Shows a bottom-anchored share sheet for a link and routes each tapped group to ShareHelper, to a
 * poster dialog, or straight to closing. initData adds a poster entry with id 12 when the list
 * style is 2, passes the groups to the ShareGroupView and makes this dialog its click callback, so
 * shareGroup handles every tap. For the poster entry, the dialog closes and builds a
 * CommonShareDialog in style 1 that reuses the same share object, callback, channels and event. A
 * back-key flag suppresses the close event in onCancel, and share outcomes are passed on to the
 * inherited adapterShareCallback.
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
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.tencent.bugly.crashreport.CrashReport;

import app.analytics.TrackingHelper;
import app.group.GroupInfo;
import app.share.ShareUtils;

import java.util.HashMap;

import share.ShareGroupCallback;
import share.ShareHelper;

public class ShareURLDialog extends CommonShareDialog implements
    ShareGroupCallback {

  @BindView(R.id.share_view)
  public ShareGroupView shareGroupView;

  public boolean keyDismissed;

  public ShareURLDialog() {
  }

  public ShareURLDialog(Activity activity) {
    super(activity);
  }

  @Override
  public void initData() {
    shareGroupView.setShareType(shareUiStyle);
    // The poster entry is appended to the inherited list before the view receives it, so it
    // appears last and only in style 2.
    if(shareUiStyle == 2){
      //分享链接展示列表样式时，多增加“生成海报”选项
      groupList.add(new GroupInfo(12, mContext.getString(R.string.share_generate_poster)));
    }
    shareGroupView.setGroupList(groupList);
    shareGroupView.setShareClickListener(this);
    getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
        // Returning false below keeps the back key unconsumed, so the dialog still cancels and
        // onCancel sees the flag.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          keyDismissed = true;
        }
        return false;
      }
    });
  }

  //判断当前分享的渠道是否可用,若不可用请安装应用
  public final boolean isAvailable(int indexType) {
    // Ids 0 and 1 need WeChat, 3 and 4 need QQ, 2 needs Weibo and 5 needs note-share support; any
    // other id counts as available.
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
    // Back-key cancels return early; other cancels log the close event.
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
    // Full screen width, content height, bottom gravity and a 0.6 dim behind the sheet.
    params.width = screenWidth;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    params.gravity = Gravity.BOTTOM;
    params.dimAmount = 0.6f;
    getDialog().getWindow().setAttributes(params);
    getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
  }

  @Override
  public int getContentViewResourceId() {
    return R.layout.layout_share_url_dialog;
  }

  @Override
  public void resetShareEvent(int activityId) {
    // For example, activityId 7 gives "7_link_share".
    shareEvent = String.format("%s_link_share", activityId);
  }

  @Override
  public void shareGroup(int groupId) {
    // Group 11 skips both branches, so no share is sent, but it still notifies the listener and
    // closes the dialog below.
    if (groupId != 11) {
      // The poster tap is logged under the share_close event with a Making_posters position, then
      // control also continues to the listener and click statistics after this block.
      if(12 == groupId){//生成海报
        HashMap<String, Object> events = new HashMap<>();
        events.put("position", "Making_posters");
        TrackingHelper.uploadEventWithParams("share_close", events);
        dismissSelf();
        showShareDialog();
      }else {
        // The outdated-version message for group 5 takes precedence over the install message from
        // isAvailable.
        if (groupId == 5 && ShareUtils.isNoteShareUnsupported(mContext)) {
          ToastHelper.showSafely("小红书版本过低，请更新后重试");
          return;
        }
        if (!isAvailable(groupId)) {
          ToastHelper.showSafely("你还没有安装应用,请安装后重试");
          return;
        }
        // Link shares use share type 0 together with the tapped group as the third-party channel.
        shareObject.setShareType(0);
        shareObject.setThirdParty(groupId);
        ShareHelper.share(mContext, shareObject, shareCallback);
      }
    }
    if (shareChannelClickListener != null) {
      shareChannelClickListener.onIndexSelected(groupId);
    }
    // Only ids 0 to 5 produce a tracking event here, so taps on 11 and 12 upload nothing from this
    // call.
    statisticShareClick(groupId);
    dismissSelf();
  }


  public final void statisticShareClick(int groupId) {
    if (TextUtils.isEmpty(shareEvent)) {
      return;
    }
    HashMap<String, Object> events = new HashMap<>();
    events.put("page", shareEvent);
    String trackId = null;
    // Ids outside 0 to 5 leave trackId null and nothing is uploaded.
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
      // An empty message shows no toast, but the failure is still forwarded.
      if (!TextUtils.isEmpty(errMsg)) {
        ToastHelper.showSafely(errMsg);
      }
      if (adapterShareCallback != null) {
        adapterShareCallback.onShareFailed2(shareChannelType, errMsg, shareGroup);
      }
    }

    @Override
    public void onShareException(Exception e) {
      // Exceptions are only reported to the crash reporter.
      CrashReport.postCatchedException(e);
    }
  };

  public void showShareDialog() {
    // The poster dialog takes the share object, adapter callback, channels and event name from
    // this dialog.
    CommonShareDialog.ShareDialogBuilder builder = new CommonShareDialog.ShareDialogBuilder(mContext);
    builder.shareUiStyle = 1;
    builder.setShareObjectAndStyle(shareObject)
            .setAdapterShareCallback(adapterShareCallback);
    // The channel list and order rule 1 are applied only when channels were set; otherwise the
    // builder keeps its own defaults.
    if (!CollectionUtils.isEmpty(shareChannels)) {
      //设置了分享渠道列表
      builder.setShareChannels(shareChannels);
      builder.setShareOrderRule(1);
    }
    if(activityId==0){
      //没有设置activityId，则取shareEvent
      builder.setShareEvent(shareEvent);
    }else {
      //有设置activityId，则取activityId参数
      builder.setShareEvent(String.valueOf(activityId));
    }
    BaseDialog dialog = builder.build();
    // When the dialog is no longer attached to an activity, the poster dialog is built but never
    // shown.
    if (getActivity() != null) {
      dialog.show(getActivity().getSupportFragmentManager());
    }
  }
}
