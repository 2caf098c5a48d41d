/*
 * Feed list item of view type 4 that exposes a global review count, entrance items and study plans
 * as public fields. It is never a header.
 */
package app.home.feed;

import app.plan.StudyPlan;

import java.util.List;

public class ReviewPlanItem extends ListItem {
    public int globalReviewCount;
    public List<EntranceItem> list;
    public List<StudyPlan> planList;

    public ReviewPlanItem() {
        setItemViewType(4);
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
