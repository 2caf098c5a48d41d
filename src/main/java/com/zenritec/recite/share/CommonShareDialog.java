/*
 * Base for share dialogs built through its Builder. The Builder assembles the share targets as
 * GroupInfo entries, creates a ShareImageDialog when type is 1 and a ShareURLDialog otherwise, and
 * copies its settings into the public fields of that dialog. When the view is created, this class
 * inflates the subclass layout, binds views with ButterKnife, turns page into pageValue for
 * setShareCategory, reports a share_show event, and then calls initView. dismissCallback runs when
 * the dialog is destroyed.
 */
package com.zenritec.recite.share;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlalin.enviornment.utils.CollectionUtils;
import lib.app.core.share.ShareListener;
import app.analytics.TrackingHelper;
import app.group.GroupInfo;

import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import share.ShareHelper;

public abstract class CommonShareDialog extends BaseDialog {

    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null.
     */
    public Activity activity;
    public ShareObject shareObject;
    public List<GroupInfo> shareGroups;
    public ShareListener listener;
    /**
     * build() always sets this to null, and the Builder offers no way to set it.
     */
    public ShareHelper.ShareIndexListener secondaryListener;
    public String page;
    /**
     * Stays 0 unless page parses as an int in onViewCreated.
     */
    public int pageValue;
    public int shareType;
    public List<Integer> shareTypes;
    public Runnable dismissCallback;

    /**
     * Static, so a single value is shared by every dialog instance.
     */
    public static int mode;


    public CommonShareDialog() {
    }

    public CommonShareDialog(Activity activity) {
        this.activity = activity;
    }


    /**
     * The layout comes from the subclass through getLayoutId(), and views are bound here so they
     * exist by the time onViewCreated calls initView.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs the Builder's callback after the base cleanup; a null callback is skipped.
        if (dismissCallback != null) {
            dismissCallback.run();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Page "5" gives pageValue 5 and setShareCategory(5). Page "home" throws
        // NumberFormatException, which is ignored, so pageValue keeps its value and no category is
        // set, but share_show is still sent with the raw page. Exceptions from setShareCategory
        // are swallowed too.
        if (!TextUtils.isEmpty(page)) {
            try {
                pageValue = Integer.parseInt(page);
                setShareCategory(pageValue);
            } catch (Exception ignored) {
            }
            HashMap<String, Object> extra = new HashMap<>();
            extra.put("page", page);
            TrackingHelper.uploadEventWithParams("share_show", extra);
        }
        // Runs last, whether or not page was set.
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    /**
     * Called only when page parses as an int, with that value.
     */
    public abstract void setShareCategory(int pageValue);


    /**
     * Collects options for build(); fields are public, so callers may set them directly or through
     * the setters.
     */
    public static class Builder {

        public Activity activity;
        public ShareObject shareObject;
        public List<GroupInfo> groups;
        public Runnable callback;
        public ShareListener listener;
        public String page;
        /**
         * 0 picks targets from the show flags in a fixed order; any other value picks them from
         * shareTypes.
         */
        public int customMode;

        /**
         * 微信好友
         */
        public boolean showWeChat = true;
        /**
         * 微信朋友圈
         */
        public boolean showMoments = true;
        /**
         * QQ好友
         */
        public boolean showFriends = true;
        /**
         * QQ空间
         */
        public boolean showQzone = true;
        /**
         * 复制链接
         */
        public boolean showCopyLink = true;

        /**
         * 是否显示保存图片按钮
         */
        public boolean showSaveImage = true;

        /**
         * Holds the last dialog made by build(); each call replaces it.
         */
        public CommonShareDialog dialog;

        // 0 代表文本分享，1 代表图片分享
        public int type = 0;

        /**
         * Starts empty, so in custom mode without setShareTypes the groups list is not rebuilt and
         * keeps its earlier contents, empty on the first build.
         */
        public List<Integer> shareTypes = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
            // Owned by the Builder and handed to the dialog by build().
            groups = new ArrayList<>();
        }

        public CommonShareDialog build() {
            // Default mode rebuilds the list in a fixed order of ids 11 (image shares only), 0, 1,
            // 3, 4, 2. With all flags true, type 1 gives 11, 0, 1, 3, 4, 2, and type 0 gives the
            // same list without 11.
            if (customMode == 0) {
                groups.clear();
                if (type == 1 && showSaveImage) {
                    groups.add(new GroupInfo(11, activity.getString(R.string.share_platform_save_image)));
                }
                if (showFriends) {
                    groups.add(new GroupInfo(0, activity.getString(R.string.share_platform_qq_friend)));
                }
                if (showQzone) {
                    groups.add(new GroupInfo(1, activity.getString(R.string.share_platform_qzone)));
                }
                if (showWeChat) {
                    groups.add(new GroupInfo(3, activity.getString(R.string.share_platform_wechat)));
                }
                if (showMoments) {
                    groups.add(new GroupInfo(4, activity.getString(R.string.share_platform_wechat_moment)));
                }
                if (showCopyLink) {
                    groups.add(new GroupInfo(2, activity.getString(R.string.share_platform_copy_link)));
                }
            } else {
                // Only a non-empty shareTypes replaces groups. Entries follow shareTypes order,
                // ids outside 0 to 4 are skipped, and save image comes first for image shares: [3,
                // 7, 0] with type 0 gives ids 3, 0.
                if (!CollectionUtils.isEmpty(shareTypes)) {
                    groups.clear();

                    if (type == 1 && showSaveImage) {
                        groups.add(new GroupInfo(11, activity.getString(R.string.share_platform_save_image)));
                    }

                    GroupInfo shareGroupInfo;
                    for (Integer shareInfo : shareTypes) {
                        shareGroupInfo = null;
                        switch (shareInfo) {
                            case 0:
                                shareGroupInfo = new GroupInfo(0, activity.getString(R.string.share_platform_qq_friend));
                                break;
                            case 1:
                                shareGroupInfo = new GroupInfo(1, activity.getString(R.string.share_platform_qzone));
                                break;
                            case 2:
                                shareGroupInfo = new GroupInfo(2, activity.getString(R.string.share_platform_copy_link));
                                break;
                            case 3:
                                shareGroupInfo = new GroupInfo(3, activity.getString(R.string.share_platform_wechat));
                                break;
                            case 4:
                                shareGroupInfo = new GroupInfo(4, activity.getString(R.string.share_platform_wechat_moment));
                                break;
                        }
                        if (shareGroupInfo != null) {
                            groups.add(shareGroupInfo);
                        }
                    }
                }

                // Walking backwards keeps removals from shifting entries not yet visited; this
                // strips an id 11 entry left from an earlier build or set directly on the public
                // groups field.
                if (type != 1) {
                    // 如果是纯链接 分享 ，将保存图片按钮去除
                    for (int i = groups.size() - 1; i >= 0; i--) {
                        if (groups.get(i).groupId == 11) {
                            groups.remove(i);
                        }
                    }
                }
            }

            // type 1 gets ShareImageDialog; every other value gets ShareURLDialog.
            if (type == 1) {
                dialog = new ShareImageDialog(activity);
            } else {
                dialog = new ShareURLDialog(activity);
            }
            dialog.shareObject = this.shareObject;
            // groups is handed over by reference, so a later build() on the same Builder clears
            // and refills the list an earlier dialog holds.
            dialog.shareGroups = groups;
            dialog.listener = listener;
            dialog.secondaryListener = null;
            dialog.dismissCallback = callback;
            dialog.shareType = type;
            dialog.page = page;
            dialog.shareTypes = shareTypes;
            return dialog;
        }

        /**
         * 3 微信好友
         * 4 微信朋友圈
         * 1 QQ空间
         * 0 QQ好友
         * 2 复制链接
         */
        public CommonShareDialog.Builder setShareTypes(List<Integer> shareTypes) {
            // An argument that CollectionUtils.isEmpty rejects keeps the current list. Duplicates are
            // then removed, keeping first order: [3, 0, 3] becomes [3, 0].
            if (!CollectionUtils.isEmpty(shareTypes)) {
                this.shareTypes = shareTypes;
            }
            //list去重
            List<Integer> temp = this.shareTypes;
            List<Integer> newTemp = new ArrayList();
            for (int i = 0; i < temp.size(); i++) {
                if (!newTemp.contains(temp.get(i))) {
                    newTemp.add(temp.get(i));
                }
            }
            // The result is a new list, so the caller's list is neither held nor changed.
            this.shareTypes = newTemp;
            return this;
        }

        /**
         * Also writes shareType = 1 into the given object, changing the caller's instance, but
         * leaves Builder.type alone, and type still picks the dialog class. A null argument throws
         * NullPointerException here.
         */
        public CommonShareDialog.Builder setShareObject(ShareObject shareObject) {
            this.shareObject = shareObject;
            this.shareObject.shareType = 1;
            return this;
        }
    }
}
