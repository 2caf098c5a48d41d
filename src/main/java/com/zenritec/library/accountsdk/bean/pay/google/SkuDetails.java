/*
 * Holds one store item's details, either parsed from a JSON string and tagged "google", or built
 * field by field and tagged "huawei". Every field is final except the country, which getCountry
 * fills from the default locale when it is empty. priceStringWithRate rebuilds a display price by
 * scaling the micro-unit amount and putting back the currency text found before or after the
 * digits of the original price string. toString gives the raw JSON for parsed items and a rebuilt
 * JSON object for the others.
 */
package com.zenritec.library.accountsdk.bean.pay.google;

import android.text.TextUtils;

import com.zenritec.library.accountsdk.utils.L;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用来保存一个App内的商品信息
 */
public class SkuDetails {

    /**
     * Keeps at most two fraction digits and groups integer digits in fours, since DecimalFormat
     * uses the last grouping interval (12345.5 becomes "1,2345.5"); separators follow the default
     * locale.
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat(",###,####.##");
    /**
     * Captures the non-digit run before the first digits, e.g. "$" from "$4.99".
     */
    private static final Pattern patternStart = Pattern.compile("(^\\D+)\\d+");
    /**
     * Captures the non-digit run after the last digits, e.g. " €" from "4,99 €".
     */
    private static final Pattern patternEnd = Pattern.compile("\\d+(\\D+$)");


    private final String mItemType;
    /**
     * Public and not final: the custom constructor sets it, and getCountry overwrites it when it
     * is empty.
     */
    public String mCountry;

    //商品sku
    private final String mSku;

    private final String mType;

    //商品价格 字符串
    private final String mPrice;

    //商品价格 微单位
    private final long mPriceAmountMicros;

    //商品价格币种
    private final String mPriceCurrencyCode;

    private final String mTitle;
    private final String mDescription;
    private final String mJson;


    private final String mIapType;

    //json中的全部字段
    public SkuDetails(String jsonSkuDetails) throws JSONException {
        // Defaults the item type to "inapp".
        this("inapp", jsonSkuDetails);
    }

    //json中的全部字段
    public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
        mItemType = itemType;
        mJson = jsonSkuDetails;
        // Only malformed JSON throws here; missing keys give "" from optString and 0 from optLong.
        JSONObject o = new JSONObject(mJson);
        mSku = o.optString("productId");
        mType = o.optString("type");
        mPrice = o.optString("price");
        mPriceAmountMicros = o.optLong("price_amount_micros");
        mPriceCurrencyCode = o.optString("price_currency_code");
        mTitle = o.optString("title");
        mDescription = o.optString("description");

        // toString checks this tag to decide whether to return the raw JSON.
        mIapType = "google";
    }

    //自定义的全部字段
    public SkuDetails(String sku, String price, long priceAmountMicros, String priceCurrencyCode, String country, String title, String description) {
        mSku = sku;
        mPrice = price;
        mPriceAmountMicros = priceAmountMicros;
        mPriceCurrencyCode = priceCurrencyCode;
        mTitle = title;
        mDescription = description;

        mCountry = country;
        mIapType = "huawei";


        // This path has no JSON, so the item type, type and raw JSON are left empty.
        mItemType = "";
        mType = "";
        mJson = "";

    }

    public String getCountry() {
        if (TextUtils.isEmpty(mCountry)) {
            // Lower-cased locale country, e.g. "us"; if the locale has no country it stays empty
            // and is looked up again on the next call.
            mCountry = Locale.getDefault().getCountry().toLowerCase();
        }
        return mCountry;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getIapType() {
        return mIapType;
    }

    /**
     * Micro units to hundredths by integer division: 4990000 / 10000 = 499. Zero or negative
     * micros give 0.
     */
    public long getLocalPricePenny() {
        long l_val = 0;
        try {
            if (mPriceAmountMicros > 0) {
                l_val = mPriceAmountMicros / 10000;
            }
        } catch (Exception e) {
            L.v("iab conver local price error:" + e.toString());
        }
        return l_val;
    }

    public String getPrice() {
        return mPrice;
    }

    public long getPriceAmountMicros() {
        return mPriceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return mPriceCurrencyCode;
    }

    public String getSku() {
        return mSku;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getType() {
        return mType;
    }


    public String priceStringWithRate(double rate) {


        // The original string is returned unchanged when it is empty or the micro amount is not
        // positive.
        String priceString = mPrice;
        if (!TextUtils.isEmpty(mPrice) && mPriceAmountMicros > 0) {
            try {
                String prefixString = "";
                Matcher matcherStart = patternStart.matcher(mPrice);
                // If neither pattern matches, the affix stays empty and only the formatted number
                // is returned.
                boolean isPrefix = true;
                if (matcherStart.find() && !TextUtils.isEmpty(matcherStart.group(1))) {
                    prefixString = matcherStart.group(1);
                    isPrefix = true;
                } else {
                    Matcher matcherEnd = patternEnd.matcher(mPrice);
                    if (matcherEnd.find() && !TextUtils.isEmpty(matcherEnd.group(1))) {
                        prefixString = matcherEnd.group(1);
                        isPrefix = false;
                    }
                }

                // E.g. micros 4990000 at rate 7 gives 4.99 × 7 = 34.93, so "$4.99" becomes
                // "$34.93".
                String priceMoney = decimalFormat.format((((double) mPriceAmountMicros) / 1000000) * rate);


                if (isPrefix) {
                    priceString = prefixString + priceMoney;
                } else {
                    priceString = priceMoney + prefixString;
                }

                if (TextUtils.isEmpty(priceString)) {
                    priceString = mPrice;
                }
            } catch (Exception e) {
                L.v("priceStringWithRate error:" + e.toString());
            }
        }
        return priceString;
    }

    @Override
    public String toString() {
        // The country field is not part of either output; a JSON error yields "".
        if (mIapType.equals("google")) {
            return "SkuDetails:" + mJson;
        } else {
            try {
                JSONObject o = new JSONObject();
                o.put("Sku", mSku);
                o.put("Price", mPrice);
                o.put("PriceAmountMicros", mPriceAmountMicros);
                o.put("PriceCurrencyCode", mPriceCurrencyCode);
                o.put("Title", mTitle);
                o.put("Description", mDescription);
                return o.toString();
            } catch (Exception e) {
                L.e(e.toString());
                return "";
            }

        }
    }
}
