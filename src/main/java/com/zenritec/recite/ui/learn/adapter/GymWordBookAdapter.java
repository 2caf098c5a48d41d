/*
 * Binds word-book PracticeResource items into a single card layout. Each bind sets the name, a
 * count or progress text, a description, a cover image from a network URL or a local drawable, a
 * paid badge, and a training-state label. The training state comes either from the item itself or
 * from a matching book looked up through the DalviRixBookViewModel, so setViewModel must be called
 * before rows are bound. Several controls in the shared layout are hidden on every bind.
 */
package com.zenritec.recite.ui.learn.adapter;

import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.plan.viewmodel.DalviRixBookViewModel;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.WordUtils;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.torlalin.enviornment.utils.ScreenUtils2;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import app.wordbook.PracticeResource;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

public class GymWordBookAdapter extends BGARecyclerViewAdapter<PracticeResource> {
    public int displayType;
    public boolean showProgress;

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public DalviRixBookViewModel viewModel;

    public void setViewModel(DalviRixBookViewModel mViewModel) {
        this.viewModel = mViewModel;
    }

    public GymWordBookAdapter(RecyclerView recyclerView, int dType) {
        super(recyclerView);
        displayType = dType;
    }


    /**
     * Every position reports the same layout id as its view type, and fillData checks for that id
     * before binding.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.item_word_store_book_new;
    }

    @Override
    public void fillData(final BGAViewHolderHelper helper, int position, final PracticeResource model) {
        if (getItemViewType(position) == R.layout.item_word_store_book_new) {

            TextView tvName = helper.getTextView(R.id.tv_name);
            helper.getView(R.id.tv_book_menu).setVisibility(View.GONE);
            tvName.setText(model.getName());
            // With progress on, the count reads as progress over total, for example "12/300";
            // otherwise the total word count is formatted through a string resource.
            if (showProgress) {
                helper.setText(R.id.tv_count, model.getProgress() + "/" + model.getWordCount());
            } else {
                helper.setText(R.id.tv_count, helper.getConvertView().getContext().getString(R.string.word_count_total_book_list_item, model.getWordCount()));
            }
            // The recommendation is preferred, and the description is used when the recommendation
            // is null or empty.
            helper.setText(R.id.tv_word, TextUtils.isEmpty(model.getRecommendation()) ? model.getDesc() : model.getRecommendation());
            //标签
            ImageView ivBuyLabel = helper.getView(R.id.iv_buy_label);
            SimpleDraweeView ivActon = helper.getView(R.id.iv_acton);
            SimpleDraweeView icon = (SimpleDraweeView) helper.getConvertView().findViewById(R.id.icon);
            // The placeholder and failure images are reset on every bind, so a recycled card never
            // keeps an earlier cover while the new one loads.
            icon.setHierarchy(new GenericDraweeHierarchyBuilder(mContext.getResources())
                    .setPlaceholderImage(R.drawable.ic_plan_book_holder)
                    .setFailureImage(R.drawable.ic_plan_book_holder)
                    .build());
            // http and https URLs are loaded by Fresco, any other string is resolved to a bundled
            // drawable through WordUtils, and a null URL shows the placeholder.
            if (model.getCoverUrl() != null) {
                if (URLUtil.isNetworkUrl(model.getCoverUrl())) {
                    icon.setImageURI(model.getCoverUrl());
                } else {
                    icon.setImageResource(WordUtils.getCoverResId(model.getCoverUrl()));
                }
            } else {
                icon.setImageResource(R.drawable.ic_plan_book_holder);
            }
            View view = helper.getView(R.id.tv_word);
            ConstraintLayout.LayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            // Paid books (charged equal to 1) show a badge whose image depends on whether the user
            // already has the right to that book.
            if (model.getCharged() == 1) {
                ivBuyLabel.setVisibility(View.VISIBLE);
                boolean isVip = UserRightProvider.getInstance().hasWordBookRight(model.getResourceId());
                if (isVip) {
                    ivBuyLabel.setImageResource(R.drawable.wordbook_bug_label);
                } else {
                    ivBuyLabel.setImageResource(R.drawable.ic_vip_tag1);
                }
            } else {
                ivBuyLabel.setVisibility(View.GONE);
            }
            TextView tvLayoutLearn = helper.getTextView(R.id.tv_layout_learn);
            ImageView ivLayoutLearn = helper.getImageView(R.id.iv_layout_learn);

            // Produces one of three labels: in training when the item is current or its viewModel
            // match is current, continue when a match exists but is not current, and start when no
            // match is found. The arrow icon is shown only for continue and start.
            if (model.getIsCurrent() == 1) {
                tvLayoutLearn.setText("正在训练");
                tvLayoutLearn.setTextColor(ResourceUtils.getColor(R.color.color_8EA0DD));
                ivLayoutLearn.setVisibility(View.GONE);
            } else {
                // Both the resource id and the belong type are used for the lookup, and viewModel
                // must not be null at this point.
                PracticeResource book = viewModel.findBook(model.getResourceId(), model.getBelongType());
                if (book != null) {
                    if (book.getIsCurrent() == 1) {
                        tvLayoutLearn.setText("正在训练");
                        tvLayoutLearn.setTextColor(ResourceUtils.getColor(R.color.color_8EA0DD));
                        ivLayoutLearn.setVisibility(View.GONE);
                    } else {
                        tvLayoutLearn.setText("继续训练");
                        ivLayoutLearn.setVisibility(View.VISIBLE);
                        tvLayoutLearn.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
                    }
                } else {
                    tvLayoutLearn.setText("开始训练");
                    tvLayoutLearn.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
                    ivLayoutLearn.setVisibility(View.VISIBLE);
                }

            }

            // These controls are hidden and the right margin is set to zero on every bind because
            // recycled rows may come from the same layout used in other states.
            helper.setVisibility(R.id.btn_check, View.GONE);
            helper.getView(R.id.tv_status).setVisibility(View.GONE);
            helper.getView(R.id.tv_finish).setVisibility(View.GONE);
            helper.getView(R.id.iv_more).setVisibility(View.GONE);
            ivActon.setVisibility(View.GONE);
            marginLayoutParams.rightMargin = ScreenUtils2.dp2px(0.0F);
            view.setLayoutParams(marginLayoutParams);

        }

    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Only taps on the row root are registered as child clicks.
        helper.setItemChildClickListener(R.id.root);
    }
}
