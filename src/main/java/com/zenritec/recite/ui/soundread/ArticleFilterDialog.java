/*
 * Shows a bottom-sheet filter where the user picks a level range on a seek bar and toggles article
 * category labels in a four-column grid, then reports the choice through FilterListener. The
 * constructor builds the whole view tree once, and the seek bar sits in a header view of the label
 * adapter, so it scrolls with the grid. Selection state is stored in the `selected` flag of the
 * ClassifyItem objects passed in, so those shared items change. showWithSelection rewrites the
 * flags before showing, reset clears them, and save collects the ones still set. The shown flag is
 * cleared both by dismissDialog and by the dialog's dismiss listener.
 */
package com.zenritec.recite.ui.soundread;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.soundread.adapter.ArticleLabelAdapter;
import com.zenritec.recite.ui.soundread.widget.ArticleLevelRangeSeekBar;
import com.jaygoo.widget.RangeSeekBar;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.article.ClassifyItem;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import rangeseekbar.OnRangeSeekBarListener;

public class ArticleFilterDialog implements View.OnClickListener {

    public Context context;
    public BottomSheetDialog bottomSheetDialog;
    public BottomSheetBehavior bottomSheetBehavior;
    public ArticleLabelAdapter labelAdapter;
    public ImageView btnReset;
    public TextView btnSave;
    public RecyclerView categoryRecycler;
    public ArticleLevelRangeSeekBar levelSeekBar;
    public List<ClassifyItem> articleLabels;
    public FilterListener filterListener;
    /**
     * Eleven tick labels. initSeekBar derives the step count from this length, which gives 10
     * steps over the 0–100 progress range.
     */
    public CharSequence[] levelTicks = new CharSequence[]{"L0", "L1", "L2", "L3", "L4", "L5", "L6", "L7", "L8", "L9", "L10"};
    /**
     * Tooltip text for each tick, matched to levelTicks by index, so both arrays must keep the
     * same length.
     */
    public CharSequence[] levelIndicatorTips = new CharSequence[]{"L0(小学)", "L1 (初中)", "L2 (高中初级)", "L3 (高中高级)", "L4 (四级)",
            "L5 (考研/六级)", "L6 (考研/六级)", "L7 (专四/托雅)", "L8 (专八/托雅)", "L9 (GRE/GMAT)", "L10 (GRE/GMAT)"};
    public boolean shown;

    public ArticleFilterDialog(Context context, List<ClassifyItem> articleLabels) {
        this.context = context;
        this.articleLabels = articleLabels;
        initDialog();
    }

    /**
     * Restores the full 0–100 range and unselects every label. It does not call the listener, so
     * the reset only takes effect once the user presses save.
     */
    private void resetSelection() {
        levelSeekBar.setProgress(0, 100);
        for (ClassifyItem articleLabel : articleLabels) {
            articleLabel.selected = false;
        }
        labelAdapter.notifyDataSetChanged();
    }

    /**
     * Thumb progress is on the 0–100 scale set in initSeekBar, not tick indexes 0–10, and the int
     * cast drops any fraction. Selected labels are passed in articleLabels order, and an empty
     * list means no label is chosen. With no listener set, the result is discarded.
     */
    private void submitFilter() {
        int minLevel = (int) levelSeekBar.getLeftSeekBar().getProgress();
        int maxLevel = (int) levelSeekBar.getRightSeekBar().getProgress();

        List<ClassifyItem> selectedLabels = new ArrayList<>();
        for (ClassifyItem articleLabel : articleLabels) {
            if (articleLabel.selected) {
                selectedLabels.add(articleLabel);
            }
        }
        if (filterListener != null) {
            filterListener.onFilter(minLevel, maxLevel, selectedLabels);
        }

    }

    /**
     * Does nothing unless initDialog has created the dialog.
     */
    public void dismissDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            shown = false;
        }

    }

    private void initDialog() {
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        View contentView = View.inflate(context, R.layout.layout_filtrate_read_article_dialog, null);
        initViews(contentView);
        bottomSheetDialog.setContentView(contentView);
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                shown = false;
            }
        });
        // The sheet behaviour is looked up on the content view's parent, which only exists after
        // setContentView has placed the view inside the sheet container, so this must stay after
        // that call.
        bottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        // 514 dp is converted to pixels for the collapsed height.
        bottomSheetBehavior.setPeekHeight(ScreenUtils2.dp2px(514));
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // When the user swipes the sheet away, the dialog is dismissed and the state is
                // put back to collapsed, so the next show does not open an already hidden sheet.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetDialog.dismiss();
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    /**
     * The range listener callbacks are left empty. Values are read only when save is pressed.
     */
    private void initSeekBar() {
        levelSeekBar.setTickMarkTextArray(levelTicks);
        levelSeekBar.setIndicatorTipTextArray(levelIndicatorTips);

        levelSeekBar.setSteps(levelTicks.length - 1);
        levelSeekBar.setMaxProgress(100);
        levelSeekBar.setProgress(0, 100);

        levelSeekBar.setOnRangeChangedListener(new OnRangeSeekBarListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }


    private void initViews(View view) {
        btnReset = view.findViewById(R.id.btn_reset);
        btnSave = view.findViewById(R.id.btn_save);
        categoryRecycler = view.findViewById(R.id.category_recyclerview);
        categoryRecycler.setLayoutManager(new GridLayoutManager(context, 4));

        labelAdapter = new ArticleLabelAdapter(articleLabels);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The seek bar is inflated from a separate header layout, so levelSeekBar must be found
        // here before initSeekBar touches it.
        View levelHeaderView = layoutInflater.inflate(R.layout.layout_range_level_seek_header, null);
        levelSeekBar = levelHeaderView.findViewById(R.id.level_range_seek_bar);
        initSeekBar();
        labelAdapter.addHeaderView(levelHeaderView);
        categoryRecycler.setAdapter(labelAdapter);
        labelAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Flips the flag on the shared item and redraws the whole adapter.
                articleLabels.get(position).selected = !articleLabels.get(position).selected;
                adapter.notifyDataSetChanged();
            }
        });
        btnReset.setOnClickListener(this);
        btnSave.setOnClickListener(this);

    }

    /**
     * Labels are matched by id rather than by object, so items from a different list instance
     * still select the right entries. Every label whose id is not in the list is cleared. For
     * example, ids [3, 7] leave only the items with id 3 or 7 selected. minLevel and maxLevel use
     * the same 0–100 scale that submitFilter reports.
     */
    public void showWithSelection(int minLevel, int maxLevel, List<ClassifyItem> selectedLabels) {
        levelSeekBar.setProgress(minLevel, maxLevel);
        List<Integer> selectedLabelIds = new ArrayList<>();
        for (ClassifyItem selectedLabel : selectedLabels) {
            selectedLabelIds.add(selectedLabel.id);
        }

        for (ClassifyItem articleLabel : articleLabels) {
            if (selectedLabelIds.contains(articleLabel.id)) {
                articleLabel.selected = true;
            } else {
                articleLabel.selected = false;
            }
        }
        labelAdapter.notifyDataSetChanged();
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
            shown = true;
        }
    }

    /**
     * Dispatches by view id between the reset and save buttons registered in initViews.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_reset) {
            // 恢复默认选择
            resetSelection();
        } else if (id == R.id.btn_save) {
            // 保存
            submitFilter();
        }
    }

    public boolean isShown() {
        return shown;
    }

    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Receives the range on the 0–100 progress scale, plus the labels selected at save time.
     */
    public interface FilterListener {
        void onFilter(int minLevel, int maxLevel, List<ClassifyItem> selectedLabels);
    }
}
