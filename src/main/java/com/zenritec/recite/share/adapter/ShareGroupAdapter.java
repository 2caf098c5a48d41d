/*
 * Binds share-channel entries to item views. Each GroupInfo's id picks an icon and its name fills
 * the label, while the item width is a share of screen width chosen by the UI style. The owning
 * dialog must call setShareUiStyle before items bind, because convert reads the style on every
 * bind.
 */
package com.zenritec.recite.share.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.share.bean.ShareGroup;
import com.zenritec.recite.share.dialog.CommonShareDialog;
import com.torlalin.enviornment.utils.ScreenUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.group.GroupInfo;
import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * 分享渠道列表，根据渠道显示对应图标
 */
public class ShareGroupAdapter extends BaseQuickAdapter<GroupInfo, BaseViewHolder> {
    /**
     * Stays 0 (SHARE_UI_STYLE_URL) until set, which takes the one-fifth width branch.
     */
    public int shareUiStyle;

    public ShareGroupAdapter(@Nullable List<GroupInfo> data) {
        super(R.layout.layout_share_group_item, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, GroupInfo item) {
        View itemView = holder.getView(R.id.item_layout);
        SimpleDraweeView groupIcon = holder.getView(R.id.group_icon);

        // The cast requires item_layout's parent to be a ConstraintLayout; any other parent throws
        // ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) itemView.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth();
        // On a 1080px screen, image style gives 1080 / 4.6 = 234.78, truncated to 234px, with a
        // fixed 70dp height. Other styles give 216px and keep the layout's own height.
        if (shareUiStyle == ShareGroup.ShareUIStyle.SHARE_UI_STYLE_IMG) {
            layoutParams.width = (int) (screenWidth / 4.6);
            layoutParams.height = ScreenUtils2.dp2px(70.0F);
        } else {
            layoutParams.width = screenWidth / 5;
        }
        // Reassigning the params requests a new layout with the new size.
        itemView.setLayoutParams(layoutParams);

        setGroupIcon(groupIcon, item.groupId);
        holder.setText(R.id.group_name, item.groupName);
    }

    /**
     * An id with no case sets no image, so a recycled view keeps its previous item's icon. Ids 11
     * and 12 are matched as literals outside ShareChannel.
     */
    public final void setGroupIcon(SimpleDraweeView groupIcon, int groupId) {
        switch (groupId) {
            case CommonShareDialog.ShareChannel.SHARE_CHANNEL_WX:
                groupIcon.setImageResource(R.drawable.live_icon_share_wechat);
                break;
            case CommonShareDialog.ShareChannel.SHARE_CHANNEL_CIRCLE:
                groupIcon.setImageResource(R.drawable.live_icon_share_friend);
                break;
            case CommonShareDialog.ShareChannel.SHARE_CHANNEL_WEIBO:
                groupIcon.setImageResource(R.drawable.live_icon_share_webo);
                break;
            case CommonShareDialog.ShareChannel.SHARE_CHANNEL_QQ:
                groupIcon.setImageResource(R.drawable.live_icon_share_qq);
                break;
            case CommonShareDialog.ShareChannel.SHARE_CHANNEL_QZONE:
                groupIcon.setImageResource(R.drawable.live_icon_share_kongjian);
                break;
            case CommonShareDialog.ShareChannel.SHARE_CHANNEL_XHS:
                groupIcon.setImageResource(R.drawable.live_icon_share_xhs);
                break;
            case 12:
                groupIcon.setImageResource(R.drawable.live_icon_share_haibao);
                break;
            case 11:
                groupIcon.setImageResource(R.drawable.live_icon_share_save);
                break;
        }
    }

    public void setShareUiStyle(int shareUIStyle) {
        this.shareUiStyle = shareUIStyle;
    }
}
