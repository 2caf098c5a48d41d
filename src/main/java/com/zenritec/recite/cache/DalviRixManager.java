/*
 * Manages word-book data: it syncs the book list from the server into WordBookRepository2,
 * downloads a book package, checks it against its MD5, unpacks it into a temporary database,
 * copies its entries into the local word-book tables, and serves those words back through RxJava
 * wrappers. The insert helpers record a BookVersion beside the word details, and the delete
 * helpers remove it. BookVersionChecker.needsUpdate later reads that record to decide whether a
 * book must be fetched again. When SyncStateHelper reports the list as unsynced, many paths block
 * on fetchBookList first and only then read local storage. Books of model type 4 take a separate
 * route that builds details from the server's unit listing instead of a package file. Several
 * Observables apply no scheduler, and they block on network and database work, so callers need to
 * subscribe them off the main thread.
 */
package com.zenritec.recite.cache;

import android.text.TextUtils;
import android.util.Log;

import app.api.ApiHolder;
import app.api.NetworkClientFactory;
import app.base2.ApiResponse;
import app.network.interceptor.ProgressResponseInterceptor;
import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;
import app.word.model.UnitItem;
import app.word.model.WordItem2;
import app.recite.model.AuthHeader;
import app.recite.model.WordBookMenu;
import app.review.model.TagResourceList;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.recite.timesync.TimeSync;
import app.wordbook.BookVersion;
import app.wordbook.BookVersionChecker;
import app.wordbook.OrderOption;
import app.wordbook.WordBookDetail;
import app.wordbook.WordBookDetail2;
import app.wordbook.WordBookDetailRepository;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository;
import app.wordbook.WordBookRepository2;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.cache.utils.CipherUtil;
import com.zenritec.recite.db.cedict.AbstractWordBookDataBase;
import com.zenritec.recite.db.cedict.AbstractWordBookUpdateDataBase;
import com.zenritec.recite.net.api.DownLoadProgressApi;
import com.zenritec.recite.net.bean.primary.UnitInfoResponse;
import com.zenritec.recite.utils.TimeUtils;
import com.torlalin.enviornment.utils.CacheFileUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.functions.BiConsumer;

import okhttp3.ResponseBody;

/**
 * Instances carry no fields of their own; the instance methods are reached through getInstance,
 * while the storage helpers are static.
 */
public class DalviRixManager {

    public static final int STATE_ACTIVE = 1;
    public static final int STATE_INACTIVE = 0;

    /**
     * Removes the book's word details and its stored version; downloadBook wraps this in a
     * word-book database transaction before the fresh entries are written.
     */
    public static void deleteBookData(WordBookOverview bookInfo) {
        WordBookDetailRepository.deleteWordBookDetails(bookInfo.getId());
        BookVersionChecker.deleteVersion(bookInfo.getId());
    }

    /**
     * Performs the same two deletions as deleteBookData; loadBookDetailFromServer uses this one
     * before rebuilding a book from unit data.
     */
    public static void clearBookData(WordBookOverview bookInfo) {
        WordBookDetailRepository.deleteWordBookDetails(bookInfo.getId());
        BookVersionChecker.deleteVersion(bookInfo.getId());

    }
    /**
     * Inserts the details first and then records the version taken from bookInfo, so a version
     * text that is not a plain integer makes Integer.parseInt throw NumberFormatException after
     * the insert but before any version is saved.
     */
    public static void saveBookWordsAndRecord(ArrayList wordBookDetails, WordBookOverview bookInfo) {
        WordBookDetailRepository.insertWordBookDetails(wordBookDetails);
        BookVersion bookVersion = new BookVersion();
        bookVersion.id = bookInfo.getId();
        bookVersion.version = Integer.parseInt(bookInfo.getVersion());
        BookVersionChecker.saveVersion(bookVersion);

    }
    /**
     * Returns the first option whose order type is 0 and whose name is non-empty; a null list, no
     * such option, or only empty names fall back to the fixed default label. Example: options
     * (type 1,"A"), (type 0,""), (type 0,"B") yield "B".
     */
    public static String getBookName(List<OrderOption> bookOrderDescribes) {
        if (bookOrderDescribes != null) {
            for (OrderOption describesBean : bookOrderDescribes) {
                if (describesBean.getOrderType() == 0) {
                    if (!TextUtils.isEmpty(describesBean.getOrderName())) {
                        return describesBean.getOrderName();
                    }
                }
            }

        }
        return "词书";
    }


    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the fully
     * constructed object visible to threads that skip the lock.
     */
    public static volatile DalviRixManager instance = null;

    public static DalviRixManager getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
            synchronized (DalviRixManager.class) {
                if (instance == null) {
                    instance = new DalviRixManager();
                }
            }
        }
        return instance;
    }

    /**
     * 词库列表未同步时直接返回true，否则检查本地词书是否需要更新
     *
     * @param bookId 词库id
     */
    public static Boolean checkBookDownloaded(String bookId) {
        // An unsynced list returns true without any lookup; otherwise the result is exactly what
        // needsUpdate reports for the locally stored overview.
        if (!SyncStateHelper.isBookListSynced()) {
            return true;
        }
        WordBookOverview wordBook = WordBookRepository2.getWordBookById(bookId);
        return BookVersionChecker.needsUpdate(wordBook);
    }

    /**
     * Same steps as saveBookWordsAndRecord, typed for a List; downloadBook calls it inside a
     * transaction after the old rows have been deleted.
     */
    public static void replaceBookWords(List<WordBookDetail> details, WordBookOverview bookInfo) {
        WordBookDetailRepository.insertWordBookDetails(details);
        BookVersion bookVersion = new BookVersion();
        bookVersion.id = bookInfo.getId();
        bookVersion.version = Integer.parseInt(bookInfo.getVersion());
        BookVersionChecker.saveVersion(bookVersion);
    }



    /**
     * Runs synchronously on the caller's thread and throws any I/O or network failure. It returns
     * an empty list on an MD5 mismatch or a null entry list, and otherwise returns the details
     * that were written to the local tables.
     */
    public static List<WordBookDetail> downloadBook(WordBookOverview bookInfo, BiConsumer<Long, Long> progress) throws Exception {

            LogUtil.debug("DalviRixManager__ startDownLoad" + bookInfo.getId());
            // The callback is handed to configure as it is, including the null that findBookWords
            // passes.
            ProgressResponseInterceptor interceptor = new ProgressResponseInterceptor();
            interceptor.configure(0, progress);

            // The interceptor is added to a client built for this call only, so only this download
            // reports through it; blockingLast waits for the response body.
            ResponseBody body = NetworkClientFactory.getInstance()
                    .createRetrofitBuilder(null)
                    .client(NetworkClientFactory.InstanceHolder.getInstance()
                            .createOkHttpBuilder(1)
                            .addNetworkInterceptor(interceptor)
                            .build())
                    .build()
                    .create(DownLoadProgressApi.class)
                    .downloadFileAsync(bookInfo.getDownloadUrl())
                    .blockingLast();

            String bookPath = LearnApp.getInstance().getWordBookDir();
            File saveFile = new File(bookPath);
            CacheFileUtils.ensureDirectory(saveFile);
            // The raw package goes to a uniquely named temp file in the word-book directory, so
            // parallel downloads do not overwrite each other's files.
            File file = File.createTempFile("temp_", ".tmp", saveFile);
            CacheFileUtils.writeSourceToFile(body.source(), file);
            String saveFileMd5 = CacheFileUtils.getFileMd5(file.getAbsolutePath());
            String md5Code = bookInfo.getMd5Code();
            // The comparison ignores case, so hex digests differing only in letter case still
            // match, while a null expected code counts as a mismatch. On a mismatch only the raw
            // temp file is removed and local data is untouched.
            if (!saveFileMd5.equalsIgnoreCase(md5Code)) {
                file.delete();
                LogUtil.debug("DalviRixManager__ DOWNLOAD MD5 ERROR");
                return Collections.emptyList();
            }

            // CipherUtil.cipher reads the verified file and writes its output to a second temp
            // file, which is then treated as a zip archive.
            File cipherFile = File.createTempFile("temp_db_", ".tmp", saveFile);
            InputStream inputStream = new FileInputStream(file);
            CipherUtil.cipher(inputStream, cipherFile.getAbsolutePath());
            //缓存到本地
            String tempDbPath = bookPath + bookInfo.getId();
            // The database path is the word-book directory string with the book id appended
            // directly; an earlier file there is removed so the unzip does not land on top of a
            // file from an earlier download.
            File tempDbFile = new File(tempDbPath);
            if (tempDbFile.exists()) {
                tempDbFile.delete();
            }
            CacheFileUtils.unzipFirstEntry(cipherFile, tempDbFile);
            // Both temp files are deleted once the database file exists; on the MD5 path above
            // only the first one had been created.
            file.delete();
            cipherFile.delete();

            // Existing details and the version record are deleted before the new entries are read,
            // so if reading throws or yields null the book is left without local words.
            AbstractWordBookDataBase.getInstance(LearnApp.instance).runInTransaction(() -> {
                DalviRixManager.deleteBookData(bookInfo);
            });
            // Entries come from the unpacked database at tempDbPath and are converted into details
            // tagged with the book id, then filled through PlanWordHelper.fillWordDetails.
            List<WordBookDetail2> entries = WordBookRepository.listWordBookEntries(tempDbPath);
            List<WordBookDetail> res = WordBookRepository.toWordBookItems(bookInfo.getId(), entries);
            PlanWordHelper.fillWordDetails(res);

            // Reached only when the conversion returns null; the unpacked database file is removed
            // and an empty list returned.
            if (res == null) {
                LogUtil.debug("DalviRixManager__ Word LIST EMPTY");
                File dbFile = new File(tempDbPath);
                dbFile.delete();
                return Collections.emptyList();
            }

            // Insert and version record run inside one word-book database transaction.
            AbstractWordBookDataBase.getInstance(LearnApp.instance).runInTransaction(() -> {
                DalviRixManager.replaceBookWords(res, bookInfo);
            });
                // applyBookOrigin runs outside that transaction with the book's tag id; afterwards
                // the handle opened for tempDbPath is closed through closeAndRemove.
                WordBookDetailRepository.applyBookOrigin(bookInfo.getId(),res,bookInfo.getTagId());
            AbstractWordBookUpdateDataBase.getInstance(tempDbPath).closeAndRemove(tempDbPath);
            LogUtil.debug("DalviRixManager__ DOWNLOAD SUCCESS");
        return res;
    }

    /**
     * 根据promise绑定的词库id获取用户当前学习的词库
     */
    private String getBelongId(List<StudyPlan> promiseList) throws Exception {
        // Only the first plan's belong id is used; a null or empty plan list, or an empty belong
        // id, yields an empty string with no network call. Otherwise the result is what
        // getWordBookName returns for that id, read after a blocking sync when the list is
        // unsynced.
        String belongId = CollectionUtils.isEmpty(promiseList) ? "" : promiseList.get(0).getBelong_id();
        if (TextUtils.isEmpty(belongId)) {
            return "";
        }
        if (!SyncStateHelper.isBookListSynced()) {
            fetchBookList().blockingLast();
        }
        //获取用户当前训练的词库
        return WordBookRepository2.getWordBookName(belongId);
    }


    /**
     * 根据ID从数据库中查找 WordBookInfo 对象，并异步返回结果
     *
     * @param bookId WordBookInfo 的唯一标识符
     */
    public Single<WordBookOverview> getBookById(String bookId) {
        // If the lookup returns null, Single.fromCallable signals a NullPointerException to the
        // subscriber instead of a value.
        return Single.fromCallable(() -> WordBookRepository2.getWordBookById(bookId)).compose(RxSchedulers.ioToMain());
    }

    public Observable<ApiResponse<WordBookMenu>> fetchBookList() {
        // Every response is passed on unchanged; only a non-null OK response writes the returned
        // books locally and sets the dictionary version to 1. The blocking callers then read local
        // storage right after this.
        return ApiHolder.getDataSyncApi().getBookList(new AuthHeader(0).build()).map(response -> {
            // 接口请求成功后，更新词库到本地
            if (response != null && response.isStatusOK()) {
                WordBookRepository2.updateWordBooks(response.getData().wordBookInfo);
                SyncStateHelper.setDictVersion(1);
            }
            return response;
        });
    }

    //=============以下为上层调用接口===============


    /**
     * @param bookInfo 词库id
     */
    public Observable<Boolean> isBookReady(String bookInfo) {
        // Emits checkBookDownloaded's result, so true can mean either an unsynced list or a book
        // that needsUpdate flags; no scheduler is applied.
        return Observable.fromCallable(() -> checkBookDownloaded(bookInfo));
    }

    /**
     * 异步下载指定词书，并返回一个包含 WordBookDetail 列表的 RxObservable
     *
     * @param bookInfo 下载网络词书信息
     * @return 包含目标 WordBookDetail 列表的 RxObservable
     */
    public final Observable<List<WordBookDetail>> downloadBookAsync(WordBookOverview bookInfo, BiConsumer<Long, Long> progress) {
        // No scheduler is applied, so the download runs on the subscribing thread;
        // downloadBookIfAllowed blocks on this directly.
        return Observable.fromCallable(() -> DalviRixManager.downloadBook(bookInfo, progress));

    }

    /**
     * 异步读取本地词库列表，必要时先同步
     */
    public Observable<List<WordBookOverview>> loadBookListAsync() {
        // Syncs only when the list is unsynced, whereas getLocalBookListAsync always fetches
        // first.
        return Observable.fromCallable(() -> loadBookList());
    }

    /**
     * 同步后异步获取本地词库列表
     */
    public Observable<List<WordBookOverview>> getLocalBookListAsync() {
        return Observable.fromCallable(() -> reloadBookList());
    }


    /**
     * 异步获取指定词书单词列表
     *
     * @param bookID 指定词ID
     * @return 包含目标 WordBookDetail 列表的 RxObservable
     */
    public Observable<List<WordBookDetail>> getBookWordsAsync(final String bookID) {
        return Observable.fromCallable(() -> findBookWords(bookID));
    }

    /**
     * 获取词书列表
     */
    public Observable<ApiResponse<WordBookMenu>> fetchBookListAsync() {
        return fetchBookList();
    }


    /**
     * 异步获取用户当前学习的词库
     */
    public Observable<String> getBelongIdAsync() {
        // Each emission of the active-plan stream is mapped to a book name through getBelongId,
        // which may block on a list sync.
        return StudyPlanRepository.observeActivePlans().map((List<StudyPlan> promiseList) -> getBelongId(promiseList)).compose(RxSchedulers.ioToMain());
    }

    /**
     * 检查指定词书的状态值是否为2
     *
     * @param bookId
     */
    public Single<Boolean> checkBookStatus(String bookId) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The count compared with 2 is read from WordBookRepository2 after a blocking sync
                // when the list is unsynced.
                if (!SyncStateHelper.isBookListSynced()) {
                    DalviRixManager.this.fetchBookList().blockingLast();
                }
                return WordBookRepository2.getWordBookCount(bookId) == 2;
            }
        });
    }

    /**
     * 查询本地指定词书的 charged 标记是否为1
     *
     * @param bookId 要查询的词书ID
     */
    public Observable<Boolean> isBookVisible(String bookId) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                WordBookOverview bookInfo = WordBookRepository2.getWordBookById(bookId);
                // A book that is not stored locally yields false rather than an error.
                return bookInfo != null && bookInfo.getCharged() == 1;
            }
        });
    }

    /**
     * 查询全部词库
     */
    private List loadBookList() throws Exception {
        if (!SyncStateHelper.isBookListSynced()) {
            //获取词库列表
            this.fetchBookList().blockingLast();
        }
        // Returns the local default books even when the sync response was not OK, since
        // fetchBookList does not throw on a failed status.
        return WordBookRepository2.getDefaultWordBooks();
    }

    /**
     * 查询全部词库
     */
    private List reloadBookList() throws Exception {

        // Always hits the network before reading local books; a failed fetch status still returns
        // the local list.
        fetchBookList().blockingLast();
        return WordBookRepository2.getDefaultWordBooks();

    }


    /*
     * 从本地获取词书单词，需要更新时重新下载
     */

    private List findBookWords(String bookId) throws Exception {
        // Blocks on loadBookListAsync's own Observable on the current thread, so the list is
        // synced first if needed; an id absent from the list gives an empty result.
        List<WordBookOverview> bookList = loadBookListAsync().blockingLast();
        WordBookOverview bookInfo = null;
        List<WordBookDetail> list = Collections.emptyList();
        for (WordBookOverview book : bookList) {
            if (book.getId().equals(bookId)) {
                bookInfo = book;
                break;
            }
        }

        if (bookInfo != null) {
            // Stale books are fetched through downloadBookIfAllowed with no progress callback;
            // current ones are read from local details using the book's tag id.
            if (BookVersionChecker.needsUpdate(bookInfo)) {
                list = downloadBookIfAllowed(bookInfo, null);
            } else {
                list = WordBookDetailRepository.getWordBookDetails(bookInfo.getId(), bookInfo.getTagId());
            }
        }
        return list;
    }



    // 先拉取词书列表，列表中存在该词书时再加载单词
    public final Observable<List<WordBookDetail>> loadBookWordsFallback(String bookId, BiConsumer<Long, Long> progress) {
        // Each fetched list response is searched for bookId, and the word loading then happens
        // inside map, blocking the thread that delivers the response.
        return fetchBookList().map(response -> wrapperBookDownloadPrimary(response, bookId, progress));
    }



    /**
     * For each word whose relation JSON holds a non-empty tag resource list, the entry for tagId
     * is made to point at the word's first meaning only, or such an entry is appended when none
     * matches. Words with a null relation, a null parse result or an empty list are left
     * unchanged. Example: tagResources [{tagId 3, meaningIds [7,8]}] with first meaning id 12
     * becomes [{3,[12]}] for tagId 3, and gains {5,[12]} for tagId 5.
     */
    public final void attachTagResources(ArrayList<WordBookDetail> list, int tagId) throws Exception {
        if (!list.isEmpty()) {
            for (WordBookDetail w : list) {
                Object relationObj = w.getRelation();
                if (relationObj != null) {
                    // The relation is cast to String, so a relation held in another type throws
                    // ClassCastException out of this method; loadBookDetailFromServer catches and
                    // logs it.
                    TagResourceList tagResourceList = GsonUtils.parseObject(TagResourceList.class, (String) relationObj);
                    if (tagResourceList != null && tagResourceList.getTagResources() != null && !tagResourceList.getTagResources().isEmpty()) {
                        List<TagResourceList.TagResource> tagResources = tagResourceList.getTagResources();
                        boolean inserted = false;
                        for (TagResourceList.TagResource resource : tagResources) {
                            //修改含义列表
                            if (resource.getTagId() == tagId) {
                                // A matching tag without a usable first meaning is skipped and the
                                // search goes on, so a later entry for the same tag can still be
                                // updated.
                                if (w.getMeaningsObj() != null && !w.getMeaningsObj().isEmpty() && w.getMeaningsObj().get(0) != null) {
                                    resource.setMeaningIds(new ArrayList<>());
                                    resource.getMeaningIds().add(w.getMeaningsObj().get(0).getId());
                                    inserted = true;
                                    break;
                                }
                            }
                        }
                        // When no entry was updated, a new one is added only if the word has a
                        // first meaning; otherwise the list stays as parsed.
                        if (!inserted) {
                            //插入一个新的配置
                            TagResourceList.TagResource resource = new TagResourceList.TagResource();
                            resource.setTagId(tagId);
                            List<Integer> meaningIds = resource.getMeaningIds();
                            if (meaningIds == null) {
                                meaningIds = new ArrayList<>();
                                resource.setMeaningIds(meaningIds);
                            }
                            if (w.getMeaningsObj() != null && !w.getMeaningsObj().isEmpty() && w.getMeaningsObj().get(0) != null) {
                                meaningIds.add(w.getMeaningsObj().get(0).getId());
                                tagResources.add(resource);
                            }
                        }
                        // Writes the list back as JSON, replacing the relation even when nothing
                        // changed.
                        w.setRelation(GsonUtils.toJsonSafe(tagResourceList));
                    }
                }

            }
        }
    }

    public Single<String> getBookNameAsync(String bookId) {
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                List<OrderOption> bookOrderDescribes = null;
                try {
                    // Any exception here, including one from a missing book, is swallowed so the
                    // default label is returned.
                    bookOrderDescribes = WordBookRepository2.getWordBookById(bookId).getBookOrderDescribes();
                } catch (Exception ignored) {
                }
                return DalviRixManager.getBookName(bookOrderDescribes);
            }
        }).compose(RxSchedulers.ioToMain());
    }


    /**
     * 词库列表已同步时从本地加载词书单词，否则先拉取词书列表再加载
     *
     * @param progress2 进度回调
     * @param bookId    词库ID
     * @return 包括查询结果的 RxObservable 对象
     */
    public Observable<List<WordBookDetail>> loadBookWordsAsync(String bookId, BiConsumer<Long, Long> progress2) {
        // A synced list loads from local data in a callable on the subscribing thread; otherwise
        // the list is fetched first through loadBookWordsFallback.
        if (SyncStateHelper.isBookListSynced()) {
            return Observable.fromCallable(() -> loadBookWords(bookId, progress2));
        }
        LogUtil.debug("DalviRixManager__ checkShouldUpdate loadBookWord2" + ":time" + TimeUtils.getNowMillis());
        return loadBookWordsFallback(bookId, progress2);
    }

    private List loadBookWords(String bookId, BiConsumer<Long, Long> callBack) throws Exception {
        LogUtil.debug("DalviRixManager__ checkShouldUpdate loadBookWord" + ":time" + TimeUtils.getNowMillis());
        // Precondition: the book must be stored locally, because its tag id and model type are
        // read directly.
        WordBookOverview bookInfo = WordBookRepository2.getWordBookById(bookId);
        List<WordBookDetail> res = WordBookDetailRepository.getWordBookDetails(bookId, bookInfo.getTagId());
        // invalid is true when needsUpdate says so or when no local details exist.
        boolean invalid = BookVersionChecker.needsUpdate(bookInfo) || res == null || res.size() == 0;
        //重新获取一下words数据，
        if (bookInfo.getModelType() == 4 && (TextUtils.isEmpty(bookInfo.getUnits()) || invalid)) {
            res = loadBookDetailFromServer(bookInfo);
        } else if (invalid) {
            res = downloadBookIfAllowed(bookInfo, callBack);
        } else {
            // Valid local data is returned as read; this branch only logs.
            LogUtil.debug("DalviRixManager__ checkShouldUpdate loadBookWord2 --WordBookDetailDaoProxy.getAllByWordId :time" + TimeSync.currentTime());
            LogUtil.debug("DalviRixManager__ checkShouldUpdate loadBookWord2 --》WordBookDetailDaoProxy.getAllByWordId :time" + TimeSync.currentTime());
        }

        return res;
    }


    public final List<WordBookDetail> downloadBookIfAllowed(WordBookOverview bookInfo, BiConsumer<Long, Long> callBack) {
        // Blocks until DictUpdater's update stream completes; only a final code of 0 lets the
        // download proceed, and any other code gives an empty list.
        Integer code = DictUpdater.getInstance().updateDictionary().blockingLast();

        if (code == 0) {
            List<WordBookDetail> wordBookDetails = downloadBookAsync(bookInfo, callBack).blockingLast();
            return wordBookDetails;
        }
        return Collections.emptyList();
    }

    public final List<WordBookDetail> loadBookDetailFromServer(WordBookOverview bookInfo) {
        // A null response or null data returns an empty list and leaves local data untouched;
        // otherwise the book's old details and version are cleared before rebuilding.
        ApiResponse<UnitInfoResponse> res = ApiHolder.getBookApi().getBookDetailRx(bookInfo.getId()).blockingLast();
        if (res != null) {
            UnitInfoResponse data = res.getData();
            if (data != null) {
                AbstractWordBookDataBase.getInstance(LearnApp.getInstance()).runInTransaction(() -> {
                    DalviRixManager.clearBookData(bookInfo);
                });
                ArrayList<WordBookDetail> wordBookDetails = new ArrayList<>();
                //做一次精简,清理掉单元相关数据
                int order = 1;
                List<UnitItem> units = data.getUnits();
                for (UnitItem unit : units) {
                    if (unit.getWords() != null) {
                        for (WordItem2 word : unit.getWords()) {
                            WordBookDetail wordBookDetail = new WordBookDetail();
                            wordBookDetail.setWord(word.getWord());
                            wordBookDetail.bookId = bookInfo.getId();
                            wordBookDetail.unit = unit.getUnitId();
                            wordBookDetail.setOrder(order);
                            wordBookDetail.setMeaningsObj(word.getMeanings());
                            order++;
                            wordBookDetails.add(wordBookDetail);
                        }
                        // Emptying the unit word lists after copying keeps the units JSON saved
                        // below down to unit-level fields.
                        unit.getWords().clear();
                        if (unit.getWordList() != null) {
                            unit.getWordList().clear();
                        }
                    }
                }
                PlanWordHelper.fillWordDetails(wordBookDetails);
                // Tag resources are attached only when the response carries book metadata; a
                // failure there is logged and the words are still saved, possibly partly updated.
                if (data.getBook() != null) {
                    try {
                        attachTagResources(wordBookDetails, data.getBook().getTagId());
                    } catch (Exception ex) {
                        Log.e("TAG", "wrapperBookDownloadPrimary: ", ex);
                    }
                }
                AbstractWordBookDataBase.getInstance(LearnApp.instance).runInTransaction(() -> {
                    DalviRixManager.saveBookWordsAndRecord(wordBookDetails, bookInfo);
                });
                WordBookDetailRepository.applyBookOrigin(bookInfo.getId(),wordBookDetails,bookInfo.getTagId());
                // The book metadata is dropped before serializing, so the stored units JSON holds
                // only unit data. Saving that JSON on the overview lets a later loadBookWords skip
                // this path while the local data stays valid.
                data.setBook(null);
                String unitInfo = GsonUtils.toJsonSafe(data);
                bookInfo.setUnits(unitInfo);

                List<WordBookOverview> bookInfos = new ArrayList<>();
                bookInfos.add(bookInfo);
                WordBookRepository2.saveWordBooks(bookInfos);
                return wordBookDetails;

            }
        }
        return Collections.emptyList();


    }

    /**
     * 词书列表中存在指定词书时加载其单词，否则返回空列表
     */
    private List<WordBookDetail> wrapperBookDownloadPrimary(ApiResponse<WordBookMenu> queryResult, String bookId, BiConsumer<Long, Long> progress) {
        // A null response, null data, a null book list or an id not in the list gives an empty
        // result. A match re-enters loadBookWordsAsync, subscribed on io, and this call blocks
        // until it completes.
        WordBookOverview bookInfo = null;
        if (queryResult != null && queryResult.getData() != null && queryResult.getData().wordBookInfo != null) {
            for (WordBookOverview book : queryResult.getData().wordBookInfo) {
                if (bookId.equals(book.getId())) {
                    bookInfo = book;
                    break;
                }
            }
        }
        List<WordBookDetail> list3 = Collections.emptyList();
        if (bookInfo != null) {
            list3 = loadBookWordsAsync(bookId, progress).compose(RxSchedulers.subscribeOnIo()).blockingLast();
        }
        return list3;
    }


}
