package com.zenritec.recite.defaultresouce;

import android.net.Uri;
import android.text.TextUtils;

import com.zenritec.recite.R;
import com.zenritec.recite.defaultresouce.kt.PictureResourceSpManager;
import com.zenritec.recite.defaultresouce.kt.service.Picture;
import com.zenritec.recite.defaultresouce.kt.service.PictureConfig;

/**
 * 学习页资源：首页计划卡片的背景图（PlanContainerView）。
 * The background is the home page picture of the day (PicturesRepository.loadNextDayPictures picks
 * it as the current one). Once it has loaded it is kept as the last shown, so the next day's pick
 * moves on from it.
 */
public class LearnResourceManager {

    private static volatile LearnResourceManager instance;

    private LearnResourceManager() {

    }

    public static LearnResourceManager getInstance() {
        if ( instance == null ) {
            synchronized ( LearnResourceManager.class ) {
                if ( instance == null ) {
                    instance = new LearnResourceManager();
                }
            }
        }
        return instance;
    }

    /**
     * The current home page picture's url, or "" when none has been picked yet.
     */
    public String getPlanBackgroundUrl() {
        Picture picture = PictureResourceSpManager.INSTANCE.currentShowingByConfig( PictureConfig.HOME_PAGE_PICTURE );
        if ( picture == null || picture.getUrl() == null ) {
            return "";
        }
        return picture.getUrl();
    }

    /**
     * 加载失败时使用的默认背景图
     */
    public Uri getDefaultPlanBackground() {
        return Uri.parse( "res:///" + R.drawable.img_tab_main_default_nor );
    }

    /**
     * Keeps the current picture as the last shown once its url has loaded.
     */
    public void onPlanBackgroundLoaded( String url ) {
        Picture picture = PictureResourceSpManager.INSTANCE.currentShowingByConfig( PictureConfig.HOME_PAGE_PICTURE );
        if ( picture != null && TextUtils.equals( picture.getUrl(), url ) ) {
            PictureResourceSpManager.INSTANCE.setLastShowingByConfig( PictureConfig.HOME_PAGE_PICTURE, picture );
        }
    }
}
