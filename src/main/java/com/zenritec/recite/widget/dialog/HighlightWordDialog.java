/*
 * onCreateView builds five level entries and two category entries whose ids are their array
 * positions, pre-selects the entries listed in the current highlight settings and sets the switch
 * from them. Each selection change runs initSwitcher, which stores fresh settings through
 * collectSelection at once, so the manager reflects every toggle even before the right button is
 * pressed. Whenever at least one entry is selected the switch is enabled and forced on; with none
 * it is disabled and off. The right button stores the settings once more, and both buttons close
 * the dialog.
 */
package com.zenritec.recite.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.article.ReviewSettings;
import app.article.WordLevel;
import app.article.WordType;
import app.reading.HighlightManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.soundread.adapter.WordLevelAdapter;
import com.zenritec.recite.ui.soundread.adapter.WordTypeAdapter;
import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.indexbar.GridDividerItemDecoration;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick word levels and word types to highlight, plus a translate switch. Reads and
 * replaces HighlightManager.getInstance().highlightOption.
 */
public class HighlightWordDialog extends BaseDialog {

    public WordLevelAdapter levelAdapter;
    public WordTypeAdapter typeAdapter;
    /**
     * The index in this array becomes the WordLevel id, and those ids are what
     * ReviewSettings.getLevels holds.
     */
    public String[] levelNames = {"高中", "四级", "六级", "考研", "出国"};
    /**
     * The index in this array becomes the WordType id stored in the ReviewSettings customs list.
     */
    public String[] typeNames = {"熟词", "复习中"};
    public List<WordLevel> levelList = new ArrayList<WordLevel>();
    public List<WordType> typeList = new ArrayList<WordType>();

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_left_btn)
    public TextView tvLeftBtn;
    @BindView(R.id.tv_right_btn)
    public TextView tvRightBtn;
    @BindView(R.id.recycler_level)
    public RecyclerView recyclerLevel;
    @BindView(R.id.recycler_type)
    public RecyclerView recyclerType;
    @BindView(R.id.switcher)
    public ShSwitchView switcher;
    /**
     * The last collected selections. They start empty and are what collectSelection uses when an
     * adapter is still null.
     */
    public List<WordLevel> selectedLevels = new ArrayList<>();
    public List<WordType> selectedTypes = new ArrayList<>();
    /**
     * Mirrors the switch: it is set from the switch in onCreateView and initSwitcher and updated
     * by the switch's change listener, then written into the stored settings.
     */
    public boolean translate = false;

    public HighlightWordDialog() {
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.zenritec.recite.R.layout.dialog_highlight_word, container);
        ButterKnife.bind(this, view);
        // Button texts and the title come from the leftBtnText, rightBtnText and message
        // arguments. Without arguments, the layout's own texts stay.
        if (getArguments() != null) {
            tvLeftBtn.setText(getArguments().getString("leftBtnText"));
            tvRightBtn.setText(getArguments().getString("rightBtnText"));
            tvTitle.setText(getArguments().getString("message"));
        }

        // The lists are fields that outlive a single view, so they are cleared before rebuilding;
        // otherwise a recreated view would append a second set.
        levelList.clear();
        for (int i = 0; i < levelNames.length; i++) {
            WordLevel level = new WordLevel();
            level.setId(i);
            level.setContent(levelNames[i]);
            levelList.add(level);
        }
        typeList.clear();
        for (int i = 0; i < typeNames.length; i++) {
            WordType type = new WordType();
            type.setId(i);
            type.setContent(typeNames[i]);
            typeList.add(type);
        }

        levelAdapter = new WordLevelAdapter(recyclerLevel);
        levelAdapter.setData(levelList);
        // Any data click on a level entry rebuilds and stores the settings through initSwitcher.
        levelAdapter.setDataClickListener(this::initSwitcher);
        // Stays null when there is nothing to restore, and is passed to the adapter as it is.
        List<Boolean> selectedLevels = null;
        ReviewSettings highlightOption = HighlightManager.getInstance().highlightOption;
        if (highlightOption != null) {
            List<Integer> levelSel = highlightOption.getLevels();
            // Stored level ids are used directly as positions. For example, ids [0, 3] give [true,
            // false, false, true, false], so each id must lie between 0 and 4.
            if (levelSel != null && levelSel.size() != 0) {
                selectedLevels = new ArrayList<Boolean>();
                for (WordLevel level : levelList) {
                    selectedLevels.add(false);
                }
                for (int i=0; i<levelSel.size(); i++) {
                    int level = levelSel.get(i);
                    selectedLevels.set(level, true);
                }
            }
        }

        levelAdapter.setSelectedStates(selectedLevels);

        // Three columns, so the five levels wrap into one row of three and one row of two.
        GridLayoutManager gridLevelManager = new GridLayoutManager(getContext(), 3);
        recyclerLevel.setLayoutManager(gridLevelManager);
        recyclerLevel.addItemDecoration(new GridDividerItemDecoration(ScreenUtils2.dp2pxWithContext(getContext(), 26),
                ScreenUtils2.dp2pxWithContext(getContext(), 21), 0));
        recyclerLevel.setAdapter(levelAdapter);
        levelAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            levelAdapter.toggleSelection(view1, position);
        });

        typeAdapter = new WordTypeAdapter(recyclerType);
        typeAdapter.setData(typeList);
        typeAdapter.setDataClickListener(this::initSwitcher);


        List<Boolean> typeSels = null;
        ReviewSettings destOption = HighlightManager.getInstance().highlightOption;
        if (null != destOption) {
            // Customs hold the category ids and are mapped to positions the same way as levels, so
            // each id must be 0 or 1.
            List<Integer> typeSel = destOption.getCustoms();
            if (typeSel != null && typeSel.size() != 0) {
                typeSels = new ArrayList<Boolean>();
                for (WordType type : typeList) {
                    typeSels.add(false);
                }
                for (int i=0; i<typeSel.size(); i++) {
                    int level = typeSel.get(i);
                    typeSels.set(level, true);
                }
            }
        }
        typeAdapter.setSelectedStates(typeSels);

        GridLayoutManager gridTypeManager = new GridLayoutManager(getContext(), 3);
        recyclerType.setLayoutManager(gridTypeManager);
        recyclerType.addItemDecoration(new GridDividerItemDecoration(ScreenUtils2.dp2pxWithContext(getContext(), 20),
                ScreenUtils2.dp2pxWithContext(getContext(), 21), 0));
        recyclerType.setAdapter(typeAdapter);
        typeAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            typeAdapter.toggleSelection(view1, position);
        });

        // 高亮翻译开关
        ReviewSettings switchOption = HighlightManager.getInstance().highlightOption;
        // The switch is enabled only when some level or category is saved. The earlier setOn(true)
        // is overridden by setOn(isTranslate()), so the saved translate flag decides the final
        // state. When nothing is saved, translate is cleared in the stored settings and the switch
        // ends up disabled and off.
        if (switchOption != null) {
            if ((switchOption.getCustoms() != null && switchOption.getCustoms().size() > 0)
                    || (switchOption.getLevels() != null && switchOption.getLevels().size() > 0)) {
                switcher.setOn(true);
                switcher.setEnabled(true);
            } else {
                switcher.setEnabled(false);
                switchOption.setTranslate(false);
            }
            switcher.setOn(switchOption.isTranslate());
        } else {
            switcher.setEnabled(false);
            switcher.setOn(false);
        }
        // Seeds translate from the switch's final state; the listener then keeps it in step with
        // the user's toggles.
        translate = switcher.isOn();
        switcher.setOnSwitchStateChangeListener((v, isOn) -> translate = isOn);
        return view;
    }

    @OnClick({R.id.tv_left_btn, R.id.tv_right_btn})
    public void onViewClicked(View view) {
        // The right-button case has no break, so after storing the selection it falls through to
        // dismiss like the left button. The left button only dismisses and does not store again.
        switch (view.getId()) {
            case R.id.tv_right_btn:
                collectSelection();

                ReviewSettings highlightOption = HighlightManager.getInstance().highlightOption;
                if (highlightOption != null) {
                    if (highlightOption.getCustoms() != null && highlightOption.getCustoms().size() > 0) {

                    }
                }
            case R.id.tv_left_btn:
                dismiss();
                break;
        }
    }

    /**
     * Always stores a new ReviewSettings with non-null, possibly empty lists. If the adapters do
     * not exist yet, the previously held selections (initially empty) are used.
     */
    public final void collectSelection() {
        if (null != levelAdapter) {
            selectedLevels = levelAdapter.getSelectedItems();
        }
        if (null != typeAdapter) {
            selectedTypes = typeAdapter.getSelectedItems();
        }

        // A fresh object replaces the manager's settings instead of the old one being edited. For
        // example, the first and third levels plus the second category, in the order
        // getSelectedItems returns them, give levels [0, 2] and customs [1].
        ReviewSettings highlightOption = new ReviewSettings();
        List<Integer> levelSel = new ArrayList<Integer>();
        if (selectedLevels != null && selectedLevels.size() > 0) {
            for (WordLevel level : selectedLevels) {
                levelSel.add(level.getId());
            }
        }

        List<Integer> typeSel = new ArrayList<Integer>();
        if (selectedTypes != null && selectedTypes.size() > 0) {
            for (WordType type: selectedTypes) {
                typeSel.add(type.getId());
            }
        }
        highlightOption.setCustoms(typeSel);
        highlightOption.setLevels(levelSel);
        highlightOption.setTranslate(translate);
        HighlightManager.getInstance().highlightOption = highlightOption;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void setDisplay() {
        // Width is the screen width minus a dp2pxWithContext(…, 30) margin on each side; with a 90
        // px margin on a 1080 px screen, the dialog is 900 px wide. Height follows the content.
        // The dialog and its window must already exist.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth(LearnApp.instance) - 2 * ScreenUtils2.dp2pxWithContext(getContext(), 30);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    /**
     * Stores the current selection first, so the branch below reads the settings just built.
     * Selecting anything turns translate on even if the user had switched it off, and clearing
     * everything disables the switch and turns translate off. translate is then read back from the
     * switch, so the next collectSelection writes what the switch shows.
     */
    public void initSwitcher() {
        collectSelection();
        ReviewSettings highlightOption = HighlightManager.getInstance().highlightOption;
        if (highlightOption != null) {
            if ((highlightOption.getCustoms() != null && highlightOption.getCustoms().size() > 0)
                    || (highlightOption.getLevels() != null && highlightOption.getLevels().size() > 0)) {
                switcher.setEnabled(true);
                switcher.setOn(true);
                highlightOption.setTranslate(true);
            } else {
                switcher.setEnabled(false);
                highlightOption.setTranslate(false);
            }
            switcher.setOn(highlightOption.isTranslate());
        } else {
            switcher.setEnabled(false);
        }
        translate = switcher.isOn();
    }

}
