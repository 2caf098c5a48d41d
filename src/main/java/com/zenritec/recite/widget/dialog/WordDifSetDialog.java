/*
 * A difficulty dialog that offers three fixed word-difficulty levels (0, 1 and 3, at list
 * positions 0, 1 and 2) and reports the chosen settings object on confirm. The default settings
 * arrive through the fragment arguments. initView reads them if the field is not already set, then
 * initData builds the list and picks the initial position, and then the adapter receives the list
 * and the selection. A default whose level matches one of the slots replaces that slot's object,
 * so the caller gets back its own instance when it is confirmed unchanged.
 */
package com.zenritec.recite.widget.dialog;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.WordDifSetAdapter;
import com.zenritec.recite.ui.speech.SpeechDifficultySettings;

import java.util.ArrayList;
import java.util.List;

public class WordDifSetDialog extends DifficultySettingsDialog {

    /**
     * Created in initView, so it is null until the view is built; onConfirm checks for that.
     */
    public WordDifSetAdapter adapter;
    public SpeechDifficultySettings defaultSettings;

    /**
     * Starts empty and is filled by initData with three entries in level order 0, 1, 3.
     */
    public List<SpeechDifficultySettings> settingsList = new ArrayList<>();

    /**
     * Position to preselect; it stays 0 unless the default matches a slot.
     */
    public int selectedIndex = 0;

    /**
     * Kept in the arguments Bundle rather than a field, so a fragment recreated by the system can
     * still read it in initView.
     */
    public static WordDifSetDialog newInstance(SpeechDifficultySettings defaultSettings) {
        WordDifSetDialog instance = new WordDifSetDialog();
        Bundle arguments = new Bundle();
        arguments.putSerializable("defaultDif", defaultSettings);
        instance.setArguments(arguments);
        return instance;
    }

    @Override
    public void initView() {
        super.initView();
        recycler.setMaxHeight(0);
        recycler.requestLayout();
        // A default already assigned directly to the field takes precedence over the one in the
        // arguments.
        if (defaultSettings == null && getArguments() != null) {
            defaultSettings = (SpeechDifficultySettings) getArguments().getSerializable("defaultDif");
        }
        // Must run before setData and selectPosition, which read settingsList and selectedIndex.
        initData();
        adapter = new WordDifSetAdapter(recycler, exerciseType);
        adapter.setData(settingsList);
        adapter.selectPosition(selectedIndex);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(adapter);
        initTitle();
    }

    @Override
    public void onConfirm() {
        // Does nothing if no listener is set or the view was never built.
        if (adapter != null && selectListener != null) {
            selectListener.onSelect(adapter.getSelectedModel());
        }
    }

    /**
     * Appends to settingsList, which starts empty, so after one call the list holds exactly three
     * entries.
     */
    public final void initData() {
        for (int i = 0; i < 3; i++) {
            SpeechDifficultySettings settings = new SpeechDifficultySettings();
            settings.setType(0);
            if (i == 0) {
                settings.setLevel(0);
            } else if (i == 1) {
                settings.setLevel(1);
            } else {
                settings.setLevel(3);
            }
            settingsList.add(settings);
        }
        if (defaultSettings != null) {
            int defaultLevel = defaultSettings.getLevel();
            // Example: a default with level 3 replaces slot 2 and selects it. A level of 2 or any
            // other unmatched value leaves the three fresh objects in place with position 0
            // selected.
            switch (defaultLevel) {
                case 0:
                    settingsList.set(0, defaultSettings);
                    selectedIndex = 0;
                    break;
                case 1:
                    settingsList.set(1, defaultSettings);
                    selectedIndex = 1;
                    break;
                case 3:
                    settingsList.set(2, defaultSettings);
                    selectedIndex = 2;
                    break;
            }
        }
    }

    public final void initTitle() {
        mDialogTitle.setTitleText(R.string.difficulty_word);
    }
}
