/*
 * Reads A/B test assignments from the DfgaPlatform SDK in two separate ways. The static checks
 * call getTestConfigValue, which asks the SDK's getABTestConfigV2 for a key with the control group
 * id as the default value. They return true only when the answer equals the target id. Separately,
 * fetchTestConfig requests a config per slot id, parses its JSON into an AbTestGroup, caches it in
 * testConfigMap under that id and posts an EnabledFlag on the default EventBus. getGroup and
 * getTestConfig read only that cache, so they see nothing until a callback has stored an entry.
 */
package abtest;

import android.content.Context;
import android.text.TextUtils;

import app.event.EnabledFlag;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.utils.ReciteSettings;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.wellevia.dfga.sdk.app.DfgaCallback;
import com.wellevia.dfga.sdk.app.DfgaPlatform;
import com.wellevia.dfga.sdk.app.bean.ABTestConfig;

import java.util.HashMap;

public class AbTestManager {

    // 使用静态内部类实现懒加载方式创建单例
    public static class SingletonHolder {
        /**
         * Assigned in the static block below when SingletonHolder is first initialized, which
         * happens on the first access to the holder, not when AbTestManager itself is loaded.
         */
        public static final AbTestManager INSTANCE;

        static {
            INSTANCE = new AbTestManager();
        }

        public static AbTestManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Delegates to the holder, so the outer class's constants and static checks can be reached
     * without an instance being built first.
     */
    public static  AbTestManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Public, so callers can still build extra instances, each with its own empty testConfigMap;
     * the shared one is reached only through getInstance.
     */
    public AbTestManager() {

    }

    // -----------------------摸鱼顺序测试组 start-----------------------
    // 分流策略ID
    public static final String NEW_CONCEPT_TEST_TARGET = "quick_tab_order_new_concept_test_target";
    // -----------------------摸鱼顺序测试组 end-----------------------

    // -----------------------分流策略 start-----------------------

    /**
     * 新用户 新手任务分流策略ID
     */
    public static final String NEW_USER_TASK_TEST = "new_user_task_test";
    /**
     * 新用户 新手任务对照组
     */
    public static final String NEW_USER_TASK_TEST_CONTROL = "new_user_task_test_control";
    /**
     * 新用户 新手任务实验组
     */
    public static final String NEW_USER_TASK_TEST_TARGET = "new_user_task_test_target";

    /**
     * 全量用户 新手任务分流策略ID
     */
    public static final String ALL_NEW_USER_TASK_TEST = "all_new_user_task_test";

    /**
     * 全量用户 新手任务对照组
     */
    public static final String ALL_NEW_USER_TASK_TEST_CONTROL = "all_new_user_task_test_control";

    /**
     * 全量用户 新手任务实验组
     */
    public static final String ALL_NEW_USER_TASK_TEST_TARGET = "all_new_user_task_test_target";

    /**
     * 裂变分流策略id
     */
    public static final String FISSION_OLD_USER_TEST = "fission_old_user_test"; // 老用户
    // 老用户-对照组
    public static final String FISSION_OLD_USER_TEST_CONTROL = "fission_old_user_test_control";
    // 老用户-实验组
    public static final String FISSION_OLD_USER_TEST_TARGET = "fission_old_user_test_target";

    /**
     * 裂变分流策略id
     */
    public static final String FISSION_TEST = "fission_test";    //新用户
    // 新用户-对照组
    public static final String FISSION_TEST_CONTROL = "fission_test_control";
    // 新用户-实验组
    public static final String FISSION_TEST_TARGET = "fission_test_target";

    /**
     * 速记分流策略id
     */
    public static final String SHORTHAND_TEST = "shorthand_test";  // 老用户
    // 老用户-对照组
    public static final String SHORTHAND_TEST_CONTROL = "shorthand_test_control";
    // 老用户-实验组
    public static final String SHORTHAND_TEST_TARGET = "shorthand_test_target";

    /**
     * 速记分流策略id
     */
    public static final String SHORTHAND_TEST_NEWUSER = "shorthand_test_newuser";   //新用户
    // 新用户-对照组
    public static final String SHORTHAND_TEST_NEWUSER_CONTROL = "shorthand_test_newuser_control";
    // 新用户-实验组
    public static final String SHORTHAND_TEST_NEWUSER_TARGET = "shorthand_test_newuser_target";

    // 分流对应的slot信息
    public static final String SLOT_5 = "5";
    public static final String SLOT_8 = "8";
    public static final String SLOT_17 = "17";

    public static final String GROUP_A = "A";
    public static final String GROUP_B = "B";

    public static final String MIX_RECOGNIZE_TEST = "mix_recognize_test"; // 识别模式分流
    public static final String RECOGNIZE_A = "recognize_a";
    public static final String RECOGNIZE_CONTROL = "recognize_control";


    /**
     * 主流程分流id
     */
    public static final String NEW_MAIN_PROCESS_TEST = "new_main_process_test";
    /**
     * 主流程分流id-实验组
     */
    public static final String MAIN_PROCESS_TARGET = "main_process_target";
    /**
     * 主流程分流id-对照组
     */
    public static final String MAIN_PROCESS_CONTROL = "main_process_control";
    /**
     * 新用户主流程分流策略id
     */
    public static final String NEW_USER_PROCESS_TEST = "new_user_process_test";
    /**
     * 新用户实验组
     */
    public static final String NEW_USER_PROCESS_TEST_TARGET = "new_user_process_test_target";
    /**
     * 新用户对照组
     */
    public static final String NEW_USER_PROCESS_TEST_CONTROL = "new_user_process_test_control";
    /**
     * 结果页分流测试
     */
    public static final String PROCESS_RESULT_TEST_NEW = "process_result_test_new"; // 实验id
    public static final String PROCESS_RESULT_TARGET_NEW = "process_result_target_new"; // 实验组id
    public static final String PROCESS_RESULT_CONTROL_NEW = "process_result_control_new"; // 对照组id

    /**
     * Boolean-valued key read by isTrialVip, unlike the keys above, whose values are group id
     * strings.
     */
    public static final String ALLOW_3_DAYS_VIP_TRIAL = "allow_3_days_vip_trial";

    /**
     * Typed defaults for getTestConfigValue: passing one of these makes T resolve to Boolean, as
     * isTrialVip does with DISABLED_FLAG.
     */
    public static final boolean ENABLED_FLAG = true;
    public static final boolean DISABLED_FLAG = false;


    // -----------------------摸鱼顺序测试组 start-----------------------

    public static final String QUICK_TAB_ORDER_PUPIL_TEST = "quick_tab_order_pupil_test";//小学分流策略ID
    public static final String QUICK_TAB_ORDER_PUPIL_TEST_CONTROL = "quick_tab_order_pupil_test_control";//小学分流对照组
    public static final String QUICK_TAB_ORDER_PUPIL_TEST_TARGET = "quick_tab_order_pupil_test_target";//小学分流实验组

    // 分流策略ID
    public static final String QUICK_TAB_ORDER_JUNIOR_TEST = "quick_tab_order_junior_test";
    // 对照组
    public static final String QUICK_TAB_ORDER_JUNIOR_TEST_CONTROL = "quick_tab_order_junior_test_control";
    // 实验组
    public static final String QUICK_TAB_ORDER_JUNIOR_TEST_TARGET = "quick_tab_order_junior_test_target";

    // 分流策略ID
    public static final String QUICK_TAB_ORDER_NEW_CONCEPT_TEST = "quick_tab_order_new_concept_test";
    // 对照组
    public static final String QUICK_TAB_ORDER_NEW_CONCEPT_TEST_CONTROL = "quick_tab_order_new_concept_test_control";

    /**
     * 获取分流配置值
     */
    public static String getTestValue(String testId, String controllerValue) {

        // Passes controllerValue as the default, so T is String and the SDK's answer comes back as
        // a String.
        return SingletonHolder.getInstance().getTestConfigValue(LearnApp.getInstance().getBaseContext(), testId, controllerValue);
    }

    public static void forceRefresh() {
        // Only asks the SDK to refetch; testConfigMap is not touched, so cached AbTestGroup
        // entries remain until clearCache runs or a new fetchTestConfig result overwrites them.
        DfgaPlatform.getInstance().forceRefreshABTestConfig(LearnApp.getInstance().getBaseContext());
    }

    /**
     * Cache keyed by the testId given to fetchTestConfig, such as the slot string "8". It is
     * filled only from that method's callback, and only when the returned config string is
     * non-empty.
     */
    public HashMap<String, AbTestGroup> testConfigMap = new HashMap<>();

    /**
     * 释放本地缓存
     */
    public void clearCache() {
        // The field is public and non-final and could have been set to null from outside; the
        // check keeps clearCache from throwing in that case.
        if (testConfigMap != null) {
            testConfigMap.clear();
        }
    }

    /**
     * 预拉分流请求
     * @param context
     */
    public void prefetchTestConfigs(Context context) {
        // Each call hands the SDK a callback, so the entries for "5", "8" and "17" appear in
        // testConfigMap only when those callbacks run. getGroup may still return an empty string
        // right after this returns.
        fetchTestConfig(context, AbTestManager.SLOT_5);
        fetchTestConfig(context, AbTestManager.SLOT_8);
        fetchTestConfig(context, AbTestManager.SLOT_17);
    }

    public String getGroup(String testId) {
        // Returns an empty string for an id that was never cached, for example getGroup("8")
        // before slot 8's callback has stored an entry.
        if (testConfigMap.containsKey(testId)) {
            return testConfigMap.get(testId).getGroupName();
        }
        return "";
    }

    public void fetchTestConfig(final Context context, final String testId) {
        // testId is final so that the anonymous callback can use it as the cache key.
        DfgaPlatform.getInstance().getABTestConfig(context, "wanciwang", testId, new HashMap<>(), new DfgaCallback.IGetABTestConfigCallback() {
            @Override
            public void onResult(ABTestConfig abTestConfig) {
                LogUtil.debug(abTestConfig.toString());
                // Parses only when a config object is present and its config string is non-empty;
                // otherwise any entry already cached for testId is kept, not removed.
                if (abTestConfig.getConfig() != null && !TextUtils.isEmpty(abTestConfig.getConfig().getConfig())) {
                    AbTestGroup abTestGroup = GsonUtils.fromJson(abTestConfig.getConfig().getConfig(), AbTestGroup.class);
                    // A later result for the same testId overwrites the earlier entry.
                    testConfigMap.put(testId, abTestGroup);
                }

                // Posted on every callback, whether or not anything was cached, so subscribers
                // learn that a fetch finished even when it produced no entry.
                EnabledFlag enabledFlag = new EnabledFlag();
                enabledFlag.enabled = true;
                org.greenrobot.eventbus.EventBus.getDefault().post(enabledFlag);
            }
        });
    }

    /**
     * Never consults testConfigMap: every call goes straight to the SDK. The type of defaultValue
     * fixes T, so a String control id yields a String and DISABLED_FLAG yields a Boolean.
     */
    public <T> T getTestConfigValue(Context context, String key, T defaultValue) {
        return DfgaPlatform.getInstance().getABTestConfigV2(context, key, defaultValue);
    }

    public AbTestGroup getTestConfig(String testId) {
        // Returns null for an id not yet cached, whereas getGroup returns an empty string.
        return testConfigMap.get(testId);
    }

    /**
     * 裂变 配置
     */
    public static boolean isFissionEnabled(){
        // Either the old-user or the new-user test can switch fission on. For example, an old-user
        // value of fission_old_user_test_control with a new-user value of fission_test_target
        // gives true. If the SDK answers with the defaults, the result is false.
        String fissionOldUserTestConfig = SingletonHolder.getInstance().getTestConfigValue(LearnApp.getInstance().getBaseContext(), FISSION_OLD_USER_TEST, FISSION_OLD_USER_TEST_CONTROL);
        String fissionTestConfig = SingletonHolder.getInstance().getTestConfigValue(LearnApp.instance.getBaseContext(), FISSION_TEST, FISSION_TEST_CONTROL);
        return  (TextUtils.equals(fissionOldUserTestConfig, FISSION_OLD_USER_TEST_TARGET))||
                (TextUtils.equals(fissionTestConfig, FISSION_TEST_TARGET));

    }

    /**
     * 速记 配置
     */
    public static boolean isShorthandEnabled(){
        // Same either-test rule as isFissionEnabled: a match on the old-user target or on the
        // new-user target is enough.
        String shorthandOldUserTestConfig = SingletonHolder.getInstance().getTestConfigValue(LearnApp.getInstance().getBaseContext(), SHORTHAND_TEST, SHORTHAND_TEST_CONTROL);
        String shorthandNewUserTestConfig = SingletonHolder.getInstance().getTestConfigValue(LearnApp.instance.getBaseContext(), SHORTHAND_TEST_NEWUSER, SHORTHAND_TEST_NEWUSER_CONTROL);
        return  (TextUtils.equals(shorthandOldUserTestConfig, SHORTHAND_TEST_TARGET))||
                (TextUtils.equals(shorthandNewUserTestConfig, SHORTHAND_TEST_NEWUSER_TARGET));

    }


    /**
     * Fixed answers with no SDK lookup: options one and two report true, and option three's check
     * reports false.
     */
    public static boolean isOptionOneEnabled(){
        return true;
    }
    public static boolean isOptionTwoEnabled(){
        return true;
    }
    public static boolean isOptionThreeDisabled(){
        return false;
    }



    /**
     * 总结页判断
     */
    public static boolean isProcessResultTarget() {
        // The local ReciteSettings flag takes priority; when isSummaryTest is true, the SDK is not
        // queried at all.
        if (ReciteSettings.getInstance().isSummaryTest()) {
            return true;
        }
        String value = SingletonHolder.getInstance().getTestConfigValue(LearnApp.getInstance().getBaseContext(), PROCESS_RESULT_TEST_NEW, PROCESS_RESULT_CONTROL_NEW);
        return TextUtils.equals(value, PROCESS_RESULT_TARGET_NEW);
    }


    // -----------------------摸鱼顺序测试组 start-----------------------

    /**
     * 小学摸鱼顺序测试组
     */
    public static boolean isPupilTabTarget() {
        // Same pattern as the other group checks: read the value with the control id as the
        // default, then compare it exactly with the target id.
        String value = SingletonHolder.getInstance().getTestConfigValue(LearnApp.getInstance().getBaseContext(), QUICK_TAB_ORDER_PUPIL_TEST, QUICK_TAB_ORDER_PUPIL_TEST_CONTROL);
        return TextUtils.equals(value, QUICK_TAB_ORDER_PUPIL_TEST_TARGET);
    }

    /**
     * 初中摸鱼顺序测试组
     *
     * @return boolean
     */
    public static boolean isJuniorTabTarget() {
        String value = SingletonHolder.getInstance().getTestConfigValue(LearnApp.getInstance().getBaseContext(), QUICK_TAB_ORDER_JUNIOR_TEST, QUICK_TAB_ORDER_JUNIOR_TEST_CONTROL);
        return TextUtils.equals(value, QUICK_TAB_ORDER_JUNIOR_TEST_TARGET);
    }
    /**
     * 新概念摸鱼顺序测试组
     *
     * @return boolean
     */
    public static boolean isNewConceptTabTarget() {
        String value = SingletonHolder.getInstance().getTestConfigValue(LearnApp.getInstance().getBaseContext(), QUICK_TAB_ORDER_NEW_CONCEPT_TEST, QUICK_TAB_ORDER_NEW_CONCEPT_TEST_CONTROL);
        // The id compared here is NEW_CONCEPT_TEST_TARGET, which is declared at the top of the
        // class rather than beside the other new-concept constants.
        return TextUtils.equals(value, NEW_CONCEPT_TEST_TARGET);
    }

    // test ids not given by any file: named after the member
    public static final String MNEMONIC_SORT_SCHOOL_TEST = "mnemonic_sort_school_test";
    public static final String MNEMONIC_SORT_SCHOOL_TEST_CONTROL = "mnemonic_sort_school_test_control";
    public static final String MNEMONIC_SORT_SCHOOL_TEST_TARGET = "mnemonic_sort_school_test_target";
    public static final String MNEMONIC_SORT_JUNIOR_TEST = "mnemonic_sort_junior_test";
    public static final String MNEMONIC_SORT_JUNIOR_TEST_CONTROL = "mnemonic_sort_junior_test_control";
    public static final String MNEMONIC_SORT_JUNIOR_TEST_TARGET = "mnemonic_sort_junior_test_target";
    public static final String MNEMONIC_SORT_K9_TEST = "mnemonic_sort_k9_test";
    public static final String MNEMONIC_SORT_K9_TEST_CONTROL = "mnemonic_sort_k9_test_control";
    public static final String MNEMONIC_SORT_K9_TEST_TARGET = "mnemonic_sort_k9_test_target";

    /**
     * 中小学（小学、初中、高中）助记排序测试组
     */
    public static boolean isMnemonicSortSchoolGroup() {
        // The school, junior and K9 checks each look up their own key, so none of the three
        // results depends on the others.
        String value = SingletonHolder.getInstance().getTestConfigValue(LearnApp.getInstance().getBaseContext(), MNEMONIC_SORT_SCHOOL_TEST, MNEMONIC_SORT_SCHOOL_TEST_CONTROL);
        return TextUtils.equals(value, MNEMONIC_SORT_SCHOOL_TEST_TARGET);
    }

    /**
     * 初中助记排序测试组
     */
    public static boolean isMnemonicSortJuniorGroup() {
        String value = SingletonHolder.getInstance().getTestConfigValue(LearnApp.getInstance().getBaseContext(), MNEMONIC_SORT_JUNIOR_TEST, MNEMONIC_SORT_JUNIOR_TEST_CONTROL);
        return TextUtils.equals(value, MNEMONIC_SORT_JUNIOR_TEST_TARGET);
    }

    /**
     * 义务教育（小学、初中）助记排序测试组
     */
    public static boolean isMnemonicSortK9Group() {
        String value = SingletonHolder.getInstance().getTestConfigValue(LearnApp.getInstance().getBaseContext(), MNEMONIC_SORT_K9_TEST, MNEMONIC_SORT_K9_TEST_CONTROL);
        return TextUtils.equals(value, MNEMONIC_SORT_K9_TEST_TARGET);
    }

    public static boolean isTrialVip() {
        // DISABLED_FLAG makes T Boolean, and the result is logged at error level on every call.
        boolean trialVip = SingletonHolder.getInstance().getTestConfigValue(LearnApp.getInstance().getBaseContext(), ALLOW_3_DAYS_VIP_TRIAL, AbTestManager.DISABLED_FLAG);
        LogUtil.error("isTrailVip " + trialVip);
        return trialVip;
    }

}
