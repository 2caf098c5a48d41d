/*
 * Checks the server version of the option patch and decides whether the file must be downloaded.
 * preload fetches an OptionResponse, keeps its MD5 in the static cachedMd5 for
 * DefaultResourceManager to save once a download completes, and compares it with the MD5 stored in
 * prefs. If they match or the server MD5 is empty, an existing local file is loaded through
 * CorrectOptionUtil and a missing one is requested; otherwise the patch URL is requested through
 * the callback.
 */
package com.zenritec.recite.defaultresouce.executor;

import android.text.TextUtils;

import com.zenritec.recite.defaultresouce.ResourceExecutor;
import app.filecache.FilePaths;
import prefs.AppPrefs;
import app.recite.model.OptionResponse;
import app.api.ApiHolder;
import com.zenritec.recite.ui.learnnew.question.CorrectOptionUtil;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

/**
 * 选项执行器
 */
public class DefaultOptionExecutor implements ResourceExecutor {

    /**
     * 纠错选项包下载地址
     */
    public static final String PATCH_JSON_URL = "https://data.example/recite/option/patch.json";

    /**
     * Written by preload's subscriber and read by DefaultResourceManager after the patch download
     * completes; static so both sides see the latest server MD5 before it is saved to prefs.
     */
    private static volatile String cachedMd5;

    @Override
    public String getResource( ResourceCallback callback ) {
        return resolveCachedPath( callback, false );
    }

    @Override
    public void preload( final ResourceCallback callback ) {
        ApiHolder.getDefaultResApi().getCorrectedOptionVersion().compose( RxSchedulers.ioToMain() ).subscribe( new Consumer<OptionResponse>(){

            @Override
            public void accept( OptionResponse version ) throws Exception {
                if ( version == null ) {
                    return;
                }

                String newMd5 = version.getMd5();
                String md5 = AppPrefs.getInstance().getPatchMd5();
                // Stored before the comparison, so it holds the server value even when no download
                // follows.
                cachedMd5 = newMd5;

                // 通过MD5值来判断是否需要更新
                if ( TextUtils.isEmpty( newMd5 ) || newMd5.equals( md5 )) {
                    // Example: prefs hold "a1" and the server sends "a1"; if the file exists it is
                    // loaded, and if not it is requested and the manager later saves "a1" again.
                    ArrayList<String> fileList = new ArrayList<>();

                    String filePath = FilePaths.getResourcePath( PATCH_JSON_URL, false );

                    // 文件存在，直接加载
                    if ( new File( filePath ).exists() ) {
                        CorrectOptionUtil.getInstance();
                    } else {
                        // 文件不存在，下载
                        fileList.add( PATCH_JSON_URL );
                        callback.onNeedDownload( fileList, null );
                    }

                    return;
                }

                // A differing MD5 always triggers a download, even if a file exists; the manager
                // deletes and replaces the old copy.
                ArrayList<String> fileList = new ArrayList<>();
                fileList.add( PATCH_JSON_URL );
                callback.onNeedDownload( fileList, null );
            }

        }, new Consumer<Throwable>(){

            @Override
            public void accept( Throwable throwable ) throws Exception {
                // On failure nothing is downloaded or loaded, and cachedMd5 keeps its previous
                // value.
                LogUtil.debug( "download error ->" );
            }

        } );
    }

    public static String getCachedMd5() {
        return cachedMd5;
    }

    public static void setCachedMd5( String cachedMd5 ) {
        DefaultOptionExecutor.cachedMd5 = cachedMd5;
    }

    public String resolveCachedPath( ResourceCallback callback, boolean darkMode ) {

        return null;
    }

}
