/*
 * Shows one note in the notes list dialog: the author's avatar and name, "mine" and official tags,
 * the creation time, expandable content, and the applaud icon and count. For the current user's
 * own notes it also shows a more button that opens an edit/delete menu. onFinishInflate must look
 * up the child views before bind runs. bind stores the note, adapter, dialog and a fresh
 * CompositeDisposable, and the click handlers read all of these later. Applaud and delete results
 * change the shared Remark or the adapter's list and then redraw. Expand and collapse write their
 * state back into the note.
 */
package com.zenritec.recite.ui.soundread.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import app.article.Remark;
import app.base2.ApiResponse;
import app.event.NoteEvent;
import app.navigation.ActivityLauncher;
import app.recite.model.NoteRequestForms;
import app.state.ErrorConsumer;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.ui.tabmain.view.UserNameView;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.widget.dialog.SReadNotesDialog;
import com.zenritec.recite.widget.dialog.UserInfoDialog;
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow;
import com.zenritec.recite.widget.ExpandableTextView;

import com.torlalin.enviornment.utils.CollectionUtils;

import app.lifecycle.AutoDisposeUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import com.torlalin.enviornment.rxbus.RxBus;

import menu.MenuItem;

import com.zenritec.recite.base.rx.RxSchedulers;

/**
 * 笔记列表的item
 */
public class NoteItemView extends ConstraintLayout implements ExpandableTextView.ExpandableTextListener {
    /**
     * Each entry of note.getTypes() is compared against these values. TYPE_MINE (0) reveals the
     * "mine" tag and TYPE_OFFICIAL (1) reveals the official tag; any other value, such as
     * TYPE_OTHER (2), shows neither tag.
     */
    public static int TYPE_OFFICIAL = 1;
    public static int TYPE_OTHER = 2;
    public static int TYPE_MINE = 0;
    public UserHeaderView headerView;
    public UserNameView nameView;
    public TextView officialTag;
    public TextView mineTag;
    public ImageView operateView;
    public LinearLayout appraiseContainer;
    public ImageView appraiseIcon;
    public TextView appraiseCountView;
    public TextView timeView;
    public ExpandableTextView contentView;

    /**
     * These fields stay null until bind runs; the menu, delete and applaud handlers read them when
     * they fire.
     */
    public Remark note;
    public SReadNotesDialog dialog;
    public int position;
    public SReadNotesDialog.NotesAdapter adapter;
    /**
     * bind replaces this with a new instance on every call. It holds the applaud requests, so
     * clearDisposable can cancel the ones from the latest bind.
     */
    public CompositeDisposable compositeDisposable;

    public NoteItemView(Context context) {
        super(context);
    }

    public NoteItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoteItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does nothing before the first bind or when the container is already disposed. After
     * disposal, RxJava disposes anything added to the container straight away, so an applaud click
     * made before the next bind is cancelled at once.
     */
    public void clearDisposable(){
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    /**
     * bind view
     *
     * @param note     数据
     * @param adapter  adapter
     * @param dialog   for dialog dismiss
     * @param position 位置
     * @param width
     */
    public void bind(Remark note, SReadNotesDialog.NotesAdapter adapter, SReadNotesDialog dialog, int position, int width, int order) {
        // position is the adapter index this note had when bound. The delete callback looks the
        // note up again, since the index can change before the response arrives.
        this.note = note;
        this.dialog = dialog;
        this.adapter = adapter;
        this.position = position;
        compositeDisposable = new CompositeDisposable();

        headerView.setUserHeader(note.getAvatar(), note.getUid());
        headerView.setOnClickListener(v -> {
            TrackingHelper.trackEvent("articleDetail_notePanel_button_click", "para_id", note.getOrder(), "button", "headshot");
            UserInfoDialog.show4(getContext(), note.getUid());
        });
        nameView.setUserNameWithColor(note.getNickName(), note.getUid(), R.color.color_text_title_main);
        // The view can be rebound to another note, so both tags are hidden first and only the loop
        // shows them again. For example, types [0, 1] show both tags and [2] shows none.
        officialTag.setVisibility(GONE);
        mineTag.setVisibility(GONE);
        if (!CollectionUtils.isEmpty(note.getTypes())) {
            for (int i = 0; i < note.getTypes().size(); i++) {
                if (note.getTypes().get(i) == TYPE_MINE) {
                    mineTag.setVisibility(VISIBLE);
                    mineTag.setText("我的");
                } else if (note.getTypes().get(i) == TYPE_OFFICIAL) {
                    officialTag.setVisibility(VISIBLE);
                    officialTag.setText("官方");
                }
            }
        }
        timeView.setText(TimeUtils.formatDotDateTime(note.getCreateTime()));

        // The more button appears only when the note's uid matches the logged-in user's uuid;
        // everyone else's notes hide it.
        if (TextUtils.equals(UserSession.getInstance().getUuid(), note.getUid())) {
            operateView.setVisibility(VISIBLE);
            // order comes from the bind arguments and is used only in the "more" tracking event;
            // the other events use note.getOrder().
            operateView.setOnClickListener(v -> onMoreClick(order,v));
        } else {
            operateView.setVisibility(GONE);
        }
        appraiseContainer.setOnClickListener(v -> onAppraiseClick(note, v));

        refreshAppraiseState();
        contentView.setExpandListener(this);
        // The saved expandable state and the available width are passed in so a rebound row keeps
        // the expanded or collapsed look it had before.
        contentView.setExpandableContent(note.getContent(), width, note.getExpandableState());
        contentView.setText(note.getContent());
    }

    // 编辑 删除
    private List<MenuItem> getMenuList() {
        // Edit is added before delete, and a fresh list is built each time the menu opens.
        List<MenuItem> itemList = new ArrayList<>();
        // 编辑
        MenuItem editMenu = new MenuItem(R.drawable.icon_inspiration_menu_edit, "编辑", 14, -1, (View.OnClickListener) v -> onEditClick(v));

        MenuItem deleteMenu = new MenuItem(R.drawable.icon_inspiration_menu_delete, "删除", 14, -1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackingHelper.trackEvent("articleDetail_notePanel_button_click", "para_id", note.getOrder(), "button", "delete");
                final Remark deleteNote = note;
                // The delete request is keyed by the note id. Its result comes back on the main
                // thread and is tied to this view's lifecycle, and failures go to
                // ErrorConsumer.INSTANCE.
                ApiHolder.getReadApi().deleteNote(NoteRequestForms.formDeleteNote(note.getId()))
                        .compose(RxSchedulers.ioToMain())
                        .as(AutoDisposeUtils.bindLifecycle(NoteItemView.this))
                        .subscribe(apiResponse -> onDeleteResult(deleteNote, apiResponse), ErrorConsumer.INSTANCE);
            }

            // The note is captured at click time and its current index is looked up when the
            // response arrives, since earlier rows may have been removed meanwhile.
            private void onDeleteResult(Remark deleteNote, ApiResponse response) throws Exception {
                if (response.isStatusOK()) {
                    // 获取要删除的note的当前位置
                    int index = adapter.items.indexOf(deleteNote);
                    // 删掉这一条
                    if (index >= 0) {
                        adapter.removeItem(index);
                    }
                    // post event
                    NoteEvent noteEvent = new NoteEvent();
                    // Other listeners learn of the deletion through RxBus from an event with type
                    // 3 and the deleted note's mainId.
                    noteEvent.type = 3;
                    noteEvent.mainId = deleteNote.getMainId();
                    RxBus.getDefault().post(noteEvent);
                    // 若没有数据了就关闭窗口
                    if (adapter.getItemCount() == 0) {
                        dialog.dismiss();
                    }
                    ToastHelper.showSafely("删除成功");
                } else {
                    ToastHelper.showNetworkError();
                }
            }
        });

        itemList.add(editMenu);
        itemList.add(deleteMenu);
        return itemList;
    }

    private void onEditClick(View v) {
        // 跳到编辑笔记界面
        TrackingHelper.trackEvent("articleDetail_notePanel_button_click", "para_id", note.getOrder(), "button", "edit");
        // Passes the note's id, mainId, articleId, order and current content to the edit screen.
        ActivityLauncher.openEditNote(getContext(), 2, note.getId(), note.getMainId(), note.getArticleId(), note.getOrder(), note.getContent());
    }

    private void onMoreClick(int order,View v) {
        TrackingHelper.trackEvent("articleDetail_notePanel_button_click","para_id",order,"button","more");
        // 弹出菜单栏
        CommonPopupWindow popupWindow = new CommonPopupWindow();
        // The menu is anchored on the more button. getMenuList is called here, so the delete
        // handler reads whichever note is bound when it is clicked.
        popupWindow.showMenuForDialog(operateView, getMenuList(), true);
    }

    /**
     * The icon and count colour come from isApplaud: blue with the praised icon when applauded,
     * grey with the plain icon otherwise. The count is written from getApplaudCount, so the caller
     * must update the note before redrawing.
     */
    public final void refreshAppraiseState() {
        if (note.isApplaud()) {
            appraiseCountView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_blue));
            appraiseIcon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.icon_note_praised));
        } else {
            appraiseCountView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_grey_lv1));
            appraiseIcon.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.icon_note_praise));
        }
        appraiseCountView.setText(String.valueOf(note.getApplaudCount()));
    }

    private void onAppraiseClick(Remark note, View v) {
        if (note.isApplaud()) {
            TrackingHelper.trackEvent("articleDetail_notePanel_button_click","para_id",note.getOrder(),"button","cancel_thumb_up");
        } else {
            TrackingHelper.trackEvent("articleDetail_notePanel_button_click","para_id",note.getOrder(),"button","thumb_up");
        }
        // Sends action 2 (cancel) when the note is already applauded and 1 otherwise. The request
        // goes into compositeDisposable so clearDisposable can cancel it.
        Disposable disposable = ApiHolder.getReadApi().appraiseNote(NoteRequestForms.formAppraiseNote(
                note.getMainId(),
                note.getArticleId(),
                note.getOrder(),
                note.getId(),
                note.isApplaud() ? 2 : 1
        ))
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(apiResponse ->
                        onAppraiseResult(note, apiResponse), throwable -> {
                    // On a network failure only a toast appears; the note and its display stay
                    // unchanged.
                    ToastHelper.showNetworkError();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * The note changes only after the server confirms. The count is adjusted locally rather than
     * fetched again: a note with 5 applauds that is not yet applauded gets data 1, becomes
     * applauded and shows 6.
     */
    private void onAppraiseResult(Remark note, ApiResponse response) throws Exception {
        if (!response.isStatusOK()) {
            ToastHelper.showSafely(response.getMsg());
            return;
        }
        // 1: 点赞成功, 2: 取消点赞成功
        if (((Integer) response.getData()) == 1) {
            note.setApplaud(true);
            note.setApplaudCount(note.getApplaudCount() + 1);
            refreshAppraiseState();
        } else if (((Integer) response.getData()) == 2) {
            note.setApplaud(false);
            note.setApplaudCount(note.getApplaudCount() - 1);
            refreshAppraiseState();
        } else {
            // Any data value other than 1 or 2 leaves the note untouched and shows the network
            // error toast.
            ToastHelper.showNetworkError();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        headerView = findViewById(R.id.img_avatar);
        nameView = findViewById(R.id.tv_name);
        officialTag = findViewById(R.id.tv_name_type);
        mineTag = findViewById(R.id.tv_name_type2);
        operateView = findViewById(R.id.img_operate);
        appraiseContainer = findViewById(R.id.ll_appraise_container);
        appraiseIcon = findViewById(R.id.iv_appraise);
        appraiseCountView = findViewById(R.id.tv_appraise_count);
        timeView = findViewById(R.id.tv_time);
        contentView = findViewById(R.id.tv_content);
    }

    /**
     * Writes 1 when the text is expanded and 0 when it collapses into the bound note, and bind
     * later passes this value back to setExpandableContent.
     */
    @Override
    public void onExpand(ExpandableTextView expandableTextView) {
        // 更新状态
        note.setExpandableState(1);
    }

    @Override
    public void onCollapse(ExpandableTextView expandableTextView) {
        // 更新状态
        note.setExpandableState(0);
    }
}
