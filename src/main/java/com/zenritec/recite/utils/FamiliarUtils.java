package com.zenritec.recite.utils;

import android.view.View;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.FamiliarBtn;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.review.LifeWord;

public class FamiliarUtils {
    @Familiar
    public static int getFamiliarLevel(LifeWord word) {
        if (word == null) {
            return Familiar.not_familiar;
        }
        if (isFamiliar(word)) {
            return Familiar.familiar_all;
        }
        return Familiar.not_familiar;
    }

    public static boolean isFamiliar(LifeWord word) {
        if (word == null) {
            return false;
        }
        return word.getKnown() > 0;
    }

    /**
     * The familiar button inside a question view (iv_title_familiar) passes its clicks to the
     * view's click listener, through its intercept callback, since the button keeps its own
     * OnClickListener. Nothing happens without a button or a listener.
     */
    public static void attachFamiliarButton(View questionView, View.OnClickListener listener) {
        View button = questionView.findViewById(R.id.iv_title_familiar);
        if (listener != null && button instanceof FamiliarBtn) {
            ((FamiliarBtn) button).setInterceptCallBack(() -> listener.onClick(button));
        }
    }

    // db.learn life words: a mastered word has known, listen and speak set, a known one only known
    // (as LifeWord(Word) sets them)
    public static boolean isMaster(com.zenritec.recite.db.learn.LifeWord word) {
        return word != null && word.getKnown() > 0 && word.getListen() > 0 && word.getSpeak() > 0;
    }

    public static boolean isKnowMaster(com.zenritec.recite.db.learn.LifeWord word) {
        return word != null && word.getKnown() > 0;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Familiar {
        int nothing = -1;
        // 不熟悉
        int not_familiar = 0;
        // 认识
        int familiar_know = 1;
        // 掌握
        int familiar_all = 4;
    }

}
