/*
 * Caches the user's word lists (Collect rows) and the words in them (CollectDetailBean rows) in
 * local tables, backed by the collect network API, and keeps each list's study plan in step when
 * words are added, deleted or marked mastered. Reads such as getBookList, fetchBookById and
 * findBookOptional answer from the local Collect table when it has any rows; otherwise they fetch
 * the whole list from the server, replace the table and search the result. getBookWords fetches a
 * list's words only when CollectVersionDaoProxy.checkShouldUpdate says so, and otherwise reads
 * them locally. Writes go to the server first and change local tables only on a success code. They
 * then call refreshPlanWords to recount the list's plan (queried with type 3), and clearBookCache
 * to empty the Collect table so the next read refetches it. Many methods call blockingLast inside
 * callables, so they block whichever thread subscribes to them.
 */
package com.zenritec.recite.cache;

import android.text.TextUtils;
import android.util.Pair;

import com.zenritec.recite.db.learn.LearningWordDaoProxy;
import com.zenritec.recite.db.learn.LifeWord;
import com.zenritec.recite.db.learn.LearnDataManager;
import com.zenritec.recite.db.learn.PlanWordDao2;
import com.zenritec.recite.db.learn.ReviewWordDaoProxy;
import com.zenritec.recite.db.learn.collect.Collect;
import com.zenritec.recite.db.learn.collect.CollectVersion;
import com.zenritec.recite.db.learn.collect.CollectVersionDaoProxy;
import com.zenritec.recite.db.learn.collect.CollectDetailBean;
import com.zenritec.recite.db.learn.collect.CollectDetailDaoProxy;
import com.zenritec.recite.db.learn.collect.CollectDaoProxy;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.plan.PlanRepository;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.event.CollectChangedEvent;
import com.zenritec.recite.event.WordsSyncEvent;
import com.zenritec.recite.net.RequestUtil;
import com.zenritec.recite.net.api.ReciteApi;
import com.zenritec.recite.net.bean.UploadWordListRequest;
import com.zenritec.recite.net.bean.AddWordResponse;
import com.zenritec.recite.net.bean.BookListRequest;
import app.recite.model.AuthHeader;
import app.base2.ApiResponse;
import com.zenritec.recite.net.bean.WordListResponseBean;
import com.zenritec.recite.net.bean.DeleteMasterResponse;
import com.zenritec.recite.net.bean.CreateWordListRequest;
import com.zenritec.recite.net.bean.Master;
import com.zenritec.recite.net.bean.DeleteWordListRequest;
import com.zenritec.recite.net.bean.DeleteWordMergeRequest;
import com.zenritec.recite.net.bean.EditWordListNameRequest;
import com.zenritec.recite.net.bean.DeleteWordResponse;
import com.zenritec.recite.net.bean.WordListDetailRequest;
import com.zenritec.recite.net.bean.VersionInfo;
import com.zenritec.recite.net.bean.zs.ZsLogsActionEnum;
import com.zenritec.recite.net.bean.zs.ZsParam;
import app.api.ApiHolder;
import com.zenritec.recite.net.requestcache.RequestCacheProxy;
import com.zenritec.recite.ui.collect.bean.CollectDetail;
import com.zenritec.recite.ui.learn.wordlibrary.viewmodel.LifeWordLibViewModel;
import com.zenritec.recite.utils.FamiliarUtils;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.common.DefaultSubscriber;
import io.reactivex.schedulers.Schedulers;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import app.base2.BaseModel;
import com.torlalin.netlib.bean.NetResponseBean;
import com.torlalin.netlib.util.ResponseCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Callable;

/**
 * {@code @Description} 单词本的数据缓存管理类
 */

public class CollectCacheDataManager {
    /**
     * The constructor is private, so getInstance is the only way to reach the shared instance.
     */
    private CollectCacheDataManager() {
    }

    /**
     * Holder idiom: INSTANCE is built when SingletonHolder is first initialised, on the first
     * getInstance call, and JVM class initialisation makes that happen once.
     */
    private static class SingletonHolder {
        private static final CollectCacheDataManager INSTANCE = new CollectCacheDataManager();
    }

    public static CollectCacheDataManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Whether the word is in one of the user's word lists: the word lookup CollectViewModel
     * .checkWordCollected makes, a non-empty word_list_ids meaning collected.
     */
    public Observable<Boolean> isCollected(String word) {
        // The lookup goes out as a form body with a single field, req, which holds the JSON of the
        // current user's uid and the word.
        Map<String, Object> param = new java.util.HashMap<>();
        param.put("uid", com.zenritec.recite.utils.UserSession.getInstance().getUuid());
        param.put("word", word);
        Map<String, Object> formBody = new java.util.HashMap<>();
        formBody.put("req", GsonUtils.toJsonSafe(param));
        // This always asks the server and never reads the local cache. The result is false when
        // the status is not OK, when data is null or when word_list_ids is empty.
        return ApiHolder.getCollectApi().searchWordCollected(formBody)
                .map(response -> response.isStatusOK() && response.getData() != null
                        && !CollectionUtils.isEmpty(response.getData().word_list_ids));
    }

    /**
     * The collect endpoints answer ApiResponse with the app.* beans; this layer reads the same JSON
     * (code, msg, data) as NetResponseBean with its own beans.
     */
    private static <T extends Serializable> NetResponseBean<T> toNetResponse(ApiResponse<?> response, Class<T> dataType) {
        // Round trip: the ApiResponse is written to JSON, then read back with a type built by
        // TypeToken.getParameterized, so Gson deserialises data as dataType rather than as a raw
        // map.
        return GsonUtils.fromJsonType(GsonUtils.toJsonSafe(response), TypeToken.getParameterized(NetResponseBean.class, dataType).getType());
    }

    /**
     * 更新单词本内单词的缓存及其版本
     */
    private void updateWordListCache(List<CollectDetailBean> wordList, String word_list_book_id, int version) {
        // A null list leaves both the words and the version untouched. An empty list still clears
        // the list's words and records the version. The version row is written last, after the new
        // words are in.
        if (wordList != null) {
            CollectVersionDaoProxy.delete(word_list_book_id);
            CollectDetailDaoProxy.deleteBy(word_list_book_id);
            CollectDetailDaoProxy.insertAll(wordList);
            CollectVersion meta = new CollectVersion();
            meta.id = word_list_book_id;
            meta.version = version;
            CollectVersionDaoProxy.insert(meta);
        }
    }

    /**
     * 本地没有该类型单词本的单词时，拉取单词本内的单词
     */
    private Observable<Boolean> preloadWordsByType(int word_list_type) {
        // The work runs lazily on the subscriber's thread. Words are fetched only when no cached
        // word of this list type exists (countBy <= 0).
        return Observable.fromCallable(() -> {
            if (CollectDetailDaoProxy.countBy(word_list_type) <= 0) {
                // Any failure in the lookup or the fetch is swallowed, so the stream emits TRUE
                // whether or not words were loaded.
                try {
                    Collect bookInfo = findBookByType(word_list_type);
                    if (bookInfo != null) {
                        // blockingLast forces getBookWords to run now. On a fetch, that also
                        // stores the words and their version through updateWordListCache.
                        getBookWords(bookInfo.word_list_book_id).blockingLast();
                    }
                } catch (Exception e) {
                }
            }
            return Boolean.TRUE;
        });
    }

    /**
     * 按单词本类型查找单词本
     */
    private Collect findBookByType(int word_list_type) {
        // getBookList subscribes on the io scheduler, and blockingLast waits for it here. The loop
        // returns the first book whose type matches, or null when none does.
        List<Collect> bookList = getBookList().blockingLast();
        if (bookList != null) {
            for (Collect bookInfo : bookList) {
                if (bookInfo != null && bookInfo.word_list_type == word_list_type) {
                    return bookInfo;
                }
            }
        }
        return null;
    }

    /**
     * 在单词本列表中按id查找单词本
     */
    public static Observable<Collect> findBookInList(String word_list_book_id) {
        // This does a linear search of the cached or fetched list by exact id; the first match is
        // returned.
        return getInstance().getBookList().map(bookList -> {
            if (bookList != null) {
                for (Collect bookInfo : bookList) {
                    if (bookInfo.word_list_book_id.equals(word_list_book_id)) {
                        return bookInfo;
                    }
                }
            }
            return null;
        });
    }

    /**
     * 拉取当前用户单词本列表
     *
     * @return 生词本列表
     */
    public Observable<List<Collect>> fetchCollectBooks() {
        // The list is always fetched from the network here, and no cached copy is consulted.
        return ApiHolder.getCollectApi().getCollectList().map(apiResponse -> toNetResponse(apiResponse, WordListResponseBean.class))
                .map(baseResponse -> {
                    // The result starts as an empty list, so a failed status or missing data emits
                    // [] rather than null.
                    ArrayList<Collect> result = new ArrayList<>();
                    if (baseResponse != null && baseResponse.isStatusOK() && baseResponse.getData() != null) {
                        // On an OK response with data, the table is cleared even when the server
                        // list is empty, so the local table then mirrors the server.
                        CollectDaoProxy.clear();
                        if (!CollectionUtils.isEmpty(baseResponse.getData().my_word_list_book_list)) {
                            CollectDaoProxy.clear();
                            CollectDaoProxy.insertAll(baseResponse.getData().my_word_list_book_list);
                        }
                        // The emitted list is the server's own list object, or the empty default
                        // when the field is null.
                        if (baseResponse.getData().my_word_list_book_list != null) {
                            result = baseResponse.getData().my_word_list_book_list;
                        }
                    }
                    return result;
                });
    }

    /**
     * 通过单词本id 获取 单词本详细数据
     */
    public Observable<Collect> fetchBookById(String word_list_book_id) {
        // The callable runs on the subscriber's thread and blocks there while the network list is
        // fetched.
        return Observable.fromCallable(() -> {
            boolean isExist = CollectDaoProxy.count() > 0;
            if (!isExist) {
                // 先拉取全量数据
                NetResponseBean<WordListResponseBean> listReponse = toNetResponse(ApiHolder.getCollectApi().getCollectList().blockingLast(), WordListResponseBean.class);
                WordListResponseBean collectListResponse = listReponse.getData();
                if (listReponse.isStatusOK()) {
                    List<Collect> collectBookList = collectListResponse.my_word_list_book_list;
                    CollectDaoProxy.clear();
                    if (collectBookList != null && !collectBookList.isEmpty()) {
                        CollectDaoProxy.insertAll(collectBookList);
                    }
                    // A null server list is replaced by an empty one, so the search falls through.
                    for (Collect collectBookInfo : collectBookList != null ? collectBookList : new ArrayList<Collect>()) {
                        if (word_list_book_id.equals(collectBookInfo.word_list_book_id)) {
                            return collectBookInfo;
                        }
                    }
                }
            } else {
                // When the table has any row at all, the answer comes only from the table, even if
                // this id is missing locally; no network request is made.
                return CollectDaoProxy.getCollectById(word_list_book_id);
            }
            return null;
        });
    }

    /**
     * 获取所有生词本列表的缓存数据
     *
     * @return 生词本列表
     */
    public Observable<List<Collect>> getBookList() {
        // The work runs on Schedulers.io, set at the end of the chain, so callers may block on it
        // with blockingLast from another thread.
        return Observable.fromCallable(() -> {
            boolean isExist = CollectDaoProxy.count() > 0;
            List<Collect> collectBookList = null;
            if (!isExist) {
                NetResponseBean<WordListResponseBean> listReponse = null;
                try {
                    // A failed request is caught here and listReponse stays null. The table is
                    // then left as it was, and an empty list is returned.
                    listReponse = toNetResponse(ApiHolder.getCollectApi().getCollectList().blockingLast(), WordListResponseBean.class);
                } catch (Exception e) {
                    // 请求失败时返回空列表数据
                }
                if (listReponse != null && listReponse.isStatusOK()) {
                    if (listReponse.getData() != null) {
                        // An OK response without data counts as "no lists"; the table is still
                        // cleared below.
                        collectBookList = listReponse.getData().my_word_list_book_list;
                    } else {
                        collectBookList = new ArrayList<>();
                    }
                    CollectDaoProxy.clear();
                    if (collectBookList != null && !collectBookList.isEmpty()) {
                        // 将列表中的单词本缓存
                        CollectDaoProxy.insertAll(collectBookList);
                    }
                }
            } else {
                // With cached rows present, the table's selectAll Single is awaited and returned
                // as is.
                collectBookList = CollectDaoProxy.selectAll().blockingGet();
            }

            // The method never emits null; a missing list becomes an empty ArrayList.
            return collectBookList != null ? collectBookList : new ArrayList<Collect>();
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 通过单词本id,获取生词本的详情(从缓存或者网络)
     *
     * @param word_list_book_id 单词本 id
     * @return 生词本信息
     */
    public io.reactivex.Observable<Optional<Collect>> findBookOptional(String word_list_book_id) {
        // The row count is read when the stream is subscribed, not when this method is called.
        return Observable.fromCallable(CollectDaoProxy::count)
                .switchMap(count -> {
                    if (count > 0) {
                        // The DAO query returns a list; its first element is the book, and an
                        // empty list maps to Optional.empty.
                        return CollectDaoProxy.dao().getSingleCollectById(word_list_book_id)
                                .map((Function<List<Collect>, Optional<Collect>>) list -> {
                                    if (!CollectionUtils.isEmpty(list)) {
                                        return Optional.of(list.get(0));
                                    }
                                    return Optional.empty();
                                }).toObservable();
                    } else {
                        // With an empty table, the full list is fetched, cached and searched.
                        // Optional.empty is emitted when the status is not OK, the list is empty
                        // or the id is absent.
                        return ApiHolder.getCollectApi().getCollectList().map(apiResponse -> toNetResponse(apiResponse, WordListResponseBean.class)).map(response -> {
                            WordListResponseBean collectListResponse = response.getData();
                            if (response.isStatusOK()) {
                                // 拉取 网络单词本列表
                                List<Collect> collectBookList = collectListResponse.my_word_list_book_list;
                                CollectDaoProxy.clear();
                                if (null != collectBookList && !collectBookList.isEmpty()) {
                                    // 将列表中的单词本缓存
                                    CollectDaoProxy.insertAll(collectBookList);
                                    for (Collect collectBookInfo : collectBookList) {
                                        if (word_list_book_id.equals(collectBookInfo.word_list_book_id)) {
                                            return Optional.of(collectBookInfo);
                                        }
                                    }
                                }
                            }
                            return Optional.empty();
                        });
                    }
                });
    }

    /**
     * 获取单词本内的单词列表（同步到数据库）
     *
     * @return 单词本内的单词列表
     */
    public Observable<List<CollectDetailBean>> getBookWords(String word_list_book_id) {
        // Observable.create runs the body synchronously on the subscriber's thread. A throw inside
        // it, such as a failed blocking request, reaches the subscriber as onError.
        return io.reactivex.Observable.create(emitter -> {
            List<CollectDetailBean> wordList;
            // The book's row comes from the local Collect table and may be null; checkShouldUpdate
            // receives it either way.
            Collect bookInfo = CollectDaoProxy.getCollectById(word_list_book_id);
            if (CollectVersionDaoProxy.checkShouldUpdate(bookInfo)) {
                // 从网络中拿单词列表
                NetResponseBean<CollectDetail> response2 = toNetResponse(ApiHolder.getCollectApi().getWordListDetail(WordListDetailRequest.newInstance(word_list_book_id, 0, Integer.MAX_VALUE)).blockingLast(), CollectDetail.class);
                wordList = CollectDetailBean.adaptiveFrom(response2.getData());
                // The version saved with the words is the cached book's version, or 1 when the
                // book is not cached locally.
                updateWordListCache(wordList, word_list_book_id, bookInfo == null ? 1 : bookInfo.version);
            } else {
                // On the cached path, no network call is made at all.
                wordList = CollectDetailDaoProxy.getCollectDetail(word_list_book_id);
            }
            // Exactly one list is emitted, then the stream completes.
            emitter.onNext(wordList);
            emitter.onComplete();
        });
    }

    /**
     * 编辑收藏
     *
     * @param word_list_book_id    单词本ID
     * @param word_list_name       单词本名称
     * @param word_list_cover      单词本封面
     * @param word_list_book_intro 简介
     */
    public Observable<NetResponseBean<BaseModel>> editBook(String word_list_book_id, String word_list_name, String word_list_cover, String word_list_book_intro) {
        return Observable.fromCallable(() -> {
            NetResponseBean<BaseModel> baseResponse = null;
            try {
                // Each of the four fields is passed to the builder as given; empty strings are not
                // filtered out of the request.
                Map<String, Object> query = EditWordListNameRequest.create()
                        .groupID(word_list_book_id)
                        .name(word_list_name)
                        .cover(word_list_cover)
                        .description(word_list_book_intro)
                        .build();
                // The request blocks the subscriber's thread, and code 0 alone is treated as
                // success.
                baseResponse = toNetResponse(ApiHolder.getCollectApi().editCollect(query).blockingLast(), BaseModel.class);
                if (baseResponse.getCode() == 0) {
                    // 修改收藏夹信息成功
                    Collect book = CollectDaoProxy.getCollectById(word_list_book_id);
                    if (!TextUtils.isEmpty(word_list_name)) {
                        book.word_list_name = word_list_name;
                    }
                    if (!TextUtils.isEmpty(word_list_cover)) {
                        book.word_list_cover = word_list_cover;
                    }
                    if (!TextUtils.isEmpty(word_list_book_intro)) {
                        book.description = word_list_book_intro;
                    }
                    book.update_time = TimeUtils.getNowMillis();
                    CollectDaoProxy.insert(book);

                    // 刷新计划
                    Plan plan = PlanRepository.queryPlan(word_list_book_id, 3);
                    if (plan != null) {
                        // 更新名字和封面
                        if (!TextUtils.isEmpty(word_list_name)) {
                            plan.setName(word_list_name);
                        }
                        if (!TextUtils.isEmpty(word_list_cover)) {
                            plan.thumbnail = word_list_cover;
                        }
                        if (!TextUtils.isEmpty(word_list_book_intro))
                            plan.description = word_list_book_intro;
                        PlanRepository.update(plan);
                    }
                }
            } catch (Exception e) {
                // Any exception is printed, not rethrown. The callable returns whatever response
                // was already read, or null if the request itself failed.
                e.printStackTrace();
            }
            return baseResponse;
        });
    }

    /**
     * 标记已掌握
     *
     * @param words  需要标记的单词
     * @param remove 是否从生词本内删除
     */
    public Observable<NetResponseBean<DeleteMasterResponse>> deleteMasterWords(List<? extends Word> words, boolean remove) {
        // The request runs on Schedulers.io. The map that follows runs on that thread too, so its
        // blocking calls stay off the caller's thread.
        return ApiHolder.getReciteApi().deleteMaster(Master.requestDelete(words, remove).build()).map(apiResponse -> toNetResponse(apiResponse, DeleteMasterResponse.class))
                .subscribeOn(Schedulers.io())
                .map(collectResponse -> {
                    // Local changes happen only on code 0; a failed response is still returned
                    // unchanged at the end.
                    if (collectResponse != null && collectResponse.getCode() == 0) {
                        // Words are marked mastered locally before any list cleanup, whatever the
                        // value of remove.
                        onWordsMastered(words);
                        if (remove) {
                            // The server names the list the words were removed from. Its stored
                            // version is deleted, then getBookWords re-reads that list's words,
                            // then its plan is recounted and the Collect table is cleared.
                            String word_list_book_id = collectResponse.getData().word_list_book_id;
                            CollectVersionDaoProxy.delete(word_list_book_id);
                            // 更新 生词本的 单词缓存（服务器已经删除）
                            getBookWords(word_list_book_id).blockingLast();
                            // 更新计划
                            refreshPlanWords(word_list_book_id, null);
                            // 清空本地内容缓存
                            clearBookCache();

                        }
                    }

                    return collectResponse;
                });
    }

    /**
     * 后台标记已掌握，请求失败时缓存请求
     *
     * @param words 需要标记的单词
     */
    public void removeMasteredWordsSilently(List<? extends Word> words) {
        // Local state is updated before the request, so the words count as mastered locally even
        // if the request never succeeds.
        onWordsMastered(words);
        Map<String, Object> query = Master.requestDelete(words, false).build();
        // The blocking request runs on io and is observed on main via ioToMain, so this method
        // returns at once.
        Single.fromCallable(new Callable<NetResponseBean<DeleteMasterResponse>>() {
            @Override
            public NetResponseBean<DeleteMasterResponse> call() throws Exception {
                return toNetResponse(ApiHolder.getReciteApi().deleteMaster(query).blockingLast(), DeleteMasterResponse.class);
            }
        })
                .compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<NetResponseBean<DeleteMasterResponse>>() {
                    // A successful response is ignored; the local work was already done.
                    @Override
                    public void accept(NetResponseBean<DeleteMasterResponse> response) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    // The request is saved with the ReciteApi interface, the method name
                    // deleteMaster, its Observable return type and the same query.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 缓存请求，待网络恢复时重新上传
                        RequestCacheProxy.saveRequest(ReciteApi.class, "deleteMaster", Observable.class, query);
                    }
                });
    }

    // 标记已掌握的统一后续处理(zs_log,计划已掌握单词移除)
    private static void onWordsMastered(List<? extends Word> words) {
        // 若是生活英语的单词重新统计
        ArrayList<ZsParam> logList = new ArrayList<>();
        // LifeWord instances are checked with FamiliarUtils; other words use their own isMaster
        // and isKnowMaster. Each word yields at most one log: the master action is tried first,
        // then the know-master action, and a word matching neither is not logged.
        for (Word bean : words) {
            if (bean instanceof LifeWord) {
                LifeWord lifeWord = (LifeWord) bean;
                //生活英语的单词的zslog统计
                ZsParam log = null;
                if (FamiliarUtils.isMaster(lifeWord)) {
                    log = ZsParam.generateNormalWord(bean, ZsLogsActionEnum.ACTION_MASTER_NO.code);
                } else if (FamiliarUtils.isKnowMaster(lifeWord)) {
                    log = ZsParam.generateNormalWord(bean, ZsLogsActionEnum.ACTION_KNOW_MASTER_NO.code);
                }
                if (null != log) {
                    logList.add(log);
                }
            } else {
                ZsParam log = null;
                if (bean.isMaster()) {
                    log = ZsParam.generateNormalWord(bean, ZsLogsActionEnum.ACTION_MASTER_NO.code);
                } else if (bean.isKnowMaster()) {
                    log = ZsParam.generateNormalWord(bean, ZsLogsActionEnum.ACTION_KNOW_MASTER_NO.code);
                }
                if (null != log) {
                    logList.add(log);
                }
            }
        }
        // The log list is uploaded even when it is empty.
        LifeWordLibViewModel.uploadEventList(logList);

        // Every word is copied into a LifeWord for LearnDataManager.markMastered. Only the word
        // strings go to ReviewWordDaoProxy.setWordsLearned.
        ArrayList<LifeWord> words2 = new ArrayList<>(words.size());
        ArrayList<String> keys = new ArrayList<>(words.size());
        for (Word word : words) {
            words2.add(new LifeWord(word));
            keys.add(word.getWord());
        }
        // 标记已掌握单词，移除学习进度
        LearnDataManager.markMastered(words2);
        ReviewWordDaoProxy.setWordsLearned(keys);
        // WordsSyncEvent is posted after both updates, so listeners see the mastered state.
        RxBus.getDefault().post(new WordsSyncEvent());
    }

    // 刷新计划数据
    private void refreshPlanWords(String word_list_book_id, List<? extends Word> words) {
        // 更新计划的单词数据
        Plan plan = PlanRepository.queryPlan(word_list_book_id, 3);
        // A list without a type-3 plan is left alone; nothing else here runs.
        if (plan != null) {
            // 拉取最新计划数据
            DataAccess.INSTANCE.getPlanWords(plan.getPlan_id()).blockingLast();
            // The delete and mastered paths pass null words; only the add paths store new plan
            // words here.
            if (words != null) {
                // 将单词存入
                LinkedList<BaseWord> learnWords = new LinkedList<>();
                for (Word word : words) {
                    // Each copy carries the plan id and the plan's belong id and type, so it is
                    // saved as a word of this plan.
                    BaseWord copy = new BaseWord(plan.getPlan_id(), word);
                    copy.setBelong_id(plan.getBelong_id());
                    copy.setBelong_type(plan.getBelong_type());
                    if (word instanceof BaseWord) {
                        // A BaseWord's create time becomes the plan word's collect time.
                        copy.setCollect_time(((BaseWord) word).getCreate_time());
                    }
                    learnWords.add(copy);
                }
                WordCacheHelper.saveWords(learnWords);
            }
            // 计划内单词数量
            int planWordCount = PlanWordDao2.countWords(plan.getPlan_id());
            int masterWordCount = PlanWordDao2.countRemaining(plan.getPlan_id());
            plan.setLearnt_count(planWordCount - masterWordCount);
            plan.setWord_count(planWordCount);
            plan.setUpdateTime(TimeUtils.getNowMillis());
            // 更新当前学习状态
            if (masterWordCount > 0) {
                if (plan.isDone()) {
                    if (plan.getIs_current() == 1) {
                        LearningWordDaoProxy.clearUnlearnDataFromPlan(plan.getPlan_id());
                    }
                    plan.setIs_current(0);
                    plan.setStatus(2);

                }
            } else {
                plan.setStatus(1);
                plan.setFinish_time(TimeUtils.getNowMillis());
            }
            // The plan is saved in every branch, including when its status is left as it was.
            PlanRepository.update(plan);
        }
    }

    /**
     * 清空本地单词本数据
     */
    private void clearBookCache() {
        // Only the Collect table is emptied; cached words stay. The next read then finds count 0
        // and refetches the list, with fresh versions, from the server.
        CollectDaoProxy.clear();
    }

    /**
     * 清除本地生词本缓存
     */
    public void clearAllCache() {
        // This empties both the list table and the word table. Word versions in
        // CollectVersionDaoProxy are not touched here.
        CollectDaoProxy.clear();
        CollectDetailDaoProxy.clear();
    }

    /**
     * 添加到生词本
     *
     * @param word_list_book_id 收集的生词本id（单词列表id）
     * @param words             单词列表
     */
    public void addWordsToBook(String word_list_book_id, List<Word> words, ResponseCallback callback) {
        // Each word becomes a CollectDetailBean carrying the target list id and the word's origin
        // id and type. A CollectDetailBean input is changed in place rather than copied.
        LinkedList<CollectDetailBean> collectingList = new LinkedList<>();
        for (Word word : words) {
            CollectDetailBean collectWord;
            // A CollectDetailBean is reused as is, so the caller's instance receives the new book id and
            // times. Collect and create time are set to now for every word.
            if (word instanceof CollectDetailBean) {
                collectWord = (CollectDetailBean) word;
            } else if (word instanceof BaseWord) {
                collectWord = new CollectDetailBean((BaseWord) word);
                collectWord.setCollect_time(TimeUtils.getNowMillis());
            } else {
                collectWord = new CollectDetailBean(word);
            }
            // LifeWord inputs get learnState 65536 before upload, whichever bean path built them.
            if (word instanceof LifeWord) {
                //生活英语单词的收集来源处理
                collectWord.setLearnState(65536);
            }
            collectWord.setOrigin_id(word.getOrigin_id());
            collectWord.setOrigin_type(word.getOrigin_type());
            collectWord.setCollect_time(TimeUtils.getNowMillis());
            collectWord.setCreate_time(TimeUtils.getNowMillis());
            collectWord.word_list_book_id = word_list_book_id;
            collectingList.add(collectWord);
        }

        // The upload runs asynchronously; the outcome reaches callback on the main thread.
        submitWordsToBook(word_list_book_id, collectingList, callback);
    }

    /**
     * Adds words to the list word_list_book_id as addWordsToBook does (source_id, the book or list
     * they come from, is not part of that request). The outcome goes to the emitter as a
     * NetResponseBean: code 0 when added, the failure's code otherwise.
     */
    public void addWords(String word_list_book_id, String source_id, List<? extends Word> words, ObservableEmitter<Object> emitter) {
        addWordsToBook(word_list_book_id, new ArrayList<>(words), new ResponseCallback<Integer>() {
            @Override
            public void onSuccess(Integer code) {
                // On success the code is the server's code, which submitWordsToBook passes only
                // when it is 0.
                NetResponseBean<Serializable> response = new NetResponseBean<>();
                response.setCode(code);
                emitter.onNext(response);
                emitter.onComplete();
            }

            @Override
            public void onFail(int errorCode, String errorMsg, Throwable errorThrowable) {
                // On failure the code is the errorCode from submitWordsToBook, which is -1 in
                // every case there. Both paths complete the emitter without calling onError, so a
                // blockingLast on it returns rather than throws.
                NetResponseBean<Serializable> response = new NetResponseBean<>();
                response.setCode(errorCode);
                emitter.onNext(response);
                emitter.onComplete();
            }
        });
    }

    /**
     * 添加到默认生词本
     * （1）单词为已掌握,也需要保存到默认生词本
     * （2）生词本不是1个时不操作
     *
     * @param words 单词列表
     */
    public Observable<Pair<Collect, Boolean>> addWordsToDefaultBook(List<Word> words) {
        // fetchCollectBooks always hits the network and refreshes the Collect table before the
        // count check.
        return this.fetchCollectBooks()
                .switchMap(bookList -> {
                    // Words are added only when the user has exactly one list. With zero lists, or
                    // two or more, the stream emits Pair(null, false) and makes no request.
                    if (bookList.size() == 1) {
                        Collect collectBookInfo = bookList.get(0);
                        LinkedList<CollectDetailBean> collectingList = new LinkedList<>();
                        for (Word word : words) {
                            CollectDetailBean collectWord;
                            if (word instanceof CollectDetailBean) {
                                collectWord = (CollectDetailBean) word;
                            } else if (word instanceof BaseWord) {
                                collectWord = new CollectDetailBean((BaseWord) word);
                                collectWord.setCollect_time(TimeUtils.getNowMillis());
                            } else {
                                collectWord = new CollectDetailBean(word);
                            }
                            if (word instanceof LifeWord) {
                                //生活英语单词的收集来源处理
                                collectWord.setLearnState(65536);
                            }
                            collectWord.setOrigin_id(word.getOrigin_id());
                            collectWord.setOrigin_type(word.getOrigin_type());
                            collectWord.setCollect_time(TimeUtils.getNowMillis());
                            collectWord.setCreate_time(TimeUtils.getNowMillis());
                            collectWord.word_list_book_id = collectBookInfo.word_list_book_id;
                            collectingList.add(collectWord);
                        }
                        // This builds the same CollectDetailBean copies as addWordsToBook, but the
                        // request and its follow-up run inline in this stream rather than through
                        // submitWordsToBook.
                        return ApiHolder.getCollectApi().addWord(new AuthHeader(0).build(), UploadWordListRequest.newInstance(collectBookInfo.word_list_book_id, collectingList)).map(apiResponse -> toNetResponse(apiResponse, AddWordResponse.class)).map(addWordResponse -> {
                            // On code 0, the words are cached and added to the plan, and the
                            // Collect table is cleared. Each plan version in the response is then
                            // stored, and CollectChangedEvent is posted.
                            if (addWordResponse.getCode() == 0) {
                                CollectDetailDaoProxy.insertAll(collectingList);
                                // 更新计划
                                refreshPlanWords(collectBookInfo.word_list_book_id, collectingList);
                                // 清空本地内容缓存
                                clearBookCache();
                                // 刷新计划
                                AddWordResponse responseData = addWordResponse.getData();
                                if (addWordResponse.isStatusOK() && responseData != null) {
                                    ArrayList<VersionInfo> plans = responseData.word_list_plan_id_set;
                                    if (plans != null) {
                                        for (VersionInfo wordListPlanId : plans) {
                                            PlanRepository.updatePlanVersion(wordListPlanId.plan_id, wordListPlanId.plan_version);
                                        }
                                    }
                                }
                                RxBus.getDefault().post(new CollectChangedEvent());
                                return new Pair<Collect, Boolean>(collectBookInfo, true);
                            } else {
                                // Any non-zero code shows the server message as a toast and emits
                                // the list paired with false.
                                ToastHelper.showSafely(addWordResponse.getMsg());
                                return new Pair<Collect, Boolean>(collectBookInfo, false);
                            }
                        });
                    }
                    return Observable.just(new Pair<Collect, Boolean>(null, false));
                });
    }

    /**
     * 创建收藏夹接口
     *
     * @param word_list_name         单词本名字
     * @param word_list_book_intro   单词本介绍
     * @param word_list_book_example 单词本例句
     */
    public Observable<NetResponseBean<Collect>> createBook(String word_list_name, String word_list_book_intro, String word_list_book_example) {
        return Observable.fromCallable(() -> {
            try {
                // CreateWordListRequest takes the example before the intro, the reverse of this
                // method's parameter order.
                NetResponseBean<Collect> baseResponse = toNetResponse(ApiHolder.getCollectApi().createCollectList(new AuthHeader(0).build(), new CreateWordListRequest(word_list_name, word_list_book_example, word_list_book_intro).build()).blockingLast(), Collect.class);
                // A created list is cached only when code is 0 and data is present; its sync state
                // is set to 0 before insert.
                if (baseResponse.getCode() == 0 && baseResponse.getData() != null) {
                    baseResponse.getData().setSyncState(0);
                    CollectDaoProxy.insert(baseResponse.getData());
                }
                return baseResponse;
            } catch (Exception e) {
                // Exceptions are rethrown, so callers get onError here, unlike editBook.
                throw e;
            }
        });
    }

    /**
     * 创建单词本并加入单词: the list is created as createBook does, then the words are added to it
     * (addWords), on the calling thread. Answers the create response (its data is the new list).
     */
    public static NetResponseBean<Collect> createCollect(String word_list_name, String word_list_cover, String description, List<? extends Word> words) {
        // The create blocks the calling thread until it answers, and the words are added only when
        // it reports OK with data.
        NetResponseBean<Collect> response = getInstance().createBook(word_list_name, word_list_cover, description).blockingLast();
        if (response.isStatusOK() && response.getData() != null) {
            String word_list_book_id = response.getData().word_list_book_id;
            // blockingLast waits for addWords' single emission. The add's own code is not
            // inspected, and the create response is returned either way.
            Observable.create(emitter -> getInstance().addWords(word_list_book_id, null, words, emitter)).blockingLast();
        }
        return response;
    }

    /**
     * 删除收藏夹中的单词
     *
     * @param word_list_book_id 收藏夹id
     * @param word              单词
     */
    public void deleteWordFromBook(String word_list_book_id, Word word, ResponseCallback<NetResponseBean<DeleteWordResponse>> callback) {
        // This wraps one word in a list and delegates; the callback is the same as in
        // deleteWordsFromBook.
        LinkedList<Word> list = new LinkedList<>();
        list.add(word);
        deleteWordsFromBook(word_list_book_id, list, callback);
    }

    /**
     * 删除生词本
     *
     * @param collectBookInfos 生词本集合
     */
    public Observable<Boolean> deleteBooks(List<Collect> collectBookInfos) {
        // The body runs on the subscriber's thread and blocks on the delete request.
        return Observable.create(emitter -> {
            boolean success = false;
            // The default message is used only when an exception occurs before the server's
            // message is read.
            String msg = "duplicate fail!";
            try {
                NetResponseBean<BaseModel> response = toNetResponse(ApiHolder.getCollectApi().deleteWordList(new AuthHeader(0).build(), DeleteWordListRequest.newInstance(collectBookInfos)).blockingLast(), BaseModel.class);

                msg = response.getMsg();
                // On code 0, each deleted list loses its cached words and its type-3 plan, then
                // all their rows are removed from the Collect table in one call.
                if (response.getCode() == 0) {
                    LinkedList<String> deleted = new LinkedList<>();
                    for (Collect info : collectBookInfos) {
                        // 清空生词本内单词缓存
                        deleted.add(info.word_list_book_id);
                        CollectDetailDaoProxy.deleteBy(info.word_list_book_id);
                        // 删除计划
                        Plan plan = PlanRepository.queryPlan(info.word_list_book_id, 3);
                        if (plan != null) {
                            PlanRepository.delete(plan);
                        }
                    }
                    // 移除删除的单词本缓存列表
                    CollectDaoProxy.deleteItemBy(deleted);
                    success = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Success emits true; any failure, including a caught exception, emits onError
            // carrying the server message or the default.
            if (success) {
                emitter.onNext(true);
            } else {
                emitter.onError(new RuntimeException(msg));
            }
            emitter.onComplete();
        });
    }

    /**
     * 从收藏夹中删除单词列表
     *
     * @param word_list_book_id 收藏夹id
     * @param words             单词
     */
    public void deleteWordsFromBook(String word_list_book_id, List<? extends Word> words, ResponseCallback<NetResponseBean<DeleteWordResponse>> callback) {
        // The local copies carry the list id so deleteAll can match cached rows. The request
        // itself is built from the original words.
        LinkedList<CollectDetailBean> collectingList = new LinkedList<>();
        for (Word word : words) {
            CollectDetailBean collectWord = new CollectDetailBean(word);
            collectWord.word_list_book_id = word_list_book_id;
            collectingList.add(collectWord);
        }

        Observable<NetResponseBean<DeleteWordResponse>> observable = ApiHolder.getCollectApi().deleteWordByWordList(new AuthHeader(0).build(), DeleteWordMergeRequest.newInstance(word_list_book_id, words)).map(apiResponse -> toNetResponse(apiResponse, DeleteWordResponse.class));
        observable.compose(RxSchedulers.subscribeOnIo())
                .map(new Function<NetResponseBean<DeleteWordResponse>, NetResponseBean<DeleteWordResponse>>() {

                    @Override
                    public NetResponseBean<DeleteWordResponse> apply(NetResponseBean<DeleteWordResponse> response) throws Exception {
                        // affectCount stays -1 when the response is not OK, which marks "nothing
                        // deleted locally".
                        int count = -1;
                        if (response != null && response.isStatusOK()) {
                            // 删除缓存
                            count = CollectDetailDaoProxy.deleteAll(collectingList);
                            // 更新缓存中计划
                            if (response.getData() != null && response.getData().word_list_plan_id_set != null) {
                                ArrayList<VersionInfo> planList = response.getData().word_list_plan_id_set;
                                // 去掉已删除的计划单词
                                for (VersionInfo plan : planList) {
                                    for (CollectDetailBean collectWord : collectingList) {
                                        collectWord.setPlan_id(plan.plan_id);
                                    }
                                    PlanWordDao2.deleteWords(collectingList);
                                    // 更新计划单词
                                    refreshPlanWords(word_list_book_id, null);
                                }
                            }
                            // 清空本地内容缓存
                            clearBookCache();
                        }
                        if (response.getData() == null) {
                            response.setData(new DeleteWordResponse());
                        }
                        response.getData().affectCount = count;
                        return response;
                    }
                })
                .compose(RequestUtil.updatePlanVersions())
                .compose(RxSchedulers.observeOnMain())
                .subscribe(new DefaultSubscriber<NetResponseBean<DeleteWordResponse>>() {

                    @Override
                    public void onError(Throwable throwable) {
                        // Any stream error reaches the callback as onFail(-1, null, null), after
                        // DefaultSubscriber's own handling.
                        super.onError(throwable);
                        if (callback != null) {
                            callback.onFail(-1, null, null);
                        }
                    }

                    @Override
                    public void onNext(NetResponseBean<DeleteWordResponse> baseResponse) {
                        super.onNext(baseResponse);
                        if (callback != null) {
                            // Only an OK status counts as success. Otherwise the callback gets -1
                            // and the server message, or null when there is no response.
                            if (baseResponse != null && baseResponse.isStatusOK()) {
                                callback.onSuccess(baseResponse);
                            } else {
                                callback.onFail(-1, baseResponse != null ? baseResponse.getMsg() : null, null);
                            }

                        }
                    }
                });
    }

    /**
     * 从收藏夹中删除单词列表
     */
    public Observable<NetResponseBean<DeleteWordResponse>> deleteWordsFromBookRx(String word_list_book_id, List<? extends Word> words) {
        // This is the Rx form of deleteWordsFromBook, with the same local cleanup and the same
        // affectCount rule. No scheduler is set, so the caller chooses the threads, and nothing
        // runs until subscription.
        LinkedList<CollectDetailBean> collectingList = new LinkedList<>();
        for (Word word : words) {
            CollectDetailBean collectWord = new CollectDetailBean(word);
            collectWord.word_list_book_id = word_list_book_id;
            collectingList.add(collectWord);
        }
        Observable<NetResponseBean<DeleteWordResponse>> observable = ApiHolder.getCollectApi().deleteWordByWordList(new AuthHeader(0).build(), DeleteWordMergeRequest.newInstance(word_list_book_id, words)).map(apiResponse -> toNetResponse(apiResponse, DeleteWordResponse.class));
        return observable.map(response -> {
            int count = -1;
            if (response != null && response.isStatusOK()) {
                // 删除缓存
                count = CollectDetailDaoProxy.deleteAll(collectingList);
                // 更新缓存中计划
                if (response.getData() != null && response.getData().word_list_plan_id_set != null) {
                    ArrayList<VersionInfo> planList = response.getData().word_list_plan_id_set;
                    // 去掉已删除的计划单词
                    for (VersionInfo plan : planList) {
                        for (CollectDetailBean collectWord : collectingList) {
                            collectWord.setPlan_id(plan.plan_id);
                        }
                        PlanWordDao2.deleteWords(collectingList);
                        // 更新计划单词
                        refreshPlanWords(word_list_book_id, null);
                    }
                }
                // 清空本地内容缓存
                clearBookCache();
            }
            if (response.getData() == null) {
                response.setData(new DeleteWordResponse());
            }
            response.getData().affectCount = count;
            return response;
        }).compose(RequestUtil.updatePlanVersions());
    }

    /**
     * 留重: the list keeps only the given words (the word-operation tip: "将剩余N单词"); its other
     * words are deleted from it as deleteWordsFromBookRx deletes. The delete's response goes to the
     * emitter.
     */
    public void filterWords(String word_list_book_id, List<? extends Word> keepWords, ObservableEmitter<Object> emitter) {
        // Words are kept by exact getWord string, so a different case or spelling counts as a
        // different word, and duplicates collapse into one entry.
        HashSet<String> keepNames = new HashSet<>();
        for (Word word : keepWords) {
            keepNames.add(word.getWord());
        }
        List<CollectDetailBean> removeList = new ArrayList<>();
        // The list's current words come from getBookWords, which blocks and may fetch them first.
        for (CollectDetailBean word : getBookWords(word_list_book_id).blockingLast()) {
            if (!keepNames.contains(word.getWord())) {
                removeList.add(word);
            }
        }
        // Every word not in keepNames is deleted in one request; an empty removal list still sends
        // a request. Results, errors and completion are forwarded to the emitter.
        deleteWordsFromBookRx(word_list_book_id, removeList).subscribe(emitter::onNext, emitter::onError, emitter::onComplete);
    }

    /**
     * 提交到服务器
     *
     * @param word_list_book_id 生词本ID
     * @param collectingList    需要收集的单词列表
     * @param callback          回调
     */
    private void submitWordsToBook(String word_list_book_id, List<CollectDetailBean> collectingList, ResponseCallback callback) {
        // The upload subscribes on io, and the follow-up map runs there too, so the DAO writes
        // stay off the main thread.
        ApiHolder.getCollectApi().addWord(new AuthHeader(0).build(), UploadWordListRequest.newInstance(word_list_book_id, collectingList)).map(apiResponse -> toNetResponse(apiResponse, AddWordResponse.class))
                .compose(RxSchedulers.subscribeOnIo())
                .map(new Function<NetResponseBean<AddWordResponse>, NetResponseBean<AddWordResponse>>() {
                    @Override
                    public NetResponseBean<AddWordResponse> apply(NetResponseBean<AddWordResponse> response) throws Exception {
                        // On code 0, the words go into the word cache and the list's cached words,
                        // then the plan is recounted with these words and the Collect table is
                        // cleared.
                        if (response != null && response.getCode() == 0) {
                            // 保存本地缓存
                            WordCacheHelper.applyCache(collectingList);
                            // 作为生词本单词的缓存
                            CollectDetailDaoProxy.insertAll(collectingList);
                            // 更新计划
                            refreshPlanWords(word_list_book_id, collectingList);
                            // 清空本地内容缓存
                            clearBookCache();
                        }

                        return response;
                    }
                })
                .compose(RequestUtil.updatePlanVersions())
                .compose(RxSchedulers.observeOnMain())
                .subscribe(new DefaultSubscriber<NetResponseBean<AddWordResponse>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // A stream error reaches the callback as onFail(-1, null, throwable).
                        // DefaultSubscriber's onError is not called here.
                        callback.onFail(-1, null, throwable);
                    }

                    @Override
                    public void onNext(NetResponseBean<AddWordResponse> response) {
                        // On success, CollectChangedEvent is posted on the main thread before
                        // onSuccess receives code 0.
                        if (response != null && response.getCode() == 0) {
                            RxBus.getDefault().post(new CollectChangedEvent());

                            callback.onSuccess(response.getCode());
                        } else {
                            // A non-zero code or a null response becomes onFail(-1) with the
                            // server message, or null when there is no response.
                            callback.onFail(-1,
                                    response != null ? response.getMsg() : null, null);
                        }
                    }
                });
    }
}
