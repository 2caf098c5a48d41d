/*
 * Builds the word list for a practice session from a scope description, running the whole query
 * lazily inside a Single so it executes on whichever scheduler the subscriber chooses. The filter
 * type picks the source: 4 takes words under review, 5 takes known or mastered words, 6 takes a
 * word book and 7 takes a collection; any other type yields an empty list. For 6 and 7, source
 * words already under review can only be selected through their memory-score bucket, and known or
 * mastered words are dropped. The resulting list is also saved as temporary scope words before it
 * is returned.
 */
package com.zenritec.recite.ui.learn.detail.review;

import com.zenritec.recite.cache.BookCacheDataManager;
import com.zenritec.recite.cache.CollectCacheDataManager;
import com.zenritec.recite.cache.ResourceScopeManager;
import com.zenritec.recite.cache.bean.GymScopeBean;
import com.zenritec.recite.db.cedict.WordBookDetail;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;
import com.zenritec.recite.db.learn.AnkiDataDaoProxy;
import com.zenritec.recite.db.learn.ReviewWordDaoProxy;
import com.zenritec.recite.db.learn.LifeWord;
import com.zenritec.recite.db.learn.LifeWordDaoProxy;
import com.zenritec.recite.db.learn.collect.Collect;
import com.zenritec.recite.db.learn.collect.CollectDetailBean;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.resource.GymSourceWord;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.wordlearn.memory.MemoryScoreCalculator;
import com.torlalin.enviornment.utils.CollectionUtils;

import io.reactivex.Single;
import io.reactivex.functions.BiConsumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class GymFilterManager {
    /**
     * All DAO and cache calls inside are synchronous, and the book and collection loads block on
     * blockingLast. Exceptions other than the two caught collection loads reach the subscriber as
     * onError through fromCallable.
     */
    public static Single<List<BaseWord>> filterWords(final GymScopeBean gymScopeBean) {
        return Single.fromCallable(new Callable<List<BaseWord>>() {
            @Override
            public List<BaseWord> call() throws Exception {
                ArrayList<BaseWord> filteredWords = new ArrayList<>();
                // result starts as the same list object as filteredWords, so for types 5, 6 and 7
                // adding to filteredWords fills result; only type 4 rebinds result to a list
                // returned by the DAO.
                List<BaseWord> result = filteredWords;
                // Both lists are loaded for every filter type, because type 5 returns them
                // directly while types 6 and 7 use them as the exclusion set.
                List<LifeWord> knownWords = LifeWordDaoProxy.getAllKnowMasterWord();
                List<BaseWord> masteredWords = AnkiDataDaoProxy.getLearntMasterWords();
                // words already known or mastered are left out of book and collection scopes
                List<String> excludedWords = new ArrayList<>();
                // A null list from either DAO contributes no exclusions.
                if (knownWords != null) {
                    for (Word word : knownWords) {
                        excludedWords.add(word.getWord());
                    }
                }
                if (masteredWords != null) {
                    for (Word word : masteredWords) {
                        excludedWords.add(word.getWord());
                    }
                }
                int filterType = gymScopeBean.getFilterType();
                // The nested inequality checks act as a switch: 4 reaches the outermost else, 5
                // the next else, 6 the middle else and 7 the innermost branch; other values fall
                // through with result still empty.
                if (filterType != 4) {
                    if (filterType != 5) {
                        if (filterType != 6) {
                            if (filterType == 7) {
                                new ArrayList<>();
                                List<BaseWord> sourceWords = new ArrayList<>();
                                List<String> sourceWordTexts = new ArrayList<>();
                                List<BaseWord> reviewWords = new ArrayList<>();
                                Collect collectBookInfo = new Collect();
                                // If the collection cannot be loaded, the empty result is returned
                                // at once, which also skips the temp-word save at the end.
                                try {
                                    collectBookInfo = CollectCacheDataManager.getInstance().fetchBookById(gymScopeBean.getSourceId()).blockingLast();
                                } catch (Throwable e) {
                                    return result;
                                }
                                List<CollectDetailBean> collectWords;
                                try {
                                    collectWords = CollectCacheDataManager.getInstance().getBookWords(gymScopeBean.getSourceId()).blockingLast();
                                } catch (Exception e) {
                                    return result;
                                }
                                // Texts and BaseWord copies come from the same collection entries
                                // in the same order.
                                for (CollectDetailBean collectWord : collectWords) {
                                    sourceWordTexts.add(collectWord.getWord());
                                }
                                for (CollectDetailBean collectWord : collectWords) {
                                    sourceWords.add(new BaseWord(collectWord));
                                }
                                // With no source texts, reviewWords stays empty and only mask bit
                                // 1 can add words.
                                if (!CollectionUtils.isEmpty(sourceWordTexts)) {
                                    reviewWords = ReviewWordDaoProxy.getReviewWordsByWords(sourceWordTexts);
                                }
                                // words already under review are only taken with their score bucket
                                if (!CollectionUtils.isEmpty(sourceWords) && !CollectionUtils.isEmpty(reviewWords)) {
                                    Iterator iterator = sourceWords.iterator();
                                    while (iterator.hasNext()) {
                                        Word sourceWord = (Word) iterator.next();
                                        Iterator<BaseWord> reviewIterator = reviewWords.iterator();
                                        while (reviewIterator.hasNext()) {
                                            // Matching uses String.equals, so it is exact and
                                            // case-sensitive.
                                            if (sourceWord.getWord().equals(reviewIterator.next().getWord())) {
                                                iterator.remove();
                                            }
                                        }
                                    }
                                }
                                List<BaseWord> highScoreWords = new ArrayList<>();
                                List<BaseWord> middleScoreWords = new ArrayList<>();
                                List<BaseWord> lowScoreWords = new ArrayList<>();
                                List<BaseWord> oftenWrongWords = new ArrayList<>();
                                new ArrayList<>();
                                // bookCollectFilterParam is a bit mask: 16 high, 8 middle, 4 low,
                                // 2 often wrong, 1 collection words not yet under review. For
                                // example, 17 selects high-score review words followed by
                                // unreviewed ones.
                                int bookCollectFilterParam = gymScopeBean.getBookCollectFilterParam();
                                if (!CollectionUtils.isEmpty(reviewWords)) {
                                    // bucket by memory score: >= 80, 60..80, < 60 split by repeated wrong answers
                                    for (BaseWord learnWord : reviewWords) {
                                        // The computed score is written back onto each review
                                        // word, so the returned objects carry it.
                                        float score = MemoryScoreCalculator.calculate(learnWord.getAnkiData());
                                        learnWord.setMemoryScore(score);
                                        if (score >= 80.0f) {
                                            highScoreWords.add(learnWord);
                                        } else if (score < 60.0f) {
                                            if (learnWord.getAnkiData().getLastReviewWrongCount_know() >= 2) {
                                                oftenWrongWords.add(learnWord);
                                            } else {
                                                lowScoreWords.add(learnWord);
                                            }
                                        } else {
                                            middleScoreWords.add(learnWord);
                                        }
                                    }
                                    // Buckets are appended in the fixed order high, middle, low,
                                    // often wrong, then unreviewed words, whatever order the bits
                                    // are given in.
                                    if ((bookCollectFilterParam & 16) > 0) {
                                        filteredWords.addAll(highScoreWords);
                                    }
                                    if ((bookCollectFilterParam & 8) > 0) {
                                        filteredWords.addAll(middleScoreWords);
                                    }
                                    if ((bookCollectFilterParam & 4) > 0) {
                                        filteredWords.addAll(lowScoreWords);
                                    }
                                    if ((bookCollectFilterParam & 2) > 0) {
                                        filteredWords.addAll(oftenWrongWords);
                                    }
                                }
                                if ((bookCollectFilterParam & 1) > 0) {
                                    filteredWords.addAll(sourceWords);
                                }
                                // result and filteredWords are the same list, so this checks
                                // whether anything was selected before removing known or mastered
                                // words; selected review words are removed too if their text is in
                                // the exclusion set.
                                if (!CollectionUtils.isEmpty(result)) {
                                    Iterator iterator = filteredWords.iterator();
                                    while (iterator.hasNext()) {
                                        if (excludedWords.contains(((Word) iterator.next()).getWord())) {
                                            iterator.remove();
                                        }
                                    }
                                }
                            }
                        } else {
                            new ArrayList<>();
                            List<BaseWord> sourceWords = new ArrayList<>();
                            List<String> sourceWordTexts = new ArrayList<>();
                            List<BaseWord> reviewWords = new ArrayList<>();
                            // Type 6 resolves the word book by id and loads its word list through
                            // the book cache, blocking until the last emission.
                            WordBookOverview cedictBook = WordBookRepository2.getWordBookById(gymScopeBean.getSourceId());
                            BookDetailBean bookDetailBean = WordBookOverview.toBookDetail(cedictBook);
                            List<WordBookDetail> bookWords = BookCacheDataManager.getInstance().loadBookWords(bookDetailBean.id, new BiConsumer<Long, Long>() {
                                @Override
                                public void accept(Long bytesRead, Long contentLength) throws Exception {
                                    if (contentLength.longValue() != 0) {
                                        bytesRead.longValue();
                                        contentLength.longValue();
                                    }
                                }
                            }).blockingLast();
                            for (WordBookDetail bookWord : bookWords) {
                                sourceWords.add(new BaseWord(bookWord));
                            }
                            if (!CollectionUtils.isEmpty(sourceWords)) {
                                // The book's tag id is copied onto every WordBookDetail, and
                                // entries with null text are left out of the review lookup.
                                for (WordBookDetail bookWord : bookWords) {
                                    if (bookWord.getWord() != null) {
                                        sourceWordTexts.add(bookWord.getWord());
                                    }
                                    bookWord.setTagId(cedictBook.getTagId());
                                }
                            }
                            if (!CollectionUtils.isEmpty(sourceWordTexts)) {
                                reviewWords = ReviewWordDaoProxy.getReviewWordsByWords(sourceWordTexts);
                            }
                            // As with collections, a book word is removed when some review entry
                            // has identical text, so it can come back only through a score bucket.
                            if (!CollectionUtils.isEmpty(sourceWords) && !CollectionUtils.isEmpty(reviewWords)) {
                                Iterator iterator = sourceWords.iterator();
                                while (iterator.hasNext()) {
                                    Word sourceWord = (Word) iterator.next();
                                    Iterator<BaseWord> reviewIterator = reviewWords.iterator();
                                    while (reviewIterator.hasNext()) {
                                        if (reviewIterator.next().getWord().equals(sourceWord.getWord())) {
                                            iterator.remove();
                                        }
                                    }
                                }
                            }
                            new ArrayList<>();
                            List<BaseWord> highScoreWords = new ArrayList<>();
                            List<BaseWord> middleScoreWords = new ArrayList<>();
                            List<BaseWord> lowScoreWords = new ArrayList<>();
                            List<BaseWord> oftenWrongWords = new ArrayList<>();
                            new ArrayList<>();
                            // Same mask layout as for collections: 16 high, 8 middle, 4 low, 2
                            // often wrong, 1 unreviewed book words.
                            int bookCollectFilterParam2 = gymScopeBean.getBookCollectFilterParam();
                            if (!CollectionUtils.isEmpty(reviewWords)) {
                                // Same thresholds as above: 80 and up high, below 60 low or often
                                // wrong depending on a wrong count of at least 2, anything else
                                // middle.
                                for (BaseWord learnWord : reviewWords) {
                                    float score = MemoryScoreCalculator.calculate(learnWord.getAnkiData());
                                    learnWord.setMemoryScore(score);
                                    if (score >= 80.0f) {
                                        highScoreWords.add(learnWord);
                                    } else if (score < 60.0f) {
                                        if (learnWord.getAnkiData().getLastReviewWrongCount_know() >= 2) {
                                            oftenWrongWords.add(learnWord);
                                        } else {
                                            lowScoreWords.add(learnWord);
                                        }
                                    } else {
                                        middleScoreWords.add(learnWord);
                                    }
                                }
                                if ((bookCollectFilterParam2 & 16) > 0) {
                                    filteredWords.addAll(highScoreWords);
                                }
                                if ((bookCollectFilterParam2 & 8) > 0) {
                                    filteredWords.addAll(middleScoreWords);
                                }
                                if ((bookCollectFilterParam2 & 4) > 0) {
                                    filteredWords.addAll(lowScoreWords);
                                }
                                if ((bookCollectFilterParam2 & 2) > 0) {
                                    filteredWords.addAll(oftenWrongWords);
                                }
                            }
                            if ((bookCollectFilterParam2 & 1) > 0) {
                                filteredWords.addAll(sourceWords);
                            }
                            // The exclusion pass runs only when something was selected and removes
                            // every entry whose text is known or mastered.
                            if (!CollectionUtils.isEmpty(result)) {
                                Iterator iterator = filteredWords.iterator();
                                while (iterator.hasNext()) {
                                    if (excludedWords.contains(((Word) iterator.next()).getWord())) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                    } else {
                        // zhangwoFilterParam uses bit 2 for known words and bit 1 for mastered
                        // words; with both set, known words come first and a mastered word is
                        // skipped if its text was already added. No exclusion pass runs here,
                        // since these are exactly the excluded words.
                        int zhangwoFilterParam = gymScopeBean.getZhangwoFilterParam();
                        List<String> addedWords = new ArrayList<>();
                        if ((zhangwoFilterParam & 2) > 0) {
                            // Each known word is wrapped in a new BaseWord and its text recorded
                            // for the duplicate check below.
                            for (Word word : knownWords) {
                                filteredWords.add(new BaseWord(word));
                                addedWords.add(word.getWord());
                            }
                        }
                        if ((zhangwoFilterParam & 1) > 0) {
                            Iterator<BaseWord> iterator = masteredWords.iterator();
                            while (iterator.hasNext()) {
                                BaseWord next = iterator.next();
                                // When bit 2 was off or no known words were added, addedWords is
                                // empty and every mastered word is added as is, without its text
                                // being recorded.
                                if (CollectionUtils.isEmpty(addedWords)) {
                                    filteredWords.add(next);
                                } else if (!addedWords.contains(next.getWord())) {
                                    filteredWords.add(next);
                                    addedWords.add(next.getWord());
                                }
                            }
                        }
                    }
                } else {
                    // reviewingFilterParam is read at indices 0 and 1: index 0 chooses the source
                    // (0 for every review word, otherwise only words due by the end of the current
                    // business day), and index 1 is the bucket mask.
                    int[] reviewingFilterParam = gymScopeBean.getReviewingFilterParam();
                    if (reviewingFilterParam[0] == 0) {
                        result = ReviewWordDaoProxy.getAllWords2();
                    } else {
                        result = ReviewWordDaoProxy.getNeedReviewWords(TimeUtils.getBusinessDayEnd(TimeUtils.getNowMillis()));
                    }
                    List<BaseWord> reviewingWords = new ArrayList<>();
                    List<BaseWord> highScoreWords = new ArrayList<>();
                    List<BaseWord> middleScoreWords = new ArrayList<>();
                    List<BaseWord> lowScoreWords = new ArrayList<>();
                    List<BaseWord> oftenWrongWords = new ArrayList<>();
                    // The DAO list is copied first because result itself is cleared below and
                    // refilled with only the selected buckets.
                    reviewingWords.addAll(result);
                    Iterator iterator = reviewingWords.iterator();
                    while (iterator.hasNext()) {
                        BaseWord learnWord = (BaseWord) iterator.next();
                        float score = MemoryScoreCalculator.calculate(learnWord.getAnkiData());
                        learnWord.setMemoryScore(score);
                        if (score >= 80.0f) {
                            highScoreWords.add(learnWord);
                        } else if (score < 60.0f) {
                            if (learnWord.getAnkiData().getLastReviewWrongCount_know() >= 2) {
                                oftenWrongWords.add(learnWord);
                            } else {
                                lowScoreWords.add(learnWord);
                            }
                        } else {
                            middleScoreWords.add(learnWord);
                        }
                    }
                    result.clear();
                    // For this type only bits 16, 8, 4 and 2 select buckets, appended in that
                    // order; bit 1 is not read. Example: a mask of 6 returns low-score words
                    // followed by often-wrong ones.
                    if ((reviewingFilterParam[1] & 16) > 0) {
                        result.addAll(highScoreWords);
                    }
                    if ((reviewingFilterParam[1] & 8) > 0) {
                        result.addAll(middleScoreWords);
                    }
                    if ((reviewingFilterParam[1] & 4) > 0) {
                        result.addAll(lowScoreWords);
                    }
                    if ((reviewingFilterParam[1] & 2) > 0) {
                        result.addAll(oftenWrongWords);
                    }
                }
                // Every returned word is also wrapped as a GymSourceWord and stored through
                // ResourceScopeManager; an empty result triggers no save call.
                ArrayList<GymSourceWord> gymSourceWords = new ArrayList<>();
                Iterator<BaseWord> iterator = result.iterator();
                while (iterator.hasNext()) {
                    gymSourceWords.add(new GymSourceWord(iterator.next()));
                }
                if (!CollectionUtils.isEmpty(gymSourceWords)) {
                    ResourceScopeManager.saveTempWords(gymSourceWords);
                }
                return result;
            }
        });
    }
}
