/*
 * Interaction panel with a dubbing button and a next button, inflated from its layout and given a
 * VideoActionContent through bindData. A click posts one of three RxBus events: a VideoActionEvent
 * with action 0 and the dubbing URL, a VideoActionEvent with action 2, or an EndLearnEvent when
 * learn mode is 1. Each click then dismisses the panel through the inherited callback. While
 * active, the panel hides the shared progress bar and shows it again on dismissal.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenritec.recite.R;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.video.learn.bean.VideoActionContent;
import com.zenritec.recite.ui.video.learn.manager.VideoLearnManager;
import com.zenritec.recite.ui.video.learn.event.VideoActionEvent;
import com.zenritec.recite.ui.video.learn.event.EndLearnEvent;
import com.zenritec.recite.ui.video.learn.event.ProgressBarVisibilityEvent;
import com.zenritec.recite.widget.video.BaseInteractionView;
import com.torlalin.enviornment.rxbus.RxBus;

public class DubbingNextSelectView extends BaseInteractionView implements View.OnClickListener {

    private TextView dubbingButton;
    private TextView nextButton;

    /**
     * Set only by bindData and read on every dubbing or done click, so bindData must run before
     * the buttons can be tapped.
     */
    private VideoActionContent learnBean;

    public DubbingNextSelectView(Context context) {
        this(context, null);
    }

    public DubbingNextSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DubbingNextSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_dubbing_next_select, this);

        dubbingButton = findViewById(R.id.btn_dubbing);
        nextButton = findViewById(R.id.btn_next);

        // Mode 1 relabels the next button; onClick reads the mode again at click time to choose
        // the end-learn path.
        if (VideoLearnManager.getInstance().getLearnMode() == 1) {
            nextButton.setText(getResources().getString(R.string.end_learn));
        }

        dubbingButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // Logged once per constructed panel, since initView runs only from the constructor.
        TrackingHelper.trackEvent("fourthInteract_startPanel_show");
    }

    private void notifyDubbingStart() {
        TrackingHelper.trackEvent("fourthInteract_startPanel_start_click");

        VideoActionEvent breakEvent = new VideoActionEvent();
        breakEvent.action = 0;
        breakEvent.dubbingUrl = learnBean.getDubbingUrl();
        breakEvent.currentVideoId = learnBean.getVideoId();
        RxBus.getDefault().post(breakEvent);

        dismissPanel();
    }

    private void notifyDubbingDone() {
        TrackingHelper.trackEvent("fourthInteract_startPanel_done_click");
        VideoActionEvent breakEvent = new VideoActionEvent();
        breakEvent.action = 2;
        breakEvent.currentVideoId = learnBean.getVideoId();
        RxBus.getDefault().post(breakEvent);
        dismissPanel();
    }

    private void notifyEndLearn() {
        EndLearnEvent endEvent = new EndLearnEvent();
        endEvent.endFrom = 1;
        RxBus.getDefault().post(endEvent);
        dismissPanel();
    }

    @Override
    public void bindData(VideoActionContent bean) {
        learnBean = bean;
    }

    @Override
    public void activate() {
        super.activate();
        ProgressBarVisibilityEvent event = new ProgressBarVisibilityEvent(false);
        RxBus.getDefault().post(event);
    }

    /**
     * Progress is ignored; the panel waits for a click.
     */
    @Override
    public void updateProgress(long currentPosition, long duration) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dubbing:
                notifyDubbingStart();
                break;
            case R.id.btn_next:
                if(VideoLearnManager.getInstance().getLearnMode() == 1){
                    notifyEndLearn();
                }else {
                    notifyDubbingDone();
                }
                break;
        }
    }

    void dismissPanel () {
        if (callback != null) {
            // Reports a dismissed seek with target -2 and the inherited position. When the
            // callback is VideoLearnInteractionContentView, that removes the panel and stores -2
            // as the pending seek, which any non-negative progress value passes at once.
            callback.onSeekComplete(true, -2L, position);
        }
        // Pairs with the hide posted in activate.
        RxBus.getDefault().post(new ProgressBarVisibilityEvent(true));
    }
}
