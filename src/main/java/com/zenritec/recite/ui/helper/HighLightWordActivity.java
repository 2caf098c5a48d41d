/*
 * Edits the reading-highlight settings: which word levels and word types to highlight, an optional
 * word-frequency range, and whether and how to show translations. The starting state comes from
 * the ReviewSettings held by HighlightManager. Adapter clicks (through execute) and the frequency
 * toggle rebuild a fresh ReviewSettings from the screen via saveConfig, then re-derive the
 * translation switch from it with applyTranslateState. Frequency ranges go out on RxBus as
 * RangeBean, and highlighted-word counts come back as CountBean. Saving stores the settings,
 * launches WordStudyLauncher with the current choices and closes the screen.
 */
package com.zenritec.recite.ui.helper;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.article.ReviewSettings;
import app.article.WordLevel;
import app.article.WordType;
import app.callback.Action;
import app.event.CountBean;
import app.event.RangeBean;
import app.reading.HighlightManager;
import app.analytics.TrackingHelper;
import wordselect.WordStudyLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.helper.widget.FrequencyRangeSeekBar;
import com.zenritec.recite.ui.helper.widget.VRangeSeekBar;
import com.zenritec.recite.ui.soundread.adapter.WordLevelAdapter;
import com.zenritec.recite.ui.soundread.adapter.WordTypeAdapter;
import com.zenritec.recite.utils.FrequencyUtils;
import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.indexbar.GridDividerItemDecoration;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import com.torlalin.enviornment.rxbus.RxBus;
import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * Passed to both adapters as their data click listener, so execute() is the hook through which
 * selection changes reach saveConfig.
 */
public class HighLightWordActivity extends BaseActivity implements Action {
    @BindView(R.id.tv_cancel)
    public TextView mCancelTv;
    @BindView(R.id.tv_frequency)
    public TextView mFrequencyBtn;
    @BindView(R.id.tv_select_frequency)
    public TextView mFrequencySelectTv;
    @BindView(R.id.frequency_seek_bar)
    public FrequencyRangeSeekBar mFrequencyRangeSeekBar;
    @BindView(R.id.cl_frequency_layout)
    public View mFrequencyLayout;
    @BindView(R.id.recycler_level)
    public RecyclerView mRecyclerLevel;
    @BindView(R.id.recycler_type)
    public RecyclerView mRecyclerType;
    @BindView(R.id.tv_light_count)
    public TextView mLightWordCountTv;
    @BindView(R.id.tv_show_translate_side)
    public TextView mShowTranslateSideTv;
    @BindView(R.id.cl_preview_layout)
    public View mShowTranslatePreviewLayout;
    @BindView(R.id.tv_show_translate_bottom)
    public TextView mShowTranslateBottomTv;
    @BindView(R.id.iv_show_translate_style)
    public ImageView mShowTranslateStyleIv;
    @BindView(R.id.switcher)
    public ShSwitchView mSwitcher;
    @BindView(R.id.tv_save)
    public TextView mSaveTv;

    /**
     * An item's position in this array becomes its WordLevel id, and stored level ids are used as
     * indexes into a list of this length. Reordering or shortening the array therefore changes
     * what saved ids mean.
     */
    public String[] levelNames = new String[]{"高中", "四级", "六级", "考研", "出国"};
    /**
     * Follows the same id rule as levelNames: indexes 0 and 1 are the WordType ids kept in the
     * settings' customs list.
     */
    public String[] typeNames = new String[]{"已掌握", "复习中"};

    public WordLevelAdapter levelAdapter;
    public WordTypeAdapter typeAdapter;
    public List<WordLevel> levelItems = new ArrayList<WordLevel>();
    public List<WordType> typeItems = new ArrayList<WordType>();
    /**
     * Null when the launching intent has no "all_word" extra; the list is only passed on to
     * WordStudyLauncher.
     */
    public List<String> allWords;
    /**
     * Both selected lists stay null until saveConfig first copies them from the adapters.
     */
    public List<WordLevel> selectedLevels;
    public List<WordType> selectedTypes;
    /**
     * Kept equal to the switch's on state; saveConfig writes it into the settings.
     */
    public boolean translate;
    public int translateStyle = 1;
    /**
     * Whether the frequency filter is on. The min and max fields below hold real frequency values,
     * not seek-bar positions, and keep their defaults of 10000 and 30000 until stored settings
     * with the filter on replace them.
     */
    public boolean showFrequency;

    //最小词频值
    public int minFrequency = 10000;
    //最大词频值
    public int maxFrequency = 30000;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_high_light_word;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // loadWords must run before initAdapters, which hands levelItems and typeItems to the
        // adapters and sizes the saved-selection lists from them.
        loadWords();
        initAdapters();
        initTranslateSwitch();
        initFrequencySeekBar();
    }

    public final void loadWords() {
        levelItems.clear();
        for (int i = 0; i < levelNames.length; i++) {
            WordLevel wordLevel = new WordLevel();
            wordLevel.setId(i);
            wordLevel.setContent(levelNames[i]);
            levelItems.add(wordLevel);
        }
        typeItems.clear();
        for (int i = 0; i < typeNames.length; i++) {
            WordType wordType = new WordType();
            wordType.setId(i);
            wordType.setContent(typeNames[i]);
            typeItems.add(wordType);
        }
        allWords = getIntent().getStringArrayListExtra("all_word");
    }

    public final void initAdapters() {
        levelAdapter = new WordLevelAdapter(mRecyclerLevel);
        levelAdapter.setData(levelItems);
        levelAdapter.setNormalBackgroundRes(R.drawable.bg_light_word_level_item);
        levelAdapter.setDataClickListener(this);
        levelAdapter.setSelectedStates(buildLevelSelection());
        // With four columns, the five levels fill one row of four plus one item on a second row,
        // and the two types sit on a single row.
        GridLayoutManager levelLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerLevel.setLayoutManager(levelLayoutManager);
        mRecyclerLevel.addItemDecoration(
                new GridDividerItemDecoration(ScreenUtils2.dp2pxWithContext(this, 26.0F), ScreenUtils2.dp2pxWithContext(this, 21.0F), 0)
        );
        mRecyclerLevel.setAdapter(levelAdapter);
        // onLevelItemClick itself only toggles that item's state in the adapter.
        levelAdapter.setOnItemChildClickListener((parent, view, position) -> {
            onLevelItemClick(parent, view, position);
        });

        typeAdapter = new WordTypeAdapter(mRecyclerType);
        typeAdapter.setData(typeItems);
        typeAdapter.setNormalBackgroundRes(R.drawable.bg_light_word_level_item);
        typeAdapter.setDataClickListener(this);
        typeAdapter.setSelectedStates(buildTypeSelection());
        GridLayoutManager typeLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerType.setLayoutManager(typeLayoutManager);
        mRecyclerType.addItemDecoration(
                new GridDividerItemDecoration(ScreenUtils2.dp2pxWithContext(this, 20.0F), ScreenUtils2.dp2pxWithContext(this, 21.0F), 0)
        );
        mRecyclerType.setAdapter(typeAdapter);
        typeAdapter.setOnItemChildClickListener((parent, view, position) -> {
            onTypeItemClick(parent, view, position);
        });
    }

    /**
     * Returns null when there are no stored settings or no stored level ids. Otherwise it builds
     * one false per level and sets true at each stored id, e.g. stored [1, 3] gives [false, true,
     * false, true, false]. Every stored id must be below levelItems.size(), or set throws
     * IndexOutOfBoundsException.
     */
    public final List<Boolean> buildLevelSelection() {
        ReviewSettings reviewSettings = HighlightManager.getInstance().getHighlightOption();
        if (reviewSettings == null) {
            return null;
        }
        List<Integer> levelIds = reviewSettings.getLevels();
        if (levelIds == null || levelIds.size() == 0) {
            return null;
        }

        List<Boolean> defaultSelected = new ArrayList<Boolean>();
        for (WordLevel level : levelItems) {
            defaultSelected.add(false);
        }

        for (int i = 0; i < levelIds.size(); i++) {
            defaultSelected.set(levelIds.get(i), true);
        }
        return defaultSelected;
    }

    /**
     * Works like buildLevelSelection but over the stored customs and the two types, e.g. customs
     * [0] gives [true, false].
     */
    public final List<Boolean> buildTypeSelection() {
        ReviewSettings reviewSettings = HighlightManager.getInstance().getHighlightOption();
        if (reviewSettings == null) {
            return null;
        }
        List<Integer> typesIds = reviewSettings.getCustoms();
        if (typesIds == null || typesIds.size() == 0) {
            return null;
        }

        List<Boolean> defaultSelected = new ArrayList<Boolean>();
        for (WordType level : typeItems) {
            defaultSelected.add(false);
        }

        for (int i = 0; i < typesIds.size(); i++) {
            defaultSelected.set(typesIds.get(i), true);
        }
        return defaultSelected;
    }

    /**
     * Sets the switch from stored settings at start-up. With no levels, no customs and the
     * frequency filter off, the switch is disabled and the settings object's translate flag is set
     * false. Whenever settings are present, the switch ends up showing isTranslate, and the
     * preview and style follow the stored values.
     */
    public final void initTranslateSwitch() {
        ReviewSettings reviewSettings = HighlightManager.getInstance().getHighlightOption();
        if (reviewSettings != null) {
            if (
                    (reviewSettings.getCustoms() == null || reviewSettings.getCustoms().size() <= 0)
                            && (reviewSettings.getLevels() == null || reviewSettings.getLevels().size() <= 0)
                            && !reviewSettings.isShowFrequency()
            ) {
                mSwitcher.setEnabled(false);
                reviewSettings.setTranslate(false);
            } else {
                mSwitcher.setOn(true);
                mSwitcher.setEnabled(true);
            }
            mSwitcher.setOn(reviewSettings.isTranslate());
            applyTranslatePreview(reviewSettings.isTranslate());
            applyTranslateStyle(reviewSettings.getTranslateStyle());
        } else {
            // With no stored settings, the switch is off and disabled, the preview is hidden, and
            // translateStyle keeps its default of 1.
            mSwitcher.setEnabled(false);
            mSwitcher.setOn(false);
            applyTranslatePreview(false);
        }
        // Read back from the switch so that the field matches what the user sees.
        translate = mSwitcher.isOn();
        // User toggles only update the field, the preview and tracking; the value reaches the
        // stored settings on the next saveConfig.
        mSwitcher.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(View view, boolean on) {
                translate = on;
                applyTranslatePreview(translate);
                if (on) {
                    TrackingHelper.uploadEvent3("read_machine_light_window_chinese_on_click");
                } else {
                    TrackingHelper.uploadEvent3("read_machine_light_window_chinese_off_click");
                }
            }
        });
    }

    public final void applyTranslatePreview(boolean show) {
        if (show) {
            mShowTranslateSideTv.setVisibility(View.VISIBLE);
            mShowTranslateBottomTv.setVisibility(View.VISIBLE);
            mShowTranslatePreviewLayout.setVisibility(View.VISIBLE);
        } else {
            mShowTranslateSideTv.setVisibility(View.GONE);
            mShowTranslateBottomTv.setVisibility(View.GONE);
            mShowTranslatePreviewLayout.setVisibility(View.GONE);
        }
    }

    public final void initFrequencySeekBar() {
        // The bar spans 0 to FrequencyUtils.getLogCocaTotal() in its own units. exponentialScaled
        // converts a position to a frequency, and logTransform converts a frequency back to a
        // position.
        mFrequencyRangeSeekBar.init(0.0, FrequencyUtils.getLogCocaTotal());
        mFrequencyRangeSeekBar.setNotifyWhileDragging(true);
        mFrequencyRangeSeekBar.setOnRangeSeekBarChangeListener(new VRangeSeekBar.OnRangeChangeListener<Double>() {
            @Override
            public void onRangeChanged(VRangeSeekBar<?> rangeSeekBar, Double minValue, Double maxValue, boolean isTracking) {
                // During a drag only the fields and the label change. The range is posted when a
                // callback arrives with isTracking false, and uses the values of that callback.
                minFrequency = FrequencyUtils.exponentialScaled(minValue);
                maxFrequency = FrequencyUtils.exponentialScaled(maxValue);
                // The label reads as min-max, e.g. "10000-30000" with the default fields.
                mFrequencySelectTv.setText(minFrequency + "-" + maxFrequency);
                if (!isTracking) {
                    postFrequencyEvent();
                }
            }
        });

        ReviewSettings reviewSettings = HighlightManager.getInstance().getHighlightOption();
        if (reviewSettings != null) {
            // Stored min and max replace the defaults only when the stored settings have the
            // frequency filter on. Otherwise the layout keeps its initial visibility and the
            // defaults stay.
            if (reviewSettings.isShowFrequency()) {
                showFrequency = true;
                minFrequency = reviewSettings.getMinFrequency();
                maxFrequency = reviewSettings.getMaxFrequency();
                mFrequencyRangeSeekBar.setSelectedMinValue(FrequencyUtils.logTransform(reviewSettings.getMinFrequency()));
                mFrequencyRangeSeekBar.setSelectedMaxValue(FrequencyUtils.logTransform(reviewSettings.getMaxFrequency()));
                mFrequencyLayout.setVisibility(View.VISIBLE);
            }
        }

        // When the filter starts on, the button gets the selected look and the current range is
        // posted once, so RxBus subscribers receive it without a drag.
        if (showFrequency) {
            mFrequencyBtn.setTextColor(getResources().getColor(R.color.colo_E3A36C));
            mFrequencySelectTv.setText(minFrequency + "-" + maxFrequency);
            mFrequencyBtn.setBackgroundResource(R.drawable.bg_light_word_frequency_selected);
            postFrequencyEvent();
        }
    }

    @Override
    public void initData() {

    }

    private void onLevelItemClick(ViewGroup parent, View view, int position) {
        levelAdapter.toggleSelection(view, position);
    }

    private void onTypeItemClick(ViewGroup parent, View view, int position) {
        typeAdapter.toggleSelection(view, position);
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.uploadEvent3("read_machine_light_window_show");
    }

    @OnClick({R.id.tv_cancel, R.id.tv_save, R.id.tv_frequency, R.id.tv_show_translate_bottom, R.id.tv_show_translate_side})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                onCancel();
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.tv_frequency:
                toggleFrequency();
                TrackingHelper.uploadEvent3("read_machine_light_window_rank_click");
                break;
            case R.id.tv_show_translate_bottom:
                // Style changes only update translateStyle and the visuals; they are stored on the
                // next saveConfig.
                applyTranslateStyle(2);
                TrackingHelper.uploadEvent3("read_machine_light_window_chinese_on_botton_click");
                break;
            case R.id.tv_show_translate_side:
                applyTranslateStyle(1);
                TrackingHelper.uploadEvent3("read_machine_light_window_chinese_on_beside_click");
                break;
        }
    }

    /**
     * Leaves without calling saveConfig here, but changes already written by toggleFrequency or
     * execute remain in HighlightManager.
     */
    public final void onCancel() {
        onBackPressed();
    }

    // 1: 译文显示在单词旁边, 2: 译文显示在单词下方
    public final void applyTranslateStyle(int translateStyle) {
        this.translateStyle = translateStyle;
        switch (translateStyle) {
            case 1:
                mShowTranslatePreviewLayout.setBackgroundResource(R.drawable.bg_show_translate_side);
                mShowTranslateStyleIv.setImageResource(R.drawable.ic_show_translate_side);
                mShowTranslateSideTv.setBackgroundResource(R.drawable.bg_translate_btn_selected);
                mShowTranslateSideTv.setTextColor(getResources().getColor(R.color.colo_7d62e3));
                mShowTranslateBottomTv.setBackgroundResource(R.drawable.bg_translate_btn_unselected);
                mShowTranslateBottomTv.setTextColor(getResources().getColor(R.color.color_888998));
                break;
            case 2:
                mShowTranslatePreviewLayout.setBackgroundResource(R.drawable.bg_show_translate_bottom);
                mShowTranslateStyleIv.setImageResource(R.drawable.ic_show_translate_bottom);
                mShowTranslateSideTv.setBackgroundResource(R.drawable.bg_translate_btn_unselected);
                mShowTranslateSideTv.setTextColor(getResources().getColor(R.color.color_888998));
                mShowTranslateBottomTv.setBackgroundResource(R.drawable.bg_translate_btn_selected);
                mShowTranslateBottomTv.setTextColor(getResources().getColor(R.color.colo_7d62e3));
                break;
            default:
                break;
        }
    }

    public final void save() {
        // saveConfig runs first so that selectedLevels and selectedTypes hold the adapters'
        // current picks before they are passed to the launcher.
        saveConfig();
        WordStudyLauncher.launchWithCustoms(this, allWords, selectedLevels, selectedTypes, translate, showFrequency, minFrequency, maxFrequency, translateStyle);
        onBackPressed();
    }

    /**
     * Turning the filter on moves the thumbs to the current min and max, which are either the last
     * range used or the defaults, and posts that range. Turning it off only hides the layout and
     * keeps the fields, so switching it back on restores the same range. Both paths save and then
     * re-derive the translation switch.
     */
    public final void toggleFrequency() {
        if (!showFrequency) {
            mFrequencyBtn.setTextColor(getResources().getColor(R.color.colo_E3A36C));
            mFrequencyBtn.setBackgroundResource(R.drawable.bg_light_word_frequency_selected);
            showFrequency = true;
            mFrequencyRangeSeekBar.setSelectedMinValue(FrequencyUtils.logTransform(minFrequency));
            mFrequencyRangeSeekBar.setSelectedMaxValue(FrequencyUtils.logTransform(maxFrequency));
            mFrequencyLayout.setVisibility(View.VISIBLE);
            postFrequencyEvent();
            TrackingHelper.uploadEvent3("read_machine_light_window_rank_bubble_show");
        } else {
            mFrequencyBtn.setTextColor(getResources().getColor(R.color.color_888998));
            mFrequencyBtn.setBackgroundResource(R.drawable.bg_light_word_item);
            showFrequency = false;
            mFrequencyLayout.setVisibility(View.GONE);
        }
        saveConfig();
        applyTranslateState();
    }

    /**
     * Sends the current min and max frequency fields, not the seek-bar positions.
     */
    public final void postFrequencyEvent() {
        RangeBean rangeBean = new RangeBean();
        rangeBean.setMin(minFrequency);
        rangeBean.setMax(maxFrequency);
        RxBus.getDefault().post(rangeBean);
    }

    /**
     * Builds a new ReviewSettings from screen state each time instead of changing the stored one,
     * so anything not set here is dropped; for example, min and max frequency are written only
     * while the filter is on. Empty selections become empty lists, not null. When an adapter is
     * null, the previous selected list is kept.
     */
    public final void saveConfig() {
        if (levelAdapter != null) {
            selectedLevels = levelAdapter.getSelectedItems();
        }
        if (typeAdapter != null) {
            selectedTypes = typeAdapter.getSelectedItems();
        }

        ReviewSettings reviewSettings = new ReviewSettings();
        if (showFrequency) {
            reviewSettings.setMinFrequency(minFrequency);
            reviewSettings.setMaxFrequency(maxFrequency);
        }
        reviewSettings.setShowFrequency(showFrequency);
        List<Integer> levelIds = new ArrayList<Integer>();
        if (selectedLevels != null && selectedLevels.size() > 0) {
            for (WordLevel item : selectedLevels) {
                levelIds.add(item.getId());
            }
        }
        List<Integer> typeIds = new ArrayList<Integer>();
        if (selectedTypes != null && selectedTypes.size() > 0) {
            for (WordType item : selectedTypes) {
                typeIds.add(item.getId());
            }
        }
        reviewSettings.setCustoms(typeIds);
        reviewSettings.setLevels(levelIds);
        reviewSettings.setTranslate(translate);
        reviewSettings.setTranslateStyle(translateStyle);

        HighlightManager.getInstance().setHighlightOption(reviewSettings);
    }

    /**
     * Action callback from the adapters: stores the new selection, then re-derives the switch from
     * it.
     */
    @Override
    public void execute() {
        saveConfig();
        applyTranslateState();
    }

    /**
     * Unlike initTranslateSwitch, this turns translation on whenever any level, type or frequency
     * filter is active in the returned settings, and off otherwise. Each selection change
     * therefore resets the switch by that rule rather than keeping the user's choice; for example,
     * with one level stored, the switch is enabled and turned on even if it was off before.
     */
    public final void applyTranslateState() {
        ReviewSettings reviewSettings = HighlightManager.getInstance().getHighlightOption();
        if (reviewSettings != null) {
            if ((reviewSettings.getCustoms() == null || reviewSettings.getCustoms().size() <= 0)
                    && (reviewSettings.getLevels() == null || reviewSettings.getLevels().size() <= 0)
                    && !reviewSettings.isShowFrequency()
            ) {
                mSwitcher.setEnabled(false);
                reviewSettings.setTranslate(false);
            } else {
                mSwitcher.setEnabled(true);
                reviewSettings.setTranslate(true);
            }
            mSwitcher.setOn(reviewSettings.isTranslate());
            applyTranslatePreview(reviewSettings.isTranslate());
            applyTranslateStyle(reviewSettings.getTranslateStyle());
        } else {
            // Without settings, only the switch is disabled; its on state and the preview stay as
            // they were.
            mSwitcher.setEnabled(false);
        }
        translate = mSwitcher.isOn();
    }


    /**
     * 高亮单词数量变化后更新显示的数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickWord(CountBean bean) {
        // The light_word_count string is used as the format pattern, so it must hold one
        // placeholder for the count.
        mLightWordCountTv.setText(String.format(getString(R.string.light_word_count), bean.getCount()));
    }
}
