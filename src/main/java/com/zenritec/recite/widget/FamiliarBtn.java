/*
 * Image button that toggles a word's familiar state. loadFamiliarState resets the state to 0,
 * disables the button, reads the state on an I/O thread and applies it on the main thread before
 * re-enabling the button. The first load reads the word repository, and later loads use the word's
 * own flags. A click, unless it is throttled or taken over by interceptCallBack, can clear state 4
 * or 1 back to 0, or for any other state opens a confirm dialog whose confirm sets 4. The icon for
 * each state depends on buttonStyle and forceDark, and MasterClickListener hears of each change.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwner;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.utils.DialogSettings;
import com.zenritec.recite.utils.FamiliarUtils;
import com.zenritec.recite.utils.MasterDialogs;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.utils.KeyboardUtils;
import com.torlalin.enviornment.utils.NetworkUtils2;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import app.lifecycle.AutoDisposeUtils;
import io.reactivex.functions.Consumer;
import app.question.PlanWord;
import app.question.Question;
import app.review.WordRepository3;
import com.zenritec.recite.base.rx.RxSchedulers;
import throttle.ClickThrottle;

/**
 * 记住按钮
 */
public class FamiliarBtn extends AppCompatImageView implements View.OnClickListener {

    public int buttonStyle; //控件风格
    /**
     * 0 by default. 4 is the mastered state (see isMaster), and 1 is what createStateObservable
     * returns for words where isKnowMaster holds.
     */
    public int state;
    /**
     * Set together with state on each load; clicks do not change it.
     */
    public int pendingState;
    /**
     * When false, updateIcon leaves the image as it is while state still changes.
     */
    public boolean isUpdateEnabled = true;
    /**
     * Picks the night drawables in updateGreenIcon and is passed on to the dialog. Only
     * loadFamiliarState sets it.
     */
    public boolean forceDark;
    public MasterClickListener masterClickListener; //记住点击事件监听
    public CancelListener cancelListener; //取消点击事件监听器

    public boolean familiarRunning = false;
    /**
     * When true, tapping a mastered button does nothing after onMasterClick.
     */
    public boolean forbiddenCancelMaster = false;

    public float imgFamiliarAnimX; //动画位置
    public float imgFamiliarAnimY;

    //设置后点击只执行该回调
    public Runnable interceptCallBack;

    public FamiliarBtn(@NonNull Context context) {
        this(context, null);
    }

    public FamiliarBtn(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FamiliarBtn(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //读取自定义控件风格
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FamiliarBtn);
        try {
            // Index 0 of the FamiliarBtn attributes, defaulting to 0; values 1 and 2 pick other
            // drawable sets in the icon methods. The finally block recycles the array even if
            // reading fails.
            buttonStyle = ta.getInt(0, 0);
        } finally {
            ta.recycle();
        }

        // The button is its own click listener; a later setOnClickListener call would replace
        // onClick.
        setOnClickListener(this);
    }

    public float getImgFamiliarAnimX() {
        return imgFamiliarAnimX;
    }

    public float getImgFamiliarAnimY() {
        return imgFamiliarAnimY;
    }

    public boolean isMaster() {
        return state == 4;
    }

    public boolean isFamiliarRunning() {
        return familiarRunning;
    }

    public boolean isUpdateEnabled() {
        return isUpdateEnabled;
    }

    public void loadState(Question question) {
        loadFamiliarState(question, false, true);
    }

    public void setFamiliarRunnning(boolean familiarRunnning) {
        this.familiarRunning = familiarRunnning;
    }

    public void setForbiddenCancelMaster(boolean forbiddenCancelMaster) {
        this.forbiddenCancelMaster = forbiddenCancelMaster;
    }

    public void setInterceptCallBack(Runnable interceptCallBack) {
        this.interceptCallBack = interceptCallBack;
    }

    public void setOnCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setOnMasterClickListener(MasterClickListener masterClickListener) {
        this.masterClickListener = masterClickListener;
    }

    public void setUpdateState(boolean updateState) {
        this.isUpdateEnabled = updateState;
    }

    /**
     * 点击切换记住状态
     */
    @Override
    public void onClick(View v) {
        // Taps within the throttle interval are dropped before any callback runs. The dialog path
        // casts the context to BaseActivity, so the button must live in one.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        if (interceptCallBack != null) {
            interceptCallBack.run();
            return;
        }
        if (masterClickListener == null) {
            return;
        }
        // onMasterClick fires for each click that gets this far, even one that ends in a dialog, a
        // network toast or no change.
        masterClickListener.onMasterClick();
        boolean animChange = false;
        if (state == 4) {
            if (forbiddenCancelMaster) {
                return;
            }
            // Leaving the mastered state needs a network connection. When offline it shows a retry
            // toast and state stays 4.
            if (!NetworkUtils2.isConnected()) {
                ToastHelper.showNetworkErrorRetry();
                return;
            }
            state = 0;
            // Only this path reports animChange as true; clearing state 1 reports false.
            animChange = true;
            updateIcon();
        } else if (state != 1) {
            // 显示弹窗
            MasterDialogs.createAddToMasterDialogWithNotes(true, forceDark,
                    this::onAddToMaster,
                    this::onCancelDialogClick,
                    this::onDismissDialogClick).show(((BaseActivity) getContext()).getSupportFragmentManager());
            // The dialog's result arrives later through onAddToMaster or the cancel and dismiss
            // handlers, so onStateChanged is not called here. The keyboard is hidden unless the
            // add_to_master_new setting is 1.
            int showType = DialogSettings.getDialogSetting("add_to_master_new");
            if (showType != 1) {
                KeyboardUtils.hideKeyboard(this);
            }
            return;
        } else {
            state = 0;
            updateIcon();
        }
        masterClickListener.onStateChanged(state, animChange);
    }

    /**
     * Cancel and dismiss of the dialog both report onCancel and leave state unchanged.
     */
    private void onCancelDialogClick(View v) {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    private void onDismissDialogClick(View v) {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    /**
     * 弹窗确认后标记为已掌握
     */
    private void onAddToMaster(View v) {
        // Confirming disables the button, so it stays off until the next loadFamiliarState enables
        // it again. The change is reported with animating true.
        state = 4;
        updateIcon();
        setEnabled(false);
        masterClickListener.onStateChanged(state, true);
    }

    /**
     * 显示绿色图标
     */
    public void updateGreenIcon() {
        // Used for every state except 4 and 1. Example: forceDark with buttonStyle 1 gives
        // icon_familiar_green_2_night, and a style other than 1 or 2 keeps the base drawable.
        int resourceId = R.drawable.icon_familiar_green;
        if (forceDark) {
            resourceId = R.drawable.icon_familiar_green_night;
            if (buttonStyle == 1) {
                resourceId = R.drawable.icon_familiar_green_2_night;
            } else if (buttonStyle == 2) {
                resourceId = R.drawable.nav_icon_shu_d_default;
            }
        } else {
            if (buttonStyle == 1) {
                resourceId = R.drawable.icon_familiar_green_2;
            } else if (buttonStyle == 2) {
                resourceId = R.drawable.nav_icon_shu_default;
            }
        }
        setImageResource(resourceId);
    }

    /**
     * 显示白色图标
     */
    public void updateIconDefault() {
        // Used for states 4 and 1. Unlike the green icon, it has no night variant.
        int resourceId = R.drawable.icon_familiar_white;
        if (buttonStyle == 1) {
            resourceId = R.drawable.icon_familiar_white_2;
        } else if (buttonStyle == 2) {
            resourceId = R.drawable.nav_icon_shu_selected;
        }
        setImageResource(resourceId);
    }

    public void setImgAnimPosition(float x, float y) {
        imgFamiliarAnimX = x;
        imgFamiliarAnimY = y;
    }

    public final void updateIcon() {
        if (!isUpdateEnabled) {
            return;
        }
        // States 4 and 1 both get the default icon; any other value, including 0, gets the green
        // one.
        if (state == 4) {
            updateIconDefault();
        } else if (state == 1) {
            updateIconDefault();
        } else {
            updateGreenIcon();
        }
    }

    /**
     * 从单词加载熟悉状态并更新图标
     */
    public void loadFamiliarState(final Question question, boolean forceDarkMode, boolean showToast) {
        // A null question changes nothing. Resetting the state to 0 and disabling the button first
        // keeps clicks out until the stored state arrives.
        if (question == null) {
            return;
        }
        forceDark = forceDarkMode;
        setEnabled(false);
        final PlanWord word = question.mBaseWord;
        pendingState = state = 0;
        // Runs on I/O and delivers on the main thread, and the subscription ends with the
        // lifecycle of the context, which must be a LifecycleOwner.
        createStateObservable(word)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle((LifecycleOwner) getContext()))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer familiarState) throws Exception {
                        question.mBaseWord.setFamiliarState(familiarState);
                        pendingState = state = familiarState;
                        updateIcon(); // 更新UI
                        setEnabled(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the word is marked 0 and the button is enabled again; state
                        // stays 0 from the reset and the icon is not redrawn.
                        question.mBaseWord.setFamiliarState(0);
                        setEnabled(true);
                    }
                });
    }


    public final Observable<Integer> createStateObservable(final PlanWord word) {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The first load reads the level from the repository and stores it on the word as
                // both source and current state. Later loads use the word's flags, with isMaster
                // checked before isKnowMaster.
                if (!word.hadInitMasterState()) {
                    int dbFamilarState = FamiliarUtils.getFamiliarLevel(WordRepository3.findWord(word.getWord()));
                    word.setSourceFamiliarState(dbFamilarState);
                    word.setFamiliarState(dbFamilarState);
                    return dbFamilarState;
                } else {
                    if (word.isMaster()) {
                        return 4;
                    } else if (word.isKnowMaster()) {
                        return 1;
                    }
                    return 0;
                }
            }
        });
    }

    public interface MasterClickListener {

        default void onMasterClick() { } //点击事件可以不管是真的点成功了

        /**
         * Receives the new state and whether the change should be animated.
         */
        void onStateChanged(int to, boolean animating);
    }

    public interface CancelListener {
        void onCancel();
    }
}
