/*
 * Bottom dialog that lets the user reorder mnemonic items in a draggable vertical list. The
 * "new_simple_card" argument picks the source: the new simple-card tab list, or the
 * comma-separated mnemonic string in UserSettings. Each drag end writes the new order back to that
 * source and uploads the settings. On destroy the current order is compared with the snapshot
 * taken in initView; if it differs, the dialog posts refresh events on RxBus and tracks the order.
 */
package com.zenritec.recite.widget.dialog.business;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.ResultBean;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.cache.UserSettingsManager;
import com.zenritec.recite.ui.learnnew.simplemcard2.NewSimpleCardMnemonicOrder;
import com.zenritec.recite.ui.learnnew.simplemcard2.SimpleCardTab2Kt;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.widget.dialog.common.BaseBottomDialog;

import java.util.Arrays;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import app.env.ErrorReporter;
import app.analytics.TrackingHelper;
import com.torlalin.enviornment.rxbus.RxBus;

public class MnemonicSortDialog extends BaseBottomDialog {


    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_setting_mnemonic;
    }

    public DragAndSwipeAdapter adapter;

    @BindView(R.id.btn_back)
    public View btnBack;

    @BindView(R.id.recycler)
    public RecyclerView recyclerView;

    /**
     * Order as it was when the dialog opened, in the same comma-separated form hasOrderChanged
     * builds.
     */
    public String originalOrder = "";
    public boolean isNewSimpleCard;

    /**
     * Reads the order again from the active source, so it reflects whatever the drag handler last
     * saved.
     */
    public final boolean hasOrderChanged() {
        String current ;
        if (isNewSimpleCard) {
            current = SimpleCardTab2Kt.toCommaSeparatedString(UserSettingsKt.getNewSimpleCardTabList());
        } else {
            current = UserSettings.getInstance().getMnemonic();
        }
        return !originalOrder.equals(current);
    }

    @Override
    public void initView() {
        if(getArguments() != null) {
            isNewSimpleCard = getArguments().getBoolean("new_simple_card",false);
        }
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSelf();
            }
        });
        if(isNewSimpleCard){
            originalOrder = SimpleCardTab2Kt.toCommaSeparatedString(UserSettingsKt.getNewSimpleCardTabList());
        } else {
            originalOrder = UserSettings.getInstance().getMnemonic();
        }
        // Each comma-separated entry becomes one list item; "2,0,1" gives the items "2", "0" and
        // "1".
        List<String> data = Arrays.asList(originalOrder.split(","));
        // 设置 RecyclerView的布局
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 实例化 adapter 对象
        adapter = new DragAndSwipeAdapter(data);
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.d(TAG, "drag end");
                if (adapter != null) {
                    adapter.getData();
                    List<String> data = adapter.getData();
                    if(!isNewSimpleCard) {
                        for (String str : data) {
                            // Each item of the new order is passed to ErrorReporter under the
                            // "sort: " label.
                            ErrorReporter.report("sort: ",str);
                        }
                        String link = "";
                        for (String s : data) {
                            link = link + s + ",";
                        }
                        // The loop leaves a trailing comma, removed here, so items "2", "0", "1"
                        // are saved as "2,0,1".
                        link = link.substring(0, link.length() - 1);
                        UserSettings.getInstance().setMnemonic(link);
                    } else {
                        UserSettingsKt.setNewSimpleCardTabList(SimpleCardTab2Kt.toIntList(data));
                    }
                    // Settings are uploaded after every drag, not only when the dialog closes.
                    UserSettingsManager.getInstance().uploadDefaultSettings();
                }
            }


            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int pos, RecyclerView.ViewHolder target, int pos2) {
                Log.d(TAG, "move from: " + viewHolder.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }
        };

        adapter.getDraggableModule().setDragEnabled(true);
        adapter.getDraggableModule().setOnItemDragListener(onItemDragListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both events are posted whichever source was edited.
        if (hasOrderChanged()) {
            RxBus.getDefault().post(new ResultBean());
            RxBus.getDefault().post(new NewSimpleCardMnemonicOrder());
            if(!isNewSimpleCard) {
                String mnemonic = UserSettings.getInstance().getMnemonic();
                String[] split = mnemonic.split(",");
                int [] result = new int[split.length];
                for (int i = 0; i <split.length; i++) {
                    // Stored indexes are raised by one for tracking, so "2,0,1" is sent as
                    // "3,1,2".
                    result[i] = Integer.parseInt(split[i]);
                    result[i]++;
                }
                // 构建逗号隔开的字符串
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < result.length; i++) {
                    stringBuilder.append(result[i]);
                    stringBuilder.append(",");
                }
                // 去掉最后一个逗号
                String orderStr = stringBuilder.substring(0, stringBuilder.length() - 1);
                TrackingHelper.trackEvent("set_help_order_show", "type", orderStr);
            } else {
                TrackingHelper.trackEvent("set_help_order_show", "type",
                        SimpleCardTab2Kt.mapNewOrderAnis(UserSettingsKt.getNewSimpleCardTabList()));
            }
        }
    }
}
