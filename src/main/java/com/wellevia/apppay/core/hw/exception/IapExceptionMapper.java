/*
 * Turns Huawei IAP failures into this app's error types in two steps: fromCode or fromException
 * map an HMS status code to an IapErrorInfo with a message in Chinese, and toPlatformErrorCode
 * maps that info's code to an ErrorCode. Known codes keep their number in the IapErrorInfo. Any
 * other code, and any exception that is not an IapApiException, becomes UNKNOWN_CODE with
 * UNKNOWN_MESSAGE. The two first-step methods hold the same table, so a change to one must be made
 * in the other as well.
 */
package com.wellevia.apppay.core.hw.exception;

import android.util.Log;

import com.huawei.hms.iap.IapApiException;
import com.wellevia.apppay.core.exception.ErrorCode;

/**
 * 华为IAP异常工具类
 */
public class IapExceptionMapper {

    /**
     * Marks a code outside the known table; -2 is not among the codes handled in
     * toPlatformErrorCode, so it lands in that method's default branch.
     */
    public static final int UNKNOWN_CODE = -2;
    public static final String UNKNOWN_MESSAGE = "未知异常";

    /**
     * 直接通过异常结果code获取异常信息
     */
    public static IapErrorInfo fromCode(int code) {
        String msg;
        // The starting value 60020 is always replaced, since every switch branch, default
        // included, assigns newCode.
        int newCode = 60020;
        // Each known code maps to itself: for example, 60051 stays 60051 with the already-owned
        // message, while 12345 falls to default and gives -2.
        switch (code) {
            case 60000:
                newCode = 60000;
                msg = "用户取消支付";
                break;
            case 60001:
                newCode = 60001;
                msg = "参数错误";
                break;
            case 60002:
                newCode = 60002;
                msg = "应用的支付服务开关未打开";
                break;
            case 60003:
                newCode = 60003;
                msg = "商品信息错误";
                break;
            case 60004:
                newCode = 60004;
                msg = "接口访问过频";
                break;
            case 60005:
                newCode = 60005;
                msg = "网络连接异常";
                break;
            case 60006:
                newCode = 60006;
                msg = "查询商品类型与PMS定义不符";
                break;
            case 60007:
                newCode = 60007;
                msg = "商品所属的应用未在指定国家/地区上架";
                break;
            case 60050:
                newCode = 60050;
                msg = "未登录华为帐号";
                break;
            case 60051:
                newCode = 60051;
                msg = "由于已经拥有该商品，购买失败";
                break;
            case 60052:
                newCode = 60052;
                msg = "由于未拥有该商品，消耗失败";
                break;
            case 60053:
                newCode = 60053;
                msg = "商品已经消耗，不能再次消耗";
                break;
            case 60054:
                newCode = 60054;
                msg = "用户帐号所在服务地暂不支持IAP";
                break;
            case 60055:
                newCode = 60055;
                msg = "用户未同意支付协议";
                break;
            case 60056:
                newCode = 60056;
                msg = "用户触发风控，交易被拒绝";
                break;
            case 60057:
                newCode = 60057;
                msg = "订单处于Pending状态";
                break;
            case 60020:
                newCode = 60020;
                msg = "VR APK未安装错误码";
                break;
            // Unlisted codes lose their original number here, so a caller that needs it must keep
            // it before calling.
            default:
                newCode = UNKNOWN_CODE;
                msg = UNKNOWN_MESSAGE;
                break;
        }
        return new IapErrorInfo(newCode, msg);
    }

    /**
     * 从异常中获取异常信息
     */
    public static IapErrorInfo fromException(Exception e) {
        String msg;
        // As in fromCode, this initial 60020 is overwritten on every path.
        int newCode = 60020;
        if (e instanceof IapApiException) {
            IapApiException apiException = (IapApiException) e;
            // The raw status code is logged before mapping, so codes that become -2 can still be
            // seen in the log.
            Log.i("ContentValues", "returnCode: " + apiException.getStatusCode());
            // This table must stay the same as the one in fromCode; a code added to only one of
            // them would map differently depending on which method a caller uses.
            switch (apiException.getStatusCode()) {
                case 60000:
                    newCode = 60000;
                    msg = "用户取消支付";
                    break;
                case 60001:
                    newCode = 60001;
                    msg = "参数错误";
                    break;
                case 60002:
                    newCode = 60002;
                    msg = "应用的支付服务开关未打开";
                    break;
                case 60003:
                    newCode = 60003;
                    msg = "商品信息错误";
                    break;
                case 60004:
                    newCode = 60004;
                    msg = "接口访问过频";
                    break;
                case 60005:
                    newCode = 60005;
                    msg = "网络连接异常";
                    break;
                case 60006:
                    newCode = 60006;
                    msg = "查询商品类型与PMS定义不符";
                    break;
                case 60007:
                    newCode = 60007;
                    msg = "商品所属的应用未在指定国家/地区上架";
                    break;
                case 60050:
                    newCode = 60050;
                    msg = "未登录华为帐号";
                    break;
                case 60051:
                    newCode = 60051;
                    msg = "由于已经拥有该商品，购买失败";
                    break;
                case 60052:
                    newCode = 60052;
                    msg = "由于未拥有该商品，消耗失败";
                    break;
                case 60053:
                    newCode = 60053;
                    msg = "商品已经消耗，不能再次消耗";
                    break;
                case 60054:
                    newCode = 60054;
                    msg = "用户帐号所在服务地暂不支持IAP";
                    break;
                case 60055:
                    newCode = 60055;
                    msg = "用户未同意支付协议";
                    break;
                case 60056:
                    newCode = 60056;
                    msg = "用户触发风控，交易被拒绝";
                    break;
                case 60057:
                    newCode = 60057;
                    msg = "订单处于Pending状态";
                    break;
                case 60020:
                    newCode = 60020;
                    msg = "VR APK未安装错误码";
                    break;
                default:
                    newCode = UNKNOWN_CODE;
                    msg = UNKNOWN_MESSAGE;
                    break;
            }
        } else {
            // Any other exception maps to the unknown code, and so does a null argument, since
            // instanceof is false for null.
            newCode = UNKNOWN_CODE;
            msg = UNKNOWN_MESSAGE;
        }
        return new IapErrorInfo(newCode, msg);
    }


    /**
     * Groups IapErrorInfo codes into coarser ErrorCode values; the argument must not be null,
     * because its code is read at once. For example, 60052 and 60053 both give
     * PAY_PLATFORM_HUAWEI_CONSUME_ERROR, and the -2 of an unknown error reaches default and gives
     * PAY_PLATFORM_HUAWEI_ERROR.
     */
    public static ErrorCode toPlatformErrorCode(IapErrorInfo apiException) {
        ErrorCode code;
        int statusCode = apiException.code;
        switch (statusCode) {
            case 60000:
                code = ErrorCode.PAY_PLATFORM_USER_CANCEL;
                break;
            // Parameter errors, too-frequent calls and network errors share one request-error
            // value.
            case 60001:
            case 60004:
            case 60005:
                code = ErrorCode.PAY_PLATFORM_HUAWEI_REQUEST_ERROR;
                break;
            // 60003 and 60006 here, and 60051 below, all give the result-error value.
            case 60003:
            case 60006:
                code = ErrorCode.PAY_PLATFORM_HUAWEI_RESULT_ERROR;
                break;
            case 60002:
            case 60007:
                code = ErrorCode.PAY_PLATFORM_HUAWEI_ERROR;
                break;

            // Account and user-side problems share one value: not signed in, region unsupported,
            // agreement not accepted, or blocked by risk control.
            case 60050:
            case 60054:
            case 60055:
            case 60056:
                code = ErrorCode.PAY_PLATFORM_HUAWEI_USER_ERROR;
                break;
            case 60051:
                code = ErrorCode.PAY_PLATFORM_HUAWEI_RESULT_ERROR;
                break;
            case 60052:
            case 60053:
                code = ErrorCode.PAY_PLATFORM_HUAWEI_CONSUME_ERROR;
                break;
            // A pending order is reported as a request error, not as a separate state.
            case 60057:
                code = ErrorCode.PAY_PLATFORM_HUAWEI_REQUEST_ERROR;
                break;
            // 60020 has no group of its own and shares the generic value with every unlisted code.
            case 60020:
            default:
                code = ErrorCode.PAY_PLATFORM_HUAWEI_ERROR;
                break;
        }
        return code;
    }
}
