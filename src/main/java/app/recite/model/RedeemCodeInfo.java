/*
 * Serializable holder for a single redeem code string.
 */
package app.recite.model;

import java.io.Serializable;

public class RedeemCodeInfo implements Serializable {

    public String redeemCode;

}
