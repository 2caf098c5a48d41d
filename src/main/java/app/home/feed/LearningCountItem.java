/*
 * A home item carrying per-kind learning totals, with its view type passed to the parent
 * constructor.
 */
package app.home.feed;

import com.zenritec.recite.ui.tabmain.bean.HomeItemBean;

public class LearningCountItem extends HomeItemBean {

    public int totalInspirationCount;

    public int exampleCount;

    public int dubCount;

    public int noteCount;

    public int paintingCount;

    public int wordListCount;

    public LearningCountItem(int viewType) {
        super(viewType);
    }
}
