/*
 * Serializable list of tag resources. Each TagResource links one tag id to a list of meaning ids
 * and a list of picture example ids, and every list is returned as stored, so it stays null until
 * set.
 */
package app.review.model;

import java.io.Serializable;
import java.util.List;

/**
 * 标签资源列表
 */
public class TagResourceList implements Serializable {
    private List<TagResource> tagResources;

    public List<TagResource> getTagResources() {
        return tagResources;
    }

    public void setTagResources(List<TagResource> tagResources) {
        this.tagResources = tagResources;
    }

    /**
     * Static nested, so it serializes on its own. Only this inner type declares a
     * serialVersionUID; the outer list's is computed by the JVM.
     */
    public static class TagResource implements Serializable {

        private static final long serialVersionUID = -6179946983057767740L;
        private List<Integer> meaningIds;
        private List<Integer> pictureExampleIds;
        /**
         * Stays 0 until setTagId is called.
         */
        private int tagId;

        public List<Integer> getMeaningIds() {
            return meaningIds;
        }

        public List<Integer> getPictureExampleIds() {
            return pictureExampleIds;
        }

        public int getTagId() {
            return tagId;
        }

        public void setMeaningIds(List<Integer> meaningIds) {
            this.meaningIds = meaningIds;
        }

        public void setPictureExampleIds(List<Integer> pictureExampleIds) {
            this.pictureExampleIds = pictureExampleIds;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }
    }
}
