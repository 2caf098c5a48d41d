/*
 * Shows a stored book as swipeable pages and lets the reader look up, collect and review words in
 * it. The book arrives as an intent extra, and its text is read off the main thread. The text is
 * then laid out in a detached text view sized like the page template and split into per-page
 * character ranges for a page adapter. Tapping a word starts a review-record update and a
 * dictionary lookup at once; the lookup result opens a word dialog whose buttons collect, toggle
 * or open details for the word. Leaving through back or the title arrow stores the current page,
 * posts a book-added event and closes.
 */
package com.zenritec.recite.ui.read;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.db.bean.Translation;
import com.zenritec.recite.db.book.Book;
import com.zenritec.recite.db.book.BookDaoProxy;
import com.zenritec.recite.db.cedict.DictionaryDaoProxy;
import com.zenritec.recite.db.learn.ReviewWordDaoProxy;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.net.BookAddedEvent;
import com.zenritec.recite.net.bean.zs.ZsLogPageEnum;
import com.zenritec.recite.ui.collect.CollectDialogHelper;
import com.zenritec.recite.ui.dic.WordDetailActivity;
import com.zenritec.recite.utils.ActivityUtils;
import com.zenritec.recite.utils.BookDialogs;
import com.zenritec.recite.utils.BookFileReader;
import com.zenritec.recite.utils.TimeUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.evaluation.EvaluationHelper;
import com.zenritec.recite.utils.evaluation.TimeStampBuilder;
import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.reader.PageInfo;
import com.zenritec.recite.widget.reader.ReaderPageAdapter;
import com.zenritec.recite.widget.reader.ReaderPageListener;
import com.zenritec.recite.widget.reader.ReaderTextView;
import com.zenritec.recite.widget.reader.WordInfo;
import com.zenritec.recite.widget.viewpager.transformers.StackTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class ReadBookActivity extends BaseActivity {
    /**
     * The book travels as an extra under the key "book", which initView reads back with
     * getSerializableExtra and casts to Book.
     */
    public static void start(Context context, Book book) {
        Intent intent = new Intent(context, ReadBookActivity.class);
        intent.putExtra("book", book);
        context.startActivity(intent);
    }

    @BindView(R.id.title)
    TitleBar mTitle;

    /**
     * Replaced in initView by the intent's extra; the content load only starts when that result is
     * non-null.
     */
    private Book book = new Book();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_read_book;
    }

    /**
     * Records the page the pager shows before saving, so the next open resumes there. The database
     * write runs on an I/O thread, and doFinally closes the screen whether the save succeeds or
     * fails; both outcomes are ignored.
     */
    private void saveAndExit() {
        book.setCurrentPage(mReader.getCurrentItem());
        Observable.create(emitter -> saveBookProgress(emitter)).
                compose(RxSchedulers.ioToMain())
                .doFinally(() -> finishReading())
                .subscribe(ReadBookActivity::ignoreResult, ReadBookActivity::ignoreError);
    }

    /**
     * The event is posted before finishing, so bus subscribers to BookAddedEvent hear of the
     * just-stored book row.
     */
    private void finishReading() {
        RxBus.getDefault().post(new BookAddedEvent());
        finish();
    }

    /**
     * Runs on the I/O scheduler; the emitted value only moves the stream to completion, since
     * saveAndExit discards it.
     */
    private void saveBookProgress(ObservableEmitter<Object> emitter) {
        BookDaoProxy.update(book);
        emitter.onNext((Object) (-100L));
        emitter.onComplete();
    }

    /**
     * Reads the whole file into one string on the I/O thread; any exception thrown here goes to
     * onTitleError, which does nothing, so no pages appear.
     */
    private void loadBookContent(ObservableEmitter<Object> emitter) {
        String content = BookFileReader.readText(book.getBookPath());
        emitter.onNext((Object) content);
        emitter.onComplete();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The reading time passed to the summary screen is measured from this moment; see
        // onViewClicked.
        startTime = System.currentTimeMillis();
        // The title bar stays hidden but keeps its space at first; a plain tap on a page later
        // switches it between visible and gone.
        mTitleLy.setVisibility(View.INVISIBLE);
        if (getIntent() != null) {
            book = (Book) getIntent().getSerializableExtra("book");
        }
        mTitle.setLeftImageClickListener(v -> onTitleBack(v));
        if (book != null) {
            mTitle.setTitle(book.getBookName());
            Observable.create(emitter -> loadBookContent(emitter)).
                    compose(RxSchedulers.ioToMain())
                    .subscribe(content -> showContent((String) content), ReadBookActivity::onTitleError);
        }
        // The switch acts on whatever adapter the pager has; before pagination finishes there is
        // none and the change is dropped.
        mShowNewWordSwitch.setOnSwitchStateChangeListener((switchView, b) -> onShowNewWordChanged(switchView, b));
    }

    @Override
    public void initData() {
    }

    /**
     * Back goes through the save, so the activity only finishes after the progress write completes
     * or fails.
     */
    public void onBackPressed() {
        saveAndExit();
    }

    private void onTitleBack(View v) {
        saveAndExit();
    }

    private static void onTitleError(Throwable throwable) {
    }

    @BindView(R.id.reader)
    ViewPager mReader;
    /**
     * Page count from the last pagination; onPageSelected compares against it to show the finish
     * button on the last page only.
     */
    int pageCount;
    private int lineCount;
    private int linesPerPage;
    private List<PageInfo> pages;
    /**
     * Never read for content; paginate uses its measured width and height as the size of one page.
     */
    @BindView(R.id.reader_item)
    View mReaderItemTemplate;
    @BindView(R.id.word_num)
    TextView mWordNum;
    @BindView(R.id.show_switch)
    ShSwitchView mShowNewWordSwitch;
    @BindView(R.id.complete_read)
    TextView mCompleteRead;
    @BindView(R.id.title_ly)
    ConstraintLayout mTitleLy;

    private long startTime;

    /**
     * Pagination is deferred to a later main-thread message instead of running inside the
     * subscriber callback; paginate depends on the template view already being measured.
     */
    private void showContent(String content) {
        int currentPage = book.getCurrentPage();
        mHandler.post(() -> paginate(content, currentPage));
    }

    private void paginate(String content, int currentPage) {
        // A detached view used only to compute line breaks; word clicks are off because it is
        // never shown.
        ReaderTextView textView = new ReaderTextView(this);
        textView.setWordClickable(false);
        textView.setText(content);
        // The width is fixed to the template's width so that line breaks match a real page. The
        // height is fixed to the template's height, so the measured height is exactly one page.
        textView.measure(View.MeasureSpec.makeMeasureSpec(mReaderItemTemplate.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(mReaderItemTemplate.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
        Layout layout = textView.getLayout();
        // Height of the text area inside the padding, the space whole lines must fit into.
        int height = textView.getMeasuredHeight() - textView.getPaddingBottom() - textView.getPaddingTop();

        if (textView.getParent() != null) {
            ((ViewGroup) textView.getParent()).removeView(textView);
        }
        lineCount = layout.getLineCount();
        // This is the line at the bottom edge of the text area. Subtracting one leaves out that
        // partly visible line. A text that fits in the area is one page of all its lines.
        linesPerPage = layout.getLineBottom(lineCount - 1) <= height ? lineCount : layout.getLineForVertical(height) - 1;
        // Ceiling division: 95 lines at 20 per page give (95 + 19) / 20 = 5 pages, the last
        // holding 15 lines. A linesPerPage of 0 gives no pages and the pager stays empty.
        pageCount = (linesPerPage == 0) ? 0 : (lineCount + linesPerPage - 1) / linesPerPage;
        if (pageCount > 0) {
            pages = new ArrayList<>(pageCount);
            int start = 0;
            // Each page covers linesPerPage lines; the last one takes the remaining lines.
            for (int i = 0; i < pageCount; i++) {
                PageInfo pageInfo = new PageInfo();
                pages.add(pageInfo);
                pageInfo.setPageNum(i);
                pageInfo.setStart(start);
                int linesCurrPage;
                if (i + 1 < pageCount) {
                    linesCurrPage = linesPerPage * (i + 1) - 1;
                    start = layout.getLineStart(linesCurrPage + 1);
                } else {
                    linesCurrPage = lineCount - 1;
                }

                // Start and end are character offsets into content, so the page text is exactly
                // the slice the layout placed on those lines.
                pageInfo.setEnd(layout.getLineEnd(linesCurrPage));
                pageInfo.setText(content.substring(pageInfo.getStart(), pageInfo.getEnd()));
            }
            // A stored page beyond the new page count, for example when the same text yields fewer
            // pages at another page size, falls back to the first page.
            if (currentPage >= pages.size()) {
                currentPage = 0;
            }
            ReaderPageAdapter adapter = new ReaderPageAdapter(pages, book);
            mReader.setAdapter(adapter);
            mReader.setPageTransformer(true, new StackTransformer());
            adapter.setWordClickListener(new ReaderPageListener() {
                public void onClick(View view) {
                    // A plain click toggles the title bar between visible and gone.
                    mTitleLy.setVisibility(mTitleLy.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }

                public void onWordSelected(View view, WordInfo info, String inflectionsStr) {
                    mTitleLy.setVisibility(View.GONE);
                    // Two independent queries start together: one refreshes the word's review
                    // records, the other fetches its dictionary entry for the popup. Only the
                    // lookup is bound to the activity's lifecycle.
                    Observable.fromCallable(() -> ReviewWordDaoProxy.getReviewWordsByWords(Collections.singletonList(info.getWord()))).compose(RxSchedulers.ioToMain())
                            .subscribe(words -> updateReviewWords(words), error -> onLoadError(error));
                    // Lowercasing makes "The" and "the" query the same entry.
                    Observable.fromCallable(() -> DictionaryDaoProxy.searchWord(info.getWord().toLowerCase()))
                            .compose(RxSchedulers.ioToMain())
                            .as(AutoDisposeUtils.bindLifecycle(ReadBookActivity.this))
                            .subscribe(word -> showWordPopup(view, info, inflectionsStr, word),
                                    error -> onWordLookupError(view, info, error));
                }
            });
            mReader.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                public void onPageSelected(int position) {
                    // The finish-reading button appears only on the last page.
                    mCompleteRead.setVisibility(position == pageCount - 1 ? View.VISIBLE : View.GONE);
                }

                public void onPageScrollStateChanged(int state) {

                }
            });
            mReader.setCurrentItem(currentPage);

            // Stored on the book so it is saved with the progress on exit and carried in the
            // summary extra.
            book.setTotalPage(pageCount);
        }
    }

    private static void onLoadError(Throwable throwable) {
    }

    /**
     * For each review record of the tapped word not yet updated today, stamps the current time,
     * re-evaluates it through the shared evaluation helper and writes it back. Records already
     * updated earlier the same day are skipped, so repeated taps in one day count once.
     */
    private static void updateReviewWords(List words) {
        long now = System.currentTimeMillis();
        for (BaseWord it : (List<BaseWord>) words) {
            if (!TimeUtils.isSameDay(it.getUpdate_time(), now)) {
                it.setUpdate_time(now);
                EvaluationHelper helper = EvaluationHelper.Companion.getInstance();
                new TimeStampBuilder.Builder().setTime(it.getUpdate_time()).build();

                it.saveEvaluation(helper.update(it.readEvaluation()));
                ReviewWordDaoProxy.insertReviewWord(it);
            }
        }

    }

    /**
     * When the lookup throws, the selection is cleared and a not-found message naming the word is
     * shown.
     */
    private void onWordLookupError(View view, WordInfo info, Throwable error) {
        if (view instanceof ReaderTextView) {
            ((ReaderTextView) view).resetSelection(true);
        }
        ToastHelper.showMessage(this, getString(R.string.not_find_word, info.getWord()));
    }

    private static void ignoreError(Throwable throwable) {
    }

    private static void ignoreResult(Object obj) {
    }

    /**
     * Runs when the word dialog is dismissed; only a word left marked gets resetSelection called
     * with true, and an unmarked word's view is left as is.
     */
    private static void updateWordHighlight(WordInfo info, View view, DialogInterface dialog) {
        if (info.isMarked()) {
            if (view instanceof ReaderTextView) {
                ((ReaderTextView) view).resetSelection(info.isMarked());
            }
        }
    }

    /**
     * A lookup with no match returns the shared Word.EMPTY_OBJECT, compared by identity, and that
     * case is treated like a failed lookup.
     */
    private void showWordPopup(View view, WordInfo info, String str, Word word) {
        if (word == Word.EMPTY_OBJECT) {
            if (view instanceof ReaderTextView) {
                ((ReaderTextView) view).resetSelection(true);
            }
            ToastHelper.showMessage(this, getString(R.string.not_find_word, info.getWord()));
        } else {
            // The three buttons collect the word with its context sentence, toggle its marked
            // state, and open its detail page.
            BookDialogs.createWordDialog(this, word, dialog -> updateWordHighlight(info, view, dialog),
                    (v -> collectWord(info, word, str, v)),
                    (v -> toggleCollect(info, str, word, v)),
                    (v -> openWordDetail(info, v)))
                    .show();
        }
    }

    private void toggleCollect(WordInfo info, String str, Word word, View v) {
        // When the word is not yet marked, it is saved with this book as its origin (origin type 2).
        // The flag is flipped after the branch, so the button's selected state ends up equal to the
        // marked state after the click.
        if (!info.isMarked()) {
            ActivityUtils.getSentence(str, info.getPosition());
            word.setOrigin_id(book.getBookId());
            word.setOrigin_type(2);
            CollectDialogHelper.saveWord(this, word);
        }
        info.setMarked(!info.isMarked());
        v.setSelected(info.isMarked());
    }

    /**
     * Saves a copy of the dictionary word spelled as it appears in the book and tagged with this
     * book as origin. Its single translation pairs the Chinese explanations with the sentence
     * around the word and is stored both as JSON in meaning and as the object list.
     */
    private void collectWord(WordInfo info, Word word, String text, View view) {
        // Sentence around the tapped position, taken from the text the page listener passed in.
        String sentence = ActivityUtils.getSentence(text, info.getPosition());
        Word ne = new Word(word);
        ne.setWord(info.getWord());
        ne.setOrigin_id(book.getBookId());
        ne.setOrigin_type(2);
        Translation translation = new Translation();
        translation.meaning_cn = WordUtils.getCnExplains(word);
        translation.meaning_en = sentence;

        List translations = new LinkedList();
        translations.add(translation);
        ne.setMeaning(GsonUtils.toJsonSafe(translations));
        ne.setTranslationObj(translations);
        CollectDialogHelper.addWord(this, ne, false, null);
    }

    private void openWordDetail(WordInfo info, View view) {
        book.getBookId();
        WordDetailActivity.start(this, info.getWord(), ZsLogPageEnum.PAGE_ARTICLE.code);
    }

    /**
     * Passes the milliseconds since initView; this screen stays open beneath the summary, so the
     * value covers only up to this tap.
     */
    @OnClick(R.id.complete_read)
    public void onViewClicked() {
        long readTime = System.currentTimeMillis() - startTime;
        ReadSummaryActivity.start(this, book, readTime);
    }

    private void onShowNewWordChanged(View view, boolean b) {
        // The adapter is null until pagination has produced pages.
        ReaderPageAdapter adapter = (ReaderPageAdapter) mReader.getAdapter();
        if (adapter != null) {
            adapter.setHighlightEnabled(b);
        }
    }
}
