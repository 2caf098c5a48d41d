/*
 * Builds and hosts a share dialog. Callers configure a ShareDialogBuilder, whose build() assembles
 * the ordered list of channel entries, picks a concrete dialog subclass from the UI style and
 * copies its settings into the new dialog's public fields. The list follows either a fixed default
 * order or a caller's channel list, and the save-image entry (id 11) is added or removed by style.
 * When the view is created, the dialog parses shareEvent as an activity id for resetShareEvent,
 * reports a share_show tracking event and then calls initData; onDestroy runs the onClose
 * callback.
 */
package com.zenritec.recite.share.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.share.ShareObject;
import com.zenritec.recite.share.bean.ShareGroup;
import com.zenritec.recite.ui.wordcard.ShareWordCardDialog;
import com.zenritec.recite.widget.dialog.common.BaseDialogCenter;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.analytics.TrackingHelper;
import app.group.GroupInfo;
import share.CrashReportingShareCallback;
import share.ShareHelper;

/**
 * 分享弹窗基类：分享的时候，在Builder中组织好需要分享的参数和样式，按样式创建对应的dialog显示
 * <p>
 * 实现功能：
 * <p>
 * 1.可自定义分享群组显示顺序；
 * 2.可自定分享群组个数；
 * 3.分享组：微信、朋友圈、新浪微博、qq、qq空间、小红书、保存图片
 */
public abstract class CommonShareDialog extends BaseDialogCenter {
    /**
     * Passed unchanged from the builder into the dialog's shareCloseListener; its argument is a
     * share channel id.
     */
    public interface ShareDialogCloseListener {
        void onClose(int shareChannel);
    }

    /**
     * build() only tests for ORDER_DEFAULT, so any value other than 0 takes the custom path.
     */
    public @interface ShareOrderRule {
        int ORDER_DEFAULT = 0;// 默认顺序：小红书、朋友圈、新浪微博、保存图片、微信、qq、qq空间
        int ORDER_CUSTOM = 1;// 自定义顺序
    }

    /**
     * These ids double as GroupInfo.groupId and as ShareGroupAdapter icon keys. The save entry
     * uses 11, outside this range, so the two never collide.
     */
    public @interface ShareChannel {
        int SHARE_CHANNEL_WX = 0;
        int SHARE_CHANNEL_CIRCLE = 1;
        int SHARE_CHANNEL_WEIBO = 2;
        int SHARE_CHANNEL_QQ = 3;
        int SHARE_CHANNEL_QZONE = 4;
        int SHARE_CHANNEL_XHS = 5;
    }

    /**
     * Each new builder copies this once at construction, so later changes do not reach existing
     * builders. Java starts it at 0, SHARE_UI_STYLE_URL.
     */
    public static int DEFAULT_UI_SHARE_STYLE;
    public Activity mContext;
    /**
     * build() assigns the builder's own list object here, not a copy.
     */
    public List<GroupInfo> groupList;
    public CrashReportingShareCallback adapterShareCallback;
    public ShareObject shareObject;
    public ShareHelper.ShareIndexListener shareChannelClickListener;
    public ShareDialogCloseListener shareCloseListener;
    public Runnable onClose;
    public int shareUiStyle;
    public String shareEvent;// 分享页面标识
    public String shareUiTitle;// 分享界面标题
    /**
     * Set in onViewCreated only when shareEvent parses as an integer; otherwise it keeps its prior
     * value, 0 on a new dialog.
     */
    public int activityId;
    public String shareImgPath;// 分享图片本地地址

    public List<Integer> shareChannels;

    public CommonShareDialog() {
    }

    public CommonShareDialog(Activity context) {
        mContext = context;
    }

    /**
     * Collects settings through chained setters and show* methods; the show* flags default to
     * every channel except XHS. Each show* method also appends an entry to groupList in call
     * order. Those entries reach the dialog only on the custom-order path without shareChannels,
     * since every other path clears the list in build().
     */
    public static class ShareDialogBuilder {
        public boolean showXhs = false;// 默认不显示小红书
        public boolean showQq = true;
        public boolean showQzone = true;
        public boolean showWechat = true;
        public boolean showCircle = true;
        public boolean showWeibo = true;
        public boolean showSave = true;// 保存图片
        public int shareUiStyle = DEFAULT_UI_SHARE_STYLE;
        public Activity activity;
        public List<GroupInfo> groupList;
        public CrashReportingShareCallback adapterShareCallback;
        public ShareObject shareObject;
        public ShareHelper.ShareIndexListener shareChannelClickListener;
        public ShareDialogCloseListener shareCloseListener;
        public CommonShareDialog dialog;
        public String shareEvent;
        @ShareOrderRule
        public int shareOrderRule;// 0-默认顺序；1-自定义顺序
        /**
         * Starts empty, which sends custom-order builds to the show*-built list.
         */
        public List<Integer> shareChannels = new ArrayList<>();
        public String shareUiTitle;

        public ShareDialogBuilder(Activity activity) {
            this.activity = activity;
            groupList = new ArrayList<>();
        }

        /**
         * 根据渠道创建分享组，未知渠道返回 null
         */
        public final GroupInfo createChannel(@ShareChannel int shareChannel) {
            // Names come from application string resources through LearnApp.getInstance(). The
            // save id 11 has no case, so a custom channel list cannot place it; build() inserts it
            // separately.
            GroupInfo info = null;
            switch (shareChannel) {
                case ShareChannel.SHARE_CHANNEL_WX:
                    info = new GroupInfo(ShareChannel.SHARE_CHANNEL_WX, LearnApp.getInstance().getString(R.string.share_channel_wx));
                    break;
                case ShareChannel.SHARE_CHANNEL_CIRCLE:
                    info = new GroupInfo(ShareChannel.SHARE_CHANNEL_CIRCLE, LearnApp.getInstance().getString(R.string.share_channel_circle));
                    break;
                case ShareChannel.SHARE_CHANNEL_WEIBO:
                    info = new GroupInfo(ShareChannel.SHARE_CHANNEL_WEIBO, LearnApp.getInstance().getString(R.string.share_channel_weibo));
                    break;
                case ShareChannel.SHARE_CHANNEL_QQ:
                    info = new GroupInfo(ShareChannel.SHARE_CHANNEL_QQ, LearnApp.getInstance().getString(R.string.share_channel_QQ));
                    break;
                case ShareChannel.SHARE_CHANNEL_QZONE:
                    info = new GroupInfo(ShareChannel.SHARE_CHANNEL_QZONE, LearnApp.getInstance().getString(R.string.share_channel_QZONE));
                    break;
                case ShareChannel.SHARE_CHANNEL_XHS:
                    info = new GroupInfo(ShareChannel.SHARE_CHANNEL_XHS, LearnApp.getInstance().getString(R.string.share_channel_xhs));
                    break;
            }
            return info;
        }

        /**
         * IMG maps to ShareImageDialog, IMGS to ShareImageDialogViewPager, and URL and URL_IMG to
         * ShareURLDialog. CARD_IMG maps to ShareWordCardDialog, which is not given the activity,
         * and PURE_TEXT or any unknown value maps to SharePureTextDialog.
         */
        public final CommonShareDialog createDialog(Activity activity) {
            CommonShareDialog dialog;
            if (shareUiStyle == ShareGroup.ShareUIStyle.SHARE_UI_STYLE_IMG) {
                dialog = new ShareImageDialog(activity);
            } else if (shareUiStyle == ShareGroup.ShareUIStyle.SHARE_UI_STYLE_IMGS) {
                dialog = new ShareImageDialogViewPager(activity);
            } else if (shareUiStyle == ShareGroup.ShareUIStyle.SHARE_UI_STYLE_URL_IMG
                    || shareUiStyle == ShareGroup.ShareUIStyle.SHARE_UI_STYLE_URL) {
                dialog = new ShareURLDialog(activity);
            } else if (shareUiStyle == ShareGroup.ShareUIStyle.SHARE_UI_CARD_IMG) {
                dialog = new ShareWordCardDialog();
            } else {
                dialog = new SharePureTextDialog(activity);
            }
            return dialog;
        }

        /**
         * Records the flag and, when true, appends an entry at once, so two calls with true add
         * two entries. The other show* methods below follow the same pattern.
         */
        public ShareDialogBuilder showQzone(boolean showQzone) {
            this.showQzone = showQzone;
            if (showQzone) {
                groupList.add(new GroupInfo(ShareChannel.SHARE_CHANNEL_QZONE, LearnApp.getInstance().getString(R.string.share_channel_QZONE)));
            }
            return this;
        }

        public ShareDialogBuilder showQq(boolean showQq) {
            this.showQq = showQq;
            if (showQq) {
                groupList.add(new GroupInfo(ShareChannel.SHARE_CHANNEL_QQ, LearnApp.getInstance().getString(R.string.share_channel_QQ)));
            }
            return this;
        }

        /**
         * Keeps the first occurrence of each element in original order, comparing with equals
         * through contains; e.g. [3, 0, 3, 1, 0] becomes [3, 0, 1]. Returns a new list and leaves
         * the input untouched; the cost grows with the square of the size.
         */
        public List removeDuplicates(List list) {
            List result = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                if (!result.contains(list.get(i))) {
                    result.add(list.get(i));
                }
            }
            return result;
        }

        /**
         * Appended whatever the style. On the custom path, build() later strips every id-11 entry
         * unless the style is IMG or CARD_IMG.
         */
        public ShareDialogBuilder showSave(boolean showSave) {
            this.showSave = showSave;
            if (showSave) {
                // 11 为保存图片渠道
                groupList.add(new GroupInfo(11, LearnApp.getInstance().getString(R.string.share_channel_save)));
            }
            return this;
        }

        /**
         * A null or empty argument keeps the current list. Either way the field then holds a
         * deduplicated copy, so later changes to the caller's list are not seen.
         */
        public ShareDialogBuilder setShareChannels(List<Integer> shareChannels) {
            if (!CollectionUtils.isEmpty(shareChannels)) {
                this.shareChannels = shareChannels;
            }
            this.shareChannels = removeDuplicates(this.shareChannels);
            return this;
        }

        /**
         * Unlike setShareObject, this sets the share type to 1 on the caller's own instance; a
         * null argument throws NullPointerException.
         */
        public ShareDialogBuilder setShareObjectAndStyle(ShareObject shareObject) {
            this.shareObject = shareObject;
            this.shareObject.setShareType(1);
            return this;
        }

        public ShareDialogBuilder showWeibo(boolean showWeibo) {
            this.showWeibo = showWeibo;
            if (showWeibo) {
                groupList.add(new GroupInfo(ShareChannel.SHARE_CHANNEL_WEIBO, LearnApp.getInstance().getString(R.string.share_channel_weibo)));
            }
            return this;
        }

        public ShareDialogBuilder showWechat(boolean showWechat) {
            this.showWechat = showWechat;
            if (showWechat) {
                groupList.add(new GroupInfo(ShareChannel.SHARE_CHANNEL_WX, LearnApp.getInstance().getString(R.string.share_channel_wx)));
            }
            return this;
        }

        public ShareDialogBuilder showCircle(boolean showCircle) {
            this.showCircle = showCircle;
            if (showCircle) {
                groupList.add(new GroupInfo(ShareChannel.SHARE_CHANNEL_CIRCLE, LearnApp.getInstance().getString(R.string.share_channel_circle)));
            }
            return this;
        }

        public ShareDialogBuilder showXhs(boolean showXhs) {
            this.showXhs = showXhs;
            if (showXhs) {
                groupList.add(new GroupInfo(ShareChannel.SHARE_CHANNEL_XHS, LearnApp.getInstance().getString(R.string.share_channel_xhs)));
            }
            return this;
        }

        public ShareDialogBuilder setAdapterShareCallback(CrashReportingShareCallback adapterShareCallback) {
            this.adapterShareCallback = adapterShareCallback;
            return this;
        }

        public ShareDialogBuilder setShareChannelClickListener(ShareHelper.ShareIndexListener shareChannelClickListener) {
            this.shareChannelClickListener = shareChannelClickListener;
            return this;
        }

        public ShareDialogBuilder setShareCloseListener(ShareDialogCloseListener shareCloseListener) {
            this.shareCloseListener = shareCloseListener;
            return this;
        }

        /**
         * Run by the dialog's onDestroy once the base class has torn down.
         */
        public Runnable onClose;

        public ShareDialogBuilder setShareEvent(String shareEvent) {
            this.shareEvent = shareEvent;
            return this;
        }

        public ShareDialogBuilder setOnClose(Runnable runnable) {
            this.onClose = runnable;
            return this;
        }

        public ShareDialogBuilder setShareOrderRule(@ShareOrderRule int shareOrderRule) {
            this.shareOrderRule = shareOrderRule;
            return this;
        }

        public ShareDialogBuilder setShareObject(ShareObject shareObject) {
            this.shareObject = shareObject;
            return this;
        }

        public ShareDialogBuilder setShareUiStyle(int shareUiStyle) {
            this.shareUiStyle = shareUiStyle;
            return this;
        }

        public ShareDialogBuilder setShareUiTitle(String shareUiTitle) {
            this.shareUiTitle = shareUiTitle;
            return this;
        }

        /**
         * Builder fields are read here, so setters called later do not affect the returned dialog.
         * The exceptions are groupList and shareChannels, which the dialog shares by reference.
         */
        public CommonShareDialog build() {
            // Default order ignores show* call order and shareChannels. With the default flags and
            // IMG style it yields CIRCLE(1), WEIBO(2), save(11), WX(0), QQ(3), QZONE(4); with URL
            // style the save entry is left out.
            if (shareOrderRule == ShareOrderRule.ORDER_DEFAULT) {
                groupList.clear();
                if (showXhs) {
                    groupList.add(new GroupInfo(ShareChannel.SHARE_CHANNEL_XHS, LearnApp.getInstance().getString(R.string.share_channel_xhs)));
                }
                if (showCircle) {
                    groupList.add(new GroupInfo(ShareChannel.SHARE_CHANNEL_CIRCLE, LearnApp.getInstance().getString(R.string.share_channel_circle)));
                }
                if (showWeibo) {
                    groupList.add(new GroupInfo(ShareChannel.SHARE_CHANNEL_WEIBO, LearnApp.getInstance().getString(R.string.share_channel_weibo)));
                }
                // IMGS also gets the save entry here, unlike on the custom path.
                if ((shareUiStyle == ShareGroup.ShareUIStyle.SHARE_UI_STYLE_IMG
                        || shareUiStyle == ShareGroup.ShareUIStyle.SHARE_UI_STYLE_IMGS
                        || shareUiStyle == ShareGroup.ShareUIStyle.SHARE_UI_CARD_IMG) && showSave) {
                    groupList.add(new GroupInfo(11, LearnApp.getInstance().getString(R.string.share_channel_save)));
                }
                if (showWechat) {
                    groupList.add(new GroupInfo(ShareChannel.SHARE_CHANNEL_WX, LearnApp.getInstance().getString(R.string.share_channel_wx)));
                }
                if (showQq) {
                    groupList.add(new GroupInfo(ShareChannel.SHARE_CHANNEL_QQ, LearnApp.getInstance().getString(R.string.share_channel_QQ)));
                }
                if (showQzone) {
                    groupList.add(new GroupInfo(ShareChannel.SHARE_CHANNEL_QZONE, LearnApp.getInstance().getString(R.string.share_channel_QZONE)));
                }
            } else {
                // 自定义顺序
                if (!CollectionUtils.isEmpty(shareChannels)) {
                    // Drops the show*-appended entries. The show* flags are not consulted, so a
                    // listed channel appears even when its flag is false.
                    groupList.clear();
                    for (Integer channel : shareChannels) {
                        GroupInfo info = createChannel(channel);
                        if (info != null) {
                            groupList.add(info);
                        }
                    }
                    // With channels [0, 1, 3], the list becomes [0, 1, 11, 3]. With a single
                    // channel [5], it becomes [11, 5]. Unknown channels are skipped, so the list may
                    // be empty; the index is kept from going negative.
                    if ((shareUiStyle == ShareGroup.ShareUIStyle.SHARE_UI_STYLE_IMG
                            || shareUiStyle == ShareGroup.ShareUIStyle.SHARE_UI_CARD_IMG)
                            && showSave) {
                        // 保存图片放在倒数第二个位置
                        groupList.add(Math.max(groupList.size() - 1, 0), new GroupInfo(11, LearnApp.getInstance().getString(R.string.share_channel_save)));
                    }
                } else {
                    // With no channel list, the show*-appended entries stay in call order, and for
                    // IMG and CARD_IMG a save entry is appended at the end.
                    if ((shareUiStyle == ShareGroup.ShareUIStyle.SHARE_UI_STYLE_IMG
                            || shareUiStyle == ShareGroup.ShareUIStyle.SHARE_UI_CARD_IMG)
                            && showSave) {
                        groupList.add(new GroupInfo(11, LearnApp.getInstance().getString(R.string.share_channel_save)));
                    }
                }
                // Applies to every custom-order build: for URL, URL_IMG, IMGS and PURE_TEXT it
                // removes each id-11 entry, including ones added by showSave.
                if (shareUiStyle != ShareGroup.ShareUIStyle.SHARE_UI_STYLE_IMG
                        && shareUiStyle != ShareGroup.ShareUIStyle.SHARE_UI_CARD_IMG) {
                    // 非单图和单词卡样式去掉保存图片选项
                    for (Iterator<GroupInfo> iterator = groupList.iterator(); iterator.hasNext(); ) {
                        if (iterator.next().groupId == 11) {
                            // Iterator.remove deletes during the loop without the
                            // ConcurrentModificationException that list.remove inside a for-each
                            // would raise.
                            iterator.remove();
                        }
                    }
                }
            }
            // Only the list and the settings copied below reach the dialog; activityId is filled
            // later by onViewCreated.
            dialog = createDialog(activity);
            dialog.shareObject = shareObject;
            dialog.groupList = groupList;
            dialog.adapterShareCallback = adapterShareCallback;
            dialog.shareChannelClickListener = shareChannelClickListener;
            dialog.shareCloseListener = shareCloseListener;
            dialog.onClose = onClose;
            dialog.shareUiStyle = shareUiStyle;
            dialog.shareEvent = shareEvent;
            dialog.shareChannels = shareChannels;
            dialog.shareUiTitle = shareUiTitle;
            return dialog;
        }
    }

    /**
     * Called last in onViewCreated, after any resetShareEvent call, so an implementation sees
     * activityId already parsed.
     */
    public abstract void initData();

    /**
     * Receives the integer parsed from shareEvent; not called when parsing fails or shareEvent is
     * empty.
     */
    public abstract void resetShareEvent(int activityId);

    /**
     * Runs onClose after the base teardown; a null callback is skipped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (onClose != null) {
            onClose.run();
        }
    }

    /**
     * 记录分享
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A non-numeric shareEvent skips resetShareEvent but is still reported, and the catch also
        // swallows any exception from resetShareEvent itself. E.g. "12" sets activityId to 12 and
        // calls resetShareEvent(12), while "invite" only uploads share_show with page=invite.
        if (!TextUtils.isEmpty(shareEvent)) {
            try {
                activityId = Integer.parseInt(shareEvent);
                resetShareEvent(activityId);
            } catch (Exception ignored) {
            }
            HashMap<String, Object> param = new HashMap<>();
            param.put("page", shareEvent);
            TrackingHelper.uploadEventWithParams("share_show", param);
        }
        // Runs even when shareEvent is empty and nothing is tracked.
        initData();
    }
}
