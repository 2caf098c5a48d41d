/*
 * Keeps the local review word list in step with the server and fills word objects from local word
 * lookups. syncReviewList fetches words after a given version and removes deleted and excluded
 * words. It completes and filters the rest through filterValidWords, then applies them with the
 * new preload version in one database transaction. fillWordDetails and filterValidWords both
 * batch-query WordSearcher by word text and copy fields with copyWordFields, which also marks plan
 * words valid. These lookups block on the calling thread.
 */
package com.zenritec.recite.cache;

import androidx.annotation.NonNull;

import app.api.ApiHolder;
import app.base.DatabaseUtils;
import app.base2.ApiResponse;
import app.daystatus.DayStatusManager;
import app.question.PlanWord;
import question.Word;
import app.recite.model.ReviewRequests;
import app.review.PlanWelnoRexRepo;
import app.review.ReviewWordManager;
import app.review.ReviewWords;
import app.review.WordRepository3;
import app.wordbook.WordSearcher;

import com.zenritec.recite.utils.SortComparators;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.utils.WordUtils;
import com.torlalin.enviornment.utils.CollectionUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class PlanWordHelper {

    /**
     * 从服务器拉取复习列表并同步到本地数据库
     */
    public static <W extends PlanWord> Boolean syncReviewList(long version) {
        // Returns false when logged out, on a non-zero response code, or on any exception, which
        // is printed and swallowed; true means the local list was changed.
        if (!UserSession.isLoggedIn()) {
            return false;
        }
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("version", version);
            ApiResponse<ReviewRequests.ReviewWordList> response = ApiHolder.getReciteApi().getReviewList(hashMap).blockingLast();
            if (response.getCode() == 0) {


                ReviewRequests.ReviewWordList words2 = response.getData();
                // A full sync (version 0) with no words clears the local list and returns true at
                // once. With a non-zero version, a null payload makes the loop below throw, and
                // the catch turns that into false.
                if (version == 0 && (words2 == null || words2.getWords() == null || words2.getWords().isEmpty())) {
                    ReviewWordManager.clearAll();
                    return true;
                }

                List<String> wordNames = new ArrayList<>();
                List<W> wordList = new ArrayList<>();
                ArrayList<String> words = new ArrayList<>();
                // The version later passed to refreshDayStatus is taken from the first word of the
                // server list, or stays the requested version when there is no such word.
                long serverVersion = firstWordVersion(words2, version);
                for (PlanWord word : words2.getWords()) {
                    if (word == null) {
                        continue;
                    }
                    // Words flagged deleted only contribute their names for removal; the rest get
                    // learn state 16384 and go on to the exclusion check.
                    if (word.getDeleted() != null && word.getDeleted() == 1) {
                        wordNames.add(word.getWord());
                        continue;
                    }
                    word.setLearnState(16384);
                    wordList.add((W) word);
                    words.add(word.getWord());
                }

                // 这些词不入库，按删除处理
                Set<String> stopWords = new HashSet<>(WordRepository3.collectWordNames(words, 4));
                List<W> wordList1 = new ArrayList<>();

                // Words named by collectWordNames(words, 4) join the removal names instead of
                // being inserted.
                for (W w : wordList) {
                    if (stopWords.contains(w.getWord())) {
                        wordNames.add(w.getWord());
                        continue;
                    }
                    wordList1.add(w);
                }

                // Sorting by ascending update time happens before filtering, and filtering keeps
                // order, so insertAll receives the words oldest first.
                Collections.sort(wordList1, SortComparators.updateTimeAscending);
                List<W> wordListFinal = filterValidWords(wordList1);
                // Version 0 replaces the whole local list. Otherwise only the collected names are
                // dropped from ReviewWordManager and ReviewWords. The surviving words and the
                // preload version are then written in the same transaction.
                DatabaseUtils.runInTransaction(() -> {
                    if (version == 0) {
                        ReviewWordManager.clearAll();
                    } else if (wordNames.size() > 0) {
                        ReviewWordManager.dropWords(wordNames);
                        ReviewWords.deleteWordsByName(wordNames);
                    }
                    if (wordListFinal.size() > 0) {
                        ReviewWordManager.insertAll(new ArrayList<PlanWord>(wordListFinal));
                    }
                    DayStatusManager.saveReviewPreloadVersion(serverVersion);

                });
                return true;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }



    /**
     * Example: a list whose first word has version 42 and second has 40 returns 42, because the
     * first entry is taken, not the largest.
     */
    private static long firstWordVersion(ReviewRequests.ReviewWordList list, long fallback) {
        if (list == null || list.getWords() == null || list.getWords().isEmpty() || list.getWords().get(0) == null) {
            return fallback;
        }
        return list.getWords().get(0).getVersion();
    }

    /**
     * The word text itself is not copied, so the target keeps its own text; only targets that are
     * PlanWord instances are marked valid.
     */
    public static void copyWordFields(@NonNull Word from, @NonNull Word to) {
        to.setPhonetic(from.getPhonetic());
        to.setMeanings(from.getMeanings());
        to.setId(from.getId());
        to.setResources(from.getResources());
        to.setRelation(from.getRelation());
        if (to instanceof PlanWord) {
            PlanWord word = (PlanWord) to;
            word.setValid(true);
        }
    }

    /**
     * 补充单词详细内容
     */
    public static void fillWordDetails(List<? extends Word> words) {
        // Null or empty input returns at once with no lookup.
        if (words == null || words.isEmpty()) {
            return;
        }
        LinkedList<String> wordList = new LinkedList<String>();
        for (Word word : words) {
            wordList.add(word.getWord());
        }
        List<Word> wordListLocal = WordSearcher.observeWordList(wordList).blockingGet();
        // If the lookup returns several entries with the same text, the last one wins. Words with
        // no match are left as they were, and duplicate input words each receive the same fields.
        HashMap<String, Word> wordMap = new HashMap<>();
        if (wordListLocal != null) {
            for (Word w : wordListLocal) {
                wordMap.put(w.getWord(), w);
            }
        }

        for (Word word : words) {
            Word matched = wordMap.get(word.getWord());
            if (matched != null) {
                copyWordFields(matched, word);
            }
        }
    }

    /**
     * 异步同步复习列表
     */
    public static Observable<Boolean> syncReviewListAsync(long version) {
        // No scheduler is applied, so the sync runs on the subscribing thread.
        return Observable.fromCallable(() -> syncReviewList(version));
    }

    /**
     * 用本地词库补全单词内容，并剔除无效单词
     */
    public static <W extends PlanWord> List<W> filterValidWords(List<W> words2) {
        if (words2 != null && !words2.isEmpty()) {
            // Words are keyed by text, so with duplicate input texts only the last instance is
            // filled from the lookup; earlier copies stay unfilled but are still judged below.
            HashMap<String, W> wordsMap = new HashMap<>();
            LinkedList<String> wordsList = new LinkedList<>();
            for (W word : words2) {
                wordsList.add(word.getWord());
                wordsMap.put(word.getWord(), word);
            }
            List<Word> wordsDetail = WordSearcher.observeWordList(wordsList).blockingGet();
            if (wordsDetail != null) {
                for (Word wordDetail : wordsDetail) {
                    if (wordDetail != null) {
                        Word w = wordsMap.get(wordDetail.getWord());
                        if (w != null) {
                            copyWordFields(wordDetail, w);
                        }
                    }
                }

            }
            // The result keeps input order and is a new LinkedList; null or empty input is
            // returned as it is.
            List<W> wordListFinal = new LinkedList<>();
            for (W w : words2) {
                if (w.isValid() || WordUtils.hasWordAndPhonetic(w)) {//数据库中查不到，则说明是非法单词，直接剔除
                    wordListFinal.add(w);
                }
            }
            return wordListFinal;
        }
        return words2;
    }


    /**
     * Null or empty input yields Collections.emptyList, which cannot be modified; otherwise the
     * result is a new list of word texts in input order.
     */
    public static List<String> extractWords(List<? extends Word> words3) {
        if (CollectionUtils.isEmpty(words3))
            return Collections.emptyList();
        ArrayList<String> strings = new ArrayList<>();
        for (Word word : words3) {
            strings.add(word.getWord());
        }
        return strings;
    }


    /**
     * 过滤有效单词后批量写入，返回写入结果
     */
    public static <W extends PlanWord> List<Long> getWordIds(List<W> words2) {
        // Returns whatever insertWordsBatch gives for the filtered words, so dropped words have no
        // entry and positions need not match the input.
        List<W> wordListFinal = filterValidWords(words2);
        List<Long> words = PlanWelnoRexRepo.insertWordsBatch(wordListFinal);
        return words;
    }

}
