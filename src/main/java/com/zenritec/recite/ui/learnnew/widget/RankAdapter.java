/*
 * Binds each RankingItem to a layout_rank_item row, loading the user's avatar into a Fresco
 * SimpleDraweeView and drawing it as a circle with a 1 dp border in the item's own colour.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

import app.learn.model.RankingItem;

import com.facebook.drawee.generic.RoundingParams;

import com.torlalin.enviornment.utils.ScreenUtils2;

public class RankAdapter extends BaseQuickAdapter<RankingItem, BaseViewHolder> {

    public RankAdapter() {
        super(R.layout.layout_rank_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RankingItem item) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.avatar);
        // The placeholder is set on every bind because recycled rows reuse the same view, and an
        // earlier row's settings would otherwise carry over.
        simpleDraweeView.getHierarchy().setPlaceholderImage(R.drawable.icon_defaule_header);
        if(!TextUtils.isEmpty(item.getUserAvatar())) {
            simpleDraweeView.setImageURI(item.getUserAvatar());
        } else {
            simpleDraweeView.getHierarchy().setFailureImage(R.drawable.icon_defaule_header);
            // A null URI clears any image left from a recycled row, so only the default header
            // image shows.
            simpleDraweeView.setImageURI((String) null);
        }
        RoundingParams cornerStyle = RoundingParams.fromCornersRadius(5f);
        // getHeaderBorderColor holds a colour resource id, which is resolved here. The width is 1
        // dp converted to pixels.
        cornerStyle.setBorder(simpleDraweeView.getResources().getColor(item.getHeaderBorderColor()), ScreenUtils2.dp2px(1f));
        cornerStyle.setRoundAsCircle(true);
        simpleDraweeView.getHierarchy().setRoundingParams(cornerStyle);
    }
}
