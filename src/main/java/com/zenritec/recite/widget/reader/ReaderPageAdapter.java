/*
 * Pager adapter that builds one reader page view for each PageInfo and fills its text view with
 * word data loaded through Rx. instantiateItem inflates the page, labels it, forwards its events
 * to the outside listener, and starts a word load whose Disposable is kept in pageLoads under the
 * page view until destroyItem disposes it. The highlight flag is shared state: changing it
 * notifies the pager, and getItemPosition then marks pages built with the old flag for recreation.
 */
package com.zenritec.recite.widget.reader;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;


import com.zenritec.recite.R;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.db.book.Book;
import com.zenritec.recite.db.learn.LifeWordDaoProxy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ReaderPageAdapter extends PagerAdapter {

    private List<PageInfo> pages;
    private Book book;
    private ReaderPageListener wordClickListener;
    private boolean highlightEnabled;
    /**
     * One pending word load for each live page view, so a page destroyed before its load finishes
     * cancels the load instead of having words bound into a detached view.
     */
    private final Map<View, Disposable> pageLoads = new HashMap<>();

    public ReaderPageAdapter(List<PageInfo> pages, Book book) {
        this.pages = pages;
        this.book = book;
    }

    public final void setWordClickListener(ReaderPageListener listener) {
        wordClickListener = listener;
    }

    public final void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
        notifyDataSetChanged();
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        Disposable pageLoad = pageLoads.remove(view);
        if (pageLoad != null) {
            pageLoad.dispose();
        }
    }

    @Override
    public final int getCount() {
        return this.pages.size();
    }

    @Override
    public final int getItemPosition(@NonNull Object object) {
        View view = (View) object;
        View child = view.findViewById(R.id.reader_text_view);
        ReaderTextView textView = (ReaderTextView) child;
        boolean stale;
        // Only the highlight flag is compared; a page whose text view already matches keeps the
        // position that super returns.
        if (textView.isHighlightEnabled() != this.highlightEnabled) {
            stale = true;
        } else {
            stale = false;
        }

        // -2 is POSITION_NONE: pages with an outdated highlight state are recreated
        return stale ? -2 : super.getItemPosition(object);
    }

    @Override
    @NonNull
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = View.inflate(container.getContext(), R.layout.item_reader_view, null);
        container.addView(itemView);
        View child = itemView.findViewById(R.id.book_name);
        TextView bookNameView = (TextView) child;
        child = itemView.findViewById(R.id.page_index);
        TextView pageIndexView = (TextView) child;
        bookNameView.setText(this.book.getBookName());
        // Position is zero-based, so the first of 12 pages passes 1 and 12 to the page_index
        // string.
        pageIndexView.setText(container.getContext().getString(R.string.page_index, position + 1, this.getCount()));
        View textChild = itemView.findViewById(R.id.reader_text_view);
        ReaderTextView textView = (ReaderTextView) textChild;
        textView.setHighlightEnabled(this.highlightEnabled);
        // wordClickListener is read on each event, so a listener set later, or cleared to null,
        // also applies to pages already built; while none is set, events are dropped.
        textView.setListener(new ReaderPageListener() {
            @Override
            public final void onClick(View view) {
                if (wordClickListener != null) {
                    wordClickListener.onClick(view);
                }

            }

            @Override
            public final void onWordSelected(View view, WordInfo info, String word) {
                if (wordClickListener != null) {
                    wordClickListener.onWordSelected(view, info, word);
                }

            }
        });
        String text = this.pages.get(position).getText();
        // toList gathers every emitted WordInfo into one list that arrives only after loadWords
        // completes; an exception thrown inside loadWords goes to logError, and nothing is bound
        // to the view.
        pageLoads.put(itemView, Observable.create(emitter -> loadWords(text, emitter))
                .compose(RxSchedulers.ioToMain())
                .doFinally(ReaderPageAdapter::onPageLoadFinished)
                .toList()
                .subscribe(words -> bindWords(textView, text, words), ReaderPageAdapter::logError));
        return itemView;
    }

    private static void onPageLoadFinished() {
    }

    private static void bindWords(ReaderTextView textView, String text, List words) {
        textView.setWords(words, text);
    }

    // Emits each Latin word of the text with its position, flagging words missing from the life-word list
    private void loadWords(String text, ObservableEmitter emitter) {
        // Each match is a maximal run of the character class, and matches are collected in text
        // order.
        Matcher matcher = Pattern.compile("[a-zA-Z-']+").matcher((String) com.facebook.common.internal.Preconditions.checkNotNull((Object) text));
        List ws = new ArrayList();
        while (matcher.find()) {
            ws.add(matcher.group(0));
        }

        int baseIndex = 0;
        WordInfo wordInfo;
        for (Object i : ws) {
            String word = (String) i;
            // Searching from the previous word's end ties repeated words to their own occurrence:
            // in "a cat a" the words get 0 to 1, 2 to 5 and 6 to 7, whereas searching from 0 would
            // put the second "a" at 0 again.
            int wordStart = text.indexOf(word, baseIndex);
            int wordEnd = wordStart + word.length();
            // newWord is true when the life-word lookup returns null for this word.
            WordInfo.Builder builder = WordInfo.builder().newWord(LifeWordDaoProxy.getLifeWord(word) == null).start(wordStart).end(wordEnd).word(word);
            wordInfo = new WordInfo(builder, (byte) 0);
            emitter.onNext(wordInfo);
            baseIndex = wordEnd;
        }

        emitter.onComplete();
    }

    private static void logError(Throwable throwable) {
        Log.e("joim", "exception occurs", throwable);
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key object.
        return view == object;
    }
}
