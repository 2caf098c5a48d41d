/*
 * A book header panel that inflates layout_book_detail into itself and binds its child views by
 * id, then exposes setters for the title, description and plan status. Tapping the description
 * toggles it between two lines and no limit. The title's screen position is measured on demand and
 * cached.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.collect.widget.WordListStatusTextView;
import com.zenritec.recite.utils.ViewUtils;

public class BookDetailView extends RelativeLayout {
    @BindView(R.id.icon)
    public StatusCoverView icon;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.count)
    public TextView count;
    @BindView(R.id.tv_status)
    public WordListStatusTextView mTvStatus;
    @BindView(R.id.description)
    public TextView description;
    @BindView(R.id.master_percent)
    public TextView mMasterPercent;
    @BindView(R.id.tv_percent)
    public TextView mTvPercent;
    @BindView(R.id.img_edit)
    public ImageView mImgEdit;

    /**
     * Cached screen y of the title; 0 means not yet measured.
     */
    public int titleOffsetScreenTop;

    public BookDetailView(Context context) {
        this(context, null);
    }

    public BookDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_book_detail, this);
        ButterKnife.bind(this);
    }

    public int getTitleOffsetScreenTop() {
        // Measured lazily because the position is only known after layout; while the result is 0,
        // the lookup repeats on every call.
        if (titleOffsetScreenTop == 0) {
            titleOffsetScreenTop = ViewUtils.getViewBounds(title).y;
        }
        return titleOffsetScreenTop;
    }

    /**
     * Height of the header's content (the inflated layout_book_detail child).
     */
    public int getContentHeight() {
        // Uses the first child, the inflated layout root, when there is one, otherwise this view's
        // own height.
        return getChildCount() > 0 ? getChildAt(0).getHeight() : getHeight();
    }

    @OnClick(R.id.description)
    public void onViewClicked(@NonNull View view) {
        // Integer.MAX_VALUE marks the expanded state; any other limit counts as collapsed, so the
        // first tap on a view with another limit expands it.
        if (description.getMaxLines() == Integer.MAX_VALUE) {
            description.setMaxLines(2);
        } else {
            description.setMaxLines(Integer.MAX_VALUE);
        }
    }

    public void setDesc(String desc) {
        // Null is shown as empty text rather than passed to setText; setTitle does the same.
        if (desc == null) {
            desc = "";
        }
        description.setText(desc);
    }

    public void setPlanStatus(int planStatus) {
        mTvStatus.setStatus(planStatus);
    }

    public void setTitle(String title) {
        if (title == null) {
            title = "";
        }
        this.title.setText(title);
    }
}
