/*
 * Serializable list of picture examples. Each example carries an id, a type, a picture URL,
 * Chinese and English text, and an optional English label. getFixedExampleEnLabel gives callers
 * one English string to show: the label when it has text, the plain English sentence otherwise.
 */
package app.review.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 图片例句列表
 */
public class PictureExampleList implements Serializable {

    private static final long serialVersionUID = 949909913378219362L;
    private List<PictureExample> pictureExamples;

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public List<PictureExample> getPictureExamples() {
        return pictureExamples;
    }

    public void setPictureExamples(List<PictureExample> pictureExamples) {
        this.pictureExamples = pictureExamples;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing PictureExampleList.
     */
    public static class PictureExample implements Serializable {
        private String exampleCn;
        private String exampleEn;
        private String exampleEnLabel;
        private int id;
        private String pictureUrl;
        private int type;

        public String getExampleCn() {
            return this.exampleCn;
        }

        public String getExampleEn() {
            return this.exampleEn;
        }

        public String getExampleEnLabel() {
            return this.exampleEnLabel;
        }

        /**
         * TextUtils.isEmpty treats null and "" alike, so either one falls back to exampleEn. For
         * example, a null label with exampleEn "a cat" gives "a cat".
         */
        public String getFixedExampleEnLabel() {
            return TextUtils.isEmpty(exampleEnLabel) ? exampleEn : exampleEnLabel;
        }

        public int getId() {
            return this.id;
        }

        public String getPictureUrl() {
            return this.pictureUrl;
        }

        public int getType() {
            return this.type;
        }

        public void setExampleCn(String paramString) {
            this.exampleCn = paramString;
        }

        public void setExampleEn(String paramString) {
            this.exampleEn = paramString;
        }

        public void setExampleEnLabel(String paramString) {
            this.exampleEnLabel = paramString;
        }

        public void setId(int paramInt) {
            this.id = paramInt;
        }

        public void setPictureUrl(String paramString) {
            this.pictureUrl = paramString;
        }

        public void setType(int paramInt) {
            this.type = paramInt;
        }
    }

}
