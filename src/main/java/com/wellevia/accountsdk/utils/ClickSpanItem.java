package com.wellevia.accountsdk.utils;

/**
 * One clickable part of a LinkTextBuilder text: the link text, the plain text after it, and what a
 * click on the link does (it is given the link text).
 */
public class ClickSpanItem {

    public interface ClickCallback {
        void onClick(String text);
    }

    public String text;
    public String suffix;
    public ClickCallback callback;
}
