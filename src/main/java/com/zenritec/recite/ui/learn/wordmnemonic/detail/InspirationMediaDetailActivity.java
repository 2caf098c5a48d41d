/*
 * Shows one image or one video from an Inspiration passed in the launching intent, inside a
 * MediaDetailFragment placed in the fragment container. A bottom view below it shows the
 * inspiration's data and, for video, playback progress. initData picks the media: template type 2
 * with at least one image gives an image page, type 4 with at least one video gives a video page,
 * and anything else closes the screen. For video, two listeners link fragment and bottom view both
 * ways: fragment events toggle the bar and push progress, and seek gestures on the bar seek the
 * fragment and pause its auto-hide.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.ui.learn.wordmnemonic.widget.InspirationMediaBottomView;
import com.zenritec.recite.widget.TitleBar;
import com.torlalin.enviornment.utils.WindowUtils;

import app.analytics.TrackingHelper;
import app.constants.StateValues;
import app.recite.model.Inspiration;

import java.util.HashMap;

public class InspirationMediaDetailActivity extends BaseActivity {

    /**
     * Null until initData picks a media type, and it stays null when the screen finishes early.
     */
    public MediaDetailFragment mediaFragment;

    @BindView(R.id.fragment_container)
    public View mFragmentContainer;

    @BindView(R.id.inspiration_bottom_view)
    public InspirationMediaBottomView mInspirationBottomView;

    public Inspiration inspiration;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    /**
     * Set on the bottom view only for video; onSeekStart and onSeekTo bracket a drag on the
     * progress bar.
     */
    public class BottomProgressListener implements InspirationMediaBottomView.VideoProgressListener {
        public BottomProgressListener() {
        }

        @Override
        public void onSeekTo(int progress) {
            EventLogger.trackWithParam("position", "progress_bar", "memory_details_click");
            // Auto-hide, paused in onSeekStart, is resumed only after the seek has been passed to
            // the fragment and the bar shown.
            InspirationMediaDetailActivity.getMediaFragment(InspirationMediaDetailActivity.this).seekTo(progress);
            if (InspirationMediaDetailActivity.this.mInspirationBottomView != null) {
                InspirationMediaDetailActivity.this.mInspirationBottomView.setVisibility(View.VISIBLE);
            }
            if (InspirationMediaDetailActivity.this.mediaFragment != null) {
                InspirationMediaDetailActivity.this.mediaFragment.resumeAutoHide();
            }
        }

        @Override
        public void onSeekStart() {
            // Auto-hide is suspended and the bar forced visible for the drag; the accessor and the
            // field read the same reference.
            if (InspirationMediaDetailActivity.getMediaFragment(InspirationMediaDetailActivity.this) != null) {
                InspirationMediaDetailActivity.this.mediaFragment.suspendAutoHide();
            }
            if (InspirationMediaDetailActivity.this.mInspirationBottomView != null) {
                InspirationMediaDetailActivity.this.mInspirationBottomView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Attached only to a video fragment; its callbacks keep the bottom view's visibility and
     * progress in step with playback.
     */
    public class MediaEventListener implements MediaDetailFragment.VideoEventListener {
        public MediaEventListener() {
        }

        @Override
        public void onControlsVisibilityChanged(boolean visible) {
            if (InspirationMediaDetailActivity.this.mInspirationBottomView == null) {
                return;
            }
            InspirationMediaDetailActivity.this.mInspirationBottomView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onSingleTap() {
            if (InspirationMediaDetailActivity.this.mInspirationBottomView == null) {
                return;
            }
            // 0 is View.VISIBLE, so a tap hides a shown bar and shows a bar that is either GONE or
            // INVISIBLE.
            if (InspirationMediaDetailActivity.this.mInspirationBottomView.getVisibility() == 0) {
                InspirationMediaDetailActivity.this.mInspirationBottomView.setVisibility(View.GONE);
            } else {
                InspirationMediaDetailActivity.this.mInspirationBottomView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onVideoBegin() {
        }

        @Override
        public void onVideoEnd() {
        }

        @Override
        public void onProgressUpdate(int progress, int duration) {
            // Passes each playback position and total duration to the bottom view unchanged.
            InspirationMediaDetailActivity.this.mInspirationBottomView.updateProgress(progress, duration);
        }
    }

    /**
     * Maps the media type used in initData to the page parameter: 1 gives "picdetail" and 2 gives
     * "videodetail". Any other value still sends the show event, with an empty parameter map.
     */
    public final void reportDetailShow(@StateValues int type) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (type == 1) {
            hashMap.put("page", "picdetail");
        } else if (type == 2) {
            hashMap.put("page", "videodetail");
        }
        TrackingHelper.uploadEventWithParams("memory_details_show", hashMap);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_inspiration_image_detail;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void initData() {
        // Reads the Inspiration stored under the "inspiration" extra; a missing extra or missing
        // media closes the screen at the end of this method.
        Inspiration inspiration = (Inspiration) getIntent().getSerializableExtra("inspiration");
        this.inspiration = inspiration;
        if (inspiration != null && inspiration.getInspirationMedia() != null) {
            // Image branch: a type 1 fragment is built from the first image's URL, with an empty
            // cover string and 0L duration.
            if (this.inspiration.getTemplateType() == 2 && this.inspiration.getInspirationMedia().getInspirationImages() != null && this.inspiration.getInspirationMedia().getInspirationImages().size() > 0) {
                this.mediaFragment = MediaDetailFragment.newInstance(1, this.inspiration.getInspirationMedia().getInspirationImages().get(0).getPicUrl(), "", false, 0L);
                this.mInspirationBottomView.setMediaType(1);
                reportDetailShow(1);
            } else if (this.inspiration.getTemplateType() == 4 && this.inspiration.getInspirationMedia().getInspirationVideos() != null && this.inspiration.getInspirationMedia().getInspirationVideos().size() > 0) {
                // Only the first video is used. For example, template type 4 with two videos gives
                // a media type 2 fragment built from the first video's URL, cover URL and
                // duration, with false as the fourth argument.
                MediaDetailFragment newInstance = MediaDetailFragment.newInstance(2, this.inspiration.getInspirationMedia().getInspirationVideos().get(0).getVideoUrl(), this.inspiration.getInspirationMedia().getInspirationVideos().get(0).getCoverUrl(), false, this.inspiration.getInspirationMedia().getInspirationVideos().get(0).getVideoDuration());
                this.mediaFragment = newInstance;
                newInstance.setVideoEventListener(new MediaEventListener());
                this.mInspirationBottomView.setMediaType(2);
                reportDetailShow(2);
                this.mInspirationBottomView.setOnVideoProgressChange(new BottomProgressListener());
            } else {
                // Any other combination, such as type 2 with an empty image list, ends the
                // activity before a fragment is added.
                finish();
                return;
            }
            // replace swaps out any fragment already in the container; commitAllowingStateLoss
            // lets the commit go ahead even after the activity state has been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, this.mediaFragment).commitAllowingStateLoss();
            // Runs for both media types once a fragment has been chosen.
            this.mInspirationBottomView.setInspirationData(this.inspiration);
            return;
        }
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.titleBar.setLeftImageResource(R.drawable.icon_back_white);
    }

    @Override
    public void onBackPressed() {
        // The back event is logged after the default back handling has run.
        super.onBackPressed();
        EventLogger.trackWithParam("position", "back", "memory_details_click");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowUtils.setLightStatusBar(getWindow(), false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release runs only while the bottom view field is still set.
        if (this.mInspirationBottomView != null) {
            this.mInspirationBottomView.release();
        }
    }

    @OnClick({2131297640})
    public void onViewClick(View view) {
        view.getId();
    }

    /**
     * Static accessor for the fragment field, used by the seek listener; it returns null before
     * initData has chosen media.
     */
    public static MediaDetailFragment getMediaFragment(InspirationMediaDetailActivity activity) {
        return activity.mediaFragment;
    }
}
