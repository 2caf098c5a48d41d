/*
 * Builds the end-of-lesson panel. At construction it inflates the layout and fills a summary list
 * for the current video's word, with every group kept expanded. It also logs show events, may pop
 * a topic-complete SummaryDialog, and labels the next button by learn mode and by whether the
 * video is the topic's last. A button click posts a VideoActionEvent or an EndLearnEvent on RxBus,
 * and closePanel then reports the part finished. After the list's first layout, a one-time
 * listener stores a touch point and shows a first-use tip, and dispatchTouchAtLocation later
 * replays a tap at that point once. setVideo must be called before any button is clicked, since
 * both actions read the video field.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.event.NextStepEvent;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.video.learn.adapter.SummaryAdapter;
import com.zenritec.recite.ui.video.learn.bean.VideoInfo;
import com.zenritec.recite.ui.video.learn.bean.VideoDetail;
import app.model2.WordExplanation;
import app.recite.model2.VisibilityState;
import com.zenritec.recite.ui.video.learn.event.VideoActionEvent;
import com.zenritec.recite.ui.video.learn.event.EndLearnEvent;
import com.zenritec.recite.ui.video.learn.manager.VideoLearnManager;
import course.Topic;
import app.learn2.LearnSessionManager;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.widget.video.BaseVideoActionView;
import com.torlalin.enviornment.rxbus.RxBus;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.LogUtil;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 课结束后summary和配音模式选择面板
 */

public class SummaryAndDubbingSelectView extends BaseVideoActionView implements View.OnClickListener{
    /**
     * Bound when initView calls ButterKnife.bind, through SummaryAndDubbingSelectView_ViewBinding;
     * it is null before that and after unbinding.
     */
    @BindView(R.id.recycler_summary)
    InterceptExpandableList mRecyclerSummary;
    private View headerView;
    private TextView btnDubbing;
    private TextView btnNext;
    /**
     * Set only by setVideo, which can run only after construction, so it is null during initView;
     * both button actions read it.
     */
    private VideoInfo video;
    /**
     * Created in setupSummaryList only when the current video has a word summary;
     * setupListListeners and showTipAtFirstItem rely on it being set.
     */
    private SummaryAdapter summaryAdapter;
    /**
     * Kept so the auto-dismiss timer and onDetachedFromWindow can close the latest tip; each
     * showTipPopup call replaces it.
     */
    PopupWindow tipPopup;
    private void onDoneClick(){
        TrackingHelper.trackEvent("fourthInteract_startPanel_done_click");
        VideoActionEvent event = new VideoActionEvent();
        // The local video shadows the field: the last-video check uses the manager's current
        // video, while currentVideoId below comes from the field set by setVideo.
        Topic topic = LearnSessionManager.getInstance().getCurrentVideoSubject();
        VideoDetail video = VideoLearnManager.getInstance().getCurrentVideo();
        // On the topic's last video no NextStepEvent is attached; on any earlier one, e.g. video 2
        // of 5, the event gets one.
        if(video != null && LearnSessionManager.getInstance().isLastVideo(topic, video.getId())){
            trackButtonClick("next_theme");
        }else{
            trackButtonClick("next_video");
            event.setNextStepEvent(new NextStepEvent());
        }
        event.setSource("summary");

        // Posted with action 2, while sendDubbingStart posts 0, so listeners on the bus can tell
        // the two apart by this value.
        event.action = 2;
        event.currentVideoId = this.video.getVideoId();
        RxBus.getDefault().post(event);
        // closePanel runs after the post, so the action event is on the bus before the part is
        // reported finished.
        closePanel();
    }

    private void showTipPopup(@NotNull View v){
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_tip,null);
        tipPopup = new PopupWindow(contentView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        View tipCloseView = contentView.findViewById(R.id.tv_tip_close);
        tipCloseView.setOnClickListener((v1)->{
            tipPopup.dismiss();
        });
        tipPopup.setOutsideTouchable(true);

        // Anchors the tip just below v.
        tipPopup.showAsDropDown(v);
        // Closing the tip through the close button, the timer or detach ends here and marks it as
        // shown, so showTipAtFirstItem will not show it again.
        tipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppSettings.getInstance().setSummaryTipShown(true);
            }
        });

        // Closes the tip after 3000 ms if nothing has closed it already; the null and isShowing
        // checks skip a popup that is already gone.
        postDelayed(()->{
            if(tipPopup != null && tipPopup.isShowing()){
                tipPopup.dismiss();
            }
        },3000L);
    }

    private void showTipAtFirstItem(){

        // Once any dismissal has set this flag, the tip never appears again.
        if(AppSettings.getInstance().isSummaryTipShown()){
            return;
        }

        // Only rows the list has laid out are checked, in on-screen order. Each child's tag,
        // header included, goes to the adapter, and the first non-null tip view gets the popup.
        int items = mRecyclerSummary.getChildCount();
        for(int i = 0; i < items; i++){
            View itemView = mRecyclerSummary.getChildAt(i);
            Object tagObj = itemView.getTag();

            View view = summaryAdapter.getTipView(tagObj);

            if(view != null){

                LogUtil.debug("fakecoder-> view is "+view);
                showTipPopup(view);
                break;
            }
        }
    }
    private void setupSummaryList(){
        try{
            // Hidden first, so if either return below is taken the list stays GONE and nothing
            // else is set up.
            mRecyclerSummary.setVisibility(GONE);
            if(VideoLearnManager.getInstance().getCurrentVideo() == null){
                return;
            }

            WordExplanation wordSummary = VideoLearnManager.getInstance().getCurrentVideo().getVideo_word_summary();

            if(wordSummary == null){
                return;
            }
            mRecyclerSummary.setVisibility(VISIBLE);
            summaryAdapter = new SummaryAdapter();
            summaryAdapter.setData(getContext(),wordSummary);
            // The header shows the word and its Chinese meaning above the groups.
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.word_video_summary_head, null);
            TextView tvWord = (TextView)headerView.findViewById(R.id.tv_word);
            TextView tvWordMeaning = (TextView)headerView.findViewById(R.id.tv_word_meaning);
            tvWord.setText(wordSummary.getWord());
            tvWordMeaning.setText(wordSummary.getVideo_word_cn());
            mRecyclerSummary.addHeaderView(headerView);

            // A plain 25 dp spacer in the foreground color pads the end of the list.
            View footView = new View(getContext());
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(25F));
            footView.setLayoutParams(params);
            footView.setBackgroundColor(getContext().getResources().getColor(R.color.color_foreground));
            mRecyclerSummary.addFooterView(footView);

            // The adapter must be set before setupListListeners, which reads its group count to
            // expand every group.
            mRecyclerSummary.setAdapter(summaryAdapter);
            setupListListeners();

            // Runs on the first global layout, when screen positions are valid, then removes
            // itself so it fires only once.
            mRecyclerSummary.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int[] location = new int[2];
                            mRecyclerSummary.getLocationOnScreen(location);
                            // The touch point is the list's top-left on screen plus 10 dp right
                            // and 100 dp down. For example, a list at (0, 400) px with 3 px per dp
                            // gives (30, 700).
                            locationX = location[0]+DensityUtils.dp2px(10F);
                            locationY = location[1]+DensityUtils.dp2px(100F);
                            mRecyclerSummary.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            LogUtil.debug("fakecoder--locations is "+locationX+" "+locationY);
                            // Called here because getChildCount is zero until the list has laid
                            // out its rows.
                            showTipAtFirstItem();
                        }
                    }
            );
        }catch (Exception e){
            // Any failure only prints the stack trace, so the list may stay visible but be partly
            // set up.
            e.printStackTrace();
        }


    }

    /**
     * Uploads videoSummary_click with the button label and the current video, topic and tag ids,
     * all read at click time.
     */
    private void trackButtonClick(String button){
        HashMap<String,Object> trackParams = new HashMap<>();
        trackParams.put("videoID", VideoLearnManager.getInstance().getCurrentVideoId());
        trackParams.put("topicID", LearnSessionManager.getInstance().getSubjectId());
        trackParams.put("button", button);
        trackParams.put("tags", LearnSessionManager.getInstance().joinTagIds(LearnSessionManager.getInstance().getCurrentVideoSubject()));

        TrackingHelper.uploadEventWithParams("videoSummary_click",trackParams);
    }

    private void initView(Context context) {
        // Inflated into this view itself, so findViewById and ButterKnife.bind below can reach the
        // buttons and the list.
        LayoutInflater.from(context).inflate(R.layout.layout_summary_dubbing_next_select, this);

        ButterKnife.bind(this);

        btnDubbing = findViewById(R.id.btn_dubbing);
        btnNext = findViewById(R.id.btn_next);

        btnDubbing.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        TrackingHelper.trackEvent("fourthInteract_startPanel_show");
        // Built while still constructing, before setVideo can run, so it reads the manager's
        // current video rather than the field.
        setupSummaryList();

        Topic topic = LearnSessionManager.getInstance().getCurrentVideoSubject();
        VideoDetail video = VideoLearnManager.getInstance().getCurrentVideo();

        HashMap<String,Object> showParams = new HashMap<>();
        showParams.put("videoID",VideoLearnManager.getInstance().getCurrentVideoId());
        showParams.put("topicID",LearnSessionManager.getInstance().getSubjectId());
        showParams.put("videoCount",LearnSessionManager.getInstance().getVideoCount());
        showParams.put("tags",LearnSessionManager.getInstance().joinTagIds(LearnSessionManager.getInstance().getCurrentVideoSubject()));

        TrackingHelper.uploadEventWithParams("videoSummary_show",showParams);

        // The dialog shows only when a topic exists, everything is finished and
        // consumeCompletedSubject returns true for that topic; the && order means
        // consumeCompletedSubject runs only when the first two tests pass.
        if(topic != null && LearnSessionManager.getInstance().isAllFinished() && LearnSessionManager.getInstance().consumeCompletedSubject(topic.getId())){
            SummaryDialog dialog = new SummaryDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("videoSubject",LearnSessionManager.getInstance().getCurrentVideoSubject());

            dialog.setArguments(bundle);
            // The context must be a FragmentActivity, or this cast throws a ClassCastException
            // that initView does not catch.
            dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager());

            // After 2000 ms, closes the dialog only if it is still attached, not being removed and
            // its window is showing, so a dialog the user already closed is left alone.
            postDelayed(()->{
                if(dialog != null && !dialog.isDetached() && !dialog.isRemoving() && dialog.getDialog() != null && dialog.getDialog().isShowing()){
                    dialog.dismissSelf();
                }

            },2000);

            HashMap<String,Object> params = new HashMap<>();
            params.put("videoID",VideoLearnManager.getInstance().getCurrentVideoId());
            params.put("topicID",LearnSessionManager.getInstance().getSubjectId());
            params.put("tags",LearnSessionManager.getInstance().joinTagIds(LearnSessionManager.getInstance().getCurrentVideoSubject()));

            TrackingHelper.uploadEventWithParams("themeCompletePopup_show",params);
        }

        // Learn mode 1 turns the next button into an end button; onClick tests the same value and
        // sends an EndLearnEvent instead.
        if(VideoLearnManager.getInstance().getLearnMode() == 1)
        {
            btnNext.setText(getResources().getString(R.string.end_learn));
        }
        else{
            // Otherwise the label reads "next topic" on the topic's last video and "next video"
            // before it, matching the branch in onDoneClick.
            if(video != null && LearnSessionManager.getInstance().isLastVideo(topic, video.getId())){
                btnNext.setText("下个主题");
            }else{
                btnNext.setText("下个视频");
            }
        }


    }

    /**
     * Must be called before either button is clicked, because sendDubbingStart and onDoneClick
     * read this field.
     */
    @Override
    public void setVideo(VideoInfo video) {
        this.video = video;
    }

    /**
     * 隐藏操作面板
     */
    @Override
    public void onHide() {
        // Posts false before the base hide runs; closePanel posts the matching true.
        RxBus.getDefault().post(new VisibilityState(false));
        super.onHide();
    }

    @Override
    public void onProgress(long progress, long totalTime) {

    }

    /**
     * Tap point filled in by the one-time layout listener; both values stay 0 until that listener
     * runs.
     */
    int locationX;
    int locationY;
    /**
     * Set only after a full dispatch, so the tap is replayed at most once. An early return for a
     * missing View parent leaves it false, so a later call can try again.
     */
    boolean touchDispatched = false;
    @Override
    public void dispatchTouchAtLocation(){
        if(touchDispatched){
            return;
        }
        // The up event's time is one millisecond past the down, so the pair reads as a short tap
        // at a single point.
        long downTime = System.currentTimeMillis();
        MotionEvent downEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, locationX, locationY, 0 );

        MotionEvent upEvent = MotionEvent.obtain(downTime, System.currentTimeMillis()+1, MotionEvent.ACTION_UP, locationX, locationY, 0 );

        if(getParent() == null || !(getParent() instanceof View)){
            return ;
        }
        // The down and then the up event go once to the topmost View ancestor, which passes them
        // down to the list.
        getRootView().dispatchTouchEvent(downEvent);
        getRootView().dispatchTouchEvent(upEvent);
        // Both events are recycled after dispatch and must not be used afterwards.
        downEvent.recycle();
        upEvent.recycle();
        touchDispatched = true;
    }

    /**
     * Sends the down event and then the up event through every ancestor of touchView, root first,
     * using the two helpers.
     */
    private void dispatchTouchCircle(MotionEvent downEvent,MotionEvent upEvent,View touchView){
        dispatchDownEvent(downEvent,touchView);
        dispatchUpEvent(upEvent,touchView);
    }

    private void dispatchDownEvent(MotionEvent event,View view){
        if(view == null){
            return;
        }
        // Recursing before dispatching makes the root get the event first and the given view last;
        // for root > list > row the order is root, list, row.
        if(view.getParent() != null && view.getParent() instanceof View){
            dispatchDownEvent(event,(View) view.getParent());
        }
        view.dispatchTouchEvent(event);
        LogUtil.debug("circle->View is "+view+" down");

    }

    private void dispatchUpEvent(MotionEvent event,View view){
        if(view == null){
            return;
        }
        // Same root-first order as dispatchDownEvent, so each view sees the down event before the
        // up event.
        if(view.getParent() != null && view.getParent() instanceof View){
            dispatchUpEvent(event,(View)view.getParent());
        }
        view.dispatchTouchEvent(event);
        LogUtil.debug("circle->View is "+view+" up");

    }

    /**
     * 展开所有分组并设置列表监听
     */
    private void setupListListeners(){
        // Every group is expanded up front, so all child rows are visible from the start.
        int count = summaryAdapter.getGroupCount();
        //展开所有分组
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                mRecyclerSummary.expandGroup(i);
            }
        }

        mRecyclerSummary.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                //一级组禁止手动收缩
                return true;
            }
        });

        // Only logs scroll positions and scroll state; it changes nothing.
        mRecyclerSummary.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LogUtil.debug("fakecoder scroll -> firstVisibleItem is"+firstVisibleItem +" visibleItemCount is "+visibleItemCount );
            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

                LogUtil.debug("fakecoder scroll -> scroll state is "+i);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public void onClick(View v) {

        // Only the two buttons register this listener; any other id falls through untouched.
        switch (v.getId()){
            case R.id.btn_dubbing:
                sendDubbingStart();
                trackButtonClick("dialogue_dubbing");
                break;
            case R.id.btn_next:
                // Same learn-mode test that set the label in initView, so the button's text
                // matches its action.
                if(VideoLearnManager.getInstance().getLearnMode() == 1)
                {
                    sendEndEvent();
                }
                else
                {
                    onDoneClick();
                }
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        {
                // Dismissing on detach keeps the tip from outliving the panel, and the dismiss
                // listener also sets the shown flag.
                if(tipPopup != null && tipPopup.isShowing()){
                    tipPopup.dismiss();
                }
        }
    }

    private void sendDubbingStart(){
        TrackingHelper.trackEvent("fourthInteract_startPanel_start_click");
        VideoActionEvent event = new VideoActionEvent();
        // Action 0 carries the dubbing URL and the video id taken from the field set by setVideo.
        event.action = 0;
        event.dubbingUrl = video.getDubbingUrl();
        event.currentVideoId = video.getVideoId();
        RxBus.getDefault().post(event);
        closePanel();
    }

    private void sendEndEvent(){

        EndLearnEvent event = new EndLearnEvent();
        event.endFrom = 1;
        RxBus.getDefault().post(event);

        closePanel();
    }

    /**
     * Reports the part as finished to the player callback, if one is set, then posts
     * VisibilityState(true). onHide posts false.
     */
    void closePanel(){
        // Without a callback, only the visibility event is posted.
        if(playerCallback != null){
            playerCallback.onPartFinish(true,-2,partType);
        }

        RxBus.getDefault().post(new VisibilityState(true));
    }

    public SummaryAndDubbingSelectView(Context context) {
        // Both shorter constructors chain to the three-argument one, so every path runs initView
        // and fires the show events.
        this(context, null);
    }

    public SummaryAndDubbingSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SummaryAndDubbingSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView runs inside the constructor, so the panel is fully built, and already logged as
        // shown, as soon as it exists.
        initView(context);
    }
}
