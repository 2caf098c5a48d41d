/*
 * Lists words related to the current word, grouped by relation type, with a section title above
 * the first row of each run of equal types. Tapping a row looks the word up in the local
 * dictionary on an io thread through an Rx Single. Back on the main thread, it either opens that
 * word's learning page or shows a "not found" toast. The subscription is bound to the owning
 * fragment's lifecycle through AutoDisposeUtils, and lookup errors are dropped.
 */
package com.zenritec.recite.ui.learnnew.learn.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.utils.ScreenUtils;

import io.reactivex.Single;

import app.wordbook.WordSearcher;
import app.recite.model.WordRelation;
import app.navigation.ActivityLauncher;
import app.text2.TextSpanUtils;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 关联单词列表adapter
 *
 */

public class AssociatedWordAdapter extends BaseQuickAdapter<WordRelation, BaseViewHolder> {

    /**
     * Lifecycle owner that each click's dictionary lookup is bound to.
     */
    public BaseFragment fragment;

    public AssociatedWordAdapter(@Nullable List<WordRelation> data, BaseFragment fragment) {
        super(R.layout.list_item_associated_word, data);
        this.fragment = fragment;
    }

    /**
     * 本地词典中能查到该单词时打开该单词，否则提示查不到
     */
    private void playIfFoundLocally(WordRelation info, Boolean hasWord) throws Exception {
        // hasWord comes from hasLocalWord, which always returns a non-null Boolean, so unboxing
        // here cannot fail.
        if (hasWord) {
            ActivityLauncher.openWordLearningBelong(getContext(), info.getWord(), "", 3, -1);
        } else {
            ToastHelper.showSafely("本地词典中查不到该单词");
        }
    }

    /**
     * 忽略异常
     */
    public static void ignoreError(Throwable e) throws Exception {
    }

    /**
     * 校验本地词典中是否能查询到该单词
     */
    public static Boolean hasLocalWord(WordRelation wordAssociationInfo) throws Exception {
        // A word counts as present only when WordSearcher returns a non-null result; onWordClick
        // calls this inside an io-scheduled Single.
        return WordSearcher.findWord(wordAssociationInfo.getWord()) != null;
    }

    private void onWordClick( WordRelation wordRelation, View view) {
        // fromCallable defers the lookup until subscribe; ioToMain runs it off the main thread and
        // delivers the result on the main thread, where launching and toasting happen; a failure
        // goes to ignoreError, so nothing happens for that tap.
        Single.fromCallable(() -> hasLocalWord(wordRelation))
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(fragment)).subscribe(hasWord -> playIfFoundLocally(wordRelation, hasWord), AssociatedWordAdapter::ignoreError);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, WordRelation wallWordSimpleInfo) {
        int position = getItemPosition(wallWordSimpleInfo);
        TextView wordTv = baseViewHolder.getView(R.id.txt_word);
        wordTv.setMaxWidth(ScreenUtils.getScreenWidth() / 2);
        TextView meanTv = baseViewHolder.getView(R.id.mean_word);
        LinearLayout wordLayout = baseViewHolder.getView(R.id.word_layout);
        wordTv.setText(wallWordSimpleInfo.getWord());
        String meanCn = wallWordSimpleInfo.getMeaningCn();
        // A null part of speech becomes an empty string so "null" is not printed, and the meaning
        // follows with no separator, e.g. "adj." and "快乐的" give "adj.快乐的".
        meanTv.setText(String.format("%s%s", wallWordSimpleInfo.getCharacter() == null ? "" : wallWordSimpleInfo.getCharacter(), meanCn));
        // The meaning line is hidden whenever the Chinese meaning is empty, even if a part of
        // speech exists.
        if (TextUtils.isEmpty(meanCn)) {
            meanTv.setVisibility(View.GONE);
        } else {
            meanTv.setVisibility(View.VISIBLE);
        }

        TextSpanUtils.setHighlightTextDefault(wordTv, new SpannableStringBuilder(wallWordSimpleInfo.getWord()), Collections.emptySet());
        wordLayout.setOnClickListener(v -> onWordClick(wallWordSimpleInfo, v));

        TextView titleTv = baseViewHolder.findView(R.id.tv_title);
        titleTv.setText(getTypeTitle(wallWordSimpleInfo.getType()));
        // A title shows only where the type differs from the previous row, e.g. types 1,1,2 show
        // titles on rows 0 and 2; equal types must be adjacent for each type to get a single
        // title.
        if (position == 0) {
            titleTv.setVisibility(View.VISIBLE);
        } else {
            WordRelation lastRelation = getItem(position - 1);
            if (lastRelation.getType() != wallWordSimpleInfo.getType()) {
                titleTv.setVisibility(View.VISIBLE);
            } else {
                titleTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps relation types 1 to 4 to the synonym, antonym, similar-form and similar-sound strings;
     * any other type yields null, which TextView shows as empty text.
     */
    public String getTypeTitle(int type) {
        String typeTitle = null;
        switch (type) {
            case 1:
                typeTitle = ResourceUtils.getString2(R.string.synonym);
                break;
            case 2:
                typeTitle = ResourceUtils.getString2(R.string.antonym);
                break;
            case 3:
                typeTitle = ResourceUtils.getString2(R.string.similar_form);
                break;
            case 4:
                typeTitle = ResourceUtils.getString2(R.string.similar_sound);
                break;
        }
        return typeTitle;
    }
}
