/*
 * Groups fixed service addresses as compile-time string constants inside nested static classes, so
 * callers pick a URL by name rather than building one. Most features come in three variants: a
 * test or QA one, a staging one under the files host's staging folder, and a production one. The
 * caller chooses which variant to use, because nothing here switches between them.
 */
package app.config4;

public final class UrlConfig {

    /**
     * Base URLs come first and each ends with a slash, so a relative path such as
     * saleVipCenterPagePath can be appended directly; full page addresses per feature follow.
     */
    public static class Urls {
        /**
         * Service bases for the dev, test and production hosts; only the production base uses
         * https.
         */
        public static final String devBaseUrl =  "http://dev.service.example/";
        public static final String testBaseUrl = "http://test.service.example/";
        public static final String prodBaseUrl = "https://service.example/";

        /**
         * Static file host bases; the staging base is the same host with a staging/ folder, which
         * is the pattern the staging page URLs below follow.
         */
        public static final String ossBaseUrl = "https://files.service.example/";
        public static final String ossStagingBaseUrl = "https://files.service.example/staging/";
        public static final String blankUrl = "";

        // ws地址
        public static final String wsBaseUrl = "wss://ws.service.example/";

        /**
         * These mirror and root bases repeat the values of the file, test and staging bases above,
         * so changing a host means updating every copy.
         */
        public static final String ossMirrorUrl = "https://files.service.example/";
        public static final String testMirrorUrl = "http://test.service.example/";
        public static final String stagingMirrorUrl = "https://files.service.example/staging/";
        public static final String ossRootUrl = "https://files.service.example/";
        /**
         * Full study result page addresses for staging and production; the study ranking page has
         * only a test variant here.
         */
        public static final String studyResultStagingUrl = "https://files.service.example/staging//sys/studyresult169/index.html";
        public static final String studyRankingTestUrl = "http://test.service.example/h5/app/study-ranking/index.html";
        public static final String studyResultUrl = "https://files.service.example//sys/studyresult169/index.html";

        /**
         * Path segment shared by the three sale VIP center URLs below, which splice it in by
         * concatenation; because every part is a constant, the results are still compile-time
         * constants.
         */
        public static final String saleVipCenterPath = "sale-vip-center";
        /**
         * Relative page paths with no host, to be joined to one of the base URLs above.
         */
        public static final String saleVipCenterPagePath = "h5/app/sale-vip-center/index.html";//vip中心
        public static final String unitTestReportPath = "h5/app/primary/unit-test-report/index.html";
        public static final String saleVipCenterTestUrl = "http://test.service.example//h5/app/"+saleVipCenterPath+"/index.html";
        public static final String saleVipCenterStagingUrl = "https://files.service.example/staging//h5/app/"+saleVipCenterPath+"/index.html";
        public static final String saleVipCenterUrl = "https://files.service.example//h5/app/"+saleVipCenterPath+"/index.html";

        /**
         * Built the same way as the sale VIP center URLs, using the vipcenter segment instead.
         */
        public static final String vipCenterPath = "vipcenter";
        public static final String vipCenterTestUrl = "http://test.service.example//h5/app/"+vipCenterPath+"/index.html";
        public static final String vipCenterStagingUrl = "https://files.service.example/staging//h5/app/"+vipCenterPath+"/index.html";
        public static final String vipCenterUrl = "https://files.service.example//h5/app/"+vipCenterPath+"/index.html";

        public static final String saleCardTestUrl = "http://test.service.example/h5/app/sale-card/index.html";
        public static final String saleCardStagingUrl = "https://files.service.example/staging//h5/app/sale-card/index.html";
        public static final String saleCardUrl = "https://files.service.example/h5/app/sale-card/index.html";

        public static final String newbieTaskTestUrl = "http://test.service.example/h5/app/activity/app-newbie-task/index.html";
        public static final String newbieTaskStagingUrl = "https://files.service.example/staging//h5/app/app-newbie-task/index.html";
        public static final String newbieTaskUrl = "https://files.service.example/h5/app/app-newbie-task/index.html";

        public static final String newbieTaskPopTestUrl = "http://test.service.example/h5/app/activity/app-newbie-task/pop/index.html";
        public static final String newbieTaskPopStagingUrl = "https://files.service.example/staging//h5/app/app-newbie-task/pop/index.html";
        public static final String newbieTaskPopUrl = "https://files.service.example/h5/app/app-newbie-task/pop/index.html";

        /**
         * The training room and shorthand card variants use a qaenv folder on the files host in
         * place of the test host, and keep the version query parameter the same across all three.
         */
        public static final String trainingRoomUrl = "https://files.service.example//h5/app/instruction-training-room1/index.html?version=2";
        public static final String trainingRoomQaUrl = "https://files.service.example/qaenv/h5/app/instruction-training-room1/index.html?version=2";
        public static final String trainingRoomStagingUrl = "https://files.service.example/staging/h5/app/instruction-training-room1/index.html?version=2";

        public static final String shorthandCardUrl = "https://files.service.example/h5/app/instruction-shorthand-card/index.html?version=4";
        public static final String shorthandCardQaUrl = "https://files.service.example/qaenv/h5/app/instruction-shorthand-card/index.html?version=4";
        public static final String shorthandCardStagingUrl = "https://files.service.example/staging/h5/app/instruction-shorthand-card/index.html?version=4";

    }

    public static class UrlGroupA {

    }

    public static class UrlGroupB {

    }
}
