/*
 * Binds each FileInfo in the reading helper's file list to a row showing a type icon, the file
 * name, the creation time and a parse status line. The status has three outcomes: failed (status
 * 5), readable (status 4, or a non-empty URL with non-zero parsed and total page counts), and
 * otherwise still parsing. Each outcome also enables or disables the more button and sends its own
 * tracking event. Clicks on the row root and on the more button go through the base adapter's item
 * child click listener.
 */
package com.zenritec.recite.ui.helper.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.TrackingHelper;
import app.db.cache.FileInfo;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.TimeUtils;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.torlalin.enviornment.utils.StringUtils;

import com.pwrd.baseadapter.BGAViewHolderHelper;

/**
 * @Description : 阅读助手的文件列表适配器
 */
public class ReadHelperListAdapter extends BGARecyclerViewAdapter<FileInfo> {

    public ReadHelperListAdapter(RecyclerView recyclerView) {
        // Every row is inflated from this single layout.
        super(recyclerView, R.layout.layout_item_helper_list);
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates unchanged, so all rows share one view type.
        return super.getItemViewType(position);
    }

    @Override
    public void fillData(BGAViewHolderHelper viewHolderHelper, int position, FileInfo model) {
        // Returning early leaves a recycled row showing whatever it was last bound to.
        if (model == null) {
            return;
        }
        String fileName = model.getFileCode();
        // The extension is the text after the last dot. A name with no dot yields the whole name:
        // "notes" gives "notes" and shows the pdf icon. The comparison is case-sensitive, so "TXT"
        // also gets the pdf icon.
        String fileTpe = fileName.substring(fileName.lastIndexOf(".") + 1);
        if (TextUtils.equals(fileTpe, "txt")) {
            viewHolderHelper.setImageResource(R.id.iv_type, R.drawable.ic_file_type_txt);
        } else {
            // 默认展示pdf
            viewHolderHelper.setImageResource(R.id.iv_type, R.drawable.ic_file_type_pdf);
        }
        viewHolderHelper.setText(R.id.tv_file_name, fileName);
        viewHolderHelper.setText(R.id.tv_create_time, TimeUtils.formatDateHourMinute(model.getCreateTime()));
        // Example: status 0 with a URL, parsedPage 3 and totalPage 10 takes the readable branch.
        // The same row with parsedPage 0 is shown as still parsing.
        if ((model.getFileStatus() == 5 || model.getFileStatus() == 4) || (!TextUtils.isEmpty(model.getUrl()) && model.getParsedPage() != 0 && model.getTotalPage() != 0)) {
            if (model.getFileStatus() == 5) {
                // 解析失败
                viewHolderHelper.getView(R.id.img_more).setEnabled(true);
                viewHolderHelper.setVisibility(R.id.tv_status, View.VISIBLE);
                // 解析失败
                String msg = model.getMessage();
                // Falls back to a fixed failure text when the server message is empty.
                viewHolderHelper.setText(R.id.tv_status, StringUtils.isEmpty(msg)?"解析失败":msg);
                viewHolderHelper.setTextColor(R.id.tv_status, Color.parseColor("#FA645F"));

                // Tracking events fire on every bind, so scrolling a row back into view sends the
                // event again.
                TrackingHelper.uploadEvent3("read_machine_t_list_fail_show");
            } else {
                viewHolderHelper.getView(R.id.img_more).setEnabled(true);
                viewHolderHelper.setVisibility(R.id.tv_status, View.GONE);
                TrackingHelper.uploadEvent3("read_machine_t_list_read_show");
            }
        } else {

            // The more menu is disabled while a file is still parsing.
            viewHolderHelper.getView(R.id.img_more).setEnabled(false);
            viewHolderHelper.setVisibility(R.id.tv_status, View.VISIBLE);
            // 解析中
            viewHolderHelper.setText(R.id.tv_status, "解析中…");
            TrackingHelper.uploadEvent3("read_machine_t_list_loading_show");

            viewHolderHelper.setTextColor(R.id.tv_status, Color.parseColor("#645EF8"));
        }


    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper viewHolderHelper, int viewType) {
        super.setItemChildListener(viewHolderHelper, viewType);
        // Both ids must exist in the row layout for these clicks to reach the adapter's listener.
        viewHolderHelper.setItemChildClickListener(R.id.item_root);
        viewHolderHelper.setItemChildClickListener(R.id.img_more);
    }
}
