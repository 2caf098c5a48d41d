/*
 * Shares payment outcomes across the app through one singleton. Producers call postResult, and
 * observers registered with observeResult receive each PayResult. A separate single slot holds a
 * PaySuccessListener.
 */
package app.payment;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.kunminx.architecture.domain.message.MutableResult;

/**
 * 支付结果回调的分发
 * 支持订阅多个支付结果回调，使用MutableResult分发事件消息
 */
public class PaymentManager {

    public static volatile PaymentManager instance;
    public MutableResult<PayResult> resultLiveData;
    public PaySuccessListener purchaseListener;

    /**
     * Uses double-checked locking; the volatile instance field keeps other threads from seeing a
     * partly constructed manager.
     */
    public static PaymentManager getInstance() {
        if (instance == null) {
            synchronized (PaymentManager.class) {
                if (instance == null) {
                    instance = new PaymentManager();
                }
            }
        }
        return instance;
    }

    public PaymentManager() {
        MutableResult.Builder<PayResult> builder = new MutableResult.Builder<>();
        // Null values are disallowed on this holder, so postResult must be given a non-null
        // PayResult.
        builder.setAllowNullValue(false);
        resultLiveData = builder.create();
    }

    // 订阅支付结果
    public void observeResult(LifecycleOwner owner, Observer<PayResult> observer) {
        resultLiveData.observe(owner, observer);
    }

    // 发射支付结果
    public void postResult(PayResult result) {
        resultLiveData.postValue(result);
    }

    public PaySuccessListener getPurchaseListener() {
        return purchaseListener;
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    public void setPurchaseListener(PaySuccessListener listener) {
        this.purchaseListener = listener;
    }

    public void clearPurchaseListener(PaySuccessListener listener) {
        this.purchaseListener = null;
    }

    public static class PayResult {
        public String payUrl;
        public boolean success;

        public PayResult(String payUrl, boolean success) {
            this.payUrl = payUrl;
            this.success = success;
        }



        @Override
        public String toString() {
            // Produces output like PayResult{payUrl='x', success=true}. A null payUrl prints as
            // null inside the quotes.
            final StringBuilder sb = new StringBuilder("PayResult{");
            sb.append("payUrl='").append(payUrl).append('\'');
            sb.append(", success=").append(success);
            sb.append('}');
            return sb.toString();
        }
    }
}
