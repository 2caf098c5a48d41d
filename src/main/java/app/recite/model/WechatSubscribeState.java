/*
 * Response carrying two flags, wechatBand and subscribe, plus a SubscribeData holding a path and
 * an originalId. When the keys are absent, the booleans default to false and subscribeData to
 * null, so callers must check getSubscribeData before use.
 */
package app.recite.model;

import app.base2.BaseModel;

import java.io.Serializable;

public class WechatSubscribeState extends BaseModel {
    private boolean wechatBand;
    private boolean subscribe;
    private SubscribeData subscribeData;
    private String dlgContent;

    public SubscribeData getSubscribeData() {
        return subscribeData;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public boolean isWechatBand() {
        return wechatBand;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public void setSubscribeData(SubscribeData subscribeData) {
        this.subscribeData = subscribeData;
    }

    public void setWechatBand(boolean wechatBand) {
        this.wechatBand = wechatBand;
    }

    /**
     * Nested target data. Either field is null if its key is absent.
     */
    public static class SubscribeData implements Serializable {
        private String path;
        private String originalId;

        public String getOriginalId() {
            return originalId;
        }

        public String getPath() {
            return path;
        }

        public void setOriginalId(String originalId) {
            this.originalId = originalId;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
