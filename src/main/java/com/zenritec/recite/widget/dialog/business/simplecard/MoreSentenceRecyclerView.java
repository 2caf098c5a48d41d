/*
 * Shows the fragment's flattened list of meanings and sentences and scrolls to the entry that was
 * asked for. setData builds a WordSentenceAdapter, which appends a footer item and maps each item
 * class to a row type, a layout and a bind call. Words tapped in sentence rows pass through
 * WMTextListener to a WordSearchHelper lookup. Recycled sentence rows stop their audio and cancel
 * their request.
 */
package com.zenritec.recite.widget.dialog.business.simplecard;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.mine.adapter.RAdapter;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.text.WMTextListener;
import com.zenritec.recite.widget.MyRecyclerView;

import app.learn2.WordSearchHelper;
import app.question.PlanWord;
import app.recite.event.PageType;
import app.recite.model.ExampleSentence2;
import app.recite.model.WordMeanItem;
import app.ui.urls.ViewInflater;

import java.util.List;

import app.common.Copyable;

/**
 * @className MoreSentenceRecyclerView
 */
public class MoreSentenceRecyclerView extends MyRecyclerView {
    public MoreSentenceRecyclerView(@NonNull Context context) {
        super(context);
    }


    public MoreSentenceRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreSentenceRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Rebuilds the layout manager and adapter on every call. The scan keeps the last item that
     * matches either the meaning text or the example id; for example, items A, e1, B with meaning
     * B give position 2. With no match it scrolls to 0 and, if a meaning was given, shows a toast.
     */
    public void setData(BaseFragment baseFragment, PlanWord word, List<Copyable> copyables, String meaning, int exampleId, boolean showFilter) {
        setFrom("MoreSentenceContentView");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The adapter appends the footer to copyables here, so the scan below also sees it;
        // FooterItem matches neither check.
        WordSentenceAdapter adapter = new WordSentenceAdapter(baseFragment, word, copyables, showFilter);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
        boolean scrollFailed = true;
        int position = 0;
        for (int i = 0; i < copyables.size(); i++) {
            Copyable copyable = copyables.get(i);
            if (copyable instanceof WordMeanItem) {
                if (TextUtils.equals(((WordMeanItem) copyable).getMeaningCn(), meaning)) {
                    position = i;
                    scrollFailed = false;
                }
            } else if (copyable instanceof ExampleSentence2) {
                // exampleId is compared as text, so -1 matches only an example whose id is the
                // string -1.
                if (TextUtils.equals(((ExampleSentence2) copyable).getExampleId(), String.valueOf(exampleId))) {
                    position = i;
                    scrollFailed = false;
                }
            }
        }
        if (scrollFailed && !TextUtils.isEmpty(meaning)) {
            ToastHelper.showSafely("该释义暂无例句");
        }
        scrollToPosition(position);
    }

    /**
     * WordMeanItem maps to a title row, ExampleSentence2 to a content row and FooterItem to the
     * footer; any other item makes getItemViewType throw.
     */
    public static class WordSentenceAdapter extends RAdapter<Copyable> {
        public final static int TYPE_TITLE = 1;
        public final static int TYPE_CONTENT = 2;
        public final static int TYPE_FOOTER = 3;
        public final boolean selectable = false;
        public final WordSearchHelper highlighter;
        public WMTextListener textListener;
        public boolean exampleSentence;
        public List<Copyable> items;
        public PlanWord word;


        public WordSentenceAdapter(BaseFragment baseFragment, PlanWord word, List<Copyable> copyables, boolean showFilter) {
            this.items = copyables;
            this.word = word;
            // Stored under this name, but it holds the fragment's switch-found flag, which is
            // passed on to every title row.
            this.exampleSentence = showFilter;
            // Changes the caller's list in place; items and the list passed in are the same
            // object.
            copyables.add(new FooterItem());
            highlighter = new WordSearchHelper(baseFragment);
            // Text-selection callbacks are routed to onTextSelected for the word lookup.
            this.textListener = new WMTextListener((v, c, wordPos, wordLen, offset, rect) -> onTextSelected(v, c, wordPos, wordLen, offset, rect));
        }

        private void onTextSelected(View v, CharSequence c,
                                    int wordPos, int wordLen, int offset, Rect rect) {
            // Forces a lookup of the touched text at its offset and screen rect, reported as the
            // learn page.
            if (highlighter != null) {
                highlighter.lookupForced((TextView) v,
                        c, offset, rect, PageType.PAGE_LEARN.code, true);
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (items.get(position) instanceof ExampleSentence2) {
                return TYPE_CONTENT;
            } else if (items.get(position) instanceof WordMeanItem) {
                return TYPE_TITLE;
            } else if (items.get(position) instanceof FooterItem) {
                return TYPE_FOOTER;
            }
            throw new IllegalArgumentException("更多例句非法的类型");
        }

        @Override
        public View createItemView(ViewGroup parent, int itemViewType) {
            if (itemViewType == TYPE_TITLE) {
                return ViewInflater.inflate2(parent, R.layout.dialog_meaning_sentence_item_t, parent, false);
            }
            if (itemViewType == TYPE_CONTENT) {
                return ViewInflater.inflate2(parent, R.layout.dialog_meaning_sentence_item_s, parent, false);
            }
            if (itemViewType == TYPE_FOOTER) {
                return ViewInflater.inflate2(parent, R.layout.dialog_meaning_sentence_item_footer, parent, false);
            }
            throw new IllegalArgumentException("更多例句非法的类型异常");
        }

        @Override
        public void bindItemView(View convertView, Copyable data, int type, int position) {
            if (data instanceof WordMeanItem) {
                WordMeanItem wordMeaning = (WordMeanItem) data;
                // The casts depend on the layout roots being WordSentenceTitleView and
                // MoreSentenceContentView; footer rows are not bound at all.
                WordSentenceTitleView contentView = (WordSentenceTitleView) convertView;
                contentView.bindWordMeaning(wordMeaning, false, position, exampleSentence);
            } else if (data instanceof ExampleSentence2) {
                ExampleSentence2 exampleSentence = (ExampleSentence2) data;
                MoreSentenceContentView contentView = (MoreSentenceContentView) convertView;
                // Dark mode is always passed as false for both kinds of row here.
                contentView.bindExample(word, exampleSentence, false, textListener);
            }

        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
            // Stops playback and any pending request, so a reused row does not keep working for
            // its old sentence.
            if (holder.itemView instanceof MoreSentenceContentView) {
                ((MoreSentenceContentView) holder.itemView).stopAudio();
                ((MoreSentenceContentView) holder.itemView).cancelRequest();
            }
        }

        @Override
        public int getDataSize() {
            // Counts the footer too, so a list of n entries reports n plus one.
            return items == null ? 0 : items.size();
        }

        @Override
        public Copyable getItem(int position) {
            return items.get(position);
        }
    }

    /**
     * Marker item with no data whose only role is to produce the footer row.
     */
    public static class FooterItem implements Copyable {
    }
}
