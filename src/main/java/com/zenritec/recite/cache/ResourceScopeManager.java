/*
 * Builds word scopes for a practice flow and stores them. BookDetailBean snapshots are loaded from
 * mastered, learnt, record, book or collect sources, filtered by scope label and time window, and
 * written to TempWordTable as GymSourceWord rows that carry bit flags. createScopeObservable is
 * the shared loader: mergeScopeIntoTempTable blocks on it and merges, while loadScopeWithRefresh
 * maps its result into a rewritten table. countFlags, countRemainingInPage and clearFlags then
 * read those rows back by casting them. Scope choices are saved as JSON: in ReciteSettings as the
 * current gym scope plus a history of at most five, and in AppSettings as defaults keyed by
 * 131072, 262144 and 32768.
 */
package com.zenritec.recite.cache;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.bean.GymScopeBean;
import com.zenritec.recite.cache.bean.ResourceScopeBean;
import com.zenritec.recite.cache.bean.RecordFlag;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;
import com.zenritec.recite.db.learn.AnkiDataDaoProxy;
import com.zenritec.recite.db.learn.ReviewWordDaoProxy;
import com.zenritec.recite.db.learn.collect.Collect;
import com.zenritec.recite.db.learn.AnkiData;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.plan.PlanRepository;
import com.zenritec.recite.db.learn.LifeWord;
import com.zenritec.recite.db.learn.LearnDataManager;
import com.zenritec.recite.db.learn.LifeWordDaoProxy;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.resource.DefaultResourceHelper;
import com.zenritec.recite.db.resource.GymSourceWord;
import com.zenritec.recite.db.resource.TempWordTable;
import com.zenritec.recite.db.resource.RecordWord;
import com.zenritec.recite.db.resource.ResourceWord;
import com.zenritec.recite.db.resource.ResourceWordDaoProxy;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserConfig;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ReciteSettings;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * All members are static and the only field is a constant, so any shared state lives in
 * TempWordTable and the two settings stores.
 */
public class ResourceScopeManager {

    /**
     * Bean id that createScopeObservable and loadScopeWithRefresh handle as the combined
     * mastered-word scope instead of a book or collect.
     */
    public static final String masterScopeId = "ic_master";

    /**
     * Unions the scope's today-learn words into the existing temp table by word text, drops words
     * found in the LifeWord mastered list or the Anki learnt-master list, and rewrites the table.
     * For example, temp rows {a, b}, scope words {b, c} and mastered {a} leave {b, c}. A null pair
     * or null bean leaves the table as it was.
     */
    public static void mergeScopeIntoTempTable(final BaseActivity activity, GymScopeBean scope) {
        // blockingSingle holds the calling thread until the loader emits its one pair and rethrows
        // any error raised while loading.
        Pair<BookDetailBean, Integer> scopePair = createScopeObservable(activity, GymScopeBean.convert2DetailBean(scope)).blockingSingle();
        if(scopePair != null && scopePair.first != null) {
            List<Word> mTodayLearnWord = scopePair.first.mTodayLearnWord;
            List<BaseWord> scopeWords = new ArrayList<>();
            // Every entry is turned into a BaseWord because the temp list and the GymSourceWord
            // constructor below work on BaseWord.
            for(Word word : mTodayLearnWord) {
                if(word instanceof BaseWord) {
                    scopeWords.add(new BaseWord((BaseWord)word));
                }
                else {
                    scopeWords.add(new BaseWord(word));
                }
            }

            List<BaseWord> tempWords = TempWordTable.queryAll();
            List<GymSourceWord> sourceWords = new ArrayList<>();
            List<BaseWord> wordList = new ArrayList<>();
            // With an empty temp table the scope words become the whole list. Otherwise only scope
            // words whose text is not already present are appended, so existing rows keep their
            // order and their stored data.
            if(CollectionUtils.isEmpty(tempWords)) {
                if(!CollectionUtils.isEmpty(scopeWords)) {
                    tempWords = new ArrayList<>();
                    tempWords.addAll(scopeWords);
                }
            }
            else {
                // Matching is by exact getWord text through List.contains; null rows are skipped
                // when the lookup list is built.
                List<String> strList = new ArrayList<>();
                for (Word word : tempWords) {
                    if (word != null) {
                        strList.add(word.getWord());
                    }
                }

                for(BaseWord word : scopeWords) {
                    if(word != null) {
                        if(!strList.contains(word.getWord())) {
                            wordList.add(word);
                        }
                    }
                }

                if(!CollectionUtils.isEmpty(wordList)) {
                    tempWords.addAll(wordList);
                }
            }

            // Old and new rows alike are wrapped as GymSourceWord before the table is rewritten.
            for(BaseWord word : tempWords) {
                sourceWords.add(new GymSourceWord(word));
            }

            List<String> strList = new ArrayList<>();
            List<Word> wordList2 = new ArrayList<>();
            // Texts from both mastered sources form one exclusion list. A text present in both
            // sources is harmless, because only membership is checked.
            List<Word> addedList = LifeWordDaoProxy.getMasteredWord();
            List<BaseWord> addedList2 = AnkiDataDaoProxy.getLearntMasterWords();
            if(!CollectionUtils.isEmpty(addedList)) {
                wordList2.addAll(addedList);
            }
            if(!CollectionUtils.isEmpty(addedList2)) {
                wordList2.addAll(addedList2);
            }

            for(Word word : wordList2) {
                strList.add(word.getWord());
            }

            // Rows are dropped through the iterator's remove, which allows removal during the walk
            // without a ConcurrentModificationException.
            if(!CollectionUtils.isEmpty(sourceWords) && !CollectionUtils.isEmpty(strList)) {
                Iterator<GymSourceWord> iterator = sourceWords.iterator();
                while(iterator.hasNext()) {
                    GymSourceWord sourceWord = iterator.next();
                    String w = sourceWord.getWord();
                    if(strList.contains(w)) {
                        iterator.remove();
                    }
                }
            }
            // Clear followed by insertAll replaces the whole table, so afterwards it holds only
            // the merged and filtered rows.
            TempWordTable.clear();
            TempWordTable.insertAll(sourceWords);
        }
    }

    /**
     * Returns (0, row count) for the temp table, and an empty table gives (0, 0). The saved gym
     * scope is read, but every branch queries the same table.
     */
    public static Pair<Integer, Integer> getTempTableRange() {
        GymScopeBean gymScopeBean = readGymScope(false);
        List<BaseWord> learnWordList = null;
        if(gymScopeBean != null) {
            if(gymScopeBean.getFilterType() == 5) {
                learnWordList = TempWordTable.queryAll();
            }
            else {
                learnWordList = TempWordTable.queryAll();
            }
        }
        else {
            learnWordList = TempWordTable.queryAll();
        }

        LogUtil.debug("scopedebug---get temp table size is "+learnWordList.size());
        int size = 0;
        if(!CollectionUtils.isEmpty(learnWordList)) {
            size = learnWordList.size();
        }
        return new Pair<Integer, Integer>(0, size);
    }

    /**
     * Counts temp rows per flag bit and returns seven counts in a fixed order: bits 0x20, 0x10, 8,
     * 4, 2, 1, then 0x40. A row adds one to each bit it has set, so the counts can sum to more
     * than the row count. For example, flags 0x21 add one to the first count and one to the sixth.
     */
    public static List<Integer> countFlags() {
        GymScopeBean gymBean = readGymScope(false);
        List<BaseWord> tempWords = TempWordTable.queryAll();
        if(gymBean != null) {
            if(gymBean.getFilterType() == 5) {
                tempWords = TempWordTable.queryAll();
            }
            else {
                List<BaseWord> words = TempWordTable.queryAll();
                tempWords = words;
                List<String> strList = new ArrayList<>();
                for(BaseWord w : words) {
                    strList.add(w.getWord());
                }
            }
        }

        List<Integer> cList = new ArrayList<>();
        int newCCount = 0, reviewCount = 0, showLearnCount = 0,
                remeberCount = 0, familiarCount = 0, easyCount = 0, matchModeCount = 0;
        for(BaseWord word : tempWords) {
            // Each row is cast to GymSourceWord, as saveTempWords and mergeScopeIntoTempTable
            // write them. A row of any other class would throw ClassCastException.
            GymSourceWord gymSourceWord = (GymSourceWord) word;
            int flag = gymSourceWord.getFlags();
            if((flag&1) > 0) {
                familiarCount ++;
            }
            if((flag&4) > 0) {
                remeberCount ++;
            }
            if((flag&0x20) > 0) {
                newCCount ++;
            }
            if((flag&0x10) > 0) {
                showLearnCount ++;
            }
            if((flag&8) > 0) {
                reviewCount ++;
            }
            if((flag&2) > 0) {
                easyCount ++;
            }
            if((flag&0x40) > 0) {
                matchModeCount ++;
            }
        }

        cList.add(0+newCCount);
        cList.add(0+showLearnCount);
        cList.add(0+reviewCount);
        cList.add(0+remeberCount);
        cList.add(0+easyCount);
        cList.add(0+familiarCount);
        cList.add(0+matchModeCount);
        return cList;
    }

    /**
     * Stores the scope as the current gym scope and moves it to the front of the history through
     * saveGymScope.
     */
    public static void recordGymScope(GymScopeBean scope) {
        saveGymScope(scope);
    }

    /**
     * Converts the detail bean's filter into a GymScopeBean first, so both entry points share the
     * same history handling.
     */
    public static void recordDetailScope(BookDetailBean detailBean) {
        GymScopeBean gymScopeBean = GymScopeBean.convert2GymBean(detailBean);
        recordGymScope(gymScopeBean);
    }

    //转化为学习的形式
    public static List<ResourceWord> toResourceWords(List<? extends Word> wordList, int sourceId) {
        // Builds one resource word per input, tagged with source flag 32768 and the Anki know
        // value for its text, or -1.0 when no Anki row exists, with learn state reset to 0. For
        // sourceId 1 the belong id and type are copied from the word's origin fields.
        List resList = new LinkedList<>();
        List<String> strList = new ArrayList<>();
        for(Word word : wordList) {
            if(word != null) {
                strList.add(word.getWord());
            }
        }
        // A single batched lookup keyed by word text fetches Anki data for all words at once
        // instead of querying per word.
        Map<String, AnkiData> ankiMap = AnkiDataDaoProxy.getAnkiDataMap(strList);
        for(Word word : wordList) {
            AnkiData data = ankiMap.get(word.getWord());
            BaseWord rWord;
            if(data != null) {
                rWord = ResourceWord.convert2ResourceWord(word, 32768, data.getD_know());
            }
            else {
                rWord = ResourceWord.convert2ResourceWord(word, 32768, -1.0);
            }
            if(sourceId == 1) {
                rWord.setBelong_id(word.getOrigin_id());
                rWord.setBelong_type(word.getOrigin_type());
            }
            rWord.setLearnState(0);
            resList.add(rWord);
        }
        return resList;
    }

    /**
     * 按scope和time筛选出详情中的单词
     */
    public static List<Word> filterScopeWords(BookDetailBean detailBean) {
        // Collects the lists whose label occurs in the bean's scope string. contains() matches
        // substrings, so a scope naming several labels gathers several lists, and the label tested
        // as containsAll selects all of them. A null bean gives an empty list.
        List<Word> words = new ArrayList<>();
        if(detailBean == null) {
            return words;
        }
        // Record beans ignore the time window: the today-learn and today-review lists are taken
        // whole, each chosen by its own label.
        if("id_record".equals(detailBean.id)) {
            if(detailBean.scope.contains("\u5168\u90e8")) {
                words.addAll(detailBean.mTodayLearnWord);
                words.addAll(detailBean.mTodayReviewWord);
            }
            else {
                if(detailBean.scope.contains("\u4eca\u65e5\u65b0\u5b66")) {
                    words.addAll(detailBean.mTodayLearnWord);
                }
                if(detailBean.scope.contains("\u4eca\u65e5\u5df2\u590d\u4e60")) {
                    words.addAll(detailBean.mTodayReviewWord);
                }
            }
            return words;
        }
        // The time label picks a window that ends at today's end and starts today, 30 days back or
        // 6 days back. Any other label, null included, uses 0 to Long.MAX_VALUE, which passes
        // every timestamp.
        long startTime;
        long endTime;
        if("\u4eca\u5929".equals(detailBean.time)) {
            startTime = TimeUtils.getDayStart(TimeUtils.getNowMillis());
            endTime = TimeUtils.getDayEnd(TimeUtils.getNowMillis());
        }
        else if("\u4e00\u6708\u5185".equals(detailBean.time)) {
            startTime = TimeUtils.getDaysAgoStart(TimeUtils.getNowMillis(), 30);
            endTime = TimeUtils.getDayEnd(TimeUtils.getNowMillis());
        }
        else if("\u4e00\u5468\u5185".equals(detailBean.time)) {
            startTime = TimeUtils.getDaysAgoStart(TimeUtils.getNowMillis(), 6);
            endTime = TimeUtils.getDayEnd(TimeUtils.getNowMillis());
        }
        else {
            startTime = 0L;
            endTime = Long.MAX_VALUE;
        }
        // Learnt-master words are added without any time check, unlike the master and review lists
        // below.
        if(detailBean.scope.contains("\u5168\u90e8") || detailBean.scope.contains("\u5df2\u638c\u63e1")) {
            words.addAll(detailBean.mLearntMasterWord);
        }
        boolean containsAll = detailBean.scope.contains("\u5168\u90e8");
        int reviewIndex = 0;
        // Master words are dated by mark time when they are a LifeWord, otherwise by create time
        // when they are a BaseWord. Both bounds are inclusive, and entries of any other type are
        // dropped.
        if(containsAll || detailBean.scope.contains("\u5df2\u6807\u719f")) {
            int size = detailBean.mMasterWord.size();
            for(int i = 0; i < size; i++) {
                if(detailBean.mMasterWord.get(i) instanceof LifeWord) {
                    long markTime = ((LifeWord) detailBean.mMasterWord.get(i)).getUpdateTime();
                    if(markTime <= endTime && markTime >= startTime) {
                        words.add(detailBean.mMasterWord.get(i));
                    }
                }
                else if(detailBean.mMasterWord.get(i) instanceof BaseWord) {
                    long createTime = ((BaseWord) detailBean.mMasterWord.get(i)).getCreate_time();
                    if(createTime <= endTime && createTime >= startTime) {
                        words.add(detailBean.mMasterWord.get(i));
                    }
                }
            }
        }
        // Only BaseWord entries can pass, filtered by create time with inclusive bounds.
        if(detailBean.scope.contains("\u5168\u90e8") || detailBean.scope.contains("\u590d\u4e60\u4e2d")) {
            int size = detailBean.mReviewWord.size();
            for(; reviewIndex < size; reviewIndex++) {
                if(detailBean.mReviewWord.get(reviewIndex) instanceof BaseWord) {
                    long createTime = ((BaseWord) detailBean.mReviewWord.get(reviewIndex)).getCreate_time();
                    if(createTime <= endTime && createTime >= startTime) {
                        words.add(detailBean.mReviewWord.get(reviewIndex));
                    }
                }
            }
        }
        // The to-learn list is also added whole, with no time check.
        if(detailBean.scope.contains("\u5168\u90e8") || detailBean.scope.contains("\u672a\u5b66\u4e60")) {
            words.addAll(detailBean.mToLearnList);
        }
        // The result order follows the checks: learnt-master, master, review, then to-learn words.
        // No deduplication is done, so a word held in two lists appears twice.
        return words;
    }

    /**
     * Walks bookList once and sorts each word by its text. A toLearnMap hit goes to familiarList,
     * a familiarMap hit to reviewList and a learntMap hit to learntList, each time adding the
     * map's entry rather than the book word. Only a word with no hit in any map goes to addList.
     * One word can land in several lists.
     */
    private static void classifyWords(List<Word> familiarList, Map<String, Word> familiarMap, List<Word> reviewList,
                                      List<Word> addList, Map<String, Word> learntMap,
                                      List<Word> learntList, Map<String, Word> toLearnMap, List<? extends Word> bookList) {
        for(Word word : bookList) {
            Word familiarW = toLearnMap.get(word.getWord());
            if(familiarW != null) {
                familiarList.add(familiarW);
            }
            Word learnedW = familiarMap.get(word.getWord());
            if(learnedW != null) {
                reviewList.add(learnedW);
            }
            Word learntW = learntMap.get(word.getWord());
            if(learntW != null) {
                learntList.add(learntW);
            }
            if(familiarW == null && learnedW == null && learntW == null) {
                addList.add(word);
            }
        }
    }
    /**
     * 直接使用filter+学习页面，要完成筛选，需要保存一个临时表用于存储筛选后的内容
     */
    public static void saveTempWords(List<GymSourceWord> scopeList) {
        // Clearing before inserting means the table ends with exactly the given rows. clearFlags
        // and loadScopeWithRefresh rewrite the table through this method.
        TempWordTable.clear();
        TempWordTable.insertAll(scopeList);
    }
    /**
     * 如果不限定每页多少个，就不能算剩余多少个
     */
    public static int countRemainingInPage(int flagType) {
        // Treats flagged rows as progress and returns how many rows remain in the current page of
        // size getPageSize. Example: with 25 rows, page size 10 and 13 flagged, page 1 has inner
        // index 3, and since 20 is not above 25 the result is 10-3 = 7. With 23 flagged, page 2
        // reaches 30 > 25, giving 25%10-3 = 2.
        int flagIndex = 0;
        List<BaseWord>list = TempWordTable.queryAll();
        int size = 0;
        if(list != null) {
            size = list.size();
        }

        // A row counts when it shares any bit with flagType, so a multi-bit flagType counts rows
        // with either bit.
        for(BaseWord word : list) {
            GymSourceWord destWord = (GymSourceWord)word;
            int f = destWord.getFlags();
            if( (f&flagType) > 0) {
                flagIndex ++;
            }
        }
        int pageSize = UserConfig.getInstance().getPageSize();
        int pageIndex = flagIndex/pageSize;
        int innerIndex = flagIndex % pageSize;
        if( (pageIndex+1)*pageSize > size) {
            return size%pageSize-innerIndex;
        }
        return pageSize-innerIndex;
    }

    /**
     * Gathers the words used to seed resources. If createLearntBean returns a bean, the words are
     * the mastered, review and learnt-master lists joined with duplicates kept. Otherwise they
     * come from the current plan's book (belong type 1) or collect (type 3). Returns null when no
     * plan is found or getCurrentPlan throws, and an empty list for other belong types.
     */
    private static List<? extends Word> loadScopeWords(int sourceType) {
        List<? extends Word> scopeList = new ArrayList<>();
        //直接从数据库里获取已学单词
        BookDetailBean detailBean = LearnDataManager.createLearntBean(true);
        if(detailBean != null) {
            List<Word> oldWords = LifeWordDaoProxy.getMasteredWord();
            List<BaseWord> reviewWords = ReviewWordDaoProxy.getReviewWords();
            List<BaseWord> masterWords = AnkiDataDaoProxy.getLearntMasterWords();

            List<Word> sWords = new ArrayList<>();
            sWords.addAll(oldWords);
            sWords.addAll(reviewWords);
            sWords.addAll(masterWords);
            scopeList = sWords;
            // The id is set before the bean supplies sourceId to the default scope saved below.
            detailBean.id = "id_learnt";
        }
        else {
            //直接从从计划里提取数据
            Plan plan = null;
            try {
                plan = PlanRepository.getCurrentPlan();
            }catch (Exception e){

            }
            if(plan == null) {
                return null;
            }

            int bookType = plan.getBelong_type();
            String sourceId = plan.getBelong_id();
            if(1 == bookType) {
                WordBookOverview cedictBook = WordBookRepository2.getWordBookById(sourceId);
                BookDetailBean tempDetail = WordBookOverview.toBookDetail(cedictBook);

                List<String> strList = Collections.EMPTY_LIST;
                // blockingLast waits for the loader's final emission, so the book is read
                // synchronously on the calling thread.
                List<Word> sWords = new ArrayList<>(BookCacheDataManager.getInstance().loadBookWords(tempDetail.id,null).blockingLast());
                detailBean = tempDetail;
                scopeList = sWords;
            }
            else if(3 == bookType) {
                Collect bookInfo = CollectCacheDataManager.getInstance().fetchBookById(sourceId).blockingLast();
                BookDetailBean tempDetail = BookDetailBean.convertByBookDetailInfo(bookInfo);

                List<Word> sWords = new ArrayList<>(CollectCacheDataManager.getInstance().getBookWords(sourceId).blockingLast());
                detailBean = tempDetail;
                scopeList = sWords;
            }
        }
        // A non-empty list saves a default scope under sourceType, built from the bean's cover,
        // name, id and type, with current 0 and total equal to the list size.
        if(scopeList.size() > 0) {
            if(detailBean != null) {
                ResourceScopeBean scopeBean = ResourceScopeBean.newBuilder().scope("\u5168\u90e8").time("\u4e0d\u9650")
                        .current(0).total(scopeList.size())
                        .coverUrl(detailBean.coverUrl).sourceName(detailBean.name)
                        .sourceId(detailBean.id).sourceType(detailBean.type).build();
                saveDefaultScope(scopeBean, sourceType);
            }
        }
        return scopeList;
    }
    /**
     * Returns the head of the history, which saveGymScope keeps as the most recently saved scope.
     * Returns null when the list is empty or parsing throws.
     */
    public static GymScopeBean getLastGymScope() {
        String s = ReciteSettings.getInstance().getGymScopeHistory();
        try {
            List<GymScopeBean> scope = GsonUtils.fromJsonType(s, new TypeToken<List<GymScopeBean>>(){}.getType());
            if(!CollectionUtils.isEmpty(scope)) {
                return scope.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Returns the whole history list, or null when parsing throws, whereas getLastGymScope returns
     * only its first entry.
     */
    public static List<GymScopeBean> getGymScopeHistory() {
        String s = ReciteSettings.getInstance().getGymScopeHistory();
        List<GymScopeBean> scope = null;
        try {
            scope = GsonUtils.fromJsonType(s, new TypeToken<List<GymScopeBean>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return scope;
    }

    /**
     * 创建回调消息只是为了把单词信息传递过去回去，提示全由外部处理
     */
    public static Observable<Pair<BookDetailBean, Integer>> createScopeObservable(final BaseActivity activity, BookDetailBean mDetailBean) {
        //如果scope发生变化，需要创建新的detailBean
        return Observable.create(new ObservableOnSubscribe<Pair<BookDetailBean, Integer>>() {
            // Observable.create adds no scheduler, so this blocking work runs on the subscribing
            // thread, and exceptions thrown inside become onError. Each return path emits one pair
            // and then completes: code -2 for an empty book, -1 when the collect fetch throws, 1
            // when collect words cannot be read, otherwise 0 with the built bean.
            @Override
            public void subscribe(ObservableEmitter<Pair<BookDetailBean, Integer>> emitter) throws Exception {
                // A null input bean yields id null and type 0, which match none of the special ids
                // below.
                String id = mDetailBean != null ? mDetailBean.id : null;
                int type = mDetailBean != null ? mDetailBean.type : 0;
                BookDetailBean cloneBean = null;
                // For the mastered scope, wordCount counts distinct texts across the two lists.
                // The LifeWord list is counted in full, and the Anki list adds only texts not seen
                // yet, so mastered {a, b} and learnt-master {b, c} give 3.
                if(masterScopeId.equals(id)) {
                    cloneBean = BookDetailBean.createFamiliarBean();
                    cloneBean.copyFilterParam(mDetailBean);
                    List<Word> oldWords = LifeWordDaoProxy.getMasteredWord();
                    List<BaseWord> masterWords = AnkiDataDaoProxy.getLearntMasterWords();
                    cloneBean.mMasterWord.addAll(oldWords);
                    cloneBean.mLearntMasterWord.addAll(masterWords);

                    int length = 0;
                    List<String> strList = new ArrayList<>();
                    if(!CollectionUtils.isEmpty(oldWords)) {
                        length += oldWords.size();
                        for(Word word : oldWords) {
                            strList.add(word.getWord());
                        }
                    }
                    if(!CollectionUtils.isEmpty(masterWords)) {
                        for(BaseWord word : masterWords) {
                            if(!strList.contains(word.getWord())) {
                                strList.add(word.getWord());
                                length++;
                            }
                        }
                    }
                    cloneBean.wordCount = length;
                }
                else if("id_learnt".equals(id)) {
                    //如果是已学总表, 不需要修改原列表，直接将filter条件同步，并给定已学总表的标题和数量即可
                    cloneBean = LearnDataManager.createLearntBean(false);
                    cloneBean.copyFilterParam(mDetailBean);
                    // Review words are appended to the bean's review list; a null result adds
                    // nothing.
                    List<BaseWord> reviewList = ReviewWordDaoProxy.getReviewListDesc2();
                    if(reviewList != null) {
                        cloneBean.mReviewWord.addAll(reviewList);
                    }
                    // Scope and time are assigned again after copyFilterParam, so these two fields
                    // always match the input bean.
                    cloneBean.scope = mDetailBean.scope;
                    cloneBean.time = mDetailBean.time;
                }
                else if("id_record".equals(id)) {
                    //返回作为复习和全部新学的信息
                    cloneBean = DefaultResourceHelper.createRecordBean(false);
                    cloneBean.copyFilterParam(mDetailBean);
                    // Records are read by flag 32 for today-learn and flag 16384 for today-review.
                    // filterScopeWords and loadScopeWithRefresh consume these two lists.
                    List<RecordWord> todayLearnWord = DefaultResourceHelper.getRecordWords(32);
                    cloneBean.mTodayLearnWord.addAll(todayLearnWord);
                    List<RecordWord> todayReviewWord = DefaultResourceHelper.getRecordWords(16384);
                    cloneBean.mTodayReviewWord.addAll(todayReviewWord);
                    cloneBean.scope = mDetailBean.scope;
                    cloneBean.time = mDetailBean.time;
                }
                else {
                    List<Word> wordList = null;
                    List<String> strList = new ArrayList<>();
                    if(1 == type) {
                        WordBookOverview cedictBook = WordBookRepository2.getWordBookById(id);
                        BookDetailBean tempDetail = WordBookOverview.toBookDetail(cedictBook);
                        cloneBean = tempDetail;
                        cloneBean.copyFilterParam(mDetailBean);

                        // When isBookReady reports true, the current dialog is replaced with
                        // showLoadingDialog(1). The callback turns loaded/total into a percentage,
                        // so 30 of 120 gives 25, and a zero total reports 0.
                        if(BookCacheDataManager.getInstance().isBookReady(cloneBean.id).blockingLast()) {
                            activity.hiddenLoadingDialog();
                            activity.showLoadingDialog(1);
                        }
                        wordList = new ArrayList<>(BookCacheDataManager.getInstance().loadBookWords(cloneBean.id,
                                new BiConsumer<Long, Long>() {
                            @Override
                            public void accept(Long aLong, Long aLong2) throws Exception {
                                int progress = 0;
                                if(aLong2 != 0) {
                                    progress = (int) ((aLong*100.0)/(aLong2));
                                }
                                activity.setDialogProgress(progress);
                            }
                        }).blockingLast());
                        // A null or empty word list ends the load with code -2 and no bean.
                        if(CollectionUtils.isEmpty(wordList)) {
                            emitter.onNext(new Pair<>(null, -2));
                            emitter.onComplete();
                            return;
                        }
                        if(wordList != null) {
                            for(Word word : wordList) {
                                if(word.getWord() != null) {
                                    strList.add(word.getWord());
                                }
                                // Every word is tagged with the book's tag id, while a word with
                                // null text is left out of the lookup list.
                                word.setTagId(cedictBook.getTagId());
                            }
                        }
                    }
                    else if(3 == type) {
                        Collect bookInfo = null;
                        try {
                            // Throwable is caught because blockingLast rethrows the stream's
                            // error. The code -1 pair is emitted instead of onError.
                            bookInfo = CollectCacheDataManager.getInstance().fetchBookById(id).blockingLast();
                        }catch (Throwable e) {
                            emitter.onNext(new Pair<>(null, -1));
                            emitter.onComplete();
                            return;
                        }
                        BookDetailBean tempDetail = BookDetailBean.convertByBookDetailInfo(bookInfo);
                        cloneBean = tempDetail;
                        cloneBean.copyFilterParam(mDetailBean);

                        // If getBookWords fails, wordList stays null, which is reported as code 1
                        // below.
                        try {
                            wordList = new ArrayList<>(CollectCacheDataManager.getInstance().getBookWords(id).blockingLast());
                        }catch (Exception e) {

                        }
                        if(wordList == null) {
                            emitter.onNext(new Pair<>(null, 1));
                            emitter.onComplete();
                            return;
                        }
                        for(Word word : wordList) {
                            strList.add(word.getWord());
                        }
                    }
                    Map<String, Word> bookMap = new HashMap<>();
                    // bookMap keys this book's LifeWord entries by text, and a later entry with
                    // the same text replaces an earlier one.
                    List<Word> addedWords = new ArrayList<>(LifeWordDaoProxy.getLifeWordInListWord(strList, -1));
                    //去掉已添加单词
                    if(addedWords != null) {
                        for(Word word : addedWords) {
                            bookMap.put(word.getWord(), word);
                        }
                    }
                    //重置新列表，内部动态删除已去除的
                    if(mDetailBean != null) {
                        //比对并且传递list
                        Map<String, Word> reviewMap = new HashMap<>();
                        // Review words are looked up by the newly built bean's id and type, not by
                        // the input bean's.
                        List<BaseWord> reviewWords =
                                ReviewWordDaoProxy.getReviewWordsById(cloneBean.id, cloneBean.type);
                        if(reviewWords != null) {
                            for(BaseWord word : reviewWords) {
                                reviewMap.put(word.getWord(), word);
                            }
                        }
                        // Learnt-master words limited to this book's texts, keyed by text.
                        Map<String, Word> masterMap = AnkiDataDaoProxy.getLearntMasterWordMap(strList);

                        List<Word> masterWords = new ArrayList<>();
                        List<Word> toLearnWords = new ArrayList<>();
                        List<Word> learntWords = new ArrayList<>();
                        List<Word> addList = new ArrayList<>();

                        // By argument position, a bookMap hit (LifeWord entry) goes to
                        // masterWords, a masterMap hit to learntWords, a reviewMap hit to addList,
                        // and a word absent from all three maps goes to toLearnWords. For example,
                        // a word found only in reviewMap ends in addList, which is not copied into
                        // the bean.
                        classifyWords(masterWords, masterMap, learntWords , toLearnWords, reviewMap, addList, bookMap, wordList);

                        cloneBean.mMasterWord.addAll(masterWords);
                        cloneBean.mToLearnList.addAll(toLearnWords);
                        // The review list is the DAO result for this book, not a product of the
                        // classification above.
                        cloneBean.mReviewWord.addAll(reviewWords);
                        cloneBean.mLearntMasterWord.addAll(learntWords);
                        // The full, unfiltered book list is kept here, and loadScopeWithRefresh
                        // builds the temp table from it.
                        cloneBean.mBookOrCollectWord.addAll(wordList);
                        cloneBean.scope = mDetailBean.scope;
                        cloneBean.time = mDetailBean.time;
                    }
                }
                // Code 0 marks success. The special-id branches and successful book or collect
                // loads all end here.
                emitter.onNext(new Pair<BookDetailBean, Integer>(cloneBean, 0));
                emitter.onComplete();
            }
        });
    }
    /**
     * True when any of the three default-scope settings holds text. applyScopeAsync then skips
     * seeding.
     */
    public static boolean hasSavedScope() {
        if(!TextUtils.isEmpty(AppSettings.getInstance().getCollectDefaultScope())
                || !TextUtils.isEmpty(AppSettings.getInstance().getLongShortDefaultScope())
                || !TextUtils.isEmpty(AppSettings.getInstance().getNewWordDefaultScope())) {
            return true;
        }
        return false;
    }
    /**
     * 设置回全部新学
     */
    public static ResourceScopeBean resolveDefaultScope(ResourceScopeBean oldScope) {
        // Reads the default stored under 32768. An old scope with the same source id and type is
        // returned unchanged, keeping its position. Otherwise the stored default is returned with
        // current reset to 0, or null when none is stored.
        int sourceType = 32768;
        ResourceScopeBean scope = readDefaultScope(sourceType);
        if(oldScope != null && scope != null) {
            if(oldScope.getSourceId().equals(scope.getSourceId()) && oldScope.getSourceType() == scope.getSourceType()) {
                return oldScope;
            }
        }
        if(scope != null) {
            scope.setCurrent(0);
        }
        return scope;
    }

    /**
     * Parses the gym scope JSON selected by useNew. An empty string or any parse exception yields
     * null.
     */
    public static GymScopeBean readGymScope(boolean useNew) {
        try {
            String s = ReciteSettings.getInstance().getGymScope(useNew);
            if(!TextUtils.isEmpty(s)) {
                return GsonUtils.fromJson(s, GymScopeBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The key selects the AppSettings string: 131072 the collect default, 262144 the long-short
     * default and 32768 the new-word default, while other keys leave it empty. The empty case
     * throws a NullPointerException that the catch below handles, so it returns null just as a
     * parse failure does.
     */
    public static ResourceScopeBean readDefaultScope(int scopeId) {
        try {
            String s = "";
            if(scopeId == 131072) {
                s = AppSettings.getInstance().getCollectDefaultScope();
            }
            else if(scopeId == 262144) {
                s = AppSettings.getInstance().getLongShortDefaultScope();
            }
            else if(scopeId == 32768) {
                s = AppSettings.getInstance().getNewWordDefaultScope();
            }
            if(TextUtils.isEmpty(s)) {
                throw new NullPointerException("read default!");
            }
            return GsonUtils.fromJson(s, ResourceScopeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //重置
    public static void resetDefaultScope(int scopeId) {
        // Falls back to the 32768 default when the key holds none, resets its position and stores
        // it under the requested key. For example, an empty 131072 slot receives a copy of the
        // 32768 scope with current 0. If both reads fail, null is passed on and nothing is
        // written.
        ResourceScopeBean scopeBean = readDefaultScope(scopeId);
        if(scopeBean == null) {
            scopeBean = readDefaultScope(32768);
        }
        if(scopeBean != null) {
            scopeBean.setCurrent(0);
        }
        saveDefaultScope(scopeBean, scopeId);
    }

    /**
     * Clears the given bits in every temp row and rewrites the table, so flags 0x25 with mask 0x05
     * become 0x20. Rows are cast to GymSourceWord, as in countFlags.
     */
    public static void clearFlags(int flags) {
        List<BaseWord> words = TempWordTable.queryAll();
        List<GymSourceWord> destWords = new ArrayList<>();
        for(BaseWord word : words) {
            destWords.add((GymSourceWord) word);
        }
        for(GymSourceWord word : destWords) {
            int flag = word.getFlags();
            flag &=  (~flags);
            word.setFlags(flag);
        }
        saveTempWords(destWords);
    }

    /**
     * fromCallable runs this on subscription. It emits true at once when a default scope is saved,
     * false when loadScopeWords gives nothing, and otherwise the result of the insert. When
     * flagType is 131072, 262144 or 32768, loadScopeWords also saves a default, so a later call
     * returns true without inserting again.
     */
    public static Single<Boolean> applyScopeAsync(int flagType) {
        return Single.fromCallable(() -> {
            if (hasSavedScope()) {
                return true;
            }
            
            // 创建数据
            List<? extends Word> scopeList = loadScopeWords(flagType);
            if (scopeList == null || scopeList.isEmpty()) {
                return false;
            }
            
            List wordList = new ArrayList<>(scopeList.size());
            
            // 写入单词
            List<String> wordStrings = new ArrayList<>();
            for (Word word : scopeList) {
                if (word != null) {
                    wordStrings.add(word.getWord());
                }
            }
            Map<String, AnkiData> ankiMap = AnkiDataDaoProxy.getAnkiDataMap(wordStrings);
            
            // Uses the same conversion as toResourceWords, except that the flag is flagType and
            // the belong fields are never set.
            for (Word word : scopeList) {
                AnkiData data = ankiMap.get(word.getWord());
                BaseWord rWord;
                if (data != null) {
                    rWord = ResourceWord.convert2ResourceWord(word, flagType, data.getD_know());
                } else {
                    rWord = ResourceWord.convert2ResourceWord(word, flagType, -1.0);
                }
                rWord.setLearnState(0);
                wordList.add(rWord);
            }

            // blockingGet waits for the insert inside the callable, and the Single's value is cast
            // to Boolean.
            return (Boolean) ResourceWordDaoProxy.insertAll(wordList).blockingGet();
        });
    }

    /**
     * Saves the scope as current, then keeps the history newest-first. An entry with the same
     * source id is removed and the new bean is put at the front, otherwise the bean is prepended,
     * and the list is cut to five. For example, [A, B, C] saving a new B gives [B, A, C]. A parse
     * failure leaves the history unchanged, though the current scope is already saved.
     */
    public static void saveGymScope(GymScopeBean gymScopeBean) {
        LogUtil.debug("scopedebug---saveGymScope");
        String s = GsonUtils.toJsonSafe(gymScopeBean);
        ReciteSettings.getInstance().saveGymScope(s);
        String historyStr = ReciteSettings.getInstance().getGymScopeHistory();
        try {
            List<GymScopeBean> historyScope = GsonUtils.fromJsonType(historyStr, new TypeToken<List<GymScopeBean>>(){}.getType());
            String sourceId = gymScopeBean.getSourceId();

            boolean findSameSourceId = false;
            if(!CollectionUtils.isEmpty(historyScope)) {
                for(int i = 0; i < historyScope.size(); i++) {
                    GymScopeBean scope = historyScope.get(i);
                    String id = scope.getSourceId();
                    if(id.equals(sourceId)) {
                        findSameSourceId = true;
                        historyScope.remove(i);
                        historyScope.add(0, gymScopeBean);
                        break;
                    }
                }
                if(!findSameSourceId) {
                    historyScope.add(0, gymScopeBean);
                }
                //限定5个以内
                if(historyScope.size() > 5) {
                    // subList gives a view of the first five entries, which is what gets
                    // serialized, so older entries are dropped.
                    historyScope = historyScope.subList(0, 5);
                }
            } else {
                historyScope = new ArrayList<>();
                historyScope.add(gymScopeBean);
            }
            s = GsonUtils.toJsonSafe(historyScope);
            LogUtil.debug("scopedebug--- save gym history string "+s);
            ReciteSettings.getInstance().setGymScopeHistory(s);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Uses the same three keys as readDefaultScope. A null bean or any other key writes nothing,
     * and serialization errors are caught.
     */
    public static void saveDefaultScope(@Nullable ResourceScopeBean scopeBean, int scopeId) {
        if(scopeBean != null) {
            try {
                if(scopeId == 131072) {
                    AppSettings.getInstance().setCollectDefaultScope(GsonUtils.toJsonSafe(scopeBean));
                }
                else if(scopeId == 262144) {
                    AppSettings.getInstance().setLongShortDefaultScope(GsonUtils.toJsonSafe(scopeBean));
                }
                else if(scopeId == 32768) {
                    AppSettings.getInstance().setNewWordDefaultScope(GsonUtils.toJsonSafe(scopeBean));
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the scope, then rewrites the temp table to match the bean id and emits the bean. A
     * nonzero code posts a failure toast on the UI thread and emits nothing, leaving the temp
     * table untouched.
     */
    public static Observable<BookDetailBean> loadScopeWithRefresh(final BaseActivity activity, BookDetailBean mDetailBean) {
        return createScopeObservable(activity, mDetailBean)
                .filter(new Predicate<Pair<BookDetailBean, Integer>>() {
                    @Override
                    public boolean test(@NonNull Pair<BookDetailBean, Integer> pair) throws Exception {
                        // The toast covers any nonzero code, and a null activity only suppresses
                        // the toast. A pair passes the filter only when it carries a bean.
                        if(pair.second != 0 && activity != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastHelper.showLoadError();
                                }
                            });
                        }
                        return pair.first != null;
                    }
                })
                .map(new Function<Pair<BookDetailBean , Integer>, BookDetailBean>() {
                    @Override
                    public BookDetailBean apply(@NonNull Pair<BookDetailBean, Integer> pair) throws Exception {

                        List<Word> allFamiliarWords = new ArrayList<>();

                        // Both mastered lists are fetched before the word-count check, but only
                        // the book or collect branch reads them.
                        List<Word> addedList = LifeWordDaoProxy.getMasteredWord();
                        List<BaseWord> addedList2 = AnkiDataDaoProxy.getLearntMasterWords();
                        // A bean reporting zero words is returned with the temp table left
                        // untouched.
                        if(pair.first.wordCount == 0) {
                            return pair.first;
                        }
                        else if("id_record".equals(pair.first.id)) {
                            // Only today-learn words are written, and today-review words stay out
                            // of the temp table.
                            List<Word> todayLearnWord = pair.first.mTodayLearnWord;
                            List<GymSourceWord> wordList = new ArrayList<>();
                            for(Word word : todayLearnWord) {
                                // Record and learnt lists are cast to BaseWord. Their loaders
                                // return RecordWord and BaseWord lists.
                                wordList.add(new GymSourceWord((BaseWord) word));
                            }
                            saveTempWords(wordList);
                        }
                        else if("id_learnt".equals(pair.first.id)) {
                            // The learnt scope fills the table from the review list that
                            // createScopeObservable loaded.
                            List<Word> todayReviewWord = pair.first.mReviewWord;
                            List<GymSourceWord> wordList = new ArrayList<>();
                            for(Word word : todayReviewWord) {
                                wordList.add(new GymSourceWord((BaseWord) word));
                            }
                            saveTempWords(wordList);
                        }
                        else if(masterScopeId.equals(pair.first.id)) {
                            // Learnt-master words come first, followed by mastered LifeWord
                            // entries whose text is new. For example, learnt {b, c} and mastered
                            // {a, b} store b, c, a.
                            List<Word> learntList = pair.first.mLearntMasterWord;
                            List<Word> addList = pair.first.mMasterWord;
                            List<String> strList = new ArrayList<>();
                            if(!CollectionUtils.isEmpty(learntList)) {
                                allFamiliarWords.addAll(learntList);
                                for (Word w : learntList) {
                                    strList.add(w.getWord());
                                }
                            }
                            if(!CollectionUtils.isEmpty(addList)) {
                                for(Word w : addList) {
                                    if(!strList.contains(w.getWord())) {
                                        strList.add(w.getWord());
                                        allFamiliarWords.add(w);
                                    }
                                }
                            }

                            List<GymSourceWord> wordList = new ArrayList<>();
                            for(Word word : allFamiliarWords) {
                                wordList.add(new GymSourceWord(word));
                            }
                            saveTempWords(wordList);
                            LogUtil.debug("scopedebug---IC_MASTER");
                        }
                        else {
                            //如果是其他列表，去除已学+已熟知
                            int type  = 0;
                            if(pair.first != null) {
                                type = pair.first.type;
                            }
                            List<String> strList = new ArrayList<>();
                            if(addedList != null) {
                                for(Word word : addedList) {
                                    strList.add(word.getWord());
                                }
                            }
                            if(addedList2 != null) {
                                for(Word word : addedList2) {
                                    strList.add(word.getWord());
                                }
                            }

                            List<GymSourceWord> wordList = new ArrayList<>();

                            List<Word> mBookOrCollectWord = pair.first.mBookOrCollectWord;

                            allFamiliarWords.clear();
                            allFamiliarWords.addAll(mBookOrCollectWord);
                            for(Word word : allFamiliarWords) {
                                GymSourceWord rWord = new GymSourceWord(word);
                                if(1 == type) {
                                    rWord.setBelong_id(word.getOrigin_id());
                                }
                                wordList.add(rWord);
                            }
                            if(!CollectionUtils.isEmpty(wordList)) {
                                Iterator<GymSourceWord> iterator = wordList.iterator();
                                while(iterator.hasNext()) {
                                    if(strList.contains(iterator.next().getWord())) {
                                        iterator.remove();
                                    }
                                }
                            }

                            saveTempWords(wordList);

                            LogUtil.debug("scopedebug---book_collect");
                        }
                        // The bean is returned as is; callers get the in-memory lists while the
                        // temp table holds the filtered rows.
                        return pair.first;
                    }
                });
    }

    /**
     * 将记录标记转换为对应的scope标记，未知标记返回-1
     */
    public static int toScopeCode(@RecordFlag int recordFlag, boolean useScopeTable) {
        // Fixed mapping from record flags to scope codes: 1 to 2, 2 to 1, 4 to 128, 8 to 256, 16
        // to 4, 32 to 2048, and 64 to 32768 with the scope table or 16384 without. For example,
        // toScopeCode(64, false) gives 16384.
        switch(recordFlag) {
            case 1:{
                return 2;
            }
            case 2:{
                return 1;
            }
            case 4:{
                return 128;
            }
            case 8:{
                return 256;
            }
            case 16:{
                return 4;
            }
            case 32:{
                return 2048;
            }
            case 64:{
                if(useScopeTable) {
                    return 32768;
                }
                return 16384;
            }
        }
        return -1;
    }
}
