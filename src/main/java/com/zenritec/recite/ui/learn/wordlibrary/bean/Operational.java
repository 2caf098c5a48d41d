/*
 * Callback contract invoked when a cancel action is clicked.
 */
package com.zenritec.recite.ui.learn.wordlibrary.bean;

public interface Operational {
    void onCancelClick();
}
