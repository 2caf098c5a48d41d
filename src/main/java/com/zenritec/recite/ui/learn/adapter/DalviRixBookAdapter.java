/*
 * Binds WordBookOverview items into a RecyclerView, picking each row's layout from the item's
 * isEmpty flag: a fixed message row or a book card. The book card has three modes keyed on
 * displayType: 0 for the user's own books with plan progress, 10 for brushing progress with an
 * action button, and any other value for the store view. When search is on, fillData uses
 * fromSearch and searchKey to highlight the match in the title. It also adds the ids of charged
 * books to selectedIds as rows bind. Taps on the card's child views are registered in
 * setItemChildListener for the hosting screen to handle.
 */
package com.zenritec.recite.ui.learn.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.brushword.BrushWordManager;
import com.zenritec.recite.ui.learn.bean.BookBanner;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.text.InnateForegroundColorSpan;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.torlalin.enviornment.utils.ScreenUtils2;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import app.book.Book;

import app.wordbook.WordBookOverview;

import java.util.ArrayList;
import java.util.List;

public class DalviRixBookAdapter extends BGARecyclerViewAdapter<WordBookOverview> {

    /**
     * Chooses the card mode in fillData; only 0 and 10 have their own branches. The constructor
     * loads brushManager only if the type it receives is 10, so changing this field later does not
     * load it.
     */
    public int displayType;

    public boolean fromSearch = false;

    public String searchKey;

    /**
     * Ids of charged books met while binding. The list only grows, since a repeated id is skipped
     * and nothing here clears it. It holds only rows that have been bound, not the whole data set.
     */
    public List<String> selectedIds = new ArrayList<>();

    public Book brushManager;


    public DalviRixBookAdapter(RecyclerView recyclerView, int type) {
        super(recyclerView);
        this.displayType = type;
        // Plan info comes from the BrushWordManager singleton only in mode 10; in every other mode
        // brushManager stays null.
        if (displayType == 10) {
            brushManager = BrushWordManager.BrushWordManagerHolder.getInstance().loadPlanInfo();
        }
    }


    @Override
    public void fillData(final BGAViewHolderHelper helper, int position, final WordBookOverview model) {
        // getItemViewType returns a layout resource id, so comparing it with layout ids picks the
        // branch for this row.
        if (getItemViewType(position) == R.layout.item_word_store_book) {
            TextView title = helper.getTextView(R.id.tv_name);
            // The book menu line and the title highlight appear only when search mode is on and
            // the key is non-empty; otherwise the menu is hidden and the plain name is shown.
            if (fromSearch && !TextUtils.isEmpty(searchKey)) {
                helper.getView(R.id.tv_book_menu).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_book_menu, model.getMenu1());

                // distance is used as the offset of the key inside the book name, and a negative
                // value leaves the title plain. For example, with the name "Core Vocabulary" (15
                // chars), the key "Voc" (3) and distance 5: 5 + 3 = 8 ≤ 15, so chars 5 to 7 get
                // the color. The length check keeps setSpan from getting an end past the text,
                // which would throw.
                if (model.getDistance() > -1) {
                    int distance = model.getDistance();
                    if (distance + searchKey.length() <= model.getBookName().length()) {

                        InnateForegroundColorSpan colorSpan = new InnateForegroundColorSpan(title.getContext()
                                .getResources().getColor(R.color.ugc_like_count));

                        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(model.getBookName());

                        builder.setSpan(colorSpan, model.getDistance(),
                                model.getDistance() + searchKey.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        title.setText(builder);
                    } else {
                        title.setText(model.getBookName());
                    }
                } else {
                    title.setText(model.getBookName());
                }
            } else {
                helper.getView(R.id.tv_book_menu).setVisibility(View.GONE);
                title.setText(model.getBookName());
            }

            // Default count text; the mode-0 branch with a plan, mode 10 and the store branch each
            // overwrite it below.
            helper.setText(R.id.tv_count, helper.getConvertView().getContext().getString(R.string.word_count_n,
                    model.getWordCount()));

            // Shows the recommendation, and falls back to the description when it is null or
            // empty.
            helper.setText(R.id.tv_word, TextUtils.isEmpty(model.getRecommendation()) ? model.getDesc() : model.getRecommendation());
            ImageView imgLabel = (ImageView) helper.getView(R.id.iv_buy_label);
            SimpleDraweeView imgAction = (SimpleDraweeView) helper.getView(R.id.iv_acton);
            SimpleDraweeView icon = (SimpleDraweeView) helper.getConvertView().findViewById(R.id.icon);

            // A new hierarchy is built on every bind, and it uses the same holder drawable for
            // loading and failure, so a missing or broken cover URL shows that drawable.
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mContext.getResources())
                    .setPlaceholderImage(R.drawable.ic_plan_book_holder)
                    .setFailureImage(R.drawable.ic_plan_book_holder)
                    .build();
            icon.setHierarchy(hierarchy);
            icon.setImageURI(model.getCoverUrl());

            View tvWord = helper.getView(R.id.tv_word);
            // The right margin of tv_word is set to 32dp in mode 0 and in store mode. Mode 10
            // leaves it as it was on this recycled view. The params are written back at the end of
            // the card branch.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvWord.getLayoutParams();
            // A charged value of 1 shows the VIP tag and records the id. Any other value hides the
            // tag.
            if (model.getCharged() == 1) {
                if (!selectedIds.contains(model.getId())) {
                    selectedIds.add(model.getId());
                }

                imgLabel.setVisibility(View.VISIBLE);

                imgLabel.setImageResource(R.drawable.ic_vip_tag);

            } else {
                imgLabel.setVisibility(View.GONE);
            }

            if (displayType == 0) {
                helper.setVisibility(R.id.btn_check, View.GONE);
                //我的词书
                if (model.mPlan != null) {
                    // With a plan, the count line shows learnt over total words from the plan in
                    // place of the plain word count.
                    int sumCount = model.mPlan.getMyWordBookCount();
                    int sumlearn = model.mPlan.calculateLearntBookWord();
                    helper.setText(R.id.tv_count, helper.getConvertView().getContext().getString(R.string.plan_count,
                            sumlearn, sumCount));

                    // tv_status shows only for an in-plan book whose plan status is 3.
                    if (model.isInPlan && model.mPlan.getStatus() == 3) {
                        helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tv_status).setVisibility(View.GONE);
                    }

                    // iv_finish shows only for an in-plan book whose plan status is 1.
                    if (model.isInPlan && model.mPlan.getStatus() == 1) {
                        helper.getView(R.id.iv_finish).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.iv_finish).setVisibility(View.GONE);
                    }

                    if (model.isInPlan && !fromSearch) {
                        helper.getView(R.id.iv_more).setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE, not GONE, keeps the more button's space so the row layout
                        // does not shift.
                        helper.getView(R.id.iv_more).setVisibility(View.INVISIBLE);
                    }
                    helper.getView(R.id.iv_acton).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_status).setVisibility(View.GONE);
                    helper.getView(R.id.iv_finish).setVisibility(View.GONE);
                    helper.getView(R.id.iv_more).setVisibility(View.INVISIBLE);

                    // A book with no plan shows the banner picture of its mBookAction, if there is
                    // one.
                    BookBanner bookAction = model.mBookAction;
                    if (bookAction != null) {
                        imgAction.setImageURI(bookAction.getShowPicture());
                        imgAction.setVisibility(View.VISIBLE);
                    } else {
                        imgAction.setVisibility(View.GONE);
                    }
                }

                params.rightMargin = ScreenUtils2.dp2px(32);
            } else if (displayType == 10) {
                // Brushing mode always shows the action button and hides the finish mark and the
                // action image.
                helper.getView(R.id.iv_finish).setVisibility(View.GONE);
                helper.getView(R.id.iv_acton).setVisibility(View.GONE);
                helper.setText(R.id.tv_count, helper.getConvertView().getContext().getString(R.string.sum_n_word,
                        model.getWordCount()));

                helper.setVisibility(R.id.btn_check, View.VISIBLE);

                TextView button = (TextView) helper.getView(R.id.btn_check);

                // The done count is capped at the book's word count. A brushCompleCnt of -1
                // survives the cap when the word count is not negative, and it selects the
                // outlined start style with tv_status hidden. For example, 120 done of 100 words
                // gives 100.
                int completeCnt = Math.min(model.brushCompleCnt, model.getWordCount());

                if (completeCnt == -1) {
                    helper.getView(R.id.tv_status).setVisibility(View.GONE);
                    button.setText(ResourceUtils.getString(R.string.brush_this_book));
                    button.setBackgroundResource(R.drawable.bg_corner_10dp_8eaodd);

                    button.setTextColor(ResourceUtils.getColor(R.color.color_8EA0DD));
                } else {
                    helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // Builds "done/total" with two color spans: the first covers the digits of the
                    // done count, and the second runs from there to the end. For example, 40 of
                    // 100 words gives "40/100", with chars 0 to 1 in the first color and "/100" in
                    // the second.
                    builder.append(completeCnt + "");
                    builder.setSpan(new ForegroundColorSpan(0xff2dd388), 0,
                            (completeCnt + "").length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    builder.append("/" + model.getWordCount());

                    builder.setSpan(new ForegroundColorSpan(0xff7a7e9d), (completeCnt + "").length(),
                            builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    TextView textView = helper.getTextView(R.id.tv_status);
                    if (textView != null) {
                        textView.setText(builder);
                    }

                    // At or above the total the label is reset, at 0 it is restart, and anything
                    // in between is continue. All three use the filled purple background with
                    // white text.
                    if (completeCnt >= model.getWordCount()) {
                        button.setText(ResourceUtils.getString(R.string.reset_brush_word));
                    } else if (completeCnt == 0) {
                        button.setText(ResourceUtils.getString(R.string.rebegin_brush_word));
                    } else {
                        button.setText(ResourceUtils.getString(R.string.continue_brush_word));
                    }
                    button.setBackgroundResource(R.drawable.bg_solid_8c7dfd_corner_10dp);

                    button.setTextColor(ResourceUtils.getColor(R.color.white));
                }


            } else {
                //词书商店
                helper.setVisibility(R.id.btn_check, View.GONE);
                helper.getView(R.id.tv_status).setVisibility(View.GONE);
                helper.getView(R.id.iv_finish).setVisibility(View.GONE);
                // The store card hides every progress and action view and shows the plain word
                // count.
                imgAction.setVisibility(View.INVISIBLE);
                helper.getView(R.id.iv_acton).setVisibility(View.GONE);
                helper.setText(R.id.tv_count, helper.getConvertView().getContext().getString(R.string.word_count_n,
                        model.getWordCount()));
                params.rightMargin = ScreenUtils2.dp2px(32);
            }

            tvWord.setLayoutParams(params);
        } else if (getItemViewType(position) == R.layout.layout_resource_plan_empty) {
            // The empty-state layout only gets a fixed message and has no other bound data.
            helper.setText(R.id.tv_plan_desc, "暂无词书计划");
        }
    }


    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // These ids become item-child click targets, and clicks are reported through the adapter's
        // child-click listener set by the host.
        helper.setItemChildClickListener(R.id.root);
        helper.setItemChildClickListener(R.id.icon);
        helper.setItemChildClickListener(R.id.iv_more);
        helper.setItemChildClickListener(R.id.iv_acton);
        helper.setItemChildClickListener(R.id.btn_check);
    }

    /**
     * Returns the live list, so the caller sees later additions and can change it.
     */
    public List<String> getSelectedIds() {
        return selectedIds;
    }

    public void setFromSearch(boolean fromSearch) {
        this.fromSearch = fromSearch;
    }


    @Override
    public int getItemViewType(int position) {
        // The type depends only on the item's isEmpty flag, and the value returned is the layout
        // resource itself.
        WordBookOverview bookOverview = mData.get(position);
        boolean empty = bookOverview.isEmpty;
        if (empty) {
            //特殊布局
            return R.layout.layout_resource_plan_empty;
        } else {
            //其他布局
            return R.layout.item_word_store_book;
        }
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
