/*
 * Edits, for one speech mode type taken from the intent, a list of mode items loaded from storage.
 * Items can be added through a dialog up to MAX_ITEM_COUNT, deleted down to one, reordered by
 * dragging, reset to defaults, or saved by the confirm button, which writes the adapter's current
 * order and closes the screen. Leaving with unsaved differences asks for confirmation, and every
 * pause posts a SettingsChangedEvent over RxBus.
 */
package com.zenritec.recite.ui.speech;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.TrackingHelper;
import app.event.SettingsChangedEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.speech.adapter.SpeechModeItemAdapter;
import com.zenritec.recite.utils.RecyItemTouchHelperCallback;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.dialog.SpeechInfoAddDialog;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;

import com.torlalin.enviornment.rxbus.RxBus;

import playdata.PlayDataSettings;

import java.util.LinkedList;
import java.util.List;

public final class  SpeechModeDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public SpeechModeItemAdapter itemAdapter;

    public static final int MAX_ITEM_COUNT = 10;
    /**
     * Replaced on every loadItems call with a fresh load from storage, so it reflects what is
     * saved at that moment.
     */
    public List<SpeechModeSettings> originalItems;

    public int speechModeType;
    public String speechModeName;



    @Override
    public int getContentViewResId() {
        return R.layout.activity_speech_mode_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        speechModeName = getIntent().getStringExtra("speech_mode_name");
        // Defaults to 1 when the extra is missing; 1 and 0 select different tracking event names
        // below.
        speechModeType = getIntent().getIntExtra("speech_mode_type", 1);

        if (!TextUtils.isEmpty(speechModeName)) {
            mTitleBar.setTitle(speechModeName);
        }
        mTitleBar.setLeftImageClickListener(view -> onBackPressed());

        // 创建主 + 脚布局
        View footerView = View.inflate(this, R.layout.layout_add_info_footer, null);
        // The footer row acts as the add button.
        footerView.setOnClickListener(this::onAddClick);

        // 创建适配器
        itemAdapter = new SpeechModeItemAdapter(mRecyclerView, speechModeType);
        itemAdapter.addFooterView(footerView);

        mRecyclerView.setHasFixedSize(true);
        // The RecyclerView gets the header-and-footer wrapper, not itemAdapter itself, so the
        // footer appears after the mode items.
        mRecyclerView.setAdapter(itemAdapter.getHeaderAndFooterAdapter());
        List<SpeechModeSettings> items = new LinkedList<>();
        // Loads saved items into a separate list for display while also setting originalItems.
        loadItems(items);

        itemAdapter.setData(items);

        // 初始化拖动条目
        RecyItemTouchHelperCallback callback = new RecyItemTouchHelperCallback(itemAdapter);
        callback.selectTransparent = true;
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        // Dragging reorders items through the callback, which works on itemAdapter.
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        itemAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    public void initData() {}

    @Override
    public void onBackPressed() {
        if (isModified()) {
            new SelectDialog.Builder()
                    .setContent("还没保存呢，要放弃修改吗？")
                    .setOnPositive(super::onBackPressed)
                    .create()
                    .show(getSupportFragmentManager());
        } else {
            super.onBackPressed();
        }
    }

    private void onItemChildClick(ViewGroup parent, View view, int position) {
        final int viewId = view.getId();
        if (viewId == R.id.icon_delete_mode) {
            // Refuses deletion when one or fewer items remain, so a mode never ends with an empty
            // list.
            if (itemAdapter.getItemCount() <= 1) {
                showToast("至少保留一条单词");
                return;
            }
            itemAdapter.removeItem(position);
        }
    }

    public void showAddDialog() {
        // This counts the mode items only, without the footer.
        if (itemAdapter.getData().size() >= MAX_ITEM_COUNT) {
            showToast("单词信息已达到10条上限");
            return;
        }
        // The dialog reports the chosen item type to addItem, which appends a new item at the end.
        SpeechInfoAddDialog.show3(getSupportFragmentManager(), this::addItem);
    }

    private void onAddClick(View view) {

        if (speechModeType == 1) {

            TrackingHelper.uploadEvent3("speak_basic_detail_plus_click");
        } else if (speechModeType == 0) {

            TrackingHelper.uploadEvent3("speak_standard_detail_plus_click");
        }

        showAddDialog();
    }

    private void addItem(int type) {
        SpeechModeSettings settings = SpeechModeSettings.create(type);
        itemAdapter.addLastItem(settings);
    }

    @OnClick({R.id.txt_submit, R.id.confirm})
    public void onViewClick(@NonNull View view) {
        int viewId = view.getId();
        if (viewId == R.id.confirm) {
            if (speechModeType == 1) {

                TrackingHelper.uploadEvent3("speak_basic_detail_save_click");
            } else if (speechModeType == 0) {

                TrackingHelper.uploadEvent3("speak_standard_detail_save_click");
            }
            // Saves the items in their current displayed order.
            SpeechModeSettings.saveModes(itemAdapter.getData(), speechModeType);
            finish();
        } else if (viewId == R.id.txt_submit) {

            if (speechModeType == 1) {

                TrackingHelper.uploadEvent3("speak_basic_detail_reset_click");
            } else if (speechModeType == 0) {

                TrackingHelper.uploadEvent3("speak_standard_detail_reset_click");
            }
            showResetDialog();
        }
    }

    public final boolean isModified() {
        // Before anything is loaded there is nothing to compare, so this returns false.
        if (originalItems == null || (itemAdapter == null && itemAdapter.getData() == null)) {
            return false;
        }
        List<SpeechModeSettings> itemsCopy = itemAdapter.getData();
        // Reloads the stored list so the comparison is against current storage; the list passed in
        // only receives the appended copy, while the field now points to the fresh load.
        loadItems(originalItems);
        int size = originalItems.size();
        // A different count means modified; otherwise items are compared in order, so a pure
        // reorder also counts as modified.
        if (itemsCopy.size() != size) {
            return true;
        }
        for (int i = 0; i < size; i++) {
            SpeechModeSettings settings1 = itemsCopy.get(i);
            SpeechModeSettings settings2 = originalItems.get(i);
            if (settings1 == null) {
                if (settings2 != null) {
                    return true;
                }
            } else if (!settings1.equals(settings2)) {
                return true;
            }
        }
        return false;
    }

    public final void showResetDialog() {
        new SelectDialog.Builder()
                .setTitleRes(R.string.remind)
                .setContent(ResourceUtils.getString2(R.string.speech_reset, speechModeName))
                .setOnPositive(new BaseDialog.DialogAction() {
                    @Override
                    public void run() {
                        PlayDataSettings.resetPlayDataqBy(speechModeType);
                        // The adapter now shows the defaults, so isModified compares them against
                        // the stored list until confirm saves them.
                        itemAdapter.setData(SpeechModeSettings.createDefaults(speechModeType));
                    }
                })
                .create()
                .show(getSupportFragmentManager());
    }

    public final void loadItems(@NonNull List<SpeechModeSettings> items) {
        originalItems = SpeechModeSettings.loadModes(speechModeType);
        items.addAll(originalItems);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Posted on every pause, whether or not anything was saved.
        RxBus.getDefault().post(new SettingsChangedEvent());
    }
}
