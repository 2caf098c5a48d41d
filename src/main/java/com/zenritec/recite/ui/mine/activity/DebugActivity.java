/*
 * Builds a diagnostic screen that, during data init, fills text views with the device and user
 * ids, an A/B test value, the push token and a JSON map of device id and MAC. It also shows the
 * speech slack value and version numbers read from the day status store off the main thread. The
 * click handler changes static settings in place: it flips the server-code toast flag and the
 * answer-mode flag, steps the slack down, or opens the question debugger with 0 or 1. Table-view
 * ids map to a key string, and every click then ends in DebugTableActivity.launchTable with that
 * key.
 */
package com.zenritec.recite.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.utils.constant.ConfigConstants;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import abtest.AbTestManager;
import config.AppConfig;
import app.daystatus.DataInfo2;
import app.daystatus.DayStatusManager;
import app.env.AppEnvironment;
import app.lifecycle.AutoDisposeUtils;
import app.push.PushManager;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.config2.QuameRoHelper;
import com.zenritec.recite.utils.DeviceIdUtils;

public final class DebugActivity extends BaseActivity {

    @BindView(R.id.btn_stong_difficult)
    public TextView mSpeechDifficult;

    @BindView(R.id.table_day_status)
    public TextView mTableDayStatus;

    @BindView(R.id.table_plan)
    public TextView mTablePlan;

    @BindView(R.id.table_plan_word)
    public TextView mTablePlanWord;

    @BindView(R.id.table_learning_word)
    public TextView mTableLearningWord;

    @BindView(R.id.table_review_word)
    public TextView mTableReviewWord;

    @BindView(R.id.device_token)
    public TextView mDeviceToken;

    @BindView(R.id.device_info)
    public TextView mDeviceInfo;

    @BindView(R.id.user_id)
    public TextView mUserID;

    @BindView(R.id.device_id)
    public TextView mDeviceID;

    @BindView(R.id.tv_oaid)
    public TextView mTvOAId;

    @BindView(R.id.tv_mix_recognize)
    public TextView mMixRecognize;

    @BindView(R.id.tv_version)
    public TextView mTvVersion;

    @BindView(R.id.compile_date)
    public TextView mCompileDate;

    @BindView(R.id.git_commit_id)
    public TextView mGitCommitID;

    @BindView(R.id.switch_mode)
    public Button mBtnEnvChck;

    @BindView(R.id.btn_toast_server_code)
    public Button mBtnToastCode;

    @BindView(R.id.btn_every_option_correct)
    public Button mBtnEveryOptionCorrect;

    /**
     * Nothing is prepared here; every view is filled in initData.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_app_debug;
    }

    @Override
    public void initData() {
        // Each value is read once here; only the toast, slack and answer-mode labels are refreshed
        // later, by the click handler.
        mDeviceID.setText(DeviceIdUtils.getDeviceId());
        mUserID.setText(UserSession.getInstance().getUuid());
        mCompileDate.setText("");
        mGitCommitID.setText("");
        String btnText = "";
        if (AppEnvironment.isDebug()) {
            btnText += "";
        } else {
            btnText += "";
        }
        btnText += " )";
        mBtnEnvChck.setText(btnText);

        // Reads the A/B test manager's value for the new-user process test key, using the
        // application's base context, and shows it as it is.
        String mixRecognize = AbTestManager.getInstance().getTestConfigValue(LearnApp.getInstance().getBaseContext(), "new_user_process_test", "new_user_process_test_control");
        mMixRecognize.setText(mixRecognize);

        // The same flag check is repeated in the click handler, so both places must change
        // together.
        if (ConfigConstants.USE_NATIVE_FLAG) {
            mBtnEveryOptionCorrect.setText("答题模式:(全对)");
        } else {
            mBtnEveryOptionCorrect.setText("");
        }

        updateToastCodeButton();
        String deviceToken = "";
        // The token is read from PushManager's static field at this moment only; the text is not
        // updated afterwards.
        if (!TextUtils.isEmpty(PushManager.deviceToken)) {
            deviceToken = PushManager.deviceToken;
        }
        mDeviceToken.setText(deviceToken);


        // Index 0 holds the device id and index 1 the MAC; either can be null when the lookup
        // failed.
        String[] ids = getDeviceIds(this);
        HashMap<String, Object> deviceInfo = new HashMap<>();
        deviceInfo.put("device_id", ids[0]);
        deviceInfo.put("mac", ids[1]);
        mDeviceInfo.setText(GsonUtils.toJsonSafe(deviceInfo));

        initOaidText();

        updateSpeechDifficult();

        loadVersionInfo();
    }

    public final void initOaidText() {
        String oaid = "";
        oaid = TextUtils.isEmpty("") ? "" : "";
        mTvOAId.setText(oaid);
    }

    /**
     * The label depends only on AppConfig.toastServerCodeEnabled, so the click handler calls this
     * again after each toggle.
     */
    public final void updateToastCodeButton() {
        String toastCodeText = "";
        if (AppConfig.toastServerCodeEnabled) {
            toastCodeText += "";
        } else {
            toastCodeText += "";
        }
        mBtnToastCode.setText(toastCodeText);
    }

    public final void updateSpeechDifficult() {
        // String concatenation turns the float slack into its decimal text, for example -0.1 or
        // 0.8.
        String str = "" + QuameRoHelper.slack;
        mSpeechDifficult.setText(str);
    }

    public final void loadVersionInfo() {
        // DayStatusManager.getDataInfo runs on the io scheduler and the text is set on the main
        // thread; the lifecycle binding drops the result once the activity is gone.
        Single.fromCallable(() -> {
            return DayStatusManager.getDataInfo();
        }).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<DataInfo2>() {
                    @Override
                    public void accept(DataInfo2 dataInfo) throws Exception {
                        String text = String.format("",
                                dataInfo.getPlanVersion(),
                                dataInfo.getMasterVersion(),
                                dataInfo.getReviewVersion(),
                                dataInfo.getAnkiVersion(),
                                dataInfo.getTodayLearnVersion());
                        mTvVersion.setText(text);
                    }
                });
    }

    /**
     * Table ids set params to the key that DebugTableActivity receives; the remaining cases change
     * settings or open the question screen and leave params null.
     */
    @OnClick({2131299251, 2131296605, 2131299287, 2131299288, 2131299286, 2131299283, 2131299289, 2131296556,
            2131299285, 2131296756, 2131298763, 2131298780, 2131298788, 2131298789, 2131300841, 2131299910, 2131300197,
            2131296597, 2131297328, 2131298098})
    public void onViewClick(@NonNull View view) {
        String params = null;
        switch (view.getId()) {
            case R.id.word_book_overview:
                params = "word_book_overview";
                break;
            case R.id.resource_word:
                params = "resource_word";
                break;
            case R.id.table_learn_data:
                params = "learn_data";
                break;
            case R.id.table_day_status:
                params = "day_status";
                break;
            case R.id.table_plan:
                params = "plan";
                break;
            case R.id.table_plan_word:
                params = "plan_word";
                break;
            case R.id.table_learning_word:
                params = "learning_word";
                break;
            case R.id.table_review_word:
                params = "review_word";
                break;
            case R.id.reviewed_word:
                params = "reviewed_word";
                break;
            case R.id.result_word:
                params = "result_word";
                break;
            case R.id.learnt_word:
                params = "learnt_word";
                break;
            case R.id.history:
                params = "history";
                break;
            case R.id.collect_detail_bean:
                params = "collect_detail";
                break;
            case R.id.btn_toast_server_code:
                // The flag is a static field on AppConfig, so the new value holds for the rest of
                // the process, not just this screen.
                boolean enabled = AppConfig.toastServerCodeEnabled;
                enabled = !enabled;
                AppConfig.toastServerCodeEnabled = enabled;
                updateToastCodeButton();
                break;
            case R.id.btn_stong_difficult:
                // slack is stepped down by 0.1 with wraparound, widened to double for the
                // arithmetic and cast back to float.
                QuameRoHelper.slack = (float) adjustScore(QuameRoHelper.slack);
                updateSpeechDifficult();
                break;
            case R.id.tv_learn:
                DebugQuestionActivity.start(this, 0);
                break;
            case R.id.tv_review:
                DebugQuestionActivity.start(this, 1);
                break;
            case R.id.btn_every_option_correct:
                ConfigConstants.USE_NATIVE_FLAG = !ConfigConstants.USE_NATIVE_FLAG;
                if (ConfigConstants.USE_NATIVE_FLAG) {
                    mBtnEveryOptionCorrect.setText("答题模式:(全对)");
                } else {
                    mBtnEveryOptionCorrect.setText("");
                }
                break;

        }

        // This is reached for every click, including the toggle cases where params is still null.
        DebugTableActivity.launchTable(this, params);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, DebugActivity.class));
    }

    /**
     * Performs the same read as loadVersionInfo, but synchronously on the caller's thread.
     */
    public static DataInfo2 fetchDataInfo() throws Exception {
        return DayStatusManager.getDataInfo();
    }

    /**
     * Lowers the value by 0.1 and wraps anything below -1 back to 1, so repeated taps cycle from
     * about 1 down to -1. For example, 0.5 becomes 0.4, while -0.95 becomes -1.05, which is below
     * -1 and resets to 1.
     */
    public final double adjustScore(double mSlack) {
        double adjustScore = mSlack;
        adjustScore -= 0.1;
        if (adjustScore < -1) {
            adjustScore = 1;
        }
        return adjustScore;
    }

    /**
     * Returns a two-slot array of device id then MAC from DeviceConfig; both stay null when
     * context is null, and an exception is swallowed, leaving whatever was filled before it.
     */
    public static String[] getDeviceIds(Context context) {
        String[] ids = new String[2];
        try {
            if (context != null) {
                ids[0] = DeviceConfig.getDeviceIdForGeneral(context);
                ids[1] = DeviceConfig.getMac(context);
            }
        } catch (Exception e) {
        }
        return ids;

    }
}
