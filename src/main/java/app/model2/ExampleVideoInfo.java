/*
 * Bundles an example video URL, its cover image URL and the selected WordExampleItem. The fields
 * are public and also have getters and setters, so callers can read or write them either way; each
 * stays null until assigned.
 */
package app.model2;

import java.io.Serializable;

public class ExampleVideoInfo implements Serializable {

    public String exampleVideoUrl;
    public WordExampleItem selectExampleBean;
    public String coverUrl;


    public String getCoverUrl() {
        return coverUrl;
    }

    public String getExampleVideoUrl() {
        return exampleVideoUrl;
    }

    public WordExampleItem getSelectExampleBean() {
        return selectExampleBean;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setExampleVideoUrl(String exampleVideoUrl) {
        this.exampleVideoUrl = exampleVideoUrl;
    }

    public void setSelectExampleBean(WordExampleItem selectExampleBean) {
        this.selectExampleBean = selectExampleBean;
    }
}
