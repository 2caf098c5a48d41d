/*
 * Builds, saves and restores a playback list for each mode. Each entry pairs a content type code
 * with an interval and a display label derived from that code. A list is saved through
 * UserSettings as one string of type-interval pairs and read back by splitting it. An empty stored
 * value or a parse error falls back to a fixed default list for the mode. Both the parser and the
 * defaults build entries with create, so every entry gets its label from createNameBy and starts
 * at defaultInterval until a stored interval replaces it.
 */
package com.zenritec.recite.ui.listen.bean;

import android.text.TextUtils;

import com.zenritec.recite.utils.UserSettings;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class PlayDataSettings implements Serializable {

    public static final long serialVersionUID = 5466683512137270134L;
    /**
     * Content type code; createNameBy gives codes 0 to 8 their own labels.
     */
    public int type;

    @Override
    public String toString() {
        return "PlayDataSettings{" +
                "type=" + type +
                ", interval=" + interval +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * Two settings are equal when type, interval and name all match; a null name only equals
     * another null name.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || PlayDataSettings.class != o.getClass()) return false;

        PlayDataSettings that = (PlayDataSettings) o;

        if (type != that.type) return false;
        if (interval != that.interval) return false;
        return name != null ? name.equals(that.name) : that.name == null;
    }

    /**
     * Folds the long interval into an int by XORing its high and low halves, and hashes the same
     * three fields that equals compares.
     */
    @Override
    public int hashCode() {
        int result = type;
        result = 31 * result + (int) (interval ^ (interval >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    public long interval;
    public String name;

    public long getInterval() {
        return interval;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads the stored string for playMode and turns each comma-separated "type-interval" pair
     * into an entry. For example, "3-2" gives type 3 with interval 2 and the label for type 3. The
     * parsed interval replaces the default that create set.
     */
    public static List<PlayDataSettings> readPlayDataListBy(int playMode) {
        String listData = UserSettings.getInstance().getSpeechInfoDetail(playMode);
        List<PlayDataSettings> playDataSettingsList = new LinkedList<PlayDataSettings>();
        try {
            // Throwing here sends an empty or absent value to the same fallback as a parse error.
            if (TextUtils.isEmpty(listData)) {
                throw new Exception("read default.");
            }

            String[] datas = listData.split(",");
            if (datas != null && datas.length > 0) {
                for (String data : datas) { //0-12,1-1,2-1,3-2,4-1
                    // A pair without "-" leaves detailArray too short and throws
                    // ArrayIndexOutOfBoundsException, and a non-numeric part throws
                    // NumberFormatException. Both end in the catch, which discards any entries
                    // already parsed.
                    String[] detailArray = data.split("-");
                    int type = Integer.parseInt(detailArray[0]);
                    long interval = Long.parseLong(detailArray[1]);
                    PlayDataSettings playDataSettings = create(playMode, type);
                    playDataSettings.setInterval(interval);
                    playDataSettingsList.add(playDataSettings);
                }
            }
        } catch (Exception e) {
            // On any failure the stored setting for this mode is reset and the mode's defaults
            // replace the result.
            UserSettings.getInstance().removeSpeechInfoDetail(playMode);
            List<PlayDataSettings> list = readDefaultPlayDataListBy(playMode);
            playDataSettingsList.clear();
            playDataSettingsList.addAll(list);

        }
        return playDataSettingsList;
    }


    /**
     * Writes the format that readPlayDataListBy parses: entries of types 0 and 1 with interval
     * 2000 become "0-2000,1-2000". Names are not stored; they are rebuilt from the type on read. A
     * null or empty list writes nothing, so the previous value stays.
     */
    public static void recordPlayDatas(List<PlayDataSettings> playDatas, int playMode) {
        if (playDatas != null && !playDatas.isEmpty()) {
            StringBuilder dataBuilder = new StringBuilder();
            int index = 0;
            for (PlayDataSettings playData : playDatas) {
                dataBuilder.append(playData.getType());
                dataBuilder.append("-");
                dataBuilder.append(playData.getInterval());
                // The index check puts commas only between pairs, never after the last one.
                if (index < playDatas.size() - 1) {
                    dataBuilder.append(",");
                }
                index++;
            }
            UserSettings.getInstance().setSpeechInfoDetail(playMode, dataBuilder.toString());
        }
    }

    /**
     * Removes the stored list for playMode; readPlayDataListBy falls back to the defaults whenever
     * the stored value is empty.
     */
    public static void resetPlayDataqBy(int playMode) {
        UserSettings.getInstance().removeSpeechInfoDetail(playMode);
    }


    public static PlayDataSettings create(int playMode, int type) {
        PlayDataSettings playDataSettings = new PlayDataSettings();
        playDataSettings.setType(type);
        playDataSettings.setName(createNameBy(type));
        // Every new entry starts at the mode's default interval; the parser overwrites it
        // afterwards with the stored value.
        playDataSettings.setInterval(defaultInterval(playMode));
        return playDataSettings;
    }

    public static String createNameBy(int type) {
        String typeName = "";
        switch (type) {
            case 0:
                typeName = "单词";
                break;
            case 1:
                typeName = "中文释义";
                break;
            case 2:
                typeName = "英文释义";
                break;
            case 3:
                typeName = "词典例句翻译";
                break;
            case 4:
                typeName = "词典例句";
                break;
            case 5:
                typeName = "万词王短例句";
                break;
            case 6:
                typeName = "万词王短例句翻译";
                break;
            case 7:
                typeName = "真题例句";
                break;
            case 8:
                typeName = "真题例句翻译";
                break;
            // Unknown type codes get the same label as type 0.
            default:
                typeName = "单词";
                break;
        }
        return typeName;
    }

    /**
     * MODE_CN_EXPLAIN gets 5000; every other mode, including unknown ones, gets 2000.
     */
    public static long defaultInterval(int playMode) {
        long interval = 0;
        if (playMode == ModeDetail.MODE_EN_EXPLAIN) {
            interval = 2000;
        } else if (playMode == ModeDetail.MODE_CN_EXPLAIN) {
            interval = 5000;
        } else {
            interval = 2000;
        }
        return interval;
    }

    //获取每个模式下的默认播放列表
    public static List<PlayDataSettings> readDefaultPlayDataListBy(int playMode) {
        //默认播放类型
        List<PlayDataSettings> playDatas = new LinkedList<PlayDataSettings>();
        // Default types by mode: MODE_EN_EXPLAIN gives 0 and 1, MODE_CN_EXPLAIN only 0, MODE_WORD
        // 0, 1 and 5, and any other mode 0, 1, 2, 4, 3 in that order.
        if (playMode == ModeDetail.MODE_EN_EXPLAIN) {
            PlayDataSettings word = PlayDataSettings.create(playMode, 0);//单词
            playDatas.add(word);
            PlayDataSettings exp = PlayDataSettings.create(playMode, 1);//中文释义
            playDatas.add(exp);
        } else if (playMode == ModeDetail.MODE_CN_EXPLAIN) {
            PlayDataSettings word = PlayDataSettings.create(playMode, 0);//单词
            playDatas.add(word);
        } else if (playMode == ModeDetail.MODE_WORD) {
            //单词
            PlayDataSettings word = PlayDataSettings.create(playMode, 0);
            playDatas.add(word);
            PlayDataSettings exp = PlayDataSettings.create(playMode, 1);//中文释义
            playDatas.add(exp);
            PlayDataSettings short_sentence = PlayDataSettings.create(playMode, 5);//万词王短例句
            playDatas.add(short_sentence);
        } else {
            //单词
            PlayDataSettings word = PlayDataSettings.create(playMode, 0);
            playDatas.add(word);
            PlayDataSettings exp = PlayDataSettings.create(playMode, 1);//中文释义
            playDatas.add(exp);

            PlayDataSettings c_exp = PlayDataSettings.create(playMode, 2);//英文释义
            playDatas.add(c_exp);

            PlayDataSettings en_sentence = PlayDataSettings.create(playMode, 4);//词典例句
            playDatas.add(en_sentence);

            PlayDataSettings ch_sentence = PlayDataSettings.create(playMode, 3);//词典例句翻译
            playDatas.add(ch_sentence);
        }
        return playDatas;
    }


}
