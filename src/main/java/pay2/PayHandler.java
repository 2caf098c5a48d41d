/*
 * Turns a web page's payment request into a PaySDK call and reports the outcome twice, as a JSON
 * string through the bridge callback and as a PayResult posted on RxBus. pay3 casts the info to
 * the pay2 subtype, maps pay type 3 or 4 to a platform, builds a PayRequest and passes it to the
 * PaySDK singleton. Success, SDK errors and exceptions thrown while building or submitting each
 * send a map with result and msg keys.
 */
package pay2;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.wellevia.apppay.open.IPaySDKCallback;
import com.wellevia.apppay.open.PayPlatform;
import com.wellevia.apppay.open.PaySDK;
import com.wellevia.apppay.open.request.PayRequest;

import java.util.HashMap;
import java.util.Map;

import com.torlalin.enviornment.rxbus.RxBus;
import pay.PayResult;

public class PayHandler implements pay.PayHandler {

    @Override
    public void pay3(pay.PayInfo payInfo, final CallBackFunction callBackFunction) {
        try {
            // The caller must pass a pay2.PayInfo; any other subtype fails this cast, and the
            // catch below reports a failed result to callBackFunction and EventBus2.
            PayInfo payInfo2 = (PayInfo) payInfo;
            // Any other pay type leaves platform null, and the builder receives that null
            // unchanged.
            PayPlatform platform = null;
            if (payInfo.getPayType() == 3) {
                platform = PayPlatform.HUAWEI;
            } else if (payInfo.getPayType() == 4) {
                platform = PayPlatform.XIAOMI;
            }
            // An info object that has been deserialized hands the builder a null activity, because
            // that field is transient.
            PayRequest request = new PayRequest.Builder()
                    .setOrderId(payInfo2.getOrderId())
                    .setProductId(payInfo2.getProductId())
                    .setPayPlatform(platform)
                    .setProductType(((PayInfo) payInfo).getProductType())
                    .setProductFrom(((PayInfo) payInfo).getProductFrom())
                    .setProductName(((PayInfo) payInfo).getProductName())
                    .setProductPrice(((PayInfo) payInfo).getProductPrice())
                    .setActivity(((PayInfo) payInfo).getActivity())
                    .build();

            // The callback runs after pay returns, so only exceptions thrown right away by pay
            // reach the catch below.
            PaySDK.getInstance().pay(request, new IPaySDKCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    ToastHelper.showSafely("\u652f\u4ed8\u6210\u529f");
                    Map<String, Object> data = new HashMap<>();
                    // The page and RxBus subscribers get the same flag and message, so both see
                    // one outcome.
                    data.put("result", true);
                    data.put("msg", "\u652f\u4ed8\u6210\u529f");
                    callBackFunction.onCallBack(GsonUtils.toJsonSafe(data)); //回传参数给网页
                    PayResult payResult = new PayResult();
                    payResult.setResult(true);
                    payResult.setMsg("\u652f\u4ed8\u6210\u529f");
                    RxBus.getDefault().post(payResult);
                }

                @Override
                public void onError(int i, String s) {
                    // Only the error code is logged, not the message s.
                    LogUtil.error("s error code is " + i);
                    Map<String, Object> data = new HashMap<>();
                    data.put("result", false);
                    PayResult payResult = new PayResult();
                    payResult.setResult(false);
                    // Codes -200 and -305 get fixed messages; any other code passes on the SDK's
                    // own message text.
                    if (i == -200) {
                        data.put("msg", "\u652f\u4ed8\u53d6\u6d88");
                        payResult.setMsg("\u652f\u4ed8\u53d6\u6d88");
                    } else if (i == -305) {
                        data.put("msg", "\u652f\u4ed8\u9519\u8bef\uff0c\u60a8\u7684\u534e\u4e3a\u8d26\u53f7\u5df2\u8d2d\u4e70\u8fc7\u8be5\u5546\u54c1");
                        payResult.setMsg("\u652f\u4ed8\u9519\u8bef\uff0c\u60a8\u7684\u534e\u4e3a\u8d26\u53f7\u5df2\u8d2d\u4e70\u8fc7\u8be5\u5546\u54c1");
                    } else {
                        data.put("msg", s);
                        payResult.setMsg(s);
                    }
                    callBackFunction.onCallBack(GsonUtils.toJsonSafe(data));
                    RxBus.getDefault().post(payResult);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Map<String, Object> data = new HashMap<>();
            data.put("result", false);
            // getMessage may return null, so msg can be null in both the map and the PayResult.
            data.put("msg", e.getMessage());
            callBackFunction.onCallBack(GsonUtils.toJsonSafe(data));
            PayResult payResult = new PayResult();
            payResult.setResult(false);
            payResult.setMsg(e.getMessage());
            RxBus.getDefault().post(payResult);
        }
    }
}
