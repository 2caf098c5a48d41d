/*
 * Fills each row of the listen plan list from a DetailBean. Each row gets a name, a formatted word
 * count, a description, and a rounded cover chosen by the form of the cover URL. The root view's
 * click is registered as an item-child click, which the hosting fragment handles.
 */
package com.zenritec.recite.ui.listen;

import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.bean.DetailBean;
import com.torlalin.enviornment.utils.DensityUtils;
import com.zenritec.recite.utils.WordUtils;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.pwrd.baseadapter.BGAViewHolderHelper;

public class ListenPlanAdapter extends BGARecyclerViewAdapter {

    public ListenPlanAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_word_store_book);
    }

    @Override
    protected final void fillData(BGAViewHolderHelper holder, int position, Object item) {
        // Every item must be a DetailBean, or this cast throws.
        DetailBean detail = (DetailBean) item;
        // Clicks on the row's root are reported through the item-child click listener set by the
        // fragment.
        holder.setItemChildClickListener(R.id.root);
        holder.setText(R.id.name, detail.name);
        // The word count is inserted into the word_count_n format string.
        holder.setText(R.id.count, holder.getConvertView().getContext().getString(R.string.word_count_n, detail.wordCount));

        SimpleDraweeView draweeView = holder.getConvertView().findViewById(R.id.icon);
        // A new hierarchy with a 5dp corner radius, converted to pixels, is built and set on each
        // bind, so recycled rows keep the rounding.
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setCornersRadius((float) DensityUtils.dp2px(mContext, 5f));
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mContext.getResources()).build();
        hierarchy.setRoundingParams(roundingParams);
        draweeView.setHierarchy(hierarchy);

        String url = detail.coverUrl;
        // A network URL is loaded remotely. Any other non-empty string is mapped by WordUtils to a
        // bundled drawable. A null or empty URL falls through to the default cover.
        if (URLUtil.isNetworkUrl(url)){
            draweeView.setImageURI(url);
        } else {
            if (!TextUtils.isEmpty(url)) {
                int resId = WordUtils.getCoverResId(url);
                draweeView.setActualImageResource(resId);
            } else {
                draweeView.setActualImageResource(R.drawable.default_book_cover);
            }
        }

        // INVISIBLE hides the learn view but keeps its space in the row.
        holder.getView(R.id.learn).setVisibility(View.INVISIBLE);
        // A null description is shown as empty text.
        holder.setText(R.id.tv_word, detail.description != null ?  detail.description : "");
    }

}
