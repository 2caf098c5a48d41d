/*
 * Describes one entry point of the reading helper: an icon resource, a title, info text and an
 * integer type. The static factory builds the fixed set of four entries and looks up their texts
 * from string resources at call time.
 */
package app.learn3;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

// 阅读助手入口项
public class ReadHelperItem {
    private int imgRes ;

    private String info;

    private String title;

    private int type;

    /**
     * Returns a new list on each call, in the order screenshot recognition, local txt import, web
     * address, pasted text, with types 4, 2, 3 and 1. The type numbers do not follow list
     * position, so callers should tell entries apart by getType rather than by index.
     */
    public static List<ReadHelperItem> getNeedBean(){
        List<ReadHelperItem> needs = new ArrayList<>();
        // 截屏识别
        int iconRes = R.drawable.read_helper_snap_rec;
        ReadHelperItem item = new ReadHelperItem();
        item.setImgRes(iconRes);
        item.setTitle(ResourceUtils.getString2(R.string.read_resource_snap));
        item.setType(4);
        item.setInfo(ResourceUtils.getString2(R.string.read_snap_text_info));
        needs.add(item);
        // 导入本地txt文本
        iconRes = R.drawable.read_helper_import_txt;
        item = new ReadHelperItem();
        item.setImgRes(iconRes);
        item.setTitle(ResourceUtils.getString2(R.string.read_resource_load));
        item.setInfo(ResourceUtils.getString2(R.string.import_local_txt_info));
        item.setType(2);
        needs.add(item);
        // 输入网址
        iconRes = R.drawable.read_helper_web;
        item = new ReadHelperItem();
        item.setImgRes(iconRes);
        item.setType(3);
        item.setTitle(ResourceUtils.getString2(R.string.web_helper_title));
        item.setInfo(ResourceUtils.getString2(R.string.read_resource_web_info));
        needs.add(item);
        // 复制文本
        item = new ReadHelperItem();
        // Here the icon id is chosen after the item is created, unlike the entries above; the
        // result is the same.
        iconRes = R.drawable.read_helper_input_text;
        item.setImgRes(iconRes);
        item.setTitle(ResourceUtils.getString2(R.string.read_resource_input_txt));
        item.setType(1);
        item.setInfo(ResourceUtils.getString2(R.string.past_input));
        needs.add(item);
        return needs;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getInfo() {
        return info;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
