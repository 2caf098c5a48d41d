/*
 * Shows a vertical, one-page-at-a-time list whose page 0 drives a video card and whose LearnCache
 * pages are word pages. Each page change goes through onPageSelected, which starts, pauses,
 * replays or reloads the video card, writes the page state into the VideoLearnManager singleton,
 * uploads a tracking event and speaks the word on word pages. While attached, the view listens on
 * RxBus for EndLearnEvent and LearnCloseEvent. These events either scroll between pages 0 and 1 or
 * finish the hosting BaseActivity. The host supplies the video card through setVideoView and the
 * launch type through setArguments, and must keep items holding one entry per adapter position.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import common.app.core.event.LearnCloseEvent;
import app.analytics.TrackingHelper;
import com.torlalin.enviornment.rxbus.RxBus;
import com.torlalin.enviornment.utils.LogUtil;
import common.list.listener.ItemChildClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.speech.view.RecyclerViewPageChangeListenerHelper;
import com.zenritec.recite.ui.video.learn.adapter.WordLearnAdapter;
import com.zenritec.recite.ui.video.learn.bean.LearnInfoWrapperBean;
import com.zenritec.recite.ui.video.learn.bean.PageLearnState;
import com.zenritec.recite.ui.video.learn.bean.VideoPartTipInfo;
import com.zenritec.recite.ui.video.learn.event.EndLearnEvent;
import com.zenritec.recite.ui.video.learn.manager.VideoLearnManager;
import com.zenritec.recite.ui.video.learn.manager.VideoLearnUtil;
import com.zenritec.recite.utils.WordUtils;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 视频落地页view
 */
public class WordLearnView extends ConstraintLayout {
    /**
     * Filled by ButterKnife from the inflated layout; initViews uses it right away, so binding
     * must come first.
     */
    @BindView(R.id.rv)
    public RecyclerView mRv;

    /**
     * Makes each fling settle on a single page, and is also handed to the page-change helper so it
     * can tell which page is current.
     */
    public PagerSnapHelper snapHelper = new PagerSnapHelper();
    public VideoLearnCardView videoLearnCard;
    public WordLearnAdapter adapter;
    /**
     * Set by onEndLearn and cleared the next time page 0 is selected; its endFrom chooses between
     * replaying and reloading the video.
     */
    public EndLearnEvent endLearnEvent;
    public LearnInfoWrapperBean learnInfo;
    public boolean inLearning = true;
    /**
     * Read by adapter position in onPageSelected and speakWordAt; a LearnCache entry marks a word
     * page, and any other entry is treated as the video page.
     */
    public List<Object> items = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    /**
     * Starts at -1 so the first selection of any page, page 0 included, is handled; later
     * callbacks for the page already selected are ignored.
     */
    public int lastSelectedPage = -1;

    /**
     * Inflates the layout into this view, binds it and runs initViews, which sets initialized so a
     * later setArguments does not build the list a second time.
     */
    public WordLearnView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.word_learn_view_layout, this);
        ButterKnife.bind(this, this);
        initViews();
    }

    public int selectedPage;

    public int launchType;
    public boolean initialized;
    /**
     * Ensures adapter.setPlay(true) is issued only once, on the first arrival at page 0 under
     * launch type 2.
     */
    public boolean playStarted;

    public final void initViews() {
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        // Uses the larger paging slop so small finger movements do not start a scroll between
        // pages.
        mRv.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING);
        snapHelper.attachToRecyclerView(mRv);
        adapter = new WordLearnAdapter(mRv);
        adapter.setParent(this);
        mRv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new ItemChildClickListener() {

            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {

                switch (view.getId()) {
                    case R.id.close_iv:
                        // Tracking needs video info, but the close event below is raised either
                        // way.
                        if (learnInfo != null && learnInfo.mVideoInfo != null) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("video_id", learnInfo.mVideoInfo.getId());
                            int scene = VideoLearnManager.getInstance().getCurrentType();
                            float learningTime = videoLearnCard != null ? videoLearnCard.getCurrentPosition() : 0;
                            List<VideoPartTipInfo> timelines = learnInfo.mVideoInfo.getPartTimeline();
                            // A player state of 4 logs only the summary-close event; any other
                            // state logs the close click together with the part name found for the
                            // current position in the part timeline.
                            if (videoLearnCard != null && videoLearnCard.getPlayerState() == 4) {
                                TrackingHelper.trackEvent("videoSummary_close");
                            } else {
                                String playNode = VideoLearnUtil.getLearnPartName(scene, learningTime, timelines);
                                map.put("playNode", playNode);
                                TrackingHelper.uploadEventWithParams("videoPlayPage_close_click", map);
                            }
                        }
                        // Passes the event straight to onCloseEvent, which uses the "video" tag
                        // and launchType to decide between scrolling to page 1 and finishing the
                        // activity.
                        LearnCloseEvent event = new LearnCloseEvent(1);
                        event.tag = "video";
                        onCloseEvent(event);
                        break;
                    case R.id.tv_video:
                        // Returns to the video page and logs the word being learned.
                        mRv.smoothScrollToPosition(0);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("word", learnInfo.mLearnCache.getLearnWord().getWord());
                        TrackingHelper.uploadEventWithParams("learningPage_video_click", params);
                        break;
                }
            }
        });
        mRv.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(snapHelper, new RecyclerViewPageChangeListenerHelper.OnPageSelectedListener() {
            @Override
            public void onPageSelected(final int position) {
                if (lastSelectedPage == position) {
                    return;
                }
                lastSelectedPage = position;
                selectedPage = position;
                // Under launch type 2, the first time page 0 is selected turns on playing in the
                // adapter; later visits leave it alone.
                if (launchType == 2 && position == 0) {
                    if (!playStarted) {
                        adapter.setPlay(true);
                        playStarted = true;
                    }

                }
                if (videoLearnCard != null) {
                    if (position == 0) {
                        // Coming back to page 0 after an EndLearnEvent: endFrom 1 replays the
                        // existing player, and any other value reloads the video. The event is
                        // then dropped so the next return takes the normal path.
                        if (endLearnEvent != null) {
                            if (endLearnEvent.endFrom == 1) {
                                videoLearnCard.mVideoPlayer.onRePlay();

                            } else {
                                if (learnInfo != null && learnInfo.mVideoInfo != null) {
                                    videoLearnCard.loadVideo(learnInfo.mVideoInfo);
                                }
                            }
                            endLearnEvent = null;
                        } else {
                            // Without an end event, a player that has not advanced (position <= 0)
                            // loads the video, or is reset if there is no learnInfo; a player that
                            // has advanced is reset.
                            if (videoLearnCard.getCurrentPosition() <= 0) {
                                if (learnInfo != null) {
                                    videoLearnCard.loadVideo(learnInfo.mVideoInfo);
                                } else {
                                    videoLearnCard.resetPlayer();
                                }
                            } else {
                                videoLearnCard.resetPlayer();
                            }
                        }


                    } else {
                        // On any other page, player state 1 pauses the card; otherwise, a card at
                        // position <= 0 is told to play.
                        if (videoLearnCard.getPlayerState() == 1) {
                            videoLearnCard.pausePlayer();
                        } else if (videoLearnCard.getCurrentPosition() <= 0) {
                            videoLearnCard.play();
                        }
                    }
                }
                // A word page sets PAGE_STATE_WORD with video state 0. Any other page keeps the
                // stored video state, except that a state of 0 becomes VIDEO_STATE_LEARN.
                if (items.get(position) instanceof LearnCache) {
                    VideoLearnManager.getInstance().setPageState(new PageLearnState(PageLearnState.PAGE_STATE_WORD, 0));
                } else {
                    PageLearnState state = VideoLearnManager.getInstance().getState();
                    if (state.getVideoState() == 0) {
                        VideoLearnManager.getInstance().setPageState(new PageLearnState(PageLearnState.PAGE_STATE_VIDEO, PageLearnState.VIDEO_STATE_LEARN));
                    } else {
                        VideoLearnManager.getInstance().setPageState(state);
                    }
                }


                // Page 0 logs a pull-down with the word. Other pages log a pull-up with the part
                // name for the card's last position, but only when a card is set.
                HashMap<String, Object> map = new HashMap<>();
                if (learnInfo != null && learnInfo.mVideoInfo != null) {
                    map.put("video_id", learnInfo.mVideoInfo.getId());
                    if (position == 0) {
                        map.put("word", learnInfo.mVideoInfo.getWord());
                        TrackingHelper.uploadEventWithParams("learningPage_pullDown", map);
                    } else if (videoLearnCard != null) {
                        String playNode = VideoLearnUtil.getLearnPartName(VideoLearnManager.getInstance().getCurrentType(), videoLearnCard.getLastPosition(), learnInfo.mVideoInfo.getPartTimeline());
                        map.put("playNode", playNode);
                        TrackingHelper.uploadEventWithParams("videoPlayPage_pullUp", map);
                    }
                }
                // Speaking comes last, after player and page state are updated; it only takes
                // effect on word pages.
                speakWordAt(WordLearnView.this, position);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        }));


        initialized = true;
    }

    public VideoLearnCardView getVideoView() {
        return videoLearnCard;
    }

    /**
     * Plays the word only when the item is a LearnCache and its page view is already laid out and
     * contains speak_iv. It returns quietly otherwise, for example when findViewByPosition gives
     * null before layout. The audio URL is built from the word and played through the focus TTS
     * player.
     */
    public static void speakWordAt(WordLearnView view, int position) {
        if (view.items.get(position) instanceof LearnCache) {
            View currentView = view.layoutManager.findViewByPosition(position);
            if (currentView == null) {
                return;
            }
            if (currentView.findViewById(R.id.speak_iv) == null) {
                return;
            }
            String word = ((LearnCache) view.items.get(position)).getLearnWord().getWord();
            TTSAudioPlayer.getFocusPlayer()
                    .play(WordUtils.buildWordAudioUrl(word, word, 0));

        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        RxBus.getDefault().register(this);
        LogUtil.debug("xwl v onAttachedToWindow id is " + this.hashCode());
        if (adapter != null) {
            adapter.setParent(this);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Expects a non-null Bundle; a missing launch type reads as 0 and a missing in_learning flag
     * as true.
     */
    public void setArguments(Bundle arguments) {
        launchType = arguments.getInt("key_launch_type");
        inLearning = arguments.getBoolean("in_learning", true);
        if (!initialized) {
            initViews();
        }
    }

    /**
     * Pauses and releases the card's player and releases the adapter. Then it unregisters from
     * RxBus so no events reach a detached view.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (videoLearnCard != null) {
            if (videoLearnCard.mVideoPlayer != null) {
                videoLearnCard.mVideoPlayer.pause();
                videoLearnCard.mVideoPlayer.release();
            }

            LogUtil.debug("xwl v onDetachedFromWindow videoview release " + hashCode());
        }

        if (adapter != null) {
            adapter.release();
            LogUtil.debug("xwl v onDetachedFromWindow mWordLearnAdapter release " + hashCode());
        }
        RxBus.getDefault().unregister(this);
    }

    /**
     * Only records the event and moves to page 1; the replay or reload happens when page 0 is next
     * selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndLearn(EndLearnEvent event) {
        endLearnEvent = event;

        if (mRv != null) {
            mRv.smoothScrollToPosition(1);
        }
    }

    /**
     * Ignores events whose types do not include 1. With tag "word", launch type 1 scrolls to page
     * 0 and other launch types close the activity. With tag "video", launch type 1 closes the
     * activity and other launch types scroll to page 1. Any other tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(LearnCloseEvent event) {
        if (event.types == null || !event.types.contains(1)) {

            return;
        }
        if ("word".equals(event.tag)) {
            if (launchType == 1) {
                if (mRv != null) {
                    mRv.smoothScrollToPosition(0);
                }
                return;
            }
            if (!(getContext() instanceof BaseActivity)) {
                return;
            }
        } else if ("video".equals(event.tag)) {
            if (launchType == 1) {
                if (!(getContext() instanceof BaseActivity)) {
                    return;
                }
            } else {
                if (mRv != null) {
                    mRv.smoothScrollToPosition(1);
                }
                return;
            }
        } else {
            return;
        }
        // Every path that reaches this cast has already checked that the context is a
        // BaseActivity.
        BaseActivity baseActivity = (BaseActivity) getContext();
        baseActivity.onBackPressed();
    }

    /**
     * Until this is called, onPageSelected skips all player handling and close tracking uses a
     * position of 0.
     */
    public void setVideoView(VideoLearnCardView videoLearnCardView) {
        this.videoLearnCard = videoLearnCardView;
    }

    /**
     * Does nothing when the adapter has not been created.
     */
    public void setPlayState(boolean play) {
        if (adapter != null) {
            adapter.setPlay(play);
        }

    }

}
