/*
 * Response model for a list of recommended apps. BaseResult carries the shared response fields,
 * and result holds two lists, cn and en, each made of En entries. An En entry describes one app
 * (name, download url, app id, scheme, channel list and several images), with an Icon_thumb giving
 * an icon's url and size. All types are plain getter and setter holders with no logic, so defaults
 * come from Java: null for objects and 0 for ints.
 */
package com.zenritec.library.accountsdk.bean.operation;

import com.zenritec.library.accountsdk.bean.BaseResult;

import java.util.List;

public class RecommandBean extends BaseResult {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Inner, non-static class, so each instance belongs to an enclosing RecommandBean instance.
     * Creating one directly needs outer.new Result().
     */
    public class Result {
        /**
         * Both lists hold En items. The getters return the stored list itself, or null when it was
         * never set.
         */
        private List<En> cn;
        private List<En> en;

        public List<En> getCn() {
            return cn;
        }

        public List<En> getEn() {
            return en;
        }

        public void setCn(List<En> cn) {
            this.cn = cn;
        }

        public void setEn(List<En> en) {
            this.en = en;
        }

    }


    /**
     * One recommended app entry. Field names use underscores and are read by getters of the same
     * name, except android_channel.
     */
    public class En {

        private String app_name;
        private String android_url;
        private int appid;
        /**
         * Nested icon data, null unless set.
         */
        private Icon_thumb icon_thumb;
        private String static_image;
        /**
         * Frame start and end, like image_key_frame, are plain ints left at 0 when never set.
         */
        private int frame_start;
        private int frame_end;
        private String image;
        private int image_key_frame;
        private String title_image;
        private String app_scheme;
        /**
         * List of channel strings, read and written through getString and setString rather than
         * through accessors named after the field.
         */
        private List<String> android_channel;

        public String getAndroid_url() {
            return android_url;
        }


        public String getApp_name() {
            return app_name;
        }

        public String getApp_scheme() {
            return app_scheme;
        }

        public int getAppid() {
            return appid;
        }

        public int getFrame_end() {
            return frame_end;
        }

        public int getFrame_start() {
            return frame_start;
        }

        public Icon_thumb getIcon_thumb() {
            return icon_thumb;
        }

        public String getImage() {
            return image;
        }

        public int getImage_key_frame() {
            return image_key_frame;
        }

        public String getStatic_image() {
            return static_image;
        }

        /**
         * Returns android_channel. The method name does not follow the field name, so search for
         * getString when tracing channel use.
         */
        public List<String> getString() {
            return android_channel;
        }

        public String getTitle_image() {
            return title_image;
        }

        public void setAndroid_url(String android_url) {
            this.android_url = android_url;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public void setApp_scheme(String app_scheme) {
            this.app_scheme = app_scheme;
        }

        public void setAppid(int appid) {
            this.appid = appid;
        }

        public void setFrame_end(int frame_end) {
            this.frame_end = frame_end;
        }

        public void setFrame_start(int frame_start) {
            this.frame_start = frame_start;
        }

        public void setIcon_thumb(Icon_thumb icon_thumb) {
            this.icon_thumb = icon_thumb;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImage_key_frame(int image_key_frame) {
            this.image_key_frame = image_key_frame;
        }

        public void setStatic_image(String static_image) {
            this.static_image = static_image;
        }

        /**
         * Stores the given list as android_channel without copying it, so later changes to the
         * caller's list show through here.
         */
        public void setString(List<String> string) {
            this.android_channel = string;
        }

        public void setTitle_image(String title_image) {
            this.title_image = title_image;
        }
    }

    /**
     * Icon reference with its size. Width and height stay 0 when never set.
     */
    public class Icon_thumb {

        private String url;
        private int width;
        private int height;

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
