/*
 * Holds the base hosts for every backend the account library calls and the full request URLs built
 * from them. The hosts start at the development values. When the class is initialized, a host
 * named in a system property replaces them all. setHOST then switches them per environment and
 * reapplies that property afterwards, so the property still wins. The URL interfaces join the
 * hosts with their paths once, when each interface is first initialized, so setHOST and the
 * property must take effect before any of their non-constant fields is read; later host changes do
 * not reach URLs already built.
 */
package com.zenritec.library.accountsdk.net;

import com.zenritec.library.accountsdk.bean.environment.AppMapping;
import com.zenritec.library.accountsdk.bean.environment.NS_AD_HOST;
import com.zenritec.library.accountsdk.bean.environment.NS_BENEFIT_HOST;
import com.zenritec.library.accountsdk.bean.environment.NS_DATA_SYNC_HOST;
import com.zenritec.library.accountsdk.bean.environment.NS_ENUM;
import com.zenritec.library.accountsdk.bean.environment.NS_ENUM_FOREIGN;
import com.zenritec.library.accountsdk.bean.environment.NS_FEEDBACK_ENUM;
import com.zenritec.library.accountsdk.bean.environment.NS_GIFTPACKAGE_HOST;
import com.zenritec.library.accountsdk.bean.environment.NS_GOOGLE_PAY_HOST;
import com.zenritec.library.accountsdk.bean.environment.NS_ZENRITEC_LOG_ENUM;
import com.zenritec.library.accountsdk.bean.environment.NS_LOG_ENUM;
import com.zenritec.library.accountsdk.bean.environment.NS_NEW_LOG_ENUM;
import com.zenritec.library.accountsdk.bean.environment.NS_PAY_HOST;
import com.zenritec.library.accountsdk.bean.environment.NS_QQINFO_HOST;
import com.zenritec.library.accountsdk.bean.environment.NS_UPLOAD_ENUM;
import com.zenritec.library.accountsdk.bean.environment.NS_UPLOAD_FILE_ENUM;
import com.zenritec.library.accountsdk.bean.operation.NS_OPERATION_ENUM;

public class Constants {

    /**
     * System property naming one host (e.g. http://127.0.0.1:8080) that replaces every host of the account service
     * and its log, upload, pay and config services, whichever environment is set; absent, the hosts stay as chosen.
     */
    public static final String HOST_PROPERTY = "recite.accountHost";

    /**
     * Not final, so setHOST and the host property can overwrite it at run time; HOST is the base
     * of most account URLs in Net.
     */
    public static String HOST = NS_ENUM.IHEnvironmentTypeDevelopment.value;
    public static String HOSTFOREIGN = NS_ENUM_FOREIGN.IHEnvironmentTypeDevelopment.value;
    public static String HOSTlOG = NS_LOG_ENUM.IHLogEnvironmentTypeDevelopment.value;
    public static String HOSTNEWlOG = NS_NEW_LOG_ENUM.IHNewLogEnvironmentTypeDevelopment.value;
    public static String HOSTUPLOAD = NS_UPLOAD_ENUM.IHUploadEnvironmentTypeDevelopment.value;
    public static String HOSTUPLOADFILE = NS_UPLOAD_FILE_ENUM.IHUploadFileEnvironmentTypeDevelopment.value;
    public static String HOSTLOG_ZENRITEC = NS_ZENRITEC_LOG_ENUM.IHUploadEnvironmentTypeDevelopment.value;
    public static String HOSTOPERATION_ZENRITEC = NS_OPERATION_ENUM.IHOPERATIONEnvironmentTypeDevelopment.value;
    public static String HOST_FEEDBACK_ZENRITEC = NS_FEEDBACK_ENUM.IHFeedBackEnvironmentTypeDevelopment.value;
    @NS_PAY_HOST.HOST
    public static String HOST_PAY_ZENRITEC = "https://10.3.246.56:8092/v1";
    @NS_DATA_SYNC_HOST.HOST
    public static String HOST_DATA_SYNC_ZENRITEC = "https://10.3.246.56:8097/v1";
    @NS_GIFTPACKAGE_HOST.HOST
    public static String HOST_GIFTPACKAGE_ZENRITEC = "http://10.3.246.59:8091/api";
    @NS_BENEFIT_HOST.HOST
    public static String HOST_BENEFIT_ZENRITEC = "https://10.3.246.56:9003/v1";
    @NS_QQINFO_HOST.HOST
    public static String HOST_QQINFO_ZENRITEC = "https://10.3.246.56:8090/v1";
    @NS_AD_HOST.HOST
    public static String HOST_ADINFO_ZENRITEC = "http://10.3.246.59:8099";
    @NS_GOOGLE_PAY_HOST.HOST
    public static String HOST_GOOGLE_PAY = "https://203.0.113.81:8082/v1";

    static {
        // Runs after every field initializer above, because static initializers run in textual
        // order, so the property overrides the development defaults instead of being overwritten
        // by them.
        pointAtHostProperty();
    }

    /**
     * The host HOST_PROPERTY names (without a trailing slash), or fallback when it names none.
     */
    public static String hostOr(String fallback) {
        // Reads the property on every call, so a value set later with System.setProperty is picked
        // up by the next setHOST.
        String host = System.getProperty(HOST_PROPERTY, "");
        return host.isEmpty() ? fallback : host.replaceAll("/+$", "");
    }

    private static void pointAtHostProperty() {
        // A null fallback turns the shared lookup into a presence test: null means no property,
        // and every host keeps its current value.
        String host = hostOr(null);
        if (host != null) {
            // Chained assignment, together with the three lines below, sets every one of the
            // sixteen host fields to the same value, including the data-sync host that setHOST
            // otherwise takes from the application mapping.
            HOST = HOSTFOREIGN = HOSTlOG = HOSTNEWlOG = HOSTUPLOAD = HOSTUPLOADFILE = HOSTLOG_ZENRITEC = host;
            HOSTOPERATION_ZENRITEC = HOST_FEEDBACK_ZENRITEC = HOST_PAY_ZENRITEC = HOST_DATA_SYNC_ZENRITEC = host;
            HOST_GIFTPACKAGE_ZENRITEC = HOST_BENEFIT_ZENRITEC = HOST_QQINFO_ZENRITEC = host;
            HOST_ADINFO_ZENRITEC = HOST_GOOGLE_PAY = host;
        }
    }

    public static String getHOST() {
        return HOST;
    }

    public static String getLogHOST() {
        return HOSTlOG;
    }

    /**
     * HOST comes straight from the enum value. The enum-backed hosts take the matching constant of
     * their own enum, and the remaining service hosts take a literal per branch. A type that
     * matches none of the four branches changes only HOST and the data-sync host. A null type
     * throws a NullPointerException at the first line, before any field changes.
     */
    public static void setHOST(NS_ENUM type) {
        HOST = type.value;
        if (type == NS_ENUM.IHEnvironmentTypeProduction) {
            HOSTlOG = NS_LOG_ENUM.IHLogEnvironmentTypeProduction.value;
            HOSTNEWlOG = NS_NEW_LOG_ENUM.IHNewLogEnvironmentTypeProduction.value;
            HOSTUPLOAD = NS_UPLOAD_ENUM.IHUploadEnvironmentTypeProduction.value;
            HOSTUPLOADFILE = NS_UPLOAD_FILE_ENUM.IHUploadFileEnvironmentTypeProduction.value;
            HOSTLOG_ZENRITEC = NS_ZENRITEC_LOG_ENUM.IHUploadEnvironmentTypeProduction.value;
            HOSTOPERATION_ZENRITEC = NS_OPERATION_ENUM.IHOPERATIONEnvironmentTypeProduction.value;
            HOST_FEEDBACK_ZENRITEC = NS_FEEDBACK_ENUM.IHFeedBackEnvironmentTypeProduction.value;
            HOSTFOREIGN = NS_ENUM_FOREIGN.IHEnvironmentTypeProduction.value;
            HOST_PAY_ZENRITEC = "https://payapi.service.example/v1";
            HOST_GIFTPACKAGE_ZENRITEC = "https://event.service.example/api";
            HOST_BENEFIT_ZENRITEC = "https://benefit.service.example/v1";
            HOST_QQINFO_ZENRITEC = "https://config.service.example/v1";
            HOST_ADINFO_ZENRITEC = "https://ad.service.example";
            HOST_GOOGLE_PAY = "https://fpay.service.example/v1";
        } else if (type == NS_ENUM.IHEnvironmentTypeTest) {
            HOSTlOG = NS_LOG_ENUM.IHLogEnvironmentTypeTest.value;
            HOSTNEWlOG = NS_NEW_LOG_ENUM.IHNewLogEnvironmentTypeTest.value;
            HOSTUPLOAD = NS_UPLOAD_ENUM.IHUploadEnvironmentTypeTest.value;
            HOSTUPLOADFILE = NS_UPLOAD_FILE_ENUM.IHUploadFileEnvironmentTypeTest.value;
            HOSTLOG_ZENRITEC = NS_ZENRITEC_LOG_ENUM.IHUploadEnvironmentTypeTest.value;
            HOSTOPERATION_ZENRITEC = NS_OPERATION_ENUM.IHOPERATIONEnvironmentTypeTest.value;
            HOST_FEEDBACK_ZENRITEC = NS_FEEDBACK_ENUM.IHFeedBackEnvironmentTypeTest.value;
            HOSTFOREIGN = NS_ENUM_FOREIGN.IHEnvironmentTypeTest.value;
            HOST_PAY_ZENRITEC = "https://10.3.246.56:8092/v1";
            HOST_GIFTPACKAGE_ZENRITEC = "http://10.3.246.59:8091/api";
            HOST_BENEFIT_ZENRITEC = "https://10.3.246.56:9003/v1";
            HOST_QQINFO_ZENRITEC = "https://10.3.247.128:9290/v1";
            HOST_ADINFO_ZENRITEC = "http://10.3.246.59:8099";
            HOST_GOOGLE_PAY = "https://203.0.113.81:8082/v1";
        } else if (type == NS_ENUM.IHEnvironmentTypeStaging) {
            HOSTlOG = NS_LOG_ENUM.IHLogEnvironmentTypeStaging.value;
            HOSTNEWlOG = NS_NEW_LOG_ENUM.IHNewLogEnvironmentTypeStaging.value;
            HOSTUPLOAD = NS_UPLOAD_ENUM.IHUploadEnvironmentTypeStaging.value;
            HOSTUPLOADFILE = NS_UPLOAD_FILE_ENUM.IHUploadFileEnvironmentTypeStaging.value;
            HOSTLOG_ZENRITEC = NS_ZENRITEC_LOG_ENUM.IHUploadEnvironmentTypeStaging.value;
            HOSTOPERATION_ZENRITEC = NS_OPERATION_ENUM.IHOPERATIONEnvironmentTypeStaging.value;
            HOST_FEEDBACK_ZENRITEC = NS_FEEDBACK_ENUM.IHFeedBackEnvironmentTypeStaging.value;
            HOSTFOREIGN = NS_ENUM_FOREIGN.IHEnvironmentTypeStaging.value;
            HOST_PAY_ZENRITEC = "https://pay.service-staging.example/v1";
            HOST_GIFTPACKAGE_ZENRITEC = "https://event.service-staging.example/api";
            HOST_BENEFIT_ZENRITEC = "https://benefit.service-staging.example/v1";
            HOST_QQINFO_ZENRITEC = "https://config.service-staging.example/v1";
            HOST_ADINFO_ZENRITEC = "https://ad.service-staging.example";
            HOST_GOOGLE_PAY = "https://203.0.113.81:8082/v1";
        } else if (type == NS_ENUM.IHEnvironmentTypeDevelopment) {
            HOSTlOG = NS_LOG_ENUM.IHLogEnvironmentTypeDevelopment.value;
            HOSTNEWlOG = NS_NEW_LOG_ENUM.IHNewLogEnvironmentTypeDevelopment.value;
            HOSTUPLOAD = NS_UPLOAD_ENUM.IHUploadEnvironmentTypeDevelopment.value;
            HOSTUPLOADFILE = NS_UPLOAD_FILE_ENUM.IHUploadFileEnvironmentTypeDevelopment.value;
            HOSTLOG_ZENRITEC = NS_ZENRITEC_LOG_ENUM.IHUploadEnvironmentTypeDevelopment.value;
            HOSTOPERATION_ZENRITEC = NS_OPERATION_ENUM.IHOPERATIONEnvironmentTypeDevelopment.value;
            HOST_FEEDBACK_ZENRITEC = NS_FEEDBACK_ENUM.IHFeedBackEnvironmentTypeDevelopment.value;
            HOSTFOREIGN = NS_ENUM_FOREIGN.IHEnvironmentTypeDevelopment.value;
            HOST_PAY_ZENRITEC = "https://10.3.246.56:8092/v1";
            HOST_GIFTPACKAGE_ZENRITEC = "http://10.3.246.59:8091/api";
            HOST_BENEFIT_ZENRITEC = "https://10.3.246.56:9003/v1";
            HOST_QQINFO_ZENRITEC = "https://10.3.246.56:8090/v1";
            HOST_ADINFO_ZENRITEC = "http://10.3.246.59:8099";
            HOST_GOOGLE_PAY = "https://203.0.113.81:8082/v1";
        }

        // Set for every type, inside or outside the four branches, from the application mapping
        // rather than from a literal.
        HOST_DATA_SYNC_ZENRITEC = AppMapping.setDataHostForApp(type);
        // Reapplied last so a host named by the property overrides the environment just chosen;
        // without it setHOST would undo the override applied at class initialization.
        pointAtHostProperty();
    }

    /**
     * Every field except the two plain literals is concatenated when this interface is first
     * initialized, that is on the first read of such a field, using the host values of that
     * moment. The two literals are compile-time constants, and reading them does not trigger
     * initialization. The two _Foreign log URLs use the production foreign log enum value
     * directly, so neither setHOST nor the host property affects them.
     */
    public interface Net {
        String CHECKREGION = "https://region.service.example/v1/get_region";
        String TESTINTERFACE = "http://img.dev.testimages.example/plaza/2016/12/22/ccccc.jpg";

        String GET_DEVICEID = HOST + "/deviceid";

        //验证码
        String SEND_SNSREQUEST = HOST + "/smsrequest";

        //用户注册登录
        String REGISTERLOGIN = HOST + "/reglogin";

        //验证码登录
        String LOGINWITHSMS = HOST + "/smslogin";

        //第三方登录
        String THIRDLOGIN = HOST + "/thirdlogin";

        //密码登录
        String PASSWORDLOGIN = HOST + "/passlogin";

        //获取政策版本 Policy and privacy and child protection version
        String PVCVERSION = HOST + "/pvcversion";

        //判断闪验是否可用
        String FLASHENABLE = HOST + "/flashenable";

        //用户领取优惠券
        String GETUSERBENEFIT = HOST_BENEFIT_ZENRITEC + "/get_user_benefit";

        String GETUNIONDIDBENEFIT = HOST_BENEFIT_ZENRITEC + "/get_uniondid_benefit";

        //登录请求用户优惠券
        String GETLOGINBENEFIT = HOST_BENEFIT_ZENRITEC + "/redeem_user_benefit";

        //获取票据
        String GETTICKET = HOST + "/getticket";

        //闪验一键登录
        String FLASHLOGIN = HOST + "/flashlogin";

        //查询用户隐私版本 Query the user privacy version
        String USERPVCVERSION = HOST + "/userpvcversion";

        //同意隐私政策
        String AGREE_PRIVACY = HOST + "/useragreepvc";

        //OTT账号URL_TOKEN会话验证 URL_TOKEN verify
        String OTTURLLOGIN = HOST + "/otturllogin";

        //完整注册
        String FULLREGISTERLOGIN = HOST + "/register";

        //简单注册
        String SIMPLEREGISTERLOGIN = HOST + "/simpleregister";

        //设置密码
        String SETPASSWORD = HOST + "/setpass";

        //重置密码
        String RESETPASSWORD = HOST + "/resetpass";

        //修改密码
        String CHANGEPASSWORD = HOST + "/modifypass";

        //获取微信登录QRCODE二维码登录地址  Get the QRCODE QR code login address of Wechat login
        String GET_WX_SINATURE = HOST + "/qrlogin";

        /**
         * 正常日志上传
         */
        String LOGEVENTNORMANUPLOAD = HOSTlOG + "/report/logo.png";

        /**
         * 错误日志上传
         */
        String LOGEVENTERRORUPLOAD = HOSTlOG + "/report/error.png";

        /**
         * 正常日志上传-----国外
         */
        String LOGEVENTNORMANUPLOAD_Foreign = NS_LOG_ENUM.IHLogEnvironmentTypeProduction_Foreign.value + "/report/logo.png";

        /**
         * 错误日志上传-----国外
         */
        String LOGEVENTERRORUPLOAD_Foreign = NS_LOG_ENUM.IHLogEnvironmentTypeProduction_Foreign.value + "/report/error.png";


        /**
         * Network log uploads go to the new-log host, a separate base from HOSTlOG, which the
         * report URLs above use.
         */
        String BATCHNETLOGUPLOADLOG = HOSTNEWlOG + "/network";

        /**
         * 批量日志上传
         */
        String BATCHLOGUPLOADLOG = HOSTNEWlOG + "/batchupload";


        /**
         * The upload hosts are used as the whole URL, with no path appended.
         */
        String AVATAR = HOSTUPLOAD;

        String FILE = HOSTUPLOADFILE;

        //获取服务器时间
        String SERVERTIME = HOST + "/currenttime";

        /**
         * 用票据设置密码
         */
        String SETPASSBYTICKET = HOST + "/setpassbyticket";

        //日志上传接口
        String LOGIHUMANREGISTER = HOSTLOG_ZENRITEC + "/api/logcat/logger/";

        //打点上传接口
        String LOGIHUMANREPORT = HOSTLOG_ZENRITEC + "/api/logcat/businesslog/";

        String THIRDBINDMOBILE = HOST + "/thirdbindmobile";

        //===========================推荐===============================
        String OPERATIONRECOMMEND = HOSTOPERATION_ZENRITEC + "/v3/get_recommend_app";

        //华为登录

        String HUAWEIREGISTER = HOST + "/thirdregister";

        //==========================支付===================================
        //下单
        String PAY_PREPARE = HOST_PAY_ZENRITEC + "/pay_prepare";
        //支付成功，上报状态
        String PAY_REPORT_STATUS = HOST_PAY_ZENRITEC + "/report_pay_status";
        //查询上报状态
        String QUERY_PAY_REPORT_STATUS = HOST_PAY_ZENRITEC + "/query_pay_status";
        //支付过程上报日志
        String PAY_REPORT = HOST_PAY_ZENRITEC + "/report_log";

        //========================DataSync==================================
        String DATA_SYNC = HOST_DATA_SYNC_ZENRITEC + "/data_crud";

        //=======================礼包活动===================================
        //获取活动
        String FETCH_EVENT = HOST_GIFTPACKAGE_ZENRITEC + "/has_event";

        //======================服务端配置衔接===============================
        String GETQQINFO = HOST_QQINFO_ZENRITEC + "/get_qq";

        /**
         * Shares the config host with GETQQINFO and GETAPPINFO; only the path differs.
         */
        String GETLAUNCH = HOST_QQINFO_ZENRITEC + "/get_launch";

        String GETAPPINFO = HOST_QQINFO_ZENRITEC + "/get_app_info";

        //======================三方广告===================================
        String ADCLIENTINFO = HOST_ADINFO_ZENRITEC + "/api/ad_client_info";
    }

    /**
     * Fixed third-party token endpoints; they are compile-time constants, so setHOST and the host
     * property never change them.
     */
    public interface THIRD_NET {

        //获取微信token地址
        String GETWXTOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";

        //刷新Token
        String REFRESHWXTOKEN = "https://api.weixin.qq.com/sns/oauth2/refresh_token";
    }

    /**
     * 国外接口
     */
    public interface NET_FOREIGN {

        /**
         * This interface initializes separately from Net, so its URLs capture HOSTFOREIGN and
         * HOST_GOOGLE_PAY as they stand when one of its own fields is first read, which may differ
         * from what Net captured.
         */
        String THIRDLOGIN = HOSTFOREIGN + "/thirdlogin";
        String EMAILCODEREQUEST = HOSTFOREIGN + "/emailcoderequest";
        String VERIFYEMAILCODE = HOSTFOREIGN + "/verifyemailcode";
        String EMAILREGISTER = HOSTFOREIGN + "/emailregister";
        String LOGINWITHEMAIL = HOSTFOREIGN + "/emaillogin";
        String RESETPASSWITHEMAIL = HOSTFOREIGN + "/emailresetpass";
        String MODIFYPASSWITHUID = HOSTFOREIGN + "/modifypass";


        /**
         * Foreign payment URLs use the payment host rather than HOSTFOREIGN; only the host
         * property sets both to the same value.
         */
        String FOREIGNPAYPREPARE = HOST_GOOGLE_PAY + "/pay_prepare";
        String FOREIGNVERIFYIAB = HOST_GOOGLE_PAY + "/verify_iab_token";
        String FOREIGNVERIFYIABREPORT = HOST_GOOGLE_PAY + "/report_log";
    }
}
