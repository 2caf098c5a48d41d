/*
 * Shows one word's meaning card during learning and handles taps on it. bindLearnCache stores the
 * LearnCache, sets the master and collect icons, then refreshContent fills in the word, source,
 * book name, phonetics, meanings, picture and example rows, and pronounces the word. Tapping a
 * word inside English text goes through onWordSelected: a local dictionary lookup runs first, and
 * a network search runs if it finds nothing. Both paths share the loading dialog, the two lookup
 * disposables and the popup. Two playback callbacks drive the TTS icons and the example highlight;
 * the fragment registers them with the shared focus player and removes them when the view is
 * destroyed or hidden.
 */
package com.zenritec.recite.ui.learn.detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;


import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.cache.CollectCacheDataManager;
import app.event.WordCollectEvent;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.db.cedict.DictionaryHelper;
import com.zenritec.recite.db.bean.Translation;
import app.wordbook.WordSearcher;
import com.zenritec.recite.db.cedict.WordBookDaoProxy;
import com.zenritec.recite.db.learn.LifeWordDaoProxy;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import app.base2.ApiResponse;
import app.recite.event.ActionType;
import com.zenritec.recite.net.bean.zs.ZsLogPageEnum;
import com.zenritec.recite.net.bean.zs.ZsLogsActionEnum;
import com.zenritec.recite.ui.collect.CollectDialogHelper;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learn.wordmnemonic.ReportErrorActivity;
import app.player3.PlaybackCallback;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.search.SearchWordActivity;
import com.zenritec.recite.utils.MasterDialogs;
import com.torlalin.enviornment.utils.DensityUtils;
import com.zenritec.recite.utils.UserSettings;
import com.torlalin.enviornment.utils.LogUtil;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.SearchResultDialog;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.text.InnateForegroundColorSpan;
import app.text2.TextSpanUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.zenritec.recite.widget.ExpandableTextView;
import com.zenritec.recite.widget.PhoneticView;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.LoadingDialog;
import com.zenritec.recite.widget.img.ImageViewGeometry;
import com.zenritec.recite.widget.img.PhotoImageView;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import throttle.ClickThrottle;

/**
 * 单词意群card界面
 */
public final class MeaningCardFragment extends BaseFragment {

    /**
     * URL of the first translation's picture. refreshContent resets it on every refresh, and the
     * picture click and openMeaningImage read it later.
     */
    String picUrl = "";

    @BindView(R.id.phonetic_view)
    PhoneticView mPhoneticView;

    @BindView(R.id.txt_word)
    TextView mTxtWord;

    @BindView(R.id.txt_book_name)
    TextView mTxtBookName;

    @BindView(R.id.txt_source)
    TextView mTxtSource;

    @BindView(R.id.container_translation)
    ExpandableTextView mExpandableTextView;

    @BindView(R.id.word_detail_container)
    LinearLayout mWordDetail;

    @BindView(R.id.img_collect)
    ImageView mImgCollect;

    @BindView(R.id.img_master)
    ImageView mImgMasterWord;
    //  scrollView
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;

    @BindView(R.id.word_pic)
    SimpleDraweeView mWordPic;

    /**
     * Read from the "in_learning" argument in initData, defaulting to true, and passed to
     * CollectDialogHelper when the word is collected.
     */
    private boolean inLearning = true;

    private LoadingDialog loadingDialog;

    /**
     * showLoading sets this to true and dismissLoading clears it. The dialog's onDismiss disposes
     * pending lookups only while it is still true.
     */
    private boolean isLoadingShown;

    /**
     * The word popup currently shown. Hiding the fragment dismisses it and sets it to null.
     */
    private Dialog popupDialog;

    /**
     * The TextView last tapped in onWordSelected. Its touch spans are cleared when the loading
     * dialog is dismissed while a lookup is pending.
     */
    private TextView selectedTextView;

    private LearnCache learnCache;

    /**
     * Created in initView and attached to every English meaning and example TextView, so initView
     * must run before bindLearnCache or refreshContent attaches a null listener.
     */
    private WMTextListener textListener;

    /**
     * Each new local lookup disposes the previous one, so only the latest tapped word can open a
     * popup.
     */
    private io.reactivex.disposables.Disposable dictDisposable;

    /**
     * Each new network search disposes the previous one. The loading dialog's onDismiss also
     * disposes it.
     */
    private io.reactivex.disposables.Disposable searchDisposable;

    /**
     * English text of the example at position 0 (first example of the first translation).
     * playerCallback highlights it while the auto-read sentence plays.
     */
    private TextView exampleEnText;

    private ImageView exampleTtsIcon;

    /**
     * Icon of the example whose TTS button was tapped last. ttsListener switches it to the reading
     * image and back, then sets it to null.
     */
    private ImageView playingIcon;

    /**
     * Handles a network search result. A code of 0 with data shows a popup, but only while the
     * fragment is visible. Otherwise the tapped text's spans are cleared and a failure toast is
     * shown. The loading dialog is dismissed in every case.
     */
    private void showSearchResult(View view, int screenHeight, int centerX, int top,
                                  ApiResponse<question.Word> result) {
        if (result.getCode() == 0
                && result.getData() != null) {
            if (isVisible) {
                // The result is tagged with a fixed origin type and id before it reaches the
                // popup.
                result.getData().setOrigin_type(5);
                result.getData().setOrigin_id("1");
                popupDialog = SearchResultDialog.getInstance().createWordDialog((BaseActivity) getActivity(), ZsLogPageEnum.PAGE_LEARN.code, view,
                    result.getData(), false,
                    data -> {
                        question.Word searchResult = data;
                        openSearchActivity(searchResult);
                    },
                    () -> resetTextView(view),
                    screenHeight, centerX, top);
                popupDialog.show();
            }
        } else {
            // Removes the touch highlight so the failed word no longer looks selected.
            TextSpanUtils.clearTouchSpans((TextView) view);
            ToastHelper.showResourceIn(getContext(), R.string.search_word_failed);
        }
        dismissLoading();
    }

    /**
     * Error path of the network search. It undoes the tap highlight, shows the same failure toast
     * as an empty result, and closes the loading dialog.
     */
    private void onSearchError(View view, Throwable throwable) {
        TextSpanUtils.clearTouchSpans((TextView) view);
        ToastHelper.showResourceIn(getContext(), R.string.search_word_failed);
        dismissLoading();
    }

    /**
     * Queries the collect state off the main thread. The collect button stays disabled from
     * subscription until doFinally re-enables it on success or error, so it cannot be tapped while
     * the state is unknown. On error the icon is left unselected.
     */
    private void preloadWord(question.Word word) {
        CollectCacheDataManager.getInstance().isCollected(word.getWord())
            .compose(RxSchedulers.ioToMain())
            .doOnSubscribe((io.reactivex.disposables.Disposable disposable) -> onCollectSubscribed(disposable))
            .doFinally(() -> enableCollect())
            .subscribe((Boolean collect) -> setCollectSelected(collect),
                (Throwable throwable) -> onCollectError(throwable));
    }

    /**
     * Receives the local dictionary result for a tapped word. A result other than the EMPTY_OBJECT
     * sentinel (compared by identity) is shown in a popup directly. Otherwise the tapped text is
     * searched over the network, and empty text only closes the loading dialog. From
     * onWordSelected, screenHeight carries the original touch top value and top carries the
     * already derived height.
     */
    private void onWordLookedUp(View view, int screenHeight,
                                int centerX, int top,
                                CharSequence result,
                                Rect lastLocation,
                                question.Word word) {
        // Identity check against the shared empty instance, which the dictionary emits instead of
        // null for a miss.
        if (word != question.Word.EMPTY_OBJECT) {
            if (isVisible) {
                popupDialog = SearchResultDialog.getInstance().createWordDialog((BaseActivity) getActivity(), ZsLogPageEnum.PAGE_LEARN.code, view,
                    word, false, item -> {
                        openSearchActivity(item);
                    },
                    () -> clearTextView(view),
                    screenHeight, centerX, top);
                popupDialog.show();
            }

            dismissLoading();
        } else {
            String resultWord = result.toString();
            // The popup anchor uses the rectangle's top when screenHeight is 0 and its bottom
            // otherwise, minus the status bar. For example, with top 400, bottom 450 and a 60px
            // status bar, this gives 340 for 0 and 390 for any other value.
            int wordTop = (screenHeight == 0 ? lastLocation.top : lastLocation.bottom)
                - DensityUtils.getStatusBarHeight(getContext());
            // Horizontal centre of the tapped word. For example, left 100 and right 200 give 150.
            int wordCenterX = (lastLocation.left + lastLocation.right) / 2;
            if (!TextUtils.isEmpty(resultWord)) {
                Map<String, Object> params = new HashMap<>();
                params.put("word", resultWord);
                // Cancels any search still running so that an older response cannot open a popup
                // over a newer tap.
                if (searchDisposable != null) {
                    searchDisposable.dispose();
                }
                searchDisposable = app.api.ApiHolder.getReciteApi().searchWord(params)
                    .compose(RxSchedulers.ioToMain())
                    .doOnSubscribe((io.reactivex.disposables.Disposable disposable) -> onLoadingSubscribed(disposable))
                    .as(AutoDisposeUtils.bindLifecycle(getActivity()))
                    .subscribe((ApiResponse<question.Word> response) -> showSearchResult(view, screenHeight, wordCenterX, wordTop, response),
                        (Throwable throwable) -> onSearchError(view, throwable));
            } else {
                dismissLoading();
            }
        }
    }

    /**
     * Opens the full search screen for the chosen word. The word text is passed under the
     * "word.search.content" extra.
     */
    private void openSearchActivity(question.Word word) {
        Intent intent = new Intent(getActivity(), SearchWordActivity.class);
        intent.putExtra("word.search.content", word.getWord());
        getActivity().startActivity(intent);
    }

    /**
     * Error path of the local dictionary lookup. It clears the tap spans, shows the failure toast
     * and closes the loading dialog.
     */
    private void onDictError(View view, Throwable throwable) {
        TextSpanUtils.clearTouchSpans((TextView) view);
        ToastHelper.showResourceIn(getContext(), R.string.search_word_failed);
        dismissLoading();
    }

    private void onCollectError(Throwable throwable) {
        mImgCollect.setSelected(false);
    }

    /**
     * Runs on the IO scheduler from refreshContent. An origin type of 1 means the word came from a
     * word book, whose name is loaded by origin_id. Any other type shows the search-word label.
     * Anything thrown here reaches the subscriber as an error through Observable.create, which
     * hides the book-name view.
     */
    private void emitBookName(BaseWord bookWord, ObservableEmitter<String> emitter) {
        String bookId = bookWord.getOrigin_id();
        String name;
        if (bookWord.getOrigin_type() == 1) {
            name = WordBookDaoProxy.getBookById(bookId).getBookName();
        } else {
            name = getString(R.string.search_word);
        }
        emitter.onNext(name);
        emitter.onComplete();
    }

    /**
     * Popup dismiss callback for network results. It removes the tap highlight from the text that
     * was searched.
     */
    private static void resetTextView(View view) {
        TextSpanUtils.clearTouchSpans((TextView) view);
    }

    /**
     * Popup dismiss callback for local dictionary hits. It has the same effect as resetTextView.
     */
    private static void clearTextView(View view) {
        TextSpanUtils.clearTouchSpans((TextView) view);
    }

    private void enableCollect() {
        mImgCollect.setEnabled(true);
    }

    /**
     * Confirm callback of the add-to-master dialog. Marking a word mastered also clears its
     * consolidate-correct flag, which matches the manual path in onViewClick.
     */
    private void onMasterSuccess(View view) {
        learnCache.setMaster(true);
        ToastHelper.showResourceIn(getContext(), R.string.master_set_success);
        if (learnCache.isConsolidateCorrect()) {
            learnCache.setConsolidateCorrect(false);
        }
        setMasterSelected(true);
    }

    private void onCollectSubscribed(io.reactivex.disposables.Disposable disposable) {
        mImgCollect.setEnabled(false);
    }

    /**
     * Plays one example sentence. Stopping the focus player first ends any current audio.
     * Recording the icon lets ttsListener switch exactly this row's icon. The URL is built from
     * the word, the English sentence and type 4, the same type the auto-read uses.
     */
    private void onTtsClick(ExampleViewHolder holder, @NonNull Word bookWord,
                            @NonNull Translation.Example example, View v) {
        TTSAudioPlayer.getFocusPlayer().stop();
        playingIcon = holder.ttsIcon;
        String builderTtsUrl = WordUtils.buildWordAudioUrl(bookWord.getWord(), example.example_en, 4);
        TTSAudioPlayer.getFocusPlayer().play(builderTtsUrl);
    }

    /**
     * Rebuilds the whole card from learnCache. The steps run in this order: scroll to top, word
     * text, source, async book name, phonetics, joined meanings, picture, one explain view per
     * translation, then pronouncing the word, whose completion may read the first example.
     */
    private void refreshContent() {
        // Each new word starts at the top of the card, not at the scroll position of the previous
        // word.
        mScrollView.scrollTo(0,0);
        // Copies the learn word into a new BaseWord, so the card works on its own object.
        final BaseWord bookWord = DictionaryHelper.fillWord(learnCache.getLearnWord(), new BaseWord());
        mTxtWord.setText(bookWord.getWord());
        // 设置来源信息
        String source = learnCache.getLearnWord().getSource();
        if (TextUtils.isEmpty(source)) {
            mTxtSource.setVisibility(View.GONE);
        } else {
            mTxtSource.setVisibility(View.VISIBLE);
            mTxtSource.setText(source);
        }
        // The book lookup may hit the database, so it runs on IO. The result is shown, or the view
        // is hidden, on the main thread.
        Observable.<String>create(e -> emitBookName(bookWord, e))
            .compose(RxSchedulers.ioToMain())
            .subscribe((String name) -> showBookName(name),
                (Throwable throwable) -> hideBookName(throwable));

        mPhoneticView.setAction(ActionType.ACTION_HORN_WORD_DETAIL);
        mPhoneticView.bind(learnCache.getLearnWord(), false, true, false);
        List<Translation> translations = WordUtils.getTranslations((Word) bookWord);
        Translation firstTranslation = null;
        // Meanings are joined with a newline between entries, and null entries add only their
        // separator. For example, [A, null, C] gives "A\n\nC".
        StringBuilder wmMeaning = new StringBuilder();
        if (translations != null && !translations.isEmpty()) {
            // Taken from index 0 even if it is null. In that case no picture is shown, because
            // picUrl stays empty.
            firstTranslation = translations.get(0);
            int translationSize = translations.size();
            for (int i = 0; i < translationSize; i++) {
                Translation translation = translations.get(i);
                if (translation != null) {
                    wmMeaning.append(translation.getAdapterMeaningCn());
                }
                if (i < translationSize - 1) {
                    wmMeaning.append("\n");
                }
            }
        }
        mExpandableTextView.setText(wmMeaning.toString());

        // Reset first so that a word without a picture never keeps the previous word's URL.
        picUrl = "";
        if (null != firstTranslation) {
            picUrl = firstTranslation.pic_url;
        }
        if (TextUtils.isEmpty(picUrl)) {
            mWordPic.setVisibility(View.GONE);
        } else {
            mWordPic.setVisibility(View.VISIBLE);
            mWordPic.setImageURI(picUrl);
        }

        // Old explain views are removed before rebuilding, because the same fragment is rebound
        // for each word.
        mWordDetail.removeAllViews();
        // Null translations are skipped, but the index still advances. Numbering therefore follows
        // list positions: [A, null, C] shows 1 and 3.
        for (int index = 0, explainSize = translations == null ? 0 : translations.size(); index < explainSize; index++) {
            if (translations.get(index) != null) {
                View explainView = createExplainView(translations.get(index), (Word) bookWord, index);
                mWordDetail.addView(explainView);
            }
        }
        // Only onComplete reacts here. When the word's own pronunciation finishes and the
        // sentence-voice setting is on, the first example is read.
        mPhoneticView.setTtsListener(new PlaybackCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onPrepared() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onBufferingUpdate(android.media.MediaPlayer mp, int percent) {
            }

            @Override
            public void onError(int code, Bundle info) {

            }

            @Override
            public void onComplete() {
                // after the word is pronounced, read the first example if enabled
                if (UserSettings.getInstance().isCardSentenceVoice()) {
                    // The sentence starts 200 ms after the word audio ends, not immediately.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String playUrl = null;
                            // A missing translation or example list throws, which is caught and
                            // leaves playUrl null, so nothing is played.
                            try {
                                Translation translation = WordUtils.getTranslations((Word) bookWord).get(0);
                                playUrl = translation.examples.get(0).example_en;
                            } catch (Exception e) {
                            }
                            if (TextUtils.isEmpty(playUrl)) {
                                return;
                            }
                            // playerCallback is registered only for this chained playback. It
                            // highlights exampleEnText while the sentence plays. Hiding the
                            // fragment removes it again.
                            TTSAudioPlayer.getFocusPlayer().addListener(playerCallback);
                            TTSAudioPlayer.getFocusPlayer().play(WordUtils.buildWordAudioUrl(bookWord.getWord(), playUrl,
                                4));
                        }
                    }, 200L);
                }
            }

            @Override
            public void onStop() {

            }
        });
        // Starts the word pronunciation. Its completion triggers the optional example read above.
        mPhoneticView.playWord();
    }


    /**
     * Inflates one numbered meaning row with its English meaning and example rows. Examples are
     * sorted in place, so the translation's own list is reordered. Every English TextView gets
     * textListener, so its words can be tapped to look them up.
     */
    private View createExplainView(@NonNull Translation translation, Word searchWord, int index) {
        View explainView;
        Context context = (Context) com.facebook.common.internal.Preconditions.checkNotNull((Object) getContext());
        //  排序
        if (translation.examples != null) {
            // Collections.sort uses the examples' natural ordering and changes the shared list
            // that later readers such as the auto-read also see.
            Collections.sort(translation.examples);
        }
        explainView = View.inflate(context, R.layout.layout_search_explain, null);
        ExplainViewHolder explainViewHolder = new ExplainViewHolder();
        explainViewHolder.root = explainView;
        explainViewHolder.positionText = (TextView) explainView.findViewById(R.id.position);
        explainViewHolder.cnExplainText = (TextView) explainView.findViewById(R.id.txt_cn_explain);
        explainViewHolder.enExplainText = (TextView) explainView.findViewById(R.id.txt_en_explain);
        explainViewHolder.exampleContainer = (LinearLayout) explainView.findViewById(R.id.example_container);
        explainViewHolder.synonymText = (TextView) explainView.findViewById(R.id.txt_synonym);

        // Shown numbers are 1-based, so index 0 displays "1".
        explainViewHolder.positionText.setText(String.valueOf(index + 1));
        explainViewHolder.cnExplainText.setText(translation.getAdapterMeaningCn());
        // The English meaning gets default highlighting with the highlight words for a null word.
        TextSpanUtils.setHighlightTextDefault(explainViewHolder.enExplainText, translation.meaning_en,
            WordUtils.getHighlightWords((Word) null));
        explainViewHolder.enExplainText.setOnTouchListener(textListener);
        //  近义词
        explainViewHolder.synonymText.setVisibility(View.GONE);

        explainViewHolder.exampleContainer.removeAllViews();
        if (translation.examples != null && !translation.examples.isEmpty()) {
            for (int i = 0, size = translation.examples.size(); i < size; i++) {
                // Null examples are skipped without a row.
                if (translation.examples.get(i) == null) {
                    continue;
                }
                LinearLayout examplesContainer = explainViewHolder.exampleContainer;
                Context exampleContext = getContext();
                Translation.Example example = translation.examples.get(i);
                // This is 0 only when both the translation index and the example index are 0. For
                // example, index 0 and i 0 give 0, while index 2 and i 0 give 2. So only the first
                // example of the first translation becomes exampleEnText.
                int position = Math.max(index, i);
                View root = View.inflate((Context) com.facebook.common.internal.Preconditions.checkNotNull((Object) exampleContext), R.layout.layout_word_example, null);
                final ExampleViewHolder holder = new ExampleViewHolder();
                holder.root = root;
                holder.enContainer = root.findViewById(R.id.example_en_container);
                holder.cnText = (TextView) root.findViewById(R.id.txt_cn_example);
                holder.enText = (TextView) root.findViewById(R.id.txt_en_example);
                holder.ttsIcon = root.findViewById(R.id.img_tts);
                holder.labelText = root.findViewById(R.id.txt_lable);
                holder.divider = root.findViewById(R.id.view);

                if (!TextUtils.isEmpty(example.example_en)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(example.example_en);
                    // Words of the searched word are highlighted inside the example sentence.
                    TextSpanUtils.setHighlightTextDefault(holder.enText, builder, WordUtils.getHighlightWords(searchWord));
                    holder.enText.setOnTouchListener(textListener);
                    if (position == 0) {
                        exampleEnText = holder.enText;
                        exampleTtsIcon = holder.ttsIcon;
                    }
                    // The TTS icon is shown only when there is English text to read. The click
                    // listener below is attached either way.
                    holder.ttsIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.ttsIcon.setVisibility(View.GONE);
                }

                holder.ttsIcon.setOnClickListener(v -> onTtsClick(holder, searchWord,
                    example, v));

                holder.cnText.setText(example.example_cn);

                // Example types 1, 2 and 3 get a label and divider. Any other type keeps the label
                // and divider visibility from the layout.
                if (example.example_type == 1) {
                    holder.labelText.setText("# 万词王短例句");
                    holder.labelText.setVisibility(View.VISIBLE);
                    holder.divider.setVisibility(View.VISIBLE);
                } else if (example.example_type == 2) {
                    holder.labelText.setText("# 真题例句");
                    holder.labelText.setVisibility(View.VISIBLE);
                    holder.divider.setVisibility(View.VISIBLE);
                } else if (example.example_type == 3) {
                    holder.labelText.setText("# 词典例句");
                    holder.labelText.setVisibility(View.VISIBLE);
                    holder.divider.setVisibility(View.VISIBLE);
                }
                examplesContainer.addView(holder.root);
            }
        }
        return explainViewHolder.root;
    }

    /**
     * Shows the cancellable "looking up" dialog. Any dialog still open is closed first, and
     * because dismissLoading sets the field to null, a new dialog is created on every call.
     */
    private void showLoading() {
        dismissLoading();

        isLoadingShown = true;
        if (loadingDialog == null) {
            String tip = "单词查询中...";
            loadingDialog = LoadingDialog.newInstance(tip);
            loadingDialog.setCanCancel(true);
            loadingDialog.setListener(new BaseDialog.DialogListener() {
                @Override
                public void onShow(BaseDialog dialog) {
                }

                @Override
                public void onHide(BaseDialog dialog) {
                }

                @Override
                public void onDismiss() {
                    // A dismiss while the flag is still set ends both pending lookups and clears
                    // the highlight on the tapped text, so no popup appears afterwards.
                    if (isLoadingShown) {
                        if (dictDisposable != null) {
                            dictDisposable.dispose();
                        }

                        if (searchDisposable != null) {
                            searchDisposable.dispose();
                        }

                        TextSpanUtils.clearTouchSpans(selectedTextView);
                    }

                    isLoadingShown = false;
                }
            });
        }

        loadingDialog.show(getFragmentManager());
    }

    /**
     * Closes the dialog even after state is saved and drops the reference. A second call does
     * nothing.
     */
    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            isLoadingShown = false;
            loadingDialog = null;
        }
    }

    /**
     * Updates the master icon. Only the unselected branch touches learnCache.
     */
    private void setMasterSelected(boolean selected) {
        if (selected) {
            mImgMasterWord.setSelected(true);
        } else {
            mImgMasterWord.setSelected(false);
            if (learnCache != null) {
                learnCache.getLearnFlow();
            }
        }
    }

    /**
     * Mirrors the collected flag onto the collect icon. The Boolean is unboxed here.
     */
    private void setCollectSelected(Boolean collect) {
        if (!collect) {
            mImgCollect.setSelected(false);
        } else {
            mImgCollect.setSelected(true);
        }
    }

    private void hideBookName(Throwable throwable) {
        mTxtBookName.setVisibility(View.GONE);
    }

    /**
     * Shows the book-name prefix string followed by the emitted name.
     */
    private void showBookName(Object item) {
        mTxtBookName.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.txt_book_name_pre));
        sb.append((String) item);
        mTxtBookName.setText(sb.toString());
    }

    /**
     * Success of the life-word query in bindLearnCache. Any emitted record marks the word
     * mastered.
     */
    private void markMastered(Object item) {
        learnCache.setMaster(true);
        setMasterSelected(true);
    }

    /**
     * Runs on IO. If the DAO returns null, RxJava turns onSuccess(null) into an error, which
     * onMasterError handles by clearing the master flag.
     */
    private static void emitLifeWord(Word word, io.reactivex.SingleEmitter<Object> emitter) {
        emitter.onSuccess(LifeWordDaoProxy.getLifeWord(word.getWord()));
    }

    private static void onCollectResult(boolean ok) {
    }

    /**
     * Clears the master flag both in the cache and on the icon.
     */
    private void onMasterError(Throwable throwable) {
        learnCache.setMaster(false);
        setMasterSelected(false);
    }

    /**
     * Shows the loading dialog as soon as the local lookup subscribes.
     */
    private void onDictSubscribed(io.reactivex.disposables.Disposable disposable) {
        showLoading();
    }

    /**
     * Shows the loading dialog as soon as the network search subscribes.
     */
    private void onLoadingSubscribed(io.reactivex.disposables.Disposable disposable) {
        showLoading();
    }

    /**
     * Holds the views of one inflated meaning row while createExplainView fills it.
     */
    static final class ExplainViewHolder {
        View root;
        TextView positionText;
        TextView cnExplainText;
        TextView enExplainText;
        LinearLayout exampleContainer;
        TextView synonymText;
    }

    /**
     * Holds one example row's views. The click lambda captures it, so onTtsClick can find the
     * row's TTS icon.
     */
    static final class ExampleViewHolder {
        View root;
        View enContainer;
        TextView enText;
        TextView cnText;
        ImageView ttsIcon;
        TextView labelText;
        View divider;
    }

    /**
     * Drives the auto-read of the first example. On start it colours all of exampleEnText and
     * shows the reading icon. On error or completion it removes only spans marked innate, so the
     * word highlights set by createExplainView stay.
     */
    private PlaybackCallback playerCallback = new PlaybackCallback() {
        @Override
        public void onPrepared() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onBufferingUpdate(android.media.MediaPlayer mp, int percent) {
        }

        @Override
        public void onStart() {

            try {
                // Returns early when the fragment is detached, because getResources needs a
                // context.
                if (getContext() == null) return;
                TextView enTextView = exampleEnText;
                if (enTextView != null) {
                    SpannableStringBuilder builder = SpannableStringBuilder.valueOf(enTextView.getText());
                    InnateForegroundColorSpan span =
                        new InnateForegroundColorSpan(getResources().getColor(R.color.color_45ca89), true);
                    // Covers the whole sentence. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from
                    // spreading over text inserted at its edges.
                    builder.setSpan(span, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    enTextView.setText(builder);
                }
                if (exampleTtsIcon != null) {
                    exampleTtsIcon.setImageResource(R.drawable.icon_word_reading);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onError(int code, Bundle info) {

            try {
                if (getContext() == null) return;
                TextView enTextView = exampleEnText;
                if (enTextView != null) {
                    SpannableStringBuilder builder = SpannableStringBuilder.valueOf(enTextView.getText());
                    int length = builder.length();
                    InnateForegroundColorSpan[] spanArr = builder.getSpans(0, length, InnateForegroundColorSpan.class);
                    if (spanArr != null) {
                        for (InnateForegroundColorSpan span : spanArr) {
                            // Only the playback highlight is removed. Other
                            // InnateForegroundColorSpans without the flag stay.
                            if (span.innate) {
                                builder.removeSpan(span);
                            }
                        }
                    }
                    enTextView.setText(builder);
                }
                if (exampleTtsIcon != null) {
                    exampleTtsIcon.setImageResource(R.drawable.icon_word_read);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onComplete() {
            try {
                if (getContext() == null) return;
                TextView enTextView = exampleEnText;
                if (enTextView != null) {
                    SpannableStringBuilder builder = SpannableStringBuilder.valueOf(enTextView.getText());
                    int length = builder.length();
                    InnateForegroundColorSpan[] spanArr = builder.getSpans(0, length, InnateForegroundColorSpan.class);
                    if (spanArr != null) {
                        for (InnateForegroundColorSpan span : spanArr) {
                            // Same removal as onError, so finished and failed playback both leave
                            // the text in its original state.
                            if (span.innate) {
                                builder.removeSpan(span);
                            }
                        }
                    }
                    enTextView.setText(builder);
                }
                if (exampleTtsIcon != null) {
                    exampleTtsIcon.setImageResource(R.drawable.icon_word_read);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onStop() {
        }
    };

    /**
     * Created in initView and registered for the whole view lifetime. It switches playingIcon
     * between the reading and read images, and onDestroyView removes it.
     */
    private PlaybackCallback ttsListener;

    /**
     * Entry point for a tapped word in any English text. It records the view, works out the popup
     * anchor, cancels the previous local lookup and starts a new one. The loading dialog appears
     * on subscribe. Empty text starts nothing.
     */
    public final void onWordSelected(View view, CharSequence word, int top, Rect lastLocation) {
        selectedTextView = (TextView) view;
        String resultWord = word.toString();
        // Uses the rectangle's top when top is 0 and its bottom otherwise, minus the status bar,
        // as onWordLookedUp does for its fallback.
        int height = (top == 0 ? lastLocation.top : lastLocation.bottom) - DensityUtils.getStatusBarHeight(getContext());
        int centerX = (lastLocation.left + lastLocation.right) / 2;
        if (!TextUtils.isEmpty(resultWord)) {
            if (dictDisposable != null) {
                dictDisposable.dispose();
            }
            dictDisposable = WordSearcher.observeSingleWord(resultWord).compose(RxSchedulers.ioToMain())
                .doOnSubscribe((io.reactivex.disposables.Disposable disposable) -> onDictSubscribed(disposable))
                .subscribe((question.Word result) -> onWordLookedUp(view, top, centerX, height, word, lastLocation, result),
                    (Throwable throwable) -> onDictError(view, throwable));
        }
    }

    /**
     * Binds a new word and redraws the card. Views must already be bound and initView must have
     * run. Flow 0 first shows the cached master flag and then updates it from the life-word query.
     * Flow 1 and any other flow use the cached flag. The collect state is then preloaded and the
     * content rebuilt.
     */
    public final void bindLearnCache(LearnCache learnCache) {
        this.learnCache = learnCache;
        switch (learnCache.getLearnFlow()) {
            case 0:
                if (this.learnCache != null && this.learnCache.getLearnWord() != null &&
                    !TextUtils.isEmpty(this.learnCache.getLearnWord().getWord())) {
                    Word lifeWord = DictionaryHelper.toWord(this.learnCache.getLearnWord());
                    // Runs the life-word lookup off the main thread. Its success or error later
                    // overrides the icon state set just below.
                    io.reactivex.Single.create((SingleOnSubscribe<Object>) emitter -> emitLifeWord(lifeWord, emitter))
                        .compose(RxSchedulers.ioToMain())
                        .subscribe((Object item) -> markMastered(item),
                            (Throwable throwable) -> onMasterError(throwable));
                }
                mImgMasterWord.setSelected(learnCache.isMaster());
                break;
            case 1:
                if (!learnCache.isMaster()) {
                    mImgMasterWord.setSelected(false);
                    learnCache.getKnowState();
                } else {
                    mImgMasterWord.setSelected(learnCache.isMaster());
                }
                break;
            default:
                mImgMasterWord.setSelected(learnCache.isMaster());
                break;
        }
        preloadWord(learnCache.getLearnWord());
        refreshContent();
    }

    /**
     * Layout used for this fragment's root view.
     */
    @Override
    public final int getRootViewResource() {
        return R.layout.fragment_meaning_card;
    }

    /**
     * Creates the tap listener used by all English text. It also registers ttsListener with the
     * shared focus player, so tapped example sentences update their icons.
     */
    @Override
    public final void initView(Bundle savedInstanceState) {
        textListener = new WMTextListener(new WMTextListener.SpanClickListener() {
            @Override
            public void onSpanClick(View view, CharSequence word, int spanStart, int spanEnd, int top, Rect lastLocation) {
                onWordSelected(view, word, top, lastLocation);
            }
        });
        ttsListener = new PlaybackCallback() {
            @Override
            public void onPrepared() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onBufferingUpdate(android.media.MediaPlayer mp, int percent) {
            }

            @Override
            public void onStart() {
                if (playingIcon != null) {
                    playingIcon.setImageResource(R.drawable.icon_word_reading);
                }
            }

            // Error, completion and stop all reset the icon and clear playingIcon, so a later
            // event cannot change an icon from an older row.
            @Override
            public void onError(int code, Bundle info) {
                if (playingIcon != null) {
                    playingIcon.setImageResource(R.drawable.icon_word_read);
                }
                playingIcon = null;
            }

            @Override
            public void onComplete() {
                if (playingIcon != null) {
                    playingIcon.setImageResource(R.drawable.icon_word_read);
                }
                playingIcon = null;
            }

            @Override
            public void onStop() {
                if (playingIcon != null) {
                    playingIcon.setImageResource(R.drawable.icon_word_read);
                }
                playingIcon = null;
            }
        };
        TTSAudioPlayer.getFocusPlayer().addListener(ttsListener);
    }

    /**
     * Reads the learning flag from the arguments. Without arguments the default of true stays.
     */
    @Override
    public final void initData() {
        super.initData();
        if (getArguments() != null) {
            inLearning = getArguments().getBoolean("in_learning", true);
        }
    }

    /**
     * Removes both playback callbacks from the shared player, so it keeps no references to this
     * view's icons and text.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        TTSAudioPlayer.getFocusPlayer().removeListener(ttsListener);
        TTSAudioPlayer.getFocusPlayer().removeListener(playerCallback);
    }

    /**
     * When hidden, the popup and loading dialog close and audio stops. playerCallback is removed,
     * and the next word pronunciation adds it again.
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        if (hidden && popupDialog != null) {
            popupDialog.dismiss();
            popupDialog = null;
        }
        if (hidden) {
            dismissLoading();
            TTSAudioPlayer.getFocusPlayer().stop();
            TTSAudioPlayer.getFocusPlayer().removeListener(playerCallback);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * One handler for collect, master toggle, error report, word pronunciation and the picture
     * preview.
     */
    @OnClick({R.id.img_collect, R.id.img_master, R.id.img_report_error, R.id.txt_word,
        R.id.word_pic})
    final void onViewClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.img_collect:
                // The collect icon itself is updated through WordCollectEvent in
                // onStarUpdateEvent, not here.
                CollectDialogHelper.collectWord(getContext(), DictionaryHelper.toWord(learnCache.getLearnWord()), inLearning,
                    ok -> onCollectResult(ok));
                break;
            case R.id.img_master:
                if (learnCache == null) {
                    return;
                }
                if (!learnCache.isMaster()) {
                    boolean confirm;
                    // With the confirm setting on, the word is marked mastered only after the
                    // dialog calls back onMasterSuccess. Otherwise it is marked at once.
                    if (AppSettings.getInstance().isToastFamiliarSubmit()) {
                        View.OnClickListener back = (OnClick) -> onMasterSuccess(OnClick);
                        MasterDialogs.createAddToMasterDialog(false, back, null).show(getChildFragmentManager());
                    } else {
                        learnCache.setMaster(true);
                        ToastHelper.showResourceIn(getContext(), R.string.master_set_success);
                        confirm = true;
                        setMasterSelected(confirm);
                    }
                } else {
                    // Unmarking also clears the consolidate-correct flag, the same as the confirm
                    // path does when marking.
                    setMasterSelected(false);
                    learnCache.setMaster(false);
                    if (learnCache.isConsolidateCorrect()) {
                        learnCache.setConsolidateCorrect(false);
                    }
                }
                break;
            case R.id.img_report_error:
                question.Word word = learnCache.getLearnWord();
                if (word != null) {
                    Intent intent = new Intent(getContext(), ReportErrorActivity.class);
                    intent.putExtra("word", word.getWord());
                    app.navigation.ActivityLauncher.startActivityChecked(getContext(), intent);
                } else {
                    LogUtil.error("bookWord null");
                }
                break;
            case R.id.txt_word:
                // Repeated taps inside the throttle interval are ignored, so the word audio is not
                // restarted over and over.
                if (ClickThrottle.isWithinInterval()) return;
                //点击单词播放读音
                TTSAudioPlayer.getFocusPlayer().play(WordUtils.buildWordAudioUrl(learnCache.getLearnWord().getWord(),
                    learnCache.getLearnWord().getWord(), 0));
                break;
            case R.id.word_pic://查看大图
                if (!TextUtils.isEmpty(picUrl)) {
                    showLoadingDialog();
                    // Downloads the picture on the IO scheduler into the static drawable that
                    // MeaningCardImageActivity reads. The stream is closed in finally even if
                    // decoding throws. Errors close the loading dialog and are otherwise ignored.
                    Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) throws IOException {
                                InputStream stream = new URL(picUrl).openStream();
                                try {
                                    MeaningCardImageActivity.cardDrawable =
                                        Drawable.createFromResourceStream(getContext().getResources(),
                                            null, stream, "src", null);
                                } finally {
                                    stream.close();
                                }
                                emitter.onNext("success");
                            }
                        }).
                        compose(RxSchedulers.ioToMain())
                        .subscribe((String url) -> openMeaningImage(url),
                            (Throwable throwable) -> {
                                hiddenLoadingDialog();
                                ignoreError(throwable);
                            });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the collect icon in sync with collect changes posted on the event bus, delivered on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onStarUpdateEvent(WordCollectEvent item) {
        if (item.collected) {
            mImgCollect.setSelected(true);
        } else {
            mImgCollect.setSelected(false);
        }
    }

    private static void ignoreError(Throwable throwable) {

    }

    /**
     * Runs after the download has set cardDrawable. It computes the on-screen image rectangle from
     * mWordPic and the drawable's intrinsic height and width, then starts the preview with the
     * word, the first meaning and the picture URL.
     */
    private void openMeaningImage(String item) {
        hiddenLoadingDialog();
        MeaningCardImageActivity.imageInfo =
            new PhotoImageView.ImageInfo(ImageViewGeometry.computeImageRect(mWordPic, MeaningCardImageActivity.cardDrawable.getIntrinsicHeight(),
                MeaningCardImageActivity.cardDrawable.getIntrinsicWidth()));
        MeaningCardImageActivity.start(getActivity(), learnCache.getLearnWord().getWord(),
            WordUtils.getTranslations(DictionaryHelper.toWord(
                learnCache.getLearnWord())).get(0).getAdapterMeaningCn(), picUrl);
    }

    /**
     * Stops any word or sentence audio when the fragment is no longer visible to the user.
     */
    @Override
    public final void onStop() {
        super.onStop();
        TTSAudioPlayer.getFocusPlayer().stop();
    }
}
