/*
 * Keeps word-learning progress in step between the local store and the server. Each word result is
 * advanced through the default learning strategy, saved locally and turned into a WordEvent that
 * is uploaded singly or in batches. Failed single uploads go into a request cache for later
 * resend. Word lists downloaded from the server are stored only when their version is newer than
 * the local one, and the whole table is cleared on a full download. The review list joins the
 * stored records with searched word details and marks familiarity states.
 */
package app.welnorex;

import android.util.Pair;

import app.review2.ActionRecord;
import app.api.ApiHolder;
import app.requestcache.RequestCacheProxy;
import com.zenritec.recite.cache.IgnoreErrorConsumer;
import com.zenritec.recite.net.api.ZsApi;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.wordlearn.LearnStrategyV5;
import com.torlalin.enviornment.utils.CollectionUtils;

import app.base.DatabaseUtils;
import daystatus.DayStatusManager;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.event.UploadResultEvent;

import org.greenrobot.eventbus.EventBus;

import app.base2.ApiResponse;
import app.base2.BaseModel;

import app.storage.DisposingObserver;

import question.Word;

import app.recite.model.BaseRequest2;
import app.recite.model.WordListRequestBuilder;

import requestcache.RequestCache;

import app.review.AnkiData;
import app.review.WordRepository;
import app.review.WordRepository3;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.wordbook.WordSearcher;

import app.recite.event.ActionLog;
import app.recite.event.AnkiEventLog;
import app.recite.event.WordEntry;
import app.recite.event.WordEvent;
import app.recite.event.WordEventBatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * 单词学习日志工具
 */
public class WelnoRexUploader {

    /**
     * @param word    单词名称
     */
    public static void syncWord(final String word, final ActionRecord rightTs) {
        // The storage work runs on the I/O scheduler. In RxJava 2 a null result from the callable
        // reaches the ignoring error consumer as an error, so a null word or record uploads
        // nothing.
        Single.fromCallable(new Callable<AnkiData>() {
            @Override
            public AnkiData call() throws Exception {
                if (word != null && rightTs != null) {
                    AnkiData entry = WordRepository.findWord(word);
                    LearnStrategyV5 strategyV5 = LearnStrategyV5.LearnStrategyFactory.getDefault();
                    AnkiData newEntry = strategyV5.advanceSimple(rightTs, entry, word);
                    WordRepository.insertWord(newEntry);
                    return newEntry;
                } else {
                    return null;
                }
            }
        }).compose(RxSchedulers.<AnkiData>ioToMain())
                .subscribe(newEntry -> {
                    // Runs on the main thread with the record already saved, so the event carries
                    // the advanced state.
                    WordEvent entry = WordEvent.generateAnkiWord(word, rightTs, newEntry);
                    uploadLog2(entry);
                }, IgnoreErrorConsumer.INSTANCE);
    }

    public static void syncWordMap(final Map<String, ActionRecord> word) {
        // Entries with a null key or value are skipped. An empty map yields an empty list, which
        // uploadLogBatches ignores.
        Single.fromCallable(new Callable<List<WordEvent>>() {
            @Override
            public List<WordEvent> call() throws Exception {
                if (word == null) {
                    return null;
                }
                // 启动单词同步
                Iterator<Map.Entry<String, ActionRecord>> iterator = word.entrySet().iterator();
                List<WordEvent> list = new ArrayList<>();
                while (iterator.hasNext()) {
                    Map.Entry<String, ActionRecord> next = iterator.next();
                    String w = next.getKey();
                    ActionRecord rightTs2 = next.getValue();
                    if (w != null && rightTs2 != null) {
                        AnkiData entry = WordRepository.findWord(w);
                        LearnStrategyV5 strategyV5 = LearnStrategyV5.LearnStrategyFactory.getDefault();
                        AnkiData newEntry = strategyV5.advanceSimple(rightTs2, entry, w);
                        WordRepository.insertWord(newEntry);

                        WordEvent entry1 = WordEvent.generateAnkiWord(w, rightTs2, newEntry);
                        list.add(entry1);
                    }
                }
                return list;
            }
        }).compose(RxSchedulers.<List<WordEvent>>ioToMain())
            .subscribe(WelnoRexUploader::uploadLogBatches, IgnoreErrorConsumer.INSTANCE);
    }

    /**
     * The word, count and lower bound are packed into a WordEntry, whose build output becomes the
     * request parameters.
     */
    public Observable<ApiResponse<ActionLog>> fetchWordDetail(String word, String lastMin, int length) {
        WordEntry wordEntry = new WordEntry();
        wordEntry.w = word;
        wordEntry.c = length;
        wordEntry.min = lastMin;
        return ApiHolder.getZsApi().getWordDetail(wordEntry.build())
                .compose(RxSchedulers.<ApiResponse<ActionLog>>ioToMain());
    }

    /**
     * 获取单词列表
     */
    public static Observable<ApiResponse<AnkiEventLog>> fetchWordList(final long version) {
        WordListRequestBuilder requestBuilder = new WordListRequestBuilder();
        final long currentVersion = version;
        requestBuilder.setVersion(currentVersion);
        // Saving inside map means the response is emitted only after the transaction has finished,
        // so subscribers see the stored state.
        return ApiHolder.getZsApi().getWordList(requestBuilder.build())
                .compose(RxSchedulers.<ApiResponse<AnkiEventLog>>subscribeOnIo())
                .map(response -> {
                    // 存储单词
                    if (response != null && response.isStatusOK()
                        && response.getData() != null && response.getData().event != null
                        && !CollectionUtils.isEmpty(response.getData().event)) {
                        DatabaseUtils.runInTransaction(() -> saveEvents(response, currentVersion));
                    }
                    return response;
                });
    }

    /**
     * Same save as in fetchWordList but without the surrounding transaction, for callers that
     * manage their own.
     */
    public static void saveEventsNow(ApiResponse<AnkiEventLog> response, long currentVersion) {
        saveEvents(response, currentVersion);
    }

    /**
     * Requires a non-empty event list; the version is read from the first event. Example: local
     * version 5 and event version 7 stores the events and sets 7, while local version 7 returns at
     * once. A request version of 0 marks a full download, so the table is emptied and the
     * all-update setting is cleared before inserting.
     */
    public static void saveEvents(ApiResponse<AnkiEventLog> response, long currentVersion) {
        // 本地版本
        long localVersion = DayStatusManager.getInstance().getVersion();
        long eventVersion = response.getData().event.get(0).getVersion();
        // 本地版本不低于服务端版本时无需更新
        if (localVersion >= eventVersion) {
            return;
        }
        if (currentVersion == 0) {
            // 清空数据库
            WordRepository.clearWords();
            ReciteSettings.getInstance().setAnkiAllUpdate(false);
        }
        // 存储数据库
        WordRepository.insertWords(response.getData().event);
        // 更新版本
        DayStatusManager.setVersion(eventVersion);
    }

    //*********************************log******************
    public static void uploadLogBatches(List<WordEvent> eventList) {
        if (eventList == null || eventList.size() == 0) {
            return;
        }
        // Example: 450 events give batches of 200, 200 and 50, each sent as its own request.
        final List<List<WordEvent>> partitions = DatabaseUtils.partitionBy(eventList, 200);
        // Shared by every batch callback to count finished batches; all callbacks run on the main
        // thread, so appends do not overlap.
        final List<Boolean> ret = new ArrayList<>();
        for (List<WordEvent> eventItem : partitions) {
            WordEventBatch requestBatch = new WordEventBatch();
            requestBatch.events = eventItem;

            BaseRequest2 baseRequest2 = new BaseRequest2();
            baseRequest2.setJsonReq(requestBatch);

            Map<String, Object> paramValues = baseRequest2.build();
            // Each batch is registered in the request cache before it is sent, and the cache entry
            // travels with the response through pairOf.
            RequestCache requestCache = RequestCacheProxy.addRequest(ZsApi.class, "multiUploadLog", Observable.class, paramValues);
            ApiHolder.getZsApi().multiUploadLog(paramValues)
                .compose(RxSchedulers.<ApiResponse<BaseModel>>ioToMain())
                .map(response -> pairOf(requestCache, response))
                .subscribe(response -> onBatchUploaded(ret, partitions, response),
                    response -> onBatchUploadFailed(ret, partitions, response));
        }
    }

    /**
     * 异步请求统计
     */
    public static void uploadLog2(WordEvent event) {
        // On success the response is not acted on; on error the same parameters are cached under
        // the single-upload method name.
        if (event == null) {
            return;
        }
        BaseRequest2 baseRequest = new BaseRequest2();
        baseRequest.setJsonReq(event);
        Map<String, Object> params = baseRequest.build();
        ApiHolder.getZsApi().uploadLog(baseRequest.build()).compose(RxSchedulers.<ApiResponse<BaseModel>>ioToMain())
                .subscribe(new DisposingObserver<ApiResponse<BaseModel>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        // 存入本地，稍后发送
                        RequestCacheProxy.addRequest(ZsApi.class, "uploadLog", Observable.class, params);
                    }

                    @Override
                    public void onNext(ApiResponse<BaseModel> respond) {
                        respond.getCode();
                    }

                });
    }

    /**
     * first holds the batch's cache entry and second the response. On an OK status the entry is
     * passed to sendRequestAsync. Once results match the batch count, one event is posted whose
     * success is true if any batch succeeded: results false, true, false give true.
     */
    public static void onBatchUploaded(List<Boolean> ret, List<List<WordEvent>> partitions, Pair respond)
        throws Exception {
        if (((ApiResponse) respond.second).isStatusOK()) {
            RequestCacheProxy.sendRequestAsync((RequestCache) respond.first);
            // 成功了
            ret.add(true);
        } else {
            ret.add(false);
        }
        if (ret.size() == partitions.size()) {
            boolean result = false;
            for (Boolean item : ret) {
                if (item) {
                    result = true;
                }
            }
            UploadResultEvent event = new UploadResultEvent();
            event.success = result;
            EventBus.getDefault().post(event);
        }
    }

    /**
     * A transport error counts as a failed batch, so the final event is still posted when the last
     * batch ends this way.
     */
    public static void onBatchUploadFailed(List<Boolean> ret, List<List<WordEvent>> partitions, Throwable t)
        throws Exception {
        ret.add(false);
        if (ret.size() == partitions.size()) {
            boolean result = false;
            for (Boolean item : ret) {
                if (item) {
                    result = true;
                }
            }
            UploadResultEvent event = new UploadResultEvent();
            event.success = result;
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Not scheduled here; the nested blockingGet makes it synchronous, so callers choose the
     * thread. Output follows the stored record order. A record with no search match gets a bare
     * Word. The spiral set is checked first, so a word in both sets gets state 4.
     */
    public Single<List<Word>> loadReviewWords() {
        return Single.fromCallable(new Callable<List<Word>>() {
            @Override
            public List<Word> call() throws Exception {
                List<String> familiarWordNames = WordRepository3.fetchSpiralWordNames();
                List<String> pendingWordNames = WordRepository3.fetchPendingWordNames();
                Set<String> familiarMap = new HashSet<>(familiarWordNames);
                Set<String> pendingMap = new HashSet<>(pendingWordNames);
                Map<String, Word> wordMap = new HashMap<>();

                List<AnkiData> allWords = WordRepository.getAllWords();
                List<String> spiralNames = new ArrayList<>(allWords.size());
                for (AnkiData item : allWords) {
                    spiralNames.add(item.getWord());
                }
                List<Word> unfamiliarWordList = (List) WordSearcher.observeWordList(spiralNames).blockingGet();
                for (Word item : unfamiliarWordList) {
                    wordMap.put(item.getWord(), item);
                }

                List<Word> result = new ArrayList<>(unfamiliarWordList.size());
                for (AnkiData item : allWords) {
                    Word w = wordMap.get(item.getWord());
                    if (w == null) {
                        w = new Word(item.getWord());
                    }
                    if (familiarMap.contains(w.getWord())) {
                        // 螺旋带回来的单词，状态为4
                        w.setFamiliarState(4);
                    } else if (pendingMap.contains(w.getWord())) {
                        // 待复习的单词，状态为1
                        w.setFamiliarState(1);
                    }
                    w.setAnkiData(item);

                    result.add(w);
                }
                return result;
            }
        });
    }

    /**
     * Does nothing, so an error passed to it is dropped.
     */
    public static void ignoreFetchError(Throwable e) throws Exception {

    }

    public static void ignoreLogError(Throwable e) throws Exception {

    }

    public static void ignoreUploadError(Throwable e) {

    }

    /**
     * Delegates to uploadLogBatches; the throws clause lets it serve as an Rx consumer.
     */
    public static void uploadLogs(List<WordEvent> eventList) throws Exception {
        uploadLogBatches(eventList);
    }

    public static void uploadLogsSafe(List<WordEvent> eventList) {
        uploadLogBatches(eventList);
    }
    public static void ignoreError(Throwable throwable) {

    }
    /**
     * Carries the cache entry alongside the response so onBatchUploaded can act on both.
     */
    public static Pair pairOf(RequestCache first, ApiResponse second) {
        return new Pair<>(first, second);
    }
}
