/*
 * Manages the word-book catalogue and each book's words. requestBookList fetches the catalogue
 * and, on success, replaces the stored list; most readers first call it synchronously when
 * SyncStateHelper reports the list as unsynced. Loading a book's words either reads stored rows
 * or, when BookVersionChecker says the book needs an update, runs the dictionary update and then
 * downloads, verifies, converts and imports the book file. Many steps block with blockingLast, and
 * fromCallable runs on the subscribing thread, so callers must choose where these streams are
 * subscribed.
 */
package com.zenritec.recite.cache;

import android.text.TextUtils;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.cache.utils.CipherUtil;
import com.zenritec.recite.db.cedict.AbstractWordBookUpdateDataBase;
import com.zenritec.recite.db.cedict.WordBookDetailDaoProxy;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;
import app.wordbook.BookVersionChecker;
import com.zenritec.recite.db.cedict.UpdateWordBookDaoProxy;
import com.zenritec.recite.db.cedict.WordBookDetail;
import com.zenritec.recite.db.cedict.WordBookVersionDaoProxy;
import com.zenritec.recite.db.cedict.WordBookVersion;
import com.zenritec.recite.db.learn.plan.PlanRepository;
import app.api.ApiHolder;
import app.api.NetworkClientFactory;
import com.zenritec.recite.net.api.DownLoadProgressApi;
import com.zenritec.recite.net.bean.BookListRequest;
import app.recite.model.AuthHeader;
import app.recite.model.WordBookMenu;
import app.base2.ApiResponse;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.FileUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.netlib.bean.NetResponseBean;
import app.network.interceptor.ProgressResponseInterceptor;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;

public class BookCacheDataManager {

    public static final int STATE_IDLE = 0;
    public static final int STATE_READY = 1;

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance.
     */
    private static volatile BookCacheDataManager instance;

    private BookCacheDataManager() {
    }

    public static BookCacheDataManager getInstance() {
        if (instance == null) {
            synchronized (BookCacheDataManager.class) {
                if (instance == null) {
                    instance = new BookCacheDataManager();
                }
            }
        }
        return instance;
    }

    // 获取所有词书请求列表
    public Observable<ApiResponse<WordBookMenu>> getBookList2() {
        return requestBookList();
    }
    public Observable<ApiResponse<WordBookMenu>> requestBookList() {
        // Runs for every response. The local list is cleared and rewritten only on an OK status,
        // so a failed response leaves stored books untouched but is still passed downstream.
        return ApiHolder.getDataSyncApi().getBookList(new AuthHeader(0).build()).map(new Function<ApiResponse<WordBookMenu>, ApiResponse<WordBookMenu>>() {
            @Override
            public ApiResponse<WordBookMenu> apply(ApiResponse<WordBookMenu> response) throws Exception {
                if (response != null && response.isStatusOK()) {
                    WordBookRepository2.clearWordBooks();
                    WordBookRepository2.saveWordBooks(response.getData().wordBookInfo);
                    SyncStateHelper.setDictVersion(1);
                }
                return response;
            }
        });
    }

    // 获取当前课程单词本
    public Observable<String> getCurrentBookId() {
        return PlanRepository.getPlansByType(1)
                .map(plans -> {
                    // Uses the first plan of type 1. No plan or an empty belong id yields an empty
                    // string without any network call.
                    String id = CollectionUtils.isEmpty(plans) ? "" : plans.get(0).getBelong_id();
                    if (TextUtils.isEmpty(id)) return "";
                    // Blocks on the catalogue request so that the name lookup below has data to
                    // read.
                    if (!SyncStateHelper.isBookListSynced()) requestBookList().blockingLast();
                    return WordBookRepository2.getWordBookName(id);
                })
                .compose(RxSchedulers.ioToMain());
    }

    public Single<Boolean> isBookDownloaded(String bookId) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // 确保词书列表存在
                if (!SyncStateHelper.isBookListSynced()) requestBookList().blockingLast();
                // True only when the repository count for this id is exactly 2; any other count
                // gives false.
                return WordBookRepository2.getWordBookCount(bookId) == 2;
            }
        });
    }

    public Observable<Boolean> isBookSelected(String id) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                WordBookOverview book = WordBookRepository2.getWordBookById(id);
                // An unknown id gives false; otherwise only a charged value of 1 counts as
                // selected.
                return book != null && book.getCharged() == 1;
            }
        });
    }

    public Observable<List<WordBookDetail>> loadBookWords(String id, BiConsumer<Long, Long> progress) {
        // With a synced catalogue the book is read locally. Otherwise the catalogue is refreshed
        // first via loadBookAfterRefresh, which calls back into this method.
        if (SyncStateHelper.isBookListSynced()) {
            return Observable.fromCallable(() -> {
                        LogUtil.debug("DalviRixManager__ checkShouldUpdate loadBookWord:time" + TimeUtils.getNowMillis());
                        WordBookOverview book = WordBookRepository2.getWordBookById(id);
                        List<WordBookDetail> words = Collections.EMPTY_LIST;
                        // needsUpdate chooses between a full download and the stored rows, and the
                        // progress callback is used only on the download path.
                        if (BookVersionChecker.needsUpdate(book)) {
                            words = loadOrDownloadWords(book, progress);
                        } else {
                            LogUtil.debug("DalviRixManager__ checkShouldUpdate loadBookWord2 --WordBookDetailDaoProxy.getAllByWordId :time" + TimeUtils.getNowMillis());
                            words = WordBookDetailDaoProxy.getAllByWordId(id);
                            LogUtil.debug("DalviRixManager__ checkShouldUpdate loadBookWord2 --\u300bWordBookDetailDaoProxy.getAllByWordId :time" + TimeUtils.getNowMillis());
                        }
                        return words;
                    }
            );
        } else {
            LogUtil.debug("DalviRixManager__ checkShouldUpdate loadBookWord2:time" + TimeUtils.getNowMillis());
            return loadBookAfterRefresh(id, progress);
        }
    }

    /**
     * Syncs the catalogue only when needed, whereas refreshAllBooks below always requests it
     * again.
     */
    public Observable<List<WordBookOverview>> getAllBooks() {
        return Observable.fromCallable(() -> {
            if (!SyncStateHelper.isBookListSynced()) requestBookList().blockingLast();
            return WordBookRepository2.getAllWordBooks();
        });
    }

    public Observable<List<WordBookOverview>> refreshAllBooks() {
        return Observable.fromCallable(() -> {
            requestBookList().blockingLast();
            return WordBookRepository2.getAllWordBooks();
        });
    }

    // 通过id获取词书
    public Observable<List<WordBookDetail>> loadBookWordsById(String id) {
        return Observable.fromCallable(() -> {
            // A blocking call; the linear search then keeps the first book whose id equals the
            // argument.
            List<WordBookOverview> books = getAllBooks().blockingLast();
            WordBookOverview book = null;
            for (WordBookOverview b : books) {
                if (b.getId().equals(id)) {
                    book = b;
                    break;
                }
            }
            // Stays empty when no book has the given id.
            List<WordBookDetail> words = Collections.EMPTY_LIST;
                    if (book != null) {
                        if (BookVersionChecker.needsUpdate(book)) {
                            words = loadOrDownloadWords(book, null);
                        } else {
                            words = WordBookDetailDaoProxy.getAllByWordId(book.getId());
                        }
                    }
            return words;
        });
    }

    // 刷新词书列表后，加载指定词书的单词
    private Observable<List<WordBookDetail>> loadBookAfterRefresh(String id, BiConsumer<Long, Long> progress) {
        // Emits an empty list when the refreshed list does not contain the id. Otherwise it blocks on the
        // words load.
        return requestBookList().map(new Function<ApiResponse<WordBookMenu>,  List<WordBookDetail>>() {
            @Override
            public List<WordBookDetail> apply(ApiResponse<WordBookMenu> responseBean) throws Exception {
                WordBookOverview selectedBook = null;
                // A response without data or book info is treated the same as a missing id.
                if (responseBean != null && responseBean.getData()!= null && responseBean.getData().wordBookInfo != null) {
                    for (WordBookOverview book : responseBean.getData().wordBookInfo) {
                        if (id.equals(book.getId())) {
                            selectedBook = book;
                            break;
                        }
                    }
                }
                // The nested loadBookWords is awaited here, so this map does not return until the
                // words are loaded or downloaded.
                return selectedBook != null ? loadBookWords(id, progress).compose(RxSchedulers.subscribeOnIo()).blockingLast() : Collections.EMPTY_LIST;
            }
        });
    }

    private List<WordBookDetail> loadOrDownloadWords(WordBookOverview book, BiConsumer<Long, Long> progressConsumer) {
        // The dictionary update runs first and is awaited. Only a result of 0 goes on to download
        // the book; any other result yields an empty list.
        int patchResult = DictUpdater.getInstance().updateDictionary().blockingLast();
        if (patchResult == 0) {
            return downloadWordBook(book, progressConsumer).blockingLast();
        }
        return Collections.EMPTY_LIST;
    }

    // 下载词书文件，校验MD5后解密并写入数据库
    private Observable<List<WordBookDetail>> downloadWordBook(final WordBookOverview book, BiConsumer<Long, Long> progressCallback) {
        return Observable.fromCallable(() -> {
            List<WordBookDetail> bookWords;
            LogUtil.debug("DalviRixManager__ startDownLoad" + book.getId());
            ProgressResponseInterceptor interceptor = new ProgressResponseInterceptor();
            // Reports download progress to the given callback, which is null when the call comes
            // from loadBookWordsById.
            interceptor.configure(0, progressCallback);
            // A dedicated client is built for each download so that the progress interceptor
            // applies only to this request, and the body is awaited synchronously.
            ResponseBody response = NetworkClientFactory.getInstance()
                    .createRetrofitBuilder(null)
                    .client(NetworkClientFactory.getInstance().createOkHttpBuilder(1).addNetworkInterceptor(interceptor).build())
                    .build()
                    .create(DownLoadProgressApi.class).downloadFileAsync(book.getDownloadUrl()).blockingLast();
            String fileName = book.getId();
            File desFile, tempFile, tempDbFile;
            String dirPath = LearnApp.getInstance().getFilesDir() + File.separator;
            File dir = new File(dirPath);
            FileUtils.ensureDirectory(dir);
            // 把文件临时存储到本地,再进行解密
            tempFile = File.createTempFile("temp_", ".tmp", dir);
            FileUtils.writeToFile(response.source(), tempFile);
            // On a mismatch, the existing database file and stored rows are left as they were.
            if (!FileUtils.getFileMd5(tempFile.getAbsolutePath()).equalsIgnoreCase(book.getMd5Code())) {//比较md5是否相同，如果不同则下载出错
                tempFile.delete();
                LogUtil.debug("DalviRixManager__ DOWNLOAD MD5 ERROR");
                return Collections.EMPTY_LIST;
            }else{
                tempDbFile = File.createTempFile("temp_db_", ".tmp", dir);
                // Turns the verified download into a database file. The book's final file is named
                // after its id under the files directory, and any existing one is deleted before
                // the copy.
                CipherUtil.cipher(new FileInputStream(tempFile), tempDbFile.getAbsolutePath());
                String dbPath = dirPath + fileName;
                desFile = new File(dbPath);
                if (desFile.exists()) {
                    desFile.delete();
                }
                FileUtils.copyFile(tempDbFile, desFile);
                //删除临时文件
                tempFile.delete();
                tempDbFile.delete();

                // Old rows and the version are removed before the new list is read. If the read
                // returns null, the book has no stored words or version until a later download
                // succeeds.
                WordBookDetailDaoProxy.deleteAll(book.getId());
                WordBookVersionDaoProxy.delete(book.getId());
                List<WordBookDetail> wordBookDetails = UpdateWordBookDaoProxy.getWordListByBookName(dbPath, book.getId());
                // 存到内存中，后续复用
                bookWords = wordBookDetails;
                WordCacheHelper.applyCache(bookWords);
                if (bookWords == null) {
                    LogUtil.debug("DalviRixManager__ Word LIST EMPTY");
                    new File(dbPath).delete();
                    return Collections.EMPTY_LIST;
                }

                WordBookDetailDaoProxy.insertAll(bookWords);

                WordBookVersion wordBookVersion = new WordBookVersion();
                wordBookVersion.id = book.getId();
                // The version string must parse as an int. A non-numeric version throws here,
                // after the rows were already inserted, and the stream emits that error.
                wordBookVersion.version = Integer.parseInt(book.getVersion());
                WordBookVersionDaoProxy.insert(wordBookVersion);
                WordBookDetailDaoProxy.fillData(book.getId(), bookWords);
                // Closes the opened book database once its words have been imported.
                AbstractWordBookUpdateDataBase.getInstance(dbPath).closeAndRemove(dbPath);
            }
            LogUtil.debug("DalviRixManager__ DOWNLOAD SUCCESS");
            return bookWords;
        });
    }

    // 指定词本是否已更新完成
    public Observable<Boolean> isBookReady(String id) {
        return Observable.fromCallable(() -> {
            // Emits true whenever the catalogue is unsynced, without a lookup; otherwise it emits
            // whatever needsUpdate reports for the stored book.
            if (!SyncStateHelper.isBookListSynced()) return true;
            WordBookOverview book = WordBookRepository2.getWordBookById(id);
            return BookVersionChecker.needsUpdate(book);
        });
    }
}
