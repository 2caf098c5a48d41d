/*
 * Serializable playback settings: a data type, an interval and a display name. The create factory
 * derives the name from the data type and the interval from the play mode. equals, hashCode and
 * toString cover all three fields.
 */
package app.play;

import java.io.Serializable;

public class PlaySettings implements Serializable {
    private static final long serialVersionUID = 5466683512137270134L;
    /**
     * 播放的数据类型
     */
    private int type;
    private long interval;
    private String name;

    /**
     * For example, create(3, 1) gives type 1, name "中文释义" and interval 3000.
     */
    public static PlaySettings create(int playMode, int dataType) {
        final PlaySettings settings = new PlaySettings();
        settings.setType(dataType);
        settings.setName(createNameBy(dataType));
        settings.setInterval(defaultInterval(playMode));
        return settings;
    }

    /**
     * Maps a data type to its display label. The default case falls through to case 0, so an
     * unknown type such as 7 gets the label "单词".
     */
    public static String createNameBy(int dataType) {
        switch (dataType) {
            case 1:
                return "中文释义";
            case 2:
                return "英文释义";
            case 3:
                return "例句翻译";
            case 4:
                return "例句";
            case 12:
                return "单词拼读";
            default:
            case 0:
                return "单词";
        }
    }

    /**
     * Play mode 3 gives 3000. Every other mode, including 4, gives 1000.
     */
    private static long defaultInterval(int playMode) {
        if (playMode == 4) {
            return 1000;
        }
        if (playMode == 3) {
            return 3000;
        }
        return 1000;
    }

    /**
     * Treats types 0 to 4 and 12 as valid. For example, 5 and -1 are invalid, while 12 is valid.
     */
    private static boolean isInValid(int dataType) {
        return (dataType < 0 || dataType > 4) && dataType != 12;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final PlaySettings that = (PlaySettings) o;

        if (type != that.type) return false;
        if (interval != that.interval) return false;
        // A null name equals only another null name.
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        int result = type;
        // Folds the 64-bit interval into an int by XORing its high and low halves.
        result = 31 * result + (int) (interval ^ (interval >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PlayDataSettings{" +
                "type=" + type +
                ", interval=" + interval +
                ", name='" + name + '\'' +
                '}';
    }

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
}
