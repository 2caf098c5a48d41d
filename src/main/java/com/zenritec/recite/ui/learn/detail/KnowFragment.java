/*
 * Shows the self-rating buttons for a word and turns each choice into a LearnResultEvent with
 * learn flow 1 for the hosting activity. A click must pass a null check on question and a 500 ms
 * debounce before onLearnViewClick switches on the view id. The two acquainted buttons call
 * handleAcquainted, which may ask for confirmation in a dialog and then builds its cache with
 * buildCache or buildKnowMasterCache. The interactive flag, changed through setInteractive, is
 * shared state: a long press on the master button clears it, and the vague and unknown buttons
 * stay inert until it is restored. Settings events relabel and resize the buttons through
 * refreshButtons, and collect events update the collect icon.
 */
package com.zenritec.recite.ui.learn.detail;

import android.os.Bundle;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.event.CollectWordEvent;
import app.event.WordCollectEvent;
import com.zenritec.recite.ui.learnnew.bean.LearnResultEvent;
import app.event.SettingsChangedEvent;
import com.zenritec.recite.utils.DialogSettings;
import com.zenritec.recite.utils.MasterDialogs;
import app.analytics.TrackingHelper;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.rxbus.RxBus;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.db.learn.word.Question;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.IconTextView;
import com.zenritec.recite.widget.WordBriefView;
import com.zenritec.recite.widget.img.CollectImageView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.wm.shadow.CustomShadowLayout;

/**
 * 熟知 忘记 模糊 认识
 */

public final class KnowFragment extends BaseFragment {

    /**
     * Nothing in this class assigns question. Every click is ignored while it is null, and
     * handleAcquainted and the build methods rely on that check.
     */
    public Question question;

    @BindView(R.id.placeholder_meaning)
    public View mMeaningContainer; // 释义
    @BindView(R.id.tv_meaning_cn)
    public TextView mTxtMeaningCn;

    @BindView(R.id.iv_master)
    public IconTextView mTvMaster;
    @BindView(R.id.iv_know)
    public IconTextView mTvKnown;
    @BindView(R.id.iv_unknown)
    public IconTextView mTvUnknown;
    @BindView(R.id.iv_vague)
    public IconTextView mTvVague;
    @BindView(R.id.iv_master_hide)
    public IconTextView tvMasterHide;

    @BindView(R.id.sd)
    public CustomShadowLayout sd1;
    @BindView(R.id.sd2)
    public CustomShadowLayout sd2;
    @BindView(R.id.sd3)
    public CustomShadowLayout sd3;
    @BindView(R.id.sd4)
    public CustomShadowLayout sd4;
    @BindView(R.id.sd5)
    public CustomShadowLayout sd5;


    @BindView(R.id.imgCollect)
    public CollectImageView imgCollect;

    @BindView(R.id.layoutFunction)
    public ConstraintLayout layoutFunction;
    @BindView(R.id.submitContainer)
    public View mSubmitContainer;
    @BindView(R.id.wordBriefLayout)
    public WordBriefView mWordBriefView;


    /**
     * While this is false, the vague and unknown buttons do nothing. The know, both acquainted and
     * collect buttons still work.
     */
    public boolean interactive = true;

    public final int greenStrong = Color.parseColor("#663add98");
    public final int greenWeak = Color.parseColor("#333add98");
    public final int tealStrong = Color.parseColor("#6641e4bd");
    public final int tealWeak = Color.parseColor("#3341e4bd");
    public final int shadowColorVague = Color.parseColor("#66fbc481");
    public final int shadowColorUnknown = Color.parseColor("#66ff8f85");


    @Override
    public int getRootViewResource() {
        return R.layout.fragment_know;
    }

    /**
     * This holds the time of the last accepted click; dropped clicks do not move it.
     */
    public long lastClickTime = 0;


    @OnClick({R.id.iv_master, R.id.iv_vague, R.id.iv_unknown,
            R.id.iv_know, R.id.layoutFunction, R.id.iv_master_hide, R.id.imgCollect})
    public void onLearnViewClick(@NonNull View view) {
        // For example, after an accepted click at 1,000 ms, a click at 1,300 is dropped because
        // 300 < 500. A click at 1,550 is then accepted, since the dropped click did not update
        // lastClickTime.
        if (question == null || TimeUtils.getNowMillis() - lastClickTime < 500) {
            return;
        }
        lastClickTime = TimeUtils.getNowMillis();

        LearnCache learnCache;
        LearnResultEvent learnCacheEvent;
        switch (view.getId()) {
            // With the familiar default, this button calls handleAcquainted(true) and
            // iv_master_hide calls false; the other default swaps them. Traced against
            // refreshButtons, the button labelled 熟 always leads to true and the one labelled 认熟
            // to false.
            case R.id.iv_master:
                TrackingHelper.trackEvent("start_memorize_acquainted");
                if (UserSettings.getInstance().getLearningSetDefault().equals("value_learning_set_default_familiar")) {
                    handleAcquainted(true);
                } else {
                    handleAcquainted(false);
                }
                break;
            case R.id.iv_know:
                // Know state 2 is sent without the master flag. Unlike unknown and vague, this
                // case does not check interactive.
                learnCache = buildCache(false, 2);
                learnCacheEvent = new LearnResultEvent(learnCache);
                dispatchEvent(learnCacheEvent);
                break;
            case R.id.iv_unknown:
                TrackingHelper.trackEvent("start_memorize_unfamiliar_click");
                if (interactive) {
                    // Unknown sends know state 3, but only while interactive.
                    learnCache = buildCache(false, 3);
                    learnCacheEvent = new LearnResultEvent(learnCache);
                    dispatchEvent(learnCacheEvent);
                }
                break;
            case R.id.iv_vague:
                TrackingHelper.trackEvent("start_memorize_hint_click");
                if (interactive) {
                    // Vague dispatches nothing. It reveals the meaning and swaps the master and
                    // vague buttons for know and unknown, so the next tap chooses between states 2
                    // and 3.
                    mMeaningContainer.setVisibility(View.VISIBLE);
                    mTvMaster.setVisibility(View.GONE);
                    mTvVague.setVisibility(View.GONE);
                    mTvKnown.setVisibility(View.VISIBLE);
                    mTvKnown.setEnableTouchAni(true);
                    sd1.setVisibility(View.GONE);
                    sd2.setVisibility(View.GONE);
                    sd5.setVisibility(View.VISIBLE);
                    mTvUnknown.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_master_hide:
                if (UserSettings.getInstance().getLearningSetDefault().equals("value_learning_set_default_familiar")) {
                    handleAcquainted(false);
                } else {
                    handleAcquainted(true);
                }
                break;
            case R.id.imgCollect:
                TrackingHelper.trackEvent("start_memorize_collect_click");
                CollectWordEvent collectEvent = new CollectWordEvent();
                // The event is posted straight to the bus subject and this handler does not change
                // the icon; updateCollectImgState does that when a WordCollectEvent arrives.
                RxBus.getDefault().subject.onNext(collectEvent);
                break;
            case R.id.layoutFunction:
                // This tap is one way back to interactive mode after a long press; a completed
                // acquainted action in handleAcquainted is the other.
                if (!interactive) {
                    setInteractive(true);
                }
                break;
            default:
                break;
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        interactive = true;
        // Applying the interactive look here makes the views match the flag from the start.
        setInteractive(true);
        sd4.setVisibility(View.INVISIBLE);
        mTvMaster.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // When the fragment is already non-interactive, returning false leaves the long
                // press unconsumed. Otherwise it switches modes and returns true, so Android does
                // not also deliver a click.
                if (!interactive) {
                    return false;
                }
                setInteractive(false);
                return true;
            }
        });

        // 按钮大小
        refreshButtons();
    }

    @Override
    public void onResume() {
        TrackingHelper.trackEvent("start_memorize_show");
        super.onResume();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCollectImgState(WordCollectEvent collectStateEvent) {
        if (collectStateEvent.collected) {
            if (imgCollect != null) {
                imgCollect.setImageResource(imgCollect.collectedResId);
            }
        } else {
            if (imgCollect != null) {
                imgCollect.showUncollected();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLearningSetChange(SettingsChangedEvent learningSetEvent) {
        // 更新大小
        refreshButtons();
    }

    /**
     * Labels, icons and shadow colours change with the learning-set default. Then all five buttons
     * are made square, each a third of the width left after 148dp.
     */
    public final void refreshButtons() {
        if (UserSettings.getInstance().getLearningSetDefault().equals("value_learning_set_default_familiar")) { // 熟词模式
            mTvMaster.setText("熟");
            sd1.setmShadowColor(greenStrong);
            sd4.setmShadowColor(tealWeak);

            tvMasterHide.setText("认熟");
            mTvMaster.setResourceId(R.drawable.ic_master);
            tvMasterHide.setResourceId(R.drawable.trans08b8863);

        } else { // 生词模式
            mTvMaster.setText("认熟");
            tvMasterHide.setText("熟");
            mTvMaster.setResourceId(R.drawable.trans100D96A);
            tvMasterHide.setResourceId(R.drawable.trans04ce87);
            sd1.setmShadowColor(tealStrong);
            sd4.setmShadowColor(greenWeak);
        }

        // For example, on a 1,080 px screen where 148dp converts to 444 px, each button becomes
        // (1080 - 444) / 3 = 212 px square. Integer division drops any remainder.
        int width = (ScreenUtils.getScreenWidth() - ScreenUtils2.dp2px(148)) / 3;
        mTvMaster.getLayoutParams().width = width;
        mTvMaster.getLayoutParams().height = width;
        mTvKnown.getLayoutParams().width = width;
        mTvKnown.getLayoutParams().height = width;
        mTvUnknown.getLayoutParams().width = width;
        mTvUnknown.getLayoutParams().height = width;
        mTvVague.getLayoutParams().width = width;
        mTvVague.getLayoutParams().height = width;
        tvMasterHide.getLayoutParams().width = width;
        tvMasterHide.getLayoutParams().height = width;
    }

    /**
     * Change interactive only through this method. onLearnViewClick reads the flag, but the
     * matching drawables, touch animations and shadows are only changed here.
     */
    public final void setInteractive(boolean value) {
        this.interactive = value;
        if (interactive) {
            sd4.setVisibility(View.INVISIBLE);
            mTvVague.setResourceId(R.drawable.icon_mohu);
            mTvUnknown.setResourceId(R.drawable.icon_wangji);

            tvMasterHide.setEnableTouchAni(true);
            mTvMaster.setEnableTouchAni(true);
            mTvVague.setEnableTouchAni(true);
            mTvUnknown.setEnableTouchAni(true);

            sd2.setmShadowColor(shadowColorVague);
            sd3.setmShadowColor(shadowColorUnknown);
        } else {
            sd4.setVisibility(View.VISIBLE);
            mTvVague.setResourceId(R.drawable.icon_mohu_ani);
            mTvUnknown.setResourceId(R.drawable.icon_wangji_ani);

            tvMasterHide.setEnableTouchAni(true);
            mTvMaster.setEnableTouchAni(true);
            mTvVague.setEnableTouchAni(false);
            mTvUnknown.setEnableTouchAni(false);
            // Colour 0 is transparent, so the vague and unknown buttons lose their shadows while
            // they are inert.
            sd2.setmShadowColor(0);
            sd3.setmShadowColor(0);
        }
    }

    /**
     * @param know 是否熟知
     */
    public final void handleAcquainted(boolean know) {
        // The confirm dialog appears unless the add_to_master_new dialog setting equals VALUE_ONE.
        // Cancel only records tracking and changes nothing. Confirm and the no-dialog path both
        // dispatch, show the success toast and restore interactive mode.
        SelectDialog confirmDialog;
        if (know) {
            if (DialogSettings.getDialogSetting("add_to_master_new") != DialogSettings.VALUE_ONE) {
                confirmDialog = MasterDialogs.createKnowConfirmDialog(
                        v -> {
                            TrackingHelper.trackEvent("start_memorize_acquainted_window_confirm_click");
                            LearnResultEvent learnCacheEvent = new LearnResultEvent(buildCache(true, 2));
                            dispatchEvent(learnCacheEvent);
                            ToastHelper.showResourceIn(getContext(), R.string.tip_modify_suc);
                            setInteractive(true);
                        },
                        v -> {
                            TrackingHelper.trackEvent("start_memorize_acquainted_window_cancel_click");
                        },
                        null);
                confirmDialog.show(getChildFragmentManager());
            } else {
                LearnResultEvent learnCacheEvent = new LearnResultEvent(buildCache(true, 2));
                dispatchEvent(learnCacheEvent);
                ToastHelper.showResourceIn(getContext(), R.string.tip_modify_suc);
                setInteractive(true);
            }
        } else {
            boolean shouldShowConfirm = DialogSettings.getDialogSetting("add_to_master_new") != DialogSettings.VALUE_ONE;
            String tip = null;
            // The dialog gets an extra tip only when the word's ability mode is 4. Otherwise tip
            // stays null, as in the true branch.
            if (question.mBaseWord.getAbilityMode() == 4) {
                tip = "该单词将被加入到熟词列表";
            }
            if (shouldShowConfirm) {
                confirmDialog = MasterDialogs.createKnowConfirmDialog(v -> {
                            TrackingHelper.trackEvent("start_memorize_acquainted_window_confirm_click");
                            // This branch builds with buildKnowMasterCache, which sets the
                            // know-master flag instead of master.
                            LearnResultEvent learnCacheEvent = new LearnResultEvent(buildKnowMasterCache(true, 2));
                            dispatchEvent(learnCacheEvent);
                            ToastHelper.showResourceIn(getContext(), R.string.tip_modify_suc);
                            setInteractive(true);
                        },
                        v -> {
                            TrackingHelper.trackEvent("start_memorize_acquainted_window_cancel_click");
                        },
                        tip);
                confirmDialog.show(getChildFragmentManager());
            } else {
                LearnResultEvent learnCacheEvent = new LearnResultEvent(buildKnowMasterCache(true, 2));
                dispatchEvent(learnCacheEvent);
                ToastHelper.showResourceIn(getContext(), R.string.tip_modify_suc);
                setInteractive(true);
            }

        }
    }

    /**
     * Events are dropped unless the activity is an OnLearnResultListener. These dispatches never
     * auto-advance.
     */
    public final void dispatchEvent(LearnResultEvent learnCacheEvent) {
        if (getActivity() instanceof OnLearnResultListener) {
            ((OnLearnResultListener) getActivity()).onLearnResult(learnCacheEvent, false);
        }
    }

    public final LearnCache buildCache(boolean master, int state) {
        // Learn flow 1 here differs from the 32 used by ConsolidationFragment.
        LearnCache learnCache = new LearnCache(question, 1);
        if (master) {
            learnCache.setKnowState(state);
            learnCache.setMaster(master);
        } else {
            learnCache.setMaster(master);
            learnCache.setKnowState(state);
        }
        // When the cache reports isMaster, it is marked as a user operation and mask 65536 is
        // added to the word's learn state through WordUtils.addMask.
        if (learnCache.isMaster()) {
            learnCache.setIsUserOperate(true);
            // The word is changed in place, so the new learn state is already on
            // question.mBaseWord when the activity receives the event.
            question.mBaseWord.setLearnState(WordUtils.addMask(question.mBaseWord.getLearnState(), 65536));
        }
        return learnCache;
    }

    /**
     * This mirrors buildCache for the know-master flag. When that flag is set, mask 2052 is added
     * to the learn state instead of 65536.
     */
    public final LearnCache buildKnowMasterCache(boolean knowMaster, int state) {
        LearnCache learnCache = new LearnCache(question, 1);
        if (knowMaster) {
            learnCache.setKnowState(state);
            learnCache.setKnowMaster(knowMaster);
        } else {
            learnCache.setKnowMaster(knowMaster);
            learnCache.setKnowState(state);
        }
        if (learnCache.isKnowMaster()) {
            learnCache.setIsUserOperate(true);
            question.mBaseWord.setLearnState(WordUtils.addMask(question.mBaseWord.getLearnState(), 2052));
        }
        return learnCache;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding the page stops the shared TTS player so pronunciation does not go on off screen,
        // and showing it again is tracked as a new show.
        if (hidden) {
            TTSAudioPlayer.getFocusPlayer().stop();
        } else {
            TrackingHelper.trackEvent("start_memorize_show");
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onStop() {
        // Speech also stops when the fragment stops, which covers leaving the screen without being
        // hidden.
        TTSAudioPlayer.getFocusPlayer().stop();
        super.onStop();
    }
}
