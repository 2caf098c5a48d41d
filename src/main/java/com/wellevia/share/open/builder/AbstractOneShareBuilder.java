/*
 * Base for fluent builders that collect share content in public fields and turn it into a
 * ShareAction. Subclasses add setters for their own kind of content, set mContentType inside
 * build, and pass the builder itself to the ShareAction constructor. Every setter returns this so
 * calls can be chained.
 */
package com.wellevia.share.open.builder;

import android.graphics.Bitmap;

import com.wellevia.share.open.IOneShareCallback;
import com.wellevia.share.open.ShareAction;

import java.util.List;

public abstract class AbstractOneShareBuilder {
    /**
     * Content-type codes stored in mContentType; OneShareAPI.share compares against TEXT to decide
     * whether empty text must be rejected.
     */
    public static final int TEXT = 101;
    public static final int IMAGE = 102;
    public static final int WEB = 103;
    public static final int APP = 104;
    public static final int TEXTSUPERGROUP = 105;
    public static final int IMAGESUPERGROUP = 106;
    public static final int WEBSUPERGROUP = 107;

    /**
     * Stays zero until a subclass's build assigns one of the codes above.
     */
    public int mContentType;
    public int mPlatformId;

    /**
     * String fields start empty and the bitmap starts null, so unset content is empty rather than
     * null unless a setter passes null.
     */
    public String mImageLocalPath = "";
    public String mImageWebPath = "";
    public Bitmap mImageBitmap = null;
    public String mText = "";
    public String mTitle = "";
    public String mDescription = "";
    public String mWebUrl = "";
    /**
     * Raw list of image paths, filled by ImageBuilder.withImagePathArrayList.
     */
    public List mPathList = null;
    public boolean mOnlyShareImage;
    public String mAppName = "";
    public String sgName = "";
    public String sgExtParam = "";
    public String secName = "";
    public IOneShareCallback mCallBack;

    public AbstractOneShareBuilder(int platform, IOneShareCallback callBack) {
        mPlatformId = platform;
        mCallBack = callBack;
    }

    /**
     * Implementations must set mContentType before creating the ShareAction, because the action is
     * built from this builder's fields.
     */
    public abstract ShareAction build();

    public AbstractOneShareBuilder setAppName(String appName) {
        this.mAppName = appName;
        return this;
    }

    public AbstractOneShareBuilder setDescription(String description) {
        this.mDescription = description;
        return this;
    }

    public AbstractOneShareBuilder setText(String text) {
        this.mText = text;
        return this;
    }

    public AbstractOneShareBuilder setTitle(String title) {
        this.mTitle = title;
        return this;
    }

}
