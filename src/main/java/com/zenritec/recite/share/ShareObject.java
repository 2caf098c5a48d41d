/*
 * A serializable holder for one share action: text, plain copy text, title, link, image and
 * thumbnail, a share type and a target. It also has separate xhs title, text and image fields.
 * setContent and setShareTitle copy their value into the xhs text and title as well, so call
 * setXhsContent or setXhsTitle after them to give that target different wording; if called before,
 * the value is overwritten. The three nested annotations list the allowed codes for the type, the
 * third-party target and the local action.
 */
package com.zenritec.recite.share;

import androidx.annotation.IntDef;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShareObject implements Serializable {
    private String content;//微信，微博，qq分享内容
    private String pureText;//复制文案及通用分享文案
    private String shareTitle;//标题
    private String shareUrl;//链接
    /**
     * Public and typed Object, so it can be set directly as well as through setShareImgPath; the
     * code fixes no single type for its value.
     */
    public Object shareImgPath;
    private Object xhsShareImgPath; //小红书图片
    private Object shareThumb;
    /**
     * -1 matches no ShareObjectType or ShareThirdParty code, so a fresh object has neither a
     * listed type nor a target until one is set.
     */
    public int shareType = -1;
    public int thirdParty = -1;
    private String shareDes;
    private String xhsTitle; //小红书标题
    private String xhsContent; //小红书文案

    /**
     * 分享类型
     *
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            ShareObjectType.SHARE_OBJECT_TYPE_URL,
            ShareObjectType.SHARE_OBJECT_TYPE_IMG,
            ShareObjectType.SHARE_OBJECT_PURE_TEXT
    })
    public @interface ShareObjectType {
        /**
         * url 链接类型
         */
        int SHARE_OBJECT_TYPE_URL = 0;

        /**
         * 图像类型
         */
        int SHARE_OBJECT_TYPE_IMG = 1;

        /**
         * 纯文本模式
         */
        int SHARE_OBJECT_PURE_TEXT = 2;

    }

    /**
     * 以下为三方分享类型
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            ShareThirdParty.THIRD_PARTY_WX,
            ShareThirdParty.THIRD_PARTY_WX_CIRCLE,
            ShareThirdParty.THIRD_PARTY_WEIBO,
            ShareThirdParty.THIRD_PARTY_QQ,
            ShareThirdParty.THIRD_PARTY_QZONE,
            ShareThirdParty.THIRD_PARTY_XHS
    })
    public @interface ShareThirdParty {
        /**
         * 微信
         */
        int THIRD_PARTY_WX = 0;

        /**
         * 微信朋友圈
         */
        int THIRD_PARTY_WX_CIRCLE = 1;

        /**
         * 微博
         */
        int THIRD_PARTY_WEIBO = 2;

        /**
         * qq
         */
        int THIRD_PARTY_QQ = 3;

        // The codes 0 to 5 here and 11 and 12 in ShareLocal do not overlap, so one int can tell a
        // third-party target apart from a local action.
        int THIRD_PARTY_QZONE = 4;

        int THIRD_PARTY_XHS = 5;
    }


    /**
     * 以下为本地分享类型
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            ShareLocal.LOCAL_SAVE,
            ShareLocal.GENERATE_POSTER,
    })
    public @interface ShareLocal {

        /**
         * 保存到本地
         */
        int LOCAL_SAVE = 11;

        /**
         * 生成海报
         */
        int GENERATE_POSTER = 12;



    }

    public void setContent(String content) {
        this.content = content;
        this.xhsContent=content;//对齐内容运行时，小红书发布分享内容时，使用内容做分享内容
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        this.xhsTitle=shareTitle;//对齐内容运行时，小红书发布分享内容时，使用标题做分享标题
    }

    public void setXhsShareImgPath(Object xhsShareImgPath) {
        this.xhsShareImgPath = xhsShareImgPath;
    }

    /**
     * Only this setter, called after setShareTitle, leaves xhsTitle different from shareTitle.
     */
    public void setXhsTitle(String xhsTitle) {
        this.xhsTitle = xhsTitle;
    }

    public String getContent() {
        return content;
    }

    public String getPureText() {
        return pureText;
    }

    public String getShareDes() {
        return shareDes;
    }

    public Object getShareImgPath() {
        return shareImgPath;
    }


    public Object getShareThumb() {
        return shareThumb;
    }

    public String getShareTitle() {
        return shareTitle;
    }


    public int getShareType() {
        return shareType;
    }


    public String getShareUrl() {
        return shareUrl;
    }


    public int getThirdParty() {
        return thirdParty;
    }
    public String getXhsContent() {
        return xhsContent;
    }

    public Object getXhsShareImgPath() {
        return xhsShareImgPath;
    }
    public String getXhsTitle() {
        return xhsTitle;
    }

    public void setPureText(String pureText) {
        this.pureText = pureText;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes;
    }


    public void setShareImgPath(Object shareImgPath) {
        this.shareImgPath = shareImgPath;
    }


    public void setShareThumb(Object shareThumb) {
        this.shareThumb = shareThumb;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Also unannotated, so both ShareThirdParty and ShareLocal codes are accepted.
     */
    public void setThirdParty(int thirdParty) {
        this.thirdParty = thirdParty;
    }

    /**
     * Call this after setContent, since setContent overwrites xhsContent.
     */
    public void setXhsContent(String xhsContent) {
        this.xhsContent = xhsContent;
    }

}
