/*
 * Turns the hosting activity type and a learn-flow code into a mode label. LearnActivity gives
 * "learn" for flow 1 and "consolidate" otherwise. SpiralLearnActivity always gives "learn".
 * ReviewActivity gives "gym" for flow 32768 and "review" otherwise. Any other activity, including
 * null, gives an empty string.
 */
package com.zenritec.recite.ui.learnnew.question;

import android.app.Activity;

import com.zenritec.recite.ui.learnnew.LearnActivity;
import com.zenritec.recite.ui.learnnew.ReviewActivity;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity;

public class LearnModeNames {

    public static String getModeName(Activity activity,int learnFlow) {
        String result = "";
        if (activity instanceof LearnActivity) {
            if(learnFlow == 1){
                result = "learn";
            }else {
                result = "consolidate";
            }
        } else if (activity instanceof SpiralLearnActivity) {
            result = "learn";
        } else if (activity instanceof ReviewActivity) {
            if(learnFlow == 32768){
                result = "gym";
            }else {
                result = "review";
            }
        }
        return result;
    }
}
