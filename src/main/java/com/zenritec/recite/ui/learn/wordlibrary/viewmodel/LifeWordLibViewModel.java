/*
 * Records word-learning results into local AnkiData, uploads them as log events, fetches word
 * lists and word details from the server, and assembles the local word library. Both record paths
 * read the stored AnkiData for a word, let the default LearnStrategyV5 strategy update it, save
 * it, and build a ZsParam event that goes to uploadEvent or uploadEventList. Those two methods
 * send the event and, when the call fails, save a copy of the request map in RequestCacheProxy
 * under the API method's name. loadWordLibrary joins AnkiData rows with dictionary lookups and two
 * mastered-word lists into one ordered list of Word objects.
 */
package com.zenritec.recite.ui.learn.wordlibrary.viewmodel;

import com.zenritec.recite.db.cedict.DictionaryHelper;
import com.zenritec.recite.db.learn.AnkiDataDaoProxy;
import com.zenritec.recite.db.learn.AnkiData;
import com.zenritec.recite.db.learn.LifeWordDaoProxy;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.net.api.ZsApi;
import com.zenritec.recite.net.bean.PlanDetailRequest;
import com.zenritec.recite.net.bean.zs.WordDetailRequest;
import app.recite.event.ActionLog;
import app.recite.event.AnkiEventLog;
import com.zenritec.recite.net.bean.zs.ZsParam;
import com.zenritec.recite.net.bean.zs.WordLogListRequest;
import app.api.ApiHolder;
import com.zenritec.recite.net.requestcache.RequestCacheProxy;
import com.zenritec.recite.utils.wordlearn.LearnStrategyV5;
import com.zenritec.recite.utils.wordlearn.WordLearnLogBuilder;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.base2.ApiResponse;
import app.base2.BaseModel;
import app.review.WordRepository;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public class LifeWordLibViewModel {

    /**
     * The read, update and insert run inside Single.fromCallable, so the strategy always starts
     * from the stored AnkiData written by any earlier record for the same word. When word or
     * record is null the callable returns null, which RxJava 2 turns into an error; the empty
     * error handler drops it, so nothing is uploaded.
     */
    public static void uploadWordRecord(String word, WordLearnLogBuilder record) {
        Single.fromCallable(new Callable<AnkiData>() {
            @Override
            public AnkiData call() throws Exception {
                if (word != null && record != null) {
                    //更新anki数据
                    AnkiData ankiData = AnkiDataDaoProxy.getAnkiData2(word);
                    // updateAnkiData gets the record, the stored data and the word, and its return
                    // value is what is saved and sent.
                    ankiData = LearnStrategyV5.LearnStrategyFactory.getDefault().updateAnkiData(record, ankiData, word);
                    AnkiDataDaoProxy.insert2(ankiData);
                    return ankiData;
                }
                return null;
            }
        }).compose(RxSchedulers.ioToMain()).subscribe(ankiData -> {
            // The event is built from the saved AnkiData, so the server sees the state after this
            // record.
            uploadEvent(ZsParam.generateAnkiWord(word, record, ankiData));
        }, throwable -> {

        });
    }


    /**
     * Batch form of uploadWordRecord that sends every event in one multiUploadLog call instead of
     * one call per word. Entries whose key or value is null are skipped: a map of three words with
     * one null record gives a list of two events. An empty map gives an empty list, which
     * uploadEventList ignores.
     */
    public static void uploadWordRecords(Map<String, WordLearnLogBuilder> data) {
        Single.fromCallable(new Callable<List<ZsParam>>() {
            @Override
            public List<ZsParam> call() throws Exception {
                if (data == null) {
                    // A null map ends the Single with an error, which the empty handler drops.
                    return null;
                }
                Iterator<Map.Entry<String, WordLearnLogBuilder>> iterator = data.entrySet().iterator();
                List<ZsParam> logList = new ArrayList<>();
                while (iterator.hasNext()) {
                    Map.Entry<String, WordLearnLogBuilder> item = iterator.next();
                    String word = item.getKey();
                    WordLearnLogBuilder record = item.getValue();
                    if (word != null && record != null) {
                        //更新anki数据
                        AnkiData ankiData = AnkiDataDaoProxy.getAnkiData2(word);
                        ankiData = LearnStrategyV5.LearnStrategyFactory.getDefault().updateAnkiData(record, ankiData, word);
                        AnkiDataDaoProxy.insert2(ankiData);
                        ZsParam zsWordLog = ZsParam.generateAnkiWord(word, record, ankiData);
                        logList.add(zsWordLog);
                    }
                }
                return logList;
            }
        }).compose(RxSchedulers.ioToMain()).subscribe(list -> {
            uploadEventList(list);
        }, throwable -> {

        });
    }


    /**
     * The response is returned unchanged. The word events are saved through WordRepository only
     * when the status is OK and both data and event are present. Nothing is requested until a
     * caller subscribes.
     */
    public static Observable<ApiResponse<AnkiEventLog>> fetchWordList() {
        PlanDetailRequest request = new PlanDetailRequest();
        return ApiHolder.getZsApi().getWordList(request.build()).compose(RxSchedulers.ioToMain()).map(bean -> {
            // 保存返回的单词事件
            if (bean != null && bean.isStatusOK() && bean.getData() != null && bean.getData().event != null) {
                WordRepository.insertWords(bean.getData().event);
            }
            return bean;
        });
    }


    /**
     * Sends all events in one request. A null or empty list returns at once without a network
     * call.
     */
    public static void uploadEventList(List<ZsParam> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        WordLogListRequest wordLogListReq = new WordLogListRequest();
        wordLogListReq.events = list;
        PlanDetailRequest request = new PlanDetailRequest();
        request.setJsonReq(wordLogListReq);
        Map<String, Object> uploadMap = request.build();
        ApiHolder.getZsApi().multiUploadLog(uploadMap).compose(RxSchedulers.ioToMain()).subscribe(new DefaultSubscriber<ApiResponse<BaseModel>>() {
            // On failure a new HashMap copy of the request map is cached under "multiUploadLog",
            // so the stored request keeps the entries it had when it was sent.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // 错误情况，需要自己保存状态
                RequestCacheProxy.saveRequest(ZsApi.class, "multiUploadLog", Observable.class, new HashMap<String, Object>(uploadMap));
            }

            @Override
            public void onNext(ApiResponse<BaseModel> netResponseBean) {
                super.onNext(netResponseBean);
            }
        });
    }


    /**
     * Single-event counterpart of uploadEventList. A failed call is cached under "uploadLog" so it
     * can be sent again by that method name.
     */
    public static void uploadEvent(ZsParam zsWordLog) {
        if (zsWordLog == null) {
            return;
        }
        PlanDetailRequest request = new PlanDetailRequest();
        request.setJsonReq(zsWordLog);
        Map<String, Object> uploadMap = request.build();
        ApiHolder.getZsApi().uploadLog(request.build()).compose(RxSchedulers.ioToMain()).subscribe(new DefaultSubscriber<ApiResponse<BaseModel>>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                t.printStackTrace();
                // 错误情况，需要自己保存状态
                RequestCacheProxy.saveRequest(ZsApi.class, "uploadLog", Observable.class, new HashMap<String, Object>(uploadMap));
            }

            @Override
            public void onNext(ApiResponse<BaseModel> netResponseBean) {
                super.onNext(netResponseBean);
            }

        });
    }

    /**
     * Unlike the other members, this is an instance method. It returns the request without
     * subscribing, so nothing is sent until the caller subscribes.
     */
    public Observable<ApiResponse<ActionLog>> fetchWordDetail(String word, String planId, int type) {
        WordDetailRequest request = new WordDetailRequest();
        request.w = word;
        request.c = type;
        request.min = planId;
        return ApiHolder.getZsApi().getWordDetail(request.build()).compose(RxSchedulers.ioToMain());
    }


    /**
     * 加载单词库中的各个单词
     */
    public Single<List<Word>> loadWordLibrary() {
        // No scheduler is applied here, so the work runs on whatever thread the subscriber
        // chooses. The dictionary lookup inside uses blockingGet and blocks that thread until it
        // finishes.
        return Single.fromCallable(new Callable<List<Word>>() {
            @Override
            public List<Word> call() throws Exception {
                //加载所有的anki单词
                List<String> familyWords = LifeWordDaoProxy.getAllMasteredWordStr();
                List<String> markedWords = LifeWordDaoProxy.getAllKnowMasterWordStr();

                // Sets give constant-time membership checks in the loop below.
                Set<String> markList = new HashSet<>(familyWords);
                Set<String> knowWords = new HashSet<>(markedWords);

                Map<String, Word> wordMap = new HashMap<>();
                List<AnkiData> ankiDataList = AnkiDataDaoProxy.getAllAnkiData();
                List<String> wordList = new ArrayList<>(ankiDataList.size());
                for (AnkiData ankiData : ankiDataList) {
                    wordList.add(ankiData.getWord());
                }

                // The dictionary result may differ from the AnkiData list in order and size, so it
                // is keyed by word and read back in AnkiData order.
                List<Word> unSortedWordList = DictionaryHelper.lookupWordList(wordList).blockingGet();
                for (Word word : unSortedWordList) {
                    wordMap.put(word.getWord(), word);
                }

                //排序
                List<Word> wordLibraryList = new ArrayList<>(unSortedWordList.size());
                for (AnkiData ankiData : ankiDataList) {
                    Word word = wordMap.get(ankiData.getWord());
                    // A word missing from the dictionary still gets a bare Word, so each AnkiData
                    // row yields exactly one entry.
                    if (word == null) {
                        word = new Word(ankiData.getWord());
                    }
                    // Words from getAllMasteredWordStr get state 4, and this check wins over the
                    // second list. Words only in the getAllKnowMasterWordStr list get state 1, and
                    // words in neither keep Word's default. If two rows share a word, both entries
                    // point to the same Word object, which ends up holding the later row's
                    // AnkiData.
                    if (markList.contains(word.getWord())) {
                        word.setFamiliarState(4);
                    } else {
                        if (knowWords.contains(word.getWord())) {
                            word.setFamiliarState(1);
                        }
                    }

                    word.setAnkiData(ankiData);
                    wordLibraryList.add(word);
                }
                return wordLibraryList;
            }
        });
    }
}
