/*
 * Shows the grouped associated words for a word in an expandable list, or an empty-state text when
 * there are none. setData builds the adapter from a pair of lists, expands every group and sizes
 * the list; later expands or collapses resize it again and notify expandCallback. Text selected
 * inside an item is passed to WordSearchHelper for lookup. The constructor casts the context to
 * BaseActivity, so the view must be created inside one.
 */
package com.zenritec.recite.ui.learn.detail.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.zenritec.recite.ui.learn.detail.adapter.WordGroupAdapter;
import app.learn2.WordSearchHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.base.BaseActivity;
import question.Word;
import com.zenritec.recite.net.bean.zs.ZsLogPageEnum;
import callback.ValueCallback2;
import com.zenritec.recite.ui.video.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.utils.WordUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.List;

public class AssociatedCardView extends RelativeLayout {

    @BindView(2131296725)
    public ExpandableListView mExpandableListView;

    @BindView(2131297110)
    public ImageView mIvAssociate;

    @BindView(2131298307)
    public TextView mTvEmpty;
    public WordGroupAdapter adapter;
    public ValueCallback2 expandCallback;
    public WordSearchHelper textSelectHelper;
    public WordCardViewModel viewModel;
    public Word word;

    public AssociatedCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Inflation must come before ButterKnife.bind, because the required views are found among
        // the children it adds.
        LayoutInflater.from(getContext()).inflate(2131493241, this);
        ButterKnife.bind(this, this);
        this.viewModel = ViewModelProviders.of((BaseActivity) getContext()).get(WordCardViewModel.class);
        this.textSelectHelper = new WordSearchHelper((BaseActivity) getContext(), null);
    }

    public static void refreshListHeight(AssociatedCardView view) {
        view.updateListHeight();
    }

    /**
     * Sizes the list to fit every row: 50dp per group plus 63dp per child of each expanded group,
     * so two groups with only the first expanded holding 3 children give 2×50 + 3×63 = 289dp.
     */
    public final void updateListHeight() {
        WordGroupAdapter associatedExpandableAdapter;
        // 0 is View.VISIBLE, so a list hidden by an empty setData keeps its old height.
        if (this.mExpandableListView == null || this.mExpandableListView.getVisibility() != 0 || (associatedExpandableAdapter = this.adapter) == null) {
            return;
        }
        float height = 0.0f;
        int groupCount = associatedExpandableAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            height += ScreenUtils2.dp2px(50.0f);
            if (this.mExpandableListView.isGroupExpanded(i)) {
                height += this.adapter.getChildrenCount(i) * ScreenUtils2.dp2px(63.0f);
            }
        }
        this.mExpandableListView.getLayoutParams().height = (int) height;
        ValueCallback2 callback = this.expandCallback;
        if (callback != null) {
            // The callback fires after the new height is set but before the layout pass that
            // requestLayout schedules.
            callback.accept(null);
        }
        requestLayout();
    }

    public void setData(Word word, Pair pair) {
        WordCardViewModel wordCardViewModel = this.viewModel;
        if (wordCardViewModel == null) {
            return;
        }
        // Data is applied only when WordUtils.isSameWordChinese judges the passed word equal to
        // the stored word; otherwise the view is left untouched.
        if (!WordUtils.isSameWordChinese(word, this.word)) {
            return;
        }
        this.adapter = new WordGroupAdapter((List) pair.first, (List) pair.second, this::onTextSelected);
        this.mExpandableListView.setAdapter(this.adapter);
        if (!this.adapter.isEmpty()) {
            this.mExpandableListView.setVisibility(View.VISIBLE);
            this.mTvEmpty.setVisibility(View.GONE);
            for (int i = 0; i < ((List) pair.first).size(); i++) {
                this.mExpandableListView.expandGroup(i);
            }
        } else {
            this.mExpandableListView.setVisibility(View.GONE);
            this.mTvEmpty.setVisibility(View.VISIBLE);
        }
        updateListHeight();
        // These listeners are attached after the first sizing; on a later setData the ones already
        // set also fire for the expandGroup calls above.
        this.mExpandableListView.setOnGroupExpandListener(groupPosition -> refreshListHeight(this));
        this.mExpandableListView.setOnGroupCollapseListener(groupPosition -> refreshListHeight(this));
    }

    public final void onTextSelected(View view, CharSequence charSequence, int i, Rect rect) {
        this.textSelectHelper.lookup((TextView) view, charSequence, i, rect, ZsLogPageEnum.PAGE_LEARN.code);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, setData returns at its first check, so data arriving later is ignored.
        this.viewModel = null;
    }
}
