/*
 * Coordinates two kinds of default resources: rotating preload images and an option patch file.
 * preload(type) asks the matching executor to compare server data with what was recorded locally.
 * The executor reports the URLs to fetch through a ResourceCallback, and this class fetches them
 * with downloadFilesTo. Each download is written to a temp file and then renamed onto the resource
 * path derived from its URL and dark flag. When the URL is the option patch, the MD5 held by
 * DefaultOptionExecutor is saved to prefs and CorrectOptionUtil.getInstance() is called.
 * getCachedResource(MODE_PRELOAD_IMG) returns a local image path or null, and asks for a download
 * when the file is missing.
 */
package com.zenritec.recite.defaultresouce;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Pair;

import com.zenritec.recite.defaultresouce.executor.DefaultOptionExecutor;
import com.zenritec.recite.defaultresouce.executor.DefaultPreloadImgExecutor;
import com.zenritec.recite.net.api.DownLoadProgressApi;
import app.api.NetworkClientFactory;
import com.zenritec.recite.ui.learnnew.question.CorrectOptionUtil;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.FileUtils;
import com.torlalin.enviornment.utils.LogUtil;
import app.filecache.FilePaths;
import prefs.AppPrefs;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 默认资源管理器
 */
public class DefaultResourceManager {

    private static String TAG = "DefaultResourceManager";

    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly built instance.
     */
    private static volatile DefaultResourceManager instance;

    /**
     * Type codes accepted by preload and getCachedResource; any other value makes preload do
     * nothing and getCachedResource return null.
     */
    public static final int MODE_PRELOAD_IMG = 1;
    public static final int MODE_OPTION = 2;

    /**
     * Created lazily and then reused, so fetchCachedImageUrl and preloadImages work through the
     * same image executor.
     */
    private DefaultPreloadImgExecutor preloadImgExecutor;
    private DefaultOptionExecutor optionExecutor;



    private DefaultResourceManager() {

    }

    public static DefaultResourceManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from creating two instances.
        if ( instance == null ) {
            synchronized ( DefaultResourceManager.class ) {
                if ( instance == null ) {
                    instance = new DefaultResourceManager();
                }
            }
        }
        return instance;
    }

    /**
     *  选一张能用的
     */
    private String fetchCachedImageUrl( boolean needDark ) {

        if ( preloadImgExecutor == null ) {
            preloadImgExecutor = new DefaultPreloadImgExecutor();
        }

        // pickCachedImage returns null when the chosen file is not on disk and reports its URL
        // here; light and dark lists are saved to separate folders through the isDark flag.
        return preloadImgExecutor.pickCachedImage( new ResourceExecutor.ResourceCallback(){

            @Override
            public void onNeedDownload( List<String> needDownLoadFileList, List<String> needDownLoadFileListDark ) {

                if ( !CollectionUtils.isEmpty( needDownLoadFileList ) ) {
                    downloadFilesTo( needDownLoadFileList, false );
                }

                if ( !CollectionUtils.isEmpty( needDownLoadFileListDark ) ) {
                    downloadFilesTo( needDownLoadFileListDark, true );
                }

            }

        }, needDark );
    }

    private void preloadOptions() {
        if ( optionExecutor == null ) {
            optionExecutor = new DefaultOptionExecutor();
        }

        optionExecutor.preload(new ResourceExecutor.ResourceCallback(){

            @Override
            public void onNeedDownload( List<String> needDownLoadFileList, List<String> needDownLoadFileListDark ) {
                // Option files are always saved to the non-dark folder; the dark list passed here
                // is ignored.
                downloadFiles( needDownLoadFileList );
            }

        });
    }

    private void preloadImages() {
        if ( preloadImgExecutor == null ) {
            preloadImgExecutor = new DefaultPreloadImgExecutor();
        }

        preloadImgExecutor.preload(new ResourceExecutor.ResourceCallback(){

            @Override
            public void onNeedDownload( List<String> needDownLoadFileList, List<String> needDownLoadFileListDark ) {

                if ( !CollectionUtils.isEmpty( needDownLoadFileList ) ) {
                    downloadFilesTo( needDownLoadFileList, false );
                }

                if ( !CollectionUtils.isEmpty( needDownLoadFileListDark ) ) {
                    downloadFilesTo( needDownLoadFileListDark, true );
                }

            }

        });
    }

    /**
     * 加载图片并挑选一张合适的
     *
     * @param type 1 加载图片， 2 加载选项
     */
    public String getCachedResource( int type, boolean isDark ) {

        String imagePath = null;
        // Only MODE_PRELOAD_IMG yields a path; MODE_OPTION and unknown types return null.
        switch (type) {
            case MODE_PRELOAD_IMG:
                imagePath = fetchCachedImageUrl( isDark );
                break;
            case MODE_OPTION:
                break;
            default:
                break;
        }

        return imagePath;
    }

    /**
     * 开始预加载
     */
    public void preload( int type ) {
        switch (type) {
            case MODE_PRELOAD_IMG:
                preloadImages();
                break;
            case MODE_OPTION:
                preloadOptions();
                break;
            default:
                break;
        }
    }

    /**
     * 批量下载文件
     *
     * @param hasBeenModifiedList    被修改过的文件列表
     */
    public void downloadFiles( List<String> hasBeenModifiedList ) {
        downloadFilesTo( hasBeenModifiedList, false );
    }

    /**
     * 批量下载文件
     *
     * @param hasBeenModifiedList    被修改过的文件列表
     * @param isDark true 保存暗黑模式文件夹
     */
    @SuppressLint("CheckResult")
    public void downloadFilesTo( List<String> hasBeenModifiedList, boolean isDark ) {

        // A null or empty list returns before any folder is created or request is made.
        if ( CollectionUtils.isEmpty( hasBeenModifiedList ) ) {
            return;
        }

        // Makes sure the target folder for this mode exists before any download starts; the check
        // is repeated right before each write.
        File dic = new File( FilePaths.getResourceDirectory( isDark ) );
        FileUtils.ensureDirectory( dic );

        // flatMap subscribes to every per-URL download at once and merges their results, so files
        // arrive in completion order, not list order.
        Observable.fromIterable( hasBeenModifiedList ).flatMap( new Function<String, ObservableSource<Pair<String, String>>>(){

            @Override
            public ObservableSource<Pair<String, String>> apply( final String url ) throws Exception {

                // A blank URL becomes an empty pair, which the subscriber skips, so one blank
                // entry does not stop the others.
                if ( TextUtils.isEmpty( url ) ) {
                    return Observable.just( new Pair<String, String>( "", "" ) );
                }

                // A fresh Retrofit service is built for each URL, using an OkHttp client from
                // createOkHttpBuilder(1).
                DownLoadProgressApi resultServices = NetworkClientFactory.getInstance()
                        .createRetrofitBuilder(null)
                        .client( NetworkClientFactory.getInstance().createOkHttpBuilder( 1 ).build() ).build().create( DownLoadProgressApi.class );

                LogUtil.debug( TAG + " start download file -> " + url );
                return resultServices
                        .downloadFileAsync( url )
                        .map( new Function<ResponseBody, Pair<String, String>>() {

                            @Override
                            public Pair<String, String> apply( ResponseBody responseBody ) throws Exception {

                                if ( responseBody == null ) {
                                    return new Pair<>( "", "" );
                                }

                                // The body is written to a temp file first, so the file at the
                                // final path is only replaced after the write has returned; a null
                                // temp file yields an empty pair that is skipped.
                                File file = FilePaths.createTempFile( url, isDark );
                                if ( file == null ) {
                                    return new Pair<>( "", "" );
                                }
                                LogUtil.debug( "save File start->" + TimeUtils.getNowMillis() );
                                FileUtils.ensureDirectory( dic );

                                FileUtils.writeToFile(responseBody.source(), file);
                                LogUtil.debug( "save File complete->" + TimeUtils.getNowMillis() );

                                return new Pair<>( file.getAbsolutePath(), url );
                            }

                        } ).compose( RxSchedulers.ioToMain() );
            }
        } ).subscribe( new Consumer<Pair<String, String>>(){

            @Override
            public void accept( Pair<String, String> responseBody ) throws Exception {

                if ( responseBody == null ) {
                    return;
                }
                String path = responseBody.first;
                String url = responseBody.second;

                if ( TextUtils.isEmpty( path ) || TextUtils.isEmpty( url ) ) {
                    return;
                }

                // Same path lookup that pickCachedImage and DefaultOptionExecutor use to test
                // whether a file is already cached, so the moved file is found by them.
                String finalPath = FilePaths.getResourcePath( url, isDark );
                File destFile = new File( finalPath );
                // The old copy is removed so the renamed temp file can take its place.
                if ( destFile.exists() ) {
                    destFile.delete();
                }

                File realFile = new File( finalPath );
                new File( path ).renameTo( realFile );
                LogUtil.debug( TAG + " save file success! -> file is saved in " + finalPath );

                //  记录选项包的md5值
                if ( url.equals( DefaultOptionExecutor.PATCH_JSON_URL ) ) {
                    // This is the server MD5 that DefaultOptionExecutor.preload stored; it is
                    // written to prefs only after the patch file has been moved into place. An
                    // empty or null value leaves the stored MD5 unchanged.
                    String md5 = DefaultOptionExecutor.getCachedMd5();
                    if ( !TextUtils.isEmpty( md5 ) ) {
                        AppPrefs.getInstance().setPatchMd5( md5 );
                    }

                    // 重新加载选项
                    CorrectOptionUtil.getInstance();
                }

            }

        }, new Consumer<Throwable>(){

            @Override
            public void accept( Throwable throwable ) throws Exception {
                // An error from any single download ends the merged stream, so results from
                // downloads still in progress are not delivered.
                LogUtil.debug( "save file failed!" );
            }

        } );

    }
}
