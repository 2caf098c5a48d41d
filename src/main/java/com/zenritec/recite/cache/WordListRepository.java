/*
 * Keeps the user's word-list books (CollectBook) and their words (CollectDetail) in step between
 * the collect API and the local tables, and updates the matching study plan's counts and status
 * after each word change. Most operations have a blocking private core that calls the API with
 * blockingLast and then writes CollectManager, CollectDetailManager and StudyPlanRepository.
 * Around that core sit an Observable wrapper made with fromCallable or create and, often, a static
 * blocking wrapper. Word details are versioned per book: observeWordListDetail fetches only when
 * the book's version is ahead of the stored detail version, and applyCollectVersion applies
 * removals, inserts and the new version together. Successful word adds and removals empty the
 * local book table through refreshLocalCollectCache, so the books are fetched again later.
 */
package com.zenritec.recite.cache;

import android.text.TextUtils;
import android.util.Pair;

import app.api.ApiHolder;
import api.ApiTransformers.ResponseTransformer;

import app.base2.ApiResponse;
import app.base2.BaseModel;

import app.upload.ResultCallback;

import app.collect.CollectBook;
import app.collect.CollectDetail;
import app.collect.CollectDetailHelper;
import app.collect.CollectDetailManager;
import app.collect.CollectDetailVersion;
import app.collect.CollectManager;

import com.zenritec.recite.db.cedict.GymPracticeResourceDaoProxy;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.torlalin.enviornment.utils.LogUtil;

import app.base.DatabaseUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import app.event.WordListChangedEvent;

import io.reactivex.schedulers.Schedulers;

import app.db.word.GymSourceWordRepo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;


import app.review.LearnWordRepo;
import app.review.LifeWord;
import app.review.PlanWelnoRexRepo;
import app.review.WordRepository3;

import org.greenrobot.eventbus.EventBus;

import app.recite.model.AuthHeader;
import app.recite.model.PlanInfo;
import app.recite.model.SyncWordListData;
import app.recite.model.WordListAddRequest;
import app.recite.model.WordListBookRequest;
import app.recite.model.WordListBookRequest2;
import app.recite.model.WordListInfo;
import app.recite.model.WordListPlanAffect;
import app.recite.model.WordListPlanSetBase;
import app.recite.model.WordListRequest2;
import app.recite.model.WelnoRexRequest;

import app.storage.DisposingObserver;

import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;

import app.wordbook.PracticeResource;

import vocab.wordlist.WordList;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.recite.timesync.TimeSync;

import app.question.PlanWord;
import question.Word;

/**
 * 单词本
 *
 */
public class WordListRepository {


    /**
     * Returns the instance held in InstanceHolder; the class loader creates it once, the first
     * time InstanceHolder is touched, so every caller on any thread gets the same object.
     */
    public static WordListRepository getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Runs syncGymAndListenResources once on an io thread and drops its result; subscribe is given
     * no error consumer, so an exception during the sync goes to RxJavaPlugins' global error
     * handler, not to a caller.
     */
    public void startResourceSync() {
        Observable.just(true)
                .map(success -> syncGymAndListenResources(success))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Blocks, so it must run off the main thread. The listed books come from getCollectListSync,
     * which reads the local table back after asking for it to be replaced. Each local book whose
     * word_list_book_id is absent from that list has its practice resources cleared, but the book
     * row stays. With local books A, B and C and a list holding A and C, only B's resources are
     * cleared; an empty list clears them for every local book.
     */
    private Boolean syncGymAndListenResources(Boolean aBoolean) throws Exception {
        List<CollectBook> local = CollectManager.observeAll().blockingGet();
        List<CollectBook> server = observeCollectList().blockingFirst();
        ArrayList<CollectBook> deleteLocal = new ArrayList<>();
        // Every local book is compared with every listed book, so the cost grows with the product
        // of the two sizes; duplicates on either side do no harm, since only membership is
        // checked.
        for (CollectBook localBook : local) {
            boolean found = false;
            for (CollectBook CollectBook : server) {
                if (CollectBook.word_list_book_id.equals(localBook.word_list_book_id)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                deleteLocal.add(localBook);
            }
        }
        if (!deleteLocal.isEmpty()) {
            deleteLocal.forEach(CollectBook -> {
                removeBookPracticeResources(CollectBook);
            });
        }


        // Resources are read once for each of the three learn-flow values that
        // removePracticeResourcesSync also clears. A null or empty result skips that group, and
        // each resource found goes through observeWordListDetail, which fetches only when that
        // book is stale.
        List<PracticeResource> gymPracticeResource = GymPracticeResourceDaoProxy.readCollectResourceByLearnFlow(32768);
        List<PracticeResource> listenPracticeResource = GymPracticeResourceDaoProxy.readCollectResourceByLearnFlow(131072);
        LogUtil.debug("gymPracticeResource: " + gymPracticeResource);
        LogUtil.debug("listenPracticeResource: " + listenPracticeResource);
        if (gymPracticeResource != null && gymPracticeResource.size() > 0) {
            gymPracticeResource.forEach(this::syncGymResource);
        }
        if (listenPracticeResource != null && listenPracticeResource.size() > 0) {
            listenPracticeResource.forEach(this::syncListenResource);
        }
        List<PracticeResource> otherPracticeResource = GymPracticeResourceDaoProxy.readCollectResourceByLearnFlow(4194304);
        if (otherPracticeResource != null && otherPracticeResource.size() > 0) {
            otherPracticeResource.forEach(this::syncOtherResource);
        }

        return true;

    }

    /**
     * With no scheduler, subscribe runs the Observable.create body at once on the calling thread,
     * so this resource's refresh ends before the next starts; a failure is only printed and the
     * loop carries on. The two methods below behave the same for their groups.
     */
    private void syncGymResource(PracticeResource practiceResource) {
        observeWordListDetail(practiceResource.getResourceId()).subscribe(list -> { }, Throwable::printStackTrace);
    }

    private void syncListenResource(PracticeResource practiceResource) {
        observeWordListDetail(practiceResource.getResourceId()).subscribe(list -> { }, Throwable::printStackTrace);
    }

    private void syncOtherResource(PracticeResource practiceResource) {
        observeWordListDetail(practiceResource.getResourceId()).subscribe(list -> { }, Throwable::printStackTrace);
    }

    /**
     * Only local data is wiped; after this, fetchWordListIfStale finds no book and therefore
     * fetches again.
     */
    public void clearCache() {
        CollectManager.clearAll();
        CollectDetailManager.clearAll();
    }

    /**
     * fromCallable sets no scheduler, so the blocking delete runs on whatever thread subscribes;
     * callers must add subscribeOn.
     */
    public Observable<ApiResponse<BaseModel>> deleteWordListBooksAsync(List<CollectBook> deleteList) {
        return Observable.fromCallable(() -> deleteWordListBooksSync(deleteList));
    }

    /**
     * sneakyThrow rethrows a checked exception unchanged even though nothing is declared, and the
     * leading throw is only there for the compiler, since sneakyThrow never returns.
     */
    public static ApiResponse deleteWordListBooks(List<CollectBook> deleteList) {
        try {
            return deleteWordListBooksSync(deleteList);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }


    /**
     * Always asks the server, passing the stored detail version; observeWordListDetail asks only
     * when the book is newer. Both emit the rows read back from the local table, not the network
     * list.
     */
    public Observable<List<CollectDetail>> fetchWordListDetailFromServer(String wordListId) {
        return Observable.create(emitter -> fetchWordListDetail(wordListId, emitter));
    }

    public Observable<List<CollectDetail>> observeWordListDetail(String wordListId) {
        return Observable.create(emitter -> fetchWordListIfStale(wordListId, emitter));
    }

    /**
     * Because this runs inside Observable.create, an exception from blockingLast, or from a null
     * response, reaches the subscriber as onError instead of escaping.
     */
    private void fetchWordListDetail(String wordListId, final ObservableEmitter<List<CollectDetail>> e) throws Exception {
        long localVersion = CollectDetailHelper.getVersionById(wordListId);
        ApiResponse<WordList> result = ApiHolder.getCollectApi().getWordListDetail(WordListBookRequest2.newInstance(wordListId, localVersion)).blockingLast();
        List<CollectDetail> list = CollectDetail.fromNetDetail(result.getData());
        // 数据成功
        saveWordListDetail(list, wordListId, localVersion);
        e.onNext(CollectDetailManager.findByBookId(wordListId));
        e.onComplete();
    }

    private void fetchWordListIfStale(String wordListId, final ObservableEmitter<List<CollectDetail>> e) throws Exception {
        // A book missing from the local table counts as stale, so it always triggers a fetch.
        CollectBook collect = CollectManager.findByBookId(wordListId);

        long localVersion = CollectDetailHelper.getVersion(collect);
        // Example: book version 5 with stored detail version 3 fetches; 3 and 3 skip the request
        // and emit the local rows unchanged.
        boolean isNeedUpdate = (collect==null || collect.version >localVersion);
        LogUtil.debug("localVersion: "+ localVersion+" collect.version : " + (collect != null? collect.version : "null") + " shouldUpdate: " + isNeedUpdate);
        if (isNeedUpdate) {
            ApiResponse<WordList> result = ApiHolder.getCollectApi().getWordListDetail(WordListBookRequest2.newInstance(wordListId, localVersion)).blockingLast();
            List<CollectDetail> list = CollectDetail.fromNetDetail(result.getData());
            // 数据成功
            saveWordListDetail(list, wordListId, localVersion);
        }
        e.onNext(CollectDetailManager.findByBookId(wordListId));
        e.onComplete();
    }

    /**
     * A null list changes nothing, not even the stored version. Entries with deleted equal to 1 go
     * to the removal list, and all others, including a null flag, go to the insert list.
     */
    public final void saveWordListDetail(List<CollectDetail> list, final String wordListId, final long localVersion) {
        if (list != null) {
            final List<CollectDetail> listRemove = new ArrayList<>();
            final List<CollectDetail> listInsert = new ArrayList<>();
            // The new version is taken from the first entry alone, so all entries are treated as
            // sharing it; an empty list records version 1.
            final long version = list.size() > 0 ? list.get(0).getVersion() : 1;
            for (CollectDetail detail : list) {
                if(detail.getDeleted() != null && detail.getDeleted() == 1) {
                    listRemove.add(detail);
                } else {
                    listInsert.add(detail);
                }
            }
            // Both lists and the version are applied in one transaction. Example: an empty
            // response for a book with localVersion 0 still arrives with version 1; if the stored
            // version is below 1, the book's detail rows are deleted and version 1 is saved.
            DatabaseUtils.runInTransaction(() -> applyCollectVersion(wordListId, version, localVersion, listRemove, listInsert));
        }
    }

    private static void applyCollectVersion(String wordListId, long version, long localVersion, List<CollectDetail> listRemove, List<CollectDetail> listInsert) {
        // localVersion was read before the network call, so the stored version is read again
        // inside the transaction; if another save has already stored this version or a newer one,
        // nothing is written.
        long localVersion2 = CollectDetailHelper.getVersionById(wordListId);
        if (localVersion2 >= version) {
            // 避免重复插入
            return;
        }
        // The old version row goes before the details change, and the new one is saved only after
        // the inserts.
        CollectDetailHelper.deleteById(wordListId);
        // localVersion 0 means a full load: every row of the book is deleted and listRemove is
        // ignored. Otherwise flagged entries go to updateDetails rather than being deleted.
        if (localVersion == 0) {
            CollectDetailManager.deleteByBookId(wordListId);
        } else if (listRemove.size() > 0) {
            CollectDetailManager.updateDetails(listRemove);
        }

        if (listInsert.size() > 0) {
            CollectDetailManager.insertDetails(listInsert);
        }
        CollectDetailVersion entity = new CollectDetailVersion();
        entity.id = wordListId;
        entity.version = version;
        CollectDetailHelper.saveVersion(entity);
    }

    /**
     * fetchCollectList asks the server and, on success, queues replacement of the local books;
     * switchMap then adds the words only when exactly one book comes back.
     */
    public Observable<Pair<CollectBook, Boolean>> addWordsToFirstCollect(List<Word> list) {
        return fetchCollectList().switchMap(collectBooks -> addWordsToFirstCollectList(list, collectBooks));
    }

    /**
     * With zero or several books no request is sent and (null, false) is emitted. A CollectDetail
     * argument is reused, so the caller's object is changed in place; a PlanWord or other Word is
     * copied into a new CollectDetail.
     */
    private ObservableSource<Pair<CollectBook, Boolean>> addWordsToFirstCollectList(List<Word> toAddList, final List<CollectBook> collectBooks) throws Exception {
        if (collectBooks.size() == 1) {
            final CollectBook target = collectBooks.get(0);
            LinkedList<CollectDetail> list = new LinkedList<>();
            final List<CollectDetail> finalList = list;
            for (Word item : toAddList) {
                CollectDetail collectDetail;
                if (item instanceof CollectDetail) {
                    collectDetail = (CollectDetail) item;
                } else if (item instanceof PlanWord) {
                    collectDetail = new CollectDetail((PlanWord) item);
                    collectDetail.setCollect_time(TimeUtils.getNowMillis());
                } else {
                    collectDetail = new CollectDetail(item);
                }
                // LifeWord items get learn state 65536. The fields set below overwrite whatever
                // the source carried, including the collect time already set for a PlanWord.
                if (item instanceof LifeWord) {
                    collectDetail.setLearnState(65536);
                }
                collectDetail.setOrigin_id(item.getOrigin_id());
                collectDetail.setOrigin_type(item.getOrigin_type());
                collectDetail.setCollect_time(TimeUtils.getNowMillis());
                collectDetail.setCreate_time(TimeSync.currentTime());
                collectDetail.word_list_book_id = target.word_list_book_id;
                list.add(collectDetail);
            }
            // finalList is the same list as list, so onCollectAddResult inserts locally exactly
            // the words that were sent.
            return ApiHolder.getCollectApi().addWord(new AuthHeader(0).build(), WelnoRexRequest.newInstance(target.word_list_book_id, finalList)).map(apiResponse -> onCollectAddResult(finalList, target, apiResponse));
        }
        return Observable.just(new Pair<>(null, false));
    }

    /**
     * 收藏单词处理结果
     */
    private Pair<CollectBook, Boolean> onCollectAddResult(List<CollectDetail> ret, CollectBook target, ApiResponse<WordListPlanSetBase> apiResponse) throws Exception {
        // Only code 0 changes local data: details are inserted, plan counts updated, the book
        // table emptied and WordListChangedEvent posted. Any other code shows the server message
        // and returns false with local tables untouched.
        if (apiResponse.getCode() == 0) {
            CollectDetailManager.insertDetails(ret);
            updateCollectStatsNoDelete(target.word_list_book_id, ret);
            // 数据更新，通知上层刷新界面
            refreshLocalCollectCache();
            EventBus.getDefault().post(new WordListChangedEvent());
            return new Pair<>(target, true);
        }
        ToastHelper.showSafely(apiResponse.getMsg());
        return new Pair<>(target, false);
    }

    /**
     * The CollectDetail copies only carry the book id into the local updates; the request itself
     * is built from the original words.
     */
    public Observable<ApiResponse<WordListPlanAffect>> deleteWordsFromCollect(final String wordListId, List<? extends Word> words) {
        LinkedList<CollectDetail> list = new LinkedList<>();
        final List<CollectDetail> retList = list;
        for (Word word : words) {
            CollectDetail detail = new CollectDetail(word);
            detail.word_list_book_id = wordListId;
            list.add(detail);
        }
        return ApiHolder.getCollectApi().deleteWordByWordList(new AuthHeader(0).build(), WordListAddRequest.newInstance(wordListId, words)).map(apiResponse -> onDeleteWordsResult(retList, wordListId, apiResponse)).compose(new ResponseTransformer<>());
    }


    /**
     * 删除收藏单词结果处理
     */
    private ApiResponse<WordListPlanAffect> onDeleteWordsResult(List<CollectDetail> ret, String wordListId, ApiResponse<WordListPlanAffect> apiResponse) throws Exception {
        // affectCount stays -1 when the response is missing or not OK, so the caller can tell no
        // local rows were touched; on success it holds updateDetails' count.
        int affectCount = -1;
        if (apiResponse != null && apiResponse.isStatusOK()) {
            affectCount = CollectDetailManager.updateDetails(ret);
            if (apiResponse.getData() != null && apiResponse.getData().word_list_plan_id_set != null) {
                int count = 0;
                int totalCount = 0;
                boolean affected = false;
                // Each listed plan loses these words from its plan words and learn words. Each
                // detail's plan id is overwritten on every pass, so afterwards it holds the last
                // plan's id.
                for (PlanInfo item : apiResponse.getData().word_list_plan_id_set) {
                    for (CollectDetail detail : ret) {
                        detail.setPlan_id(item.plan_id);
                    }
                    List<String> wordNameList = WordUtils.getWordStrings(ret);
                    count = PlanWelnoRexRepo.deleteWordsInPlan(item.plan_id, wordNameList);
                    LearnWordRepo.deleteWordsByPlan(item.plan_id, wordNameList);
                    totalCount = wordNameList.size();
                    affected = true;
                }
                // Example: 5 words with 3 removed from the last plan pass 2 and 3 to
                // updateCollectStats once, so the book count drops by 5 in total.
                if (affected) {
                    updateCollectStats(wordListId, null, totalCount - count, count);
                }
            }
            // The book table is emptied on any OK response, even when the plan set is absent.
            refreshLocalCollectCache();
        }
        // The data object is created even on failure, so affectCount can be set.
        if (apiResponse.getData() == null) {
            apiResponse.setData(new WordListPlanAffect());
        }
        apiResponse.getData().affectCount = affectCount;
        return apiResponse;
    }


    /**
     * Emits the server's own list and only queues the local replacement; a failed response, or one
     * without data, yields an empty list and leaves the local table alone.
     */
    public Observable<List<CollectBook>> fetchCollectList() {
        return ApiHolder.getCollectApi().getCollectList().map(WordListRepository::extractCollectListSync);
    }

    /**
     * 单词列表
     * 网络请求结束,更新本地数据
     */
    public Observable<List<CollectBook>> observeCollectList() {
        // Runs on an io thread; a network failure does not fail it, because getCollectListSync
        // swallows it and returns the stored books.
        return Observable.fromCallable(WordListRepository::getCollectListSync)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Blocking static form returning a raw List; checked exceptions are rethrown unchanged.
     */
    public static List getCollectListBlocking() {
        try {
            return getCollectListSync();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static Integer getCollectCountBlocking() {
        try {
            return countCollectListSync();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Emits the server's book count when the request succeeds and the local count otherwise.
     */
    public Observable<Integer> getCollectCount() {
        return Observable.fromCallable(WordListRepository::countCollectListSync)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Takes name, cover, description, unlike createCollect's name, description, cover, and
     * reorders them for createCollectSync. No scheduler is set.
     */
    public Observable<ApiResponse<CollectBook>> createCollectAsync(String name, String cover, String description) {
        return Observable.fromCallable(() -> createCollectSync(name, description, cover));
    }

    public static ApiResponse createCollect(String name, String description, String cover) {
        try {
            return createCollectSync(name, description, cover);
        } catch (Exception e) {
            return null;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The word count is reset to 0 before the local insert. Any exception shows a network error
     * toast and is thrown on; createCollect returns null for it, so its callers must handle a null
     * response.
     */
    private static ApiResponse<CollectBook> createCollectSync(String wordListName, String desc, String cover) throws Exception {
        try {
            ApiResponse<CollectBook> result = ApiHolder.getCollectApi().createCollectList(new AuthHeader(0).build(),
                    new WordListRequest2(wordListName, desc, cover).build()).blockingLast();
            if (result.getCode() == 0 && result.getData() != null) {
                result.getData().setWordCount(0);
                CollectManager.insertCollect(result.getData());
            }
            return result;
        } catch (Exception e) {
            ToastHelper.showNetworkError();
            throw e;
        }
    }

    /**
     * One request deletes all the given books, and only code 0 touches local data. For each book,
     * its details, its belong-type-3 plan, and the resources and resource words of all three learn
     * flows are removed. All book rows then go in one deleteByBookIds call.
     */
    private static ApiResponse<BaseModel> deleteWordListBooksSync(List<CollectBook> list) throws Exception {
        ApiResponse<BaseModel> deleteResult = ApiHolder.getCollectApi().deleteWordList(new AuthHeader(0).build(), WordListBookRequest.newInstance(list)).blockingLast();
        if (deleteResult.getCode() == 0) {
            List<String> idList = new LinkedList<>();
            for (CollectBook book : list) {
                idList.add(book.word_list_book_id);
                //单词本
                CollectDetailManager.deleteByBookId(book.word_list_book_id);
                StudyPlan foundPlan = StudyPlanRepository.findPlanByBelongId(book.word_list_book_id, 3);
                if (foundPlan != null) {
                    StudyPlanRepository.deletePlan(foundPlan);
                }
                GymPracticeResourceDaoProxy.clearByBelongIdAndLearnFlow(book.word_list_book_id, 3, 32768);
                GymSourceWordRepo.deleteResourceWords(book.word_list_book_id, 3, 32768);
                GymPracticeResourceDaoProxy.clearByBelongIdAndLearnFlow(book.word_list_book_id, 3, 131072);
                GymSourceWordRepo.deleteResourceWords(book.word_list_book_id, 3, 131072);
                GymPracticeResourceDaoProxy.clearByBelongIdAndLearnFlow(book.word_list_book_id, 3, 4194304);
                GymSourceWordRepo.deleteResourceWords(book.word_list_book_id, 3, 4194304);

            }
            CollectManager.deleteByBookIds(idList);
        }
        return deleteResult;
    }

    /**
     * The API call and onAddWordResult's database writes run on an io thread, and the observer
     * runs on the main thread. The callback gets onSuccess(0) for code 0, code 78 with its own
     * fixed message, and otherwise -1 with the server message, or a null message for a null
     * response. For an error it gets -1 with the throwable.
     */
    public final void addWordsToCollect(final String wordListId, final List<CollectDetail> wordsToAdd, final ResultCallback callback) {
        ApiHolder.getCollectApi().addWord(new AuthHeader(0).build(), WelnoRexRequest.newInstance(wordListId, wordsToAdd))
                .map(apiResponse -> onAddWordResult(wordsToAdd, wordListId, apiResponse))
                .compose(new ResponseTransformer<>())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DisposingObserver<ApiResponse<WordListPlanSetBase>>() {
                    @Override
                    public void onNext(ApiResponse<WordListPlanSetBase> resp) {
                        // 数据更新，通知上层刷新界面
                        if (resp != null && resp.getCode() == 0) {
                            EventBus.getDefault().post(new WordListChangedEvent());
                            callback.onSuccess(resp.getCode());
                        } else {
                            if (resp != null && resp.getCode() == 78) {
                                callback.onFailure(78, "单词本可添加词量已达上限", null);
                            } else {
                                callback.onFailure(-1, resp != null ? resp.getMsg() : null, null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(-1, null, e);
                    }
                });
    }

    /**
     * Local writes happen only for code 0. fillWordDetails runs before insertDetails and the stats
     * update, which use the same list. The response is returned as is for addWordsToCollect to
     * judge.
     */
    private ApiResponse<WordListPlanSetBase> onAddWordResult(List<CollectDetail> wordsToAdd, String wordListId, ApiResponse<WordListPlanSetBase> apiResponse) throws Exception {
        if (apiResponse != null && apiResponse.getCode() == 0) {
            PlanWordHelper.fillWordDetails(wordsToAdd);
            CollectDetailManager.insertDetails(wordsToAdd);
            updateCollectStatsNoDelete(wordListId, wordsToAdd);
            // 数据更新，通知上层刷新界面
            refreshLocalCollectCache();
        }
        return apiResponse;
    }

    public final void updateCollectStatsNoDelete(String wordListId, List<? extends Word> wordsToAdd) {
        updateCollectStats(wordListId, wordsToAdd, 0, 0);
    }

    /**
     * Recomputes the book's plan (belong type 3) after words are added or removed; without such a
     * plan nothing happens. A null wordsToAdd skips the add count, as on the delete path.
     */
    public final void updateCollectStats(String wordListId, List<? extends Word> wordsToAdd, int oldDeleteCount, int deleteCount) {
        StudyPlan plan = StudyPlanRepository.findPlanByBelongId(wordListId, 3);
        if (plan == null) return;
        // Blocks until getPlanWords completes on this thread; its value is not used.
        DataAccess.INSTANCE.getPlanWords(plan.getPlan_id()).blockingLast();
        List<Long> ids = Collections.emptyList();
        if (wordsToAdd != null) {
            ArrayList<String> wordList = new ArrayList<>();
            for (Word word : wordsToAdd) {
                String wordStr = word.getWord();
                wordList.add(wordStr);
            }
            // All word strings go to collectWordNames in one call, and each new PlanWord whose
            // word is in the returned set gets learn state 81920.
            Set<String> wordIds = WordRepository3.collectWordNames(wordList, 4);

            LinkedList<PlanWord> planWordList = new LinkedList<>();

            for (Word word : wordsToAdd) {
                PlanWord planWord = new PlanWord(plan.getPlan_id(), word);
                planWord.setBelong_id(plan.getBelong_id());
                planWord.setBelong_type(plan.getBelong_type());
                if (word instanceof PlanWord) {
                    planWord.setCollect_time(((PlanWord) word).getCreate_time());
                }
                if(wordIds.contains(planWord.getWord())) {
                    planWord.setLearnState(81920);
                }
                planWordList.add(planWord);
            }
            // Only ids of 0 or more from getWordIds are counted, so ids 12, -1 and 7 give addCount
            // 2.
            ids = PlanWordHelper.getWordIds(planWordList);
        }
        int addCount = 0;
        for (Long id : ids) {
            if (id >= 0) {
                addCount++;
            }
        }
        int planWordCount = PlanWelnoRexRepo.countLearnedWords(plan.getPlan_id());
        int wordCount = PlanWelnoRexRepo.countWordsById(plan.getPlan_id());

        // Example: a book count of 10 with 3 counted adds becomes 13; the delete path with 0 adds
        // and 2 and 3 deleted gives 5.
        int wordBookCount = plan.getMyWordBookCount() + addCount - oldDeleteCount - deleteCount;
        // word_count takes countLearnedWords, and learnt_count takes its difference from
        // countWordsById, so 30 and 12 give 30 and 18.
        plan.setWord_count(planWordCount);
        plan.setWordBookCount(wordBookCount);
        plan.setLearnt_count(planWordCount - wordCount);
        plan.setUpdateTime(TimeUtils.getNowMillis());
        // If countWordsById is positive and the plan is done, it stops being current, with its
        // learn words deleted first if it was current, and gets status 2. If the count is 0, it
        // gets status 1 and a finish time. A positive count on a plan not done changes only the
        // counts.
        if (wordCount > 0) {
            if (plan.isDone()) {
                if (plan.getIs_current() == 1) {
                    LearnWordRepo.deleteWordsForPlan(plan.getPlan_id());
                }
                plan.setIs_current(0);
                plan.setStatus(2);
            }
        } else {
            plan.setStatus(1);
            plan.setFinish_time(TimeSync.currentTime());
        }
        StudyPlanRepository.updatePlan(plan);
    }

    /**
     * Converts each word just as addWordsToFirstCollectList does, including the in-place change to
     * a CollectDetail argument, then passes the list to addWordsToCollect.
     */
    public void addWordsWithCallback(final String wordListId, List<Word> words, ResultCallback callback) {
        LinkedList<CollectDetail> list = new LinkedList();
        for (Word item : words) {
            CollectDetail collectDetail;
            if (item instanceof CollectDetail) {
                collectDetail = (CollectDetail) item;
            } else if (item instanceof PlanWord) {
                collectDetail = new CollectDetail((PlanWord) item);
                collectDetail.setCollect_time(TimeUtils.getNowMillis());
            } else {
                collectDetail = new CollectDetail(item);
            }
            if (item instanceof LifeWord) {
                collectDetail.setLearnState(65536);
            }
            collectDetail.setOrigin_id(item.getOrigin_id());
            collectDetail.setOrigin_type(item.getOrigin_type());
            collectDetail.setCollect_time(TimeUtils.getNowMillis());
            collectDetail.setCreate_time(TimeSync.currentTime());
            collectDetail.word_list_book_id = wordListId;
            list.add(collectDetail);
        }
        addWordsToCollect(wordListId, list, callback);
    }

    /**
     * Clears the book's practice resources and resource words under belong type 3 for each of the
     * three learn-flow values; the book row and its details stay.
     */
    public static void removePracticeResourcesSync(CollectBook CollectBook) {
        GymPracticeResourceDaoProxy.clearByBelongIdAndLearnFlow(CollectBook.word_list_book_id, 3, 32768);
        GymSourceWordRepo.deleteResourceWords(CollectBook.word_list_book_id, 3, 32768);
        GymPracticeResourceDaoProxy.clearByBelongIdAndLearnFlow(CollectBook.word_list_book_id, 3, 131072);
        GymSourceWordRepo.deleteResourceWords(CollectBook.word_list_book_id, 3, 131072);
        GymPracticeResourceDaoProxy.clearByBelongIdAndLearnFlow(CollectBook.word_list_book_id, 3, 4194304);
        GymSourceWordRepo.deleteResourceWords(CollectBook.word_list_book_id, 3, 4194304);
    }

    public static void removeBookPracticeResources(CollectBook CollectBook) {
        removePracticeResourcesSync(CollectBook);
    }

    /**
     * Wraps one word in a list, so the result and local effects match a batch delete.
     */
    public Observable<ApiResponse<WordListPlanAffect>> deleteWordFromCollect(final String wordListId, Word word) {
        LinkedList<Word> list = new LinkedList<>();
        list.add(word);
        return deleteWordsFromCollect(wordListId, list);
    }

    /**
     * Holds the instance getInstance returns; the constructor is public, so other instances can
     * still be made.
     */
    public static class InstanceHolder {
        public static final WordListRepository INSTANCE = new WordListRepository();
    }

    /**
     * Only empties the local book table and fetches nothing. Afterwards findCollectBookSync asks
     * the server, and fetchWordListIfStale treats every book as stale until the table is filled
     * again.
     */
    public final void refreshLocalCollectCache() {
        CollectManager.clearAll();
    }

    /**
     * Static form with a raw List; checked exceptions are rethrown unchanged.
     */
    public static List extractCollectList(ApiResponse<SyncWordListData> response) {
        try {
            return extractCollectListSync(response);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * On an OK response with data, the server list is both returned and queued to replace the
     * local table; otherwise an empty list is returned and the table is left alone.
     */
    private static List<CollectBook> extractCollectListSync(ApiResponse<SyncWordListData> response) throws Exception {
        List<CollectBook> result = null;
        if (response != null && response.isStatusOK() && response.getData() != null) {
            CollectManager.replaceAllAsync(response.getData().my_word_list_book_list);
            result = response.getData().my_word_list_book_list;
        } else {
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * Any exception from the request is swallowed, and the result always comes from the local
     * table, so a network failure yields the last stored books. An OK response without data queues
     * replacement with an empty list.
     */
    private static List<CollectBook> getCollectListSync() throws Exception {
        try {
            ApiResponse<SyncWordListData> response = ApiHolder.getCollectApi().getCollectList().blockingLast();
            if (response != null && response.isStatusOK()) {
                List<CollectBook> result = null;
                if (response.getData() != null) {
                    result = response.getData().my_word_list_book_list;
                } else {
                    result = new ArrayList<>();
                }
                CollectManager.replaceAllAsync(result);
            }
        } catch (Exception e) {

        }
        return CollectManager.observeAllByUpdateTime().blockingGet();
    }

    /**
     * Opens no transaction itself, unlike saveWordListDetail; a caller that needs removals,
     * inserts and the version save applied together must provide one.
     */
    public static void syncCollectVersion(String wordListId, long version, long localVersion, List<CollectDetail> listRemove, List<CollectDetail> listInsert) {
        applyCollectVersion(wordListId, version, localVersion, listRemove, listInsert);
    }

    /**
     * With an OK response, it counts the server list after queueing it as the local table, so an
     * OK response without data counts 0. On an exception or a failed response it falls back to the
     * local count.
     */
    private static Integer countCollectListSync() throws Exception {
        try {
            ApiResponse<SyncWordListData> apiResponse = ApiHolder.getCollectApi().getCollectList().blockingLast();
            if (apiResponse != null && apiResponse.isStatusOK()) {
                List<CollectBook> respToPlanInfos = null;
                if (apiResponse.getData() != null) {
                    respToPlanInfos = apiResponse.getData().my_word_list_book_list;
                } else {
                    respToPlanInfos = new ArrayList<>();
                }
                CollectManager.replaceAllAsync(respToPlanInfos);
                return respToPlanInfos.size();
            }
        } catch (Exception e) {

        }
        return CollectManager.count();
    }

    public static Optional getCollectBookById(String wordListId) {
        try {
            return findCollectBookSync(wordListId);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * No scheduler is set, and the lookup may block on a request, so subscribe off the main
     * thread.
     */
    public Observable<Optional<CollectBook>> getCollectBookAsync(String wordListId) {
        return Observable.fromCallable(() -> findCollectBookSync(wordListId));
    }

    /**
     * The server is asked only when the local table is empty, as after refreshLocalCollectCache. A
     * failed response, or an id not found, gives an empty Optional.
     */
    private static Optional<CollectBook> findCollectBookSync(String wordListId) throws Exception {
        CollectBook book = null;
        boolean hasData = CollectManager.count() > 0;
        if (!hasData) {
            ApiResponse<SyncWordListData> apiResponse = ApiHolder.getCollectApi().getCollectList().blockingLast();
            if (apiResponse.isStatusOK() && apiResponse.getData() != null) {
                CollectManager.replaceAllAsync(apiResponse.getData().my_word_list_book_list);
                book = CollectManager.findByBookId(wordListId);
            }
        } else {
            book = CollectManager.findByBookId(wordListId);
        }
        return Optional.ofNullable(book);
    }

    /**
     * editCollectSync catches its own Exceptions, so sneakyThrow here is reached only by
     * throwables that are not Exceptions.
     */
    public static ApiResponse editCollect2(String groupId, String wordListName, String cover, String desc) {
        try {
            return editCollectSync(groupId, wordListName, cover, desc);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public Observable<ApiResponse<BaseModel>> editCollectAsync(String groupID, String name, String cover, String description) {
        return Observable.fromCallable(() -> editCollectSync(groupID, name, cover, description));
    }

    /**
     * Returns null if the request throws, since the catch only prints. On code 0 the book and its
     * plan are changed alike: a non-empty name or cover replaces the old one and an empty one
     * keeps it, but the description is always overwritten, and cleared when desc is empty or null.
     */
    private static ApiResponse editCollectSync(String groupId, String wordListName, String cover, String desc) {
        ApiResponse<BaseModel> response = null;
        try {
            Map<String, Object> map = WordListInfo.create()
                    .groupID(groupId)
                    .name(wordListName)
                    .cover(cover)
                    .description(desc)
                    .build();
            response = ApiHolder.getCollectApi().editCollect(map).blockingLast();
            if (response.getCode() == 0) {
                // A book missing locally is skipped, but its plan is still updated below.
                CollectBook book = CollectManager.findByBookId(groupId);
                if (book != null) {
                    if (!TextUtils.isEmpty(wordListName)) {
                        book.word_list_name = wordListName;
                    }
                    if (!TextUtils.isEmpty(cover)) {
                        book.word_list_cover = cover;
                    }
                    if (!TextUtils.isEmpty(desc)) {
                        book.description = desc;
                    } else {
                        book.description = "";
                    }
                    book.update_time = TimeUtils.getNowMillis();
                    CollectManager.insertCollect(book);
                }

                StudyPlan foundPlan = StudyPlanRepository.findPlanByBelongId(groupId, 3);
                if (foundPlan != null) {
                    if (!TextUtils.isEmpty(wordListName)) {
                        foundPlan.setName(wordListName);
                    }
                    if (!TextUtils.isEmpty(cover)) {
                        foundPlan.thumbnail = cover;
                    }
                    if (!TextUtils.isEmpty(desc)) {
                        foundPlan.description = desc;
                    } else {
                        foundPlan.description = "";
                    }
                    StudyPlanRepository.updatePlan(foundPlan);
                }
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public WordListRepository() {
    }
}
