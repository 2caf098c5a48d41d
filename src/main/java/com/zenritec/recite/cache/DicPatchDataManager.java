/*
 * Fetches, verifies and applies dictionary patches. requestPatchInfo asks the server for patch
 * info and stores it as JSON in AppSettings, tagged with database version 14. downloadPatch
 * downloads the file, checks its MD5, and writes the deciphered SQLite file under the app files
 * directory. It then copies that file's rows into the patch word table in batches and refreshes
 * matching dictionary words, both in the cache and in the database. Only then does it record the
 * new patch version. checkUpdate and syncPatch drive these two steps, for the UI and for blocking
 * callers.
 */
package com.zenritec.recite.cache;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.utils.CipherUtil;
import com.zenritec.recite.db.bean.PatchInfo;
import com.zenritec.recite.db.bean.PatchVersionRequest;
import com.zenritec.recite.db.cedict.AbstractPatchWordUpdateDataBase;
import com.zenritec.recite.db.cedict.DictWord;
import com.zenritec.recite.db.cedict.DictWordDao;
import com.zenritec.recite.db.cedict.DictionaryHelper;
import com.zenritec.recite.db.cedict.PatchFileReader;
import com.zenritec.recite.db.cedict.PatchWord;
import com.zenritec.recite.db.cedict.PatchWordDao;
import com.zenritec.recite.event.DicPatchUpdatedEvent;
import com.zenritec.recite.nativesearch.NativeSearch;
import app.api.ApiHolder;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.dialog.ProgressDialog;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.FileUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.netlib.bean.NetResponseBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;

public class DicPatchDataManager {

    private static volatile DicPatchDataManager instance;

    /**
     * Reports a patch as pending when the stored info belongs to database version 14 and its
     * patchVersion is above the applied one. After a 387 answer the stored patchVersion is
     * Integer.MAX_VALUE, so this returns true until a patch is applied.
     */
    public static boolean isPatchAvailable() {
        String dicJson = AppSettings.getInstance().getDicPatchInfo();
        int currentPatchVersion = AppSettings.getInstance().getDicPatchVersion();
        if (!TextUtils.isEmpty(dicJson)) {
            PatchInfo patchInfo = (PatchInfo) GsonUtils.parseObject(PatchInfo.class, dicJson);
            if (patchInfo != null && 14 == patchInfo.dbVersion) {
                if (patchInfo.patchVersion > currentPatchVersion) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Double-checked locking on the class. The volatile field makes the constructed instance
     * visible to other threads.
     */
    public static DicPatchDataManager getInstance() {
        if (instance == null) {
            synchronized (DicPatchDataManager.class) {
                if (instance == null) {
                    instance = new DicPatchDataManager();
                }
            }
        }
        return instance;
    }

    private DicPatchDataManager() {

    }

    /**
     * Runs the info request and any download on the IO scheduler and handles results on the main
     * thread. Toasts and the progress dialog appear only when isManual is true, so background
     * checks stay silent.
     */
    public void checkUpdate(BaseActivity baseActivity, boolean isManual) {
        requestPatchInfo()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DefaultSubscriber<NetResponseBean<PatchInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any failure of the info request, with the network up, is shown as the
                        // up-to-date toast. A lost connection shows the network error instead.
                        if (isManual) {
                            if (NetworkUtils2.isConnected()) {
                                ToastHelper.showMessage(LearnApp.getInstance(), "词典已是最新版本");
                            } else {
                                ToastHelper.showNetworkErrorFor(LearnApp.getInstance());
                            }
                        }
                    }

                    @Override
                    public void onNext(NetResponseBean<PatchInfo> patchInfoNetResponseBean) {
                        super.onNext(patchInfoNetResponseBean);
                        if (patchInfoNetResponseBean.isStatusOK() && patchInfoNetResponseBean.getData() != null && !TextUtils.isEmpty(patchInfoNetResponseBean.getData().patchUrl)) {
                            ProgressDialog dialog = null;
                            if (isManual) {
                                dialog = ProgressDialog.newInstance("词典数据更新中");
                                dialog.showDialog(baseActivity.getSupportFragmentManager());
                            }
                            // The copy is effectively final, so the anonymous subscriber can
                            // capture it. It is null when not manual, which is why every dismiss
                            // sits behind isManual.
                            ProgressDialog finalDialog = dialog;
                            downloadPatch(patchInfoNetResponseBean.getData())
                                    .compose(RxSchedulers.ioToMain())
                                    .subscribe(new DefaultSubscriber<Integer>() {
                                        @Override
                                        public void onError(Throwable t) {
                                            super.onError(t);
                                            if (isManual) {
                                                finalDialog.dismissDialog();
                                            }
                                        }

                                        @Override
                                        public void onNext(Integer integer) {
                                            super.onNext(integer);
                                            // downloadPatch emits 0 only after every batch was
                                            // inserted and the version saved. Any other value is a
                                            // failure and posts no event.
                                            if (integer == 0) {//success
                                                RxBus.getDefault().post(new DicPatchUpdatedEvent());
                                            }
                                            if (isManual) {
                                                finalDialog.dismissDialog();
                                            }
                                        }
                                    });
                        } else {
                            // The server's 387 code is the case the comment in requestPatchInfo
                            // marks as an app version too low.
                            if (patchInfoNetResponseBean.getCode() == 387) {
                                if (isManual) {
                                    ToastHelper.showSafely("当前版本过低，请先升级");
                                }
                            } else {
                                if (isManual) {
                                    ToastHelper.showMessage(LearnApp.getInstance(), "词典已是最新版本");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Deferred with fromCallable, so nothing runs until subscription. It then blocks the
     * subscribing thread with blockingLast until the API observable finishes.
     */
    public Observable<NetResponseBean<PatchInfo>> requestPatchInfo() {
        return Observable.fromCallable(new Callable<NetResponseBean<PatchInfo>>() {
            @Override
            public NetResponseBean<PatchInfo> call() throws Exception {
                String dicJson = AppSettings.getInstance().getDicPatchInfo();
                if (!TextUtils.isEmpty(dicJson)) {//本地补丁不属于当前数据库版本时清除
                    PatchInfo patchInfo = (PatchInfo) GsonUtils.parseObject(PatchInfo.class, dicJson);
                    if (patchInfo != null) {
                        // A stored patch built for another database version is dropped. The table
                        // is cleared and the version reset to 0, so the next request asks for a
                        // full patch.
                        if (14 != patchInfo.dbVersion) {
                            PatchWordDao.clear();
                            AppSettings.getInstance().setDicPatchInfo("");
                            AppSettings.getInstance().setDicPatchVersion(0);
                        }
                    }
                }
                PatchVersionRequest req = new PatchVersionRequest();
                int currentPatchVersion = AppSettings.getInstance().getDicPatchVersion();
                // patchVersion is sent only when a patch has been applied. A fresh install sends
                // the request's default.
                if (currentPatchVersion > 0) {
                    req.patchVersion = currentPatchVersion;
                }
                return ApiHolder.getDataSyncApi().getPatchVersion(req.build())
                        .map(new Function<NetResponseBean<PatchInfo>, NetResponseBean<PatchInfo>>() {
                            @Override
                            public NetResponseBean<PatchInfo> apply(NetResponseBean<PatchInfo> patchInfoNetResponseBean) throws Exception {
                                if (patchInfoNetResponseBean.isStatusOK() && patchInfoNetResponseBean.getData() != null && !TextUtils.isEmpty(patchInfoNetResponseBean.getData().patchUrl)) {
                                    // The info is stamped with the current database version before
                                    // it is persisted, so that isPatchAvailable and the stale
                                    // check above accept it.
                                    patchInfoNetResponseBean.getData().dbVersion = 14;
                                    AppSettings.getInstance().setDicPatchInfo(GsonUtils.toJsonSafe(patchInfoNetResponseBean.getData()));
                                } else if (patchInfoNetResponseBean.getCode() == 387) {
                                    //当前版本过低
                                    if (patchInfoNetResponseBean.getData() == null) {
                                        patchInfoNetResponseBean.setData(new PatchInfo());
                                    }
                                    patchInfoNetResponseBean.getData().dbVersion = 14;
                                    // A 387 answer is stored as an unreachable version, which
                                    // keeps isPatchAvailable true while the app is too old.
                                    patchInfoNetResponseBean.getData().patchVersion = Integer.MAX_VALUE;
                                    AppSettings.getInstance().setDicPatchInfo(GsonUtils.toJsonSafe(patchInfoNetResponseBean.getData()));
                                }
                                return patchInfoNetResponseBean;
                            }
                        })
                        .blockingLast();
            }
        });
    }

    /**
     * Blocking one-shot sync that returns an int. It is the value downloadPatch emits, and 0
     * when the server answers 387. It is -1 when the patch info could not be fetched or waiting on
     * the download throws. Any other server code is returned as is.
     */
    public Observable<Integer> syncPatch() {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                NetResponseBean<PatchInfo> info = null;
                try {
                    info = requestPatchInfo().blockingLast();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Starts at 0, so a 387 answer without a patch URL falls through as success.
                int result = 0;
                if (info != null) {
                    if (info.isStatusOK() && info.getData() != null && !TextUtils.isEmpty(info.getData().patchUrl)) {
                        try {
                            // blockingFirst waits for the first value replayed from the download
                            // subject, which never completes on its own.
                            result = downloadPatch(info.getData()).blockingFirst();
                        } catch (Exception e) {
                            result = -1;
                            e.printStackTrace();
                        }
                    } else {
                        if (info.getCode() != 387) {//不是版本过低的
                            result = info.getCode();
                        }
                    }
                } else {
                    result = -1;
                }
                return result;
            }
        });
    }


    /**
     * Holds the result of the running download. A new subject is created each time a download
     * starts.
     */
    PublishSubject<Integer> resultSubject = null;
    /**
     * Guards downloading and resultSubject together, so a start and a finish cannot interleave.
     */
    private Object lock = new Object();
    private volatile boolean downloading = false;

    /**
     * Only one download runs at a time. A caller arriving while downloading is true gets a view of
     * the running subject that replays its result, and the info it passes is not used. Returning
     * null from the callable makes
     * RxJava 2's fromCallable signal a NullPointerException, so MD5 mismatch, an empty patch and a
     * partial insert all end in -1.
     */
    public Observable<Integer> downloadPatch(@NonNull PatchInfo info) {
        boolean firstTime;
        Observable<Integer> result;
        synchronized (lock) {
            firstTime = !downloading;
            if (!downloading) {
                downloading = true;
                resultSubject = PublishSubject.create();
            }
            // autoConnect(0) connects at once, so the one-value replay holds the result even if
            // the caller subscribes after the download ends. A caller only sees values emitted
            // after this call.
            result = resultSubject.replay(1).autoConnect(0);
        }

        if (!firstTime) {
            return result;
        } else {
            // Fire-and-forget: the subscription is not kept, and callers only see the outcome
            // through resultSubject.
            Observable.<Object>fromCallable(() -> {
                ResponseBody responseBody = ApiHolder.getDownLoadApi()
                        .downloadFileAsync(info.patchUrl)
                        .blockingLast();
                String parenrDir = LearnApp.getInstance().getFilesDir() + File.separator;
                File dir = new File(parenrDir);
                FileUtils.ensureDirectory(dir);
                // The raw download goes to a temp file first, so a failed MD5 check never touches
                // the patch file.
                File tmpFile = File.createTempFile("temp_", ".tmp", dir);
                FileUtils.writeToFile(responseBody.source(), tmpFile);

                String md5 = FileUtils.getFileMd5(tmpFile.getAbsolutePath());
                if (!md5.equalsIgnoreCase(info.md5Code)) {//检查MD5
                    tmpFile.delete();
                    return null;
                }

                // The deciphered SQLite data goes to a second temp file. It is then copied to a
                // file named after the patch version, for example filesDir/7 for patchVersion 7,
                // replacing any earlier copy.
                File sqliteFile = File.createTempFile("temp_patch_", ".tmp", dir);
                CipherUtil.cipher(new FileInputStream(tmpFile), sqliteFile.getAbsolutePath());
                String sqlitePath = parenrDir + info.patchVersion;
                File sqliteFile2 = new File(sqlitePath);
                if (sqliteFile2.exists()) {
                    sqliteFile2.delete();
                }
                FileUtils.copyFile(sqliteFile, sqliteFile2);


                tmpFile.delete();
                sqliteFile.delete();
                //检查本地文件数据库
                long count = PatchFileReader.count(sqlitePath);
                if (count == 0) {//删除本地文件数据库
                    new File(sqlitePath).delete();
                    return null;
                }
                PatchWordDao.clear();
                // Reads in pages of 10000. With 25000 rows, offset goes 0, 10000, 20000, then
                // 25000 after a last page of 5000, and the loop stops.
                int limit = 10000;
                int offset = 0;
                while (offset < count) {
                    List<PatchWord> groups = PatchFileReader.query(sqlitePath, limit, offset);
                    if (CollectionUtils.isEmpty(groups)) {
                        break;
                    }
                    PatchWordDao.insertAll(groups);

                    // Words for which shouldSkipLookup is false are looked up in the dictionary.
                    // The matching entries are passed to both DictWordCache.update and
                    // DictWordDao.updateAll.
                    ArrayList<String> wordsList = new ArrayList<>();
                    for (PatchWord str : groups) {
                        if (!DictionaryHelper.shouldSkipLookup(str)) {
                            wordsList.add(str.getWord());
                        }
                    }
                    List<DictWord> groups1 = DictWordDao.queryByWords(wordsList);
                    if (!CollectionUtils.isEmpty(groups1)) {
                        DictWordCache.update(groups1);
                        DictWordDao.updateAll(groups1);
                    }
                    // Advancing by the real page size, not the limit, means an early empty page
                    // leaves offset below count.
                    offset += groups.size();
                }
                if (offset < count) {//添加数据中途出错了
                    new File(sqlitePath).delete();
                    return null;
                }
                // Runs only after every batch was inserted. The version is saved last, so an
                // aborted run leaves isPatchAvailable true for a retry.
                NativeSearch.close();
                NativeSearch.open();
                AppSettings.getInstance().setDicPatchVersion(info.patchVersion);
                AbstractPatchWordUpdateDataBase.getInstance(sqlitePath).closeDatabase(sqlitePath);
                Log.e("PatchDebug", "patch insert success");
                // A non-null value is needed here, because fromCallable turns null into an error,
                // which maps to -1.
                return RxSchedulers.EMPTY;
            }).compose(RxSchedulers.ioToMain())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object integer) throws Exception {
                            // The result is emitted and downloading is cleared under the lock. A
                            // caller after this point starts a new download with a new subject.
                            synchronized (lock) {
                                resultSubject.onNext(0);
                                downloading = false;
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            synchronized (lock) {
                                resultSubject.onNext(-1);
                                downloading = false;
                            }
                        }
                    });
            return result;
        }
    }
}
