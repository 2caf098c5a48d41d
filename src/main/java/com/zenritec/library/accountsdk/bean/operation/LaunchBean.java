package com.zenritec.library.accountsdk.bean.operation;

import com.zenritec.library.accountsdk.bean.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of GetLaunchTask: the start-screen ads (cached on disk by AdsCacheUtil, so serializable).
 */
public class LaunchBean extends BaseResult implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }
    }

    /**
     * One ad: images for both orientations, the time window it runs in, its weight among the ads
     * of the window, how long it shows (seconds) and the scheme opened on a tap.
     */
    public static class Data implements Serializable {
        private int id;
        private String scheme;
        private int begin;
        private int end;
        private int weight;
        private int display_time;
        private Resource_url resource_url;

        public int getId() {
            return id;
        }

        public String getScheme() {
            return scheme;
        }

        public int getBegin() {
            return begin;
        }

        public int getEnd() {
            return end;
        }

        public int getWeight() {
            return weight;
        }

        public int getDisplay_time() {
            return display_time;
        }

        public Resource_url getResource_url() {
            return resource_url;
        }
    }

    public static class Resource_url implements Serializable {
        private String portrait;
        private String landscape;

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getLandscape() {
            return landscape;
        }

        public void setLandscape(String landscape) {
            this.landscape = landscape;
        }
    }
}
