/*
 * Abstract base for learn question views that makes tapped words in their text open a lookup
 * popup. The setup runs only when the context is a BaseActivity: it creates a WordSearchHelper and
 * a WMTextListener whose callback logs an event and asks the helper to look up the tapped word
 * under the learn page code. With any other context both fields stay null, so subclasses must
 * null-check textListener before attaching it to their text.
 */
package com.zenritec.recite.ui.learnnew.scene.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.net.bean.zs.ZsLogPageEnum;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learnnew.question.widget.BaseLearnQuestionView;
import app.learn2.WordSearchHelper;
import com.zenritec.recite.utils.text.WMTextListener;

public abstract class BaseEngMeaningSelectWordQuestionView extends BaseLearnQuestionView {

    public static final String BLANK_PLACEHOLDER = "___";
    // 提示框
    private WordSearchHelper wordPopupManager;
    /**
     * Null whenever the view was not created with a BaseActivity context; subclasses share this
     * one listener for their text.
     */
    protected WMTextListener textListener;

    public BaseEngMeaningSelectWordQuestionView(@NonNull Context context) {
        this(context, null);
    }

    public BaseEngMeaningSelectWordQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseEngMeaningSelectWordQuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the superclass constructor, so textListener is already set by the time a
        // subclass constructor body runs.
        initWordPopup(context);
    }

    private void initWordPopup(Context context) {
        if (context instanceof BaseActivity) {
            wordPopupManager = new WordSearchHelper((BaseActivity) context, null);
            textListener = new WMTextListener((view, data, srcPosition, destPosition, parentPosition, absRect) -> {
                // Logged on each tap, before the null check below.
                TrackingHelper.trackEvent("learnpage_wordwindow_show");
                if (wordPopupManager != null) {
                    // Casts the tapped view to TextView, so the listener must only be attached to
                    // TextViews.
                    wordPopupManager.lookup((TextView) view, data, parentPosition, absRect, ZsLogPageEnum.PAGE_LEARN.code);
                }
            });
        }
    }
}
