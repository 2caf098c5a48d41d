/*
 * Provides an overlay, hidden at first, that shows one topic's title, a progress line with a
 * highlighted part, and a horizontal list of the topic's videos. bindTopic loads a topic and hides
 * the view. show, dismiss, the back key and the close button hand visibility changes to a
 * SubjectSwitchListener when one is set; without one, show and dismiss toggle visibility
 * themselves. Tapping a video posts a NextStepEvent on the RxBus and uploads a tracking event.
 * While the view is attached it receives ProgressEvents, each of which raises the current count in
 * the progress text by one, up to the total.
 */
package com.zenritec.recite.ui.video.videotab.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenritec.recite.R;
import com.zenritec.recite.event.NextStepEvent;
import com.zenritec.recite.event.ProgressEvent;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.video.learn.bean.VideoDetail;
import app.learn2.LearnSessionManager;
import com.zenritec.recite.ui.video.videotab.adapter.VideoSwitchItemAdapter;
import com.zenritec.recite.ui.video.videotab.ProgressParser;
import com.zenritec.recite.ui.video.videotab.bean.VideoTopic;
import com.zenritec.recite.ui.video.videotab.bean.SubjectVideo;
import com.zenritec.recite.utils.text.TextViewUtils;
import com.zenritec.recite.widget.InterceptFrameLayout2;
import com.torlalin.enviornment.rxbus.RxBus;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoSubjectSwitchView extends FrameLayout {

    @BindView(R.id.img_close)
    ImageView mImgClose;
    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R.id.recycler_videos)
    RecyclerView mRecyclerVideos;
    @BindView(R.id.tv_progress)
    AppCompatTextView mTvProgress;
    @BindView(R.id.root)
    InterceptFrameLayout2 mRoot;

    public interface SubjectSwitchListener {
        /**
         * 展示事件回调
         */
        void onShow();

        /**
         * 关闭事件回调
         */
        void onClose();
    }

    public interface DismissListener {
        /**
         * 拦截事件回调
         */
        void onDismiss();
    }
    private Context context;

    //标题进度信息
    private String processText="";


    private SubjectSwitchListener switchListener;
    private DismissListener dismissListener;

    /**
     * inflate with this as the parent attaches the layout and returns this view, so rootView
     * refers to the switch view itself.
     */
    private View rootView;

    //专题中的视频列表
    private List<SubjectVideo> videoList = new ArrayList<>();

    //视频列表Adapter
    private VideoSwitchItemAdapter videoAdapter;

    /**
     * 拦截Layout
     */
    private InterceptFrameLayout2 interceptLayout;

    /**
     * Redraws the rows from the existing list without changing its contents.
     */
    public void refreshVideos() {
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
    }

    public void updateTopic(@NonNull VideoTopic topic) {
        bindTopic(topic);
    }

    /**
     * The layout manager is set in initViews, so it is present once the view has been constructed.
     */
    public void scrollToVideo(int position) {
        mRecyclerVideos.getLayoutManager().scrollToPosition(position);
    }

    /**
     * 更新UI界面
     */
    public void bindTopic(@NonNull VideoTopic topic) {
        // Binding always hides the view, so show() must be called again to display the new topic.
        setVisibility(View.GONE);
        videoList.clear();
        mTvTitle.setText(topic.getName());
        List<SubjectVideo> topicVideos = topic.getVideo_list();
        // A null or empty video_list leaves the list empty, which show() then rejects.
        if (!CollectionUtils.isEmpty(topicVideos)) {
            videoList.addAll(topicVideos);
        }
        videoAdapter.setData$com_github_CymChad_brvah(videoList);
        videoAdapter.notifyDataSetChanged();
        // Stored so that later ProgressEvents edit this text; a null highlight range leaves the
        // line uncolored.
        processText=topic.getProcess();
        mTvProgress.setText(processText);
        int[] range = ProgressParser.getHighlightRange(processText);
        if (range != null) {
            List<Pair<Integer, Integer>> rangeList = new ArrayList<>();
            rangeList.add(new Pair<Integer, Integer>(range[0], range[1]));
            TextViewUtils.setColorForRanges(mTvProgress, rangeList, processText, Color.parseColor("#32d291"));
        }
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public void setSwitchListener(SubjectSwitchListener listener) {
        this.switchListener = listener;
    }

    /**
     * With a listener set, this only calls onClose when the view is visible and leaves hiding to
     * the listener; without one, it hides the view directly.
     */
    public void dismiss() {
        if (switchListener != null) {
            if (getVisibility() == View.VISIBLE) {
                switchListener.onClose();
            }
        } else {
            this.setVisibility(View.GONE);
        }
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Throws when no topic videos are bound. With a listener set, making the view visible is left
     * to onShow.
     */
    public void show() throws Exception {
        if (CollectionUtils.isEmpty(videoList)) {
            //专题详情为空
            throw new Exception("data can not be empty!");
        }
        if(switchListener!=null){
            switchListener.onShow();
        }else{
            setVisibility(View.VISIBLE);
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("videoID", LearnSessionManager.getInstance().getCurrentVideoId());
        hashMap.put("topicID", LearnSessionManager.getInstance().getSubjectId());
        hashMap.put("tags",LearnSessionManager.getInstance().joinTagIds(LearnSessionManager.getInstance().getCurrentVideoSubject()));
        TrackingHelper.uploadEventWithParams("practiceOralEnglish_playList_show", hashMap);
    }

    /**
     * The adapter is created in initViews, so after construction this both refreshes and scrolls.
     */
    public void refreshAndScroll(int index) {
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();

            mRecyclerVideos.getLayoutManager().scrollToPosition(index);
        }
    }

    public VideoSubjectSwitchView(@NonNull Context context) {
        this(context, null, -1);
    }

    public VideoSubjectSwitchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VideoSubjectSwitchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before initViews, which needs it to inflate the layout and build the layout
        // manager.
        this.context=context;
        initViews();
    }

    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_video_subject_switch, this);
        interceptLayout=rootView.findViewById(R.id.root);
        // Binds the annotated fields and the close-button click through
        // VideoSubjectSwitchView_ViewBinding; it must run after inflation so the views exist.
        ButterKnife.bind(this);
        //第一次初始化时，将View隐藏
        setVisibility(View.GONE);
        // Starts with no data; bindTopic later hands it videoList.
        videoAdapter = new VideoSwitchItemAdapter(null);
        //创建LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerVideos.setLayoutManager(layoutManager);
        mRecyclerVideos.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Only videos that have video_info trigger playback. The event carries the video
                // and its position for RxBus subscribers.
                SubjectVideo subjectVideo = (SubjectVideo) baseQuickAdapter.getData().get(position);
                if(subjectVideo!=null){
                    VideoDetail currentVideoDetail = subjectVideo.getVideo_info();
                    if (currentVideoDetail != null) {
                        NextStepEvent nextStepEvent = new NextStepEvent();
                        nextStepEvent.setVideo(subjectVideo);
                        nextStepEvent.setPosition(position);
                        RxBus.getDefault().post(nextStepEvent);
                        HashMap<String, Object> hashMap = new HashMap<>();
                        // videoID is the session's current video, and targetVideoID is the tapped
                        // one.
                        hashMap.put("videoID", LearnSessionManager.getInstance().getCurrentVideoId());
                        hashMap.put("targetVideoID", currentVideoDetail.getId());
                        hashMap.put("topicID",  LearnSessionManager.getInstance().getSubjectId());
                        hashMap.put("tags",LearnSessionManager.getInstance().joinTagIds(LearnSessionManager.getInstance().getCurrentVideoSubject()));
                        TrackingHelper.uploadEventWithParams( "practiceOralEnglish_playList_otherVideo_click", hashMap);
                    }
                }

            }
        });
        // Touches caught by the intercepting root layout are forwarded to the dismiss listener,
        // when one is set.
        interceptLayout.setListener(new InterceptFrameLayout2.InterceptListener() {
            @Override
            public void onIntercept() {
                if(dismissListener!=null){
                    dismissListener.onDismiss();
                }
            }
        });
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to window attachment, so ProgressEvents are handled only while the
        // view is attached, and the bus holds no reference after detach.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when a listener is set and the view is visible. In every other
        // back case this returns false without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (switchListener != null && getVisibility() == VISIBLE) {
                switchListener.onClose();
                return true;
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.img_close)
    public void onViewClicked() {
        if (switchListener != null) {
            switchListener.onClose();
        }
    }

    //更新专题进度
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataProcess(ProgressEvent progressEvent) {
        // Both ranges must be found, or the event is ignored. Example: when the current range
        // holds 3 and the total range holds 10, the 3 becomes 4; at 10 of 10 the next event is
        // dropped because 11 > 10.
        int[] currentRange = ProgressParser.getCurrentRange(processText);
        int[] totalRange=ProgressParser.getTotalRange(processText);
        if (currentRange != null&&totalRange!=null) {
            //更新当前进度
            char[] currentStr = processText.substring(currentRange[0], currentRange[1]).toCharArray();
            int currentProgress = ProgressParser.parseNumber(currentStr);
            currentProgress+=1;
            //获取当前专题总进度
            char[] totalStr = processText.substring(totalRange[0], totalRange[1]).toCharArray();
            int total=ProgressParser.parseNumber(totalStr);
            //已学完所有视频
            if(currentProgress>total) return;
            // Rebuilds the text as the prefix, the new number and the suffix. The number can gain
            // a digit (9 to 10), so the highlight range is recomputed from the new text.
            String updateStr=processText.substring(0, currentRange[0])+currentProgress;
            processText=updateStr+processText.substring(currentRange[1]);
            //更新现实信息
            mTvProgress.setText(processText);

            int[] range = ProgressParser.getHighlightRange(processText);
            if (range != null) {
                List<Pair<Integer, Integer>> rangeList = new ArrayList<>();
                rangeList.add(new Pair<Integer, Integer>(range[0], range[1]));
                TextViewUtils.setColorForRanges(mTvProgress, rangeList, processText, Color.parseColor("#32d291"));
            }
        }
    }
}
