/*
 * Binds each WordBookInfo row of the resource-picker list to item_select_resource, filling the
 * name, word count, description, cover, VIP tag and action label. The cover comes from a network
 * URL, a local resource named by the cover string, or a fallback picked by the item id. The action
 * label compares each row against currentBean, which callers set through setCurrentBean.
 */
package com.zenritec.recite.ui.learn.detail.review.adapter;

import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.bean.WordBookInfo;
import com.zenritec.recite.utils.WordUtils;

/**
 * @decs: 道馆的资源选择适配器
 */
public class GymDialogbookListItemAdapter extends BaseQuickAdapter<WordBookInfo, BaseViewHolder> {


    /**
     * The book being practised now, matched to rows by id and type. While it is null, every row
     * shows 练这本.
     */
    public WordBookInfo currentBean;

    public GymDialogbookListItemAdapter() {
        super(R.layout.item_select_resource);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WordBookInfo item) {
        TextView nameView = helper.getView(R.id.name);
        nameView.setText(item.name);
        TextView tv_word = helper.getView(R.id.count);
        tv_word.setText(getContext().getString(R.string.word_count_n, item.wordCount));
        tv_word.setText("共" + item.wordCount + "词");
        ((TextView) helper.getView(R.id.tv_word)).setText(item.description);
        SimpleDraweeView coverView = helper.getView(R.id.icon);
        ImageView ivVipTag = helper.getView(R.id.iv_buy_label);
        TextView learnView = helper.getView(R.id.learn);
        if (URLUtil.isNetworkUrl(item.coverUrl)) {
            coverView.setImageURI(item.coverUrl);
        } else {
            if (!TextUtils.isEmpty(item.coverUrl)) {
                coverView.setActualImageResource(WordUtils.getCoverResId(item.coverUrl));
            } else {
                if ("id_record".equals(item.id)) {
                    coverView.setActualImageResource(R.drawable.icon_random_record_cover);
                } else {
                    coverView.setActualImageResource(R.drawable.icon_random_review_default_cover);
                }
            }
        }
        //设置VIP标签
        if (WordBookInfo.convert2WordBook(item).getCharged() == 1) {
            ivVipTag.setVisibility(View.VISIBLE);
            ivVipTag.setImageResource(R.drawable.ic_vip_tag);
        } else {
            ivVipTag.setVisibility(View.GONE);
        }
        if(null != currentBean){
            // A row counts as the one being practised only if the current id is non-null, equals
            // the row's id, and the two type values are equal under ==.
            boolean isNowPlay = currentBean.id != null && currentBean.id.equals(item.id) && currentBean.type == item.type;
            learnView.setText(isNowPlay?"正在练习":"练这本");
        }else{
            learnView.setText("练这本");
        }
    }

    public WordBookInfo getCurrentBean() {
        return currentBean;
    }

    /**
     * Only stores the bean. Rows already on screen keep their old label until the adapter rebinds
     * them.
     */
    public void setCurrentBean(WordBookInfo currentBean) {
        this.currentBean = currentBean;
    }
}
