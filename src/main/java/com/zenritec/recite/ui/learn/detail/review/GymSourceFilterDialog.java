/*
 * Shows a dialog of filter options for a PracticeResource in a three-column grid, with title,
 * options and single- or multi-select mode chosen by displayType. show sets displayType and
 * resource before showing; initView fills displayBeans through applyDisplayType and
 * ReviewFilterHelper. The positive button passes the beans to ReviewFilterHelper.applySelection,
 * calls the callback and dismisses. For a word-book order filter whose resource lacks an order
 * name, the name is loaded asynchronously first. displayBeans is the one list shared by the
 * adapter, applyDisplayType and confirm.
 */
package com.zenritec.recite.ui.learn.detail.review;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.urls.ViewInflater;
import app.wordbook.PracticeResource;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.cache.DalviRixManager;
import com.zenritec.recite.cache.bean.GymScopeBean;
import com.zenritec.recite.ui.mine.adapter.RAdapter;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.OrderViewNew;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;
import com.zenritec.recite.widget.indexbar.GridDividerItemDecoration;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.lifecycle.AutoDisposeUtils;

import io.reactivex.functions.Consumer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import com.zenritec.recite.base.rx.RxSchedulers;

public class GymSourceFilterDialog extends BaseDialog {
    /**
     * Each constant selects one title, option source and select mode in applyDisplayType; the
     * values are plain ints compared with ==, not bit flags, and DEFAULT_DISMISS makes initView
     * close the dialog at once.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DisplayType {
        /**
         * 默认直接关闭
         */
        int DEFAULT_DISMISS = -1;
        /**
         * 选择学习顺序
         */
        int COLLECT_WORD_SORT = 0x01;
        /**
         * 选择学习顺序-单词本
         */
        int Word_BOOK_SORT = 0x02;
        /**
         * 选择掌握度
         */
        int COLLECT_WORD_RES = 0x08;
        /**
         * 选择掌握度-单词本
         */
        int WORD_BOOK_RES = 0x09;
        /**
         * 选择时间范围-错词回顾
         */
        int WRONG_WORD_RETROSPECT_RES = 0x0b;
        /**
         * 选择学习顺序-错词回顾
         */
        int WRONG_WORD_RETROSPECT_SORT = 0x04;
        /**
         * 选择学习顺序-复习
         */
        int REVIEWING_SORT = 6;
        /**
         * 选择学习顺序
         */
        int ALREADY_MASTER_SORT = 7;
        /**
         * 选择掌握度-复习
         */
        int REVIEWING_RES_MASTER = 14;
        /**
         * 选择时间范围-复习
         */
        int REVIEWING_RES_TIME = 13;
        /**
         * 选择学习顺序- 今日已学
         */
        int TODAY_LEARNT_RETROSPECT_SORT = 3;
        /**
         * 选择单词范围- 今日已学
         */
        int TODAY_LEARNT_RETROSPECT_RES = 10;
        /**
         * 选择单词范围
         */
        int ALREADY_MASTER_RES = 16;
        /**
         * 选择学习顺序-今日预习
         */
        int TODAY_PREVIEW_SORT = 5;
        /**
         * 选择单词范围-今日预习
         */
        int TODAY_PREVIEW_RES = 12;
        /**
         * 选择计划范围
         */
        int REVIEWING_RES_PLAN = 15;
        /**
         * 选择单词范围
         */
        int LIFE_WORD_RES = 17;
        /**
         * 选择单元
         */
        int YOUNG_UNITS = 18;

    }
    @BindView(R.id.dialog_title)
    public DialogTitleView titleView;
    @BindView(R.id.dialog_button)
    public DialogButtonView dialogButtonView;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Stays DEFAULT_DISMISS unless setDisplayType runs before initView, in which case the dialog
     * dismisses itself on creation.
     */
    public int displayType = DisplayType.DEFAULT_DISMISS;
    /**
     * 单词书资源
     */
    public PracticeResource resource;
    /**
     * Optional; confirm skips it when null.
     */
    public FilterCallback callback;
    /**
     * Recreated in initView and filled by applyDisplayType; the adapter holds this same list, so
     * the selections made by clicks are what confirm reads.
     */
    public List<DisplayBean> displayBeans;

    /**
     * Grid adapter that keeps selection state inside the DisplayBean objects. In single-select
     * mode a click selects the clicked text and clears the rest; in multi-select mode a click
     * toggles the clicked item only when some other item is already selected.
     */
    public static class FilterAdapter extends RAdapter<DisplayBean> {
        /**
         * Instance constants read by the dialog through the adapter object; selectType starts in
         * single-select mode.
         */
        public final int singleSelectType = 0;
        public final int multiSelectType = 1;
        public int selectType = singleSelectType;
        public List<DisplayBean> items;

        public FilterAdapter() {
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return ViewInflater.inflate2(parent, R.layout.layout_gym_filter_dialog_item, parent, false);
        }

        @Override
        public int getDataSize() {
            // Reports 0 instead of calling size when CollectionUtils finds items empty; getItem
            // has no such check and expects a valid position.
            return CollectionUtils.isEmpty(items) ? 0 : items.size();
        }

        public List<DisplayBean> getItems() {
            return items;
        }

        @Override
        public DisplayBean getItem(int position) {
            return items.get(position);
        }

        @Override
        public void bindItemView(View itemView, DisplayBean item, int viewType, int position) {
            OrderViewNew orderViewNew = (OrderViewNew) itemView;
            orderViewNew.applyState(item.selected, item.value);
            orderViewNew.setText(item.text);
            // A new listener is set on each bind, capturing this bind's item and position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectType == singleSelectType) {
                        for (DisplayBean displayBean : items) {
                            // Matching is by text, so every bean sharing the clicked text becomes
                            // selected; notifyDataSetChanged redraws all cells since any of them
                            // may have changed.
                            if (TextUtils.equals(item.text, displayBean.text)) {
                                displayBean.selected = true;
                            } else {
                                displayBean.selected = false;
                            }
                        }
                        notifyDataSetChanged();
                    } else {
                        // hasSelected asks whether a bean other than the clicked one is selected.
                        // Example: with A selected and B, C not, clicking A finds none and shows
                        // the toast "select at least one item", leaving A on; clicking B finds A
                        // and turns B on. With nothing selected at all, every click shows the
                        // toast and changes nothing.
                        boolean hasSelected = false;
                        for (DisplayBean displayBean : items) {
                            if (items.get(position) != displayBean) {
                                if (displayBean.selected) {
                                    hasSelected = true;
                                }
                            }
                        }
                        if (!hasSelected) {
                            ToastHelper.showSafely("至少选择一项");
                        } else {
                            items.get(position).selected = !items.get(position).selected;
                            // Only the clicked cell is redrawn, as only its bean changed.
                            notifyItemChanged(position);
                        }
                    }
                }
            });
        }

        public void setItems(List<DisplayBean> items) {
            this.items = items;
        }

        public void setSelectType(int selectType) {
            this.selectType = selectType;
        }
    }

    /**
     * One option cell: text is shown and used for single-select matching, while selected and value
     * are handed to OrderViewNew.applyState.
     */
    public static class DisplayBean {
        public Object extraData;
        public int extraInt;
        public int extraInt2;
        public boolean selected;
        public String text;
        public int value;
    }

    /**
     * Fields are set before show so initView sees them; resource must be non-null for
     * Word_BOOK_SORT, whose check reads its order name. A callback can be set afterwards with
     * setCallback, since confirm reads it only on click.
     */
    public static GymSourceFilterDialog show(PracticeResource practiceResource, @DisplayType int displayType,
                                                   FragmentManager fragmentManager) {
        GymSourceFilterDialog filterDialog = new GymSourceFilterDialog();
        filterDialog.setDisplayType(displayType);
        filterDialog.setResource(practiceResource);
        filterDialog.show(fragmentManager);
        return filterDialog;
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.layout_gym_filter_dialog_new;
    }

    @Override
    public void initView() {
        super.initView();
        // Returning here skips the grid and buttons, so a dialog whose type was never set closes
        // without showing options.
        if (displayType == DisplayType.DEFAULT_DISMISS) {
            dismissSelf();
            return;
        }
        // Three options per row, with the decoration adding 18dp and 12dp spacing between cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(ScreenUtils2.dp2px(18.0F), ScreenUtils2.dp2px(12.0F), 0));
        recyclerView.setLayoutManager(gridLayoutManager);

        FilterAdapter filterAdapter = new FilterAdapter();
        displayBeans = new ArrayList<>();
        // The && short-circuits, so resource is read here only for Word_BOOK_SORT; for that type a
        // null order name means the list waits for the book name.
        boolean isLoading = DisplayType.Word_BOOK_SORT == displayType && resource.getOrderName() == null;
        if (isLoading) {
            // The lookup runs on the io scheduler, delivers on the main thread and is disposed
            // with the dialog's lifecycle. On success the order name is stored before
            // applyDisplayType so the options are built with it; on failure the dialog dismisses.
            // Until then the grid has no adapter, yet the buttons are wired below, so confirming
            // meanwhile passes an empty displayBeans.
            DalviRixManager.getInstance().
                    getBookNameAsync(resource.getResourceId()).
                    compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(GymSourceFilterDialog.this)).
                    subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String orderName) throws Exception {
                            resource.setOrderName(orderName);
                            applyDisplayType(filterAdapter);
                            filterAdapter.setItems(displayBeans);
                            recyclerView.setAdapter(filterAdapter);
                        }
                    }, throwable -> dismissSelf());
        } else {
            applyDisplayType(filterAdapter);
            filterAdapter.setItems(displayBeans);
            recyclerView.setAdapter(filterAdapter);
        }
        // Positive runs confirm; negative only dismisses, applying no selection and calling no
        // callback.
        dialogButtonView.setPositiveClick(v -> confirm(v));
        dialogButtonView.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSelf();
            }
        });
    }

    /**
     * Sets the title, appends the type's options to displayBeans and chooses the select mode. It
     * needs titleView bound and displayBeans created, so it works only after initView has done
     * both. A type missing from the switch leaves the title unchanged, the list empty and the
     * adapter in single-select mode.
     */
    public final void applyDisplayType(FilterAdapter filterAdapter) {
        switch (this.displayType) {
            case DisplayType.COLLECT_WORD_SORT:
                titleView.setTitleText("学习顺序");
                ReviewFilterHelper.addCollectTimeOptions(this.displayBeans, this.resource);
                filterAdapter.setSelectType(filterAdapter.singleSelectType);
                break;
            case DisplayType.Word_BOOK_SORT:
                titleView.setTitleText("学习顺序");
                ReviewFilterHelper.addOrderOptions(this.displayBeans, this.resource);
                filterAdapter.setSelectType(filterAdapter.singleSelectType);
                break;

            case DisplayType.TODAY_LEARNT_RETROSPECT_SORT:
                titleView.setTitleText("学习顺序");
                ReviewFilterHelper.addStudyTimeOptions(this.displayBeans, this.resource);
                filterAdapter.setSelectType(filterAdapter.singleSelectType);
                break;
            case DisplayType.WRONG_WORD_RETROSPECT_SORT:
                titleView.setTitleText("学习顺序");
                ReviewFilterHelper.addTimeOrderOptions(this.displayBeans, this.resource);
                filterAdapter.setSelectType(filterAdapter.singleSelectType);
                break;
            case DisplayType.TODAY_PREVIEW_SORT:
                titleView.setTitleText("学习顺序");
                ReviewFilterHelper.addStudyOrderOptions(this.displayBeans, this.resource);
                filterAdapter.setSelectType(filterAdapter.singleSelectType);
                break;

            case DisplayType.REVIEWING_SORT:
                titleView.setTitleText("学习顺序");
                ReviewFilterHelper.addMasteryDegreeOptions(this.displayBeans, this.resource);
                filterAdapter.setSelectType(filterAdapter.singleSelectType);
                break;

            case DisplayType.ALREADY_MASTER_SORT:
                titleView.setTitleText("学习顺序");
                ReviewFilterHelper.addMasteryTimeOptions(this.displayBeans, this.resource);
                filterAdapter.setSelectType(filterAdapter.singleSelectType);
                break;

            // Both mastery types share one option source and allow several choices.
            case DisplayType.COLLECT_WORD_RES:
            case DisplayType.WORD_BOOK_RES:
                titleView.setTitleText("掌握度");
                ReviewFilterHelper.addMemoryStateOptions(this.displayBeans, this.resource);
                filterAdapter.setSelectType(filterAdapter.multiSelectType);
                break;
            case DisplayType.TODAY_LEARNT_RETROSPECT_RES:
                titleView.setTitleText("单词范围");
                ReviewFilterHelper.addTodayLearnOptions(displayBeans, resource);
                filterAdapter.setSelectType(filterAdapter.multiSelectType);
                break;
            case DisplayType.WRONG_WORD_RETROSPECT_RES:
                titleView.setTitleText("时间范围");
                ReviewFilterHelper.addRecentWrongOptions(displayBeans, resource);
                filterAdapter.setSelectType(filterAdapter.singleSelectType);
                break;
            case DisplayType.TODAY_PREVIEW_RES:
                titleView.setTitleText("单词范围");
                ReviewFilterHelper.addNewLearnOptions(displayBeans, resource);
                filterAdapter.setSelectType(filterAdapter.multiSelectType);
                break;
            case DisplayType.REVIEWING_RES_TIME:
                titleView.setTitleText("时间范围");
                ReviewFilterHelper.addTodayReviewOptions(displayBeans, resource);
                filterAdapter.setSelectType(filterAdapter.singleSelectType);
                break;
            case DisplayType.REVIEWING_RES_MASTER:
                titleView.setTitleText("掌握度");
                ReviewFilterHelper.addMemoryStateBasicOptions(this.displayBeans, this.resource);
                filterAdapter.setSelectType(filterAdapter.multiSelectType);
                break;
            case DisplayType.REVIEWING_RES_PLAN:
                titleView.setTitleText("计划范围");
                ReviewFilterHelper.addCurrentBookOptions(this.displayBeans, this.resource);
                filterAdapter.setSelectType(filterAdapter.singleSelectType);
                break;
            case DisplayType.ALREADY_MASTER_RES:
                titleView.setTitleText("单词范围");
                ReviewFilterHelper.addFamiliarityOptions(this.displayBeans, this.resource);
                filterAdapter.setSelectType(filterAdapter.multiSelectType);
                break;
            case DisplayType.LIFE_WORD_RES:
                titleView.setTitleText("单词范围");
                ReviewFilterHelper.addReviewStatusOptions(this.displayBeans, this.resource);
                filterAdapter.setSelectType(filterAdapter.multiSelectType);
                break;
            case DisplayType.YOUNG_UNITS:
                titleView.setTitleText("单元选择");
                ReviewFilterHelper.addUnitOptions(this.displayBeans, this.resource);
                filterAdapter.setSelectType(filterAdapter.singleSelectType);
                break;
        }
    }

    private void confirm(View v) {
        // The boolean from applySelection goes unchanged into the callback's first argument, and
        // the dialog dismisses whether or not a callback is set.
        boolean isSame = ReviewFilterHelper.applySelection(displayType, displayBeans, resource);
        if (callback != null) {
            callback.onConfirm(isSame, resource);
        }
        dismissSelf();
    }

    public static interface FilterCallback {
        void onConfirm(boolean hasChange, PracticeResource resource);
    }

    public void setResource(PracticeResource resource) {
        this.resource = resource;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setCallback(FilterCallback callback) {
        this.callback = callback;
    }

    public FilterCallback getCallback() {
        return callback;
    }

    /**
     * The source page's gym-scope filter (GymSourceSelectActivity). No file maps a gym scope and
     * its filter kind onto a display type, so they are only kept; confirm hands the scope on.
     */
    public GymScopeBean gymSource;
    public int filterType;

    public interface OnFilterSelectedListener {
        void onFilterSelected(GymScopeBean gymScope);
    }

    public void setGymSource(GymScopeBean gymSource) {
        this.gymSource = gymSource;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        // Replaces any callback set earlier; the lambda ignores both confirm arguments and reads
        // gymSource when confirm runs, so a later setGymSource still takes effect. A null listener
        // fails only when confirm calls it.
        setCallback((hasChange, practiceResource) -> listener.onFilterSelected(gymSource));
    }
}
