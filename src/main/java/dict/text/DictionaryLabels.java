/*
 * Static lookup tables filled once at class load: one maps integer codes to label text, and the
 * other replaces certain strings with substitutes.
 */
package dict.text;

import java.util.HashMap;

public class DictionaryLabels {

    public static HashMap<Integer, String> labelsByCode = new HashMap<>();
    public static HashMap<String, String> abbreviationMap = new HashMap<>();


    static {
        labelsByCode.put(0, "");
        labelsByCode.put(16, "");
        labelsByCode.put(32, "");
        labelsByCode.put(64, "");
        labelsByCode.put(128, "");

        abbreviationMap.put("", "");
        abbreviationMap.put("silv", "");
        abbreviationMap.put("", "");

    }

    /**
     * Returns the mapped substitute, or the input unchanged when no entry exists, so unmatched
     * text passes straight through.
     */
    public static String lookupAbbreviation(String badString) {
        String abbreviation = abbreviationMap.get(badString);
        return abbreviation != null ? abbreviation : badString;
    }

    /**
     * Returns null for any code other than the five registered keys.
     */
    public static String lookupLabel(int stressCode) {
        return labelsByCode.get(stressCode);
    }

}
