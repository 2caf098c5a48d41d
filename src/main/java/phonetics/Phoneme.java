/*
 * Describes a single phoneme by its symbol, its start and length within the text, its stress and
 * its duration. A shared static table maps short lowercase phoneme codes to IPA strings. lookupIpa
 * serves both the instance method toIpa and other classes, and it returns any code missing from
 * the table unchanged.
 */
package phonetics;

import java.util.HashMap;

/**
 * 音素
 */
public class Phoneme {
    // 字符串
    public String symbol;
    // 开始位置
    public int index;
    // 长度
    public int length;
    // 重音
    public int stress;
    // 时长
    public int duration;

    /**
     * Filled once by the static block below and shared by all callers. Keys are lowercase and
     * matching is case-sensitive, so "SH" misses and passes through unchanged.
     */
    public static HashMap<String, String> ipaMap = new HashMap<>();

    static {
        ipaMap.put("aa", "ɑ:");
        ipaMap.put("oo", "ɔ");
        ipaMap.put("ae", "æ");
        ipaMap.put("ah", "ʌ");
        ipaMap.put("ao", "ɔ:");

        ipaMap.put("aw", "aʊ");
        ipaMap.put("ax", "ə");
        ipaMap.put("ay", "aɪ");
        ipaMap.put("eh", "e");
        ipaMap.put("er", "ə:");

        ipaMap.put("ey", "eɪ");
        ipaMap.put("ih", "ɪ");
        ipaMap.put("iy", "i:");
        ipaMap.put("ow", "əʊ");
        ipaMap.put("oy", "ɔɪ");

        ipaMap.put("uh", "ʊ");
        ipaMap.put("uw", "ʊ:");

        ipaMap.put("ch", "tʃ");
        ipaMap.put("dh", "ð");
        ipaMap.put("hh", "h");
        ipaMap.put("jh", "dʒ");
        ipaMap.put("ng", "ŋ");

        ipaMap.put("sh", "ʃ");
        ipaMap.put("th", "θ");
        ipaMap.put("zh", "ʒ");

        ipaMap.put("y", "j");
        ipaMap.put("d", "d");
        ipaMap.put("k", "k");
        ipaMap.put("l", "l");
        ipaMap.put("m", "m");
        ipaMap.put("n", "n");
        ipaMap.put("b", "b");
        ipaMap.put("f", "f");
        ipaMap.put("g", "g");
        ipaMap.put("p", "p");
        ipaMap.put("r", "r");
        ipaMap.put("s", "s");
        ipaMap.put("t", "t");
        ipaMap.put("v", "v");
        ipaMap.put("w", "w");
        ipaMap.put("z", "z");

        ipaMap.put("ar", "eə");
        ipaMap.put("ir", "iə");
        ipaMap.put("ur", "ʊə");

        ipaMap.put("tr", "tr");
        ipaMap.put("dr", "dr");
        ipaMap.put("ts", "ts");
        ipaMap.put("dz", "dz");
    }

    /**
     * Returns the table entry or the input itself, so "sh" gives "ʃ" and "xyz" gives "xyz". A null
     * input misses the HashMap and comes back as null.
     */
    public static String lookupIpa(String content) {
        String rs = ipaMap.get(content);
        return rs != null ? rs : content;
    }

    public String toIpa() {
        return Phoneme.lookupIpa(this.symbol);
    }
}
