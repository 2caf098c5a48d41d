package com.zenritec.library.accountsdk.bean.datasync;

import com.zenritec.library.accountsdk.bean.BaseResult;

import java.util.List;

/**
 * Answer of DataSyncTask: the server's data version and, per request, its result.
 */
public class DataSyncTaskbean extends BaseResult {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private int server_version;
        private List<Data> data;

        public int getServer_version() {
            return server_version;
        }

        public List<Data> getData() {
            return data;
        }
    }

    /**
     * The result of one request: its id, key name, op code (0 or 102 done; 301 or 254 to send
     * again) and the value read.
     */
    public static class Data {
        private String id;
        private String name;
        private int op_code;
        private Object value;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getOp_code() {
            return op_code;
        }

        public Object getValue() {
            return value;
        }
    }
}
