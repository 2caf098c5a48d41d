/*
 * Edits, for one listen mode taken from the intent (default 1), an ordered list of play-data items
 * held in a RecyclerView adapter. Items can be reordered by drag, deleted down to one, and added
 * up to MAX_WORD_COUNT through a footer. Confirm persists the adapter's list, posts
 * SettingsChangedEvent on RxBus and closes. Reset asks first, then resets storage and shows the
 * defaults. Back compares the adapter with freshly read storage and asks before discarding edits.
 * Modes 1 to 4 also send a mode-specific tracking event for save, reset and add.
 */
package com.zenritec.recite.ui.listen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.event.SettingsChangedEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.listen.adapter.ListenModeItemAdapter;
import com.zenritec.recite.utils.RecyItemTouchHelperCallback;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.dialog.TtsInfoAddDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;

import java.util.LinkedList;
import java.util.List;

import com.torlalin.enviornment.rxbus.RxBus;

import playdata.PlayDataSettings;

import app.analytics.TrackingHelper;
import throttle.ClickThrottle;

/**
 * 听力模式详情
 */
public final class InfoDetailActivity extends BaseActivity {

    /**
     * Assigned by InfoDetailActivity_ViewBinding; null before binding and after unbind.
     */
    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Limit checked by showAddItemDialog; the limit toast text hard-codes 10, so change both
     * together.
     */
    public static final int MAX_WORD_COUNT = 10;
    public int listenMode;
    public String modeName;
    public ListenModeItemAdapter listAdapter;

    /**
     * Reassigned by every loadPlayData call, so it holds storage as of the last load, not the
     * adapter's edits.
     */
    public List<PlayDataSettings> savedPlayData;

    /**
     * Re-reads storage first, so edits are judged against what is persisted now. Lists of
     * different length differ at once; otherwise items are compared pairwise with equals, and two
     * nulls count as equal. Example: three stored items against four in the adapter gives true,
     * and the same three in a new order gives true at the first mismatched index.
     */
    public final boolean isDataChanged() {
        if (savedPlayData == null || (listAdapter == null && listAdapter.getData() == null)) {
            return false;
        }

        List<PlayDataSettings> current = listAdapter.getData();
        loadPlayData(savedPlayData);

        int count = savedPlayData.size();
        if (current.size() != count) {
            return true;
        }

        for (int i = 0; i < count; i++) {
            PlayDataSettings oldData = savedPlayData.get(i);
            PlayDataSettings currentData = current.get(i);
            if (oldData == null) {
                if (currentData != null) {
                    return true;
                }
            } else if (!oldData.equals(currentData)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_listen_info_detail;
    }

    @Override
    public void initData() {

    }

    /**
     * Both buttons reach this method through the debounced bindings. Only the reset branch also
     * checks ClickThrottle, and only reset shows a dialog.
     */
    @OnClick({R.id.txt_submit, R.id.confirm})
    public void onViewClick(@NonNull View v) {
        int id = v.getId();
        if (id == R.id.confirm) {
            if (1 == listenMode) {
                TrackingHelper.uploadEvent3("listen_standard_detail_save_click");
            } else if (2 == listenMode) {
                TrackingHelper.uploadEvent3("listen_jogging_detail_save_click");
            } else if (3 == listenMode) {
                TrackingHelper.uploadEvent3("listen_dictation_detail_save_click");
            } else if (4 == listenMode) {
                TrackingHelper.uploadEvent3("listen_listening_detail_save_click");
            }
            // The save happens before the event is posted, so subscribers that read
            // PlayDataSettings see the new list.
            PlayDataSettings.recordPlayDatas(listAdapter.getData(), listenMode);
            RxBus.getDefault().post(new SettingsChangedEvent());
            ToastHelper.showMessage(this, "播放模式设置成功");
            finish();
        } else if (id == R.id.txt_submit) {
            if (ClickThrottle.isWithinInterval()) {
                return;
            }

            if (1 == listenMode) {
                TrackingHelper.uploadEvent3("listen_standard_detail_reset_click");
            } else if (2 == listenMode) {
                TrackingHelper.uploadEvent3("listen_jogging_detail_reset_click");
            } else if (3 == listenMode) {
                TrackingHelper.uploadEvent3("listen_dictation_detail_reset_click");
            } else if (4 == listenMode) {
                TrackingHelper.uploadEvent3("listen_listening_detail_reset_click");
            }

            showResetDialog();
        }
    }

    /**
     * Replaces savedPlayData with a fresh read for listenMode and appends those items to data
     * without clearing data first.
     */
    public final void loadPlayData(@NonNull List<PlayDataSettings> data) {
        savedPlayData = PlayDataSettings.readPlayDataListBy(listenMode);
        data.addAll(savedPlayData);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        modeName = getIntent().getStringExtra("listen_mode_name");
        // The mode defaults to 1 when the extra is absent; without a name, the title keeps its
        // layout text.
        listenMode = getIntent().getIntExtra("listen_mode_type", 1);
        if (!TextUtils.isEmpty(modeName)) {
            mTitleBar.setTitle(modeName);
        }
        mTitleBar.setLeftImageClickListener(v -> onBackClick(v));
        View footer = View.inflate(this, R.layout.layout_add_info_footer, null);
        footer.setOnClickListener(v -> onAddItemClick(v));

        listAdapter = new ListenModeItemAdapter(mRecyclerView);
        listAdapter.modeType = listenMode;
        listAdapter.addFooterView(footer);
        mRecyclerView.setHasFixedSize(true);
        // The RecyclerView gets the adapter from getHeaderAndFooterAdapter rather than
        // listAdapter, which is how the footer added above is shown.
        mRecyclerView.setAdapter(listAdapter.getHeaderAndFooterAdapter());

        LinkedList<PlayDataSettings> data = new LinkedList<>();
        loadPlayData(data);

        listAdapter.setData(data);
        RecyItemTouchHelperCallback itemHelperCallback = new RecyItemTouchHelperCallback(listAdapter);
        itemHelperCallback.selectTransparent = true;
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemHelperCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        listAdapter.setOnItemChildClickListener((parent, itemView, position) -> onItemChildClick(parent, itemView, position));
    }

    private void onAddItemClick(View v) {
        if (ClickThrottle.isWithinInterval()) {
            return;
        }

        if (1 == listenMode) {
            TrackingHelper.uploadEvent3("listen_standard_detail_plus_click");
        } else if (2 == listenMode) {
            TrackingHelper.uploadEvent3("listen_jogging_detail_plus_click");
        } else if (3 == listenMode) {
            TrackingHelper.uploadEvent3("listen_dictation_detail_plus_click");
        } else if (4 == listenMode) {
            TrackingHelper.uploadEvent3("listen_listening_detail_plus_click");
        }

        showAddItemDialog();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Only the delete icon acts. Removal is refused while getItemCount is 1 or less, and a
     * keep-at-least-one toast is shown instead.
     */
    private void onItemChildClick(ViewGroup parent, View childView, int position) {
        if (childView.getId() == R.id.icon_delete_mode) {
            if (listAdapter.getItemCount() <= 1) {
                showToast("至少保留一条单词");
                return;
            }
            listAdapter.removeItem(position);
        }
    }

    /**
     * Refuses once getItemCount reaches MAX_WORD_COUNT; otherwise the dialog passes the chosen
     * type to addItem.
     */
    public void showAddItemDialog() {
        if (listAdapter.getItemCount() >= MAX_WORD_COUNT) {
            showToast("单词信息已达到10条上限");
            return;
        }

        TtsInfoAddDialog.showWithListener(getSupportFragmentManager(), this::addItem);
    }

    /**
     * The new item is built from the mode and the chosen type and appended at the end; nothing is
     * stored until confirm.
     */
    private void addItem(int type) {
        PlayDataSettings data = PlayDataSettings.create(listenMode, type);
        listAdapter.addLastItem(data);
    }

    @Override
    public void onBackPressed() {
        if (isDataChanged()) {
            new SelectDialog.Builder().setContent("还没保存呢，要放弃修改吗？")
                    .setOnPositive(() -> {
                        // This calls super.onBackPressed, not onBackPressed, so leaving skips the
                        // change check and the dialog does not open again.
                        super.onBackPressed();
                    })
                    .create().show(getSupportFragmentManager());
        } else {
            super.onBackPressed();
        }
    }

    public final void showResetDialog() {
        new SelectDialog.Builder()
                .setTitleRes(R.string.remind)
                .setContent(ResourceUtils.getString2(R.string.speech_reset, modeName))
                .setOnPositive(() -> resetPlayData())
                .create()
                .show(getSupportFragmentManager());
    }

    /**
     * Storage is reset before the adapter gets the defaults. savedPlayData is left unchanged, and
     * isDataChanged re-reads storage anyway.
     */
    private void resetPlayData() {
        PlayDataSettings.resetPlayDataqBy(listenMode);
        listAdapter.setData(PlayDataSettings.readDefaultPlayDataListBy(listenMode));
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
