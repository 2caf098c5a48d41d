/*
 * Shared string constants: a tag type value and two menu location keys.
 */
package com.zenritec.recite.upgrade.bean;

public class MenuConstant {
    public static final String TYPE_TAG = "tag";
    public static final String FREE_REVIEW = "free_review_right_top_tag";
    public static final String HOME_LIVE = "home_live_right_top_tag";
}
