/*
 * Decides, before the learning-video screen opens, whether the user goes straight in or is first
 * shown one of the video-right dialogs. enterLearnVideoFlow loads the stored VideoRightModel,
 * refreshes its active-day count, picks a branch from two A/B groups and calls canEnterLearnVideo.
 * Only when that returns false does dispatchScene choose a dialog type and report it through
 * EnterSceneCallback. recordVideoRightGetWay is called from the dialog when a right is claimed.
 * All of these work on the same persisted model through loadFromStorage and saveToStorage.
 */
package com.zenritec.recite.ui.vip.mainflow;

import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSession;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;

import abtest.AbTestManager;
import app.membership.VideoRightModel;
import app.recite.model.Equity;

/**
 * LearnVideo弹窗展示策略控制分派
 */

public class LearnVideoFlowHelper {
    /**
     * 视频权益弹窗类型
     */
    public @interface VideoRightType {
        /**
         * These values are passed to LearnVideoRightDialog.newInstance and select its text, button
         * actions and tracking events.
         */
        int TYPE_FIRSTGIVING = 0; //首次赠送三天

        int TYPE_GUIDESHARE = 1; //引导分享窗口

        int TYPE_FINALZHONGCAO = 2; //最终种草窗口

        int TYPE_SHEKONG = 4; //社恐窗口

    }

    /**
     * 进入学习视频前的场景分发
     */
    public static void enterLearnVideoFlow(EnterSceneCallback enterSceneCallback) {
        // The model is a fresh copy read from storage, so changes reach other callers only once
        // saveToStorage runs.
        VideoRightModel mainTestModel = VideoRightModel.loadFromStorage();
        mainTestModel.setUserTotalActiveDays(UserSession.getInstance().getTotalActiveDays());
        LogUtil.debug("MainTestModel1 = " + GsonUtils.toJsonSafe(mainTestModel));
        // If the group for key 17 equals the compared literal, the check runs with isNew=true.
        // Otherwise it runs with isNew=false, and only when the key 8 group also equals its
        // literal. In every other case nothing is dispatched and the callback is never called.
        String abVideoWindow = AbTestManager.SingletonHolder.getInstance().getGroup("8");
        if ("".equals(AbTestManager.SingletonHolder.getInstance().getGroup("17"))) {
            if (!canEnterLearnVideo(mainTestModel, true)) {
                //不允许进入学习视频，执行分发
                dispatchScene(mainTestModel, enterSceneCallback);
            }
        } else {
            if ("".equals(abVideoWindow)) {
                if (!canEnterLearnVideo(mainTestModel, false)) {
                    dispatchScene(mainTestModel, enterSceneCallback);
                }
            }
        }
    }

    public interface EnterSceneCallback {
        // 进入某个场景的回调
        // @param type 进入的场景id
        void onSceneEntered(@VideoRightType int type, VideoRightModel mainTestModel);
    }

    /**
     * 返回是否能直接进入学习视频，返回false时执行场景分发
     */
    public static boolean canEnterLearnVideo(VideoRightModel mainTestModel, boolean isNew) {
        boolean isInRightWindow = mainTestModel.isInVideoRightWindow();
        if (isInRightWindow) return true;
        if (UserRightProvider.getInstance().hasVipRole()) {
            return true;
        }
        Equity equity = UserRightProvider.getInstance().findRight("scene_learn_video");
        // The reset marks the 3-day right as used, the 1-day right as unused and the right as
        // expired, then saves. The dispatchScene call that follows on this same model therefore
        // picks TYPE_GUIDESHARE.
        if (equity != null && equity.isExpire()) {
            mainTestModel.setRandomEnterTime(0);
            mainTestModel.setSelected3DaysRight(true);
            mainTestModel.setSelected1DaysRight(false);
            mainTestModel.setRightExpiration(true);
            mainTestModel.setVideoRightStartTime(0L);
            mainTestModel.setVideoRightDays(0);
            VideoRightModel.saveToStorage(mainTestModel);
            return false;
        }
        return !isNew && !mainTestModel.hasEnoughActiveDays();
    }

    /**
     * 记录给用户赠送视频权益的方式
     */
    public static void recordVideoRightGetWay(@LearnVideoRightDialog.VideoRightGetWay int videoRightGetWay) {
        VideoRightModel mainTestModel = VideoRightModel.loadFromStorage();
        switch (videoRightGetWay) {
            case LearnVideoRightDialog.VideoRightGetWay.WAY_FIRST:
                mainTestModel.setVideoRightDays(3);
                mainTestModel.setSelected3DaysRight(true);
                break;
            case LearnVideoRightDialog.VideoRightGetWay.WAY_SECOND:
                mainTestModel.setVideoRightDays(1);
                mainTestModel.setSelected1DaysRight(true);
                break;
        }
        mainTestModel.setVideoRightStartTime(TimeUtils.getNowMillis());
        VideoRightModel.saveToStorage(mainTestModel);
    }

    /**
     * 进入视频分发逻辑
     */
    public static void dispatchScene(VideoRightModel mainTestModel, EnterSceneCallback enterSceneCallback) {
        // A new random enter time is generated only while the right has not expired.
        boolean isExpiration = mainTestModel.isRightExpiration();
        if (!isExpiration) {
            mainTestModel.generateRandomEnterTime();
        }
        // Until the 3-day right has been taken, consumeRandomEnterTime decides whether the
        // first-giving dialog appears on this entry. If it returns false, no callback fires.
        if (!mainTestModel.isSelected3DaysRight()) {
            boolean selected = mainTestModel.consumeRandomEnterTime();
            if (selected) {
                //执行赠送三天回调
                enterSceneCallback.onSceneEntered(VideoRightType.TYPE_FIRSTGIVING, mainTestModel);
            }
        } else {
            if (!mainTestModel.isSelected1DaysRight()) {
                //执行1天dialog
                enterSceneCallback.onSceneEntered(VideoRightType.TYPE_GUIDESHARE, mainTestModel);
            } else {
                //执行最终种草dialog
                enterSceneCallback.onSceneEntered(VideoRightType.TYPE_FINALZHONGCAO, mainTestModel);
            }
        }
        // The model is saved even when no callback fired, so the random enter-time state persists
        // between entries.
        VideoRightModel.saveToStorage(mainTestModel);
    }


}
