/*
 * Limits question types for users without a VIP role whose question-type flags include 128. In
 * that case the Chinese-meaning-to-English word selection setting is turned off, and if the flag
 * mode is 1, the English-to-Chinese setting is turned on. syncQuestionTypes writes these settings
 * and returns LearnStateUpdate's observable, so that learning state is re-evaluated; otherwise it
 * returns an observable that just emits true. restrictQuestionTypes applies the same rule and also
 * patches the given problem type in place.
 */
package com.zenritec.recite.ui.learnnew.learnstate;

import androidx.annotation.NonNull;

import com.zenritec.recite.cache.bean.UserSettingsBean;
import com.zenritec.recite.ui.question.helper.QuestionDoneHelper;
import com.zenritec.recite.ui.question.helper.QuestionTypeFlags;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.UserConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * VIP题型修复
 */
public class VipQuestionTypeSync {

    /**
     * 如果是非vip用户，会员题型是英汉题型，则使得"中译英选词"题型不显示
     *
     * 同时，如果模式为 1，则打开英译中题型，并更新学习状态
     */
    public static Observable<Boolean> syncQuestionTypes() {
        int flag = QuestionTypeFlags.getFlags();
        boolean notVip = !UserRightProvider.getInstance().hasVipRole();
        boolean enCn = QuestionTypeFlags.hasFlag(flag, 128);
        if (notVip && enCn) {
            // 分两种
            boolean enCnChoice = QuestionDoneHelper.getMode(flag) == 1;
            if (enCnChoice) {
                // 打开英译中题型
                UserConfig.getInstance().putBoolean("english_into_chinese", true);
            }


            // 关闭中选英题型
            UserConfig.getInstance().putBoolean("en_meaning_select_words", false);

            // The settings are written right away when this method is called, while the
            // learn-state update runs only once the returned observable is subscribed.
            return LearnStateUpdate.updateLearnState();
        } else {
            return Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            });
        }
    }

    /**
     * Changes the problemType argument in place; VIP users return early, so it is left unchanged
     * for them.
     */
    public static void restrictQuestionTypes(UserSettingsBean.ReciteProblemType problemType) {
        if (UserRightProvider.getInstance().hasVipRole()) {
            return;
        }

        int flag = QuestionTypeFlags.getFlags();
        boolean contains = QuestionTypeFlags.hasFlag(flag, 128);
        if (contains) {
            int mode = QuestionDoneHelper.getMode(flag);
            if (mode == 1) {
                UserConfig.getInstance().putBoolean("english_into_chinese", true);
                // The value 1 written here and the value 2 below mirror the two settings that were
                // just stored.
                problemType.questionType.en_to_cn = 1;
            }
            UserConfig.getInstance().putBoolean("en_meaning_select_words", false);
            problemType.questionType.enmeaning_to_word = 2;
        }
    }
}
