/*
 * Single callback for a successful payment, held by PaymentManager.
 */
package app.payment;

public interface PaySuccessListener {
    /**
     * 支付成功
     */
    void onSuccess();
}
