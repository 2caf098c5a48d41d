/*
 * Pairs a PlanWord with a boolean flag, both given to the constructor; neither can be changed
 * afterwards because only getters are exposed.
 */
package app.model2;

import app.question.PlanWord;

import java.io.Serializable;

public class DicWordInfo implements Serializable {
    private PlanWord mBaseWord;
    //是否来源于词典
    private boolean isFromDic;

    public DicWordInfo(PlanWord baseWord, boolean isFromDic) {
        this.mBaseWord = baseWord;
        this.isFromDic = isFromDic;
    }

    public PlanWord getBaseWord() {
        return mBaseWord;
    }

    public boolean isFromDic() {
        return isFromDic;
    }
}
