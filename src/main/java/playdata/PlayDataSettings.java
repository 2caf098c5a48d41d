/*
 * Describes one playback step, pairing a content type code with a name and an interval, and builds
 * ordered step lists for a play mode. Lists come from built-in defaults per mode, from a dictation
 * setup repeated a set number of times, or from a string kept in UserSettings per mode.
 * recordPlayDatas writes that string as comma-separated type-interval pairs, and
 * readPlayDataListBy parses it back, regenerating names from types and falling back to the
 * defaults when the text is missing or unusable.
 */
package playdata;

import android.text.TextUtils;

import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.utils.UserSettings;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class PlayDataSettings implements Serializable {
    private static final long serialVersionUID = 5466683512137270134L;
    /**
     * Content type code; readPlayDataListBy accepts 0 to 4 and 12, and createNameBy gives each its
     * name.
     */
    private int type;
    /**
     * create sets 1000 or 3000 here through defaultInterval, and readPlayDataListBy overwrites it
     * with the stored number.
     */
    private long interval;
    private String name;

    /**
     * The mode decides only the default interval; the type decides the name.
     */
    public static PlayDataSettings create(int nModeType, int nType) {
        PlayDataSettings settings = new PlayDataSettings();
        settings.setType(nType);
        settings.setName(createNameBy(nType));
        settings.setInterval(defaultInterval(nModeType));
        return settings;
    }

    public static PlayDataSettings createDictation(long interval, int nType) {
        PlayDataSettings settings = new PlayDataSettings();
        settings.setType(nType);
        settings.setName(createNameBy(nType));
        settings.setInterval(interval);
        return settings;
    }

    /**
     * Unknown types, such as 5, fall back to the same name as type 0.
     */
    public static String createNameBy(int nType) {
        switch (nType) {
            case 0:
                return "单词";
            case 4:
                return "例句";
            case 1:
                return "中文释义";
            case 2:
                return "英文释义";
            case 3:
                return "例句翻译";
            case 12:
                return "单词拼读";
        }
        return "单词";
    }

    public static List<PlayDataSettings> getDefaultDictationPlaySetting(int nModeType) {
        // Play times and interval come from stored user settings; modes other than 5 and 6 give an
        // empty list.
        List<PlayDataSettings> settings = getDictationPlaySetting(nModeType, UserSettingsKt.getDictationPlaySettingTimes(), UserSettingsKt.getDictationPlaySettingInterval());

        return settings;

    }

    /**
     * Builds playTimes identical steps: mode 5 uses type 1, mode 6 uses type 0, and any other mode
     * gives none. For example, mode 6 with playTimes 3 and interval 2000 gives three type-0 steps
     * of 2000 each; playTimes of zero or less gives an empty list.
     */
    public static List<PlayDataSettings> getDictationPlaySetting(int nModeType, int playTimes,
            long interval) {
        List<PlayDataSettings> dictationPlayDataSettings = new LinkedList<>();
        if (nModeType == 5) {
            for (int i = 0; i <= playTimes - 1; i++) {
                PlayDataSettings wrongSetting = createDictation(interval, 1);
                dictationPlayDataSettings.add(wrongSetting);
            }
        } else if (nModeType == 6) {
            for (int i = 0; i <= playTimes - 1; i++) {
                PlayDataSettings wrongSetting = createDictation(interval, 0);
                dictationPlayDataSettings.add(wrongSetting);

            }
        }
        return dictationPlayDataSettings;

    }

    /**
     * List order is play order: mode 4 gives types 0, 12, 1; mode 2 gives 0, 12, 1, 4; every other
     * mode except 3 gives 0, 12, 1, 2, 4, 3. Mode 3 gives one type-0 step of 3000, since
     * defaultInterval maps 3 to 3000.
     */
    public static List<PlayDataSettings> readDefaultPlayDataListBy(int nModeType) {
        List<PlayDataSettings> playDataSettings = new LinkedList<>();

        if (nModeType == 4) {
            PlayDataSettings settingsWord = create(nModeType, 0);
            playDataSettings.add(settingsWord);
            PlayDataSettings settingsSpell = create(nModeType, 12);
            playDataSettings.add(settingsSpell);
            PlayDataSettings CNsettings = create(nModeType, 1);
            playDataSettings.add(CNsettings);
        } else if (nModeType == 3) {
            PlayDataSettings settings = create(nModeType, 0);
            playDataSettings.add(settings);

        } else if (nModeType == 2) {
            PlayDataSettings settingsWord = create(nModeType, 0);
            playDataSettings.add(settingsWord);

            PlayDataSettings settingsSpell = create(nModeType, 12);
            playDataSettings.add(settingsSpell);

            PlayDataSettings CNsettings = create(nModeType, 1);
            playDataSettings.add(CNsettings);

            PlayDataSettings settings = create(nModeType, 4);
            playDataSettings.add(settings);
        } else {
            PlayDataSettings settingsWord = create(nModeType, 0);
            playDataSettings.add(settingsWord);

            PlayDataSettings settingsSpell = create(nModeType, 12);
            playDataSettings.add(settingsSpell);

            PlayDataSettings CNsettings = create(nModeType, 1);
            playDataSettings.add(CNsettings);

            PlayDataSettings ENsettings = create(nModeType, 2);
            playDataSettings.add(ENsettings);

            PlayDataSettings settings = create(nModeType, 4);
            playDataSettings.add(settings);

            PlayDataSettings settingSentence = create(nModeType, 3);
            playDataSettings.add(settingSentence);

        }
        return playDataSettings;
    }

    /**
     * Gives 3000 for MODE_EN_EXPLAIN and 1000 for every other mode; the MODE_EN_SENTENCE and
     * MODE_WORD branches leave the starting value unchanged.
     */
    private static long defaultInterval(int nModeType) {
        int factor = 1000;
        long interval = factor;
        if (nModeType == PlayMode.MODE_EN_SENTENCE) {
            interval = factor;
        } else if (nModeType == PlayMode.MODE_EN_EXPLAIN) {
            interval = 3 * factor;
        } else if (nModeType == PlayMode.MODE_WORD) {
            interval = factor;
        }
        return interval;
    }

    /**
     * Accepts 0 through 4 and 12; for example, -1 and 5 are rejected while 12 passes.
     */
    private static boolean isInValid(int type) {
        return (type < 0 || type > 4) && type != 12;
    }

    /**
     * Parses the format written by recordPlayDatas; for example, "0-1000,12-3000" gives type 0
     * with 1000 and type 12 with 3000. An empty value, a malformed pair or no accepted type
     * removes the stored value and returns the defaults alone.
     */
    public static List<PlayDataSettings> readPlayDataListBy(int nMode) {
        String playDataInfos = UserSettings.getInstance().getSpeechInfoDetail(nMode);
        List<PlayDataSettings> playDatas = new LinkedList<>();
        try {
            if (TextUtils.isEmpty(playDataInfos)) {
                //设置缺省
                throw new Exception("read default.");
            }
            // A pair without a dash or with non-numeric parts throws inside the loop, which sends
            // the whole read to the fallback even if earlier pairs parsed.
            String[] datas = playDataInfos.split(",");
            for (String data : datas) {
                String[] splitInfos = data.split("-");
                int type = Integer.parseInt(splitInfos[0]);
                long interval = Long.parseLong(splitInfos[1]);
                // Rejected types are skipped without error; the read falls back only if no step
                // remains.
                if (isInValid(type)) {
                    continue;
                }
                // update interval.
                PlayDataSettings settings = create(nMode, type);
                settings.setInterval(interval);
                playDatas.add(settings);
            }
            if (playDatas.size() == 0) {
                throw new Exception("read default");
            }

        } catch (Exception e) {
            e.printStackTrace();
            //设置缺省
            UserSettings.getInstance().removeSpeechInfoDetail(nMode);
            playDatas.clear();
            playDatas.addAll(readDefaultPlayDataListBy(nMode));

        }
        return playDatas;
    }

    /**
     * Writes pairs in list order; steps of type 1 at 1000 and type 4 at 3000 give 1-1000,4-3000. A
     * null or empty list leaves the stored value unchanged.
     */
    public static void recordPlayDatas(List<PlayDataSettings> playDatas, int nMode) {
        if (null == playDatas || playDatas.isEmpty()) {
            return;
        }
        int index = 0;
        StringBuilder sb = new StringBuilder();

        for (PlayDataSettings playDataSettings : playDatas) {
            sb.append(playDataSettings.getType());
            sb.append("-");
            sb.append(playDataSettings.getInterval());
            // index tracks the position so commas go between pairs and not after the last one.
            if (index < playDatas.size() - 1) {
                sb.append(",");

            }
            index++;

        }
        UserSettings.getInstance().setSpeechInfoDetail(nMode, sb.toString());
    }

    /**
     * Clearing the stored value makes the next readPlayDataListBy return the mode's defaults.
     */
    public static void resetPlayDataqBy(int nMode) {
        UserSettings.getInstance().removeSpeechInfoDetail(nMode);
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Two settings are equal only when type, interval and name all match; a null name equals only
     * a null name.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PlayDataSettings that = (PlayDataSettings) o;

        if (type != that.type) {
            return false;
        }
        if (interval != that.interval) {
            return false;
        }
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        int result = type;
        // Folds the long interval's upper 32 bits into its lower ones, so both halves affect the
        // hash, matching the fields equals compares.
        result = 31 * result + (int) (interval ^ (interval >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PlayDataSettings{" + "type=" + type + ", interval=" + interval + ", name='" + name + '\'' + '}';
    }

}
