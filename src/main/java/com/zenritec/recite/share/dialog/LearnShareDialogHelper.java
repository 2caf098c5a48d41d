/*
 * Builds and shows three image-share dialogs: a daily study or review check-in card, a word
 * meaning card, and an achievement card. Each share method configures a ShareImageDialog and
 * installs a CustomImageCallback; when the dialog inflates the custom layout, setCustomLayoutData
 * fills in user info, starts Rx network calls bound to the activity lifecycle, and loads a
 * background picture into a Fresco view. The background URL list, the current index into it, the
 * calendar flag and the image load state all live on the one shared instance, so a list fetched
 * for one dialog is reused by later ones. Every share method resets the index to 0 before building
 * its dialog.
 */
package com.zenritec.recite.share.dialog;

import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.zenritec.recite.ApiEnvironment;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import question.Word;
import app.api.ApiHolder;
import com.zenritec.recite.share.ShareObject;
import com.zenritec.recite.share.widget.ShareCalendarView;
import com.zenritec.recite.ui.jigsaw.JigsawManager;
import com.zenritec.recite.ui.learn.bean.StudyStats;
import com.zenritec.recite.ui.learn.bean.WordStatus;
import resource.ShareResource;
import app.credit2.CreditManager;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.ui.tabmain.view.UserNameView;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.avatar.RoundImageView;
import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import app.base2.ApiResponse;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.analytics.TrackingHelper;
import com.torlalin.enviornment.utils.ParamsMaps;
import share.CrashReportingShareCallback;
import share.ShareHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 分享有关操作
 */
public class LearnShareDialogHelper {
    /**
     * Scene selectors. TYPE_STUDY and TYPE_REVIEW pick the share event, the title and the QR
     * drawable in shareStudyResult. TYPE_SETTING is the only value that makes loadLearnStatistic
     * also write the learned-word count.
     */
    public static final int TYPE_STUDY = 1;
    public static final int TYPE_REVIEW = 2;
    public static final int TYPE_SETTING = 3;
    /**
     * Values for loadState. loadImage sets STATE_LOADING when it starts a request, and its Fresco
     * listener then moves the state to SUCCESS or FAILED.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILED = 3;
    /**
     * Holds the single helper handed out by getInstance. The fields below it are therefore shared
     * by every dialog that this helper opens.
     */
    private static volatile LearnShareDialogHelper sInstance;
    /**
     * 加载的分享图片列表
     */
    private List<String> mContentImageUrlList = new ArrayList<>();
    /**
     * 当前使用的分享图片
     */
    private int mContentUrlIndex;
    /**
     * 默认显示日历
     */
    private boolean mIsCalendarShow = true;

    /**
     * Set only by loadImage and by the controller listener that loadImage creates.
     */
    private int loadState = STATE_LOADING;

    /**
     * Private so that instances come only from getInstance.
     */
    private LearnShareDialogHelper() {
    }

    /**
     * Fetches the user's learning statistics and shows the day count in tvDayNum, tolerating a
     * null view. For TYPE_SETTING it also shows the learned-word count in tvStudyCount. It stores
     * the day count in ReciteSettings as well. Any error shows the generic network-error toast.
     * The subscription is tied to the activity through AutoDisposeUtils.
     */
    private void loadLearnStatistic(TextView tvDayNum, TextView tvStudyCount, int type, BaseActivity activity) {
        // Request parameters are passed as they stand; the JSON body is added below under "req".
        HashMap<String, String> args = ParamsMaps.of("cmd", "1800", "subcmd", "6");
        args.put("debug", "1");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uid", UserSession.getInstance().getUid());

        // Start time 0 ms is the epoch, so the requested range runs from the epoch up to the
        // current moment, which means all history.
        String startTime = TimeUtils.formatDate(0L);
        String endTime = TimeUtils.formatDate(TimeUtils.getNowMillis());
        jsonObject.addProperty("start_time", startTime);
        jsonObject.addProperty("end_time", endTime);
        // The whole JSON object is serialized into one string parameter rather than sent as
        // separate fields.
        args.put("req", jsonObject.toString());


        // Composed with RxSchedulers.ioToMain before subscribing, because the success lambda
        // writes to TextViews and ReciteSettings.
        ApiHolder.getReciteApi().getUserLearnStatistic(args)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(activity))
                .subscribe(listNetResponseBean -> {
                    StudyStats learnStatistic = listNetResponseBean.getData();
                    int learnCntInt = learnStatistic.getLearntCntInteger();
                    if (learnStatistic.getLearntCntInteger() < learnCntInt) {
                        learnStatistic.setLearntCnt(String.valueOf(learnCntInt));
                    }
                    // The day count goes through setTextSafe, so a layout without this view is
                    // skipped without error.
                    setTextSafe(tvDayNum, String.valueOf(learnStatistic.dayCountInteger()));
                    // For study and review cards the same TextView (tvNumWord) is filled by
                    // loadIntervalStat with today's count instead. This branch keeps the two calls
                    // from overwriting each other.
                    if (type == TYPE_SETTING) {
                        setTextSafe(tvStudyCount, String.valueOf(learnCntInt));
                    }
                    // Caches the day count locally each time the statistics arrive.
                    ReciteSettings.getInstance().setLearntDays(learnStatistic.dayCountInteger());
                }, throwable -> ToastHelper.showNetworkError());
    }

    /**
     * Requests today's word-status amounts, covering the span from day start to day end of the
     * current time, with type 1. Status 1 entries go to the learned-word views and status 2
     * entries go to the review views. A failure is swallowed, so the views keep whatever the
     * inflated layout shows.
     */
    private void loadIntervalStat(TextView tvNumWord, View layoutNumWord, TextView tvNumReview, View layoutNumReview, int type, BaseActivity activity) {
        HashMap<String, String> args = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uid", UserSession.getInstance().getUid());
        long now = TimeUtils.getNowMillis();
        // startTime is also the day key that bindWordStatus compares against each AmountInfo day.
        // An entry only counts as today when getDay() equals this formatted string exactly.
        String startTime = TimeUtils.formatDate(TimeUtils.getDayStart(now));
        String endTime = TimeUtils.formatDate(TimeUtils.getDayEnd(now));
        jsonObject.addProperty("start_time", startTime);
        jsonObject.addProperty("end_time", endTime);
        jsonObject.addProperty("type", 1);
        args.put("req", jsonObject.toString());
        ApiHolder.getReciteApi().getIntervalStat(args)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(activity))
                .subscribe(res -> {
                    // Guards against a null response, null data, or an empty status list before
                    // iterating. In those cases no view is touched.
                    if (res != null && res.getData() != null && !CollectionUtils.isEmpty(res.getData().getWordStatusAmountInfoList())) {
                        for (WordStatus info : res.getData().getWordStatusAmountInfoList()) {
                            // Status values other than 1 and 2 are ignored.
                            if (1 == info.getWordStatus()) {
                                bindWordStatus(tvNumWord, layoutNumWord, info.getAmountInfoList(), startTime);
                            } else if (2 == info.getWordStatus()) {
                                bindWordStatus(tvNumReview, layoutNumReview, info.getAmountInfoList(), startTime);
                            }
                        }
                    }
                }, throwable -> {
                });
    }

    /**
     * Fetches the list of background image URLs for the share card. A non-empty list replaces
     * mContentImageUrlList, loads its first entry, and shows the dialog's change control. An empty
     * or null result, or an error, shows the bundled default background and hides the change
     * control instead. The subscription is disposed at the activity's ON_DESTROY.
     */
    private void loadResources(SimpleDraweeView mIvContent, ShareImageDialog dialog, LottieAnimationView loadingView, BaseActivity activity) {
        ApiHolder.getReciteApi().getLearnShareResourceList()
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DefaultSubscriber<ApiResponse<ShareResource>>() {
                    @Override
                    public void onNext(ApiResponse<ShareResource> learnResourceBeanNetResponseBean) {
                        // Lets DefaultSubscriber run its own onNext handling before the card is
                        // updated.
                        super.onNext(learnResourceBeanNetResponseBean);
                        // The change control comes from the dialog rather than the inflated view,
                        // and the fallback paths check it for null.
                        TextView mTvHideCalendar = dialog.getChangeTextView();
                        if (learnResourceBeanNetResponseBean == null || learnResourceBeanNetResponseBean.getData() == null || CollectionUtils.isEmpty(learnResourceBeanNetResponseBean.getData().getRes())) {
                            if (mIvContent != null) {
                                mIvContent.setImageResource(R.drawable.default_share_learn_bg);
                            }
                            if (mTvHideCalendar != null) {
                                mTvHideCalendar.setVisibility(View.GONE);
                            }
                            return;
                        }
                        // The field now points at the server's list. mContentUrlIndex is not
                        // touched here; it was already reset to 0 by the calling share method, so
                        // index 0 matches the image loaded next.
                        mContentImageUrlList = learnResourceBeanNetResponseBean.getData().getRes();
                        if (mIvContent != null) {
                            loadImage(mIvContent, mContentImageUrlList.get(0), loadingView);
                        }
                        // Making the change control visible lets the user cycle through the
                        // fetched backgrounds.
                        dialog.getChangeTextView().setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Clearing the list makes the next dialog's setCustomLayoutData see it as
                        // empty and fetch again, instead of reusing stale URLs.
                        mContentImageUrlList.clear();
                        if (mIvContent != null) {
                            mIvContent.setImageResource(R.drawable.default_share_learn_bg);
                        }
                        TextView mTvHideCalendar = dialog.getChangeTextView();
                        if (mTvHideCalendar != null) {
                            mTvHideCalendar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * An empty list hides the whole count layout. Otherwise the entries whose day equals today
     * write their amount into tvNum, and an amount of "0" hides the layout. Example: entries {prev
     * day, "12"} and {today, "0"} set the text to "0" and hide the layout. If no entry matches
     * today, both the text and the visibility stay as inflated. With several matches, the last
     * one's text wins.
     */
    private void bindWordStatus(TextView tvNum, View layoutNum, List<WordStatus.AmountInfo> amountInfos, String today) {
        if (CollectionUtils.isEmpty(amountInfos)) {
            layoutNum.setVisibility(View.GONE);
            return;
        }
        for (WordStatus.AmountInfo ai : amountInfos) {
            if (today.equals(ai.getDay())) {
                setTextSafe(tvNum, ai.getAmount());
                if (ai.getAmount().equals("0")) {
                    layoutNum.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Lazily creates the shared helper on first use, then returns the same object on every later
     * call.
     */
    public static LearnShareDialogHelper getInstance() {
        if (sInstance == null) {
            synchronized (JigsawManager.class) {
                sInstance = new LearnShareDialogHelper();
            }
        }
        return sInstance;
    }

    /**
     * Marks the state as loading, starts the Lottie spinner when one is given, and attaches a
     * Fresco controller for imgUrl. The listener stops and hides the spinner and records the
     * outcome when the final image is set or when a failure is reported.
     */
    private void loadImage(SimpleDraweeView imageView, String imgUrl, LottieAnimationView loadingView) {
        loadState = STATE_LOADING;
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.setRepeatMode(1);
            loadingView.playAnimation();
        }
        // Each call creates a fresh listener that captures this call's loadingView. The spinner it
        // hides is therefore the one that belongs to the view being loaded.
        BaseControllerListener controllerListener = new BaseControllerListener() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                loadState = STATE_FAILED;
                if (loadingView != null) {
                    loadingView.cancelAnimation();
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                loadState = STATE_SUCCESS;
                if (loadingView != null) {
                    loadingView.cancelAnimation();
                    loadingView.setVisibility(View.GONE);
                }
            }

            // An intermediate-image failure is treated like a final failure and also hides the
            // spinner. If the final image still arrives afterwards, onFinalImageSet moves the
            // state to SUCCESS.
            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {
                super.onIntermediateImageFailed(id, throwable);
                loadState = STATE_FAILED;
                if (loadingView != null) {
                    loadingView.cancelAnimation();
                    loadingView.setVisibility(View.GONE);
                }
            }
        };
        // Auto-play is on, so animated images start playing as soon as they are set.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(imgUrl)
                .setAutoPlayAnimations(true)
                .setControllerListener(controllerListener)
                .build();
        // Attaching the controller starts the request, and it replaces any controller set earlier
        // on this view, for example after a change click.
        imageView.setController(controller);
    }


    /**
     * Null-tolerant setText, so callers can pass views that a given layout may not contain.
     */
    private void setTextSafe(TextView tv, String text) {
        if (tv != null) {
            tv.setText(text);
        }
    }

    /**
     * Shows the daily check-in card. type chooses the scene: study and review set the share event,
     * the title and the QR image, while any other value leaves the scene and title null and keeps
     * the layout's QR image. When isAttend is false, the calendar plays its attend animation.
     * onDismiss, if not null, runs when the dialog's close action fires.
     */
    public void shareStudyResult(BaseActivity activity, FragmentManager fragmentManager, int type, boolean isAttend, Runnable onDismiss) {
        // Reset so that the first background shown, always entry 0, matches the index used by the
        // change and share callbacks.
        mContentUrlIndex = 0;
        ShareObject shareObject = ShareHelper.createShareObjectWithContent(
                "#万词王App# 今天又学了不少词，万词王里有超多好莱坞演员帮我拆音节领读单词，背单词还能同时训练发音和听力！",
                LearnApp.getInstance().getString(R.string.app_name),
                LearnApp.getInstance().getString(R.string.app_name), null, null, null, 1);
        String shareTitle = null;
        String scene = null;
        if (type == TYPE_STUDY) {
            scene = "study_ending";
            shareTitle = "今日已完成打卡";
        } else if (type == TYPE_REVIEW) {
            scene = "review_ending";
            shareTitle = "今日已完成打卡";
        }
        // Style 1 with a share object, an event name and a title. The builder result is cast to
        // ShareImageDialog so that the custom image callback can be installed.
        ShareImageDialog dialog = (ShareImageDialog) new CommonShareDialog.ShareDialogBuilder(activity)
                .setShareUiStyle(1)
                .setShareObject(shareObject)
                .setShareEvent(scene)
                .setShareUiTitle(shareTitle)
                .setOnClose(new Runnable() {
                    @Override
                    public void run() {
                        if (onDismiss != null) {
                            onDismiss.run();
                        }
                    }
                })
                .build();
        dialog.setCustomImageCallback(new ShareImageDialog.CustomImageCallback() {

            @Override
            public int getCustomLayoutId() {
                return R.layout.layout_share_learn_new_result;
            }

            @Override
            public void setCustomLayoutData(View view) {
                LottieAnimationView loadingView = view.findViewById(R.id.icon_loading);
                SimpleDraweeView mIvContent = view.findViewById(R.id.iv_content);
                UserNameView userNameView = view.findViewById(R.id.tv_name);
                UserHeaderView userAvatarView = view.findViewById(R.id.avatar);
                TextView tvNumWord = view.findViewById(R.id.tv_word_num);
                TextView tvNumWordDesc = view.findViewById(R.id.tv_word_num_desc);
                TextView tvNumReview = view.findViewById(R.id.tv_review_num);
                TextView tvNumReviewDesc = view.findViewById(R.id.tv_review_num_desc);
                TextView tvDayNum = view.findViewById(R.id.tv_day_num);
                RoundImageView mIvQrCode = view.findViewById(R.id.iv_qr_code);
                TextView mTvHideCalendar = view.findViewById(R.id.tv_hide_calendar);
                ShareCalendarView shareCalendarView = view.findViewById(R.id.calendar_view);
                View bottomLayout = view.findViewById(R.id.bottom_layout);
                View layoutNumWord = view.findViewById(R.id.word_num_layout);
                View layoutNumReview = view.findViewById(R.id.review_num_layout);

                userAvatarView.setUserHeader(UserSession.getInstance().getAvatar(), UserSession.getInstance().getUid());
                userNameView.updateUserName(UserSession.getInstance().getNickName(), UserSession.getInstance().getUid());

                // The attend animation is shown only when the user has not already attended
                // (isAttend false).
                shareCalendarView.showAttendLottie(!isAttend);
                if (type == TYPE_STUDY) {
                    mIvQrCode.setImageResource(R.drawable.share_qr_learn_result);
                } else if (type == TYPE_REVIEW) {
                    mIvQrCode.setImageResource(R.drawable.share_qr_review_result);
                }
                tvNumWordDesc.setText("今日学习(词)");
                tvNumReviewDesc.setText("今日复习(词)");
                // The type passed here is study or review, so this call fills only tvDayNum.
                // tvNumWord is filled by loadIntervalStat on the next line.
                loadLearnStatistic(tvDayNum, tvNumWord, type, activity);
                // 学习复习
                loadIntervalStat(tvNumWord, layoutNumWord, tvNumReview, layoutNumReview, type, activity);
                // 图片
                if (CollectionUtils.isEmpty(mContentImageUrlList)) {
                    // No cached list yet, so it is fetched; loadResources decides whether the
                    // change control appears.
                    loadResources(mIvContent, dialog, loadingView, activity);
                } else {
                    // The cached list from an earlier dialog is reused: the change button is shown
                    // at once and entry 0 is loaded, matching the reset index.
                    dialog.setShowChangeButton(true);
                    loadImage(mIvContent, mContentImageUrlList.get(0), loadingView);
                }


                // Advances the background index and wraps to 0 after the last entry, with a toast
                // when the last image is reached. Example with 3 URLs: 0→1, then 1→2 with the
                // toast, then 2→0. With 1 URL the index stays 0 and the same image reloads. An
                // empty list makes the click do nothing.
                dialog.setChangeClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CollectionUtils.isEmpty(mContentImageUrlList)) {
                            return;
                        }
                        if (mContentUrlIndex == mContentImageUrlList.size() - 1) {
                            mContentUrlIndex = 0;
                        } else {
                            if (mContentUrlIndex == mContentImageUrlList.size() - 2) {
                                mContentUrlIndex += 1;
                                ToastHelper.showSafely("这是最后一张啦");
                            } else {
                                mContentUrlIndex += 1;
                            }
                        }
                        loadImage(mIvContent, mContentImageUrlList.get(mContentUrlIndex), loadingView);
                        // Each change click is tracked as a share_click event with position
                        // "change".
                        TrackingHelper.trackEvent("share_click", "position", "change");
                    }
                });

                // 用来隐藏底部日历
                mTvHideCalendar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles between hiding and showing the calendar. The label, the calendar
                        // visibility and the bottom layout's background change together, and
                        // mIsCalendarShow records the new state.
                        if (mIsCalendarShow) {
                            mTvHideCalendar.setText("显示日历");
                            shareCalendarView.setVisibility(View.GONE);
                            // With the calendar hidden, the bottom background is removed as well.
                            bottomLayout.setBackground(null);
                        } else {
                            mTvHideCalendar.setText("隐藏日历");
                            shareCalendarView.setVisibility(View.VISIBLE);
                            bottomLayout.setBackgroundResource(R.drawable.learn_share_calendar_bg);
                        }
                        mIsCalendarShow = !mIsCalendarShow;
                    }
                });
            }

            @Override
            public void afterShareClick(View view) {
                TextView mTvHideCalendar = view.findViewById(R.id.tv_hide_calendar);
                SimpleDraweeView mIvContent = view.findViewById(R.id.iv_content);
                LottieAnimationView loadingView = view.findViewById(R.id.icon_loading);
                mTvHideCalendar.setVisibility(View.VISIBLE);
                if (!CollectionUtils.isEmpty(mContentImageUrlList)) {
                    loadImage(mIvContent, mContentImageUrlList.get(mContentUrlIndex), loadingView);
                }
                if (CreditManager.isRewardTaskId(3)) {
                    CreditManager.finishTask(3);
                }
            }

            @Override
            public void beforeShareClick(View view) {
                TextView mTvHideCalendar = view.findViewById(R.id.tv_hide_calendar);
                SimpleDraweeView mIvContent = view.findViewById(R.id.iv_content);
                LottieAnimationView loadingView = view.findViewById(R.id.icon_loading);
                mTvHideCalendar.setVisibility(View.GONE);
            }

            @Override
            public int getScreenShotTargetId() {
                return R.id.v_capture;
            }
        });
        // The extra title text is set on the dialog's share group view only after show has been
        // called.
        dialog.show(fragmentManager);
        dialog.shareGroupView.setTitleExtraInfo("每日首次分享+5");
    }

    /**
     * 单词释义卡片
     */
    public void shareMeaningCard(BaseActivity activity, FragmentManager fragmentManager, Word word) {
        // Without a word there is nothing to render, so no dialog is built.
        if (word == null) {
            return;
        }
        // Reset for the same reason as in shareStudyResult: the first background is always entry
        // 0.
        mContentUrlIndex = 0;
        ShareObject shareObject = ShareHelper.createShareObjectWithContent(
                "#万词王App# 这个单词有点意思～万词王里超多好莱坞演员帮我拆音节领读每个单词，沉浸式背单词好爽，你也来试试看！",
                LearnApp.getInstance().getString(R.string.app_name),
                "", null, null, null, 1);
        ShareImageDialog dialog = (ShareImageDialog) new CommonShareDialog.ShareDialogBuilder(activity)
                .setShareUiStyle(1)
                .setShareObject(shareObject)
                .setShareEvent("wordcard")
                .setShareUiTitle(null)
                .build();
        // The callbacks here mirror those of the check-in card, without statistics, user info or
        // the calendar toggle.
        dialog.setCustomImageCallback(new ShareImageDialog.CustomImageCallback() {
            @Override
            public int getCustomLayoutId() {
                return R.layout.layout_share_meaning_card;
            }

            @Override
            public void setCustomLayoutData(View view) {
                LottieAnimationView loadingView = view.findViewById(R.id.icon_loading);
                SimpleDraweeView mIvContent = view.findViewById(R.id.iv_content);
                RoundImageView mIvQrCode = view.findViewById(R.id.iv_qr_code);
                TextView tvWord = view.findViewById(R.id.tv_word);
                TextView tvYinbiao = view.findViewById(R.id.tv_yinbiao);
                TextView tvMeaning = view.findViewById(R.id.tv_meaning);

                if (word != null) {
                    tvWord.setText(word.getWord());
                    // us comes from getPhoneticLinesD and uk from getPhoneticLinesPrimary. The
                    // phonetic setting decides which one is preferred, and the other one is the
                    // fallback.
                    String us = WordUtils.getPhoneticLinesD(word);
                    String uk = WordUtils.getPhoneticLinesPrimary(word);

                    // Setting 1 prefers us and falls back to uk; any other value prefers uk and
                    // falls back to us. When both are empty, the text is never set and stays as
                    // inflated.
                    if (ReciteSettings.getInstance().getPhoneticType() == 1) {
                        if (TextUtils.isEmpty(us)) {
                            if (!TextUtils.isEmpty(uk)) {
                                tvYinbiao.setText(uk);
                            }
                        } else {
                            tvYinbiao.setText(us);
                        }
                    } else {
                        if (TextUtils.isEmpty(uk)) {
                            if (!TextUtils.isEmpty(us)) {
                                tvYinbiao.setText(us);
                            }
                        } else {
                            tvYinbiao.setText(uk);
                        }
                    }

                    // The phonetic line is hidden whenever the view's resulting text is empty, so
                    // an empty string leaves no blank row.
                    if (TextUtils.isEmpty((String) tvYinbiao.getText())) {
                        tvYinbiao.setVisibility(View.GONE);
                    } else {
                        tvYinbiao.setVisibility(View.VISIBLE);
                    }

                    // The meaning text is produced by WordUtils from the word object.
                    tvMeaning.setText(WordUtils.getMeaningOptionText(word));
                }

                // The QR drawable is chosen by the running API environment: DEV, Staging, or any
                // other value.
                if (LearnApp.apiEnvironment == ApiEnvironment.DEV) {
                    mIvQrCode.setImageResource(R.drawable.share_qr_meaning_card_video_dev);
                } else if (LearnApp.apiEnvironment == ApiEnvironment.Staging) {
                    mIvQrCode.setImageResource(R.drawable.share_qr_meaning_card_video_staging);
                } else {
                    mIvQrCode.setImageResource(R.drawable.share_qr_meaning_card_video);
                }

                // 图片
                if (CollectionUtils.isEmpty(mContentImageUrlList)) {
                    // Same caching rule as the check-in card: fetch when the list is empty,
                    // otherwise show the change button and load entry 0.
                    loadResources(mIvContent, dialog, loadingView, activity);
                } else {
                    dialog.setShowChangeButton(true);
                    loadImage(mIvContent, mContentImageUrlList.get(0), loadingView);
                }

                // Same cycling rule as the check-in card: wrap after the last entry and show the
                // toast on reaching it.
                dialog.setChangeClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CollectionUtils.isEmpty(mContentImageUrlList)) {
                            return;
                        }
                        if (mContentUrlIndex == mContentImageUrlList.size() - 1) {
                            mContentUrlIndex = 0;
                        } else {
                            if (mContentUrlIndex == mContentImageUrlList.size() - 2) {
                                mContentUrlIndex += 1;
                                ToastHelper.showSafely("这是最后一张啦");
                            } else {
                                mContentUrlIndex += 1;
                            }
                        }
                        loadImage(mIvContent, mContentImageUrlList.get(mContentUrlIndex), loadingView);
                        TrackingHelper.trackEvent("share_click", "position", "change");
                    }
                });
            }

            @Override
            public void afterShareClick(View view) {
                SimpleDraweeView mIvContent = view.findViewById(R.id.iv_content);
                LottieAnimationView loadingView = view.findViewById(R.id.icon_loading);
                if (!CollectionUtils.isEmpty(mContentImageUrlList)) {
                    loadImage(mIvContent, mContentImageUrlList.get(mContentUrlIndex), loadingView);
                }
            }

            @Override
            public void beforeShareClick(View view) {
                SimpleDraweeView mIvContent = view.findViewById(R.id.iv_content);
                LottieAnimationView loadingView = view.findViewById(R.id.icon_loading);
            }

            @Override
            public int getScreenShotTargetId() {
                return R.id.v_capture;
            }
        });
        dialog.show(fragmentManager);
    }

    /**
     * 成就分享
     */
    public void shareAchievement(BaseActivity activity, FragmentManager fragmentManager) {
        // Reset so the first background shown, entry 0, matches the index used by the change and
        // share callbacks.
        mContentUrlIndex = 0;
        ShareObject shareObject = ShareHelper.createShareObjectWithContent(
                "#万词王App# 宝，在吗？万词王里超多好莱坞演员拆音节领读单词，真人场景代入感拉满，好记好学，入股不亏！",
                LearnApp.getInstance().getString(R.string.app_name),
                LearnApp.getInstance().getString(R.string.app_name), null, null, null, 1);
        // Builds the achievement card dialog. Unlike the other two cards, it passes a share
        // callback, in which only a failed share gives visible feedback: a toast with the failure
        // message.
        ShareImageDialog dialog = (ShareImageDialog) new CommonShareDialog.ShareDialogBuilder(activity)
                .setShareUiStyle(1)
                .setShareObject(shareObject)
                .setShareEvent("achievement_share")
                .setShareUiTitle(null)
                .setAdapterShareCallback(new CrashReportingShareCallback() {
                    @Override
                    public void onShareSucceeded(int channel, int scene) {
                    }

                    @Override
                    public void onShareCancelled2(int channel, int scene) {
                    }

                    @Override
                    public void onShareFailed2(int channel, String message, int scene) {
                        ToastHelper.showSafely(message);
                    }
                })
                .build();
        dialog.setCustomImageCallback(new ShareImageDialog.CustomImageCallback() {
            @Override
            public int getCustomLayoutId() {
                // The achievement card uses the older result layout, not the check-in layout.
                return R.layout.layout_share_learn_result;
            }

            @Override
            public void setCustomLayoutData(View view) {
                LottieAnimationView loadingView = view.findViewById(R.id.icon_loading);
                SimpleDraweeView mIvContent = view.findViewById(R.id.iv_content);
                TextView mTvDate = view.findViewById(R.id.tv_date);
                UserHeaderView userAvatarView = view.findViewById(R.id.avatar);
                TextView tvNumWord = view.findViewById(R.id.tv_word_num);
                TextView tvNumWordDesc = view.findViewById(R.id.tv_word_num_desc);
                TextView tvNumReview = view.findViewById(R.id.tv_review_num);
                TextView tvNumReviewDesc = view.findViewById(R.id.tv_review_num_desc);
                TextView tvDayNum = view.findViewById(R.id.tv_day_num);
                RoundImageView mIvQrCode = view.findViewById(R.id.iv_qr_code);


                userAvatarView.setUserHeader(UserSession.getInstance().getAvatar(), UserSession.getInstance().getUid());
                mTvDate.setText(TimeUtils.getTodayLabel());
                // The label describes a total learned-word count, matching TYPE_SETTING in the
                // call below.
                tvNumWordDesc.setText("学习单词(词)");
                mIvQrCode.setImageResource(R.drawable.share_qr_setting);
                loadLearnStatistic(tvDayNum, tvNumWord, TYPE_SETTING, activity);
                // 图片
                if (CollectionUtils.isEmpty(mContentImageUrlList)) {
                    // Same caching rule: an empty list triggers the fetch, otherwise the cached
                    // list is shown starting at entry 0.
                    loadResources(mIvContent, dialog, loadingView, activity);
                } else {
                    dialog.setShowChangeButton(true);
                    loadImage(mIvContent, mContentImageUrlList.get(0), loadingView);
                }

                // Same cycling rule as the other cards: wrap to 0 after the last URL, with a toast
                // when moving onto it.
                dialog.setChangeClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CollectionUtils.isEmpty(mContentImageUrlList)) {
                            return;
                        }
                        if (mContentUrlIndex == mContentImageUrlList.size() - 1) {
                            mContentUrlIndex = 0;
                        } else {
                            if (mContentUrlIndex == mContentImageUrlList.size() - 2) {
                                mContentUrlIndex += 1;
                                ToastHelper.showSafely("这是最后一张啦");
                            } else {
                                mContentUrlIndex += 1;
                            }
                        }
                        loadImage(mIvContent, mContentImageUrlList.get(mContentUrlIndex), loadingView);
                        TrackingHelper.trackEvent("share_click", "position", "change");
                    }
                });
            }

            @Override
            public void afterShareClick(View view) {
                SimpleDraweeView mIvContent = view.findViewById(R.id.iv_content);
                LottieAnimationView loadingView = view.findViewById(R.id.icon_loading);
                if (!CollectionUtils.isEmpty(mContentImageUrlList)) {
                    loadImage(mIvContent, mContentImageUrlList.get(mContentUrlIndex), loadingView);
                }
            }

            @Override
            public void beforeShareClick(View view) {
                SimpleDraweeView mIvContent = view.findViewById(R.id.iv_content);
                LottieAnimationView loadingView = view.findViewById(R.id.icon_loading);
            }

            @Override
            public int getScreenShotTargetId() {
                return R.id.v_capture;
            }
        });
        dialog.show(fragmentManager);
    }

}
