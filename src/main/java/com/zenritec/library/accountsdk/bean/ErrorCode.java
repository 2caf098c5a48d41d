/*
 * Holds the SDK's numeric error codes and a static table that maps many of them to Chinese
 * messages, filled once when the class loads. getErrorMsg and hasErrorcode both read only that
 * table, so a constant declared here but never put into it is unknown to both: for example
 * IHERROR_WRONG_TOKEN (252) makes hasErrorcode return false and getErrorMsg return the text stored
 * under -100.
 */
package com.zenritec.library.accountsdk.bean;

import java.util.HashMap;

public class ErrorCode {



    /**
     * The NETERROR_ codes from -997 to -991 have no table entry, so getErrorMsg reports them with
     * the generic -100 text.
     */
    public static final int NETERROR_CharacterCoding = -997;
    public static final int NETERROR_ConnectException = -996;
    public static final int NETERROR_InterruptedIOException = -995;
    public static final int NETERROR_NoRouteToHostException = -994;
    public static final int NETERROR_ProtocolException = -993;
    public static final int NETERROR_SSLException = -992;
    public static final int NETERROR_UnknownServiceException = -991;

    /**
     * Unlike the codes above, -998 is in the table, entered with the literal value rather than
     * this constant.
     */
    public static final int NETERROR = -998;
    /**
     * -1 has no table entry and differs from the -100 code used as the unknown fallback.
     */
    public static final int ERROR_CODE = -1;
    /**
     * 参数错误。
     */
    public static final int ErrorCode_PARAM_ERROR = 102;
    /**
     * 密码格式不正确。
     */
    public static final int ErrorCode_PASSWORD_INCORRECT_FORMAT = 214;


    //当前账号可以直接设置密码
    public static final int PassTicketOkCode = 100001;



    /**
     * Codes 200001 through 200008 declared from here down each have a table entry, so their
     * messages come back from getErrorMsg.
     */
    public static final int OPENIDERROR = 200008;

    public static final int ErrorCodeShareURLTitleNull = 200006;
    public static final int ErrorCodeShareURLNull = 200005;

    public static final int ErrorCodeShareContentInvalid = 200007;

    public static final int ErrorCodeShareImageNull = 200004;

    public static final int ErrorCodeShareTextNull = 200003;


    public static final int ErrorCodeThirdChannelNotRegister = 200002;

    public static final int ErrorCodeThirdAppNotInstalled = 200001;


    //授权用户主动取消授权
    public static final int ErrorCodeThirdLoginOrShareUserCanceled = 200100;
    //授权失败
    public static final int ErrorCodeThirdLoginOrShareOAuthFailed = 200101;
    //授权过程中的网络错误
    public static final int ErrorCodeThirdLoginOrShareNetworkDisconnect = 200102;

    //json解析异常
    public static final int ErrorCodeThirdLoginOrShareJsonDecodeErr = 200103;

    //超时
    public static final int ErrorCodeThirdLoginOrShareTimeout = 200104;

    //授权被中止
    public static final int ErrorCodeThirdLoginOrShareAuthStopped = 200105;


    /**
     * 请重新扫码
     * */
    public static final int ErrorCodeTicketIsExpired = 130;

    /**
     * 扫码链接为空
     * */
    public static final int ErrorCodeTicketUrlIsEmpty= 200301;

    /**
     * 二维码生成失败
     * */
    public static final int ErrorCodeQrcodeCreateErr = 200300;

    /**
     * None of 130, 200300, 200301 or 200302 is in the table, nor are 200103 to 200105, 252,
     * 200400, 200401, 200500, 410 or 411, so hasErrorcode returns false for each.
     */
    public static final int ErrorCodeSessionIdIsEmpty = 200302;


    /**
     * token错误
     * */
    public static final int IHERROR_WRONG_TOKEN= 252;



    /**
     * 手动打开app
     * */
    public static final int ErrorCodeThirdLoginOrShareOpenManually= 200200;



    /**
     * 当前网速过慢
     * */
    public static final int IHErrorCodeDownloadTooSlow= 300003;

    /**
     * 当前磁盘已满
     * */
    public static final int IHErrorCodeDownloadNoEnoughSpace= 300002;


    /**
     * 当前内购产品为空
     * */
    public static final int IHErrorCodeIabProductEmpty = 400001;

    /*
    * 支付页面按home键回到主页导致无法继续完成支付
    * */
    public static final int ErrorCodeReturnHomeCancelPay = 200201;

    //通过自营1键登录功能方式，打开闪验授权页面失败
    public static final int ErrorCodeOpenAutoPageFail = 200400;

    //通过自营1键登录功能方式，闪验登录失败
    public static final int ErrorCodeSimLoginFail = 200401;

    //通过自营1键登录功能方式，获取登录数据失败
    public static final int ErrorCodeOneKeyLoginFail = 200500;

    /**
     * 当前接口调用太频繁，请等待一会再触发
     */
    public static final int IH_SDK_INVOKE_FREQUENTLY = 410;

    /**
     * 当前正在调用的停止后，才能触发当前接口
     */
    public static final int IH_SDK_METHOD_INVOKING = 411;


    /**
     * 错误码与错误信息的对照表
     */
    public static final HashMap<Integer, String> errorCodeMap = new HashMap<Integer, String>();

    static {
        // Filled once during class initialization, before either lookup can run; codes 0 and -100
        // are plain literals with no named constant.
        errorCodeMap.put(0, "成功");
        // The -100 entry is the fallback getErrorMsg returns for any code missing from the table,
        // and it matches FailMessage's default code.
        errorCodeMap.put(-100, "未知错误");


        errorCodeMap.put(101, "appid不存在");
        errorCodeMap.put(ErrorCode_PARAM_ERROR, "参数错误");
        errorCodeMap.put(103, "sign验证失败");
        errorCodeMap.put(104, "data验证失败");
        errorCodeMap.put(105, "非法的channel id");


        errorCodeMap.put(201, "验证码错误");
        errorCodeMap.put(202, "用户已注册");
        errorCodeMap.put(203, "用户未注册");
        errorCodeMap.put(204, "账号异常");
        errorCodeMap.put(205, "用户密码错误");
        errorCodeMap.put(206, "用户未设置密码");
        errorCodeMap.put(207, "密码错误过多");
        errorCodeMap.put(208, "用户已设置密码");
        errorCodeMap.put(209, "用户旧密码错误");
        errorCodeMap.put(210, "请求验证码超过限制");
        errorCodeMap.put(211, "三方注册code验证失败");
        errorCodeMap.put(212, "游客注册超过限制");
        errorCodeMap.put(213, "手机号已绑定");
        errorCodeMap.put(ErrorCode_PASSWORD_INCORRECT_FORMAT, "密码格式错误");
        errorCodeMap.put(251, "passticket过期或错误");
        errorCodeMap.put(239, "密码登陆存在异常，需发送安全校验码");
        errorCodeMap.put(301, "服务器错误");



        errorCodeMap.put(-998, "网络错误或超时");
        errorCodeMap.put(ErrorCodeShareURLTitleNull, "分享Url,title为空");
        errorCodeMap.put(ErrorCodeShareURLNull, "分享url为空");
        errorCodeMap.put(ErrorCodeShareContentInvalid, "分享内容错误");
        errorCodeMap.put(ErrorCodeShareImageNull, "分享图片为空");
        errorCodeMap.put(ErrorCodeShareTextNull, "分享text为空");


        errorCodeMap.put(ErrorCodeThirdChannelNotRegister, "第三方集成错误");
        errorCodeMap.put(ErrorCodeThirdAppNotInstalled, "没有安装三方app");

        // 100001 equals PassTicketOkCode and is entered through its literal value.
        errorCodeMap.put(100001, "当前账号可以直接设置密码");

        errorCodeMap.put(OPENIDERROR, "当前第三方登陆账户与授权账户不匹配");


        errorCodeMap.put(ErrorCodeThirdLoginOrShareUserCanceled, "操作被取消");
        errorCodeMap.put(ErrorCodeThirdLoginOrShareOAuthFailed, "操作验证失败,请重试");
        errorCodeMap.put(ErrorCodeThirdLoginOrShareNetworkDisconnect, "网络错误");

        errorCodeMap.put(ErrorCodeThirdLoginOrShareOpenManually, "用户手动启动app");

        errorCodeMap.put(IHErrorCodeDownloadTooSlow, "当前网速过慢");
        errorCodeMap.put(IHErrorCodeDownloadNoEnoughSpace, "内存已满");


        errorCodeMap.put(IHErrorCodeIabProductEmpty, "产品不存在，请检查平台后台或者网络");

        errorCodeMap.put(ErrorCodeReturnHomeCancelPay, "支付页面按home键回到home主页导致无法继续完成支付");

    }

    /**
     * Returns the table message for errorCode, or the -100 message when the code is absent; for
     * example 205 gives 用户密码错误 while 999 gives 未知错误.
     */
    public static String getErrorMsg(int errorCode) {
        try {
            if (errorCodeMap.containsKey(errorCode)) {
                return errorCodeMap.get(errorCode);
            } else {
                return errorCodeMap.get(-100);
            }
        } catch (Exception e) {
            // If the lookup throws, the same unknown-error text is returned as a literal rather
            // than read from the table.
            return "未知错误";
        }
    }

    /**
     * Reports whether errorCode has a table entry; codes absent from the table and any exception
     * during lookup both give false.
     */
    public static boolean hasErrorcode(int errorCode) {
        try {
            if (errorCodeMap.containsKey(errorCode)) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

}
