/*
 * Describes one entry point on the home feed: type code, name, description, icon, a new badge and
 * a primary flag. It also converts lists of entries into the comma-separated order string kept in
 * ReciteSettings. createBy maps a type code to an entry with localized text, choosing the primary
 * icon variant from isPrimary. For the attendance and built-in text entries it reads login, credit
 * and settings state. convert2EntranceOrder and convert2EntranceStringOrder go the other way,
 * joining type codes and leaving out the attendance entry.
 */
package app.home.feed;

import android.text.TextUtils;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.StringUtils;

import app.credit2.CreditManager;
import app.recite.model.UserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 功能区列表项
 */
public class EntranceItem implements Serializable {

    /**
     * Type codes are strings because they are joined into the stored order string. The deprecated
     * codes 0, 5 and 8 have no case in createBy, which returns null for them.
     */
    @Deprecated
    public static final String TYPE_TIP = "0";//提示
    public static final String TYPE_PRACTICE = "1";//词书学习
    public static final String TYPE_LIFE_WORD = "2";//生词库
    public static final String TYPE_COLLECT = "3";//收藏
    /**
     * createBy has no case for this code or for TYPE_CONTEXT_ARTICLE either, so both yield null
     * there.
     */
    public static final String TYPE_READ_HELPER = "4";//阅读助手
    @Deprecated
    public static final String TYPE_REVIEW = "5";//复习
    public static final String TYPE_SPEED_BRUSH_WORD = "6";//极速刷词
    @Deprecated
    public static final String TYPE_PRONOUNCE = "8";//发音练习
    public static final String TYPE_LISTEN_WORDS = "9";//听词
    /**
     * This is the only type that both convert methods leave out of the joined order.
     */
    public static final String TYPE_ATTENDANCE = "10";//签到
    public static final String TYPE_LEARN_GROUP = "11";//学习小组
    public static final String TYPE_LISTEN_WRITE = "12";//听写模式
    public static final String TYPE_PHOTO_PICTURE = "13";//拍照识词
    public static final String TYPE_CONTEXT_ARTICLE = "14";//阅读助手-文章读词
    public static final String TYPE_TEXT_NEIZHI = "15";//内置文本

    /**
     * type holds one of the TYPE_ codes above. In entries built by createBy, desc is empty for
     * every type except practice, life word, collect and speed brush word.
     */
    private String type, desc, name;
    private int resourceId;
    /**
     * showNew and newResId go together: newResId is the badge drawable shown when showNew is true.
     * With the five-argument constructor they keep their defaults, false and 0.
     */
    private boolean showNew = false;
    /**
     * No constructor sets this flag, so it stays false until setUnEnableUI is called.
     */
    private boolean unEnableUI;
    private boolean isPrimary;
    private int newResId;


    public EntranceItem(String type, String name, String desc, boolean isPrimary, int resourceId) {
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.isPrimary = isPrimary;
        this.resourceId = resourceId;
    }

    /**
     * Delegates to the five-argument constructor first, then adds the badge fields.
     */
    public EntranceItem(String type, String name, String desc, boolean isPrimary, int resourceId, boolean showNew, int newResId) {
        this(type, name, desc, isPrimary, resourceId);
        this.showNew = showNew;
        this.newResId = newResId;
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public int getNewResId() {
        return newResId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getType() {
        return type;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public boolean isShowNew() {
        return showNew;
    }

    public boolean isUnEnableUI() {
        return unEnableUI;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewResId(int newResId) {
        this.newResId = newResId;
    }

    public void setPrimary(boolean primary) {
        isPrimary = primary;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setShowNew(boolean showNew) {
        this.showNew = showNew;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnEnableUI(boolean unEnableUI) {
        this.unEnableUI = unEnableUI;
    }

    /**
     * When the list is empty, the saved order is returned unchanged instead of an empty string.
     * Otherwise types are joined in list order, skipping TYPE_ATTENDANCE. A comma is written only
     * after something is already in the builder, so a skipped first item leaves no leading comma.
     * Example: types 1, 10, 3 give "1,3", while a list holding only 10 gives an empty string.
     */
    public static String convert2EntranceOrder(List<EntranceItem> list) {
        if (CollectionUtils.isEmpty(list)) {
            return ReciteSettings.getInstance().getEntranceOrder();
        }

        int size = list.size();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            if(!TextUtils.equals(EntranceItem.TYPE_ATTENDANCE,list.get(i).getType())){   //签到内容不存储
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(list.get(i).getType());
            }

        }

        return sb.toString();
    }


    /**
     * Applies the same rule as convert2EntranceOrder to raw type strings. For example, 10, 2, 15
     * gives "2,15".
     */
    public static String convert2EntranceStringOrder(List<String> list) {
        if (CollectionUtils.isEmpty(list)) {
            return ReciteSettings.getInstance().getEntranceOrder();
        }

        int size = list.size();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            if(!TextUtils.equals(EntranceItem.TYPE_ATTENDANCE,list.get(i))){   //签到内容不存储
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(list.get(i));
            }

        }
        return sb.toString();
    }

    /**
     * type must not be null, because a switch on a null String throws NullPointerException. A code
     * without a case returns null, so callers must check the result.
     */
    public static EntranceItem createBy(String type, boolean isPrimary) {
        EntranceItem entranceItem = null;
        switch (type) {
            // In the cases below, isPrimary picks the green or primary icon variant, and the name
            // and description come from string resources.
            case EntranceItem.TYPE_PRACTICE:
                entranceItem = new EntranceItem(type,
                        ResourceUtils.getString2(R.string.learn_entrance_practice),
                        ResourceUtils.getString2(R.string.learn_entrance_practice_desc),
                        isPrimary,
                        isPrimary ? R.drawable.icon_entrance_practice_green : R.drawable.icon_entrance_practice
                );
                break;
            case EntranceItem.TYPE_LIFE_WORD:
                entranceItem = new EntranceItem(type,
                        ResourceUtils.getString2(R.string.learn_entrance_life_word),
                        ResourceUtils.getString2(R.string.learn_entrance_life_word_desc),
                        isPrimary,
                        isPrimary ? R.drawable.icon_entrance_life_word_lib_green : R.drawable.icon_entrance_life_word_lib);
                break;

            case EntranceItem.TYPE_COLLECT:

                entranceItem = new EntranceItem(type,
                        ResourceUtils.getString2(R.string.learn_entrance_collect),
                        ResourceUtils.getString2(R.string.learn_entrance_collect_desc),
                        isPrimary,
                        isPrimary ? R.drawable.icon_entrance_collect_green : R.drawable.icon_entrance_collect);
                break;
            case EntranceItem.TYPE_SPEED_BRUSH_WORD:
                entranceItem = new EntranceItem(type,
                        ResourceUtils.getString2(R.string.learn_entrance_speed_brush_word),
                        ResourceUtils.getString2(R.string.learn_entrance_speed_brush_word_desc),
                        isPrimary,
                        isPrimary ? R.drawable.icon_entrance_brush_word_green : R.drawable.icon_entrance_brush_word);
                break;
            // From here on, every entry except attendance is created with an empty description.
            case EntranceItem.TYPE_LISTEN_WORDS:
                entranceItem = new EntranceItem(type,
                        ResourceUtils.getString2(R.string.learn_entrance_listen_words),
                        "",
                        isPrimary,
                        isPrimary ? R.drawable.icon_entrance_listen_words_green : R.drawable.icon_entrance_listen_words);
                break;
            // The attendance icon ignores isPrimary. The label depends on the login platform read
            // from ReciteSettings and on credit state.
            case EntranceItem.TYPE_ATTENDANCE:
                //已登录状态
                if (!ReciteSettings.getInstance().getLoginPlatform().equals(UserInfo.LoginPlatform.NoInfo)
                        && !ReciteSettings.getInstance().getLoginPlatform().equals(UserInfo.LoginPlatform.Visitor)) {
                    // A logged-in user gets the plain sign-in label only when
                    // CreditManager.isRegistered() is false and CreditManager.userRegistration is
                    // set. Every other logged-in user falls to the branch below.
                    if (!CreditManager.isRegistered() && CreditManager.userRegistration != null) {
                        entranceItem = new EntranceItem(type,
                                ResourceUtils.getString2(R.string.learn_entrance_attendance),
                                "",
                                isPrimary,
                                R.drawable.icon_entrance_attendance);
                    } else {   //已经签到，显示已签到
                        entranceItem = new EntranceItem(type,
                                ResourceUtils.getString2(R.string.learn_entrance_already_attendance),
                                "",
                                isPrimary,
                                R.drawable.icon_entrance_attendanced);
                    }
                } else {
                    // The NoInfo and Visitor platforms count as logged out here, so they always
                    // see the plain sign-in label without any credit check.
                    entranceItem = new EntranceItem(type,
                            ResourceUtils.getString2(R.string.learn_entrance_attendance),
                            "",
                            isPrimary,
                            R.drawable.icon_entrance_attendance);
                }
                break;
            case EntranceItem.TYPE_LEARN_GROUP:
                entranceItem = new EntranceItem(type,
                        ResourceUtils.getString2(R.string.learn_entrance_learn_group),
                        "",
                        isPrimary,
                        isPrimary ? R.drawable.learn_team_primary : R.drawable.icon_learn_team);
                break;
            case EntranceItem.TYPE_LISTEN_WRITE:
                entranceItem = new EntranceItem(type,
                        ResourceUtils.getString2(R.string.learn_entrance_listen_write),
                        "",
                        isPrimary,
                        isPrimary ? R.drawable.icon_listen_write_primary : R.drawable.icon_listen_write);
                break;
            case EntranceItem.TYPE_PHOTO_PICTURE:
                entranceItem = new EntranceItem(type,
                        ResourceUtils.getString2(R.string.learn_entrance_photo_picture),
                        "",
                        isPrimary,
                        isPrimary ? R.drawable.icon_photo_picture_primary : R.drawable.icon_photo_picture);
                break;
            case EntranceItem.TYPE_TEXT_NEIZHI:
                // The label is read from settings rather than from a string resource.
                String name = ReciteSettings.getInstance().getTextNeizhiName();
                String newStr = ReciteSettings.getInstance().getTextNeizhiNew();
                boolean isUsed = AppSettings.getInstance().isTextNeizhiUsed();
                boolean isNew = true;

                // The badge shows unless the stored marker differs from "new" and the used flag is
                // set. When the marker is "new", the used flag is also cleared, so this call
                // writes to AppSettings. Traces: marker "new" with used true clears used and shows
                // the badge. An empty marker with used true shows no badge. An empty marker with
                // used false shows the badge.
                if (!StringUtils.isEmpty(newStr) && TextUtils.equals("new", newStr)) {
                    AppSettings.getInstance().setTextNeizhiUsed(false);
                } else if (isUsed) {
                    isNew = false;
                }

                if (isNew) {
                    // The seven-argument constructor sets showNew to true and picks the primary or
                    // normal new badge drawable.
                    entranceItem = new EntranceItem(type,
                            name,
                            "",
                            isPrimary,
                            isPrimary ? R.drawable.icon_text_neizhi_primary : R.drawable.icon_text_neizhi,
                            true,
                            isPrimary ? R.drawable.icon_func_new_primary : R.drawable.icon_func_new
                    );
                } else {
                    // The five-argument constructor leaves showNew false, so no badge is drawn.
                    entranceItem = new EntranceItem(type,
                            name,
                            "",
                            isPrimary,
                            isPrimary ? R.drawable.icon_text_neizhi_primary : R.drawable.icon_text_neizhi
                    );
                }
                break;
        }
        // This is null when no case matched.
        return entranceItem;
    }
}
