/*
 * Shows a book cover image with a learning-status badge, both taken from the layout_cover layout.
 * A cover comes either from a drawable id or from a string that is either a network URL or a value
 * mapped to a local cover by WordUtils.getCoverResId. setStatus and setStatus2 pick the badge
 * drawable from a numeric status.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.WordUtils;

/**
 * 显示书籍封面及学习状态
 *
 */

public class StatusCoverView extends FrameLayout {

    @BindView(R.id.iv)
    public SimpleDraweeView mIv;
    @BindView(R.id.tv)
    public TextView mTv;

    public StatusCoverView(Context context) {
        super(context);
        initView();
    }

    public StatusCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StatusCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from every constructor; mIv and mTv stay null until bind runs after inflation.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_cover, this);
        ButterKnife.bind(this);
    }

    public void setImageResource(int drawableResId) {
        // Builds a fresh default hierarchy, which drops any placeholder or FIT_XY scaling that an
        // earlier setImageUrl set.
        com.facebook.drawee.generic.GenericDraweeHierarchyBuilder builder =
                new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(getContext().getResources());
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = builder.build();
        mIv.setHierarchy(hierarchy);
        mIv.setActualImageResource(drawableResId);
    }

    public void setImageUrl(String file) {
        com.facebook.drawee.generic.GenericDraweeHierarchyBuilder builder =
                new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(getContext().getResources());
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = builder.build();
        hierarchy.setPlaceholderImage(R.drawable.default_book_cover);
        hierarchy.setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_XY);
        mIv.setHierarchy(hierarchy);
        // Only network URLs are loaded remotely; any other string is handed to
        // WordUtils.getCoverResId to pick a local cover.
        if (URLUtil.isNetworkUrl(file)){
            mIv.setImageURI(file);
        }else {
            mIv.setImageResource(WordUtils.getCoverResId(file));
        }
    }

    /**
     * Status 2 shows the paused badge and 3 the learning badge; any other value clears both text
     * and background. The two badge cases set only the background and leave any text as it was.
     */
    public void setStatus(int status) {
        switch (status) {
            case 2:
                mTv.setBackgroundResource(R.drawable.ic_learn_stop);
                break;
            case 3:
                mTv.setBackgroundResource(R.drawable.ic_learning);
                break;
            default:
                mTv.setText("");
                mTv.setBackground(null);
        }
    }

    /**
     * 显示书籍状态，只区分学习中
     *
     * @param status 书籍状态
     */
    public void setStatus2(int status) {
        // Same as setStatus except that status 2 falls through to the default and clears the
        // badge.
        switch (status) {
            case 3:
                mTv.setBackgroundResource(R.drawable.ic_learning);
                break;
            default:
                mTv.setText("");
                mTv.setBackground(null);
        }
    }
}
