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

    /**
     * Codes set in getNeedBean: 1 pasted text, 2 txt import, 3 web address, 4 screenshot
     * recognition.
     */
    private int type;

    /**
     * Builds a new list on every call, in display order: screenshot recognition, txt import, web
     * address, pasted text. The type codes 4, 2, 3, 1 identify each entry and do not follow the
     * list position.
     */
    public static List<ReadHelperItem> getNeedBean(){
        List<ReadHelperItem> needs = new ArrayList<>();
        // 截屏识别
        int req = R.drawable.read_helper_snap_rec;
        ReadHelperItem obj = new ReadHelperItem();
        obj.setImgRes(req);
        obj.setTitle(ResourceUtils.getString2(R.string.read_resource_snap));
        obj.setType(4);
        obj.setInfo(ResourceUtils.getString2(R.string.read_snap_text_info));
        needs.add(obj);
        // 导入本地txt文本
        req = R.drawable.read_helper_import_txt;
        obj = new ReadHelperItem();
        obj.setImgRes(req);
        obj.setTitle(ResourceUtils.getString2(R.string.read_resource_load));
        obj.setInfo(ResourceUtils.getString2(R.string.import_local_txt_info));
        obj.setType(2);
        needs.add(obj);
        // 输入网址
        req = R.drawable.read_helper_web;
        obj = new ReadHelperItem();
        obj.setImgRes(req);
        obj.setType(3);
        obj.setTitle(ResourceUtils.getString2(R.string.web_helper_title));
        obj.setInfo(ResourceUtils.getString2(R.string.read_resource_web_info));
        needs.add(obj);
        // 复制文本
        obj = new ReadHelperItem();
        req = R.drawable.read_helper_input_text;
        obj.setImgRes(req);
        obj.setTitle(ResourceUtils.getString2(R.string.read_resource_input_txt));
        obj.setType(1);
        obj.setInfo(ResourceUtils.getString2(R.string.past_input));
        needs.add(obj);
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
