/*
 * Request body whose params carry a page URL, a title and flags for showing the title and a back
 * button. The back-button flag, like the title flag, is false unless set.
 */
package app.net.model;

import java.io.Serializable;

public class WebPageRequest implements Serializable {

    public WebPageArgs params;

    public static class WebPageArgs implements Serializable{

        public String url;
        /**
         * 是否需要显示标题, 默认不显示
         */
        public boolean showTitle;
        /**
         * 是否需要显示回退按钮
         */
        public boolean showBack;
        /**
         * 页面标题
         */
        public String title;
    }

}
