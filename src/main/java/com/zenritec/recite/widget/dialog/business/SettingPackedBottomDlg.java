/*
 * Builds a bottom-sheet settings panel whose rows are shown or hidden by the launch arguments and
 * the current learn flow, and whose switches write straight to ReciteSettings, UserSettings or
 * UserSettingsKt. Each change is followed by UserSettingsManager.uploadDefaultSettings, and
 * several changes also post an RxBus event so other screens can react. initView reads the
 * arguments into the learnFlow, reviewAll, fromSpiralLearnAct and dialogTitle fields, then sets up
 * each row in turn; getModeName and the thought-switch tracking read learnFlow later. The dialog
 * registers with RxBus in onAttach and unregisters in onDetach, where it also compares the
 * word-card setting against the value saved at the end of initView.
 */
package com.zenritec.recite.widget.dialog.business;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.event.EmptyBean5;
import app.event.OnFlag;
import app.event.ThoughtCoverHolder;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.cache.UserSettingsManager;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.mine.provider.dialog.SettingsDialogHelper;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.widget.SettingPackedLayout;
import com.zenritec.recite.widget.SettingTitleLayout;
import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.TextSwitchView;
import com.zenritec.recite.widget.dialog.common.BaseBottomDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;

import com.torlalin.enviornment.rxbus.RxBus;

import app.analytics.TrackingHelper;

import java.util.HashMap;

/**
 * 打包的设置底部弹窗
 * <p>
 * 1、可以根据不同的flow显示出不同的选项内容
 * 2、根据用户操作，适当显示内容
 */
public class SettingPackedBottomDlg extends BaseBottomDialog {

    /**
     * Argument keys read by initView: SHOW_MIX_KEY controls the answer-sound row (default false)
     * and SHOW_THOUGHT_KEY the hide-options row (default true), while LEARN_FLOW_KEY,
     * REVIEW_ALL_KEY, FROM_SPIRAL_LEARN_ACT_KEY and DIALOG_TITLE_KEY fill the matching fields.
     */
    public static final String SHOW_MIX_KEY = "show_mix";
    //是否显示主观题的相关操作
    public static final String SHOW_SUBJECTIVE_KEY = "show_subjective";
    public static final String SHOW_THOUGHT_KEY = "show_thought";
    public static final String SHOW_QUESTION_KEY = "show_question";
    public static final String AUDIO_SOUND_KEY = "audio_sound";
    public static final String MNEMONIC_LAYOUT_KEY = "mnemonic_layout";
    public static final String SHOW_REVIEW_KEY = "show_review";
    public static final String LEARN_FLOW_KEY = "learn_flow";
    public static final String REVIEW_ALL_KEY = "review_all";
    public static final String BELONG_TYPE_KEY = "belong_type";
    public static final String FROM_SPIRAL_LEARN_ACT_KEY = "from_spiral_learn_act";
    public static final String DIALOG_TITLE_KEY = "dialog_title";
    public static final String CHANGE_MODE_KEY = "change_mode";

    @BindView(R.id.ts_pronounce_type)
    public TextSwitchView tsPronounceType;
    @BindView(R.id.st_auto_read)
    public SettingTitleLayout stAutoRead;
    @BindView(R.id.sp_answer_voice)
    public SettingPackedLayout spAnswerVoice;
    @BindView(R.id.st_meaning_card_content_order)
    public SettingTitleLayout stMeaningCardContentOrder;
    @BindView(R.id.set_layout_thought)
    public SettingPackedLayout thoughtLayout;
    @BindView(R.id.set_layout_mix)
    public SettingPackedLayout mixLayout;
    @BindView(R.id.set_double_click_familiar)
    public SettingPackedLayout doubleClickLayout;
    @BindView(R.id.word_card_fall_down)
    public SettingPackedLayout wordCardFallDown;
    @BindView(R.id.line_word_card_fall_on)
    public View lineWordCardFallOn;

    /**
     * Flow code from the arguments, 0 when absent; getModeName maps it to a tracking name, and
     * initView shows the word-card row only for 1 or 32.
     */
    public int learnFlow;

    public boolean reviewAll;

    public boolean fromSpiralLearnAct;
    public String dialogTitle;


    //原本设置的，方便结束解绑的时候判断
    public boolean wasWordCardDropOn = false;

    /**
     * 切换音标类型，选中1为美音，否则为英音
     */
    public static void setPronounceType(int selectedIndex) {
        // Index 1 stores phonetic type 2 and any other index stores type 1; initView reverses this
        // by passing true to the switch when the stored type is 2.
        ReciteSettings.getInstance().setPhoneticType(selectedIndex == 1 ? 2 : 1);
        //上传服务器 记录
        UserSettingsManager.getInstance().uploadDefaultSettings();

        // Posts an EmptyBean5 after the upload as a change signal; what refreshes is left to the
        // subscribers.
        RxBus.getDefault().post(new EmptyBean5());
    }

    /**
     * Handler for the answer-sound switch: it stores the new state, plays the answer_right sound
     * only when the switch turns on, then uploads the settings.
     */
    public static void onAnswerVoiceChanged(View button, boolean isOn) {
        UserSettings.getInstance().setAutoReadMine(isOn);
        if (isOn) {
            //播放音效
            TTSAudioPlayer.getPlainPlayer().playRawResource(R.raw.answer_right);
        }
        UserSettingsManager.getInstance().uploadDefaultSettings();
    }

    /**
     * Gives the mode name for the mix-switch tracking event. A SpiralLearnActivity host wins over
     * any learnFlow; otherwise 1 gives "learn", 32 "strengthen", 32768 "gym", and 16384, 524288 or
     * 1048576 "review". Every other value, including the default 0, gives an empty string.
     */
    public String getModeName() {
        if (getActivity() != null && getActivity() instanceof SpiralLearnActivity) {
            return "intensive";
        } else if (learnFlow == 1) {
            return "learn";
        } else if (learnFlow == 32) {
            return "strengthen";
        } else if (learnFlow == 32768) {
            return "gym";
        } else if (learnFlow ==16384 || learnFlow ==1048576 || learnFlow ==524288) {
            return "review";
        } else {
            return "";
        }
    }


    /**
     * Binds the title, initial state and listener only when the row is available; an unavailable
     * row is set GONE and never gets a listener.
     */
    public final void setupPackedLayout(boolean isAvilable, SettingPackedLayout packedLayout, String title, boolean isOn, ShSwitchView.OnSwitchStateChangeListener listener) {
        if (isAvilable) {
            packedLayout.bindSetting(title, isOn, listener);
            packedLayout.setVisibility(View.VISIBLE);
        } else {
            packedLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void initView() {
        // getArguments must be non-null here, because every flag is read from it; a key missing
        // from the bundle falls back to the default given in its call.
        Bundle bundle = getArguments();
        boolean isShowMix = bundle.getBoolean(SHOW_MIX_KEY, false);
        boolean isShowThought = bundle.getBoolean(SHOW_THOUGHT_KEY, true);

        learnFlow = bundle.getInt(LEARN_FLOW_KEY, 0);
        reviewAll = bundle.getBoolean(REVIEW_ALL_KEY,false);
        fromSpiralLearnAct = bundle.getBoolean(FROM_SPIRAL_LEARN_ACT_KEY, false);
        dialogTitle = bundle.getString(DIALOG_TITLE_KEY, "");

        //音标类型
        if (ReciteSettings.getInstance().getPhoneticType() == 2) {
            // Stored type 2 passes true, the value that pairs with index 1 in setPronounceType.
            tsPronounceType.setup("英音", "美音", true);
        } else {
            tsPronounceType.setup("英音", "美音", false);
        }
        tsPronounceType.setOnSwitchChangeListener(selectedIndex -> {
            setPronounceType(selectedIndex);
        });

        //自动朗读
        stAutoRead.setTvDescription(UserSettingsKt.getAutoReadDesc());
        stAutoRead.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onClick() {
                TrackingHelper.uploadEvent3("window_auto_voice_click");
                // The title is captured before the settings dialog opens, so the callback can tell
                // whether it changed. The item event fires only on a change, while the description
                // is refreshed every time.
                String title = UserSettingsKt.getAutoReadTitleAnis();
                new SettingsDialogHelper()
                        .buildAutoReadSettingsDialog(getContext(), false, () -> {
                            stAutoRead.setTvDescription(UserSettingsKt.getAutoReadDesc());
                            if (!title.equals(UserSettingsKt.getAutoReadTitleAnis())) {
                                TrackingHelper.trackEvent("window_auto_voice_item", "type", UserSettingsKt.getAutoReadTitleAnis());
                            }
                            // The callback type expects a return value, so null is returned.
                            return null;
                        }).show();
            }
        });
        //答题
        setupPackedLayout(isShowMix, spAnswerVoice, "答题音效", UserSettings.getInstance().isAutoReadMineOn(), (view, isOn) -> onAnswerVoiceChanged(view, isOn));

        //配置卡片显示
        stMeaningCardContentOrder.setTvDescription("词根/派生词/助记等");
        stMeaningCardContentOrder.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onClick() {
                // Opens the sort dialog on the parent fragment manager with new_simple_card set to
                // true.
                MnemonicSortDialog dlg = new MnemonicSortDialog();
                Bundle bn = new Bundle();
                bn.putBoolean("new_simple_card", true);
                dlg.setArguments(bn);
                dlg.show(getParentFragmentManager());
            }
        });
        //答题前隐藏选项
        boolean isThoughtOn = ReciteSettings.getInstance().isThoughtCoverShown();
        // The row is visible unless SHOW_THOUGHT_KEY is false.
        setupPackedLayout(isShowThought, thoughtLayout, "答题前隐藏选项", isThoughtOn, new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(View view, boolean isOn) {

                // The handler ignores isOn and branches on the stored setting. If the cover is on,
                // turning it off needs confirmation: a dialog is shown, a window-shown event is
                // logged and this panel dismisses itself, and the setting stays unchanged until
                // confirmClose runs. If the cover is off, it is turned on at once, broadcast and
                // uploaded. The source is "gym" only when learnFlow is 32768, and "review" for
                // every other flow.
                HashMap<String, Object> map = new HashMap<>();
                //来源在滚屏和复习做统计的
                map.put("source", learnFlow == 32768 ? "gym" : "review");
                if (ReciteSettings.getInstance().isThoughtCoverShown()) {//开启

                    map.put("status", "close");
                    SelectDialog dlg = new SelectDialog.Builder().setTitle("关闭先思考再答题")
                            .setContent("自主回想思考，双重强化记忆，是否确认关闭？")
                            .setContentTextLayoutCenter(true)
                            .setOnPositive(this::confirmClose)
                            .create();
                    // The confirmation is shown before this panel dismisses itself; confirmClose
                    // reads learnFlow from this dialog's field.
                    dlg.show(getFragmentManager());
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("source", learnFlow == 32768 ? "gym" : "review");
                    TrackingHelper.uploadEventWithParams("closeThought_window_show", params);

                    dismissSelf();
                } else {
                    map.put("status", "open");
                    ReciteSettings.getInstance().setThoughtCover(true);
                    RxBus.getDefault().post(new ThoughtCoverHolder(true));
                    UserSettingsManager.getInstance().uploadDefaultSettings();
                }
                // Logged in both branches; status "close" means a close was requested, not
                // confirmed.
                TrackingHelper.uploadEventWithParams("morePanel_Thought_click", map);
            }

            // Runs on the confirmation's positive button: it clears the flag, broadcasts
            // ThoughtCoverHolder(false), sets the tips count, logs the confirm event and uploads,
            // in that order.
            private void confirmClose() {
                ReciteSettings.getInstance().setThoughtCover(false);
                RxBus.getDefault().post(new ThoughtCoverHolder(false));

                HashMap<String, Object> map = new HashMap<>();
                //来源在滚屏和复习做统计的
                map.put("source", learnFlow == 32768 ? "gym" : "review");
                map.put("position", "confirm");
                //确认关闭的时候直接把提示修改为2次
                ReciteSettings.getInstance().setThoughtTipsCount(2);
                TrackingHelper.uploadEventWithParams("closeThought_window_click", map);
                UserSettingsManager.getInstance().uploadDefaultSettings();
            }
        });

        //择一相关，当前不显示
        boolean isMixOn = ReciteSettings.getInstance().isLearnMixCheckMode();
        // Passing false keeps this row hidden in every flow, so its listener, which toggles the
        // mix mode, posts OnFlag and logs getModeName(), is never attached.
        setupPackedLayout(false, mixLayout, "错误选项词义展示", isMixOn, new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(View view, boolean isOn) {
                ReciteSettings.getInstance().setLearnMixCheckMode(isOn);
                RxBus.getDefault().post(new OnFlag(isOn));
                TrackingHelper.trackEvent("learn_set_confusemode_click", "status", isOn ? 1 : 0, "from", getModeName());
                UserSettingsManager.getInstance().uploadDefaultSettings();
            }
        });


        //双击判断已掌握
        boolean isShowDoubleGuide = ReciteSettings.getInstance().isDoubleTopGuide();
        // Always visible; the switch only stores the value and uploads, and posts no event.
        setupPackedLayout(true, doubleClickLayout, "双击屏幕快速标熟", isShowDoubleGuide, new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(View view, boolean isOn) {
                ReciteSettings.getInstance().setDoubleTopGuide(isOn);
                UserSettingsManager.getInstance().uploadDefaultSettings();
            }
        });

        //单词卡飞入
        boolean isWordCardFallDown = UserSettingsKt.getWordCardDropOn() > 0;
        // The word-card row and its divider show only for learnFlow 1 or 32. The stored value is
        // an int where anything above 0 counts as on, and the switch writes 1 or 0.
        boolean isWordCardFallDownAvail = learnFlow == 1 || learnFlow == 32;
        lineWordCardFallOn.setVisibility(isWordCardFallDownAvail ? View.VISIBLE : View.GONE);
        setupPackedLayout(isWordCardFallDownAvail, wordCardFallDown, "单词卡出现效果", isWordCardFallDown, new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(View view, boolean isOn) {
                UserSettingsKt.setWordCardDropOn(isOn ? 1 : 0);
                UserSettingsManager.getInstance().uploadDefaultSettings();
            }
        });
        //记录原本状态，方便离开时比对
        wasWordCardDropOn = UserSettingsKt.getWordCardDropOn() > 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Each attach registers this instance and each detach removes it, so the two calls must
        // stay paired.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        RxBus.getDefault().unregister(this);
        // Logs close_word_card_show only when the setting was on when initView ran and is now 0 or
        // below. For example, 1 at initView switched to 0 gives the event; switching it back on
        // before leaving gives none.
        if (wasWordCardDropOn && UserSettingsKt.getWordCardDropOn() < 1) {
            EventLogger.trackWithParam("source",
                    "learn_set",
                    "close_word_card_show");
        }
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_setting_packed_bottom;
    }
}
