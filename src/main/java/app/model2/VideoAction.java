/*
 * A scripted event in a short video: a numeric type, a trigger time and an ActionContent payload
 * whose fields depend on that type. The time is stored in milliseconds, defaults to -1 when unset,
 * and is read back rounded up to whole seconds.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoAction implements Serializable {
    /**
     * Values that may appear in type; ActionContent fields are read according to which one is
     * present.
     */
    public static final int ACTION_TYPE_ALTERNATIVE=1;
    public static final int ACTION_TYPE_PRONUNCIATION_GAME=2;
    public static final int ACTION_TYPE_SPOKEN_ANSWER=3;
    public static final int ACTION_TYPE_DUBBING_CHOOSE=4;
    public static final int ACTION_TYPE_DUBBING_SHOW=5;

    /**
     * 动作触发的时间，单位毫秒
     */
    @SerializedName("action_time")
    private long actionTime = -1;
    /**
     * 动作类型
     */
    private int type;
    /**
     * Gson fills this from the key "content", since it has no SerializedName.
     */
    private ActionContent content;

    public long getActionTime() {
        // Any negative value, including the default -1 used when action_time is missing, returns
        // -1.
        if (actionTime >= 0) {
            // Rounds up, for example 1500 ms gives 2, 1000 gives 1 and 0 gives 0.
            return (long) Math.ceil(actionTime / 1000.0f);
        }
        return -1;

    }

    public ActionContent getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    /**
     * Takes milliseconds, while the getter returns seconds.
     */
    public void setActionTime(long actionTime){
        this.actionTime = actionTime;
    }

    public void setContent(ActionContent content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }
}
