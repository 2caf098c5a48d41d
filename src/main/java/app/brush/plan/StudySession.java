/*
 * Serializable state for one study session: time counters, the index of the last word learned, a
 * mastered count that starts at -1 rather than 0, and two word lists.
 */
package app.brush.plan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.torlalin.enviornment.utils.CollectionUtils;

public class StudySession implements Serializable {
    public int learnTime;
    public int alreadyReportTime;
    public int lastLearnWordIndex;

    /**
     * 掌握数量
     */
    public int masterNum = -1;

    private List<BrushPlanDetail> totalList = new ArrayList<>();
    private List<BrushPlanDetail> currentPageList = new ArrayList<>();


    /**
     * Copies the given items into the existing list instead of keeping the caller's list, and null
     * or empty input leaves it empty. The getters, however, return these internal lists
     * themselves.
     */
    public void setCurrentPageList(List<BrushPlanDetail> currentPageList) {
        this.currentPageList.clear();
        if (!CollectionUtils.isEmpty(currentPageList)) {
            this.currentPageList.addAll(currentPageList);
        }
    }

    public void setTotalList(List<BrushPlanDetail> totalList) {
        this.totalList.clear();
        if (!CollectionUtils.isEmpty(totalList)) {
            this.totalList.addAll(totalList);
        }
    }

    public List<BrushPlanDetail> getCurrentPageList() {
        return currentPageList;
    }

    public List<BrushPlanDetail> getTotalList() {
        return totalList;
    }
}
