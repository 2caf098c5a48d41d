/*
 * Turns api credit tasks and credit logs into SectionItem rows for sectioned lists, and also makes
 * header and empty rows that carry no payload. buildTaskItems changes each CreditTask in place,
 * giving it an icon from CreditManager and a formatted point text before wrapping it.
 * buildLogItems copies each CreditLog into a new CreditLogItem. The TYPE_ constants are the head
 * and child view types stored on these rows.
 */
package app.credit;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;
import com.torlalin.enviornment.utils.CollectionUtils;

import app.api.CreditLog;
import app.api.CreditTask;
import app.credit2.CreditManager;
import app.list.section.SectionItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CreditTaskFactory {
    /**
     * Task and log constants reuse the same values, 0 and 1, so a view type alone does not tell
     * which list a row belongs to.
     */
    public static final int TYPE_TASK_ITEM_NORMAL = 0;
    public static final int TYPE_TASK_ITEM_HEADER = 1;

    public static final int TYPE_LOG_ITEM_NORMAL = 0;
    public static final int TYPE_LOG_ITEM_HEADER = 1;
    
    public static SectionItem createHeaderItem() {
        SectionItem item = new SectionItem(true, null);
        item.setHeadType(TYPE_TASK_ITEM_HEADER);
        return item;
    }

    /**
     * This is also a header row with a null payload. It differs from createHeaderItem only by head
     * type 0 instead of 1.
     */
    public static SectionItem createEmptyItem() {
        SectionItem item = new SectionItem(true, null);
        item.setHeadType(TYPE_TASK_ITEM_NORMAL);
        return item;
    }


    public static List<SectionItem> buildTaskItems(List<CreditTask> src) {
        // Empty input returns the shared immutable empty list, so callers must not add to the
        // result.
        if (CollectionUtils.isEmpty(src)) {
            return Collections.emptyList();
        }

        List<SectionItem> result = new ArrayList<>();
        for (CreditTask task : src) {
            // A task whose type has no icon (-1) is skipped entirely. Kept tasks are the caller's
            // own objects and get their icon and point text set here.
            int iconRes = CreditManager.getTaskIcon(task.getType());
            if (iconRes != -1) {
                task.setIconRes(iconRes);
            } else {
                continue;
            }

            String text;
            // Type 2 shows base plus bonus points in one number: point 10 and bonus point 5 format
            // the add_credit string with 15.
            if (task.getType() == 2) {
                text = String.format(ResourceUtils.getString2(R.string.add_credit),
                        task.getBonusPoint() + task.getPoint());
            } else {
                text = String.format(ResourceUtils.getString2(R.string.add_credit), task.getPoint());
            }

            //绑定任务，提示绑定1分钟后可领取
            if(task.getType() == 5){
                text = text+" 绑定1分钟后可领取";
            }
            task.setPointText(text);
            SectionItem item = new SectionItem(false, task);
            item.setChildType(TYPE_TASK_ITEM_NORMAL);
            result.add(item);
        }

        return result;
    }

    public static List<SectionItem> buildLogItems(List<CreditLog> src) {
        List<SectionItem> result = new ArrayList<>();
        // Each row wraps a fresh CreditLogItem copy, so later changes to the source CreditLog do
        // not reach the list.
        for (CreditLog task : src) {
            CreditLogItem logItem = new CreditLogItem();
            logItem.setTitle(task.getTitle());
            logItem.setDate(task.getDate());
            logItem.setPoint(task.getPoint());
            logItem.setType(task.getType());
            SectionItem item = new SectionItem(false,logItem);
            item.setChildType(TYPE_LOG_ITEM_HEADER);
            result.add(item);
        }

        return result;
    }
}
