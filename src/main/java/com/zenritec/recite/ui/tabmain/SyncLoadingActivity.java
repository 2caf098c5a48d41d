/*
 * Holds the user on a loading screen while two syncs run side by side: a dictionary word sync that
 * records its outcome in syncState, and an account data sync through DataAccess that records its
 * outcome in syncResult. Each completion sets its flag and calls dispatchNextStep. Once both flags
 * are non-zero, dispatchNextStep either opens the main tab and forwards the launch URI and extras
 * to UpgradeDispatcher, or shows a failure state. Users whose login platform is NoInfo pass
 * straight through, and the retry button reruns both syncs.
 */
package com.zenritec.recite.ui.tabmain;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.analytics.TrackingHelper;

import butterknife.BindView;

import task.callback.TaskCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.zenritec.recite.R;
import com.zenritec.recite.applink.strategy.UpgradeDispatcher;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.DataAccess;
import com.zenritec.recite.cache.SyncStateHelper;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.tencent.bugly.crashreport.CrashReport;

import app.event.DescHolder;
import app.event.ResetPlanEvent;

import app.db.word.LearnWordRepo;

import app.lifecycle.AutoDisposeUtils;

import app.recite.model.UserInfo;

import app.navigation.ActivityLauncher;

import io.reactivex.Observable;

import app.review.PlanWelnoRexRepo;
import app.review.ReviewWordManager;
import app.review.WordDbUtils;
import app.review.WordRepository3;
import app.review.WordRepository2;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SyncLoadingActivity extends BaseActivity implements TaskCallback {
    @BindView(R.id.content)
    public TextView mContent;
    @BindView(R.id.root_view)
    public RelativeLayout mRootView;
    @BindView(R.id.retry_btn)
    public ImageView mRetryBtn;
    @BindView(R.id.icon_loading)
    public LottieAnimationView mIconLoading;

    public Uri dataUri;
    public Bundle extras;

    /**
     * syncResult belongs to the DataAccess data sync and syncState to the dictionary sync; both
     * must reach 1 before the screen can leave.
     */
    public int syncResult = 0; // 0-初始化  1-成功  2-失败
    public int syncState = 0; // 0-初始化  1-成功  2-失败

    /**
     * Set while the combined dictionary subscription is running, so a retry cannot start a second
     * one.
     */
    public boolean syncing = false;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_sync_loading;
    }

    @Override
    public void initData() {
        reloadSync();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        dataUri = getIntent().getData();
        extras = getIntent().getExtras();
        mRetryBtn.setVisibility(View.GONE);
        mRetryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackingHelper.uploadEvent3("dataSyncFailure_retry_click");
                reloadSync();
            }
        });
    }

    /**
     * Restarts the loading animation from its first frame and hides retry before relaunching both
     * syncs. A data sync that already succeeded keeps syncResult at 1, while a failed one goes
     * back to pending.
     */
    public final void reloadSync() {
        mIconLoading.setVisibility(View.VISIBLE);
        if (mIconLoading.isAnimating()) {
            mIconLoading.cancelAnimation();
        }
        mIconLoading.setRepeatMode(LottieDrawable.RESTART);
        mIconLoading.playAnimation();
        mRetryBtn.setVisibility(View.GONE);
        if (syncResult != 1) {
            syncResult = 0;
        }
        startDictSync();
        startDataSync();
    }

    /**
     * The order of checks matters: any pending flag (0) returns without action, a data failure
     * wins over a dictionary failure, and only 1 and 1 navigates. For example, syncResult 1 with
     * syncState 2 shows the dictionary message with retry hidden, while syncResult 2 with
     * syncState 2 shows showSyncFailure with retry visible.
     */
    public final void dispatchNextStep() {
        // Without a login platform the screen leaves at once, whatever the flags hold, even before
        // both syncs report.
        if (ReciteSettings.getInstance().getLoginPlatform().equals(UserInfo.LoginPlatform.NoInfo)) {
            openHomePage();
            (new UpgradeDispatcher()
                    .setContext(this)
                    .setUri(dataUri)
                    .setExtras(extras)).execute();
            finish();
            return;
        }

        if (syncResult == 0) {
            // do nothing, data sync processing
        } else if (syncState == 0) {
            // do nothing
        } else if (syncResult == 2) {
            showSyncFailure();
        } else if (syncState == 2) {
            TrackingHelper.uploadEvent3("dataSyncFailure_show");
            mContent.setText("词典数据同步失败，请退出重试");
            mRetryBtn.setVisibility(View.GONE);
            if (mIconLoading.isAnimating()) {
                mIconLoading.cancelAnimation();
            }
            mIconLoading.setVisibility(View.GONE);
        } else if (syncResult == 1 && syncState == 1) {
            openHomePage();
            (new UpgradeDispatcher()
                    .setContext(this)
                    .setUri(dataUri)
                    .setExtras(extras)).execute();
            finish();
        }
    }

    /**
     * Shared by the data sync failure and a failed reset-plan event; unlike the dictionary failure
     * branch, it leaves the retry button visible.
     */
    public final void showSyncFailure() {
        TrackingHelper.uploadEvent3("dataSyncFailure_show");
        ToastHelper.showMessage(this, "数据同步失败");
        mContent.setText("数据同步失败");
        mRetryBtn.setVisibility(View.VISIBLE);
        if (mIconLoading.isAnimating()) {
            mIconLoading.cancelAnimation();
        }
        mIconLoading.setVisibility(View.GONE);
    }

    /**
     * Left empty so the back key cannot leave the screen before a sync finishes.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * A server sync runs only when the user is logged in and the login sync is not yet recorded,
     * or while a plan reset is in progress; otherwise the step counts as done at once. The
     * activity registers as a TaskCallback so that onSuccess or onError reports back, and
     * onDestroy removes it.
     */
    public final void startDataSync() {
        boolean notPlatBriefSync = SyncStateHelper.isLoginSynced();
        boolean isResetProcessing = ReciteSettings.getInstance().isResetPlanProcessing();
        if ((UserSession.isLoggedIn() && !notPlatBriefSync) || isResetProcessing) {
            mContent.setText("数据同步中...");
            DataAccess.INSTANCE.addListener(this);
            DataAccess.INSTANCE.startSync(4);
        } else {
            syncResult = 1;
            dispatchNextStep();
        }
    }

    @Override
    public void onSuccess() {
        syncResult = 1;
        dispatchNextStep();
    }

    @Override
    public void onError(int errorCode, @Nullable String msg, @Nullable Throwable e) {
        syncResult = 2;
        dispatchNextStep();
    }

    @Override
    public void onTip(int code, @Nullable CharSequence tip) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onTaskStart() {

    }

    @Override
    public void onDestroy() {
        DataAccess.INSTANCE.removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.uploadEvent3("dataSync_show");
    }

    private void openHomePage() {
        ActivityLauncher.openTabMain(this, "tag_learn");
    }

    //词典数据同步
    public final void startDictSync() {
        // When this setting reports true, the dictionary step is marked done without any download.
        // Otherwise the label is set first, and only then does the syncing guard stop a second
        // run.
        if (ReciteSettings.getInstance().isBriefMeaningSyncPending()) {
            syncState = 1;
            dispatchNextStep();
            return;
        }
        mContent.setText("词典更新中...");
        if (syncing) {
            return;
        }
        syncing = true;

        // combineLatest emits only after all seven sources have emitted, and the value is true
        // only if every one reported true; an error from any source goes to onDataSyncError
        // instead. Results are observed on the main thread because the handlers change views.
        Observable.combineLatest(
                PlanWelnoRexRepo.syncWordsFromServer(),
                app.review.LearnWordRepo.refreshWordDetails(),
                LearnWordRepo.syncWordsInBackground(),
                WordRepository2.cacheAllWordsAsync(),
                ReviewWordManager.syncWordsAsync(),
                WordDbUtils.syncWordsAsync(),
                WordRepository3.refreshWordsAsync(),
                (isSuccess1, isSuccess2, isSuccess3, isSuccess4, isSuccess5, isSuccess6, isSuccess7) -> {
                    return isSuccess1 && isSuccess2 && isSuccess3 && isSuccess4 && isSuccess5 && isSuccess6 && isSuccess7;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(isOk -> onDataSynced(isOk), e -> onDataSyncError(e));
    }

    /**
     * A false result counts as a dictionary failure; only a true one records
     * setBriefMeaningSyncAll.
     */
    private void onDataSynced(Boolean aBoolean) throws Exception {
        syncing = false;
        syncState = aBoolean ? 1 : 2;
        if (aBoolean) {
            ReciteSettings.getInstance().setBriefMeaningSyncAll(true);
        }
        dispatchNextStep();
    }

    /**
     * The flag and dispatch come before logging, so the failure screen shows; the exception is
     * reported to Bugly, not rethrown.
     */
    private void onDataSyncError(Throwable throwable) throws Exception {
        syncing = false;
        syncState = 2;
        dispatchNextStep();
        throwable.printStackTrace();
        CrashReport.postCatchedException(throwable);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without data keeps the URI and extras captured in initView, which are later
        // passed to UpgradeDispatcher.
        if (intent == null || intent.getData() == null) {
            return;
        }
        dataUri = intent.getData();
        extras = intent.getExtras();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncInfoChanged(DescHolder descHolder) {
        Log.e("dev123", "setText" + descHolder.desc);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetPlanProcessing(ResetPlanEvent event) {
        // Events arrive on the main thread; a failed reset shows the retryable failure state, and
        // any other event replaces the status text with its message.
        if (event.isFailure()) {
            showSyncFailure();
        } else {
            mContent.setText(event.message);
        }
    }
}
