/*
 * Serializable card model for one task: title, description, icon drawable id, button text, a jump
 * address and a done flag. It only stores values. Nothing here reads the jump address or decides
 * completion, so whoever builds the card fills every field and whoever shows it reads them back.
 * All fields are Strings, ints or booleans, so Java serialization covers the whole card.
 */
package app.credit;

import java.io.Serializable;

public class TaskCard implements Serializable {
    /**
     * 卡片标题
     */
    private String title;

    /**
     * 卡片描述
     */
    private String des;

    /**
     * 卡片图标资源
     */
    private int iconRes;

    /**
     * 按钮文本
     */
    private String buttonString;

    /**
     * 跳转的地址
     */
    private String jumpUri;

    /**
     * 任务是否完成
     */
    private boolean isTaskDone;

    public String getButtonString() {
        return buttonString;
    }

    public String getDes() {
        return des;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getJumpUri() {
        return jumpUri;
    }

    public String getTitle() {
        return title;
    }

    public boolean isTaskDone() {
        return isTaskDone;
    }

    public void setButtonString(String buttonString) {
        this.buttonString = buttonString;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setJumpUri(String jumpUri) {
        this.jumpUri = jumpUri;
    }

    public void setTaskDone(boolean taskDone) {
        isTaskDone = taskDone;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
