/*
 * Builds and runs two image-share dialogs, an achievement card and a word card, and fills each
 * capture layout with user or word details, a learning statistic fetched from the API, and a
 * background picture from a server-supplied list. Each show method resets currentIndex, builds a
 * ShareImageDialog, registers a CustomImageCallback and shows the dialog. The callback loads the
 * statistic and a background, and wires a change button that steps through the images.
 * shareImages, currentIndex and imageLoadState live on the shared instance, so a list fetched for
 * one dialog is reused by later dialogs, which then skip the fetch.
 */
package com.zenritec.recite.share;

import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.torlalin.enviornment.utils.ParamsMaps;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.share.dialog.CommonShareDialog.ShareDialogBuilder;
import com.zenritec.recite.share.dialog.ShareImageDialog;
import com.zenritec.recite.ui.learn.bean.StudyStats;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.ui.tabmain.view.UserNameView;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.avatar.RoundImageView;

import com.torlalin.enviornment.utils.CollectionUtils;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.env.AppEnvironment;
import question.Word;
import app.recite.timesync.TimeSync;
import com.uber.autodispose.AutoDispose;
import app.storage.DisposingObserver;

import resource.ShareResource;

import com.facebook.drawee.backends.pipeline.Fresco;

import app.lifecycle.AutoDisposeUtils;

import com.facebook.drawee.controller.BaseControllerListener;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.analytics.TrackingHelper;

import share.CrashReportingShareCallback;
import share.ShareHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：分享相关逻辑管理类
 */
public class LearnShareManager {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    /**
     * Of these modes, only MODE_THREE is read by the shown code: passed as learnType, it makes
     * bindLearnStats also write the word count.
     */
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;

    public volatile static LearnShareManager instance;

    // 图片分享资源列表
    public List<String> shareImages = new ArrayList<>();


    // 当前图片索引
    public int currentIndex;

    public int pendingCount;

    public boolean autoPlay = true;

    /**
     * Lazily creates the instance under the class lock when the field is seen as null, then
     * returns the field.
     */
    public static LearnShareManager getInstance() {
        if (instance == null) {
            synchronized (LearnShareManager.class) {
                instance = new LearnShareManager();
            }
        }
        return instance;
    }

    /**
     * Requests the user's learning statistics and shows them through bindLearnStats. The request
     * runs on the io scheduler, the result arrives on the main thread, and the subscription is
     * tied to the activity's lifecycle. A request error shows the generic operation-failed toast
     * and leaves both text views untouched.
     */
    public final void loadLearnStatistic(final TextView mTvDayNum, final TextView mTvWordNum, final int learnType, BaseActivity baseActivity) {
        HashMap<String, String> data_map = ParamsMaps.of("cmd", "1800",
                "subcmd", "6");
        data_map.put("debug", "1");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uid", UserSession.getInstance().getUuid());
        // The range starts at time zero and ends at the synced current time, so it covers all of
        // the user's history up to now.
        String startTimeSt = TimeUtils.formatDate(0L);
        String endTimeSt = TimeUtils.formatDate(TimeSync.currentTime());
        jsonObject.addProperty("start_time", startTimeSt);
        jsonObject.addProperty("end_time", endTimeSt);
        // The body goes out as a JSON string under the "req" key, next to the plain cmd and subcmd
        // parameters.
        data_map.put("req", jsonObject.toString());
        ApiHolder.getReciteApi().getUserLearnStatistic(data_map)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(baseActivity))
                .subscribe(response -> {
                    bindLearnStats(mTvDayNum, learnType, mTvWordNum, response);
                }, throwable -> ToastHelper.showOperationFailed());
    }
    /**
     * Writes the day count into mTvDayNum, and the learnt count into mTvWordNum only for
     * MODE_THREE. The throws clause is allowed because RxJava's Consumer.accept declares
     * Exception.
     */
    private void bindLearnStats(TextView mTvDayNum, int learnType, TextView mTvWordNum, ApiResponse<StudyStats> response) throws Exception {
        StudyStats studyStats = response.getData();
        int wordNum = studyStats.getLearntCntInteger();
        if (studyStats.getLearntCntInteger() < wordNum) {
            studyStats.setLearntCnt(String.valueOf(wordNum));
        }
        String dayCountStr = String.valueOf(studyStats.dayCountInteger());
        setTextIfNotNull(mTvDayNum, dayCountStr);
        if (learnType == MODE_THREE) {
            setTextIfNotNull(mTvWordNum, String.valueOf(wordNum));
        }
        // Persists the day count in settings, so it is stored every time a statistic response is
        // bound.
        ReciteSettings.getInstance().setLearntDays(studyStats.dayCountInteger());
    }

    /**
     * Text views passed in here come from findViewById, so either may be absent from a layout; a
     * null view is skipped instead of throwing.
     */
    public final void setTextIfNotNull(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    // 加载图片分享资源
    public final void loadShareResources(final SimpleDraweeView imageView, final ShareImageDialog dialog, final LottieAnimationView loadingView, BaseActivity baseActivity) {
        // Fetches the background image list for a share card and fills imageView with its first
        // entry, or with the default drawable when the list is empty or the request fails. The
        // subscription is disposed at the activity's ON_DESTROY.
        ApiHolder.getReciteApi().getLearnShareResourceList()
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> {})
                .doFinally(() -> {})
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DisposingObserver<ApiResponse<ShareResource>>() {
                    @Override
                    public void onNext(ApiResponse<ShareResource> response) {
                        // Looked up once so the empty branch can hide the change button; the
                        // non-empty branch looks it up again.
                        View changeButton = dialog.getChangeTextView();
                        if (response != null && response.getData() != null && !CollectionUtils.isEmpty(response.getData().getRes())) {
                            // Replaces the shared list reference. Later dialogs see a non-empty
                            // list and load from it directly instead of fetching again.
                            shareImages = response.getData().getRes();
                            // 控件存在时加载第一张图片
                            if (null != imageView) {
                                // Loads index 0, which matches currentIndex after the show methods
                                // reset it to 0.
                                loadShareImage(imageView, shareImages.get(0), loadingView);
                            }
                            // The change button is revealed only once a usable list exists. With
                            // no images, the click handler would return early anyway.
                            dialog.getChangeTextView().setVisibility(View.VISIBLE);
                        } else {
                            // 使用默认图片
                            if (null != imageView) {
                                imageView.setImageResource(R.drawable.default_share_learn_bg);
                            }
                            // 当没有可用图片时隐藏按钮
                            if (changeButton != null) {
                                changeButton.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the list on failure makes the next dialog's setCustomLayoutData
                        // see it as empty and fetch again.
                        super.onError(e);
                        shareImages.clear();
                        if (null != imageView) {
                            imageView.setImageResource(R.drawable.default_share_learn_bg);
                        }
                        View changeButton = dialog.getChangeTextView();
                        if (changeButton != null) {
                            changeButton.setVisibility(View.GONE);
                        }
                    }
                });
    }


    // 图片加载状态：1 加载中，2 成功，3 失败
    public int imageLoadState = 1;
    // 加载分享图片
    public final void loadShareImage(final SimpleDraweeView imageView, String imageUrl, final LottieAnimationView loadingView) {
        // Each load starts in state 1 (loading). The listener below moves it to 2 on success or to
        // 3 on failure.
        imageLoadState = 1;
        // 开始加载时显示loading
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            // RESTART repeat mode makes the spinner loop from the start while the image loads,
            // until a listener callback cancels it.
            loadingView.setRepeatMode(LottieDrawable.RESTART);
            loadingView.playAnimation();
        }
        // Each outcome stops and hides the spinner, so it never stays visible after the image
        // resolves or fails.
        BaseControllerListener<Object> loadListener = new BaseControllerListener<Object>() {
            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                imageLoadState = 2;
                // 加载成功时隐藏loading
                if (loadingView != null) {
                    loadingView.cancelAnimation();
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {
                // An intermediate failure is handled like a final one: the state becomes 3 and the
                // spinner is hidden at that point.
                imageLoadState = 3;
                // 加载失败时隐藏loading
                if (loadingView != null) {
                    loadingView.cancelAnimation();
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                imageLoadState = 3;
                // 加载失败时隐藏loading
                if (loadingView != null) {
                    loadingView.cancelAnimation();
                    loadingView.setVisibility(View.GONE);
                }
            }
        };

        // A new controller built for each call replaces the previous one on the view, so a
        // change-button click loads the new URL in place of the old. imageView must be non-null,
        // because it is dereferenced here without a check.
        imageView.setController(Fresco.newDraweeControllerBuilder()
                .setUri(imageUrl)
                .setAutoPlayAnimations(true)
                .setControllerListener(loadListener)
                .build());
    }

    // 显示成就分享
    public void showAchievementShare(final BaseActivity baseActivity, FragmentManager fragmentManager) {
        // Resets the index so the new dialog starts on the first image, which matches the image
        // loaded in setCustomLayoutData.
        currentIndex = 0;
        ShareObject shareEntity = ShareHelper.createShareObjectWithContent(
                "#万词王App# 宝，在吗？万词王里超多好莱坞演员拆音节领读单词，真人场景代入感拉满，好记好学，入股不亏！",
                LearnApp.getInstance().getString(R.string.app_name),
                LearnApp.instance.getString(R.string.app_name),
                null,
                null,
                null,
                1);
        ShareDialogBuilder shareDialogBuilder = new ShareDialogBuilder(baseActivity);
        // The UI style is set on the builder before build(), so the built dialog uses style 1.
        shareDialogBuilder.shareUiStyle = 1;
        // The cast needs build() to return a ShareImageDialog for this builder setup; any other
        // dialog type throws ClassCastException here.
        ShareImageDialog dialog = (ShareImageDialog) shareDialogBuilder
                .setShareObjectAndStyle(shareEntity)
                .setShareEvent("achievement_share")
                .setShareUiTitle(null)
                .setAdapterShareCallback(new CrashReportingShareCallback() {
                    @Override
                    public void onShareCancelled2(int thirdParty, int shareType) {

                    }

                    @Override
                    public void onShareSucceeded(int thirdParty, int shareType) {
                    }

                    @Override
                    public void onShareFailed2(int thirdParty, String errorMsg, int shareType) {
                        // Of the three share outcomes, only failure reaches the user, as a toast
                        // with the error message. Cancel and success do nothing.
                        ToastHelper.showSafely(errorMsg);
                    }
                })
                .build();


        // The callback is registered before show(), so the dialog has it when it sets up the
        // capture layout.
        dialog.setCustomImageCallback(new ShareImageDialog.CustomImageCallback() {

            @Override
            public void setCustomLayoutData(View captureView) {
                final LottieAnimationView loadingView = captureView.findViewById(R.id.icon_loading);
                final SimpleDraweeView mIvContent = captureView.findViewById(R.id.iv_content);
                UserNameView user_name = captureView.findViewById(R.id.user_name);
                UserHeaderView avatar = captureView.findViewById(R.id.avatar);
                TextView tv_word_num = captureView.findViewById(R.id.tv_word_num);
                TextView tv_word_num_desc = captureView.findViewById(R.id.tv_word_num_desc);
                TextView tv_day_num = captureView.findViewById(R.id.tv_day_num);
                RoundImageView qr_code = captureView.findViewById(R.id.iv_qr_code);
                avatar.setUserHeader(UserSession.getInstance().getAvatar(), UserSession.getInstance().getUuid());
                user_name.setVipNameText(UserSession.getInstance().getNickName(), R.color.color_vip_name_share);
                tv_word_num_desc.setText("学习单词(词)");
                qr_code.setImageResource(R.drawable.share_qr_setting);
                // MODE_THREE makes the statistic call fill tv_word_num as well as tv_day_num.
                loadLearnStatistic(tv_day_num, tv_word_num, MODE_THREE, baseActivity);
                // 加载分享图片
                if (CollectionUtils.isEmpty(shareImages)) {
                    loadShareResources(mIvContent, dialog, loadingView, baseActivity);
                } else {
                    // With a cached list, loadShareResources is skipped, and it is the step that
                    // would reveal the change button, so the button is shown here instead.
                    dialog.setShowChangeButton(true);
                    loadShareImage(mIvContent, shareImages.get(0), loadingView);
                }
                // 设置更换按钮点击事件
                dialog.setChangeClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CollectionUtils.isEmpty(shareImages)) {
                            return;
                        }

                        // 循环切换图片
                        if (currentIndex == shareImages.size() - 1) {
                            currentIndex = 0;
                        } else if (currentIndex == shareImages.size() - 2) {
                            currentIndex++;
                            // The toast appears when the click lands on the last image, not when
                            // it wraps back to the first.
                            ToastHelper.showSafely("这是最后一张啦");
                        } else {
                            currentIndex++;
                        }

                        loadShareImage(mIvContent, shareImages.get(currentIndex), loadingView);
                        // 添加点击统计
                        HashMap<String, Object> trackMap = new HashMap<>();
                        trackMap.put("position", "change");
                        // Each change click is logged as a share_click event with position
                        // "change", whether or not the image loads.
                        TrackingHelper.uploadEventWithParams("share_click", trackMap);
                    }
                });
            }

            @Override
            public void beforeShareClick(View captureView) {
                final SimpleDraweeView mIvContent = captureView.findViewById(R.id.iv_content);
                final LottieAnimationView loadingView = captureView.findViewById(R.id.icon_loading);
            }

            @Override
            public void afterShareClick(View captureView) {
                final SimpleDraweeView mIvContent = captureView.findViewById(R.id.iv_content);
                final LottieAnimationView loadingView = captureView.findViewById(R.id.icon_loading);
                // 分享后重新加载当前图片
                if (!CollectionUtils.isEmpty(shareImages)) {
                    // Reloads the image at the current index, so the card shows the same picture
                    // after sharing.
                    loadShareImage(mIvContent, shareImages.get(currentIndex), loadingView);
                }
            }

            @Override
            public int getCustomLayoutId() {
                // Inflated as the dialog's custom content; the ids looked up in
                // setCustomLayoutData are expected to exist in this layout.
                return R.layout.layout_share_home;
            }

            @Override
            public int getScreenShotTargetId() {
                return R.id.v_capture;
            }
        });
        dialog.show(fragmentManager);

    }

    /**
     * A null word returns before currentIndex is reset or a dialog is built, so nothing is shown.
     */
    public void showWordCardShare(final BaseActivity baseActivity, FragmentManager fragmentManager, Word singleWord) {
        if (singleWord == null) {
            return;
        }
        currentIndex = 0;
        // Unlike the achievement card, the third argument here is an empty string instead of the
        // app name.
        ShareObject shareEntity = ShareHelper.createShareObjectWithContent(
                "#万词王App# 这个单词有点意思～万词王里超多好莱坞演员帮我拆音节领读每个单词，沉浸式背单词好爽，你也来试试看！",
                LearnApp.getInstance().getString(R.string.app_name),
                "",
                null,
                null,
                null,
                1);
        ShareDialogBuilder shareDialogBuilder = new ShareDialogBuilder(baseActivity);
        shareDialogBuilder.shareUiStyle = 1;
        // No share callback is set here, so share outcomes for the word card get no toast from
        // this code.
        ShareImageDialog dialog = (ShareImageDialog) shareDialogBuilder
                .setShareObjectAndStyle(shareEntity)
                .setShareEvent("wordcard")
                .setShareUiTitle(null)
                .build();
        dialog.setCustomImageCallback(new ShareImageDialog.CustomImageCallback() {

            @Override
            public void setCustomLayoutData(View captureView) {
                final LottieAnimationView loadingView = captureView.findViewById(R.id.icon_loading);
                final SimpleDraweeView mIvContent = captureView.findViewById(R.id.iv_content);
                RoundImageView qr_code = captureView.findViewById(R.id.iv_qr_code);
                TextView word = captureView.findViewById(R.id.tv_word);
                TextView yinbiao = captureView.findViewById(R.id.tv_yinbiao);
                TextView meaning = captureView.findViewById(R.id.tv_meaning);

                // Picks the QR drawable by build environment: DEV and Staging get their own
                // images, and every other environment gets the default one.
                if (LearnApp.environment == AppEnvironment.DEV) {
                    qr_code.setImageResource(R.drawable.share_qr_meaning_card_video_dev);
                } else if (LearnApp.environment == AppEnvironment.Staging) {
                    qr_code.setImageResource(R.drawable.share_qr_meaning_card_video_staging);
                } else {
                    qr_code.setImageResource(R.drawable.share_qr_meaning_card_video);
                }
                if (null != singleWord) {
                    word.setText(singleWord.getWord());
                    String phoneticD = WordUtils.getPhoneticLinesD(singleWord);
                    String phoneticPrimary = WordUtils.getPhoneticLinesPrimary(singleWord);
                    // Phonetic type 1 prefers the D line and falls back to the primary line. Any
                    // other type prefers primary and falls back to D. Example: type 1 with an
                    // empty D line and a non-empty primary line shows primary. If both lines are
                    // empty, setText is never called, so the view keeps whatever text it already
                    // has.
                    if (ReciteSettings.getInstance().getPhoneticType() == 1) {
                        if (TextUtils.isEmpty(phoneticD)) {
                            if (!TextUtils.isEmpty(phoneticPrimary)) {
                                yinbiao.setText(phoneticPrimary);
                            }
                        } else {
                            yinbiao.setText(phoneticD);
                        }
                    } else {
                        if (TextUtils.isEmpty(phoneticPrimary)) {
                            if (!TextUtils.isEmpty(phoneticD)) {
                                yinbiao.setText(phoneticD);
                            }
                        } else {
                            yinbiao.setText(phoneticPrimary);
                        }
                    }
                    // Visibility follows the text left after the choice above, so a word with no
                    // phonetics hides the row.
                    if (TextUtils.isEmpty((String) yinbiao.getText())) {
                        yinbiao.setVisibility(View.GONE);
                    } else {
                        yinbiao.setVisibility(View.VISIBLE);
                    }
                    String showMeaning = WordUtils.getMeaningOptionText(singleWord);
                    meaning.setText(showMeaning);
                }
                // 加载分享图片
                if (CollectionUtils.isEmpty(shareImages)) {
                    loadShareResources(mIvContent, dialog, loadingView, baseActivity);
                } else {
                    dialog.setShowChangeButton(true);
                    loadShareImage(mIvContent, shareImages.get(0), loadingView);
                }
                // 设置更换按钮点击事件
                dialog.setChangeClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CollectionUtils.isEmpty(shareImages)) {
                            return;
                        }

                        // 循环切换图片
                        if (currentIndex == shareImages.size() - 1) {
                            currentIndex = 0;
                        } else if (currentIndex == shareImages.size() - 2) {
                            currentIndex++;
                            ToastHelper.showSafely("这是最后一张啦");
                        } else {
                            currentIndex++;
                        }

                        loadShareImage(mIvContent, shareImages.get(currentIndex), loadingView);
                        // 添加点击统计
                        HashMap<String, Object> trackMap = new HashMap<>();
                        trackMap.put("position", "change");
                        TrackingHelper.uploadEventWithParams("share_click", trackMap);
                    }
                });
            }

            @Override
            public void beforeShareClick(View captureView) {
                final SimpleDraweeView mIvContent = captureView.findViewById(R.id.iv_content);
                final LottieAnimationView loadingView = captureView.findViewById(R.id.icon_loading);

            }

            @Override
            public void afterShareClick(View captureView) {
                final SimpleDraweeView mIvContent = captureView.findViewById(R.id.iv_content);
                final LottieAnimationView loadingView = captureView.findViewById(R.id.icon_loading);
                // 分享后重新加载当前图片
                if (!CollectionUtils.isEmpty(shareImages)) {
                    // Reloads the picture at the current index after sharing, as the achievement
                    // card does.
                    loadShareImage(mIvContent, shareImages.get(currentIndex), loadingView);
                }
            }

            @Override
            public int getCustomLayoutId() {
                // Inflated as the word card content; tv_word, tv_yinbiao and tv_meaning are looked
                // up in it.
                return R.layout.layout_share_meaning_card;
            }

            @Override
            public int getScreenShotTargetId() {
                return R.id.v_capture;
            }
        });
        dialog.show(fragmentManager);

    }


}
