package com.wellevia.framework.base.ad;

/**
 * Values of the advertising id module. PLACEHOLDER is the all-zero id a device reports when the
 * user turned ad tracking off; it counts as no id.
 */
public class AdvertiseDefaults {
    public static final String PLACEHOLDER = "00000000000000000000000000000000";
}
