/*
 * Keeps one shared manager that holds a wordbook's word list, fills entries with dictionary
 * meanings and drops or flags entries that are already collected or missing from the dictionary.
 * filterWords looks up every base and origin form in one blocking batch search and caches the hits
 * in wordCache. It then rewrites, removes or flags each entry, splits the list at a size cap, and
 * records the overflow flag and the not-found entries. A dialog flow lets the user edit one word,
 * searches it remotely, checks it against wordData and the local dictionary, and passes accepted
 * results to an OnWordAddListener. Both flows share wordCache, and every collected check uses the
 * current collectId.
 */
package com.zenritec.recite.ui.learn.plan.words;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.course.extensions.IterableKt;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.dialog.common.CustomDialog;
import com.torlalin.enviornment.utils.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import app.recite.model.WordListLimitInfo;
import app.recite.model.WordListRequest;
import app.recite.model.WordEntry;
import app.recite.model.WordInfo2;

import app.wordbook.WordSearcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

import app.collect.CollectDetailManager;

import app.base2.ApiResponse;

import question.Word;

import app.dalvirix.DialogDismissConsumer;

import app.api.ApiHolder;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.lifecycle.AutoDisposeUtils;

/**
 * 管理生词本所有与生词有关的操作并保存过滤后或者原始的词单
 * 如果是原始的词单则需要调用过滤方法进行过滤
 */
public class WordBookManager {

    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built object.
     */
    public volatile static WordBookManager instance;

    /**
     * The current word list; parseSearchResult and addWordDeform compare new words against its
     * entries.
     */
    public volatile WordListLimitInfo wordData;

    /**
     * Holds the third value returned by splitList in the latest filterWords call.
     */
    public volatile boolean limited;
    public String collectId;

    /**
     * Created lazily by getNotFoundWords and kept across filterWords calls, with no two entries
     * sharing a base word.
     */
    public List<WordEntry> notFoundWords;

    /**
     * Replaced on each showModifyWordDialog call; the text watcher and result handler read this
     * field, so they act on the latest dialog.
     */
    public CustomDialog dialog;

    /**
     * Keyed by exact, case-sensitive spelling; created on first filter and never cleared here.
     */
    public Map<String, Word> wordCache;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static WordBookManager getInstance() {
        if (instance == null) {
            synchronized (WordBookManager.class) {
                if (instance == null) {
                    instance = new WordBookManager();
                }
            }
        }
        return instance;
    }

    /**
     * Same as filterWords with keepNotFound set, so the second list from the split is added to
     * notFoundWords.
     */
    public void filterWordsAndKeepNotFound(WordListLimitInfo data, int needMaxAvailableCount) {
        filterWords(data, true, needMaxAvailableCount);
    }

    /**
     * Edits the entries of data in place through an iterator, then replaces its list with the
     * first list from the split; max is the cap passed to splitList.
     */
    public void filterWords(WordListLimitInfo data, boolean keepNotFound, int max) {
        List<WordEntry> words = data.getWords();
        /**
         * 获取一个单词对应的所有变形形式存到list里面
         */
        List<String> allWords = new ArrayList<>();
        // Both forms go into one request so a single search covers the whole list; duplicates are
        // possible and harmless.
        for (WordEntry deform : words) {
            allWords.add(deform.getBaseWord().getWord());
            WordInfo2 origin = deform.getOriginWord();
            if (origin != null) {
                allWords.add(origin.getWord());
            }
        }
        // blockingGet blocks the calling thread until the search emits.
        Pair<List<Word>, ?> pair =
                (Pair<List<Word>, ?>) WordSearcher.observeWordSearch(allWords).blockingGet();
        if (wordCache == null) {
            wordCache = new HashMap<>();
        }
        // A later result with the same spelling overwrites an earlier one.
        for (Word word : pair.first) {
            wordCache.put(word.getWord(), word);
        }
        boolean filter = false;
        for (Iterator<WordEntry> iterator = words.iterator(); iterator.hasNext(); ) {
            WordEntry baseDeform = iterator.next();
            Word word = wordCache.get(baseDeform.getBaseWord().getWord());
            if (word != null) {
                fillMeans(baseDeform, word);
            } else {
                // Base word not found by exact spelling, so gather cached spellings that differ
                // only in case, e.g. base "english" picks up a cached "English".
                List<String> possibleWords = new ArrayList<>();
                for (String s : wordCache.keySet()) {
                    if (s.equalsIgnoreCase(baseDeform.getBaseWord().getWord())) {
                        possibleWords.add(s);
                    }
                }
                String finalWord = "";
                boolean allSame = false;
                // Scans candidates from last to first and takes the first one that no entry in the
                // list already displays; if possibleWords is empty the loop never runs, finalWord
                // stays empty and allSame stays false.
                for (int i = possibleWords.size() - 1; i >= 0; i--) {
                    String possibleWord = possibleWords.get(i);
                    if (!CollectionUtils.anyMatch(words, deform -> matchesWord(possibleWord, deform))) {
                        finalWord = possibleWord;
                        break;
                    }
                    // Example: candidates ["Apple", "APPLE"]; "APPLE" is checked first, and if
                    // both are already shown, reaching index 0 sets allSame.
                    if (i == 0) {
                        //候选词都已在词单中，就干脆删除源单词
                        allSame = true;
                    }
                }
                // Removed as a duplicate without setting filter, so no toast is shown for this
                // case.
                if (allSame) {
                    iterator.remove();
                    continue;
                }
                // 单词已经收藏
                if (CollectDetailManager.isWordCollected(finalWord, collectId)) {
                    iterator.remove();
                    filter = true;
                    continue;
                }
                // A chosen candidate either promotes the origin form, when its spelling equals the
                // candidate, or renames the base word to the candidate's case.
                if (!TextUtils.isEmpty(finalWord)) {
                    if (baseDeform.getOriginWord() != null &&
                            TextUtils.equals(baseDeform.getOriginWord().getWord(), finalWord)) {
                        baseDeform.setBaseWord(baseDeform.getOriginWord());
                        baseDeform.setOriginWord(null);
                    } else {
                        baseDeform.getBaseWord().setWord(finalWord);
                    }
                    fillMeans(baseDeform, wordCache.get(baseDeform.getBaseWord().getWord()));
                    continue;
                }

                // No usable case variant, so the origin form is the last fallback; with no origin,
                // or an origin missing from the cache, the entry is flagged instead of removed.
                if (baseDeform.getOriginWord() == null) {
                    baseDeform.setNotFoundInDictionary(true);
                    continue;
                }
                if (!wordCache.containsKey(baseDeform.getOriginWord().getWord())) {
                    baseDeform.setNotFoundInDictionary(true);
                    continue;
                }
                //尝试用原始词去查下是不是已存在
                if (!CollectDetailManager.isWordCollected(baseDeform.getOriginWord().getWord(), collectId)) {
                    baseDeform.setBaseWord(baseDeform.getOriginWord());
                    Word wordIt = wordCache.get(baseDeform.getBaseWord().getWord());
                    baseDeform.setOriginWord(null);
                    fillMeans(baseDeform, wordIt);
                    continue;
                } else {
                    iterator.remove();
                    filter = true;
                    continue;
                }
            }
        }
        // Shown only when at least one entry was dropped for being already collected.
        if (filter) {
            ToastHelper.showSafely("已过滤已存在的单词");
        }
        // The first list becomes the data's words, the second is handled as not-found entries, and
        // the third value is stored as limited.
        Triple listListBooleanTriple
                = IterableKt.splitList(words, max, word -> !word.isNotFoundInDictionary());
        data.setWords((List<WordEntry>) listListBooleanTriple.getFirst());
        getInstance().setLimited((Boolean) listListBooleanTriple.getThird());
        for (WordEntry notFound : (List<WordEntry>) listListBooleanTriple.getSecond()) {
            // With keepNotFound off, the second list is simply discarded.
            if (!keepNotFound) {
                continue;
            }
            // Compared by base word only, so repeated filters do not add the same word twice.
            if (!CollectionUtils.anyMatch(getInstance().getNotFoundWords(), notFoundWord -> isSameBaseWord(notFound, notFoundWord))) {
                //防止重复添加
                getInstance().getNotFoundWords().add(notFound);
            }
        }
    }

    /**
     * Returns null until filterWords has created the cache.
     */
    public Word getCachedWord(String word) {
        return wordCache != null ? wordCache.get(word) : null;
    }

    /**
     * Opens an edit dialog prefilled with word and the cursor at the end; word must not be null
     * because its length is read. Clicks do not dismiss it, so it closes only through the negative
     * button or a successful add.
     */
    public void showModifyWordDialog(final BaseActivity baseActivity,
                                     String wordListBookId,
                                     String word,
                                     int position,
                                     OnWordAddListener onWordAddListener) {
        LayoutInflater mInflater = LayoutInflater.from(baseActivity);
        View view = mInflater.inflate(R.layout.modify_word_dlg, null);
        final AppCompatEditText editText = view.findViewById(R.id.edit_text);
        TextView tvTip = view.findViewById(R.id.tv_error_tip);
        // Text is set before the watcher is attached, so the watcher does not fire while dialog is
        // still unassigned.
        editText.setText(word);
        editText.setSelection(word.length());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Buttons stay disabled while the trimmed text is empty, e.g. "   " disables them.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    dialog.setButtonsEnabled(false);
                } else {
                    dialog.setButtonsEnabled(true);
                }
            }
        });
        // Built after the watcher is attached; the watcher fires only on later edits, when this
        // field is already set.
        dialog = new CustomDialog.CustomDialogBuilder()
                .setCustomView(view)
                .setOnClickDismiss(false)
                .setOnNegative(this::dismissDialog)
                .setOnPositive(() -> submitWord(editText,
                        wordListBookId,
                        baseActivity, tvTip,
                        onWordAddListener,
                        position
                ))
                .build();
        dialog.show(baseActivity.getSupportFragmentManager());
    }

    private void dismissDialog() {
        dialog.dismissSelf();
    }


    private void submitWord(AppCompatEditText editText,
                            String wordListBookId,
                            BaseActivity baseActivity,
                            TextView tvTip,
                            OnWordAddListener onWordAddListener,
                            int position) {
        Editable text = editText.getText();
        // A null Editable sends no request and leaves the dialog open.
        if (text == null) {
            return;
        }
        String trim = text.toString().trim();
        // The request carries one trimmed word plus the word list book id.
        ArrayList<String> wordsToCheck = new ArrayList<>();
        wordsToCheck.add(trim);
        WordListRequest wordListRequest = new WordListRequest();
        wordListRequest.setList(wordsToCheck);
        wordListRequest.setWord_list_book_id(wordListBookId);
        // Server results pass through parseSearchResult before reaching showAddResult; the
        // subscription is tied to the activity's lifecycle, and errors go to
        // DialogDismissConsumer.
        ApiHolder.getCollectApi().searchWordFromRemote(wordListRequest.getReqMap())
                .switchMap(this::parseSearchResult)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(baseActivity))
                .subscribe(baseResponse -> {
                    showAddResult(tvTip, onWordAddListener, position, baseResponse);
                }, new DialogDismissConsumer(baseActivity));
    }

    /**
     * A nonzero code or null data does nothing, so the dialog stays open; otherwise an empty list
     * or an existing word shows a tip, and success hides the tip, closes the dialog and notifies
     * the listener.
     */
    private void showAddResult(TextView tvTip, OnWordAddListener onWordAddListener,
                               int position, ApiResponse<WordListLimitInfo> baseResponse) throws Exception {
        if (baseResponse.getCode() == 0 && baseResponse.getData() != null) {
            if (CollectionUtils.isEmpty(baseResponse.getData().getWords())) {
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("未在词典中找到，不可添加");
                return;
            }
            if (baseResponse.getData().isExitsInWordBook()) {
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("单词已存在");
                return;
            }
            tvTip.setVisibility(View.INVISIBLE);
            dialog.dismissSelf();
            if (onWordAddListener != null) {
                onWordAddListener.onWordAdded(position, baseResponse.getData());
            }
        }
    }

    /**
     * Marks the word as existing when the server flags its first base word or when a local entry
     * already shows it. Otherwise it requires an exact dictionary match and clears the words on a
     * mismatch, so showAddResult reports it as not found.
     */
    private ObservableSource<ApiResponse<WordListLimitInfo>> parseSearchResult(ApiResponse<WordListLimitInfo> apiResponse) throws Exception {
        if (apiResponse.getCode() != 0 || apiResponse.getData() == null) {
            return Observable.just(apiResponse);
        }
        List<WordEntry> words = apiResponse.getData().getWords();
        if (!CollectionUtils.isEmpty(words) && words.get(0).getBaseWord().getExistWordList()
                ||
                (!CollectionUtils.isEmpty(words) &&
                        CollectionUtils.anyMatch(WordBookManager.getInstance().getWordData().getWords(), localWord -> matchesOriginWord(words, localWord)))
        ) {
            apiResponse.getData().setExitsInWordBook(true);
            return Observable.just(apiResponse);
        }
        if (CollectionUtils.isEmpty(apiResponse.getData().getWords())) {
            return Observable.just(apiResponse);
        }
        WordEntry wordEntry = apiResponse.getData().getWords().get(0);
        Word word = WordSearcher.findWord(wordEntry.getBaseWord().getWord());
        // The match is case-sensitive: if the server returns "Apple" and the dictionary holds
        // "apple", the words are cleared.
        if (word != Word.EMPTY_OBJECT && word != null && !TextUtils.isEmpty(word.getWord()) &&
                TextUtils.equals(word.getWord(), wordEntry.getBaseWord().getWord())
        ) {
            wordEntry.getBaseWord().setMeans(WordUtils.getMeaningOptionText(word));
            wordCache.put(wordEntry.getBaseWord().getWord(), word);
            if (wordEntry.getOriginWord() == null) {
                return Observable.just(apiResponse);
            }
            // If orgin is null or already collected, the origin keeps no meaning and the response
            // passes through unchanged.
            Word orgin = WordSearcher.findWord(wordEntry.getOriginWord().getWord());
            if (orgin != null && !CollectDetailManager.isWordCollected(wordEntry.getOriginWord().getWord(), collectId)) {
                wordEntry.getOriginWord().setMeans(WordUtils.getMeaningOptionText(orgin));
                wordCache.put(wordEntry.getOriginWord().getWord(), orgin);
                return Observable.just(apiResponse);
            }
        } else {
            apiResponse.getData().setWords(null);
        }
        return Observable.just(apiResponse);
    }

    /**
     * Compares the first server result with the form localWord displays: its origin word when
     * isShowOriginWord is set, else its base word.
     */
    private static Boolean matchesOriginWord(List words, WordEntry localWord) {
        boolean showOriginWord = localWord.isShowOriginWord();
        if (!showOriginWord) {
            return TextUtils.equals(localWord.getBaseWord().getWord(), ((WordEntry) words.get(0)).getBaseWord().getWord());
        } else if (localWord.getOriginWord() != null && TextUtils.equals(localWord.getOriginWord().getWord(), ((WordEntry) words.get(0)).getBaseWord().getWord())) {
            return true;
        }
        return false;
    }

    /**
     * The throwable is ignored; only a generic network error toast is shown.
     */
    public static void showError(BaseActivity baseActivity, Throwable throwable) {
        ToastHelper.showNetworkErrorFor(baseActivity);
    }

    /**
     * Does nothing when wordData is null or when any existing entry already displays the new base
     * word, using the same displayed-form rule as matchesOriginWord.
     */
    public void addWordDeform(WordEntry newDeform) {
        if (wordData == null) {
            return;
        }
        for (WordEntry original : wordData.getWords()) {
            if (original.isShowOriginWord()) {
                WordInfo2 originWord = original.getOriginWord();
                if (TextUtils.equals(newDeform.getBaseWord().getWord(), originWord.getWord())) {
                    return;
                }
            } else {
                if (TextUtils.equals(original.getBaseWord().getWord(), newDeform.getBaseWord().getWord())) {
                    return;
                }
            }
        }
        wordData.getWords().add(newDeform);
    }


    /**
     * Creates the list on first use, so callers always get a list they can add to.
     */
    public List<WordEntry> getNotFoundWords() {
        if (notFoundWords == null) {
            notFoundWords = new ArrayList<>();
        }
        return notFoundWords;
    }

    /**
     * Uses the notFoundWords field directly, so getNotFoundWords must have created the list first.
     */
    public void removeWordAt(int pos) {
        notFoundWords.remove(pos);
    }

    /**
     * src是还需要添加的单词，判断与target的基础词是否相同
     */
    private static Boolean isSameBaseWord(WordEntry src, WordEntry target) {
        return TextUtils.equals(src.getBaseWord().getWord(), target.getBaseWord().getWord());
    }

    /**
     * The base meaning is set whenever word is non-null; the origin meaning is set only when the
     * origin is cached and not collected under collectId.
     */
    public final void fillMeans(WordEntry baseDeform, Word word) {
        if (word == null) {
            return;
        }
        baseDeform.getBaseWord().setMeans(WordUtils.getMeaningOptionText(word));
        if (baseDeform.getOriginWord() == null || wordCache.get(baseDeform.getOriginWord().getWord()) == null) {
            return;
        }
        Word orgWord = wordCache.get(baseDeform.getOriginWord().getWord());
        if (orgWord != null && !CollectDetailManager.isWordCollected(orgWord.getWord(), collectId)) {
            baseDeform.getOriginWord().setMeans(WordUtils.getMeaningOptionText(orgWord));
        }
    }


    /**
     * Compares possibleWord with the displayed form: the origin word when shown, else the base
     * word.
     */
    private static Boolean matchesWord(String possibleWord, WordEntry deform) {
        if (deform.isShowOriginWord()) {
            return TextUtils.equals(deform.getOriginWord().getWord(), possibleWord);
        }
        return TextUtils.equals(deform.getBaseWord().getWord(), possibleWord);
    }

    /**
     * Like showError, this ignores the throwable and shows a generic network error toast.
     */
    public static void handleError(BaseActivity baseActivity, Throwable throwable) throws Exception {
        ToastHelper.showNetworkErrorFor(baseActivity);
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    /**
     * Empties the list but keeps it.
     */
    public void clearNotFoundWords() {
        if (notFoundWords != null) {
            notFoundWords.clear();
        }
    }

    public void setLimited(boolean limited) {
        this.limited = limited;
    }

    public void setWordData(WordListLimitInfo wordData) {
        this.wordData = wordData;
    }

    public WordListLimitInfo getWordData() {
        return wordData;
    }

    public boolean isLimited() {
        return limited;
    }

    /**
     * Only clears the static reference; the next getInstance builds a new manager with an empty
     * cache and lists.
     */
    public void releaseInstance() {
        instance = null;
    }

    /**
     * Gets the adapter position from showModifyWordDialog and the search result accepted by
     * showAddResult.
     */
    public interface OnWordAddListener {
        void onWordAdded(int pos, WordListLimitInfo addInfo);
    }
}
