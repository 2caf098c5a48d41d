/*
 * Holds the single sale URL string, which is null until set.
 */
package app.net.model;

import java.io.Serializable;

public class SaleInfo implements Serializable {

    private String saleUrl;

    public String getSaleUrl() {
        return saleUrl;
    }

    public void setSaleUrl(String saleUrl) {
        this.saleUrl = saleUrl;
    }
}
