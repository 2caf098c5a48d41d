/*
 * Holds a title string with optional text and background colour strings, built through the
 * overloaded constructors or setters and read back through getters. Colours stay raw strings and
 * nothing here parses or checks them. Implementing Serializable lets the object travel through
 * Java serialization.
 */
package com.zenritec.library.accountsdk.bean.ui;

import java.io.Serializable;

public class CustomTitle implements Serializable {

    String title;
    String titleColor;
    String titleBgColor;

    /**
     * Leaves all three fields null; callers fill them through the setters.
     */
    public CustomTitle() {

    }

    public CustomTitle(String title) {
        this.title = title;
    }

    /**
     * Any colour not passed to a constructor stays null.
     */
    public CustomTitle(String title, String titleColor) {
        this.title = title;
        this.titleColor = titleColor;
    }

    public CustomTitle(String title, String titleColor, String titleBgColor) {
        this.title = title;
        this.titleColor = titleColor;
        this.titleBgColor = titleBgColor;
    }

    public String getTitle() {
        return title;
    }


    public String getTitleBgColor() {
        return titleBgColor;
    }


    public String getTitleColor() {
        return titleColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setTitleBgColor(String titleBgColor) {
        this.titleBgColor = titleBgColor;
    }


    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}
