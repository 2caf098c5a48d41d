/*
 * Plain holder for one unit's name and content, its total and completed word counts, its score and
 * score improvement, and its list of ConsolidatingWord entries.
 */
package app.review.model;

import com.zenritec.recite.net.bean.primary.ConsolidatingWord;

import java.util.List;

public class UnitContent {
    public String unitName;
    public String unitContent;
    public int allWord;
    public int completeWord;
    public int score;
    public int improveScore;
    public List<ConsolidatingWord> consolidatingWords;
}
