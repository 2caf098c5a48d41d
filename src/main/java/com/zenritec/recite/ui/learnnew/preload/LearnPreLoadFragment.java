/*
 * Shows a timed loading screen before a word-learning session, then decides when the progress bar
 * fills whether to hand off to the host activity or show an error view. initView wires up the
 * error view and retry buttons and picks the loading image. It then calls startLoad, which
 * subscribes to TodayLearningDataManager's result subject, requests today's data after 300 ms and
 * starts progressRunnable. The subscriber callbacks set the shared dataLoaded and loading flags
 * and preload media for upcoming words. progressRunnable reads those flags on each tick to pace
 * the bar and to make the final decision, and a retry repeats startLoad from zero.
 */
package com.zenritec.recite.ui.learnnew.preload;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.event.LearnModeHolder;

import app.analytics.TrackingHelper;
import app.resource.ResourceManager;
import app.storage.DisposingObserver;
import app.base2.ApiResponse;
import app.recite.model.WordResource;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.cache.VideoCacheManager;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.ui.learnnew.LearnActivity;
import com.zenritec.recite.ui.learnnew.question.WordQuestionViewModel;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.zenritec.recite.ui.teaching.config.CourseTrafficConfig;
import com.zenritec.recite.utils.GlideImageUtils;
import com.zenritec.recite.utils.ImageLoadHelper;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.widget.StatusLayout;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.CollectionUtils;

import io.reactivex.Single;

import app.lifecycle.AutoDisposeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.zenritec.recite.base.rx.RxSchedulers;
import throttle.ClickThrottle;

public class LearnPreLoadFragment extends BaseFragment {
    public static final String TAG = "LearnPreLoadFragment";

    @BindView(R.id.img_1)
    public ImageView mImg1;

    @BindView(R.id.img_2)
    public ImageView mImg2;

    @BindView(R.id.new_status)
    public StatusLayout statusLayout;

    @BindView(R.id.progress)
    public ProgressBar progressBar;

    @BindView(R.id.tv_load)
    public TextView tvLoad;

    // 加载成功标志
    public volatile boolean dataLoaded;
    // 正在加载标志
    public volatile boolean loading = true;
    // 刷新进度ui
    public int progress;
    /**
     * Subscription to the shared result subject. startLoad, onDestroy and onHiddenChanged each
     * dispose it before replacing or dropping it, so at most one such subscriber from this
     * fragment is active.
     */
    public Disposable loadDisposable;
    /**
     * Filled by readArguments; when true, showLoadingImage uses the white-text, second-image
     * layout instead of the first image.
     */
    public boolean fromNewcomer = false;
    public int learnLabel;
    public int learnStatus;

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_preload;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((BaseLearnActivity) getActivity()).onVisibleChanged(false);
        // Arguments must be read before showLoadingImage below, which depends on fromNewcomer.
        readArguments();
        CourseTrafficConfig.INSTANCE.reset();
        statusLayout.setBackViewVisibility(View.GONE);
        if (NightModeUtils.getInstance().isNightModeEnabled()) {
            statusLayout.setBgColor(ResourceUtils.getColor(R.color.error_bg_color));
        }
        statusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                // Ignores taps that ClickThrottle reports as too close to the previous one, so a
                // double tap cannot start two loads.
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                if (getActivity() instanceof LearnActivity) {
                    ((LearnActivity) getActivity()).dismissPopup();
                    ((LearnActivity) getActivity()).hideTitleBar();
                }
                if (getActivity() instanceof SpiralLearnActivity) {
                    ((SpiralLearnActivity) getActivity()).dismissPopup();
                    ((SpiralLearnActivity) getActivity()).hideTitleBar();
                }

                // Resetting loading before startLoad makes progressRunnable slow down again past
                // 1000 until the new response arrives. Without it, the flag left false by the
                // failed attempt would let the bar run straight to the end.
                loading = true;
                statusLayout.hide();
                startLoad();
                TrackingHelper.trackEvent("no_net_click", "position", "refresh");

            }
        });


        // This custom error view replaces StatusLayout's default one, and its own retry button
        // repeats the same retry steps as the OnRetryListener above.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_status_error_learn, null);
        statusLayout.setCustomErrorView(view);
        view.findViewById(R.id.sv_error_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                if (getActivity() instanceof LearnActivity) {
                    ((LearnActivity) getActivity()).dismissPopup();
                    ((LearnActivity) getActivity()).hideTitleBar();
                }
                if (getActivity() instanceof SpiralLearnActivity) {
                    ((SpiralLearnActivity) getActivity()).dismissPopup();
                    ((SpiralLearnActivity) getActivity()).hideTitleBar();
                }

                loading = true;
                statusLayout.hide();
                startLoad();
                TrackingHelper.trackEvent("no_net_click", "position", "refresh");

            }
        });

        // closeVideo and descText are looked up here and used by showNoNetError, so that method
        // depends on initView having run.
        closeVideo = view.findViewById(R.id.close_video);
        descText = view.findViewById(R.id.sv_desc);
        closeVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tip count and tracking event are set whatever the host type. The host is
                // then asked to switch to learn mode 2, and LearnModeHolder(2) is posted on the
                // default EventBus when the change reports back.
                ReciteSettings.getInstance().setOpenSubjectiveTipCount(3);
                HashMap<String, Object> map = new HashMap<>();
                map.put("status", "0");
                TrackingHelper.uploadEventWithParams("set_turnon_video_click", map);
                if (getActivity() instanceof LearnActivity) {
                    ((LearnActivity) getActivity()).changeLearnMode(2, result -> EventBus.getDefault().post(new LearnModeHolder(2)));
                } else if (getActivity() instanceof SpiralLearnActivity) {
                    ((SpiralLearnActivity) getActivity()).changeLearnMode(2, result -> EventBus.getDefault().post(new LearnModeHolder(2)));
                }

            }
        });
        // Loading starts together with the question pre-work below. prepareQuestions' result and
        // errors are both discarded through the no-op handlers at the end of the class, and the
        // lifecycle binding disposes that chain with the fragment.
        showLoadingImage();
        startLoad();
        Single.fromCallable(this::prepareQuestions)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(LearnPreLoadFragment::ignoreResult, LearnPreLoadFragment::ignoreError);
    }

    /**
     * Missing keys fall back to Bundle defaults, false and 0; with no arguments at all, the fields
     * keep their initial values.
     */
    public final void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            fromNewcomer = args.getBoolean("isFromNewcomer", false);
            learnLabel = args.getInt("word.learn.label");
            learnStatus = args.getInt("word.learn.status");
        }
    }

    public final void startLoad() {
        // Progress restarts at 0 of 1100 on every call, so a retry shows the full bar again.
        progress = 0;
        progressBar.setMax(1100);
        // Drops the previous subscription so a retry does not leave two subscribers updating the
        // flags.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        // The subscription is in place before the request below is sent 300 ms later.
        loadDisposable = TodayLearningDataManager.getInstance().getResultSubject().subscribe(this::onDataLoaded, this::onLoadError);

        //延迟发起数据请求
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The visible bar follows the counter that progressRunnable advances; this keeps
                // it in step.
                progressBar.setProgress(progress);
                // This chain's own observer is a DisposingObserver; the flags are updated only by
                // the subject subscription above.
                TodayLearningDataManager.getInstance().getTodayDataObservable(false)
                        .compose(RxSchedulers.ioToMain())
                        .compose(TodayLearningDataManager.InstanceHolder.getInstance().todayDataTransformer(false))
                        .as(AutoDisposeUtils.bindLifecycle(LearnPreLoadFragment.this))
                        .subscribe(new DisposingObserver());
            }
        }, 300);
        // Removing any pending tick first keeps a single progressRunnable chain alive. Two chains
        // would each add 16 per frame and fill the bar twice as fast.
        mHandler.removeCallbacks(progressRunnable);
        mHandler.postDelayed(progressRunnable, 16);
    }

    /**
     * Preloads the entry-test and scene-tip videos, plus the video background thumbnail in learn
     * mode 1, for entries after index 0. Exactly 2 entries preload only index 1; more than 2
     * preload indices 1 and 2; an empty or single-entry list preloads nothing. For 5 entries, j
     * runs from 1 to 4 but only 1 and 2 pass j < 3.
     */
    private void onDataLoaded(ApiResponse<ArrayList<WordResource>> listApiResponse) throws Exception {
        ArrayList<WordResource> list = listApiResponse.getData();
        if (!CollectionUtils.isEmpty(list) && list.size() == 2) {
            WordResource wordResource = list.get(1);
            VideoCacheManager.getInstance().preloadVideo(wordResource.getEntryTestUrlKey(), wordResource.getEntryTestUrl());
            VideoCacheManager.getInstance().preloadVideo(wordResource.getSceneTipUrlKey(), wordResource.getSceneTipUrl());
            if (ReciteSettings.getInstance().getLearnMode() == 1) {
                String url = wordResource.getWordVideoBackgroundUrl();
                GlideImageUtils.preloadImageIfNotEmpty(ImageLoadHelper.buildThumbnailUrl(url));
            }
        } else if (!CollectionUtils.isEmpty(list) && list.size() > 2) {
            for (int j = 1; j < list.size(); j++) {
                if (j < 3) {
                    WordResource wordResource = list.get(j);
                    VideoCacheManager.getInstance().preloadVideo(wordResource.getEntryTestUrlKey(), wordResource.getEntryTestUrl());
                    VideoCacheManager.getInstance().preloadVideo(wordResource.getSceneTipUrlKey(), wordResource.getSceneTipUrl());
                    if (ReciteSettings.getInstance().getLearnMode() == 1) {
                        String url = wordResource.getWordVideoBackgroundUrl();
                        GlideImageUtils.preloadImageIfNotEmpty(ImageLoadHelper.buildThumbnailUrl(url));
                    }
                }
            }
        }

        // Only response code 0 counts as loaded. Either way loading becomes false, so
        // progressRunnable stops slowing down and reaches its decision.
        if (listApiResponse.getCode() == 0) {
            dataLoaded = true;
            loading = false;
        } else {
            dataLoaded = false;
            loading = false;
        }
    }

    /**
     * Handled like a non-zero response code: the bar finishes, and progressRunnable shows the
     * error view unless learn mode 2 allows entry without data.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        loading = false;
        dataLoaded = false;
        throwable.printStackTrace();
    }

    /**
     * Asks the host's WordQuestionViewModel to load its phrase pool. It returns RxSchedulers.EMPTY
     * because Single.fromCallable does not accept a null result.
     */
    private Object prepareQuestions() throws Exception {
        FragmentActivity hostActivity = getActivity();
        if (hostActivity instanceof BaseLearnActivity) {
            BaseLearnActivity learnActivity = (BaseLearnActivity) hostActivity;
            WordQuestionViewModel questionViewModel = learnActivity.getWordQuestionViewModel();
            if (questionViewModel != null) {
                questionViewModel.loadPhrasePool();
            }
        }
        return RxSchedulers.EMPTY;
    }

    /**
     * Ticks on mHandler until progress reaches the 1100 maximum, then decides once and stops
     * rescheduling. Up to 1000 it adds 16 every 16 ms; beyond 1000, while a load is still pending,
     * it adds 1 every 20 ms. For example, 63 ticks reach 1008. If data is still loading, the
     * remaining 92 points take about 1.84 s; once loading is false, six more 16-point ticks reach
     * 1104 and trigger the decision.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (progress >= progressBar.getMax()) {
                int mode = ReciteSettings.getInstance().getLearnMode();
                // 进度走完后判断是否可以进入学习
                boolean ready;
                // With the two-day tag, entry needs loaded data and cached videos in every mode.
                // Otherwise learn mode 2 is always ready, mode 1 needs both, and any other mode
                // falls through to the error view.
                if (TodayLearningDataManager.getInstance().isTagTwoDay()) {
                    ready = dataLoaded && TodayLearningDataManager.InstanceHolder.getInstance().hasCachedVideos();
                } else {
                    ready = (dataLoaded && mode == 1 && TodayLearningDataManager.InstanceHolder.getInstance().hasCachedVideos()) || mode == 2;
                }
                if (ready) {
                    if (getActivity() instanceof LearnActivity) {
                        ((LearnActivity) getActivity()).refreshWindowAndData();
                    } else if (getActivity() instanceof SpiralLearnActivity) {
                        ((SpiralLearnActivity) getActivity()).applyModeChange();
                    }
                } else {
                    showNoNetError();
                }
            } else {
                // The check uses the value before this tick's increment, so the slow phase starts
                // on the tick after the counter passes 1000.
                if (progress > 1000 && loading) {
                    // 数据未返回时放慢进度
                    LogUtil.debug("progress >1000");
                    mHandler.postDelayed(progressRunnable, 20);
                    progress += 1;
                } else {
                    mHandler.postDelayed(progressRunnable, 16);
                    progress += 16;
                }
                progressBar.setProgress(progress);
            }
        }
    };

    /**
     * Sets the loading artwork once at startup. Newcomers get white text and the second image.
     * Otherwise, the first image shows the ResourceManager path when online and the path is
     * non-empty, a bundled loading drawable when online without a path, or a no-network drawable
     * when offline, each chosen for night mode.
     */
    public final void showLoadingImage() {
        if (fromNewcomer) {
            tvLoad.setTextColor(ResourceUtils.getColor(R.color.white));
            mImg2.setVisibility(View.VISIBLE);
        } else {
            String path = ResourceManager.getInstance().getResourcePath(1, NightModeUtils.getInstance().isNightModeEnabled());
            if (NetworkUtils2.isConnected()) {
                if (TextUtils.isEmpty(path)) {
                    if (NightModeUtils.getInstance().isNightModeEnabled()) {
                        mImg1.setImageResource(R.drawable.img_study_loading_dark);
                    } else {
                        mImg1.setImageResource(R.drawable.img_study_loading);
                    }
                } else {
                    Uri uri = Uri.parse(path);
                    mImg1.setImageURI(uri);
                }
            } else {
                if (NightModeUtils.getInstance().isNightModeEnabled()) {
                    mImg1.setImageResource(R.drawable.ic_preload_no_net_dark);
                } else {
                    mImg1.setImageResource(R.drawable.ic_preload_no_net);
                }
            }

        }
    }

    /**
     * Shows the title bar on either learn host, fills the custom error view set up in initView and
     * shows it. In SpiralLearnActivity with the two-day tag, the close-video button is hidden and
     * a network message is shown. Every other case shows the video-loading failure text together
     * with the button that switches to learn mode 2.
     */
    public final void showNoNetError() {
        TrackingHelper.trackEvent("no_net_show", "source", "loading");
        if (getActivity() instanceof LearnActivity) {
            ((LearnActivity) getActivity()).showTitleBar();
        }
        if (getActivity() instanceof SpiralLearnActivity) {
            boolean tagTwoDay = TodayLearningDataManager.getInstance().isTagTwoDay();
            ((SpiralLearnActivity) getActivity()).showTitleBar();
        }
        if ((getActivity() instanceof SpiralLearnActivity) && TodayLearningDataManager.getInstance().isTagTwoDay()) {
            closeVideo.setVisibility(View.GONE);
            descText.setText("网络连接异常，请检查后重试");
        } else {
            descText.setText("视频领读加载失败");
            closeVideo.setVisibility(View.VISIBLE);
        }

        statusLayout.showError();
    }

    /**
     * Taken from the custom error view in initView; they are not part of the ButterKnife binding.
     */
    public TextView descText;
    public View closeVideo;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subject subscription is not bound to the lifecycle like the other chains, so it is
        // disposed here by hand.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding stops flag updates from the subject. Showing again does not resubscribe, so only
        // a new startLoad brings fresh results.
        if (hidden) {
            if (loadDisposable != null && !loadDisposable.isDisposed()) {
                loadDisposable.dispose();
            }
        } else {
            if (getActivity() instanceof BaseLearnActivity) {
                ((BaseLearnActivity) getActivity()).onVisibleChanged(false);
            }
        }
    }

    /**
     * No-op consumers for the prepareQuestions chain, whose outcome the loading screen does not
     * wait on.
     */
    public static void ignoreResult(Object ignored) throws Exception {
    }

    public static void ignoreError(Throwable throwable) throws Exception {
    }
}
