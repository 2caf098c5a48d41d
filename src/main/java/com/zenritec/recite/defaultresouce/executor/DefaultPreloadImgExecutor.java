/*
 * Keeps the list of preload images in line with the server and hands out one cached image per call
 * in rotating order. preload fetches a PicContainer and compares its JSON with the copy in
 * AppPrefs. When it differs, the new JSON is stored and the light and dark URLs go to the callback
 * for download; an error or empty data clears the stored JSON. pickCachedImage parses that stored
 * JSON again, advances a stored index, and returns the local path only when the chosen file
 * exists, otherwise reporting its URL for download and returning null.
 */
package com.zenritec.recite.defaultresouce.executor;

import android.text.TextUtils;

import com.zenritec.recite.defaultresouce.ResourceExecutor;
import app.filecache.FilePaths;
import prefs.AppPrefs;
import app.recite.model.PicOrderItem;
import app.recite.model.PicContainer;
import app.api.ApiHolder;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import app.base2.ApiResponse;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 预加载图片执行器
 */
public class DefaultPreloadImgExecutor implements ResourceExecutor {

    @Override
    public String getResource( ResourceCallback callback ) {
        return pickCachedImage( callback, false );
    }

    @Override
    public void preload( final ResourceCallback callback ) {

        ApiHolder.getDefaultResApi().getPreloadImgs().compose( RxSchedulers.ioToMain() )
                .subscribe( new Consumer<ApiResponse<PicContainer>>(){

                    @Override
                    public void accept( ApiResponse<PicContainer> listNetResponseBean ) throws Exception {

                        if ( listNetResponseBean != null ) {

                            PicContainer data = listNetResponseBean.getData();

                            if ( data != null ) {

                                String oldData = AppPrefs.getInstance().getPreloadJson();
                                String newData = GsonUtils.toJsonSafe( data );

                                // The stored JSON serves as the version marker: identical JSON
                                // means nothing changed, so no downloads are requested.
                                if ( newData.equals( oldData ) ) {
                                    return;
                                }
                                // Saved before the downloads finish, so pickCachedImage may choose
                                // an image not yet on disk; it then returns null and requests that
                                // file.
                                AppPrefs.getInstance().setPreloadJson( newData );

                                List<PicOrderItem> pics = data.getPics();
                                List<String> defaultList = null;
                                List<String> darkList = null;

                                // An empty picture list clears the stored JSON, so pickCachedImage
                                // returns null; both lists stay null and the callback is not
                                // called.
                                if ( !CollectionUtils.isEmpty( pics ) ) {
                                    defaultList = new ArrayList<>();
                                    darkList = new ArrayList<>();

                                    for ( PicOrderItem item: pics ) {
                                        // Items missing a URL are skipped one by one, so the dark
                                        // list can be shorter than the default list and the
                                        // indexes of the two lists need not match.
                                        if ( !TextUtils.isEmpty( item.getUrl() ) ) {
                                            defaultList.add( item.getUrl() );
                                        }

                                        if ( !TextUtils.isEmpty( item.getUrl_dark() ) ) {
                                            darkList.add( item.getUrl_dark() );
                                        }
                                    }

                                } else {
                                    AppPrefs.getInstance().setPreloadJson( "" );
                                }

                                // The callback fires only when the default list is non-empty, so a
                                // container whose items have only dark URLs requests nothing.
                                if ( !CollectionUtils.isEmpty( defaultList ) && callback != null ) {
                                    callback.onNeedDownload( defaultList, darkList );
                                }
                            } else {
                                AppPrefs.getInstance().setPreloadJson( "" );
                            }

                        }

                    }

                }, new Consumer<Throwable>(){

                    @Override
                    public void accept( Throwable throwable ) throws Exception {
                        // Clearing on error makes the next successful fetch count as a change and
                        // request every file again; until then pickCachedImage returns null.
                        AppPrefs.getInstance().setPreloadJson( "" );
                        LogUtil.debug( throwable != null ? "download error ->" + throwable.getMessage() : "download error ->" );
                    }

                } );
    }

   public String pickCachedImage( ResourceCallback callback, boolean isDark ) {

       String cacheVersion = AppPrefs.getInstance().getPreloadJson();

       if ( TextUtils.isEmpty( cacheVersion ) ) {
           return null;
       }

       PicContainer data = GsonUtils.parseObject( PicContainer.class, cacheVersion );
       if ( data == null ) {
           return null;
       }

       List<PicOrderItem> items = data.getPics();

       if ( !CollectionUtils.isEmpty( items ) ) {

           // The index persists across calls and is advanced before use. Example: size 3 and
           // stored 2 gives 0, stored 0 gives 1; a stored 5 after the list shrank to 3 wraps to 0
           // because 6 >= 3.
           int index = AppPrefs.getInstance().getPreloadIndex();
           int size = items.size();

           int nextIndex = index + 1 >= size ? 0 : index + 1;
           // Saved before the null and missing-file checks, so a failed pick still moves the
           // rotation on.
           AppPrefs.getInstance().setPreloadIndex( nextIndex );

           PicOrderItem firstPic = items.get( nextIndex );

           if ( firstPic == null ) {
               return null;
           }

           // Dark mode uses the item's dark URL and the dark folder; light mode uses the plain URL
           // and the default folder.
           String targetUrl = !isDark ? firstPic.getUrl() : firstPic.getUrl_dark();
           String imagePath = FilePaths.getResourcePath( targetUrl, isDark );

           if ( TextUtils.isEmpty( imagePath ) ) {
               return null;
           }

           // 默认图片没下载成功，就下载
           if ( !new File( imagePath ).exists() ) {
               // The URL is reported in the list that matches the mode, so the manager saves it
               // into the folder this lookup reads; a later call can return it once the download
               // completes.
               ArrayList<String> fileList = new ArrayList<>();
               fileList.add( targetUrl );

               if ( callback != null ) {
                   if ( isDark ) {
                       callback.onNeedDownload( null, fileList );
                   } else {
                       callback.onNeedDownload( fileList, null );
                   }
               }

               return null;
           }

           return imagePath;
       }

       return null;

   }

}
