/*
 * Builds the panel shown at a video's summary step. It fills an expandable word-summary list from
 * the session's current video and labels the next button. The dubbing button and the next button
 * each post an EventBus event and then hide the panel through dismissPanel. When the session
 * reports everything finished and consumeCompletedSubject accepts the current topic, it shows a
 * SummaryDialog that closes after two seconds if still showing. After the list's first layout it
 * records a screen point inside the list for simulateTouch, and it may show a one-time tip popup
 * below the first tagged row. Clicks and the panel's display are reported through TrackingHelper
 * with the current video, topic and tag IDs.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zenritec.recite.event.VideoSubjectPlay;
import app.analytics.TrackingHelper;
import app.learn2.LearnSessionManager;
import app.model2.ActionContent;
import app.model2.TheatreVideoMnemonicInfo;
import app.model2.WordExplanation;
import com.zenritec.recite.ui.video.learn.event.VideoActionEvent;
import app.recite.model2.PlaybackRange;
import app.recite.model2.VisibilityState;
import course.Topic;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.widget.video.BaseVideoActionView;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import ui.summary.SummaryExpandableAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * 单词归纳和配音页面
 */
public class SummaryAndDubbingSelectView extends BaseVideoActionView implements View.OnClickListener {

    /**
     * Found with findViewById in initLayout rather than by the binding class. Clicking it starts
     * dubbing.
     */
    public TextView mBtnDubbing;

    /**
     * Its text is chosen in initLayout from the launch type and from whether the current video is
     * the last of its topic.
     */
    public TextView mBtnNext;

    /**
     * Filled by SummaryAndDubbingSelectView_ViewBinding. It is made visible only when the current
     * video has a word summary.
     */
    @BindView(R.id.recycler_summary)
    public InterceptExpandableList mRecyclerSummary;

   /**
    * Created anew each time initSummaryList finds a summary and stays null otherwise.
    * setupSummaryListeners and showTipAtFirstItem both read it.
    */
   public  SummaryExpandableAdapter mSummaryAdapter;

    /**
     * Holds the summary word and its Chinese meaning above the list rows.
     */
    public View mHeaderView;

    /**
     * Set on the list's first global layout to the list's left edge plus 10dp and its top edge
     * plus 100dp. Both stay 0 until that layout runs.
     */
    public int mLocationX;
    public int mLocationY;

    /**
     * Set by setActionContent. It must be set before either button is clicked, because
     * navigateNext and startDubbing read its video ID and dubbing URL.
     */
    public ActionContent mActionContent;

    /**
     * Each showTipPopup call replaces it. It is closed by the tip's close button, an outside
     * touch, the 3 second timer or detaching from the window.
     */
    public PopupWindow mTipPopup;

    /**
     * Set after the first dispatched simulated touch so that later calls send nothing.
     */
    public boolean mTouchSent = false;

    public SummaryAndDubbingSelectView(Context context) {
        this(context, null, 0);
    }

    public SummaryAndDubbingSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout and the summary list are built here in the constructor, so the session must
     * already hold the current video and topic when the view is created.
     */
    public SummaryAndDubbingSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initLayout(context);
    }

    /**
     * Closes the dialog only while it is attached, not being removed and still showing. This makes
     * the delayed call from initLayout do nothing if the dialog was already closed or its host is
     * going away.
     */
    public static  void dismissDialog( SummaryDialog dialog){
        if((dialog!=null)
                &&(!dialog.isDetached())
                &&(!dialog.isRemoving())
                &&(dialog.isShowing())) {
            dialog.dismissSelf();
        }
    }

    private void dismissTipPopup(){
        if(mTipPopup!=null&&mTipPopup.isShowing()) {
            mTipPopup.dismiss();
        }
    }

    /**
     * Posts a VideoActionEvent with action 2 and source "summary". If the current video is the
     * last of its topic, event.play stays unset and the click is tracked as next_theme. Otherwise
     * a new VideoSubjectPlay is attached and the click is tracked as next_video.
     */
    public final void navigateNext() {
        TrackingHelper.uploadEvent3("fourthInteract_startPanel_done_click");
        VideoActionEvent event = new VideoActionEvent();
        Topic topic = LearnSessionManager.getInstance().getCurrentVideoSubject();
        TheatreVideoMnemonicInfo video = LearnSessionManager.getInstance().getCurrentVideo();
        if (video != null && LearnSessionManager.getInstance().isLastVideo(topic, video.getId())) {
            trackButtonClick("next_theme");
        } else {
            trackButtonClick("next_video");
            VideoSubjectPlay positionHolder = new VideoSubjectPlay();
            event.play = positionHolder;
        }
        event.source = "summary";
        event.action = 2;
        event.currentVideoId = mActionContent.getVideoId();

        EventBus.getDefault().post(event);
        // The event is posted before the panel is hidden, so it goes out ahead of dismissPanel's
        // VisibilityState(true).
        dismissPanel();
    }

    /**
     * 加入引导
     * @param view 点击区域
     */
    public final void showTipPopup(@NotNull final View view){

        //PopupWindow
        final int[] statusBarOffset = new int[2];
        view.getLocationOnScreen(statusBarOffset);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View tipContent = inflater.inflate(R.layout.layout_search_tip, null);
        // The popup window sizes itself to the inflated tip content.
        mTipPopup = new PopupWindow(tipContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Below API 23, a PopupWindow needs a background drawable for outside touches to close it.
        if (Build.VERSION.SDK_INT < 23) {
            mTipPopup.setBackgroundDrawable(new BitmapDrawable());
        }
        View button = tipContent.findViewById(R.id.tv_tip_close);
        button.setOnClickListener(this::onTipCloseClicked);
        mTipPopup.setOutsideTouchable(true);


        //设置在view的下方

        mTipPopup.showAsDropDown(view);
        // Every way the popup can close runs this listener: the close button, an outside tap, the
        // timer or detaching. After that, showTipAtFirstItem never shows the tip again.
        mTipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //保存状态为已经显示
                ReciteSettings.getInstance().setVideoLearnSearchTip(true);
            }
        });


        // Posted on this view's queue, so the tip closes itself after 3 seconds if it is still
        // showing.
        postDelayed(()->dismissTipPopup(),3000L);
    }

  /**
   * Checks only the rows the list has laid out. Each child's tag is passed to the adapter, and the
   * first child that yields a non-null tag view gets the popup. If none does, no tip is shown and
   * the shown flag stays unset.
   */
  public final void  showTipAtFirstItem() {
      if (ReciteSettings.getInstance().isVideoLearnSearchTipShown()) {
          return;
      }

        final int templateCount = mRecyclerSummary.getChildCount();
        for (int i = 0; i < templateCount; i++) {
                   //显示条目，第一个有tag的item
            View view = mSummaryAdapter.getTagView(mRecyclerSummary.getChildAt(i).getTag());
            if(view!=null){
                LogUtil.error("fakecoder-> view is "+view);
                showTipPopup(view);
                break;
            }
        }
    }

    /**
     * Closing the popup here also runs its dismiss listener, which saves the shown flag.
     */
    private void onTipCloseClicked(final View target) {
        mTipPopup.dismiss();
    }

    /**
     * 模拟点击事件，在列表位置派发一次按下和抬起
     */
    public void simulateTouch() {
        if(mTouchSent){
            return;
        }
        // Both events share this down time, and the up event's time is one millisecond later.
        // Actions 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP, and both use the point
        // recorded in mLocationX and mLocationY.
        long downTime = System.currentTimeMillis();
        long eventTime = downTime;
        int action = 0;
        MotionEvent downEvent = MotionEvent.obtain(
                downTime,
                eventTime,
                action,
                mLocationX,
                mLocationY,
                0
        );
        long downTime2 = 1+System.currentTimeMillis();
        int action2 = 1;
        MotionEvent upEvent = MotionEvent.obtain(
                downTime,
               downTime2,
                action2,
                mLocationX,
                mLocationY,
                0
        );
        // The down and then the up event go once to the topmost View ancestor, which passes them
        // down to the list. They are recycled after dispatch.
        if(getParent() instanceof View){
            getRootView().dispatchTouchEvent(downEvent);
            getRootView().dispatchTouchEvent(upEvent);

            downEvent.recycle();
            upEvent.recycle();
            // The flag is set only after dispatch. With no View parent nothing is sent, and a
            // later call tries again.
            mTouchSent=true;
        }
    }

    /**
     * Player progress is ignored by this panel.
     */
    @Override
    public void updateProgress(long current, long duration) {

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void setActionContent(ActionContent actionContent) {
        // Stored only. The button handlers read it later.
        mActionContent = actionContent;
    }

    @Override
    public void triggerAction() {
        // VisibilityState(false) is posted before the base action runs. dismissPanel later posts
        // the matching VisibilityState(true).
        EventBus.getDefault().post(new VisibilityState(false));
        super.triggerAction();
    }

    @Override
    public void onClick(View v) {
        // For launch types 1 and 3, next ends learning; otherwise it moves on. The dubbing click
        // is tracked after startDubbing has already posted its event and hidden the panel.
        switch (v.getId()) {
            case R.id.btn_dubbing:
                startDubbing();
                trackButtonClick("dialogue_dubbing");
                break;
            case R.id.btn_next:
                if ((LearnSessionManager.getInstance().getPageLaunchType() == 1) || (LearnSessionManager.getInstance().getPageLaunchType() == 3)) {
                    exitLearning();
                } else {
                    navigateNext();
                }
                break;
                default:
                    break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(mTipPopup!=null&&mTipPopup.isShowing()) {
            mTipPopup.dismiss();
        }
    }

    /**
     * Hides the list first and shows it again only when there is a current video with a word
     * summary. Any exception is printed, and the list keeps whatever state it had reached. The
     * header and footer are added before setAdapter, which older ListView versions require.
     */
    public final void initSummaryList() {
        try {
            mRecyclerSummary.setVisibility(View.GONE);
            if (LearnSessionManager.getInstance().getCurrentVideo() == null) {
                return;
            }
            WordExplanation summary = LearnSessionManager.getInstance().getCurrentVideo().getVideo_word_summary();
            if (summary == null) {
                return;
            }
            mRecyclerSummary.setVisibility(View.VISIBLE);
            mSummaryAdapter = new SummaryExpandableAdapter();
            mSummaryAdapter.setSummary(getContext(),summary);
            mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.word_video_summary_head, null);
            TextView tvWord = mHeaderView.findViewById(R.id.tv_word);
            TextView tvWordMeaning = mHeaderView.findViewById(R.id.tv_word_meaning);
            tvWord.setText(summary.getWord());
            tvWordMeaning.setText(summary.getVideo_word_cn());
            mRecyclerSummary.addHeaderView(mHeaderView);

            // A plain 25dp spacer in the foreground colour placed after the last row.
            View footerView = new View(getContext());
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(25.0F));
            footerView.setLayoutParams(layoutParams);
            footerView.setBackgroundColor(getContext().getResources().getColor(R.color.color_foreground));
            mRecyclerSummary.addFooterView(footerView);

            mRecyclerSummary.setAdapter(mSummaryAdapter);

            // Runs after setAdapter so the group count comes from the new adapter.
            setupSummaryListeners();

            // Waits for the first global layout so the list has a screen position. The listener
            // removes itself, so the point is recorded once. For example, if dp2px(10) gives 30 px
            // and dp2px(100) gives 300 px, a list at (0, 300) records (30, 600).
            mRecyclerSummary.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int[] location = new int[2];
                    mRecyclerSummary.getLocationOnScreen(location);
                    mLocationX = location[0] + ScreenUtils2.dp2px(10.0F);
                    mLocationY = location[1] + ScreenUtils2.dp2px(100.0F);
                    mRecyclerSummary.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    LogUtil.error("fakecoder--locations is " + mLocationX + " " + mLocationY);
                    // The tip is looked for only now, when the rows have been laid out and
                    // getChildCount can see them.
                    showTipAtFirstItem();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Sends videoSummary_click with the current video ID, the topic ID, the given button name and
     * the topic's joined tag IDs.
     */
    public final void trackButtonClick(String button) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("videoID", LearnSessionManager.getInstance().getCurrentVideoId());
        params.put("topicID", LearnSessionManager.getInstance().getSubjectId());
        params.put("button", button);
        params.put("tags", LearnSessionManager.getInstance().joinTagIds(LearnSessionManager.getInstance().getCurrentVideoSubject()));
        TrackingHelper.uploadEventWithParams("videoSummary_click", params);
    }

    /**
     * Tells the player listener, if one is set, passing true, -2 and this view's actionType. It
     * then posts VisibilityState(true), which pairs with the false posted by triggerAction.
     */
    public  void dismissPanel(){
        if(interactionListener!=null){
            interactionListener.onPlayerEvent(true, -2L,actionType);
        }
        EventBus.getDefault().post(new VisibilityState(true));
    }


    /**
     * Posts a VideoActionEvent with action 0, the dubbing URL and the video ID, then hides the
     * panel. mActionContent must be set before this runs.
     */
    public final void startDubbing() {
        TrackingHelper.uploadEvent3("fourthInteract_startPanel_start_click");
        VideoActionEvent event = new VideoActionEvent();
        event.action = 0;
        event.dubbingUrl = mActionContent.getDubbingUrl();
        event.currentVideoId = mActionContent.getVideoId();

        EventBus.getDefault().post(event);
        dismissPanel();
    }

    /**
     * Posts a PlaybackRange with endFrom 1 and hides the panel. For launch types 1 and 3 it then
     * finishes the host. The context is cast to BaseActivity, so the view must be created with
     * such an activity.
     */
    public final void exitLearning() {
        PlaybackRange range = new PlaybackRange();
        range.endFrom=1;
        EventBus.getDefault().post(range);
        dismissPanel();

        if (LearnSessionManager.getInstance().getPageLaunchType() == 3 || LearnSessionManager.getInstance().getPageLaunchType() == 1) {
            if (getContext() != null) {
                ((BaseActivity) getContext()).finish();
            }
        }
    }

    /**
     * Expands every group. Returning true from the group click listener consumes the tap, so
     * tapping a header does not collapse its group. The scroll listener only logs.
     */
    public final void setupSummaryListeners() {
        int groupCount = mSummaryAdapter.getGroupCount();
        if (groupCount > 0) {
            for (int i = 0; i < groupCount; i++) {
                mRecyclerSummary.expandGroup(i);
            }
        }

        mRecyclerSummary.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });


        mRecyclerSummary.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LogUtil.error("fakecoder scroll -> firstVisibleItem is"+firstVisibleItem+" visibleItemCount is "+visibleItemCount);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                LogUtil.error("fakecoder scroll -> scroll state is "+scrollState);
            }
        });
    }

    /**
     * 发送dispatchTouchEvent
     * @param downEvent
     * @param upEvent
     * @param dispatchView
     */
    public final void dispatchTouchSequence(MotionEvent downEvent, MotionEvent upEvent,View dispatchView) {
        // Sends the down event along the whole chain before the up event starts.
        dispatchDownEvent(downEvent,dispatchView);
        dispatchUpEvent(upEvent,dispatchView);
    }

    /**
     * 调用dispatchTouchEvent
     * @param event
     * @param dispatchView
     */
    public final void dispatchDownEvent(MotionEvent event,View dispatchView) {
        // Recurses to the topmost View ancestor first and dispatches on the way back. For a chain
        // root > list > row, the root gets the event first and the row gets it last. A null view
        // ends the walk.
        if (dispatchView == null) {
            return;
        }
        if(dispatchView.getParent() instanceof View){
            dispatchDownEvent(event,(View) dispatchView.getParent());
        }
        dispatchView.dispatchTouchEvent(event);
        LogUtil.error("circle->View is "+dispatchView+" down");
    }

    /**
     * Follows the same root-first order as dispatchDownEvent.
     */
    public final void dispatchUpEvent(MotionEvent event,View dispatchView) {
        if (dispatchView == null) {
            return;
        }
        if(dispatchView.getParent() instanceof View){
            dispatchUpEvent(event,(View) dispatchView.getParent());
        }
        dispatchView.dispatchTouchEvent(event);
        LogUtil.error("circle->View is "+dispatchView+" up");
    }

    /**
     * Inflates the layout into this view, binds it, wires both buttons, builds the summary list
     * and sends the show events. It may then open the completion dialog and finally sets the next
     * button's label.
     */
    public final void initLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_summary_dubbing_next_select, this);
        ButterKnife.bind(this);
        mBtnDubbing = findViewById(R.id.btn_dubbing);
        mBtnNext = findViewById(R.id.btn_next);
        mBtnDubbing.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);

        TrackingHelper.uploadEvent3("fourthInteract_startPanel_show");

        initSummaryList();

        Topic subject = LearnSessionManager.getInstance().getCurrentVideoSubject();

        TheatreVideoMnemonicInfo video = LearnSessionManager.getInstance().getCurrentVideo();

        HashMap<String, Object> params = new HashMap<>();
        params.put("videoID", LearnSessionManager.getInstance().getCurrentVideoId());
        params.put("topicID", LearnSessionManager.getInstance().getSubjectId());
        params.put("videoCount", LearnSessionManager.getInstance().getVideoCount());
        params.put("tags",LearnSessionManager.getInstance().joinTagIds(LearnSessionManager.getInstance().getCurrentVideoSubject()));
        TrackingHelper.uploadEventWithParams("videoSummary_show", params);
        // The condition short-circuits, so consumeCompletedSubject runs only when a subject exists
        // and everything is finished. The dialog appears only if that call also returns true.
        if (subject != null && LearnSessionManager.getInstance().isAllFinished() && LearnSessionManager.getInstance().consumeCompletedSubject(subject.getId())) {
            //展示弹窗
            SummaryDialog dialog = new SummaryDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("videoSubject", LearnSessionManager.getInstance().getCurrentVideoSubject());
            dialog.setArguments(bundle);
            // The context must be a FragmentActivity to reach its fragment manager.
            dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager());
            //两秒后视情况关闭
            postDelayed(()->dismissDialog(dialog),2000L);
            //展示埋点
            HashMap<String, Object> params2 = new HashMap<>();
            params2.put("videoID", LearnSessionManager.getInstance().getCurrentVideoId());
            params2.put("topicID", LearnSessionManager.getInstance().getSubjectId());
            params2.put("tags",LearnSessionManager.getInstance().joinTagIds(LearnSessionManager.getInstance().getCurrentVideoSubject()));
            TrackingHelper.uploadEventWithParams("themeCompletePopup_show",params2);
        }

        // Launch types 1 and 3 get the end-learning text, matching onClick's exitLearning branch.
        // Otherwise the button says next topic on the topic's last video and next video elsewhere,
        // using the same check navigateNext uses for tracking.
        if ((LearnSessionManager.getInstance().getPageLaunchType() == 1) || (LearnSessionManager.getInstance().getPageLaunchType() == 3)) {
            mBtnNext.setText(getResources().getString(R.string.end_learn));
        } else {
            if (video != null && LearnSessionManager.getInstance().isLastVideo(subject, video.getId())) {
                mBtnNext.setText("下个主题");
            } else {
                mBtnNext.setText("下个视频");
            }
        }
    }
}
