/*
 * Shows a two-button panel over video playback and turns taps into RxBus events. On inflate it
 * logs a show event and, when the session's page launch type is 1, relabels the second button to
 * end the learning. The first button posts a VideoActionEvent with action 0 and the dubbing URL;
 * the second posts either action 2 or a PlaybackRange. Each of these paths then calls
 * dismissPanel, which notifies the interaction listener and posts a visible VisibilityState, the
 * counterpart of the hidden state posted by triggerAction.
 */
package app.ui.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.video.BaseVideoActionView;

import app.analytics.TrackingHelper;
import app.learn2.LearnSessionManager;
import app.model2.ActionContent;
import com.zenritec.recite.ui.video.learn.event.VideoActionEvent;
import app.recite.model2.PlaybackRange;
import app.recite.model2.VisibilityState;
import com.torlalin.enviornment.rxbus.RxBus;

public class DubbingNextPanel extends BaseVideoActionView implements View.OnClickListener  {


    public ActionContent actionContent;

    public TextView dubbingButton;
    public TextView nextButton;

    public DubbingNextPanel(Context context) {
        this(context, null);
    }

    public DubbingNextPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DubbingNextPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_dubbing_next_select, this);
        dubbingButton = findViewById(R.id.btn_dubbing);
        nextButton = findViewById(R.id.btn_next);
        // This is the same launch-type check onClick makes, so the relabelled button and the
        // end-learning branch agree.
        if (LearnSessionManager.getInstance().getPageLaunchType() == 1) {
            nextButton.setText(getResources().getString(R.string.end_learn));
        }
        dubbingButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        TrackingHelper.uploadEvent3("fourthInteract_startPanel_show");
    }

    @Override
    public void triggerAction() {
        super.triggerAction();
        RxBus.getDefault().post(new VisibilityState(false));
    }

    public final void endLearning() {
        PlaybackRange playbackRange = new PlaybackRange();
        // Only endFrom is set on the range, and the event is posted before the panel is dismissed.
        playbackRange.endFrom = 1;
        RxBus.getDefault().post(playbackRange);
        dismissPanel();
    }

    /**
     * Progress ticks change nothing on this panel.
     */
    @Override
    public void updateProgress(long progress, long duration) {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_dubbing:
                startDubbing();
                break;
            case R.id.btn_next:
                // Read again on each tap rather than stored from initView, so the branch follows
                // the session's current launch type.
                if (LearnSessionManager.getInstance().getPageLaunchType() == 1) {
                    endLearning();
                } else {
                    onDoneClick();
                }
                break;
        }
    }

    public final void onDoneClick() {
        TrackingHelper.uploadEvent3("fourthInteract_startPanel_done_click");
        VideoActionEvent event = new VideoActionEvent();
        event.action = 2;
        // setActionContent must have run before any tap, because actionContent is read here
        // without a null check.
        event.currentVideoId = actionContent.getVideoId();
        RxBus.getDefault().post(event);
        dismissPanel();
    }

    public void dismissPanel() {
        if (interactionListener != null) {
            // Passes true and a seek position of -2, together with this panel's actionType, to the
            // hosting listener.
            interactionListener.onPlayerEvent(true, -2L, actionType);
        }
        RxBus.getDefault().post(new VisibilityState(true));
    }

    public final void startDubbing() {
        TrackingHelper.uploadEvent3("fourthInteract_startPanel_start_click");
        VideoActionEvent actionEvent = new VideoActionEvent();
        actionEvent.action = 0;
        actionEvent.dubbingUrl = actionContent.getDubbingUrl();
        actionEvent.currentVideoId = actionContent.getVideoId();
        RxBus.getDefault().post(actionEvent);
        dismissPanel();
    }

    @Override
    public void setActionContent(ActionContent actionContent) {
        this.actionContent = actionContent;
    }
}
