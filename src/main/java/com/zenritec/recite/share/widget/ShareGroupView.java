/*
 * Share panel that lists target groups in a RecyclerView and passes the id of a tapped group to a
 * ShareGroupCallback. The share type drives both the title text and the list layout. setShareType
 * writes the title, stores the type and rebuilds the layout manager, and it remembers the type so
 * a later setTitleExtraInfo can redraw the title with the new extra text. Item clicks look
 * positions up in groupList, so setGroupList replaces that list and the adapter's data together to
 * keep positions aligned.
 */
package com.zenritec.recite.share.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenritec.recite.R;
import com.zenritec.recite.share.adapter.ShareGroupAdapter;
import com.zenritec.recite.widget.indexbar.GridDividerItemDecoration;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import share.ShareGroupCallback;

import app.group.GroupInfo;

public class ShareGroupView extends FrameLayout {

    public Context mContext;
    public RecyclerView groupRecycler;
    public TextView titleView;
    public TextView extraView;
    public ShareGroupAdapter groupAdapter;
    public ShareGroupCallback shareClickListener;
    public int shareType;//分享的类型
    /**
     * An empty value hides extraView; any other value is shown there under the title.
     */
    public String titleExtraInfo = "";
    /**
     * -1 means setShareType has not been called yet, which stops setTitleExtraInfo from applying a
     * title for an unknown type.
     */
    public int pendingShareType = -1;
    public List<GroupInfo> groupList = new ArrayList<>();

    public ShareGroupView(@NonNull Context context) {
        this(context, null);
    }

    public ShareGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_share_group, this);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        extraView = (TextView) view.findViewById(R.id.tv_extra);
        groupRecycler = (RecyclerView) view.findViewById(R.id.group_recycler);
        // The adapter starts with the same list instance as groupList; setGroupList later swaps
        // both.
        groupAdapter = new ShareGroupAdapter(groupList);
        groupRecycler.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes groupList, which matches the adapter only while both hold the
                // same data.
                GroupInfo groupInfo = groupList.get(position);
                notifyGroupClick(groupInfo.groupId);
            }
        });
    }

    public final void updateLayout() {
        // Types 1, 4 and 5 scroll the groups in a single horizontal row; every other type shows a
        // five-column grid.
        if (shareType == 1 || shareType == 4 || shareType == 5) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            groupRecycler.setLayoutManager(manager);
        } else {
            GridLayoutManager manager = new GridLayoutManager(mContext, 5);
            // The count check stops repeated setShareType calls from adding one more 18dp divider
            // each time.
            if (groupRecycler.getItemDecorationCount() == 0) {
                groupRecycler.addItemDecoration(new GridDividerItemDecoration(0, ScreenUtils2.dp2px(18), 0));
            }
            groupRecycler.setLayoutManager(manager);
            // The 10dp side padding is applied only in the grid branch.
            int padding = ScreenUtils2.dp2px(10);
            groupRecycler.setPadding(padding, 0, padding, 0);
        }
        // The adapter switches its item style to the same type number.
        groupAdapter.setShareUiStyle(shareType);
    }


    public ShareGroupView setShareType(int type) {
        // Stored before the title update so setTitleExtraInfo can replay this type later.
        pendingShareType = type;
        // Every branch left-aligns the title with 20dp start padding. They differ in wording:
        // "share poster to" for types 1 and 4, "share card to" for 5, plain "share to" otherwise.
        // extraView is shown only when titleExtraInfo is non-empty.
        if (titleView != null) {
            if (type == 1) {
                titleView.setGravity(Gravity.LEFT);
                titleView.setPadding(ScreenUtils2.dp2px(20), 0, 0, 0);
                if (!TextUtils.isEmpty(titleExtraInfo)) {
                    extraView.setVisibility(VISIBLE);
                    extraView.setText(titleExtraInfo);
                    titleView.setText("分享海报到");
                } else {
                    extraView.setVisibility(GONE);
                    titleView.setText("分享海报到");
                }
            }else if(type==4){
                titleView.setText("分享海报到");
                if (!TextUtils.isEmpty(titleExtraInfo)) {
                    extraView.setVisibility(VISIBLE);
                    extraView.setText(titleExtraInfo);
                    titleView.setText("分享海报到");
                } else {
                    extraView.setVisibility(GONE);
                }
                titleView.setGravity(Gravity.LEFT);
                titleView.setPadding(ScreenUtils2.dp2px(20), 0, 0, 0);
            }else if (type == 5) {
                if (!TextUtils.isEmpty(titleExtraInfo)) {
                    extraView.setVisibility(VISIBLE);
                    extraView.setText(titleExtraInfo);
                    titleView.setText("分享卡片到");
                } else {
                    extraView.setVisibility(GONE);
                    titleView.setText("分享卡片到");
                }
                titleView.setGravity(Gravity.LEFT);
                titleView.setPadding(ScreenUtils2.dp2px(20), 0, 0, 0);

            } else {
                if (!TextUtils.isEmpty(titleExtraInfo)) {
                    extraView.setVisibility(VISIBLE);
                    extraView.setText(titleExtraInfo);
                    titleView.setText("分享到");
                } else {
                    extraView.setVisibility(GONE);
                    titleView.setText("分享到");
                }
                titleView.setGravity(Gravity.LEFT);
                titleView.setPadding(ScreenUtils2.dp2px(20), 0, 0, 0);
            }
        }
        // Assigned before updateLayout because updateLayout reads shareType to pick the layout
        // manager and the adapter style.
        this.shareType = type;
        updateLayout();
        return this;
    }

    /**
     * A click is ignored when no callback has been set.
     */
    public final void notifyGroupClick(int groupId) {
        if (shareClickListener != null) {
            shareClickListener.shareGroup(groupId);
        }
    }

    public void setGroupList(List<GroupInfo> groupInfos) {
        // Replacing the field as well as the adapter data keeps click positions mapped to the list
        // now shown.
        this.groupList = groupInfos;
        groupAdapter.setData$com_github_CymChad_brvah(groupInfos);
        groupAdapter.notifyDataSetChanged();
    }

    public String getTitleExtraInfo() {
        return titleExtraInfo;
    }

    public void setTitleExtraInfo(String titleExtraInfo) {
        this.titleExtraInfo = titleExtraInfo;
        // invalidate only redraws. The new text reaches the title by replaying setShareType, which
        // also rebuilds the layout manager, and that happens only once a type has been set.
        invalidate();
        if (pendingShareType != -1) {
            setShareType(pendingShareType);
        }
    }

    public void setShareClickListener(ShareGroupCallback shareClickListener) {
        this.shareClickListener = shareClickListener;
    }
}
