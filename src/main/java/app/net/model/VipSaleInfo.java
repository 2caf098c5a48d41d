/*
 * Holds one VIP sale URL string; the field and its accessors keep the upper-case VIPSaleUrl
 * spelling.
 */
package app.net.model;

import java.io.Serializable;

public class VipSaleInfo implements Serializable {

    private String VIPSaleUrl;

    public String getVIPSaleUrl() {
        return VIPSaleUrl;
    }

    public void setVIPSaleUrl(String VIPSaleUrl) {
        this.VIPSaleUrl = VIPSaleUrl;
    }
}
