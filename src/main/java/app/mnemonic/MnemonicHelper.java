/*
 * Maps mnemonic type ids to a pair of display title and subtitle, and converts mnemonic codes
 * between server and local numbering. toLocalTransform and toRemoteTransform are inverses over
 * server codes 8, 10, 9, 11, 2 and local codes 0 to 4. An unknown code throws in debug builds; in
 * release builds it falls back to local 0 or server 8, and only toRemoteTransform also reports it
 * to the crash reporter.
 */
package app.mnemonic;

import android.util.Pair;

import com.tencent.bugly.crashreport.CrashReport;

import app.env.AppEnvironment;

public class MnemonicHelper {

    /**
     * Plain instance state with a getter and setter; none of the static methods read it.
     */
    public int mode;

    /**
     * Ids 1 to 4 share a pair with 100 and 102 to 104, 105 has no short counterpart, and 0 pairs
     * with 101.
     */
    public static Pair<String, String> getTypeInfo(int typeId) {
        Pair<String, String> info;
        switch (typeId) {
            case 1:
            case 100:
                info = new Pair<>("词组搭配", "听说读写高分必备");
                break;
            case 2:
            case 102:
                info = new Pair<>("派生词", "一个熟词串记N个单词");
                break;
            case 3:
            case 103:
                info = new Pair<>("助记", "多维立体单词助记，自建助记");
                break;
            case 4:
            case 104:
                info = new Pair<>("柯林斯", "权威词典，英文释义，更全例句");
                break;
            case 105:
                info = new Pair<>("词序", "词典单词列表");
                break;
            // default is grouped with 0 and 101, so unknown ids such as 5 or 200 get the same pair
            // as 0.
            default:
            case 0:
            case 101:
                info = new Pair<>("智慧词根", "单词细致拆解，科学联想记忆");
                break;
        }
        return info;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 术语转换成本地专用变量
     */
    public static int toLocalTransform(int mnemonic) {
        // Example: server 9 gives local 2, and toRemoteTransform(2) gives 9 back.
        switch (mnemonic) {
            case 8:
                return 0;
            case 10:
                return 1;
            case 9:
                return 2;
            case 11:
                return 3;
            case 2:
                return 4;
            default:
                // Debug builds fail fast on an unknown code; release builds quietly return 0.
                if (AppEnvironment.isDebug()) {
                    throw new IllegalArgumentException("未知的的参数 getTransformToLocal");
                }
                return 0;
        }
    }

    /**
     * 本地类型转换成服务端术语
     */
    public static int toRemoteTransform(int type) {
        switch (type) {
            case 0:
                return 8;
            case 1:
                return 10;
            case 2:
                return 9;
            case 3:
                return 11;
            case 4:
                return 2;
            default:
                if (AppEnvironment.isDebug()) {
                    throw new IllegalArgumentException("Mnemonic 未知的的参数 getTransformToRemmote");
                } else {
                    // In release builds the unknown type is reported as a caught exception, then 8
                    // is returned so the caller continues.
                    CrashReport.postCatchedException(new IllegalArgumentException("未知的的参数 " +
                            "getTransformToRemmote " + type));
                }
                return 8;
        }
    }
}
