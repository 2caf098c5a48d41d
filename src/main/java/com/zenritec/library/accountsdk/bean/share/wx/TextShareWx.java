/*
 * Text-only share payload. transaction is computed per instance by buildTransaction with the
 * "text" tag and has no setter, so it stays fixed.
 */
package com.zenritec.library.accountsdk.bean.share.wx;

import com.zenritec.library.accountsdk.bean.share.BaseShare;

public class TextShareWx extends BaseShare {
    String text;
    String transaction= buildTransaction("text");
    public TextShareWx(){}
    public TextShareWx(String text){
        this.text=text;
    }
    public String getText() {
        return text;
    }

    public String getTransaction() {
        return transaction;
    }

    public void setText(String text) {
        this.text = text;
    }
}
