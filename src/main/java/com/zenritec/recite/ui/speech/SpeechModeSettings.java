/*
 * Describes one speech practice mode, made of a type code, a display name and difficulty settings.
 * It also stores lists of modes per nMode in UserSettings as one string. saveModes writes each
 * mode as "type-json" and joins the entries with "###". loadModes splits that string back, keeps
 * only types 0 and 4, and on any parse error or empty result removes the stored string and returns
 * the defaults. clone also copies the difficulty object, so the copy can be edited apart from the
 * original.
 */
package com.zenritec.recite.ui.speech;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenritec.recite.utils.UserSettings;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class SpeechModeSettings implements Serializable, Cloneable {
    private int type;
    private String name;
    private SpeechDifficultySettings mDifficultySettings;

    /**
     * Marked transient, so Java serialization leaves it out and a deserialized instance holds 0.
     */
    public transient int displayType;

    /**
     * A new mode starts at difficulty level 0 with additional options (true, 1), and its name
     * comes from nameForType.
     */
    public static SpeechModeSettings create(int type){
        SpeechModeSettings settings = new SpeechModeSettings();
        settings.type = type;
        settings.name = nameForType(type);
        SpeechDifficultySettings difficultySettings = new SpeechDifficultySettings();
        difficultySettings.setType(type);
        difficultySettings.setLevel(0);
        difficultySettings.setAdditionalOptions(true,1);
        settings.mDifficultySettings = difficultySettings;
        return settings;
    }


    public static List<SpeechModeSettings> createDefaults(int nMode){
        LinkedList<SpeechModeSettings> rs = new LinkedList<>();
        // nMode 0 gets two defaults, types 0 and 4. Any other nMode gets type 0 alone.
        if(nMode == 0){
            rs.add(create(0));
            rs.add(create(4));
        }else{
            rs.add(create(0));
        }
        return rs;
    }


    public static List<SpeechModeSettings> loadModes(int nMode){
        String ttsInfo = UserSettings.getInstance().getTtsInfoDetail(nMode);
        LinkedList<SpeechModeSettings> rs = new LinkedList<>();
        try {
            if(!TextUtils.isEmpty(ttsInfo)) {
                // For example, "0-{...}###4-{...}" yields two entries. The type is parsed from the
                // text before the first "-", and dl[1] is read as the difficulty JSON.
                String[] ss = ttsInfo.split("###");
                for (String data : ss) {
                    String[] dl = data.split("-");
                    int type = Integer.parseInt(dl[0]);
                    String spettKey = dl[1];
                    // Types other than 0 and 4 are dropped without error.
                    if(SpeechModeSettings.isStoredType(type)){
                        rs.add(new SpeechModeSettings(type,new Gson().fromJson(spettKey,SpeechDifficultySettings.class)));
                    }
                }
            }
            // Throwing here sends an empty result down the same catch path as bad data, so both
            // cases end with the defaults.
            if(CollectionUtils.isEmpty(rs)){
                throw new Exception("read default.");
            }
        } catch (Exception e) {
            // Removes the stored string so the same bad data is not read again. The defaults are
            // returned but not saved here.
            UserSettings.getInstance().removeTtsInfoDetail(nMode);
            rs.clear();
            rs.addAll(createDefaults(nMode));
        }

        return rs;
    }


    public static void saveModes(List<SpeechModeSettings> list,int nMode){
        // A null or empty list writes nothing, so the previously stored string stays.
        if(list != null && !list.isEmpty()){
            StringBuilder sb = new StringBuilder();
            int i = 0;
            for(SpeechModeSettings modeSettings : list){
                sb.append(modeSettings.getType()).append("-").append(new Gson().toJson(modeSettings.getDifficultySettings()));
                // The separator goes only between entries, so three modes give two "###".
                if(i < list.size() - 1){
                    sb.append("###");
                }
                i++;
            }
            UserSettings.getInstance().setTtsInfoDetail(nMode,sb.toString());
        }
    }

    /**
     * Level 3 picks a level at random: 0 to 2 for type 0, and 0 or 1 for other types. Without
     * difficulty settings the result is 0.
     */
    public int pickDifficultyLevel() {
        if (mDifficultySettings == null) return 0;
        if (type == 0) {
            return mDifficultySettings.getLevel() == 3 ? new Random().nextInt(3) : mDifficultySettings.getLevel();
        }
        return mDifficultySettings.getLevel() == 3 ? new Random().nextInt(2) : mDifficultySettings.getLevel();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Any exception from copying is caught and printed, and o stays null, so callers can get
        // null instead of an exception.
        SpeechModeSettings o = null;
        try {
            o = (SpeechModeSettings) super.clone();
            if (mDifficultySettings != null) {
                // Gives the copy its own difficulty object from that class's clone, so changes to
                // one are not shared through this field.
                o.mDifficultySettings = (SpeechDifficultySettings) mDifficultySettings.clone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }


    public SpeechDifficultySettings getDifficultySettings() {
        // Creates level 0 settings on first access when none are set. Because of this, toString
        // and other getters can change the object.
        if(mDifficultySettings == null){
            mDifficultySettings = SpeechDifficultySettings.create(type,0);
        }
        return mDifficultySettings;
    }

    @Override
    public String toString() {
        return "SpeechModeSettings{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", mDifficultySettings=" + getDifficultySettings().toString() +
                ", mDisplayType=" + displayType +
                '}';
    }

    /**
     * The name is always derived from the type here, not passed in.
     */
    public SpeechModeSettings(int type, SpeechDifficultySettings mDifficultySettings) {
        this.type = type;
        this.name = nameForType(type);
        this.mDifficultySettings = mDifficultySettings;
    }

    public SpeechModeSettings() {
    }

    private static final long serialVersionUID = 3783652250445354744L;

    /**
     * Codes 0 to 4 have their own names. Any other code returns the same name as 0.
     */
    public static String nameForType(int nType){
        switch (nType){
            case 0:
                return "单词";
            case 1:
                return "中文释义";
            case 2:
                return "英文释义";
            case 3:
                return "例句翻译";
            case 4:
                return "例句";
        }
        return "单词";
    }

    /**
     * Only these two types survive loadModes.
     */
    public static boolean isStoredType(int type){
        return type == 0 || type == 4;
    }

    public int getDisplayType() {
        return displayType;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setDifficultySettings(SpeechDifficultySettings mDifficultySettings) {
        this.mDifficultySettings = mDifficultySettings;
    }

    public void setDisplayType(int mDisplayType) {
        this.displayType = mDisplayType;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Changes only the code. The name and the difficulty settings keep their earlier type.
     */
    public void setType(int type) {
        this.type = type;
    }
}
