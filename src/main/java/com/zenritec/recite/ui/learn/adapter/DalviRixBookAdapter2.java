/*
 * Binds word-book rows to a RecyclerView list, so that each row shows its name, word count, cover,
 * paid-book badge and a control set that depends on displayType, which is fixed at construction.
 * getItemViewType marks each item as either the book row or the empty-plan placeholder, and
 * fillData branches on that layout id. Search highlighting reads searchMode and searchKey, which
 * callers set with the setters before the list is bound or refreshed. Type 11 rows query
 * viewModel, so setViewModel must be called before such rows are bound. Binding also gathers the
 * ids of charged books into addedWords.
 */
package com.zenritec.recite.ui.learn.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.brushword.BrushWordManager;
import com.zenritec.recite.ui.learn.plan.viewmodel.DalviRixBookViewModel;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.text.InnateForegroundColorSpan;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.torlalin.enviornment.utils.ScreenUtils2;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import app.book.Book;

import app.wordbook.WordBookOverview;
import app.wordbook.PracticeResource;

import java.util.ArrayList;
import java.util.List;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

/**
 * The element type is WordBookOverview; each item's isEmpty flag decides whether it renders as a
 * book row or as the placeholder.
 */
public class DalviRixBookAdapter2 extends BGARecyclerViewAdapter<WordBookOverview> {
    public boolean searchMode = false;
    public String searchKey;
    /**
     * Ids of charged books, collected as rows are bound. The list only grows, and getAddedWords
     * hands out this same list.
     */
    public List<String> addedWords = new ArrayList<>();
    /**
     * Selects the control branch in fillData. Values 0, 10 and 11 share the plan, brush and
     * practice branches, and any other value takes the plain word-count branch.
     */
    public int displayType;
    public Book brushManager;
    public DalviRixBookViewModel viewModel;

    /**
     * The brush plan is loaded only when type is 10; for other types brushManager stays null.
     */
    public DalviRixBookAdapter2(RecyclerView recyclerView,int type) {
        super(recyclerView);
        displayType = type;
        if (displayType == 10) {
            brushManager = BrushWordManager.getInstance().loadPlanInfo();
        }
    }

    /**
     * Recycled rows keep whatever visibility, text and colors the previous item left behind.
     * Because of that, every branch below sets the state of each child it cares about.
     */
    @Override
    public void fillData(BGAViewHolderHelper helper, int position, WordBookOverview model) {

        if (getItemViewType(position) == R.layout.item_word_store_book_new) {
            TextView tvName = helper.getTextView(R.id.tv_name);

            // The menu label and highlight apply only in search mode with a non-empty key.
            // Otherwise the menu view is hidden and the plain name is shown.
            if (searchMode && !TextUtils.isEmpty(searchKey)) {
                helper.getView(R.id.tv_book_menu).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_book_menu, model.getMenu1());
                // highlight the matched search key inside the book name
                if (model.getDistance() > -1 && model.getDistance() + searchKey.length() <= model.getBookName().length()) {
                    // The guard above keeps the span inside the name. For example, distance 2 with
                    // key "abc" in a 6-character name gives the span [2,5); distance -1 means
                    // there is no match, so the plain name is shown.
                    InnateForegroundColorSpan colorSpan = new InnateForegroundColorSpan(tvName.getContext().getResources().getColor(R.color.ugc_like_count));
                    Spannable tempSp = SpannableStringBuilder.valueOf(model.getBookName());
                    tempSp.setSpan(colorSpan, model.getDistance(), model.getDistance() + searchKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvName.setText(tempSp);
                } else {
                    tvName.setText(model.getBookName());
                }

            } else {
                helper.getView(R.id.tv_book_menu).setVisibility(View.GONE);
                tvName.setText(model.getBookName());
            }

            // This is the default count text. The type-specific branches below may replace it.
            helper.setText(R.id.tv_count, helper.getConvertView().getContext().getString(R.string.word_count_total_book_list_item, model.getWordCount()));
            // The recommendation is preferred, and the description is the fallback when the
            // recommendation is null or empty.
            helper.setText(R.id.tv_word, TextUtils.isEmpty(model.getRecommendation()) ? model.getDesc() : model.getRecommendation());

            ImageView ivSquare = (ImageView) helper.getView(R.id.iv_buy_label);
            SimpleDraweeView ivAction = (SimpleDraweeView) helper.getView(R.id.iv_acton);

            SimpleDraweeView ivIcon = (SimpleDraweeView) helper.getConvertView().findViewById(R.id.icon);

            // The hierarchy is rebuilt on every bind, so the placeholder and failure images are
            // always the book holder drawable.
            ivIcon.setHierarchy(new GenericDraweeHierarchyBuilder(mContext.getResources())
                    .setPlaceholderImage(R.drawable.ic_plan_book_holder)
                    .setFailureImage(R.drawable.ic_plan_book_holder)
                    .build());

            // a cover is either a network url or the name of a bundled drawable
            if (model.getCoverUrl() != null) {
                // A network URL is loaded remotely. Any other non-null value is mapped to a
                // bundled drawable id by WordUtils.getCoverResId.
                if (URLUtil.isNetworkUrl(model.getCoverUrl())) {
                    ivIcon.setImageURI(model.getCoverUrl());
                }else {
                    int resId = WordUtils.getCoverResId(model.getCoverUrl());
                    ivIcon.setImageResource(resId);
                }
            }else {
                ivIcon.setImageResource(R.drawable.ic_plan_book_holder);
            }

            View wordView = helper.getView(R.id.tv_word);
            // The cast requires tv_word's parent to be a ConstraintLayout. The margin is edited
            // here and applied by setLayoutParams at the end of the book-row branch.
            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) wordView.getLayoutParams();

            if (model.getCharged() == 1) {
                // The contains check stops repeated binds of the same row, for example while
                // scrolling, from adding duplicate ids.
                if (!addedWords.contains(model.getId())) {
                    addedWords.add(model.getId());
                }

                ivSquare.setVisibility(View.VISIBLE);
                // A charged book shows one badge when the user holds the right to this book and a
                // different VIP tag when they do not.
                if (UserRightProvider.getInstance().hasWordBookRight(model.getId())) {
                    ivSquare.setImageResource(R.drawable.wordbook_bug_label);
                } else {
                    ivSquare.setImageResource(R.drawable.ic_vip_tag1);
                }
            } else {
                ivSquare.setVisibility(View.GONE);
            }

            // This is the plain branch for any type other than 0, 10 and 11. It hides every action
            // control and switches the count to the word_count_n format.
            if (displayType != 0 && displayType != 11 && displayType != 10) {
                helper.setVisibility(R.id.btn_check, View.GONE);
                helper.getView(R.id.tv_status).setVisibility(View.GONE);
                helper.getView(R.id.tv_finish).setVisibility(View.GONE);
                ivAction.setVisibility(View.INVISIBLE);
                helper.getView(R.id.iv_acton).setVisibility(View.GONE);
                helper.setText(R.id.tv_count, helper.getConvertView().getContext().getString(R.string.word_count_n, model.getWordCount()));

                params.rightMargin = ScreenUtils2.dp2px(0f);
            } else if (displayType == 10) {
                helper.getView(R.id.tv_status).setVisibility(View.GONE);
                helper.getView(R.id.iv_acton).setVisibility(View.GONE);
                helper.getView(R.id.layout_learn).setVisibility(View.GONE);
                helper.setText(R.id.tv_count, helper.getConvertView().getContext().getString(R.string.word_count_total_book_list_item, model.getWordCount()));

                helper.setVisibility(R.id.btn_check, View.VISIBLE);
                TextView textView = (TextView) helper.getView(R.id.btn_check);

                // The completed count is clamped to the book size. For example, 30 completed in a
                // 20-word book gives 20, which is shown as "20/20" with the reset label. A finish
                // of -1 can only come from brushCompleCnt being -1, and that case takes the "brush
                // this book" style with no progress text.
                int finish = Math.min(model.brushCompleCnt, model.getWordCount());
                if (finish == -1) {
                    helper.getView(R.id.tv_finish).setVisibility(View.GONE);
                    textView.setText(ResourceUtils.getString2(R.string.brush_this_book));
                    textView.setBackgroundResource(R.drawable.bg_corner_10dp_8eaodd);
                    textView.setTextColor(ResourceUtils.getColor(R.color.color_8EA0DD));
                } else {
                    helper.getView(R.id.tv_finish).setVisibility(View.VISIBLE);


                    // "finished/total" with the two parts in different colors
                    SpannableStringBuilder finishTag = new SpannableStringBuilder();
                    finishTag.append("" + finish);
                    // The span covers just the digits of finish. For example, with finish 7 the
                    // text is "7" and the span is [0,1).
                    finishTag.setSpan(new ForegroundColorSpan(0xff2dd388), 0, ("" + finish).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    finishTag.append("/" + model.getWordCount());
                    // After "/20" is appended, this span runs from the end of the digits to the
                    // end of the text. For "7/20" that is [1,4).
                    finishTag.setSpan(new ForegroundColorSpan(0xff7a7e9d), ("" + finish).length(), finishTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    TextView tvFinish = helper.getTextView(R.id.tv_finish);
                    if (tvFinish != null) {
                        tvFinish.setText(finishTag);
                    }

                    // Labels: finish at or above the word count gets reset, exactly 0 gets the
                    // restart label, and anything in between gets continue.
                    if (finish >= model.getWordCount()) {
                        textView.setText(ResourceUtils.getString2(R.string.reset_brush_word));
                    } else {
                        if (finish == 0) {
                            textView.setText(ResourceUtils.getString2(R.string.rebegin_brush_word));
                        } else {
                            textView.setText(ResourceUtils.getString2(R.string.continue_brush_word));
                        }

                    }

                    textView.setBackgroundResource(R.drawable.bg_solid_8c7dfd_corner_10dp);
                    textView.setTextColor(ResourceUtils.getColor(R.color.white));
                }
                params.rightMargin = ScreenUtils2.dp2px(0f);
            } else {
                helper.setVisibility(R.id.btn_check, View.GONE);

                // In the plan branch for types 0 and 11, a book with a plan shows learnt/total
                // words and status views. A book without a plan may show its action image instead.
                if (model.mPlan != null) {
                    int total = model.mPlan.getMyWordBookCount();
                    int k = model.mPlan.calculateLearntBookWord();

                    helper.setText(R.id.tv_count, helper.getConvertView().getContext().getString(R.string.plan_count, k, total));

                    // Plan status 3 replaces the learn layout with tv_status. This applies only
                    // when the book is in the plan.
                    if (model.isInPlan && model.mPlan.getStatus() == 3) {
                        helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                        helper.getView(R.id.layout_learn).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tv_status).setVisibility(View.GONE);
                        helper.getView(R.id.layout_learn).setVisibility(View.VISIBLE);
                    }

                    // Plan status 1 on an in-plan book shows tv_finish.
                    if (model.isInPlan && model.mPlan.getStatus() == 1) {
                        helper.getView(R.id.tv_finish).setVisibility(View.VISIBLE);
                        ((TextView) helper.getView(R.id.tv_count)).setTextColor(Color.parseColor(""));
                    } else {
                        helper.getView(R.id.tv_finish).setVisibility(View.GONE);

                        ((TextView) helper.getView(R.id.tv_count)).setTextColor(mContext.getResources().getColor(R.color.color_text_grey_lv1));
                    }
                    // The more button appears only for in-plan books, and never in search mode.
                    if (model.isInPlan && !searchMode) {
                        helper.getView(R.id.iv_more).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.iv_more).setVisibility(View.GONE);
                    }


                    helper.getView(R.id.iv_acton).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_status).setVisibility(View.GONE);
                    helper.getView(R.id.tv_finish).setVisibility(View.GONE);
                    helper.getView(R.id.iv_more).setVisibility(View.GONE);
                    if (model.mBookAction != null) {
                        ivAction.setImageURI(model.mBookAction.getShowPicture());
                        ivAction.setVisibility(View.VISIBLE);
                    } else {
                        ivAction.setVisibility(View.GONE);
                    }
                }
                params.rightMargin = ScreenUtils2.dp2px(0f);

                if (displayType == 11) {
                    // viewModel must already be set here. The lookup result picks the learn label
                    // color, and whether the learn icon shows: hidden when the resource is
                    // current, shown otherwise.
                    PracticeResource practiceResource = viewModel.findBook(model.getId(),1);
                    TextView tvLayoutLearn = helper.getTextView(R.id.tv_layout_learn);
                    ImageView imageView = helper.getImageView(R.id.iv_layout_learn);
                    if (practiceResource != null && practiceResource.getIsCurrent() ==1) {
                        tvLayoutLearn.setText("");
                        tvLayoutLearn.setTextColor(ResourceUtils.getColor(R.color.color_8EA0DD));
                        imageView.setVisibility(View.GONE);
                    }else if (practiceResource!=null){
                       tvLayoutLearn.setText("");
                       imageView.setVisibility(View.VISIBLE);
                        tvLayoutLearn.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
                    }else {
                        tvLayoutLearn.setText("");
                        tvLayoutLearn.setTextColor(ResourceUtils.getColor(R.color.color_6060e8));
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Writing the params back applies the right-margin change made in whichever branch ran
            // above.
            wordView.setLayoutParams(params);

        }else if (getItemViewType(position) == R.layout.layout_resource_plan_empty) {
            // The placeholder row only receives fixed description text.
            helper.setText(R.id.tv_plan_desc,"暂无词书计划");
        }
    }

    /**
     * Taps on these five child ids are reported through the BGA adapter's item-child click
     * mechanism. Each id must exist in the row layout for the tap to register.
     */
    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        helper.setItemChildClickListener(R.id.root);
        helper.setItemChildClickListener(R.id.icon);
        helper.setItemChildClickListener(R.id.iv_more);
        helper.setItemChildClickListener(R.id.iv_acton);
        helper.setItemChildClickListener(R.id.btn_check);
    }

    public List<String> getAddedWords() {
        return addedWords;
    }

    public DalviRixBookViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The returned layout id is also the type compared in fillData. Items with isEmpty render the
     * empty-plan layout, and all others render the book row.
     */
    @Override
    public int getItemViewType(int position) {
        if (mData.get(position).isEmpty) {
            return R.layout.layout_resource_plan_empty;
        }
        return R.layout.item_word_store_book_new;
    }

    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    /**
     * Must be called before any row is bound in type 11, because that branch calls
     * viewModel.findBook.
     */
    public void setViewModel(DalviRixBookViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
