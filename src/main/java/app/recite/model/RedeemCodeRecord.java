/*
 * Response model for one redeem code record: code, batch and sku ids, redeemer uid, times, and
 * expired and used flags.
 */
package app.recite.model;

import app.base2.BaseModel;

public class RedeemCodeRecord extends BaseModel {

    public boolean expired;
    public long expirationTime;
    public int id;
    public int productSkuId;
    public String productSkuName;
    public String redeemCode;
    public int redeemCodeBatchId;
    public long redeemTime;
    public String redeemUid;
    public boolean used;

}
