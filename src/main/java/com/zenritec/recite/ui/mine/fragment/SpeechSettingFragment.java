/*
 * Shows speech practice settings in four foldable sections, each a SettingTitleLayout header
 * paired with a setting view. initView registers the headers, loads the saved setting groups for
 * the current speech mode, builds option lists from them and binds those lists to the views.
 * Unfolding a header shows its view and folds every other header. When a setting view reports a
 * choice, updateSetting stores a copy in each group of that content type and saves the whole list
 * under flowType.
 */
package com.zenritec.recite.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.widget.SettingTitleLayout;
import com.zenritec.recite.widget.SpeechSentenceSettingView;
import com.zenritec.recite.widget.SpeechWordSettingView;

import com.zenritec.recite.ui.speech.SpeechDifficultySettings;
import com.zenritec.recite.ui.speech.SpeechModeSettings;
import com.zenritec.recite.utils.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class SpeechSettingFragment extends BaseFragment {
    @BindView(R.id.word_view)
    public SettingTitleLayout wordView;
    @BindView(R.id.word_setting_view)
    public SpeechWordSettingView wordSettingView;
    @BindView(R.id.short_sentence_view)
    public SettingTitleLayout shortSentenceView;
    @BindView(R.id.short_sentence_setting_view)
    public SpeechSentenceSettingView shortSentenceSettingView;
    @BindView(R.id.real_sentence_view)
    public SettingTitleLayout realSentenceView;
    @BindView(R.id.real_sentence_setting_view)
    public SpeechSentenceSettingView realSentenceSettingView;
    @BindView(R.id.en_sentence_view)
    public SettingTitleLayout enSentenceView;
    @BindView(R.id.en_sentence_setting_view)
    public SpeechSentenceSettingView enSentenceSettingView;

    /**
     * Groups loaded for flowType. updateSetting edits and saves this list, so it must already hold
     * the loaded groups when a setting view reports.
     */
    public ArrayList<SpeechModeSettings> settingItems = new ArrayList<>();
    /**
     * Speech mode from AppSettings, used as the key for both loading and saving.
     */
    public int flowType;
    /**
     * Option lists handed to the views; the fill methods append to them without clearing.
     */
    public List<SpeechDifficultySettings> wordSettings = new ArrayList<>();
    public List<SpeechDifficultySettings> sentenceSettings = new ArrayList<>();
    /**
     * Headers walked by foldOthers; filled by addFoldableLayouts during initView.
     */
    public List<SettingTitleLayout> foldableLayouts = new ArrayList<>();

    private void addFoldableLayouts() {
        foldableLayouts.add(wordView);
        foldableLayouts.add(shortSentenceView);
        foldableLayouts.add(realSentenceView);
        foldableLayouts.add(enSentenceView);
    }

    // Adds a default entry for each of the four setting types, puts the saved one in its slot
    // and returns the saved setting type.
    private int fillSentenceSettings(SpeechModeSettings settingItem, List<SpeechDifficultySettings> sentenceSettings) {
        // Stays 0 when the group or its saved setting is null, so level 0 is then reported as
        // selected.
        int settingType = 0;
        // Slot i gets a default entry of level i, for example slot 2 gets level 2, and each entry
        // carries the group's content type; four entries are appended per call.
        for (int i = 0; i < 4; i++) {
            SpeechDifficultySettings setting = new SpeechDifficultySettings();
            setting.setType(settingItem.getType());
            if (i == 0) {
                setting.setLevel(0);
            } else if (i == 1) {
                setting.setLevel(1);
            } else if (i == 2) {
                setting.setLevel(2);
            } else {
                setting.setLevel(3);
            }
            sentenceSettings.add(setting);
        }
        if (settingItem != null) {
            SpeechDifficultySettings setting = settingItem.getDifficultySettings();
            if (setting != null) {
                settingType = setting.getLevel();
                // The saved object replaces the default in the slot matching its level; a level
                // outside 0 to 3 replaces nothing but is still returned.
                switch (settingType) {
                    case 0:
                        sentenceSettings.set(0, setting);
                        break;
                    case 1:
                        sentenceSettings.set(1, setting);
                        break;
                    case 2:
                        sentenceSettings.set(2, setting);
                        break;
                    case 3:
                        sentenceSettings.set(3, setting);
                        break;
                }
            }
        }
        return settingType;
    }

    // Words offer the setting types 0, 1 and 3 only.
    private int fillWordSettings(SpeechModeSettings settingItem) {
        int settingType = 0;
        // Slots hold levels 0, 1 and 3 in that order, all with content type 0; three entries are
        // appended per call.
        for (int i = 0; i < 3; i++) {
            SpeechDifficultySettings setting = new SpeechDifficultySettings();
            setting.setType(0);
            if (i == 0) {
                setting.setLevel(0);
            } else if (i == 1) {
                setting.setLevel(1);
            } else {
                setting.setLevel(3);
            }
            wordSettings.add(setting);
        }
        if (settingItem != null) {
            SpeechDifficultySettings setting = settingItem.getDifficultySettings();
            if (setting != null) {
                settingType = setting.getLevel();
                // Level 3 goes to slot 2 because level 2 has no slot; a saved level 2 is returned
                // without replacing any entry.
                switch (settingType) {
                    case 0:
                        wordSettings.set(0, setting);
                        break;
                    case 1:
                        wordSettings.set(1, setting);
                        break;
                    case 3:
                        wordSettings.set(2, setting);
                        break;
                }
            }
        }
        return settingType;
    }

    /**
     * Receives the content type and chosen setting from a setting view's listener.
     */
    private void updateSetting(int type, SpeechDifficultySettings setting) {
        for (SpeechModeSettings item : settingItems) {
            if (item.getType() == type) {
                // A new SpeechDifficultySettings is built from the reported fields, so later edits to the
                // view's object don't change the saved group. Every group with this content type
                // is updated.
                item.setDifficultySettings(new SpeechDifficultySettings(setting.getType(), setting.getLevel(), setting.getAdditional().isEnReadingOn,setting.getAdditional().spaceNum));
            }
        }
        // The whole list is saved on every change; if no group has this type it is saved
        // unchanged.
        SpeechModeSettings.saveModes(settingItems, flowType);
    }

    private void loadSettings() {
        flowType = AppSettings.getInstance().getSpeechMode();
        List<SpeechModeSettings> speechItems = SpeechModeSettings.loadModes(flowType);
        // Clearing first keeps a repeated load from duplicating groups.
        settingItems.clear();
        settingItems.addAll(speechItems);
        for (SpeechModeSettings item : settingItems) {
            applySetting(item);
        }
    }

    /**
     * Only content types 0 and 4 are bound here; type 0 feeds the word view and type 4 the English
     * sentence view, and groups of any other type are skipped.
     */
    private void applySetting(SpeechModeSettings item) {
        switch (item.getType()) {
            case 0:
                // The returned level is passed as the view's selected option.
                int type = fillWordSettings(item);
                wordSettingView.setSettings(wordSettings, type);
                break;
            case 4:
                type = fillSentenceSettings(item, sentenceSettings);
                enSentenceSettingView.bindSettings(sentenceSettings, type);
                break;
        }
    }

    /**
     * Static entry point used from the fold listeners; it just forwards to foldOthers.
     */
    public static void collapseOthers(SpeechSettingFragment f, View fold) {
        f.foldOthers(fold);
    }

    /**
     * Headers are compared by identity, so every registered header except the given one is folded.
     */
    private void foldOthers(View fold) {
        for (SettingTitleLayout lay : foldableLayouts) {
            if (fold != lay) {
                lay.setFold(true);
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Must run before any header unfolds, since foldOthers only reaches headers already in the
        // list.
        addFoldableLayouts();
        // Settings are bound to the views before any of the listeners below are attached.
        loadSettings();
        // Each header starts folded; in onFoldChanged, true means folded and hides the paired
        // view, while false shows it and folds the other headers.
        wordView.setFold(true);
        wordView.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onFoldChanged(boolean isOn) {
                if (isOn) {
                    wordSettingView.setVisibility(View.GONE);
                } else {
                    wordSettingView.setVisibility(View.VISIBLE);
                    collapseOthers(SpeechSettingFragment.this, wordView);
                }
            }
        });
        shortSentenceView.setFold(true);
        shortSentenceView.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onFoldChanged(boolean isOn) {
                if (isOn) {
                    shortSentenceSettingView.setVisibility(View.GONE);
                } else {
                    shortSentenceSettingView.setVisibility(View.VISIBLE);
                    collapseOthers(SpeechSettingFragment.this, shortSentenceView);
                }
            }
        });
        realSentenceView.setFold(true);
        realSentenceView.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onFoldChanged(boolean isOn) {
                if (isOn) {
                    realSentenceSettingView.setVisibility(View.GONE);
                } else {
                    realSentenceSettingView.setVisibility(View.VISIBLE);
                    collapseOthers(SpeechSettingFragment.this, realSentenceView);
                }
            }
        });
        enSentenceView.setFold(true);
        enSentenceView.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onFoldChanged(boolean isOn) {
                if (isOn) {
                    enSentenceSettingView.setVisibility(View.GONE);
                } else {
                    enSentenceSettingView.setVisibility(View.VISIBLE);
                    collapseOthers(SpeechSettingFragment.this, enSentenceView);
                }
            }
        });
        // All four setting views report through the same updateSetting path.
        wordSettingView.setListener((type, setting) -> {
            updateSetting(type, setting);
        });
        shortSentenceSettingView.setListener((type, setting) -> {
            updateSetting(type, setting);
        });
        realSentenceSettingView.setListener((type, setting) -> {
            updateSetting(type, setting);
        });
        enSentenceSettingView.setListener((type, setting) -> {
            updateSetting(type, setting);
        });
    }

    @Override
    public int getRootViewResource() {
        // This layout must contain the eight ids bound in SpeechSettingFragment_ViewBinding.
        return R.layout.fragment_speech_setting;
    }
}
