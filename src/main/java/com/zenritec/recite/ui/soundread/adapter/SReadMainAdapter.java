/*
 * Extends the article list adapter for the listen-and-read main list. It supplies the article row
 * layout and tags every bound row with a Bundle holding its model type and a sticky flag. It pads
 * article rows when the screen width is limited, and draws the filter header from the filtrateOn
 * and filterConditionText state. setFiltrateState changes that state and rebinds only the header
 * row. Taps on the filter layout, whether they come through handleItemChildClick or the header's
 * own click listener, reach the one FilterClickListener.
 */
package com.zenritec.recite.ui.soundread.adapter;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.course.extensions.ContextKt;
import com.zenritec.recite.course.extensions.ScreenKt;
import com.torlalin.enviornment.utils.ScreenUtils;

import app.article.Article;
import app.article.ArticleListData;
import app.article.ItemListWrapper;
import app.article.SerialMarker;
import app.article.TopicListWrapper;

import com.pwrd.baseadapter.BGAViewHolderHelper;
import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * 听读主界面的列表
 */
public class SReadMainAdapter extends ArticleListAdapter {

    /**
     * Sole receiver of filter taps; while it is null, taps are ignored.
     */
    public FilterClickListener filterClickListener;

    /**
     * Read by bindFilterHeader; setFiltrateState sets both together and then rebinds the header
     * row.
     */
    public boolean filtrateOn;
    public String filterConditionText;

    /**
     * Keys of the Bundle that fillData stores as each row view's tag.
     */
    public static final String TYPE_KEY = "type";
    public static final String PRE_TYPE_KEY = "pre_type";
    public static final String HAS_STICKY_VIEW_KEY = "has_sticky_view";

    // 不同类型的item类型
    public static final int VIEW_TYPE_DEFAULT = 0;
    /**
     * Codes returned by getModelType; VIEW_TYPE_DEFAULT (0) covers any model that matches none of
     * the checked classes.
     */
    public static final int VIEW_TYPE_ONE = 1;
    public static final int VIEW_TYPE_TWO = 2;
    public static final int VIEW_TYPE_DATA = 3;
    public static final int VIEW_TYPE_STICKY = 4;
    public static final int VIEW_TYPE_HEADER = 5;

    /**
     * Click target attached to the filter layout in bindFilterHeader; the View argument only
     * satisfies the OnClickListener signature.
     */
    private void notifyFilterClick(View view) {
        if (filterClickListener != null) {
            filterClickListener.onFilterClick();
        }
    }

    public void setFiltrateState(boolean open, String text) {
        filtrateOn = open;
        this.filterConditionText = text;
        // FILTER_HEADER_POSITION comes from the superclass, and only that row is rebound, so the
        // article rows are not refreshed.
        notifyItemChanged(FILTER_HEADER_POSITION);
    }

    /**
     * Tests the classes in a fixed order and keeps the first match. For example, an Article gives
     * VIEW_TYPE_DATA (3) and a plain String gives VIEW_TYPE_DEFAULT (0).
     */
    public int getModelType(Object model) {
        int type = VIEW_TYPE_DEFAULT;
        if (model instanceof ItemListWrapper) {
            type = VIEW_TYPE_ONE;
        } else if (model instanceof TopicListWrapper) {
            type = VIEW_TYPE_TWO;
        } else if (model instanceof Article) {
            type = VIEW_TYPE_DATA;
        } else if (model instanceof ArticleListData) {
            type = VIEW_TYPE_STICKY;
        } else if (model instanceof SerialMarker) {
            type = VIEW_TYPE_HEADER;
        }
        return type;
    }

    public SReadMainAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getArticleItemLayout() {
        return R.layout.layout_read_main_item_article_list;
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, Object model) {
        // The superclass binds the row first; this override only adds the view tag.
        super.fillData(helper, position, model);
        Bundle data = new Bundle();
        data.putInt(TYPE_KEY, getModelType(model));
        // Header and sticky models (types 5 and 4) are marked as carrying a sticky view. Every
        // other type stores an explicit false, so the tag always holds the key.
        if (getModelType(model) == VIEW_TYPE_HEADER || getModelType(model) == VIEW_TYPE_STICKY) {
            data.putBoolean(HAS_STICKY_VIEW_KEY, true);
        } else {
            data.putBoolean(HAS_STICKY_VIEW_KEY, false);
        }
        helper.getConvertView().setTag(data);
    }

    @Override
    public boolean handleItemChildClick(View view) {
        // Returning true marks the click as handled. Any other child id returns false and is left
        // to the caller.
        if (view.getId() == R.id.filtrate_layout) {
            if (filterClickListener != null) {
                filterClickListener.onFilterClick();
            }
            return true;
        }
        return false;
    }

    @Override
    public void applyItemPadding(BGAViewHolderHelper helper, int position, Article model) {
        super.applyItemPadding(helper, position, model);
        View layoutChild = helper.getView(R.id.layout_container);

        int padSize = ScreenUtils2.dp2px(20.0F);
        int padSmallSize = ScreenUtils2.dp2px(12.0F);

        // Padding is changed only while the width limit is on; otherwise the superclass padding
        // stands.
        if (ScreenKt.getShallLimitWidth()) {
            // Landscape drops the top padding for positions 0 and 1, portrait only for position 0.
            // Every other row gets a 12dp top, and every row gets 20dp left, right and bottom.
            if (ContextKt.isLandscape()) {
                if (position == 0 || position == 1) {
                    layoutChild.setPadding(padSize, 0, padSize, padSize);
                } else {
                    layoutChild.setPadding(padSize, padSmallSize, padSize, padSize);
                }
            } else {
                if (position == 0) {
                    layoutChild.setPadding(padSize, 0, padSize, padSize);
                } else {
                    layoutChild.setPadding(padSize, padSmallSize, padSize, padSize);
                }
            }
        }
    }

    @Override
    public void bindFilterHeader(BGAViewHolderHelper helper, int position, SerialMarker data) {
        super.bindFilterHeader(helper, position, data);
        TextView tvFiltrate = helper.getTextView(R.id.tv_filtrate);
        ImageView imageView = helper.getImageView(R.id.iv_filtrate);
        // When open, the header shows filterConditionText at 12dp in the accent colour; when
        // closed, it shows the default filter label at 14dp in grey. Both branches set icon,
        // colour, size and text, so a rebound header never keeps the other state's look.
        if (filtrateOn) {
            imageView.setImageResource(R.drawable.icon_filtrate_open);
            tvFiltrate.setTextColor(ContextCompat.getColor(LearnApp.getContext(), R.color.color_645EF8));
            tvFiltrate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tvFiltrate.setText(filterConditionText);

        } else {
            imageView.setImageResource(R.drawable.ic_filter_article);
            tvFiltrate.setTextColor(ContextCompat.getColor(LearnApp.getContext(), R.color.color_text_grey_lv1));
            tvFiltrate.setText(LearnApp.instance.getResources().getText(R.string.tv_filtrate));
            tvFiltrate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
        // The listener is set on every bind. notifyFilterClick reads filterClickListener at tap
        // time, so a later setFilterClickListener still takes effect.
        helper.getConvertView().findViewById(R.id.filtrate_layout).setOnClickListener(this::notifyFilterClick);
    }

    public void setFilterClickListener(FilterClickListener listener) {
        filterClickListener = listener;
    }

    public interface FilterClickListener {
        void onFilterClick();
    }
}
