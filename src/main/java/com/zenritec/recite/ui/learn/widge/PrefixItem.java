/*
 * A horizontal row for a derivation node that shows a tag label beside a content text. Each
 * constructor inflates the same layout into itself, sets horizontal orientation and binds the two
 * text views. bindPrefix then applies dark colours when asked, picks the tag text from the type
 * and sets the content; refreshLayout is empty, so calling it from bindPrefix or on a
 * configuration change has no effect.
 */
package com.zenritec.recite.ui.learn.widge;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;

public class PrefixItem extends LinearLayout {
    @BindView(R.id.tv_pre)
    public TextView tvPre;
    @BindView(R.id.tv_content_detail)
    public TextView tvContentDetail;

    public PrefixItem(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.derivative_node_prefix_layout, this);
        setOrientation(HORIZONTAL);
        ButterKnife.bind(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    public PrefixItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.derivative_node_prefix_layout, this);
        setOrientation(HORIZONTAL);
        ButterKnife.bind(this);
    }

    public PrefixItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.derivative_node_prefix_layout, this);
        setOrientation(HORIZONTAL);
        ButterKnife.bind(this);
    }

    /**
     * type 1 to 4 selects the tag text; noShowPrefix hides the tag, while the content text is
     * always set.
     */
    public void bindPrefix(String prefixContent, int type, boolean noShowPrefix,boolean isDark){
        // Dark styling is only ever applied, never undone, so a later call with isDark false keeps
        // the dark colours.
        if(isDark){
            tvPre.setBackground(ResourceUtils.getDrawable(R.drawable.affix_tag_bg_dark));
            tvPre.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_60));
            tvContentDetail.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_60));
        }
        refreshLayout();

        if (!noShowPrefix) {
            tvPre.setVisibility(VISIBLE);
            // 1-前缀 2-后缀 3-词根 4-词源故事
            if (type == 1) {
                tvPre.setText("前缀");
            } else if (type == 2) {
                tvPre.setText("后缀");
            } else if (type == 3) {
                tvPre.setText("词根");
            }else if(type == 4){
                tvPre.setText("词源故事");
            }
        } else {
            tvPre.setVisibility(GONE);
        }

        tvContentDetail.setText(prefixContent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //旋转屏幕
        refreshLayout();
    }

    public final void refreshLayout() {

    }
}
