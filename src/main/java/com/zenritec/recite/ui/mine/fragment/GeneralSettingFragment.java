/*
 * Backs a settings screen that picks the pronunciation voice and playback speed, shows the
 * reminder time, starts app and dictionary updates, shows and clears the cache size, and signs the
 * user out. The accentType, voiceGender and speed fields hold the current choice. The load methods
 * fill them from stored settings, selectPhonetic and selectSpeed change them and the highlighted
 * buttons, and the save methods write them back after a tap. Slow work, such as measuring or
 * deleting cache folders and logging out, runs on an IO thread through RxJava, and the result is
 * handled on the main thread to update views.
 */
package com.zenritec.recite.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.cache.DataAccess;
import com.zenritec.recite.cache.DictUpdater;
import com.zenritec.recite.cache.LearnVideoCacheManager;
import com.zenritec.recite.event.DicPatchUpdatedEvent;
import app.update2.VersionHolder;
import app.navigation.ActivityLauncher;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.mine.activity.LoginActivity;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import app.update.UpgradeManager;
import com.zenritec.recite.utils.LearnSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.cache.CacheCleaner;
import com.zenritec.recite.widget.SettingTitleLayout;
import com.zenritec.recite.widget.dialog.RemindSettingsDialog;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.base.rx.RxSchedulers;
import throttle.ClickThrottle;
import com.torlalin.enviornment.utils.FileUtils;
import java.io.File;
import com.torlalin.enviornment.utils.CacheFileUtils;
import java.util.Arrays;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

public class GeneralSettingFragment extends BaseFragment {

    @BindView(R.id.pronunciation_setting_view)
    public SettingTitleLayout pronunciationSettingView;
    @BindView(R.id.reminder_title)
    public SettingTitleLayout reminderTitle;
    @BindView(R.id.upgrade_version_view)
    public SettingTitleLayout upgradeVersionView;
    @BindView(R.id.upgrade_dic_view)
    public SettingTitleLayout upgradeDicView;
    @BindView(R.id.clear_cache_view)
    public SettingTitleLayout clearCacheView;
    @BindView(R.id.tv_phonetic_1)
    public TextView tvPhonetic1;
    @BindView(R.id.tv_phonetic_2)
    public TextView tvPhonetic2;
    @BindView(R.id.tv_phonetic_3)
    public TextView tvPhonetic3;
    @BindView(R.id.tv_phonetic_4)
    public TextView tvPhonetic4;
    @BindView(R.id.tv_speed_0_8)
    public TextView tvSpeed08;
    @BindView(R.id.tv_speed_1_0)
    public TextView tvSpeed10;
    @BindView(R.id.tv_speed_1_2)
    public TextView tvSpeed12;
    @BindView(R.id.pronunciation_container)
    public LinearLayout pronunciationContainer;

    /**
     * 缓存文件夹
     */
    public final String[] cacheDirs = new String[]{LearnApp.getInstance().getAudioCachePath(), LearnApp.getInstance().getImageCachePath(), LearnApp.getInstance().getDataCachePath(), LearnApp.getInstance().getTempCachePath(),
            LearnVideoCacheManager.getCacheDir().getAbsolutePath()};

    // 口音 1:bre(英式) 2:us(美式)
    public int accentType = 2;
    // 性别 1:男 2:女
    public int voiceGender = 1;
    /**
     * Playback rate. selectSpeed assigns only 0.8f, 1.0f or 1.2f, and loadSpeedSetting replaces
     * any other stored value with 1.0f by selecting the 1.0x button. It stays 0.0f until
     * loadSpeedSetting runs, which the description shows as "1.0x".
     */
    public float speed;

    /**
     * Stops repeat logout taps from starting a second request. Only a failed logout sets it back
     * to false, so after a successful logout further taps do nothing.
     */
    public boolean signingOut = false;

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_general_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // getArguments() may be null here; initPronunciationSetting then treats the open tag as
        // empty and starts folded.
        initPronunciationSetting(getArguments());

        refreshReminderDescription();

        reminderTitle.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onClick() {
                super.onClick();
                // Leaves without opening the dialog when ClickThrottle reports the tap as falling
                // within its interval.
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                RemindSettingsDialog.showRemindSettingsDialog(getChildFragmentManager(), true, true, "", "", new BaseDialog.DialogListener() {
                    @Override
                    public void onShow(BaseDialog dialog) {
                        // The description is re-read when the dialog reports onShow. onHide and
                        // onDismiss are empty.
                        refreshReminderDescription();
                    }

                    @Override
                    public void onHide(BaseDialog dialog) {

                    }

                    @Override
                    public void onDismiss() {
                    }
                });
            }
        });

        // Uses the cached upgrade info and does not query now. The badge is only ever shown here,
        // never hidden.
        VersionHolder upgradeInfo = UpgradeManager.loadCachedInfo();
        if (UpgradeManager.getInstance().needsUpdate(upgradeInfo)) {
            upgradeVersionView.showUpdate();
        }

        upgradeVersionView.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onClick() {
                startAppUpgrade();
                TrackingHelper.trackEvent("setting_general_virsion_update_click");
            }
        });

        // Sets the initial dictionary badge; later changes come from onDicPatchUpdate.
        refreshDicUpdateState();

        upgradeDicView.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onClick() {
                startDicUpdate();
                TrackingHelper.trackEvent("setting_general_dictionary_update_click");
            }
        });

        clearCacheView.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onClick() {
                clearCache();
                TrackingHelper.trackEvent("setting_general_clear_cache_click");
            }
        });
    }

    private void startDicUpdate() {
        DictUpdater.getInstance().checkAndUpdate((BaseActivity) getActivity(), true);
    }

    /**
     * Runs on the main thread because it changes views. refreshDicUpdateState returns early if the
     * views have already been unbound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDicPatchUpdate(DicPatchUpdatedEvent dicPatchUpdateEvent) {
        refreshDicUpdateState();
    }

    @Override
    public void initData() {
        super.initData();
        // Starts measuring the cache in the background; clearCacheView keeps its layout text until
        // the result arrives.
        calculateCacheSize();
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackEvent("setting_general_show");
    }

    @OnClick({R.id.tv_phonetic_1, R.id.tv_phonetic_2, R.id.tv_phonetic_3, R.id.tv_phonetic_4, R.id.tv_speed_0_8, R.id.tv_speed_1_0,
            R.id.tv_speed_1_2, R.id.tv_logout})
    public void onViewClicked(View view) {
        // In each voice or speed case, the select call with refresh=true first updates the fields,
        // highlights the button and plays a sample. The save call then persists the new fields, so
        // the two calls must stay in that order.
        switch (view.getId()) {
            case R.id.tv_phonetic_1:
                TrackingHelper.trackEvent("setting_general_voice_set_usa_male_click");
                selectPhonetic(tvPhonetic1, true);
                saveVoiceSetting();
                return;
            case R.id.tv_phonetic_2:
                TrackingHelper.trackEvent("setting_general_voice_set_usa_female_click");
                selectPhonetic(tvPhonetic2, true);
                saveVoiceSetting();
                return;
            case R.id.tv_phonetic_3:
                TrackingHelper.trackEvent("setting_general_voice_set_uk_male_click");
                selectPhonetic(tvPhonetic3, true);
                saveVoiceSetting();
                return;
            case R.id.tv_phonetic_4:
                TrackingHelper.trackEvent("setting_general_voice_set_uk_female_click");
                selectPhonetic(tvPhonetic4, true);
                saveVoiceSetting();
                return;
            case R.id.tv_speed_0_8:
                TrackingHelper.trackEvent("setting_general_voice_set_0.8_click");
                selectSpeed(tvSpeed08, true);
                saveSpeedSetting();
                return;
            case R.id.tv_speed_1_0:
                TrackingHelper.trackEvent("setting_general_voice_set_1_click");
                selectSpeed(tvSpeed10, true);
                saveSpeedSetting();
                return;
            case R.id.tv_speed_1_2:
                TrackingHelper.trackEvent("setting_general_voice_set_1.2_click");
                selectSpeed(tvSpeed12, true);
                saveSpeedSetting();
                return;
            case R.id.tv_logout:
                if (!signingOut) {
                    signingOut = true;
                    signOut();
                    TrackingHelper.trackEvent("setting_general_sign_out_click");
                }
                break;
        }
    }

    /**
     * 读音设置保存
     */
    public void saveVoiceSetting() {
        // Gender and accent go to two separate stores. initPronunciationSetting and
        // loadPhoneticSetting read them back from the same two stores.
        LearnSettings.getInstance().setVoice(voiceGender);
        ReciteSettings.getInstance().setPhoneticType(accentType);
    }

    /**
     * 速度设置保存
     */
    public void saveSpeedSetting() {
        LearnSettings.getInstance().setSpeed(speed);
    }

    /**
     * 更新读音设置
     */
    public void refreshPronunciationDescription() {
        String gender;
        // An accentType of 2 selects the American strings, and any other value selects the English
        // ones. A voiceGender of 1 selects male, and any other value selects female. For example,
        // accent 1, gender 2 and speed 1.2f give the english_female text followed directly by
        // "1.2x".
        if (accentType == 2) {
            gender = voiceGender == 1 ? getString(R.string.american_male) : getString(R.string.american_female);
        } else {
            gender = voiceGender == 1 ? getString(R.string.english_male) : getString(R.string.english_female);
        }
        String foldText = gender;
        String speedText;
        // The exact float comparison works because speed only ever holds the literals set in
        // selectSpeed, or 0.0f before loading. Any value other than 0.8f or 1.2f is shown as
        // "1.0x".
        if (speed == 0.8f) {
            speedText = "0.8x";
        } else if (speed == 1.2f) {
            speedText = "1.2x";
        } else {
            speedText = "1.0x";
        }
        foldText = foldText + speedText;
        pronunciationSettingView.setTvFold(foldText);
    }

    /**
     * 刷新提醒设定说明
     */
    private void refreshReminderDescription() {
        if (ReciteSettings.getInstance().isRemindEnabled()) {
            // Parses the stored time as 24-hour "HH:mm" and prints it as 12-hour with an AM/PM
            // marker. For example, "21:30" becomes the PM marker followed by "09:30".
            String d = TimeUtils.formatWithPattern("a hh:mm", TimeUtils.parseTimeMillis("HH:mm", ReciteSettings.getInstance().getRemindTimeSetting()));
            reminderTitle.setTvDescription(d);
        } else {
            // Text shown when reminders are turned off.
            reminderTitle.setTvDescription("不提醒");
        }
    }

    private void calculateCacheSize() {
        // Runs on an IO thread. Each folder's size is divided by 1024 twice to give megabytes, and
        // the results are added up. For example, a single folder of 3,145,728 bytes gives 3.0,
        // which is shown as "3.00MB". Errors are ignored, so the old description stays.
        Single.create((SingleOnSubscribe<Double>) e -> {
            double allSize = 0;
            for (String cacheDir : cacheDirs) {
                allSize += FileUtils.getDirSize(new File(cacheDir)) / 1024.0 / 1024.0;
            }
            e.onSuccess(allSize);
        }).compose(RxSchedulers.ioToMain()).subscribe(aDouble -> {
            // String.format uses the default locale, so the decimal separator can differ between
            // devices.
            String formatAllCacheSize = String.format("%.2f", aDouble) + "MB";
            clearCacheView.setTvDescription(formatAllCacheSize);
        }, throwable -> {

        });
    }

    /**
     * 读音 切换
     */
    private void selectPhonetic(View selectView, boolean refresh) {
        // Each of the four buttons is either highlighted or reset, so only the one that matches
        // selectView ends up highlighted. Only the match changes accentType and voiceGender, and
        // only it plays a sample when refresh is true. refresh=false is used when restoring stored
        // settings so that no sound plays.
        if (selectView == tvPhonetic1) {
            tvPhonetic1.setTextColor(getResources().getColor(R.color.color_7d62e3));
            tvPhonetic1.setBackgroundResource(R.drawable.bg_corner_6dp_e2dafb);
            accentType = 2;
            voiceGender = 1;
            if (refresh) {
                applyVoiceSelection();
            }
        } else {
            tvPhonetic1.setTextColor(getResources().getColor(R.color.color_888998));
            tvPhonetic1.setBackgroundResource(R.drawable.bg_corner_6dp_f2f4f7);
        }
        if (selectView == tvPhonetic2) {
            tvPhonetic2.setTextColor(getResources().getColor(R.color.color_7d62e3));
            tvPhonetic2.setBackgroundResource(R.drawable.bg_corner_6dp_e2dafb);
            accentType = 2;
            voiceGender = 2;
            if (refresh) {
                applyVoiceSelection();
            }
        } else {
            tvPhonetic2.setTextColor(getResources().getColor(R.color.color_888998));
            tvPhonetic2.setBackgroundResource(R.drawable.bg_corner_6dp_f2f4f7);
        }
        if (selectView == tvPhonetic3) {
            tvPhonetic3.setTextColor(getResources().getColor(R.color.color_7d62e3));
            tvPhonetic3.setBackgroundResource(R.drawable.bg_corner_6dp_e2dafb);
            accentType = 1;
            voiceGender = 1;
            if (refresh) {
                applyVoiceSelection();
            }
        } else {
            tvPhonetic3.setTextColor(getResources().getColor(R.color.color_888998));
            tvPhonetic3.setBackgroundResource(R.drawable.bg_corner_6dp_f2f4f7);
        }
        if (selectView == tvPhonetic4) {
            tvPhonetic4.setTextColor(getResources().getColor(R.color.color_7d62e3));
            tvPhonetic4.setBackgroundResource(R.drawable.bg_corner_6dp_e2dafb);
            accentType = 1;
            voiceGender = 2;
            if (refresh) {
                applyVoiceSelection();
            }
        } else {
            tvPhonetic4.setTextColor(getResources().getColor(R.color.color_888998));
            tvPhonetic4.setBackgroundResource(R.drawable.bg_corner_6dp_f2f4f7);
        }
        // Runs after any field change so the folded summary matches the highlighted button.
        refreshPronunciationDescription();
    }

    /**
     * 语速 切换
     */
    private void selectSpeed(View selectView, boolean refresh) {
        // This works the same way as selectPhonetic, but the sample plays once after all three
        // buttons are updated. It uses the current accent and gender, so the new speed is heard in
        // the current voice.
        if (selectView == tvSpeed08) {
            tvSpeed08.setTextColor(getResources().getColor(R.color.color_7d62e3));
            tvSpeed08.setBackgroundResource(R.drawable.bg_corner_6dp_e2dafb);
            speed = 0.8f;
        } else {
            tvSpeed08.setTextColor(getResources().getColor(R.color.color_888998));
            tvSpeed08.setBackgroundResource(R.drawable.bg_corner_6dp_f2f4f7);
        }
        if (selectView == tvSpeed10) {
            tvSpeed10.setTextColor(getResources().getColor(R.color.color_7d62e3));
            tvSpeed10.setBackgroundResource(R.drawable.bg_corner_6dp_e2dafb);
            speed = 1.0f;
        } else {
            tvSpeed10.setTextColor(getResources().getColor(R.color.color_888998));
            tvSpeed10.setBackgroundResource(R.drawable.bg_corner_6dp_f2f4f7);
        }
        if (selectView == tvSpeed12) {
            tvSpeed12.setTextColor(getResources().getColor(R.color.color_7d62e3));
            tvSpeed12.setBackgroundResource(R.drawable.bg_corner_6dp_e2dafb);
            speed = 1.2f;
        } else {
            tvSpeed12.setTextColor(getResources().getColor(R.color.color_888998));
            tvSpeed12.setBackgroundResource(R.drawable.bg_corner_6dp_f2f4f7);
        }
        if (refresh) {
            applyVoiceSelection();
        }

        refreshPronunciationDescription();
    }

    /**
     * 语音选择
     * 1:bre(英式) 2:us(美式)
     * 1:男 2:女
     */
    private void applyVoiceSelection() {
        int audioRes;
        // Any accentType or voiceGender outside 1 and 2 returns without playing anything.
        if (accentType == 2) {
            if (voiceGender == 1) {
                audioRes = R.raw.american_male;
            } else if (voiceGender == 2) {
                audioRes = R.raw.american_female;
            } else {
                return;
            }
        } else if (accentType == 1) {
            if (voiceGender == 1) {
                audioRes = R.raw.british_male;
            } else if (voiceGender == 2) {
                audioRes = R.raw.british_female;
            } else {
                return;
            }
        } else {
            return;
        }
        applyTtsVoice(audioRes);
    }

    private void signOut() {
        // The loading dialog appears on subscribe and doFinally hides it after success or failure.
        // On success the login screen opens unless a LoginActivity is already current, which
        // avoids opening it twice. On failure a toast is shown and signingOut is reset so the user
        // can tap again.
        DataAccess.INSTANCE.logout()
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(this::hiddenLoadingDialog)
                .subscribe(s -> {
                    if (LearnApp.getInstance().getCurrentActivity() instanceof LoginActivity) {
                        return;
                    }
                    ActivityLauncher.openLoginDefault(getContext());
                }, throwable -> {
                    ToastHelper.showMessage(getContext(), "退出失败，请重试");
                    signingOut = false;
                });
    }

    private void clearCache() {
        // CacheCleaner.clear runs on the calling thread before the folders are deleted in the
        // background. doFinally measures the size again and releases the video cache manager
        // whether or not the deletion fails. The "已清理" toast appears only on success.
        CacheCleaner.clear();
        CacheFileUtils.deleteFilesSingle(Arrays.asList(cacheDirs))
                .compose(RxSchedulers.ioToMain())
                .doFinally(() -> {
                    calculateCacheSize();
                    LearnVideoCacheManager.getInstance().release();
                })
                .subscribe(s -> showToast("已清理"), throwable -> {

                });
    }

    private void startAppUpgrade() {
        // Starts an upgrade check with the flags true, true, false.
        UpgradeManager.getInstance().checkUpgrade(true, true, false);
    }

    private void refreshDicUpdateState() {
        // The check is needed because a DicPatchUpdatedEvent can arrive after unbind has set this
        // view to null.
        if(upgradeDicView == null) {
            return;
        }
        if (DictUpdater.isPatchNeeded()) {
            upgradeDicView.showUpdate();
        } else {
            upgradeDicView.hideUpdate();
        }
    }

    /**
     * Loads the stored accent and gender, then shows the summary. The panel with the buttons is
     * hidden while folded. Unfolding reloads the phonetic selection from storage before showing
     * the panel, so the highlight always matches what is saved.
     */
    private void initPronunciationSetting(Bundle bundle) {
        accentType = ReciteSettings.getInstance().getPhoneticType();
        voiceGender = LearnSettings.getInstance().getVoice();
        // 刷新读音设置
        refreshPronunciationDescription();
        // 监听读音设置事件
        pronunciationSettingView.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onFoldChanged(boolean isFold) {
                TrackingHelper.trackEvent("setting_general_voice_set_click");
                if (isFold) {
                    pronunciationContainer.setVisibility(View.GONE);
                } else {
                    loadPhoneticSetting();
                    pronunciationContainer.setVisibility(View.VISIBLE);
                    TrackingHelper.trackEvent("setting_general_voice_set_detail_show");
                }
            }
        });
        String selectOpenTag = "";
        if (bundle != null) {
            // getString can return null. The constant-first equals call below then treats it like
            // any other tag and folds the panel.
            selectOpenTag = bundle.getString("select_open_tag");
        }
        // The panel opens unfolded only when the caller passes this exact tag.
        if ("open_general_pronunciation".equals(selectOpenTag)) {
            pronunciationSettingView.setFold(false);
        } else {
            pronunciationSettingView.setFold(true);
        }

        // Runs last. It replaces the "1.0x" that the earlier summary produced from the unset
        // speed.
        loadSpeedSetting();
    }

    private void loadPhoneticSetting() {
        accentType = ReciteSettings.getInstance().getPhoneticType();
        voiceGender = LearnSettings.getInstance().getVoice();
        View selectPhoneticView;
        // Any accent other than 2 maps to the two lower buttons, and any gender other than 1 maps
        // to a female button. refresh=false keeps the sample silent.
        if (accentType == 2) {
            if (voiceGender == 1) {
                selectPhoneticView = tvPhonetic1;
            } else {
                selectPhoneticView = tvPhonetic2;
            }
        } else {
            if (voiceGender == 1) {
                selectPhoneticView = tvPhonetic3;
            } else {
                selectPhoneticView = tvPhonetic4;
            }
        }
        selectPhonetic(selectPhoneticView, false);
    }

    private void loadSpeedSetting() {
        // The stored speed is matched exactly. An unmatched value selects the 1.0x button, which
        // overwrites speed with 1.0f in memory but does not save it.
        speed = LearnSettings.getInstance().getSpeed();
        View selectSpeedView;
        if (speed == 0.8f) {
            selectSpeedView = tvSpeed08;
        } else if (speed == 1.2f) {
            selectSpeedView = tvSpeed12;
        } else {
            selectSpeedView = tvSpeed10;
        }
        selectSpeed(selectSpeedView, false);
    }

    /**
     * 语音选择
     */
    private void applyTtsVoice(int voiceCode) {
        // The rate is set on both players before the sample plays on the plain player, so the
        // sample plays at the selected speed.
        TTSAudioPlayer.getFocusPlayer().setPlayRate(speed);
        TTSAudioPlayer.getPlainPlayer().setPlayRate(speed);
        TTSAudioPlayer.getPlainPlayer().playRawResource(voiceCode);
    }
}
