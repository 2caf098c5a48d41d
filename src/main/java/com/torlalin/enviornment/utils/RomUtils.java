/*
 * Works out which vendor Android build the device runs and exposes it as a RomType, reading system
 * properties by reflection on android.os.SystemProperties. detectRom tests vendor property groups
 * in a fixed order and takes the first group with any non-empty value, parsing a version string
 * and major number for some groups. If no group matches, it tries the generic display-id, base-OS
 * and client-id properties, and finally Build brand and model. The result is computed once into
 * CURRENT_ROM, and the isX checks compare against it. Parsed versions are stored on the enum
 * constants themselves, so they are shared across the process.
 */
package com.torlalin.enviornment.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings({"RestrictedApi", "WeakerAccess"})
public class RomUtils {

    // Property keys passed to getSystemProperty; an absent key reads as an empty string.
    public static final String MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    public static final String MIUI_VERSION_CODE = "ro.miui.ui.version.code";

    public static final String FLYME_BUILD_D = "ro.build.display.id";

    public static final String COLOROS_THEME_VERSION = "ro.oppo.theme.version";

    public static final String COLOROS_SDK = "ro.rom.different.version";

    public static final String VIVO_BOARD_VERSION = "ro.vivo.board.version";

    public static final String VIVO_OS_NAME = "ro.vivo.os.name";

    public static final String VIVO_OS_VERSION = "ro.vivo.os.version";

    public static final String VIVO_OS_BUILD_D = "ro.vivo.os.build.display.id";

    public static final String EMUI_API_LEVEL = "ro.build.hw_emui_api_level";

    public static final String EMUI_VERSION = "ro.build.version.emui";

    public static final String HW_SYSTEM_VERSION = "ro.confg.hw_systemversion";

    public static final String FUNTOUCHOS_VERSION = "ro.vivo.rom.version";

    public static final String LETV_ROM_VERSION = "ro.letv.release.version";
    public static final String LETV_BUILD_D = "ro.letv.release.version_date";
    public static final String LETV_PRODUCT_NAME_ = "ro.product.letv_name";
    public static final String LETV_PRODUCT_MODEL = "ro.product.letv_model";

    public static final String AMIGO_OS_NAME = "ro.gn.gnromvernumber";
    public static final String AMIGO_OS_SDK_LEVEL = "ro.gn.amigo.systemui.support";

    public static final String SONY_SDK_VERSION = "ro.sony.irremote.protocol_type";
    public static final String SONY_SDK_VERSION_ = "ro.sony.fota.encrypteddata";

    public static final String YULONG_SDK_VERSION = "ro.yulong.version.release";
    public static final String YULONG_SDK_VERSION_ = "ro.yulong.version.tag";

    public static final String HTC_SDK_VERSION = "htc.build.stage";
    public static final String HTC_SDK_VERSION_ = "ro.htc.bluetooth.sap";

    public static final String LG_SDK_VERSION = "ro.lge.swversion";
    public static final String LG_SDK_VERSION_ = "ro.lge.swversion_short";
    public static final String LG_SDK_VERSION__ = "ro.lge.factoryversion";

    public static final String LENOVO_SDK_VERSION = "ro.lenovo.device";
    public static final String LENOVO_SDK_VERSION_ = "ro.lenovo.platform";
    public static final String LENOVO_SDK_VERSION__ = "ro.lenovo.adb";



    // Generic properties consulted only after every vendor group has failed.
    public static final String BASE_OS = "ro.build.version.base_os";
    public static final String GOOGLE_CLIENTIDBASE = "ro.com.google.clientidbase";
    public static final String INCREMENTAL_VERSION = "ro.build.version.incremental";


    public static final String MEIZU_FLYME_D = "ro.meizu.setupwizard.flyme";
    public static final String MEIZU_FLYME_SDK_LEVEL = "ro.flyme.published";

    // Exact values compared with the client-id-base property in detectRom's switch.
    public static final String GIONEE_CLIENTIDBASE = "android-gionee";
    public static final String XIAOMI_CLIENTIDBASE = "android-xiaomi";
    public static final String VIVO_CLIENTIDBASE = "android-vivo";
    public static final String OPPO_CLIENTIDBASE = "android-oppo";
    public static final String LENOVO_CLIENTIDBASE = "android-lenovo";
    public static final String COOLPAD_CLIENTIDBASE = "android-coolpad";
    public static final String SONYERICSSON_CLIENTIDBASE = "android-sonyericsson";
    public static final String SAMSUNG_CLIENTIDBASE = "android-samsung";
    public static final String HTCREV_CLIENTIDBASE = "android-htc-rev";
    // Substrings searched in the display id and base OS; FLYME and AMIGO are matched against
    // lowercased text, OPPO and SAMSUNG against the text as read.
    public static final String SAMSUNG = "samsung";
    public static final String AMIGO = "amigo";
    public static final String OPPO = "OPPO";
    public static final String FLYME = "flyme";



    // detectRom runs once during class initialization, so later property changes are not seen and
    // every caller gets the same constant.
    public static final RomType CURRENT_ROM = detectRom();

    // Calls the static SystemProperties.get(key, "") reflectively, passing the class as the
    // receiver; any failure, such as the class or method being unavailable, yields an empty
    // string, which hasValue treats as absent.
    public static String getSystemProperty(String propName) {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            return (String) clz.getMethod("get", String.class, String.class).invoke(clz, propName, "");
        } catch (Exception e) {
            return "";
        }
    }


    public static RomType detectRom() {

        // Starts as Other; a branch replaces it with an enum constant, and the setters then write
        // onto that shared constant. The first group with any non-empty key wins even if its
        // version fails to parse.
        RomType romType = RomType.Other;
        try {
            if (hasValue(getSystemProperty(MIUI_VERSION_NAME)) || (hasValue(getSystemProperty(MIUI_VERSION_CODE)))) {
                romType = RomType.MIUI;
                if (hasValue(getSystemProperty(MIUI_VERSION_NAME))) {
                    String miuiVersionName = getSystemProperty(MIUI_VERSION_NAME);
                    // Only a name like V12 parses: splitting on [Vv] gives ["", "12"], so
                    // baseVersion becomes 12; V12.5 fails the match and leaves baseVersion
                    // unchanged.
                    if (!TextUtils.isEmpty(miuiVersionName) && miuiVersionName.matches("[Vv]\\d+")) {
                        try {
                            romType.setBaseVersion(Integer.parseInt(miuiVersionName.split("[Vv]")[1]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // The version comes from the incremental build property rather than the MIUI name,
                // and is kept only if it is digits and dots, such as 12.0.3.
                if (hasValue(getSystemProperty(INCREMENTAL_VERSION))) {
                    String miuiVersionName = getSystemProperty(INCREMENTAL_VERSION);
                    if (!TextUtils.isEmpty(miuiVersionName) && miuiVersionName.matches("[\\d.]+")) {
                        romType.setVersion(miuiVersionName);
                    }
                }

            } else if (hasValue(getSystemProperty(EMUI_VERSION)) || hasValue(getSystemProperty(EMUI_API_LEVEL)) || hasValue(getSystemProperty(HW_SYSTEM_VERSION))) {
                romType = RomType.EMUI;
                if (hasValue(getSystemProperty(EMUI_VERSION))) {
                    String emuiVersion = getSystemProperty(EMUI_VERSION);

                    // EmotionUI_10.1.0 gives version 10.1.0 and baseVersion 10; if only the
                    // API-level or system-version key exists, the type is EMUI with no version.
                    Matcher matcher = Pattern.compile("EmotionUI_([\\d.]+)").matcher(emuiVersion);
                    if (!TextUtils.isEmpty(emuiVersion) && matcher.find()) {
                        try {
                            String version = matcher.group(1);

                            // setVersion runs before parsing, so if the capture is only dots the
                            // split yields no element and indexing throws. The version then stays
                            // set while baseVersion does not change.
                            romType.setVersion(version);
                            romType.setBaseVersion(Integer.parseInt(version.split("\\.")[0]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (hasValue(getSystemProperty(MEIZU_FLYME_D)) || hasValue(getSystemProperty(MEIZU_FLYME_SDK_LEVEL))) {
                romType = RomType.Flyme;
                if (hasValue(getSystemProperty(FLYME_BUILD_D))) {
                    String buildD = getSystemProperty(FLYME_BUILD_D);
                    // For a display id such as Flyme OS 8.0.5A, the text before the first digit is
                    // skipped and 8.0.5 is captured, giving baseVersion 8.
                    Matcher matcher = Pattern.compile("Flyme[^\\d]*([\\d.]+)[^\\d]*").matcher(buildD);
                    if (!TextUtils.isEmpty(buildD) && matcher.find()) {
                        try {
                            String version = matcher.group(1);
                            romType.setVersion(version);
                            romType.setBaseVersion(Integer.parseInt(version.split("\\.")[0]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            } else if (hasValue(getSystemProperty(COLOROS_THEME_VERSION)) || hasValue(getSystemProperty(COLOROS_SDK))) {
                romType = RomType.ColorOS;
                if (hasValue(getSystemProperty(COLOROS_SDK))) {
                    String colorOs = getSystemProperty(COLOROS_SDK);
                    // ColorOS5.2 in the SDK property gives version 5.2 and baseVersion 5; the
                    // theme-version key alone sets only the type.
                    Matcher matcher = Pattern.compile("ColorOS([\\d.]+)").matcher(colorOs);
                    if (!TextUtils.isEmpty(colorOs) && matcher.find()) {
                        try {
                            String version = matcher.group(1);
                            romType.setVersion(version);
                            romType.setBaseVersion(Integer.parseInt(version.split("\\.")[0]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            } else if (hasValue(getSystemProperty(VIVO_OS_NAME)) || hasValue(getSystemProperty(VIVO_OS_VERSION)) || hasValue(getSystemProperty(VIVO_OS_BUILD_D))) {
                romType = RomType.FuntouchOS;
                if (hasValue(getSystemProperty(VIVO_OS_VERSION))) {
                    String vivoOsVersion = getSystemProperty(VIVO_OS_VERSION);
                    // The version key must be only digits and dots; 3.0 gives baseVersion 3.
                    if (!TextUtils.isEmpty(vivoOsVersion) && vivoOsVersion.matches("[\\d.]+")) {
                        try {
                            romType.setVersion(vivoOsVersion);
                            romType.setBaseVersion(Integer.parseInt(vivoOsVersion.split("\\.")[0]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (hasValue(getSystemProperty(LETV_ROM_VERSION)) || hasValue(getSystemProperty(LETV_PRODUCT_NAME_)) || hasValue(getSystemProperty(LETV_PRODUCT_MODEL))) {
                romType = RomType.EUI;
                if (hasValue(getSystemProperty(LETV_ROM_VERSION))) {
                    String letvVersion = getSystemProperty(LETV_ROM_VERSION);
                    // Captures the first run of digits and dots anywhere in the value, so 5.9.023S
                    // gives 5.9.023 and baseVersion 5.
                    Matcher matcher = Pattern.compile("([\\d.]+)[^\\d]*").matcher(letvVersion);
                    if (!TextUtils.isEmpty(letvVersion) && matcher.find()) {
                        try {
                            String version = matcher.group(1);
                            romType.setVersion(version);
                            romType.setBaseVersion(Integer.parseInt(version.split("\\.")[0]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            } else if (hasValue(getSystemProperty(AMIGO_OS_NAME)) || hasValue(getSystemProperty(AMIGO_OS_SDK_LEVEL))) {
                romType = RomType.AmigoOS;
                // The Amigo version is read from the generic display id and matched
                // case-sensitively against lowercase amigo, so amigo3.5.1 gives baseVersion 3.
                if (hasValue(getSystemProperty(FLYME_BUILD_D))) {
                    String amigoVersion = getSystemProperty(FLYME_BUILD_D);
                    Matcher matcher = Pattern.compile("amigo([\\d.]+)[a-zA-Z]*").matcher(amigoVersion);
                    if (!TextUtils.isEmpty(amigoVersion) && matcher.find()) {
                        try {
                            String version = matcher.group(1);
                            romType.setVersion(version);
                            romType.setBaseVersion(Integer.parseInt(version.split("\\.")[0]));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (hasValue(getSystemProperty(SONY_SDK_VERSION))||hasValue(getSystemProperty(SONY_SDK_VERSION_))) {
                // The Sony, YuLong, HTC, LG and Lenovo groups set only the type and leave the
                // version fields untouched.
                romType = RomType.Sony;
            } else if (hasValue(getSystemProperty(YULONG_SDK_VERSION))||hasValue(getSystemProperty(YULONG_SDK_VERSION_))) {
                romType = RomType.YuLong;
            } else if (hasValue(getSystemProperty(HTC_SDK_VERSION))||hasValue(getSystemProperty(HTC_SDK_VERSION_))) {
                romType = RomType.Sense;
            } else if (hasValue(getSystemProperty(LG_SDK_VERSION))||hasValue(getSystemProperty(LG_SDK_VERSION_))||hasValue(getSystemProperty(LG_SDK_VERSION__))) {
                romType = RomType.LG;
            } else if (hasValue(getSystemProperty(LENOVO_SDK_VERSION))||hasValue(getSystemProperty(LENOVO_SDK_VERSION_))||hasValue(getSystemProperty(LENOVO_SDK_VERSION__))) {
                romType = RomType.Lenovo;
            }else {
                // Reached only when no vendor-specific property exists. These checks run in turn,
                // so a non-empty display id that mentions neither Flyme nor Amigo falls through to
                // BASE_OS and then the client id base.
                if (hasValue(getSystemProperty(FLYME_BUILD_D))) {
                    String buildD = getSystemProperty(FLYME_BUILD_D);
                    if (!TextUtils.isEmpty(buildD)) {
                        // These fallback returns leave the method directly, skipping the Build
                        // brand check below.
                        if (buildD.toLowerCase().contains(FLYME))
                            return RomType.Flyme;
                        if (buildD.toLowerCase().contains(AMIGO))
                            return RomType.AmigoOS;
                    }
                }
                if (hasValue(getSystemProperty(BASE_OS))) {
                    String base_os = getSystemProperty(BASE_OS);
                    if (!TextUtils.isEmpty(base_os)) {
                        // contains is case-sensitive here, so the base OS must include uppercase
                        // OPPO or lowercase samsung.
                        if (base_os.contains(OPPO))
                            return RomType.ColorOS;
                        if (base_os.contains(SAMSUNG))
                            return RomType.SamSung;
                    }
                }
                if (hasValue(getSystemProperty(GOOGLE_CLIENTIDBASE))) {
                    String clientidbase = getSystemProperty(GOOGLE_CLIENTIDBASE);
                    // Only exact values match; any other client id base falls out of the switch
                    // with romType still Other.
                    switch (clientidbase) {
                        case GIONEE_CLIENTIDBASE:
                            return RomType.AmigoOS;
                        case OPPO_CLIENTIDBASE:
                            return RomType.ColorOS;
                        case XIAOMI_CLIENTIDBASE:
                            return RomType.MIUI;
                        case COOLPAD_CLIENTIDBASE:
                            return RomType.YuLong;
                        case SAMSUNG_CLIENTIDBASE:
                            return RomType.SamSung;
                        case VIVO_CLIENTIDBASE:
                            return RomType.FuntouchOS;
                        case HTCREV_CLIENTIDBASE:
                            return RomType.Sense;
                        case LENOVO_CLIENTIDBASE:
                            return RomType.Lenovo;
                        case SONYERICSSON_CLIENTIDBASE:
                            return RomType.Sony;

                    }

                }
            }

        } catch (Exception e) {
            // An exception from any branch keeps whatever type was already chosen, and the brand
            // check below still runs.
            e.printStackTrace();
        }
        // Runs only when every property test failed. Brand checks match substrings of the
        // uppercased brand, and the model check is an exact match after uppercasing, so oppo r9s
        // also counts. These types get no version.
        if (RomType.Other == romType) {
            if (Build.BRAND.toUpperCase().contains("ZUK")) {
                romType = RomType.ZUK;
            } else if (Build.MODEL.toUpperCase().equals("OPPO R9S")) {
                romType = RomType.OPPOR9S;
            } else if (Build.BRAND.toUpperCase().contains("HUAWEI")) {
                romType = RomType.EMUI;
            } else if (Build.BRAND.toUpperCase().contains("XIAOMI")) {
                romType = RomType.MIUI;
            }

        }
        return romType;
    }

    // SmartisanOS and Google are never returned by detectRom because no branch assigns them.
    public enum RomType {
        MIUI,
        Flyme,
        EMUI,
        ColorOS,
        FuntouchOS,
        SmartisanOS,
        EUI,
        Sense,
        AmigoOS,
        _360OS,
        NubiaUI,
        H2OS,
        YunOS,
        YuLong,//酷派
        SamSung,
        Sony,
        Lenovo,//联想
        LG,
        Google,
        ZUK,
        OPPOR9S,
        Other;

        /**
         * Stays -1 until a branch parses a major number; since each constant is a singleton, a
         * value set once lasts for the whole process.
         */
        private int baseVersion = -1;
        private String version;

        public int getBaseVersion() {
            return baseVersion;
        }

        public String getVersion() {
            return version;
        }

        public void setBaseVersion(int baseVersion) {
            this.baseVersion = baseVersion;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }



    public static boolean isFlymeAbove3(Context context) {
        boolean above3 = false;
        String flymeVersion = RomUtils.getSystemProperty(FLYME_BUILD_D);
        if (!TextUtils.isEmpty(flymeVersion) && flymeVersion.toLowerCase().contains(FLYME)) {
            Matcher matcher = Pattern.compile("[^0-9]").matcher(flymeVersion);
            String num = matcher.replaceAll("").trim();
            if (num.length() > 0 && Integer.parseInt(num.charAt(0) + "") > 3) {
                above3 = true;
            }
        }
        return above3;
    }
    // Null and empty strings both count as no value.
    public static boolean hasValue(String s) {
        return !TextUtils.isEmpty(s);
    }
    public static RomType getCurrentRom() {
        return CURRENT_ROM;
    }

    public static boolean isModelM612C(){
        // Exact, case-sensitive comparison with Build.MODEL.
        return Build.MODEL.equals("M612C");
    }

    public static boolean isFlyme() {
        // These checks compare against the cached CURRENT_ROM, so they read no properties.
        return CURRENT_ROM == RomType.Flyme;
    }
    public static boolean isMiui() {
        return CURRENT_ROM == RomType.MIUI;
    }
    public static boolean isEmui() {
        return CURRENT_ROM == RomType.EMUI;
    }
    public static boolean isColorOs() {
        return CURRENT_ROM == RomType.ColorOS;
    }
    public static boolean isAmigoOs() {
        return CURRENT_ROM == RomType.AmigoOS;
    }
    public static boolean isFuntouchOs() {
        return CURRENT_ROM == RomType.FuntouchOS;
    }
    public static boolean isOppoR9s() {
        return CURRENT_ROM == RomType.OPPOR9S;
    }


}
