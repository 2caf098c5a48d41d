/*
 * Holds one cloze answer slot; currentIsRight is true when showContent equals rightAnswer, two
 * nulls counting as equal.
 */
package app.learn;

import android.text.TextUtils;

public class ClozeAnswer {
    public String rightAnswer;
    public String itemId;
    public String showContent;
    public boolean showBlank;
    public boolean showResult;
    public boolean responseClick;
    public int positionSign;

    public boolean currentIsRight(){
        return TextUtils.equals(rightAnswer,showContent);
    }

}
