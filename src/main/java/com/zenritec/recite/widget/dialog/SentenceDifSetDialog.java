/*
 * Difficulty picker for sentence speech practice with four levels, 0 to 3. newInstance stores the
 * current settings and a type in the arguments. initView calls initData, which builds one settings
 * object per level tagged with the type, swaps the passed object into its level's slot and selects
 * that row. onConfirm hands the adapter's selected item to selectListener. A passed level outside
 * 0–3 leaves row 0 selected with all-new settings.
 */
package com.zenritec.recite.widget.dialog;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.SentenceDifSetAdapter;
import com.zenritec.recite.ui.speech.SpeechDifficultySettings;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

public class SentenceDifSetDialog extends DifficultySettingsDialog {
    public List<SpeechDifficultySettings> settingsList = new ArrayList<>();
    /**
     * Row selected when the list is shown; stays 0 unless a passed setting has level 0–3.
     */
    public int selectedIndex = 0;
    public SentenceDifSetAdapter adapter;
    public SpeechDifficultySettings defaultSettings;
    public int type;

    public static SentenceDifSetDialog newInstance(SpeechDifficultySettings difficultySettings, int type) {
        SentenceDifSetDialog dialog = new SentenceDifSetDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("defaultDif", difficultySettings);
        bundle.putInt("type", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    public final void initData() {
        Bundle args = getArguments();
        // Arguments are read only when the type key is present; otherwise defaultSettings stays
        // null and type stays 0.
        if (args != null && args.containsKey("type")) {
            defaultSettings = (SpeechDifficultySettings) args.getSerializable("defaultDif");
            type = args.getInt("type");
        }
        // Builds four entries whose level equals their index.
        for (int i = 0; i < 4; i++) {
            SpeechDifficultySettings settings = new SpeechDifficultySettings();
            settings.setType(type);
            if (i == 0) {
                settings.setLevel(0);
            } else if (i == 1) {
                settings.setLevel(1);
            } else if (i == 2) {
                settings.setLevel(2);
            } else {
                settings.setLevel(3);
            }
            settingsList.add(settings);
        }
        // E.g. passed settings with level 2 replace entry 2 and set selectedIndex to 2, so the
        // caller's own object is the one preselected.
        if (defaultSettings != null) {
            int level = defaultSettings.getLevel();
            switch (level) {
                case 0:
                    settingsList.set(0, defaultSettings);
                    selectedIndex = 0;
                    break;
                case 1:
                    settingsList.set(1, defaultSettings);
                    selectedIndex = 1;
                    break;
                case 2:
                    settingsList.set(2, defaultSettings);
                    selectedIndex = 2;
                    break;
                case 3:
                    settingsList.set(3, defaultSettings);
                    selectedIndex = 3;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The fixed 300dp height is set on the layout params before the adapter is attached.
        recycler.getLayoutParams().height = ScreenUtils2.dp2px(300);
        initData();
        adapter = new SentenceDifSetAdapter(recycler, exerciseType);
        adapter.setData(settingsList);
        adapter.selectPosition(selectedIndex);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recycler.setAdapter(adapter);
        showTitle();
    }

    public final void showTitle() {
        mDialogTitle.setTitleText(R.string.difficulty_sentence);
    }


    @Override
    public void onConfirm() {
        // Does nothing if initView has not built the adapter or no listener is set.
        if (adapter != null && selectListener != null) {
            selectListener.onSelect(adapter.getSelectedItem());
        }
    }
}
