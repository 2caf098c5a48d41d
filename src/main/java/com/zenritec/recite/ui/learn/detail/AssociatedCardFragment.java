/*
 * Shows the associated words of the word being learned as expandable groups: synonyms, antonyms,
 * similar-form words and similar-sound words. A tap on any listed word looks it up. showLearnWord
 * builds the groups and gives WordGroupAdapter a click listener that routes to onWordClick.
 * onWordClick searches locally through WordSearcher, and showWordCard falls back to the network
 * API on a miss. Either result opens a word dialog placed next to the tapped word. Both searches
 * share one loading dialog and the searching flag, so closing that dialog mid-search cancels the
 * live subscription and clears the tap highlight. Visible time between onResume and onPause is
 * summed and uploaded when the view is destroyed.
 */
package com.zenritec.recite.ui.learn.detail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.zenritec.recite.db.bean.Transform;
import com.zenritec.recite.db.bean.Translation;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.db.cedict.DictionaryHelper;
import com.zenritec.recite.db.learn.word.Word;
import app.base2.ApiResponse;
import app.question.PlanWord;
import app.wordbook.WordSearcher;
import com.zenritec.recite.net.bean.zs.ZsLogPageEnum;
import com.zenritec.recite.net.bean.zs.ZsLogsActionEnum;
import com.zenritec.recite.net.bean.zs.ZsParam;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learn.detail.adapter.WordGroupAdapter;
import com.zenritec.recite.ui.learn.wordlibrary.viewmodel.LifeWordLibViewModel;
import com.zenritec.recite.ui.learn.wordmnemonic.ReportErrorActivity;
import com.zenritec.recite.ui.search.SearchWordActivity;
import com.torlalin.enviornment.utils.DensityUtils;
import com.zenritec.recite.utils.TimeUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.SearchResultDialog;
import com.zenritec.recite.utils.WordUtils;
import app.text2.TextSpanUtils;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.LoadingDialog;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class AssociatedCardFragment extends BaseFragment {

    @BindView(R.id.expandable_list_view)
    ExpandableListView mGroupList;
    @BindView(R.id.txt_word)
    TextView mTxtWord;
    @BindView(R.id.layout_empty_container)
    View mEmptyContainer;
    /**
     * This is the cache currently displayed. showLearnWord compares against it by reference to
     * skip rebuilds, and onDestroyView and error reporting read its learn word.
     */
    private LearnCache learnCache;

    /**
     * This is the local-lookup subscription. It is disposed before each new tap, when the loading
     * dialog is cancelled and in onDestroy.
     */
    private Disposable searchDisposable;
    /**
     * This is the TextView from the latest tap, kept so that cancelling the loading dialog can
     * clear its highlight.
     */
    private TextView sourceTextView;
    /**
     * This is true from showLoading until hideLoading or the dialog's own dismissal. onDismiss
     * treats a dismissal while it is still true as a user cancel.
     */
    private boolean searching;
    private LoadingDialog loadingDialog;
    /**
     * This is the last word dialog shown, and it is dismissed when the fragment is hidden.
     */
    private Dialog resultDialog;

    /**
     * This is the sum of all visible resume-to-pause spans, in TimeUtils.getNowMillis units, and
     * it is reported in onDestroyView.
     */
    private long totalStayTime;
    private long resumeTime;

    /**
     * 单词查询
     *
     * @param sourceTextView 单词文本
     * @param wordRect     单词文本的位置
     */
    public final void onWordClick(View sourceTextView, CharSequence word, final int tipArrowDirection, Rect wordRect) {
        this.sourceTextView = (TextView) sourceTextView;
        String searchContent = word.toString();
        // The arrow anchors at the word's top when tipArrowDirection is 0 and at its bottom
        // otherwise, shifted up by the status bar height. For example, a rect with left 100, right
        // 300 and top 500, with a 60px status bar and direction 0, gives sx 200 and sy 440.
        final int sy = (tipArrowDirection == 0 ? wordRect.top : wordRect.bottom) - DensityUtils.getStatusBarHeight(getContext());
        final int sx = (wordRect.left + wordRect.right) / 2;
        // An empty word starts no search, shows no loading dialog and leaves the highlight as it
        // is.
        if (!TextUtils.isEmpty(searchContent)) {
            // Cancels a lookup that is still running, so a late result from an earlier tap cannot
            // open its own dialog.
            if (searchDisposable != null) {
                searchDisposable.dispose();
            }
            // Runs the lookup off the main thread and delivers the result on the main thread.
            // Subscribing shows the loading dialog before any result arrives.
            searchDisposable = WordSearcher.observeSingleWord(searchContent)
                    .compose(RxSchedulers.ioToMain())
                    .doOnSubscribe(disposable -> onSearchStart2(disposable))
                    .subscribe(bean -> showWordCard(sourceTextView, tipArrowDirection, sx, sy, word, wordRect, bean),
                            throwable -> onSearchError2(sourceTextView, throwable));

        }
    }

    private void showWordCard(View view, final int tipArrowDirection, int sx, int sy, CharSequence word, Rect wordRect, question.Word localWord) {
        // The result is compared by reference with the EMPTY_OBJECT sentinel, which marks a local
        // miss. Any other word is shown directly.
        if (localWord != question.Word.EMPTY_OBJECT) {
            // The dialog opens only while the fragment is visible, but loading is hidden either
            // way.
            if (isVisible) {
                resultDialog = SearchResultDialog.getInstance().createWordDialog((BaseActivity) getActivity(), ZsLogPageEnum.PAGE_LEARN.code, view, localWord, false,
                        resultWord -> openSearchPage2(resultWord), () -> clearHighlight2(view),
                        tipArrowDirection, sx, sy);
                resultDialog.show();
            }
            hideLoading();
        } else {
            //从网络查询单词
            String searchContent = word.toString();
            // These are recomputed from the same rect and arrow direction, so they equal the sx
            // and sy passed in.
            final int sy2 = (tipArrowDirection == 0 ? wordRect.top : wordRect.bottom) - DensityUtils.getStatusBarHeight(getContext());
            final int sx2 = (wordRect.left + wordRect.right) / 2;
            if (!TextUtils.isEmpty(searchContent)) {
                Map<String, Object> searchWordParams = new HashMap<>();
                searchWordParams.put("word", searchContent);
                // Replaces any earlier network search. This search is also tied to the activity
                // lifecycle through AutoDispose.
                if (wordSearchDisposable != null) {
                    wordSearchDisposable.dispose();
                }
                wordSearchDisposable = app.api.ApiHolder.getReciteApi().searchWord(searchWordParams)
                        .compose(RxSchedulers.ioToMain())
                        .doOnSubscribe(disposable -> onSearchStart(disposable))
                        .as(AutoDisposeUtils.bindLifecycle(getActivity()))
                        .subscribe(bean -> showSearchResult(view, tipArrowDirection, sx2, sy2, bean),
                                throwable -> onSearchError(view, throwable));
            } else {
                // Only an empty word reaches this branch, and onWordClick already filters those
                // out, so this branch just closes loading.
                hideLoading();
            }
        }
    }

    private void onSearchError(View sourceTextView, Throwable throwable) {
        clearHighlight(sourceTextView);
        ToastHelper.showResourceIn(getContext(), R.string.search_word_failed);
        hideLoading();
    }

    /**
     * 显示搜索结果
     */
    private void showSearchResult(View sourceTextView, final int tipArrowDirection, int sx, int sy, ApiResponse<question.Word> bean) {
        // Success needs both a zero code and non-null data. Anything else is handled as a failed
        // search, with the highlight cleared and a toast shown.
        if (bean.getCode() == 0 && bean.getData() != null) {
            if (isVisible) {
                // Tags the fetched word with fixed origin values before it goes to the dialog.
                bean.getData().setOrigin_type(5);
                bean.getData().setOrigin_id("1");
                resultDialog = SearchResultDialog.getInstance().createWordDialog((BaseActivity) getActivity(), ZsLogPageEnum.PAGE_LEARN.code, sourceTextView, bean.getData(), false,
                        word -> openSearchPage(word), () -> clearHighlight(sourceTextView), tipArrowDirection, sx, sy);
                resultDialog.show();
            }
            hideLoading();
        } else {
            clearHighlight(sourceTextView);
            ToastHelper.showResourceIn(getContext(), R.string.search_word_failed);
            hideLoading();
        }
    }

    private void onSearchStart(Disposable disposable) {
        showLoading();
    }

    /**
     * Opens the full search page for the word chosen in the dialog, passing its text under
     * "word.search.content". openSearchPage2 does the same for locally found words.
     */
    private void openSearchPage(question.Word word) {
        Intent intent = new Intent(getActivity(), SearchWordActivity.class);
        intent.putExtra("word.search.content", word.getWord());
        getActivity().startActivity(intent);
    }


    private void openSearchPage2(question.Word word) {
        Intent intent = new Intent(getActivity(), SearchWordActivity.class);
        intent.putExtra("word.search.content", word.getWord());
        getActivity().startActivity(intent);
    }

    private Disposable wordSearchDisposable;

    private void onSearchStart2(Disposable disposable) {
        showLoading();
    }

    /**
     * Hiding first keeps at most one loading dialog. hideLoading nulls the field, so each call
     * builds a new cancelable dialog with its own listener.
     */
    private void showLoading() {
        hideLoading();
        searching = true;
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.newInstance("单词查询中...");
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
                    // 查询中被关闭时取消查询
                    if (searching) {
                        if (searchDisposable != null) {
                            searchDisposable.dispose();
                        }
                        if (wordSearchDisposable != null) {
                            wordSearchDisposable.dispose();
                        }
                        clearHighlight(sourceTextView);
                    }
                    searching = false;
                }
            });
        }
        loadingDialog.show(getFragmentManager());
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            searching = false;
            loadingDialog = null;
        }
    }

    private void onSearchError2(View sourceTextView, Throwable throwable) {
        clearHighlight2(sourceTextView);
        ToastHelper.showResourceIn(getContext(), R.string.search_word_failed);
        hideLoading();
    }

    /**
     * 清除单词高亮
     */
    private static void clearHighlight2(View view) {
        // Both highlight helpers cast to TextView, so they need a TextView and fail on any other
        // view.
        TextView tv = (TextView) view;
        TextSpanUtils.clearTouchSpans(tv);
    }

    /**
     * 清除单词高亮
     */
    private static void clearHighlight(View view) {
        TextView tv = (TextView) view;
        TextSpanUtils.clearTouchSpans(tv);
    }


    @Override
    public int getRootViewResource() {
        return R.layout.fragment_associated_card;
    }

    @Override
    public void initData() {
        super.initData();
    }


    /**
     * Catches and prints any exception from a tap, such as a failed TextView cast in onWordClick,
     * so it never propagates into the adapter's click handling.
     */
    private WordGroupAdapter.OnWordClickListener mListener = new WordGroupAdapter.OnWordClickListener() {
        @Override
        public void onWordClick(View view, CharSequence word, int tipArrowDirection, Rect wordRect) {
            try {
                AssociatedCardFragment.this.onWordClick(view, word, tipArrowDirection, wordRect);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onDestroy() {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 显示学习单词
     */
    public final void showLearnWord(LearnCache learnCache) {
        // A repeat call with the same cache leaves the list and its expansion state untouched. A
        // null cache, or a cache without a learn word, keeps the previous display.
        if (learnCache == this.learnCache) {
            return;
        }
        if (learnCache == null) {
            return;
        }
        if (learnCache.getLearnWord() == null) {
            return;
        }
        this.learnCache = learnCache;
        Word word = DictionaryHelper.toWord(this.learnCache.getLearnWord());
        mTxtWord.setText(word.getWord());    //设置单词
        //设置近义词或反义词
        List<String> titles = new LinkedList<>();
        List<List<String>> contents = new LinkedList<>();
        List<Translation> translations = WordUtils.getTranslations(word);
        List<String> synonym = new LinkedList<>();
        List<String> antonym = new LinkedList<>();
        if (translations != null) {
            // Synonyms and antonyms are merged across all translations without removing
            // duplicates. For example, synonym lists [a, b] and [b] give one group [a, b, b].
            for (Translation translation : translations) {
                if (translation.synonym != null) {
                    synonym.addAll(translation.synonym);
                }
                if (translation.antonym != null) {
                    antonym.addAll(translation.antonym);
                }
            }
        }
        if (!synonym.isEmpty()) {
            titles.add("近义词");
            contents.add(synonym);
        }
        if (!antonym.isEmpty()) {
            titles.add("反义词");
            contents.add(antonym);
        }

        //设置形近词和音近词
        Transform transform = WordUtils.getTransform(word);
        if (transform != null) {
            if (transform.getSimilar_form() != null && !transform.getSimilar_form().isEmpty()) {
                titles.add("形近词");
                contents.add(transform.getSimilar_form());
            }
            if (transform.getSimilar_sound() != null && !transform.getSimilar_sound().isEmpty()) {
                titles.add("音近词");
                contents.add(transform.getSimilar_sound());
            }
        }
        WordGroupAdapter adapter = new WordGroupAdapter(titles, contents, this.mListener);
        mGroupList.setAdapter(adapter);
        // With no groups the adapter is empty, and the empty placeholder is shown instead of the
        // list.
        if (adapter.isEmpty()) {
            mEmptyContainer.setVisibility(View.VISIBLE);
        } else {
            mEmptyContainer.setVisibility(View.GONE);
            //展开所有
            for (int i = 0; i < titles.size(); i++) {
                mGroupList.expandGroup(i);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Uploads the accumulated stay time for the learn word under the ACTION_LINK_WALL code.
        // Nothing is sent when no word was ever shown.
        if (learnCache != null && learnCache.getLearnWord() != null) {
            LifeWordLibViewModel.uploadEvent(ZsParam.generateStayWord(learnCache.getLearnWord().getWord(), ZsLogsActionEnum.ACTION_LINK_WALL.code, totalStayTime, null));
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            // Hiding the fragment closes the word dialog and the loading dialog.
            if (resultDialog != null) {
                resultDialog.dismiss();
            }
            hideLoading();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        // Time is only added while the fragment is visible. For example, resuming at 10,000 and
        // pausing at 25,000 (in TimeUtils.getNowMillis units) adds 15,000.
        if(isVisible) {
            totalStayTime += TimeUtils.getNowMillis() - resumeTime;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is recorded on every resume, even while hidden; onPause adds the span only when
        // visible.
        resumeTime = TimeUtils.getNowMillis();
    }

// 错误上报----------------------------------------- start

    /**
     * 错误上报
     */
    @OnClick(R.id.img_report_error)
    final void onViewClick(@NonNull View v) {
        int id = v.getId();
        // Only the report-error button is bound to this handler.
        if (id == R.id.img_report_error) {  //错误上报
            onClickReportError();
        }
    }

    /**
     * 错误上报
     */
    private void onClickReportError() {
        // Sends the learn word's text as the "word" extra. With no learn word it only logs.
        PlanWord bookWord = learnCache.getLearnWord();
        if (bookWord != null) {
            Intent intent = new Intent(getContext(), ReportErrorActivity.class);
            intent.putExtra("word", bookWord.getWord());
            app.navigation.ActivityLauncher.startActivityChecked(getContext(), intent);
        } else {
            LogUtil.debug("bookWord null");
        }
    }

// 错误上报----------------------------------------- end
}
