/*
 * Keeps the app's light/dark display mode and the system night setting in step. Stored choices
 * come from AppSettings (disMode plus a follow-system flag), and system state comes from the
 * uiMode night bits of ConfigurationKt.getConfiguration2(). Static maps convert between
 * DisplayMode values, Configuration night bits and AppCompatDelegate modes. applyConfigNightMode
 * rewrites a Context's resources, applyToActivity pushes the stored mode into an activity and the
 * process default, and updateNightModeIfChanged copies a changed system mode back into AppSettings
 * through applyNightMode.
 */
package com.zenritec.recite.utils.dismode;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.zenritec.recite.course.extensions.ConfigurationKt;
import com.zenritec.recite.utils.AppSettings;
import com.torlalin.enviornment.utils.LogUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class NightModeUtils {
    /**
     * Volatile, so the double-checked lazy init in getInstance never hands another thread a partly
     * built object.
     */
    public static volatile NightModeUtils instance;
    /**
     * Only light and dark have entries; lookups of FOLLOW_SYS, UI_MODE_NIGHT_UNDEFINED or any
     * other key return null, which the converters turn into -1.
     */
    public  static Map<Integer,Integer> sysToAppModeMap = new HashMap<>();
    public static Map<Integer,Integer> appToSysModeMap=new HashMap<>();
    public static  Map<Integer,Integer> appToDelegateModeMap=new HashMap<>();
    static {
        sysToAppModeMap.put(Configuration.UI_MODE_NIGHT_NO,DisplayMode.DISPLAY_MODE_LIGHT);
        sysToAppModeMap.put(Configuration.UI_MODE_NIGHT_YES,DisplayMode.DISPLAY_MODE_DARK);

        appToSysModeMap.put(DisplayMode.DISPLAY_MODE_LIGHT,Configuration.UI_MODE_NIGHT_NO);
        appToSysModeMap.put(DisplayMode.DISPLAY_MODE_DARK,Configuration.UI_MODE_NIGHT_YES);

        appToDelegateModeMap.put(DisplayMode.DISPLAY_MODE_LIGHT,AppCompatDelegate.MODE_NIGHT_NO);
        appToDelegateModeMap.put(DisplayMode.DISPLAY_MODE_DARK,AppCompatDelegate.MODE_NIGHT_YES);
    }
    public static NightModeUtils getInstance() {
        if (instance == null) {
            synchronized (NightModeUtils.class) {
                if (instance == null) {
                    instance = new NightModeUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 将自定义的主题模式转换为 AppCompatDelegate 能够识别的 mode
     */
    public static int toDelegateMode(int appMode){
        // LIGHT gives MODE_NIGHT_NO and DARK gives MODE_NIGHT_YES; FOLLOW_SYS, DEFAULT or any
        // other value yields -1.
        Integer integer = appToDelegateModeMap.get(appMode);
        return integer!=null?integer:-1;
    }

    /**
     * 设置夜间模式
     */
    public static void applyConfigNightMode(Context base){
        final Resources resources = base.getResources();
        final Configuration conf = resources.getConfiguration();
        // Masking keeps only the night bits, so type bits such as UI_MODE_TYPE_NORMAL don't spoil
        // the comparison below.
        int uiSysMode = conf.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        int uiAppMode=getInstance().isNightModeEnabled()?Configuration.UI_MODE_NIGHT_YES:Configuration.UI_MODE_NIGHT_NO;
        int uiNightMask=uiAppMode&Configuration.UI_MODE_NIGHT_MASK;
        if(uiSysMode==uiNightMask){
            return;
        }
        Configuration config = new Configuration(conf);
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Clears the old night bits and ORs in the new ones, keeping the rest:
        // TYPE_NORMAL|NIGHT_NO becomes TYPE_NORMAL|NIGHT_YES when night mode is enabled.
        config.uiMode=(conf.uiMode&~Configuration.UI_MODE_NIGHT_MASK)|uiNightMask;
        resources.updateConfiguration(config,metrics);
    }

    /**
     * 跟随系统的设置模式来切换应用的主题模式
     */
    public final boolean applyNightMode(int sysMode){
        // Sets the process-wide AppCompat default and records the matching app mode;
        // UI_MODE_NIGHT_UNDEFINED or any other value changes nothing and returns false.
        switch (sysMode){
            case Configuration.UI_MODE_NIGHT_YES:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                AppSettings.getInstance().setDisMode(DisplayMode.DISPLAY_MODE_DARK);
                return true;
            case Configuration.UI_MODE_NIGHT_NO:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                AppSettings.getInstance().setDisMode(DisplayMode.DISPLAY_MODE_LIGHT);
                return true;
        }
        return false;
    }

    /**
     * 将当前的主题模式应用到 Activity 和默认夜间模式
     */
    public boolean applyToActivity(AppCompatActivity activity){
        // One converted value drives both the activity's local mode and the global default; a
        // stored FOLLOW_SYS or DEFAULT converts to -1 and is passed on unchanged.
        int currentMode = AppSettings.getInstance().getDisMode();
        int localNightMode=NightModeUtils.toDelegateMode(currentMode);
        int defaultNightMode=NightModeUtils.toDelegateMode(currentMode);
        AppCompatDelegate delegate = activity.getDelegate();
        delegate.setLocalNightMode(localNightMode);
        AppCompatDelegate.setDefaultNightMode(defaultNightMode);
        return true;
    }

    /**
     * 如果设备的darkMode 改变 就更新app的 darkMode
     */
    public boolean updateNightModeIfChanged(boolean forceChange){
        int currentAppMode=AppSettings.getInstance().getDisMode();
        int currentSYsMode=ConfigurationKt.getConfiguration2().uiMode&Configuration.UI_MODE_NIGHT_MASK;
        LogUtil.debug("currentAppMode: "+currentAppMode);
        LogUtil.debug("currentSYsMode: "+currentSYsMode);
        // forceChange skips both checks, yet applyNightMode still returns false for an undefined
        // system mode. Example: app LIGHT (0) with system NIGHT_YES maps to DARK (1); 1 != 0, so
        // dark is applied and true returned.
        if(!forceChange){
            if(currentSYsMode!=Configuration.UI_MODE_NIGHT_NO&&currentSYsMode!=Configuration.UI_MODE_NIGHT_YES){
                LogUtil.error("darkMode: invalid mode");
                return false;
            }
            if(currentAppMode==toAppMode(currentSYsMode)){
                LogUtil.error("darkMode: mode not change");
                return false;
            }
        }
        return applyNightMode(currentSYsMode);
    }
    public int getDisplayModeType(){
        // The follow-system flag wins over the stored mode; any stored mode other than LIGHT,
        // DEFAULT included, reports as DARK.
        if(AppSettings.getInstance().isFollowSysDisMode()){
            return DisplayMode.DISPLAY_MODE_FOLLOW_SYS;
        }else if(AppSettings.getInstance().getDisMode() == DisplayMode.DISPLAY_MODE_LIGHT){
            return DisplayMode.DISPLAY_MODE_LIGHT;
        }else{
            return DisplayMode.DISPLAY_MODE_DARK;
        }
    }
    public boolean isNightModeEnabled(){
        // Following the system reads the live night bits; otherwise every stored mode except LIGHT
        // counts as night.
        if(AppSettings.getInstance().isFollowSysDisMode()){
            return isSystemInDarkMode();
        }else{
            return AppSettings.getInstance().getDisMode()!=DisplayMode.DISPLAY_MODE_LIGHT;
        }
    }
    public boolean isSystemInDarkMode(){
        int uiMode = ConfigurationKt.getConfiguration2().uiMode;
        int sysNightMode = uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return Configuration.UI_MODE_NIGHT_YES == sysNightMode;
    }

    /**
     * 将系统主题模式转换为app自定义主题模式
     */
    public final int toAppMode(int sysMode){
        // Returns -1, the same value as DISPLAY_MODE_DEFAULT, when the system mode has no entry.
        Integer appMode = sysToAppModeMap.get(sysMode);
        return appMode!=null?appMode:-1;
    }

    /**
     * Source-only constants, so nothing is checked at runtime; applyNightMode stores LIGHT (0) or
     * DARK (1) through setDisMode.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DisplayMode{
        int DISPLAY_MODE_DEFAULT=-1;
        int DISPLAY_MODE_FOLLOW_SYS=2;
        int DISPLAY_MODE_LIGHT=0;
        int DISPLAY_MODE_DARK=1;
    }
}
