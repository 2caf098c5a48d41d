package com.zenritec.recite.share.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Learning calendar on the study/review result share card (calendar_view of
 * layout_share_learn_new_result): a week-wide grid of ShareCalendarAdapter days.
 */
public class ShareCalendarView extends FrameLayout {
    public RecyclerView mRecyclerView;
    public ShareCalendarAdapter adapter;

    public ShareCalendarView(@NonNull Context context) {
        this(context, null);
    }

    public ShareCalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareCalendarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 7));
        adapter = new ShareCalendarAdapter();
        mRecyclerView.setAdapter(adapter);
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * true plays today's check-in animation (and sound) when today's cell is bound next.
     */
    public void showAttendLottie(boolean show) {
        adapter.setAttendAnimation(show, null);
        adapter.notifyDataSetChanged();
    }
}
