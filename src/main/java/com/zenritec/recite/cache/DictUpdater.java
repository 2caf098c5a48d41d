/*
 * Keeps the local dictionary in step with patch packages published by the server. fetchPatchInfo
 * asks the server for patch info, sending the applied patch version, and saves the usable reply in
 * AppSettings. startPatchDownload then runs downloadAndApplyPatch, which checks the download's
 * MD5, unpacks it, replaces the word data in one transaction and rebuilds the native search index.
 * Only one download runs at a time: lock guards updating and updateSubject, and callers that
 * arrive meanwhile share the first download's 0 or -1 result. checkAndUpdate drives this flow with
 * optional UI feedback, while updateDictionary runs it as a blocking call that yields an error
 * code.
 */
package com.zenritec.recite.cache;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.utils.CipherUtil;
import com.zenritec.recite.db.cedict.AbstractPatchWordDataBase;
import com.zenritec.recite.db.cedict.AbstractPatchWordUpdateDataBase;
import com.zenritec.recite.nativesearch.NativeSearch;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.dialog.ProgressDialog;
import com.torlalin.enviornment.utils.CacheFileUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.NetworkUtils2;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import app.api.ApiHolder;

import io.reactivex.subjects.PublishSubject;

import app.review.model.DbPatch;
import app.review.model.DataVersion;

import app.wordbook.WordRepository;
import app.wordbook.WordBookDetail;
import app.wordbook.PatchWordRepository;
import com.zenritec.recite.db.cedict.PatchWord;
import app.wordbook.WordSearcher;
import app.wordbook.WordBookDetailRepository;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.review.PlanWelnoRexRepo;
import app.review.LifeWord;
import app.review.WordRepository3;
import app.review.ReviewWordManager;

import org.greenrobot.eventbus.EventBus;

import com.zenritec.recite.base.rx.RxSchedulers;

import okhttp3.ResponseBody;

import app.base2.ApiResponse;

import app.question.PlanWord;
import question.Word;

import com.zenritec.recite.event.DicPatchUpdatedEvent;

import app.storage.DisposingObserver;

import app.base.DatabaseUtils;

/**
 * 词典补丁包更新.
 */

public class DictUpdater {

    /**
     * Volatile so that the double-checked locking in getInstance never lets another thread see the
     * reference before construction has finished.
     */
    public static volatile  DictUpdater instance;

    /**
     * A new value is assigned each time a download starts. Callers arriving while it runs receive
     * a view of this same object that replays its result.
     */
    public PublishSubject<Integer> updateSubject = null;
    /**
     * Monitor for updating and updateSubject; startPatchDownload and both of its result callbacks
     * touch those two fields only while holding it.
     */
    public Object lock = new Object();
    //需在加锁情况下访问
    public volatile boolean updating = false;

    // 判断是否需要更新补丁数据
    public static boolean isPatchNeeded() {
        // True only when the saved patch description has dbVersion 21 and a patchVersion above the
        // applied one, e.g. saved 5 against applied 3. After a code-387 reply, fetchPatchInfo
        // saves patchVersion Integer.MAX_VALUE, so this reports a pending patch for any applied
        // version below that.
        String patchJson = AppSettings.getInstance().getDicPatchInfo();
        int currentPatchVer = AppSettings.getInstance().getDicPatchVersion();
        if (!TextUtils.isEmpty(patchJson)) {
            DbPatch patch = GsonUtils.parseObject(DbPatch.class, patchJson);
            if (patch != null && 21 == patch.dbVersion
                    && patch.patchVersion > currentPatchVer) {
                return true;
            }
        }
        return false;
    }

    public static DictUpdater getInstance() {
        // The unsynchronized test skips the monitor once the instance exists; the second test
        // inside it stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (DictUpdater.class) {
                if (instance == null) {
                    instance = new DictUpdater();
                }
            }
        }
        return instance;
    }

    public static void insertPatchWords(List<String> names) throws Exception {
        // DatabaseUtils.forEachChunk calls this with one chunk of non-deleted patch words. For
        // each of four stores it looks up rows for these names, completes them with
        // PlanWordHelper.fillWordDetails and inserts them.
        List<WordBookDetail> newWordBookDetails = WordBookDetailRepository.queryWordDetailsByWords(names);
        PlanWordHelper.fillWordDetails(newWordBookDetails);

        WordBookDetailRepository.insertWordBookDetails(newWordBookDetails);

        List<LifeWord> newWords = WordRepository3.fetchLearningWords(names, 4);
        PlanWordHelper.fillWordDetails(newWords);
        WordRepository3.insertWords(newWords);

        List<PlanWord> newPlanWords = ReviewWordManager.getBaseWordsByNames(names);
        PlanWordHelper.fillWordDetails(newPlanWords);
        ReviewWordManager.insertAll(newPlanWords);

        List<PlanWord> newPlanWords2 = PlanWelnoRexRepo.queryWordsByStrings(names);
        PlanWordHelper.fillWordDetails(newPlanWords2);
        PlanWelnoRexRepo.insertWordsIds(newPlanWords2);
    }

    //下载补丁包，校验并解密后分批写入数据库，失败时返回null
    public static Object downloadAndApplyPatch(final DbPatch bean) throws Exception {

        // Blocks until the download's last emission. The body is then written to a temp file in
        // the dictionary directory so its MD5 can be checked before anything is unpacked.
        ResponseBody responseBody = ApiHolder.getDownLoadApi().downloadFileAsync(bean.patchUrl).blockingLast();
        String path = LearnApp.getInstance().getDictPath();

        File parent = new File(path);
        CacheFileUtils.ensureDirectory(parent);

        File zipFile = File.createTempFile("temp_", ".tmp", parent);

        CacheFileUtils.writeSourceToFile(responseBody.source(), zipFile); //先保存到本地

        String remoteFileMd5 = CacheFileUtils.getFileMd5(zipFile.getAbsolutePath());

        // The comparison ignores case, so a hex digest in either case matches. Because
        // startPatchDownload wraps this method in Observable.fromCallable, a null return surfaces
        // there as a NullPointerException and so becomes result -1.
        if (!remoteFileMd5.equalsIgnoreCase(bean.md5Code)) {
            zipFile.delete();
            return null;
        }

        // The patch version is appended directly to the dictionary path with no separator added
        // here, e.g. version 7 adds just the character 7.
        String patchPath = path + bean.patchVersion;
        File patchFolder = new File(patchPath);

        File tmpZipFile = File.createTempFile("temp_patch_", ".tmp", parent);
        // Only the first zip entry of the CipherUtil.cipher output is extracted into the patch
        // folder. Both temp files are removed afterwards.
        CipherUtil.cipher(new FileInputStream(zipFile), tmpZipFile.getAbsolutePath());
        if (patchFolder.exists()) {
            patchFolder.delete();
        }
        CacheFileUtils.unzipFirstEntry(tmpZipFile, patchFolder);

        zipFile.delete();
        tmpZipFile.delete();

        // The extracted patch is read as a database at patchPath. An empty one counts as a failed
        // patch and returns null before any existing word data is touched.
        long total = PatchWordRepository.countPatchWords(patchPath);
        if (0 == total) {
            //删文件
            patchFolder.delete();
            return null;
        }

        long offset = 0;
        AbstractPatchWordDataBase wordDatabase = AbstractPatchWordDataBase.getInstance(LearnApp.getContext());
        // One transaction from the reset on: a failed or short patch rolls back, so the old words stay.
        wordDatabase.beginTransaction();
        try {
            WordRepository.resetData();  //补丁插入前先清空旧数据
            // Pages hold 10000 rows: for total 25000 the offsets are 0, 10000 and 20000, and the
            // last page holds 5000. Every row goes to saveWords, but only words WordSearcher does
            // not mark as deleted are passed on, chunk by chunk, to insertPatchWords.
            while (offset < total) {
                List<PatchWord> dataList = PatchWordRepository.listPatchWordsPaged(patchPath, 10000, (int) offset);
                // An empty page before total is reached ends the loop early and leaves offset
                // below total, so the check after the loop reports failure.
                if (CollectionUtils.isEmpty(dataList)) {
                    break;
                }

                WordRepository.saveWords(dataList);

                ArrayList<String> normalList = new ArrayList<>();

                for(Word word: dataList) {
                    if(!WordSearcher.isDeleted(word)) {
                        normalList.add(word.getWord());
                    }
                }

                DatabaseUtils.forEachChunk(normalList, DictUpdater::insertPatchWords);

                // Advancing by the rows actually returned, not by the page size, keeps offset
                // accurate against total even after a short page.
                offset += dataList.size();
            }

            // Returning here skips setTransactionSuccessful, so endTransaction in the finally
            // block rolls back the reset and every page saved so far.
            if (offset < total) { //失败
                patchFolder.delete();
                return null;
            }
            wordDatabase.setTransactionSuccessful();
        } finally {
            wordDatabase.endTransaction();
        }

        // Runs only after the commit: the on-disk trie is deleted and the word index is rebuilt
        // from the new data. The patch version is saved after this, so if the rebuild throws, the
        // stored version stays old and isPatchNeeded keeps reporting the patch.
        NativeSearch.deleteDiskTrie();
        NativeSearch.rebuildWordIndex(true);

        AppSettings.getInstance().setDicPatchVersion(bean.patchVersion);

        AbstractPatchWordUpdateDataBase.getInstance(patchPath).closeDatabase(patchPath);

        Log.e("DictPatch","patch insert success");

        // Must be non-null so that fromCallable emits it and startPatchDownload reports 0.
        return RxSchedulers.EMPTY;
    }

    // 手动检测更新，可选显示进度对话框
    public void checkAndUpdate(final BaseActivity activity , final boolean showDialog) {

        // Only a successful reply with a non-empty patchUrl starts a download. Code 387 and every
        // other reply just show a toast when showDialog is set.
        fetchPatchInfo().compose(RxSchedulers.ioToMain())
                .subscribe(new DisposingObserver<ApiResponse<DbPatch>>() {
            @Override
            public void onNext(ApiResponse<DbPatch> patchResp) {
                if (patchResp.isStatusOK() && patchResp.getData() != null
                        && !TextUtils.isEmpty(patchResp.getData().patchUrl)) {
                    ProgressDialog dialog = null;
                    if(showDialog) {
                        dialog = ProgressDialog.newTitleInstance("词典数据更新中");
                        dialog.show(activity.getSupportFragmentManager());
                    }

                    final ProgressDialog finalDialog = dialog;
                    startPatchDownload(patchResp.getData()).compose(RxSchedulers.<Integer>ioToMain()).subscribe(new DisposingObserver<Integer>() {
                        @Override
                        public void onNext(@NonNull Integer errCode) {

                            // Only 0 posts DicPatchUpdatedEvent, but the dialog is dismissed for 0
                            // and -1 alike, and also in onError.
                            if (0 == errCode) {
                                EventBus.getDefault().post(new DicPatchUpdatedEvent());
                            }

                            if(showDialog) {
                                finalDialog.dismissSelf();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if(showDialog) {
                                finalDialog.dismissSelf();
                            }
                        }
                    });
                } else if(patchResp.getCode() == 387){
                    if(showDialog) {
                        ToastHelper.showSafely("当前版本过低，请先升级");
                    }
                } else {
                    if(showDialog) {
                        ToastHelper.showMessage(LearnApp.getInstance(), "词典已是最新版本");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed info request is shown as "already up to date" when the device is
                // connected and as a network error otherwise. Nothing is shown without showDialog.
                super.onError(e);
                if(showDialog) {
                    if (NetworkUtils2.isConnected()) {
                        ToastHelper.showMessage(LearnApp.getInstance(), "词典已是最新版本");
                    } else {
                        ToastHelper.showNetworkErrorFor(LearnApp.getInstance());
                    }
                }
            }
        });
    }

    //开始下载补丁包（同一时间只允许一个下载，其余调用共用同一结果）
    public Observable<Integer> startPatchDownload(@NonNull final DbPatch bean) {
        boolean canStart = false;
        Observable<Integer> result;

        // Only a caller that finds no download running sets updating and creates a fresh subject.
        // Every caller gets a replay(1) view of whichever subject is current, and autoConnect(0)
        // connects that view at once, so the result is buffered even if the caller subscribes
        // after the download ends.
        synchronized (lock) {
            if (!updating) {
                canStart = true;
                updating = true;
                updateSubject = PublishSubject.create();
            }
            result = updateSubject.replay(1).autoConnect(0);
        }

        if (!canStart) {
            // Later callers share the running download's result, replayed if it already came.
            return result;
        }

        // Each callback emits on updateSubject and clears updating in one locked step, so a caller
        // arriving afterwards starts a new download rather than joining the finished one. The
        // subject emits one value and never completes, so consumers must take the first item
        // instead of waiting for completion.
        Observable.fromCallable(() -> downloadAndApplyPatch(bean)).compose(RxSchedulers.ioToMain()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                synchronized (lock){
                    updateSubject.onNext(0);
                    updating = false;
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                synchronized (lock){
                    updateSubject.onNext(-1);
                    updating = false;
                }

            }
        });

        return result;
    }

    public Observable<ApiResponse<DbPatch>> fetchPatchInfo() {
        // Deferred until subscription. A saved description whose dbVersion is not 21 causes a word
        // reset, and the saved info and version are cleared to empty and 0 before the request is
        // sent.
        return Observable.fromCallable(new Callable<ApiResponse<DbPatch>>() {
            @Override
            public ApiResponse<DbPatch> call() throws Exception {
                String patchJson = AppSettings.getInstance().getDicPatchInfo();
                if (!TextUtils.isEmpty(patchJson)) {
                    DbPatch patch = GsonUtils.parseObject(DbPatch.class, patchJson);
                    if (patch != null && 21 != patch.dbVersion) {
                        WordRepository.resetData();  //DB版本不一致，清空后全部重刷
                        AppSettings.getInstance().setDicPatchInfo("");
                        AppSettings.getInstance().setDicPatchVersion(0);
                    }
                }

                final DataVersion version = new DataVersion();
                final int currentVersion = AppSettings.getInstance().getDicPatchVersion();
                if (currentVersion > 0) {
                    // 本地已有补丁时带上当前补丁版本
                    version.patchVersion = currentVersion;
                }
                // Blocks on the request's last emission. A usable reply is stamped with dbVersion
                // 21 before it is saved, so the check above does not reset the data on the next
                // call. Subscribers receive this same response object, as changed here.
                return ApiHolder.getDataSyncApi().getPatchVersion(version.build()).map(new Function<ApiResponse<DbPatch>, ApiResponse<DbPatch>>() {
                    @Override
                    public ApiResponse<DbPatch> apply(ApiResponse<DbPatch> dbPatchApiResponse) throws Exception {
                        if(dbPatchApiResponse.isStatusOK() && dbPatchApiResponse.getData() != null
                                && !TextUtils.isEmpty(dbPatchApiResponse.getData().patchUrl)) {
                            dbPatchApiResponse.getData().dbVersion = 21;
                            AppSettings.getInstance().setDicPatchInfo(GsonUtils.toJsonSafe(dbPatchApiResponse.getData()));
                        } else if(dbPatchApiResponse.getCode() == 387) {
                            // 版本过低时记录最大补丁版本
                            if(dbPatchApiResponse.getData() == null) {
                                dbPatchApiResponse.setData(new DbPatch());
                            }
                            dbPatchApiResponse.getData().dbVersion = 21;
                            // Because of this, isPatchNeeded reports a pending patch after a 387
                            // reply. An empty DbPatch is created first when the reply carried
                            // none.
                            dbPatchApiResponse.getData().patchVersion = Integer.MAX_VALUE;
                            AppSettings.getInstance().setDicPatchInfo(GsonUtils.toJsonSafe(dbPatchApiResponse.getData()));
                        }

                        return dbPatchApiResponse;
                    }
                }).blockingLast();
            }
        });
     }

    //返回错误码，0为成功
    public Observable<Integer> updateDictionary() {
        // Blocks on subscription. It returns -1 if the fetch or the wait below throws, the
        // download's result (0 or -1) after a download, and 0 for code 387. Otherwise it returns
        // the response code when no patch URL is given.
        Observable<Integer> updateError = Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                ApiResponse<DbPatch> patchResp = null;

                try {
                    // patchResp stays null only when this request throws, and that leaves errCode
                    // at -1.
                    patchResp = fetchPatchInfo().blockingLast();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                int errCode = -1;

                if (patchResp != null) {

                    errCode = 0;

                    if (patchResp.isStatusOK() && patchResp.getData() != null
                            && !TextUtils.isEmpty(patchResp.getData().patchUrl)) {
                        try {
                            // Uses blockingFirst because the shared subject emits once and never
                            // completes. If another caller already started a download, this waits
                            // for that download's result and returns it.
                            errCode = startPatchDownload(patchResp.getData()).blockingFirst();
                        } catch (Exception e) {
                            e.printStackTrace();
                            errCode = -1;
                        }
                    } else {
                        errCode = patchResp.getCode();
                        if (errCode == 387) {
                            // 词典版本过低时视为成功
                            errCode = 0;
                        }
                    }
                }

                return errCode;
            }
        });

        return updateError;
    }
}
