/*
 * Serializable payment details extending pay.PayInfo: order and product fields, an Activity
 * reference, and two int codes turned into the SDK's product enums.
 */
package pay2;

import android.app.Activity;

import com.wellevia.apppay.open.ProductFrom;
import com.wellevia.apppay.open.ProductType;

import java.io.Serializable;

public class PayInfo extends pay.PayInfo implements Serializable {

    private String orderId;
    private String productId;
    private String productName;
    private String productPrice;
    private int productType;
    private int productFrom;
    /**
     * Transient, so the activity is dropped on serialization and comes back null.
     */
    public transient Activity activity;

    public ProductFrom getProductFrom() {
        // Only 0 maps to PLATFORM, so an unset field gives PLATFORM and any other value, negatives
        // included, gives APP.
        if (productFrom == 0) {
            return ProductFrom.PLATFORM;
        }
        return ProductFrom.APP;
    }

    public ProductType getProductType() {
        // Same rule here: 0, the default, is CONSUMABLE and any other value is NON_CONSUMABLE.
        if (productType == 0) {
            return ProductType.CONSUMABLE;
        }
        return ProductType.NON_CONSUMABLE;
    }

    public void setProductType(int productType) {
        this.productType = productType;
        // Also sets the inherited showCheckUserRightLoading flag, which no other setter here
        // changes.
        showCheckUserRightLoading = true;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductFrom(int productFrom) {
        this.productFrom = productFrom;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }
}
