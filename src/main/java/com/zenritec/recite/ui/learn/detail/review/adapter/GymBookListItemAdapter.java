/*
 * Binds rows of a book-choice list whose items are either a BookDetailBean or a GymScopeBean. A
 * GymScopeBean is converted to a BookDetailBean so that both kinds share one rendering path for
 * cover, name, count, description and action label, and it also fills the filter panel. Callers
 * set two options that are read at bind time: the bean being practised, which changes a row's
 * action label, and a flag that hides the word count.
 */
package com.zenritec.recite.ui.learn.detail.review.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.cache.bean.GymScopeBean;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.zenritec.recite.ui.learn.detail.widget.RYGScopeIndicator;
import com.zenritec.recite.utils.WordUtils;
import text.TextBuilder2;

public class GymBookListItemAdapter extends BaseQuickAdapter<Object,BaseViewHolder> {

    /**
     * The book being practised. A row matches it only when both id and type are equal, and null
     * matches no row.
     */
    private BookDetailBean currentBean;
    private boolean hideCount = false;
    public GymBookListItemAdapter() {
        super(R.layout.item_adapter_gym_book_choose);
    }

    private void setBookInfo(BaseViewHolder helper, BookDetailBean item) {
        SimpleDraweeView draweeView = helper.getView(R.id.img);
        TextView tv_book_name = helper.getView(R.id.tv_book_name);
        TextView countText = helper.getView(R.id.tv_souce_count);
        TextView tv_des = helper.getView(R.id.tv_des);
        TextView learn = helper.getView(R.id.learn);

        // Cover rules: an http(s) URL is loaded by URI, a non-empty value that is not a URL is
        // mapped to a bundled drawable by WordUtils.getCoverResId, and an empty or null value
        // falls back to the random-review default cover.
        if (URLUtil.isNetworkUrl(item.coverUrl)) {
            draweeView.setImageURI(item.coverUrl);
        } else {
            if (!TextUtils.isEmpty(item.coverUrl)) {
                // If the mapping yields only the generic default cover, the book name chooses one
                // of three special covers. Any other name, including null (switched on as ""),
                // keeps the random-review default. For example, the second name with an unknown
                // cover key shows ic_book_reviewing.
                if (WordUtils.getCoverResId(item.coverUrl) == R.drawable.default_book_cover) {
                    int coverUrl = R.drawable.icon_random_review_default_cover;
                    switch (item.name == null ? "" : item.name) {
                        case "已掌握":
                            coverUrl = R.drawable.ic_book_familiar;
                            break;
                        case "复习中":
                            coverUrl = R.drawable.ic_book_reviewing;
                            break;
                        case "今日学习回顾":
                            coverUrl = R.drawable.ic_book_today;
                            break;
                    }
                    draweeView.setActualImageResource(coverUrl);
                } else {
                    draweeView.setActualImageResource(WordUtils.getCoverResId(item.coverUrl));
                }
            } else {
                draweeView.setActualImageResource(R.drawable.icon_random_review_default_cover);
            }
        }

        // A null name is shown as empty text, so a recycled row never keeps the previous book's
        // title.
        String bookName = item.name;
        if (bookName != null) {
            tv_book_name.setText(bookName);
        } else {
            tv_book_name.setText("");
        }

        if(hideCount){
            countText.setVisibility(View.GONE);
        }else {
            countText.setVisibility(View.VISIBLE);
            // The count is a fixed prefix, the wordCount number and a fixed suffix, so 120 words
            // shows 120 between them.
            countText.setText("共" + item.wordCount + "词");
        }
        tv_des.setText(item.description);

        // The type is compared as well, so an equal id under a different type is not treated as
        // the current book.
        if(currentBean != null && currentBean.id !=null && currentBean.id.equals(item.id)&&currentBean.type ==item.type){
            learn.setText("正在练习");
        }else{
            learn.setText("练这本");
        }
    }

    /**
     * The filter type decides which of the scope label, familiar container and state text are
     * visible. The scope text, familiarity text and colour lights are then filled in.
     */
    private void setFilterInfo(BaseViewHolder helper, GymScopeBean item){
        TextView scopeTv = helper.getView(R.id.tv_scope_label);
        ViewGroup classsicContainer = helper.getView(R.id.layout_familiar);
        TextView familiarScopeTv = helper.getView(R.id.tv_master_state);
        RYGScopeIndicator rygIndicator = helper.getView(R.id.ryg_layout);

        //根据类型设置显示不同的控件
        int resourceType = item.getFilterType();
        BookDetailBean bookDetailBean = GymScopeBean.convert2DetailBean(item);
        // Type 0 hides all three views, 5 shows only the state text, 6 and 7 show only the
        // container, and 4 shows the label and container and turns the indicator's grey light off.
        // Other values change none of them.
        switch (resourceType){
            case 0:
                scopeTv.setVisibility(View.GONE);
                classsicContainer.setVisibility(View.GONE);
                familiarScopeTv.setVisibility(View.GONE);
                break;
            case 5:
                scopeTv.setVisibility(View.GONE);
                classsicContainer.setVisibility(View.GONE);
                familiarScopeTv.setVisibility(View.VISIBLE);
                break;
            case 6:
            case 7:
                scopeTv.setVisibility(View.GONE);
                classsicContainer.setVisibility(View.VISIBLE);
                familiarScopeTv.setVisibility(View.GONE);
                break;
            case 4:
                scopeTv.setVisibility(View.VISIBLE);
                classsicContainer.setVisibility(View.VISIBLE);
                familiarScopeTv.setVisibility(View.GONE);
                rygIndicator.setGreyEnabled(false);
                break;
        }
        //设置复习范围为xxx
        String scopeText = item.getReivewScopeTypeText();
        // This runs after the switch, so an empty scope text hides the label even for type 4.
        if (TextUtils.isEmpty(scopeText)) {
            scopeTv.setVisibility(View.GONE);
        }else{
            scopeTv.setText("复习范围：" + scopeText);
        }


        familiarScopeTv.setText(TextBuilder2.newBuilder("单词状态：").append(bookDetailBean.familiarScope).toString());

        //RYG颜色值，非0时显示
        int rygScope = bookDetailBean.rygScope;
        // rygScope is a bit mask: 0x10 pink, 8 red, 4 yellow, 2 green, 1 blue. For example, 12
        // (8|4) lights only red and yellow, and 0 hides the indicator.
        if(rygScope != 0){
            rygIndicator.setVisibility(View.VISIBLE);
            boolean pinkEnable = (rygScope & 0x10)!=0;
            boolean redEnable = (rygScope & 8) !=0;
            boolean yellowEnable = (rygScope & 4) != 0;
            boolean greenEnable = (rygScope & 2) != 0;
            boolean blueEnable = (rygScope & 1) != 0;
            rygIndicator.updateLights(pinkEnable,redEnable,yellowEnable,greenEnable,blueEnable);
        }else{
            rygIndicator.setVisibility(View.GONE);
        }

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        if(item instanceof BookDetailBean){
            helper.getView(R.id.filter_layout).setVisibility(View.GONE);
            setBookInfo(helper,(BookDetailBean)item);
        }else if(item instanceof GymScopeBean){
            helper.getView(R.id.filter_layout).setVisibility(View.VISIBLE);
            BookDetailBean bookDetailBean = GymScopeBean.convert2DetailBean((GymScopeBean)item);
            setBookInfo(helper,bookDetailBean);
            setFilterInfo(helper,(GymScopeBean)item);
        }
    }

    public BookDetailBean getCurrentBean() {
        return currentBean;
    }

    public boolean isHideCount() {
        return hideCount;
    }

    public void setCurrentBean(BookDetailBean currentBean) {
        this.currentBean = currentBean;
    }

    public void setHideCount(boolean hideCount) {
        this.hideCount = hideCount;
    }
}
