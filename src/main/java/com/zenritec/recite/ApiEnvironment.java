/*
 * Defines one constant per deployment environment. Each constant bundles a log level with seven
 * endpoint or page addresses, all held in public fields. The two static checks compare the
 * environment stored in LearnApp.apiEnvironment with a constant by identity, which works because
 * each enum constant exists exactly once.
 */
package com.zenritec.recite;

public enum ApiEnvironment {

    /**
     * 开发环境
     */
    DEV(
            2,
            "http://api.test.example/",
            "https://data.example/",
            "ws://203.0.113.10:80/",
            "http://203.0.113.10/studyresult169/index.html", "http://api.test.example//h5/app/sale-vip", "http://api.test.example//h5/app/vipcenter", "http://api.test.example/h5/app/sale-card/index.html"),

    /**
     * 预发布环境
     */
    Staging(
            6,
            "https://api.example/",
            "https://data.example/",
            "wss://wsgate.example/",
            "https://data.example/staging/sys/studyresult169/index.html", "https://data.example/staging/h5/app/sale-vip/index.html", "https://data.example/staging/h5/app/vipcenter/index.html", "https://data.example/staging/h5/app/sale-card/index.html"),

    /**
     * 线上环境
     */
    RELEASE(
            7,
            "https://api.example/",
            "https://data.example/",
            "wss://wsgate.example/",
            "https://data.example//sys/studyresult169/index.html", "https://data.example//h5/app/sale-vip/index.html", "https://data.example//h5/app/vipcenter/index.html", "https://data.example/h5/app/sale-card/index.html");

    /**
     * Set per constant to 2 for DEV, 6 for Staging and 7 for RELEASE.
     */
    public int LOG_LEVEL;
    /**
     * Staging and RELEASE share this, TTS_URL and SOCKET_URL; they differ only in the four page
     * addresses that follow.
     */
    public String BASE_URL;
    public String TTS_URL ;
    public String SOCKET_URL;
    public String RESULT_URL;
    public String PURCHASE_VIP_URL;
    public String VIP_CENTER_URL;
    public String PURCHASE_COLLINS_SMART_DERIVATIVE;

    /**
     * Arguments are assigned by position, so each constant's values must follow this parameter
     * order.
     */
    ApiEnvironment(int LOG_LEVEL,String BASE_URL,String TTS_URL,String SOCKET_URL,String RESULT_URL, String PURCHASE_VIP_URL,
                   String VIP_CENTER_URL,
                   String PURCHASE_COLLINS_SMART_DERIVATIVE) {
        this.LOG_LEVEL = LOG_LEVEL;
        this.BASE_URL = BASE_URL;
        this.TTS_URL = TTS_URL;
        this.SOCKET_URL = SOCKET_URL;
        this.RESULT_URL = RESULT_URL;
        this.PURCHASE_VIP_URL = PURCHASE_VIP_URL;
        this.VIP_CENTER_URL = VIP_CENTER_URL;
        this.PURCHASE_COLLINS_SMART_DERIVATIVE = PURCHASE_COLLINS_SMART_DERIVATIVE;
    }

   /**
    * Returns false for Staging and RELEASE, and also when LearnApp.apiEnvironment is null.
    */
   public static boolean isDev() {
        return LearnApp.apiEnvironment == DEV;
    }

    public static boolean isStaging() {
        return LearnApp.apiEnvironment == Staging;
    }
}
