/*
 * Holds a snapshot of a builder's fields plus one settable local image path. Channels read it
 * through getters to choose the content type, the platform scene and the image source.
 * ShareDispatcher reads its callback and platform id. newAction creates the builder by reflection,
 * so callers pick the kind of content by naming a builder class.
 */
package com.wellevia.share.open;

import android.graphics.Bitmap;

import com.wellevia.share.open.builder.AbstractOneShareBuilder;

import java.util.List;

/**
 * One share request, built by a builder: ShareAction.newAction(WebPageBuilder.class, platform, callback)
 * ... .build(). Platforms: 0 WeChat moments, 1 Weibo, 2 WeChat, 3 QQ, 4 Qzone.
 */
public class ShareAction {
    private final int contentType;
    private final int platformId;
    /**
     * The only non-final field: setImageLocalPath can replace the path after construction.
     */
    private String imageLocalPath;
    private final String imageWebPath;
    private final Bitmap imageBitmap;
    private final String text;
    private final String title;
    private final String description;
    private final String webUrl;
    private final List pathList;
    private final boolean onlyShareImage;
    private final String appName;
    private final String sgName;
    private final String sgExtParam;
    private final String secName;
    private final IOneShareCallback callBack;

    /**
     * Reads each builder field once, so reassigning a builder field afterwards does not change
     * this action.
     */
    public ShareAction(AbstractOneShareBuilder builder) {
        contentType = builder.mContentType;
        platformId = builder.mPlatformId;
        imageLocalPath = builder.mImageLocalPath;
        imageWebPath = builder.mImageWebPath;
        imageBitmap = builder.mImageBitmap;
        text = builder.mText;
        title = builder.mTitle;
        description = builder.mDescription;
        webUrl = builder.mWebUrl;
        pathList = builder.mPathList;
        onlyShareImage = builder.mOnlyShareImage;
        appName = builder.mAppName;
        sgName = builder.sgName;
        sgExtParam = builder.sgExtParam;
        secName = builder.secName;
        callBack = builder.mCallBack;
    }

    /**
     * A new builder of the given type for the platform.
     */
    public static <T extends AbstractOneShareBuilder> T newAction(Class<T> builderClass, int platform, IOneShareCallback callBack) {
        // The builder class needs a public constructor taking (int, IOneShareCallback), as
        // TextBuilder has. A missing constructor, an abstract class or a constructor that throws
        // all end as an IllegalArgumentException with the cause attached.
        try {
            return builderClass.getConstructor(int.class, IOneShareCallback.class).newInstance(platform, callBack);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + builderClass.getName(), e);
        }
    }

    public int getContentType() {
        return contentType;
    }

    /**
     * Read by ChannelManager's switch: 0 and 2 go to WeChat, 1 to Weibo, 3 and 4 to QQ. WeChat
     * posts to moments only for 0.
     */
    public int getPlatformId() {
        return platformId;
    }

    public String getImageLocalPath() {
        return imageLocalPath;
    }

    public void setImageLocalPath(String imageLocalPath) {
        this.imageLocalPath = imageLocalPath;
    }

    public String getImageWebPath() {
        return imageWebPath;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public List getPathList() {
        return pathList;
    }

    public boolean isOnlyShareImage() {
        return onlyShareImage;
    }

    public String getAppName() {
        return appName;
    }

    public String getmSgName() {
        return sgName;
    }

    public String getmSgExtParam() {
        return sgExtParam;
    }

    public String getmSecName() {
        return secName;
    }

    public IOneShareCallback getCallBack() {
        return callBack;
    }
}
