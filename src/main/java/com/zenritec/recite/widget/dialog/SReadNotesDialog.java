/*
 * Bottom-sheet dialog that lists the notes on one paragraph of a lesson, pages them from the read
 * API ten at a time, and offers three sort orders. setupView must run first. It inflates the
 * layout, restores the paragraph's sort choice from the shared sortMap, wires pull-to-refresh and
 * load-more, and fires the first request. loadNotes keeps one in-flight subscription, and its
 * result either replaces the adapter rows (page 1) or appends to them, while also setting
 * totalCount and the hasMore flag that load-more checks. While attached, the dialog listens on
 * RxBus for note events, and on detach it stops the spinner, disposes the request and unregisters.
 */
package com.zenritec.recite.widget.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import app.article.Lesson;
import app.article.Remark;
import app.article.RemarkPage;
import com.torlalin.enviornment.rxbus.RxBus;
import app.event.NoteEvent;
import app.ui.urls.ViewInflater;
import app.recite.model.NoteRequestForms;
import app.navigation.ActivityLauncher;
import app.refresh.RefreshHeader;
import app.base2.ApiResponse;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.mine.adapter.RAdapter;
import com.zenritec.recite.ui.soundread.widget.NoteItemView;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.widget.DividerDecoration;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow;
import com.liaoinstan.springview.widget.SpringView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import menu.MenuItem;

import com.zenritec.recite.base.rx.RxSchedulers;

//段笔记
public class SReadNotesDialog extends BottomSheetDialog {
    /**
     * Lesson whose main id and level id go into every notes request; only setupView assigns it.
     */
    public Lesson articleInfo;
    /**
     * Sent as origin_id in requests, and paired with the level id to form the sort key.
     */
    public int paragraphOrder;
    /**
     * One-based page last requested; reloadNotes and the time-sort handlers reset it to 1, and
     * load-more advances it before requesting.
     */
    public int page = 1;
    public final int pageSize = 10;
    public FixedSpringView springView;
    public BottomSheetBehavior<View> behavior;
    public NotesAdapter adapter;
    public TextView noteCountText;
    public Disposable disposable;
    public int totalCount;
    /**
     * Set by onNotesLoaded: true after a non-empty page, false after an empty one; onRefresh
     * forces it back to true.
     */
    public boolean hasMore;
    public LottieAnimationView loadingView;

    public ConstraintLayout titleLayout;
    public View contentView;
    public TextView sortText;
    /**
     * Map supplied by the caller and written in place, so a sort choice outlives this dialog;
     * values are 1 default, 2 time ascending, 3 time descending, and a missing key counts as 1.
     */
    public Map<Pair<Long, Integer>, Integer> sortMap;

    public SReadNotesDialog(@NonNull Context context) {
        super(context);
    }

    public SReadNotesDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public SReadNotesDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Must run before any load, because loadNotes reads sortMap and articleInfo; a stored sort
     * outside 1–3 leaves the label unchanged.
     */
    public void setupView(Lesson articleInfo, int paragraphOrder, Map<Pair<Long, Integer>, Integer> sortMap) {
        this.articleInfo = articleInfo;
        this.paragraphOrder = paragraphOrder;
        this.sortMap = sortMap;
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_notes_dialog, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        springView = contentView.findViewById(R.id.spring_view);
        titleLayout = contentView.findViewById(R.id.title_layout);
        noteCountText = contentView.findViewById(R.id.tv_note_number);
        TextView writeBtn = contentView.findViewById(R.id.btn_write_note);
        loadingView = contentView.findViewById(R.id.icon_loading);
        sortText = contentView.findViewById(R.id.tv_sort);
        //默认按照默认排序时间排序
        Integer sort = sortMap.get(new Pair(articleInfo.getLevel_id(), paragraphOrder));
        if (sort == null) {
            sort = 1;
        }
        if (sort == 1) {
            sortText.setText(ResourceUtils.getString2(R.string.default_order));
        } else if (sort == 2) {
            sortText.setText(ResourceUtils.getString2(R.string.time_positive_sequence));
        } else if (sort == 3) {
            sortText.setText(ResourceUtils.getString2(R.string.time_inverted_order));
        }
        sortText.setOnClickListener(v -> {
            showSortMenu(v);
        });

        writeBtn.setOnClickListener(v -> {
            int para_id = paragraphOrder;
            openNoteEditor(para_id, articleInfo, v);
        });

        springView.setHeader(new RefreshHeader(getContext()));
        springView.setFooter(new RefreshHeader(getContext()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Re-enables load-more after a reload; onNotesLoaded then resets it from the page
                // result.
                hasMore = true;
                reloadNotes();
            }

            @Override
            public void onLoadmore() {
                // nextPage advances the page field, so the request asks for the following page
                // (after page 1 it asks for page 2); with nothing left, only the spring animation
                // is ended and a toast shown.
                if (hasMoreData(SReadNotesDialog.this)) {
                    nextPage(SReadNotesDialog.this);
                    loadNotesFor(SReadNotesDialog.this, articleInfo.getMain_id(), articleInfo.getLevel_id(), paragraphOrder, page, pageSize);
                } else {
                    getSpringView(SReadNotesDialog.this).onFinishFreshAndLoad();
                    ToastHelper.showSafely(ResourceUtils.getString2(R.string.no_more_data));
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //添加分割线
        DividerDecoration dividerDecoration = new DividerDecoration(ResourceUtils.getColor(R.color.color_divider), ScreenUtils2.dp2px(0.5f));
        recyclerView.addItemDecoration(dividerDecoration);
        List<Remark> dataList = new ArrayList<>();
        // The adapter keeps this list as its backing store; paragraphOrder goes to each row as its
        // order value.
        adapter = new NotesAdapter(dataList, this, paragraphOrder);
        recyclerView.setAdapter(adapter);

        setContentView(contentView);
        //获取behavior
        View parent = (View) contentView.getParent();
        behavior = BottomSheetBehavior.from(parent);
        int peekHeight = ScreenUtils2.dp2px(514);
        behavior.setPeekHeight(peekHeight);
        // The first load starts right away, and stopLoading runs when an OK response arrives.
        reloadNotes();

        startLoading();
    }

    public void reloadNotes() {
        page = 1;
        loadNotes(articleInfo.getMain_id(), articleInfo.getLevel_id(), paragraphOrder, page, pageSize);
    }

    /**
     * Rows are backed by the list passed in; itemWidth is measured once from the first bound row's
     * content view and passed to every bind.
     */
    public static class NotesAdapter extends RAdapter<Remark> {
        public final List<Remark> items;
        public int itemWidth;
        public int order;

        /**
         * Rows after the removed one are rebound so their stored positions stay current; e.g.
         * removing index 1 of 5 leaves 4 items and rebinds indices 1–3, while removing the last
         * item needs no rebinding.
         */
        public void removeItem(int index) {
            items.remove(index);
            notifyItemRemoved(index);
            if (index != items.size()) {
                notifyItemRangeChanged(index, items.size() - index);
            }
        }

        @Override
        public int getDataSize() {
            return items == null ? 0 : items.size();
        }

        @Override
        public View createItemView(ViewGroup item, int viewType) {
            return ViewInflater.inflate2(item, R.layout.layout_my_note_item, item, false);
        }

        @Override
        public void bindItemView(View view, Remark item, int viewType, int position) {
            // The width is read in a posted runnable so layout has happened; rows bound before it
            // runs receive 0.
            if (itemWidth == 0) {
                ((NoteItemView) view).contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        itemWidth = ((NoteItemView) view).contentView.getWidth();
                    }
                });
            }
            ((NoteItemView) view).bind(item, this, dialog, position, itemWidth, order);
        }

        @Override
        public Remark getItem(int position) {
            return items.get(position);
        }

        public SReadNotesDialog dialog;

        public NotesAdapter(List<Remark> dataList, SReadNotesDialog dialog, int order) {
            items = dataList;
            this.dialog = dialog;
            this.order = order;
        }

        public void appendItems(List<Remark> remarks) {
            items.addAll(remarks);
            notifyDataSetChanged();
        }

        public void replaceItems(List<Remark> sentences) {
            items.clear();
            items.addAll(sentences);
            notifyDataSetChanged();
        }

        /**
         * Releases the row's own subscriptions when its view is recycled, so work for an old note
         * cannot reach a reused row.
         */
        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            View itemView = holder.itemView;
            if (itemView instanceof NoteItemView) {
                ((NoteItemView) itemView).clearDisposable();
            }
        }
    }

    /**
     * Logs the click with the paragraph id, then opens the note editor for this lesson and
     * paragraph.
     */
    private void openNoteEditor(int para_id, Lesson articleInfo, View v) {
        TrackingHelper.trackEvent("articleDetail_notePanel_make_click", "para_id", para_id);
        ActivityLauncher.openEditNote(getContext(), 1, -1L, articleInfo.getMain_id(), articleInfo.getLevel_id(), para_id, "");
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attachment and is undone in onDetachedFromWindow, so events
        // reach only a showing dialog.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLoading();
        // Disposing the pending request stops a late response from touching the views of a
        // dismissed dialog.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        RxBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordOperate(NoteEvent noteEvent) {
        // Types 1 and 2 reload from page 1; type 3 lowers the shown count locally without a
        // request; other types are ignored.
        if (noteEvent.getType() == 1 || noteEvent.getType() == 2) {
            reloadNotes();
        } else if (noteEvent.getType() == 3) {
            totalCount--;
            noteCountText.setText(String.format(ResourceUtils.getString2(R.string.total_note_count), totalCount));
        }
    }

    /**
     * The popup is anchored on sortText whatever view is passed.
     */
    private void showSortMenu(View view) {
        CommonPopupWindow sortPop = new CommonPopupWindow();
        sortPop.showMenuForDialog(sortText, createSortItems(), true);
    }

    /**
     * Items are listed as default, ascending, descending, matching sort codes 1, 2 and 3; 14 and
     * -1 are passed to MenuItem as they stand.
     */
    public final List<MenuItem> createSortItems() {
        List<MenuItem> items = new ArrayList<>();
        MenuItem defaultItem = new MenuItem(R.drawable.icon_note_default_sort, ResourceUtils.getString2(R.string.default_order), 14, -1, view -> {
            selectDefaultSort(view);
        });
        MenuItem timeAscendingItem = new MenuItem(R.drawable.icon_note_time_up, ResourceUtils.getString2(R.string.time_positive_sequence), 14, -1, view -> {
            selectTimeAscending(view);
        });
        MenuItem timeDescendingItem = new MenuItem(R.drawable.icon_note_time_down_sort, ResourceUtils.getString2(R.string.time_inverted_order), 14, -1, view -> {
            selectTimeDescending(view);
        });
        items.add(defaultItem);
        items.add(timeAscendingItem);
        items.add(timeDescendingItem);
        return items;
    }

    /**
     * The choice is stored before reloading, because loadNotes reads the sort from sortMap.
     */
    private void selectDefaultSort(View v) {
        sortMap.put(new Pair<>(articleInfo.getLevel_id(), paragraphOrder), 1);
        reloadNotes();
        sortText.setText(ResourceUtils.getString2(R.string.default_order));
        ViewUtils.setCompoundDrawablesSafe(sortText, ContextCompat.getDrawable(getContext(), R.drawable.icon_note_sort_gray), null, null, null);
    }

    /**
     * Sets page to 1 and stores the sort code before loadNotes, so the request starts from the
     * first page with the new order.
     */
    private void selectTimeAscending(View v) {
        page = 1;
        sortText.setText(ResourceUtils.getString2(R.string.time_positive_sequence));
        ViewUtils.setCompoundDrawablesSafe(sortText, ContextCompat.getDrawable(getContext(), R.drawable.icon_note_time_up_soft), null, null, null);
        sortMap.put(new Pair<>(articleInfo.getLevel_id(), paragraphOrder), 2);
        loadNotes(articleInfo.getMain_id(), articleInfo.getLevel_id(), paragraphOrder, page, pageSize);
    }

    private void selectTimeDescending(View v) {
        page = 1;
        sortText.setText(ResourceUtils.getString2(R.string.time_inverted_order));
        ViewUtils.setCompoundDrawablesSafe(sortText, ContextCompat.getDrawable(getContext(), R.drawable.icon_note_time_down_sort_soft), null, null, null);
        sortMap.put(new Pair<>(articleInfo.getLevel_id(), paragraphOrder), 3);
        loadNotes(articleInfo.getMain_id(), articleInfo.getLevel_id(), paragraphOrder, page, pageSize);
    }

    /**
     * The sort defaults to 1 when unset; doFinally ends the spring refresh on success, on error
     * and on disposal alike.
     */
    public final void loadNotes(long main_id, long level_id, int origin_id, int page, int limit) {
        Integer sort = sortMap.get(new Pair(level_id, origin_id));
        if (sort == null) {
            sort = 1;
        }
        // Only the most recent request is held here; a new request or detach disposes it.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = ApiHolder.getReadApi()
                .getNotesList(NoteRequestForms.formGetNotesList(main_id, level_id, origin_id, page, limit, sort))
                .compose(RxSchedulers.ioToMain())
                .doFinally(() -> finishRefresh())
                .subscribe(
                        apiResponse -> onNotesLoaded(apiResponse),
                        throwable -> ToastHelper.showNetworkErrorRetry()
                );
    }

    private void finishRefresh() throws Exception {
        getSpringView(this).onFinishFreshAndLoad();
    }

    /**
     * Branches on the page field, which callers set before passing the same value to loadNotes; a
     * non-OK status only shows a toast and leaves the rows as they are.
     */
    private void onNotesLoaded(ApiResponse apiResponse) throws Exception {
        if (apiResponse.isStatusOK()) {
            showContent();
            stopLoading();
            RemarkPage remarkPage = (RemarkPage) apiResponse.getData();
            List<Remark> remarkList = remarkPage.getList();
            // Server total; a type-3 note event later decrements it by one.
            totalCount = remarkPage.getCount();
            noteCountText.setText(String.format(ResourceUtils.getString2(R.string.total_note_count), remarkPage.getCount()));
            // An empty page stops paging; an empty page 1 clears the rows, later pages leave them.
            if (CollectionUtils.isEmpty(remarkList)) {
                hasMore = false;
                if (page == 1) {
                    adapter.replaceItems(new ArrayList<>());
                }
                //无更多数据
                ToastHelper.showSafely(ResourceUtils.getString2(R.string.no_more_data));
            } else {
                hasMore = true;
                if (page == 1) {
                    adapter.replaceItems(remarkList);
                } else {
                    adapter.appendItems(remarkList);
                }
            }
        } else {
            ToastHelper.showNetworkErrorRetry();
        }
    }

    public static void onLoadError(Throwable throwable) throws Exception {
        ToastHelper.showNetworkErrorRetry();
    }


    /**
     * Null checks let this run before setupView has found the views.
     */
    public void showContent() {
        if (titleLayout != null) {
            titleLayout.setVisibility(View.VISIBLE);
        }
        if (springView != null) {
            springView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restarts a running animation from the beginning; relies on setupView having found
     * loadingView.
     */
    public void startLoading() {
        if (loadingView.isAnimating()) {
            loadingView.cancelAnimation();
        }
        loadingView.setRepeatMode(ValueAnimator.RESTART);
        loadingView.playAnimation();
    }

    /**
     * Hides the view only while it is animating, so a second call does nothing.
     */
    public void stopLoading() {
        if (loadingView != null && loadingView.isAnimating()) {
            loadingView.cancelAnimation();
            loadingView.setVisibility(View.GONE);
        }
    }


    /**
     * Static accessors used by the refresh listener to read and change the dialog's paging state.
     */
    public static FixedSpringView getSpringView(SReadNotesDialog dialog) {
        return dialog.springView;
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setHasMoreData(SReadNotesDialog dialog, boolean hasMore) {
        return dialog.hasMore = hasMore;
    }

    public static boolean hasMoreData(SReadNotesDialog dialog) {
        return dialog.hasMore;
    }

    /**
     * Post-increment: with page 2 it returns 2 and leaves page at 3.
     */
    public static int nextPage(SReadNotesDialog dialog) {
        return dialog.page++;
    }

    public static int getPage(SReadNotesDialog dialog) {
        return dialog.page;
    }

    /**
     * Passes the arguments to loadNotes unchanged; the caller supplies the page to request.
     */
    public static void loadNotesFor(SReadNotesDialog dialog, long mainId, long levelId, int paragraphOrder, int nextPage, int pageSize) {
        dialog.loadNotes(mainId, levelId, paragraphOrder, nextPage, pageSize);
    }


}
