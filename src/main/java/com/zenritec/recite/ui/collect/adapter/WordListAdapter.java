/*
 * Binds CollectBook entries to a RecyclerView list of word books. getItemViewType picks one of two
 * row layouts from each book's isEmpty flag. For normal rows, fillData fills the cover, name,
 * count and description. The displayType field then picks a look: 0 shows plan progress and
 * plan-state markers from the book's mPlan, 10 shows a brush-progress label and an action button
 * from syncBrushRsp, and any other value shows only the plain word count. Each branch also sets
 * the description's right margin, so the text clears the button only when the button is shown.
 */
package com.zenritec.recite.ui.collect.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.recite.model.SyncBrushItem;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import app.collect.CollectBook;

public class WordListAdapter extends BGARecyclerViewAdapter<CollectBook> {

    /**
     * Chooses which branch fillData takes for normal rows: 0, 10, or any other value. The setter
     * only stores the value, so rows that are already bound keep their old look until they are
     * bound again.
     */
    public int displayType;
    public int mode;

    public WordListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, CollectBook model) {
        // Null entries are skipped, so that row's views stay as they were last bound.
        if (model == null) {
            return;
        }
        // Compares against the layout id that getItemViewType returns for this position, so both
        // methods must agree on the same ids.
        if (getItemViewType(position) == R.layout.item_words_list) {

            SimpleDraweeView icon = (SimpleDraweeView) helper.getView(R.id.icon);
            TextView tvName = (TextView) helper.getView(R.id.tv_name);
            TextView tvCount = (TextView) helper.getView(R.id.tv_count);
            TextView tvDesc = (TextView) helper.getView(R.id.tv_word);
            // The cast assumes tv_word sits directly in a ConstraintLayout. The right margin
            // chosen below is written back through setLayoutParams at the end of the branch.
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvDesc.getLayoutParams();
            String coverUrl = model.word_list_cover;
            // A fresh hierarchy is built on each bind to supply the placeholder and failure
            // drawables. The image itself is a local resource id that WordUtils derives from the
            // cover value.
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mContext.getResources())
                    .setPlaceholderImage(R.drawable.ic_plan_collect_holder)
                    .setFailureImage(R.drawable.ic_plan_collect_holder)
                    .build();
            icon.setHierarchy(hierarchy);
            icon.setActualImageResource(WordUtils.getCoverResId(coverUrl));
            String name = model.word_list_name;
            // Name and description are set to empty text when they are absent, because a recycled
            // row would otherwise keep the previous book's text.
            if (!TextUtils.isEmpty(name)) {
                tvName.setText(name);
            }  else{
                tvName.setText("");
            }
            int wordCount = model.getWordCount();

            // Default count text. The displayType 0 branch with a plan, the 10 branch and the
            // fallback branch all overwrite it; only displayType 0 without a plan keeps it.
            tvCount.setText(String.format(tvCount.getContext().getString(R.string.word_count), wordCount));
            String des = model.description;
            if (des != null) {
                tvDesc.setText(des);
            } else {
                tvDesc.setText("");
            }
            if (displayType == 0) {
                helper.setVisibility(R.id.btn_check, View.GONE);
                if (model.mPlan != null) {

                    // Shows learnt and total counts for the plan. The learnt figure is clamped at
                    // 0, so a negative result from calculateLearntCollectWord displays as 0, while
                    // the total is shown as returned.
                    tvCount.setText(tvCount.getContext().getString(R.string.plan_count, Math.max(model.mPlan.calculateLearntCollectWord(model.mPlan.getMyWordBookCount()), 0), model.mPlan.getMyWordBookCount()));

                    // tv_status appears only for an in-plan book whose plan status is 3, and
                    // iv_finish only for status 1. iv_more appears for any in-plan book; otherwise
                    // it is INVISIBLE rather than GONE, so it still holds its space in the row.
                    if (model.isInPlan && model.mPlan.getStatus() == 3) {
                        helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tv_status).setVisibility(View.GONE);
                    }
                    if (model.isInPlan && model.mPlan.getStatus() == 1) {
                        helper.getView(R.id.iv_finish).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.iv_finish).setVisibility(View.GONE);
                    }
                    if (model.isInPlan) {
                        helper.getView(R.id.iv_more).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.iv_more).setVisibility(View.INVISIBLE);
                    }
                } else {
                    helper.getView(R.id.tv_status).setVisibility(View.GONE);
                    helper.getView(R.id.iv_finish).setVisibility(View.GONE);
                    helper.getView(R.id.iv_more).setVisibility(View.INVISIBLE);
                }
                // No button in this mode, so the description may run to the right edge.
                layoutParams.rightMargin=0;
            } else if (displayType == 10) {
                helper.setVisibility(R.id.btn_check, View.GONE);
                helper.getView(R.id.iv_finish).setVisibility(View.GONE);
                helper.getView(R.id.iv_more).setVisibility(View.GONE);
                tvCount.setText(String.format(tvCount.getContext().getString(R.string.word_count_total_book_list_item), wordCount));
                helper.setVisibility(R.id.btn_check, View.VISIBLE);
                TextView btnCheck = (TextView) helper.getView(R.id.btn_check);

                SyncBrushItem brushItem = model.syncBrushRsp;
                // Progress is shown only when a sync result with a learned count exists. Otherwise
                // the label is hidden and the button is styled to start brushing this book.
                if (brushItem != null && brushItem.getLearnedWordCount() != null){
                    helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                    SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
                    // The learned count is capped at the book's size. Example: 150 learned of 120
                    // words gives 120, so the text is "120/120", with the first color span over
                    // characters 0 to 3 and the second over 3 to 7.
                    int learnedWordCount = Math.min(brushItem.getLearnedWordCount(), wordCount);
                    spanBuilder.append(learnedWordCount + "");
                    spanBuilder.setSpan(new ForegroundColorSpan(0xFF2DD388), 0, (learnedWordCount + "").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanBuilder.append("/" + wordCount);
                    spanBuilder.setSpan(new ForegroundColorSpan(0xFF7A7E9D), (learnedWordCount + "").length(), spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    TextView textView = helper.getTextView(R.id.tv_status);
                    if (textView != null) {
                        textView.setText(spanBuilder);
                        // The status label loses its background and is set to 12dip here,
                        // replacing whatever style the layout gave it.
                        textView.setBackground(null);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12f);
                    }

                    btnCheck.setBackgroundResource(R.drawable.bg_solid_8c7dfd_corner_10dp);
                    btnCheck.setTextColor(ResourceUtils.getColor(R.color.white));

                    // Order matters. A full count, including 0 of 0, gets the reset text. 0
                    // learned in a non-empty book gets the begin-again text. Anything in between
                    // gets the continue text.
                    if(learnedWordCount >= wordCount){
                        btnCheck.setText(ResourceUtils.getString2(R.string.reset_brush_word));
                    }else if(learnedWordCount == 0){
                        btnCheck.setText(ResourceUtils.getString2(R.string.rebegin_brush_word));
                    }else{
                        btnCheck.setText(ResourceUtils.getString2(R.string.continue_brush_word));
                    }
                }else{
                    helper.getView(R.id.tv_status).setVisibility(View.GONE);
                    btnCheck.setText(ResourceUtils.getString2(R.string.brush_this_book));
                    btnCheck.setBackgroundResource(R.drawable.bg_corner_10dp_8eaodd);
                    btnCheck.setTextColor(ResourceUtils.getColor(R.color.color_8EA0DD));
                }
                //按钮显示、右边距变化
                layoutParams.rightMargin= ScreenUtils2.dp2px(82);
            }else{
                // For any other displayType, every extra control is hidden or made invisible and
                // only the plain word count is shown.
                helper.setVisibility(R.id.btn_check, View.GONE);
                helper.getView(R.id.tv_status).setVisibility(View.GONE);
                helper.getView(R.id.iv_finish).setVisibility(View.GONE);
                helper.getView(R.id.iv_more).setVisibility(View.INVISIBLE);
                tvCount.setText(String.format(tvCount.getContext().getString(R.string.word_count), wordCount));
                layoutParams.rightMargin=0;
            }
            // Writing the params back is what makes the margin change take effect.
            tvDesc.setLayoutParams(layoutParams);
        }else if(getItemViewType(position) == R.layout.layout_resource_plan_empty){
            // Empty rows only get the fixed no-plan message; none of the displayType logic runs
            // for them.
            helper.setText(R.id.tv_plan_desc,"暂无单词本计划");
        }
    }
    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // The same four ids are registered for every view type, including the empty row.
        helper.setItemChildClickListener(R.id.root);
        helper.setItemChildClickListener(R.id.icon);
        helper.setItemChildClickListener(R.id.iv_more);
        helper.setItemChildClickListener(R.id.btn_check);
    }
    @Override
    public int getItemViewType(int position) {
        // Entries in mData must be non-null here, because isEmpty is read directly. The returned
        // layout id doubles as the view type.
        CollectBook book = mData.get(position);
        if (book.isEmpty) {
            return R.layout.layout_resource_plan_empty;
        }
        return R.layout.item_words_list;
    }
}
