/*
 * Renders one settings row in a node list. convert binds views from the item layout into public
 * fields, then setupAllSettings loads each stored preference into its widget and attaches a
 * listener that writes changes back. Changes are saved locally through UserSettings or
 * ReciteSettings, then pushed to the server in one of three ways: uploadDefaultSettings, the host
 * GlobalSettingActivity's updateSettingToRemote, or requestReviewPlan, whose failure path asks the
 * activity to revert. Several toggles also post RxBus events so other screens can react, and
 * confirmed review changes clear cached review word data. A background lookup for plan 4 can hide
 * most learning rows.
 */
package app.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.event.LearnChangeFlags;
import app.event.EmptyBean17;
import app.event.OnFlag;
import app.event.ThoughtCoverHolder;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.DictUpdater;
import com.zenritec.recite.cache.UserSettingsManager;
import com.zenritec.recite.course.extensions.ViewKt;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.mine.activity.GlobalSettingActivity;
import com.zenritec.recite.ui.mine.provider.dialog.SettingsDialogHelper;
import com.zenritec.recite.ui.mine.widget.PronounceDialog;
import com.zenritec.recite.ui.teen.ContentBrowsingSettingActivity;
import com.zenritec.recite.ui.teen.TeenModeActivity;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.widget.SettingTitleLayout;
import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.TextSwitchView;
import com.zenritec.recite.widget.dialog.ReviewLimitSelectDialog;
import com.zenritec.recite.widget.dialog.SelectExtraLearnDialog;
import com.zenritec.recite.widget.dialog.business.MnemonicSortDialog;
import com.zenritec.recite.widget.dialog.common.BaseBottomDialog;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;

import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.learn.flow.ReviewPlanManager;

import java.util.HashMap;

import app.review.ReviewWords;

import com.torlalin.enviornment.rxbus.RxBus;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

import app.base2.ApiResponse;

import com.chad.library.adapter.base.entity.node.BaseNode;

import app.provider.NodeItemProvider;

import app.base2.BaseModel;

import app.storage.DisposingObserver;

import app.navigation.ActivityLauncher;

import app.analytics.TrackingHelper;

import app.lifecycle.AutoDisposeUtils;

import com.zenritec.recite.base.rx.RxSchedulers;

import com.zenritec.recite.cache.WordListRepository;

import app.plan.StudyPlanRepository;

/**
 * 学习设置节点渲染类
 * 功能：学习记忆模式、背词顺序、学习词数量、语音设置、复习设置
 */
public class LearnSettingNodeProvider extends NodeItemProvider {
    /**
     * Host screen, used for fragment managers, loading dialogs and lifecycle binding. The mode,
     * extra-learning, limit and plan handlers cast it to GlobalSettingActivity, so they need that
     * host type.
     */
    public BaseActivity activity;

    /**
     * View references assigned in convert. They stay null until a holder is bound, and the setup
     * methods and the plan-4 callback dereference them.
     */
    public View settingOne, settingTwo, dividerOne, dividerTwo, dividerThree, dividerFour,
            dividerFive, dividerSix, dividerSeven,dividerSevenOne, dividerEight, dividerTen, dividerNine, reviewScopeView;

    /**
     * Two-option switches: learnSwitch stores the learn word method and reviewSwitch stores the
     * subjective review flag.
     */
    public TextSwitchView learnSwitch,reviewSwitch;
    public ConstraintLayout learnModelContainer,reviewModelContainer;
    public TextView learnModelText,reviewModelText;
    /**
     * Title rows that show a description and report either clicks or switch changes to a
     * NoOpSettingListener subclass, which overrides only the callback it needs.
     */
    public SettingTitleLayout questionTypeLayout, pronunciationLayout, autoReadLayout, hideOptionLayout,
             practiceLimitLayout, upgradeDicLayout, teenModeLayout,reviewLimitLayout, extraLearningLayout, meaningCardOrderLayout, textVoiceLayout;
    public ShSwitchView onlyTextDefinitionSwitch, wordCardDropSwitch;
    public TextView learnText;
    public TextView reviewText;

    public LinearLayout container;
    public TextView currentPlanText;
    public TextView allPlanText;
    public View questionTypeContainer;
    public View wordCardDropView;
    public SettingTitleLayout wrongOptionMeaningLayout;
    public SettingTitleLayout doubleClickLayout;
    /**
     * Colors and drawable ids filled in by setupReviewPlanButtons and read by highlightReviewPlan.
     * They are zero until that setup runs.
     */
    public int highlightColor;
    public int normalTextColor;
    public int selectedBackground;
    public int disabledBackground;
    // 语音设置相关：口音 2 为美音，性别 1 为男声
    public int accent = 2;
    public int voiceGender = 1;
    /**
     * Read from settings in updateVoiceDescription. Only exact 0.8 and 1.2 get their own labels.
     */
    public float playbackSpeed;

    /**
     * Keeps only the host activity. Every view field remains null until convert runs.
     */
    public LearnSettingNodeProvider(BaseActivity activity, Bundle bundle) {
        super();
        this.activity = activity;
    }

    @Override
    public int getItemViewType() {
        // Type 2 ties nodes of this item type to this provider and its layout.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_module_learn_layout;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data) {
        // Starts the lookup whose callback may hide rows held in the fields assigned below.
        hideRestrictedSettings();
        settingOne = helper.getView(R.id.setting_one);
        settingTwo = helper.getView(R.id.setting_two);
        dividerOne = helper.getView(R.id.view_divider_one);
        dividerTwo = helper.getView(R.id.view_divider_two);
        dividerThree = helper.getView(R.id.view_divider_three);
        dividerFour = helper.getView(R.id.view_divider_four);
        dividerFive = helper.getView(R.id.view_divider_five);
        dividerSeven = helper.getView(R.id.view_divider_seven);
        dividerSevenOne = helper.getView(R.id.view_divider_seven_1);
        dividerEight = helper.getView(R.id.view_divide_eight);
        dividerNine = helper.getView(R.id.view_divider_nine);
        dividerTen = helper.getView(R.id.view_divider_ten);
        reviewScopeView = helper.getView(R.id.tv_review_scope);
        questionTypeContainer = helper.getView(R.id.container_question_type_setting);
        learnSwitch = helper.getView(R.id.ts_learn);
        learnText = helper.getView(R.id.tv_learn_text);
        learnModelContainer = helper.getView(R.id.container_learn_model);
        reviewModelContainer = helper.getView(R.id.container_review_model);
        learnModelText = helper.getView(R.id.tv_learn_model);
        reviewModelText = helper.getView(R.id.tv_review_model);
        reviewText = helper.getView(R.id.tv_review_text);
        reviewSwitch = helper.getView(R.id.ts_review);
        questionTypeLayout = helper.getView(R.id.st_question_type_setting);
        pronunciationLayout = helper.getView(R.id.st_pronunciation_setting_view);
        autoReadLayout = helper.getView(R.id.st_auto_read);
        textVoiceLayout = helper.getView(R.id.st_text_learn_voice);
        meaningCardOrderLayout = helper.getView(R.id.st_meaning_card_content_order);
        hideOptionLayout = helper.getView(R.id.st_hide_option_before_reply);
        wrongOptionMeaningLayout = helper.getView(R.id.st_show_wrong_option_meaning);
        doubleClickLayout = helper.getView(R.id.st_show_double_familiar_click);
        extraLearningLayout = helper.getView(R.id.st_extra_learning_count);
        reviewLimitLayout = helper.getView(R.id.st_text_review_settings_limit);
        practiceLimitLayout = helper.getView(R.id.st_text_practice_limit);
        currentPlanText = helper.getView(R.id.tv_review_current_plan);
        allPlanText = helper.getView(R.id.tv_review_all_plan);
        upgradeDicLayout = helper.getView(R.id.upgrade_dic_view);
        onlyTextDefinitionSwitch = helper.getView(R.id.switch_only_text_definition);
        wordCardDropSwitch = helper.getView(R.id.switch_word_card_drop);
        wordCardDropView = helper.getView(R.id.setting_word_card_drop);
        teenModeLayout = helper.getView(R.id.st_teenmodel);
        // Runs after all fields above are set, because each setup method dereferences them.
        setupAllSettings();
    }

    /**
     * 查询到计划 4 时隐藏部分学习设置
     */
    public void hideRestrictedSettings() {
        // The callable yields true exactly when findCurrentPlan(4) returns non-null. False changes
        // nothing, so this code never re-shows rows hidden by an earlier bind.
        Observable.fromCallable(() -> {
                    if (null != StudyPlanRepository.findCurrentPlan(4)) {
                        return true;
                    }
                    return false;
                }).compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NotNull Boolean hasSettingsAccess) throws Exception {
                        // Although named for access, this flag is true only when plan 4 was found,
                        // and that is the case that hides the rows.
                        if (hasSettingsAccess) {
                            settingOne.setVisibility(View.GONE);
                            //隐藏自动朗读
                            autoReadLayout.setVisibility(View.GONE);
                            //隐藏背词顺序
                            meaningCardOrderLayout.setVisibility(View.GONE);
                            settingTwo.setVisibility(View.GONE);
                            hideOptionLayout.setVisibility(View.GONE);
                            wrongOptionMeaningLayout.setVisibility(View.GONE);
                            doubleClickLayout.setVisibility(View.GONE);
                            questionTypeContainer.setVisibility(View.GONE);
                            extraLearningLayout.setVisibility(View.GONE);
                            reviewLimitLayout.setVisibility(View.GONE);
                            dividerOne.setVisibility(View.GONE);
                            dividerTwo.setVisibility(View.GONE);
                            dividerThree.setVisibility(View.GONE);
                            dividerFour.setVisibility(View.GONE);
                            dividerFive.setVisibility(View.GONE);
                            dividerSeven.setVisibility(View.GONE);
                            dividerSevenOne.setVisibility(View.GONE);
                            dividerEight.setVisibility(View.GONE);
                            dividerNine.setVisibility(View.GONE);
                            dividerTen.setVisibility(View.GONE);
                            reviewScopeView.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * 重新设置模式切换、追加学习词数、复习计划与复习上限
     */
    public void refreshModeSettings() {
        // Rebinds only the mode switches, extra-learning count, review plan buttons and review
        // limit from stored values. It must run after convert so the fields exist.
        setupModeSwitches();
        setupExtraLearning();
        setupReviewPlanButtons();
        setupReviewLimit();
    }

    /**
     * 设置所有功能项
     */
    public void setupAllSettings() {
        // Each setup both shows the current stored value and attaches the handler that changes it.
        setupModeSwitches();
        setupPronunciation();
        setupAutoRead();
        setupMeaningCardOrder();
        setupHideOptionBeforeReply();
        setupWrongOptionMeaning();
        setupDoubleClickSwitch();
        setupReviewPlanButtons();
        setupExtraLearning();
        setupReviewLimit();
        setupPracticeLimit();
        setupWordCardDrop();
        setupTeenMode();
        // The description notes that question types only apply in free mode.
        questionTypeLayout.setTvDescription("只对自由模式生效哦");
        questionTypeLayout.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onClick() {
                ActivityLauncher.openQuestionTypeSetting(activity);
            }
        });
        // Toggling stores the answer-sound preference. Turning it on plays the correct-answer
        // sound as a preview, then the settings are uploaded.
        textVoiceLayout.setSwitchOn(UserSettings.getInstance().isAutoReadMineOn());
        textVoiceLayout.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onSwitchChanged(boolean isOn) {
                UserSettings.getInstance().setAutoReadMine(isOn);
                TrackingHelper.uploadEvent3("answer_sound_feedback_click");
                //播放提示音
                if (isOn) {
                    TTSAudioPlayer.getPlainPlayer().playRawResource(R.raw.answer_right);
                }
                UserSettingsManager.getInstance().uploadDefaultSettings();
            }
        });
        // Sets the update badge from DictUpdater before wiring the click that runs the update.
        updateUpgradeDicVisibility();
        upgradeDicLayout.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onClick() {
                updateDictionary();

                //埋点
                TrackingHelper.uploadEvent3("setting_general_dictionary_update_click");
            }
        });
        // The switch mirrors the textbook-only definitions flag. A change is stored, uploaded and
        // tracked, with the Chinese words for open or close as the event type.
        onlyTextDefinitionSwitch.setOn(UserSettingsKt.isTextbookOnlyDefinitions());
        onlyTextDefinitionSwitch.setOnSwitchStateChangeListener((switchView, isOn) -> {
            UserSettingsKt.changeSettingTextBookOnlyDefinitions(isOn);
            UserSettingsManager.getInstance().uploadDefaultSettings();
            TrackingHelper.trackEvent("setting_textbook_meaning_click", "type", isOn ? "打开" : "关闭" );
        });
    }

    /**
     * The null check lets callers invoke this before a holder is bound; with no row it does
     * nothing.
     */
    public final void updateUpgradeDicVisibility() {
        if (upgradeDicLayout == null) {
            return;
        }
        DictUpdater dictUpdater = DictUpdater.getInstance();
        if (dictUpdater.isPatchNeeded()) {
            upgradeDicLayout.showUpdate();
        } else {
            upgradeDicLayout.hideUpdate();
        }
    }

    /**
     * 设置语音相关
     */
    public final void setupPronunciation() {
        // The description is set now and again when the pronunciation dialog is dismissed, so
        // choices made in the dialog appear on the row.
        updateVoiceDescription();
        pronunciationLayout.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onClick() {
                TrackingHelper.uploadEvent3("setting_general_voice_set_click");
                BaseBottomDialog bottomDialog = new PronounceDialog();
                // The listener is assigned before show so the dismiss callback is in place when
                // the dialog closes.
                bottomDialog.listener = new BaseBottomDialog.BottomDialogListener() {
                    @Override
                    public void onShow(BaseBottomDialog dialog) {

                    }

                    @Override
                    public void onHide(BaseBottomDialog dialog) {

                    }

                    @Override
                    public void onDismiss() {
                        updateVoiceDescription();
                    }
                };
                bottomDialog.show(activity.getSupportFragmentManager());
            }
        });
    }

    public void updateVoiceDescription() {
        // Overwrites the field defaults with fresh values on every call. Accent 2 selects the
        // American strings and any other value the English ones; gender 1 picks male, anything
        // else female. Example: accent 1, gender 2, speed 1.2 gives the English female string
        // followed by 1.2x.
        accent = ReciteSettings.getInstance().getPhoneticType();
        voiceGender = UserSettings.getInstance().getPhoneticSex();
        playbackSpeed = UserSettings.getInstance().getSpeedMode();
        String voiceText = "";
        if (accent == 2) {
            voiceText = voiceGender == 1 ? LearnApp.getInstance().getString(R.string.american_male) : LearnApp.getInstance().getString(R.string.american_female);
        } else {
            voiceText = voiceGender == 1 ? LearnApp.getInstance().getString(R.string.english_male) : LearnApp.getInstance().getString(R.string.english_female);
        }
        String speedText = "1.0x";
        // Exact float comparison: a stored 1.0, or any speed other than 0.8 and 1.2, keeps the
        // 1.0x default.
        if (playbackSpeed == 0.8F) {
            speedText = "0.8x";
        } else if (playbackSpeed == 1.2F) {
            speedText = "1.2x";
        }
        pronunciationLayout.setTvDescription(voiceText + speedText);
    }

    /**
     * 设置自动朗读
     */
    public final void setupAutoRead() {
        autoReadLayout.setTvDescription(UserSettingsKt.getAutoReadDesc());
        autoReadLayout.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onClick() {
                TrackingHelper.uploadEvent3("setting_auto_voice_click");
                // A snapshot taken before the dialog opens, so the callback reports an event only
                // when the selection actually changed.
                String beforeClick = UserSettingsKt.getAutoReadTitleAnis();
                // The callback refreshes the row description after the dialog applies its choice.
                // It returns null because the callback type expects a return value.
                new SettingsDialogHelper().buildAutoReadSettingsDialog(getContext(), true, () -> {
                    autoReadLayout.setTvDescription(UserSettingsKt.getAutoReadDesc());
                    if (!beforeClick.equals(UserSettingsKt.getAutoReadTitleAnis())) {
                        TrackingHelper.trackEvent("setting_auto_voice_item", "type", UserSettingsKt.getAutoReadTitleAnis());
                    }
                    return null;
                }).show();
            }
        });
    }

    /**
     * 背词顺序：打开释义卡片内容排序弹框
     */
    public final void setupMeaningCardOrder() {
        meaningCardOrderLayout.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onClick() {
                MnemonicSortDialog dialog = new MnemonicSortDialog();
                Bundle bundle = new Bundle();
                // The new_simple_card flag travels to the dialog as an argument and must be set
                // before show.
                bundle.putBoolean("new_simple_card", true);
                dialog.setArguments(bundle);
                dialog.show(activity.getSupportFragmentManager());
            }
        });
    }

    /**
     * 答题前遮挡选项
     */
    public final void setupHideOptionBeforeReply() {
        // A change is stored, broadcast as ThoughtCoverHolder so subscribers can update, then
        // uploaded.
        hideOptionLayout.setSwitchOn(ReciteSettings.getInstance().isThoughtCoverShown());
        hideOptionLayout.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onSwitchChanged(boolean isOn) {
                ReciteSettings.getInstance().setThoughtCover(isOn);
                RxBus.getDefault().post(new ThoughtCoverHolder(isOn));
                UserSettingsManager.getInstance().uploadDefaultSettings();
            }
        });
    }

    /**
     * 设置学习与复习的模式切换
     */
    public final void setupModeSwitches() {
        // The switch starts on its second option only when the learn word method is 2. The label
        // below uses the same test, and any other method shows free mode.
        learnSwitch.setup("自由","高分", UserSettings.getInstance().getLearnWordMethod() == 2);
        learnSwitch.setOnSwitchChangeListener(type -> onLearnModeSwitched(type));
        String learnText = UserSettings.getInstance().getLearnWordMethod() == 2 ? "高分模式" : "自由模式（可修改题型）";
        learnModelText.setText(learnText);
        ViewKt.setOnJavaSafeFastClickListener(learnModelContainer ,(view) ->{
            // The cast means this click only works when the host is GlobalSettingActivity; the
            // string argument picks the learn or review mode screen.
            ReviewPlanManager.openChangeMode((GlobalSettingActivity) activity ,"learn");
        });
        // The switch and label both follow isSubjectiveLearnEnabled: true selects the precise
        // option, false selects free mode.
        reviewSwitch.setup("自由","精准", ReciteSettings.getInstance().isSubjectiveLearnEnabled());
        reviewSwitch.setOnSwitchChangeListener(type -> onReviewModeSwitched(type));
        String reviewText = ReciteSettings.getInstance().isSubjectiveLearnEnabled() ? "精准复习模式" : "自由模式（可修改题型）";
        reviewModelText.setText(reviewText);
        ViewKt.setOnJavaSafeFastClickListener(reviewModelContainer ,(view) ->{
            ReviewPlanManager.openChangeMode((GlobalSettingActivity) activity ,"review");
        });
    }

    /**
     * 配置回忆计划按钮
     */
    public final void setupReviewPlanButtons() {
        // The styles must be resolved before highlightReviewPlan reads them on the next line.
        highlightColor = ResourceUtils.getColor(R.color.app_color_blue);
        normalTextColor = ResourceUtils.getColor(R.color.color_text_grey_lv1);
        selectedBackground = R.drawable.bg_gym_select;
        disabledBackground = R.drawable.shape_disable;
        // Highlights the current-plan button when learning-only review is stored, otherwise the
        // all-plan button.
        highlightReviewPlan(ReciteSettings.getInstance().isReviewLearningOnly());
        currentPlanText.setOnClickListener(this::onCurrentPlanClicked);
        allPlanText.setOnClickListener(this::onAllPlanClicked);
    }

    /**
     * Gives exactly one of the two buttons the selected background and highlight color, and the
     * other the disabled look. It depends on the values prepared in setupReviewPlanButtons.
     */
    public final void highlightReviewPlan(boolean currentPlanSelected) {
        if (currentPlanSelected) {
            currentPlanText.setBackgroundResource(selectedBackground);
            currentPlanText.setTextColor(highlightColor);
            allPlanText.setBackgroundResource(disabledBackground);
            allPlanText.setTextColor(normalTextColor);
        } else {
            allPlanText.setBackgroundResource(selectedBackground);
            allPlanText.setTextColor(highlightColor);
            currentPlanText.setBackgroundResource(disabledBackground);
            currentPlanText.setTextColor(normalTextColor);
        }
    }

    /**
     * Optimistic update: the buttons and the local setting change before the upload. On success,
     * originReviewScope records the confirmed value and the review caches are cleared. On failure,
     * a retry toast is shown and the activity's revertChange is called.
     */
    private void onCurrentPlanClicked(View v) {
        highlightReviewPlan(true);
        ReciteSettings.getInstance().setReviewLearningOnly(true);
        requestReviewPlan().subscribe(apiResponse -> {
            GlobalSettingActivity.originReviewScope = true;
            // 成功后上报埋点
            HashMap<String, Object> map = new HashMap<>();
            // isOpen 1 marks current-plan scope; the all-plan handler sends 0.
            map.put("isOpen", 1);
            TrackingHelper.uploadEventWithParams("setting_reviewPlan_switch", map);
            preloadReviewData();
        }, throwable -> {
            ToastHelper.showNetworkErrorRetry();
            ((GlobalSettingActivity) activity).revertChange();
        });
    }

    /**
     * Mirrors onCurrentPlanClicked for the all-plan scope, recording false as the confirmed value.
     */
    private void onAllPlanClicked(View v) {
        highlightReviewPlan(false);
        ReciteSettings.getInstance().setReviewLearningOnly(false);
        requestReviewPlan().subscribe(apiResponse -> {
            GlobalSettingActivity.originReviewScope = false;
            HashMap<String, Object> map = new HashMap<>();
            map.put("isOpen", 0);
            TrackingHelper.uploadEventWithParams("setting_reviewPlan_switch", map);
            preloadReviewData();
        }, throwable -> {
            ToastHelper.showNetworkErrorRetry();
            ((GlobalSettingActivity) activity).revertChange();
        });
    }

    /**
     * Switch position 0 maps to stored method 1, and any other position maps to 2. For example,
     * picking the second option passes 1 and stores 2, which setupModeSwitches then shows as the
     * high-score mode.
     */
    private void onLearnModeSwitched(int newSavedType) {
        int targetSavedType = newSavedType == 0 ? 1 : 2;
        UserSettings.getInstance().setLearnWordMethod(targetSavedType);
        // The first LearnChangeFlags flag marks a learn mode change; the review handler sets the
        // second flag instead.
        RxBus.getDefault().post(new LearnChangeFlags(true, false, false, false));
        ((GlobalSettingActivity) activity).updateSettingToRemote();
    }

    private void onReviewModeSwitched(int newSavedType) {
        // Position 0 disables subjective review and any other position enables it. The change is
        // then broadcast and synced through the host activity.
        ReciteSettings.getInstance().setSubjectiveLearnEnabled(newSavedType == 0 ? false:true);
        RxBus.getDefault().post(new LearnChangeFlags(false, true, false, false));
        ((GlobalSettingActivity) activity).updateSettingToRemote();
    }

    /**
     * 双击熟识
     */
    public final void setupDoubleClickSwitch() {
        // The switch reflects the double-tap guide flag; each change is stored and uploaded.
        doubleClickLayout.setSwitchOn(ReciteSettings.getInstance().isDoubleTopGuide());
        doubleClickLayout.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onSwitchChanged(boolean isOn) {
                ReciteSettings.getInstance().setDoubleTopGuide(isOn);
                UserSettingsManager.getInstance().uploadDefaultSettings();
            }
        });
    }

    /**
     * 追加学习词数量
     */
    public final void setupExtraLearning() {
        // Shows the stored extra learning count as plain text.
        extraLearningLayout.setTvDescription(String.valueOf(UserSettings.getInstance().getExtraLearningCount()));
        extraLearningLayout.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onClick() {
                TrackingHelper.uploadEvent3("setting_recite_more_click");
                // The chosen count is read and applied in the dialog's onShow callback. Storing
                // it, updating the label and syncing to the server all happen there, while onHide
                // and onDismiss do nothing.
                SelectExtraLearnDialog.show2(activity, new BaseDialog.DialogListener() {
                    @Override
                    public void onShow(BaseDialog dialog) {
                        SelectExtraLearnDialog sectionDialog = (SelectExtraLearnDialog) dialog;
                        int count = sectionDialog.getSelectedCount();
                        UserSettings.getInstance().setExtraLearningCount(count);
                        extraLearningLayout.setTvDescription(String.valueOf(count));
                        ((GlobalSettingActivity) activity).updateSettingToRemote();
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
    }

    public final void setupReviewLimit() {
        // The limit is stored as display text, so the label shows the stored value directly.
        reviewLimitLayout.setTvDescription(UserSettings.getInstance().getReviewCountLimitText());
        reviewLimitLayout.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onClick() {
                TrackingHelper.uploadEvent3("setting_recite_review_click");
                // Same flow as the plan buttons: save locally, relabel, then upload through
                // requestReviewPlan. originEveryPeriodReviewCount is set only after a successful
                // upload, and a failure triggers revertChange.
                ReviewLimitSelectDialog.showLimitDialog(activity, new BaseDialog.DialogListener() {
                    @Override
                    public void onShow(BaseDialog dialog) {
                        String text = ((ReviewLimitSelectDialog) dialog).getCurrentValue();
                        UserSettings.getInstance().setReviewCountLimitText(text);
                        reviewLimitLayout.setTvDescription(text);
                        requestReviewPlan().subscribe(apiResponse -> {
                            GlobalSettingActivity.originEveryPeriodReviewCount = text;
                            preloadReviewData();
                            HashMap<String, Object> map = new HashMap<>();
                            // The unlimited option is tracked under a Latin tag; numeric choices
                            // are sent unchanged.
                            map.put("number", "不限".equals(text) ? "buxian" : text);
                            TrackingHelper.uploadEventWithParams("confirm_click", map);
                        }, throwable -> {
                            ToastHelper.showNetworkErrorRetry();
                            ((GlobalSettingActivity) activity).revertChange();
                        });
                    }

                    @Override
                    public void onHide(BaseDialog dialog) {
                    }

                    @Override
                    public void onDismiss() {
                    }
                }, "review");
            }
        });
    }

    public final void setupPracticeLimit() {
        // A stored -1 is displayed as 1000; any other value is shown as stored.
        int limit = UserSettings.getInstance().getRandomReviewMaxCount();
        String text = (limit == -1) ? "1000" : String.valueOf(limit);
        practiceLimitLayout.setTvDescription(text);
        practiceLimitLayout.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onClick() {
                TrackingHelper.uploadEvent3("setting_recite_gym_click");
                // Uses the random_review variant of the limit dialog. This choice is only stored
                // locally and updates the label; nothing is uploaded here.
                ReviewLimitSelectDialog.showLimitDialog(activity, new BaseDialog.DialogListener() {
                    @Override
                    public void onShow(BaseDialog dialog) {
                        String t = ((ReviewLimitSelectDialog) dialog).getCurrentValue();
                        // Unlimited is stored as 1000 while the label keeps the chosen text. Any
                        // other text must parse as an integer, or Integer.valueOf throws.
                        int value = "不限".equals(t) ? 1000 : Integer.valueOf(t);
                        UserSettings.getInstance().setRandomReviewMaxCount(value);
                        practiceLimitLayout.setTvDescription(t);
                    }

                    @Override
                    public void onHide(BaseDialog dialog) {
                    }

                    @Override
                    public void onDismiss() {
                    }
                }, "random_review");
            }
        });
    }

    public final void setupWordCardDrop() {
       // The stored value is an int flag where anything above zero means on; changes write 1 or 0,
       // then upload.
       wordCardDropSwitch.setOn(UserSettingsKt.getWordCardDropOn() > 0);
       wordCardDropSwitch.setOnSwitchStateChangeListener((switchView, isOn) -> {
            UserSettingsKt.setWordCardDropOn(isOn ? 1 : 0);
           UserSettingsManager.getInstance().uploadDefaultSettings();
        });
    }

    public final void setupTeenMode() {
        teenModeLayout.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onClick() {
                // A value above zero means teen mode is already on, so the tap opens
                // TeenModeActivity with 2 and is tracked as modify. Otherwise the content browsing
                // setting screen opens with 0 and a settings source tag.
                if (UserSettingsKt.isYoungOpen() > 0) {
                    TrackingHelper.trackEvent("setup_teenagemode_click", "type", "modify");
                    TeenModeActivity.actionStart(context, 2);
                } else {
                    TrackingHelper.trackEvent("setup_teenagemode_click", "type", "open");
                    ContentBrowsingSettingActivity.actionStart(context, 0, "settings");
                }
            }
        });
    }

    public final void setupWrongOptionMeaning() {
        // The switch mirrors the mix check mode flag. A change is stored, posted as OnFlag for
        // subscribers, then uploaded.
        wrongOptionMeaningLayout.setSwitchOn(ReciteSettings.getInstance().isLearnMixCheckMode());
        wrongOptionMeaningLayout.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onSwitchChanged(boolean isOn) {
                ReciteSettings.getInstance().setLearnMixCheckMode(isOn);
                RxBus.getDefault().post(new OnFlag(isOn));
                UserSettingsManager.getInstance().uploadDefaultSettings();
            }
        });
    }

    /**
     * Static, so it needs no bound views. It resets book collection data and clears the word list
     * cache inside an Observable that emits no items and then completes. The work is composed with
     * ioToMain and consumed by a DisposingObserver.
     */
    public static void preloadReviewData() {
        Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(@NotNull ObservableEmitter<Integer> emitter) throws Exception {
                        ReviewWords.resetBookCollect();
                        WordListRepository.getInstance().clearCache();
                        emitter.onComplete();
                    }
                }).compose(RxSchedulers.ioToMain())
                .subscribe(new DisposingObserver());
    }

    /**
     * Wraps the settings upload so nothing is sent until a caller subscribes, and each
     * subscription uploads again. A loading dialog appears on subscribe and is hidden in doFinally
     * after success, error or disposal, and AutoDispose ties the subscription to the activity
     * lifecycle.
     */
    public final ObservableSubscribeProxy<ApiResponse<BaseModel>> requestReviewPlan() {
        return UserSettingsManager.getInstance().createUploadSettingsObservable()
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> activity.showLoadingDialog())
                .doFinally(() -> {
                    activity.hiddenLoadingDialog();
                })
                .as(AutoDisposeUtils.bindLifecycle(activity));
    }

    /**
     * Registered for EmptyBean17 events on the main thread and takes no action when one arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModelEvent(EmptyBean17 event) {
    }

    public final void updateDictionary() {
        // Passes the host activity and true to DictUpdater, which checks for a dictionary patch
        // and applies it.
        DictUpdater.getInstance().checkAndUpdate(activity, true);
    }
}
