/*
 * List row model around a Word, holding display state: expanded or not, which languages show,
 * playing, clicked, and whether the word is in today's learning or review. The expanded flag and
 * show type are kept in step by their setters. The today flags pick which wrong count wrongCount
 * reports for a PlanWord.
 */
package app.word;

import com.zenritec.recite.bookdetail.bean.WordShowType;

import app.review.LifeWord;
import app.word.model.WordItem2;
import list.item.BaseItem;
import app.question.PlanWord;
import question.Word;

public class WordItem extends BaseItem {
    private WordItem2 primaryWord;
    private boolean expanded = false;// 当前view 是否展开
    private boolean todayLearn;// 是否今日学习的词
    private boolean itemClicked; // item 是 被点击的
    private WordShowType showType = WordShowType.ONLY_EN;// 单词显示类型
    private boolean isPlaying;// 是否播放中
    private boolean todayReview;// 是否是当前阶段的复习的词
    private Word word;// 单词实体
    private String unitName;// 单元名字

    public WordItem(Word word) {
        // A LifeWord gets familiar state 4, the value isMastered checks, so such a row reads as
        // mastered unless the state is changed later.
        if (word instanceof LifeWord) {
            word.setFamiliarState(4);
        }
        this.word = word;
    }

    /**
     * Always switches to both languages, even when collapsing, so setExpanded(false) leaves
     * showType at BOTH_EN_AND_CN with expanded false.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        this.showType = WordShowType.BOTH_EN_AND_CN;
    }

    public void setShowType(WordShowType showType) {
        this.showType = showType;
        // Expanded follows the type, so setShowType(ONLY_CN) collapses the row and BOTH_EN_AND_CN
        // expands it.
        this.expanded = (this.showType == WordShowType.BOTH_EN_AND_CN);
    }

    /**
     * Only a PlanWord carries wrong counts; other words give 0. Rows in today's review or learning
     * report the current period count, others the overall count.
     */
    public int wrongCount() {
        if (word instanceof PlanWord) {
            if (isTodayReview() || this.isTodayLearn()) {
                return ((PlanWord) word).getCurrent_period_wrong_count();
            } else {
                return ((PlanWord) word).getWrong_count();
            }
        }
        return 0;
    }

    public WordItem2 getPrimaryWord() {
        return primaryWord;
    }

    public WordShowType getShowType() {
        return showType;
    }

    public String getUnitName() {
        return unitName;
    }

    public Word getWord() {
        return word;
    }

    public boolean hasReviewed() {
        // False for any word that is not a PlanWord; a PlanWord needs a learn state of at least
        // 1048576.
        return word instanceof PlanWord && ((PlanWord) word).getLearnState() >= 1048576;
    }

    public boolean hasWrong() {
        return wrongCount() > 0;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isItemClicked() {
        return itemClicked;
    }

    public boolean isMastered() {
        return word.getFamiliarState().intValue() == 4;
    }

    public boolean isOnlyCNType() {
        return showType == WordShowType.ONLY_CN;
    }

    public boolean isOnlyENType() {
        return showType == WordShowType.ONLY_EN;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isTodayLearn() {
        return todayLearn;
    }

    public boolean isTodayReview() {
        return todayReview;
    }

    public boolean learned() {
        // Needs a PlanWord whose d_know is strictly above 100.0; exactly 100.0 gives false.
        return word instanceof PlanWord && word.getAnkiData().getD_know() > 100.0;
    }

    public void setItemClicked(boolean itemClicked) {
        this.itemClicked = itemClicked;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setPrimaryWord(WordItem2 primaryWord) {
        this.primaryWord = primaryWord;
    }

    public void setTodayLearn(boolean todayLearn) {
        this.todayLearn = todayLearn;
    }

    public void setTodayReview(boolean todayReview) {
        this.todayReview = todayReview;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    @Override
    public boolean isHeader() {
        return false;
    }
}
