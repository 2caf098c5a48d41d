/*
 * Gson-mapped response envelope for A/B test configurations. A status code and a message sit
 * beside a "data" list of Result entries. Each Result names one configuration with its id, type,
 * name, remark and whitelist flag. It also holds a list of ConfigDetail key/value pairs, and the
 * type of each value is only known at run time. Reading goes envelope, then Result, then
 * ConfigDetail.
 */
package com.wellevia.dfga.sdk.app.bean;

import com.wellevia.dfga.sdk.app.utils.IProguard;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ABTestConfigV2 implements IProguard {

    /**
     * The JSON key is "data" while the field is named result, so the getter is getResult but the
     * setter is setData. The list is null when the key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<Result> result;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Primitive int, so a response without "status" reads as 0.
     */
    @SerializedName("status")
    @Expose
    private int status;

    public String getMessage() {
        return message;
    }

    public List<Result> getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<Result> result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One named configuration entry. Its id, whitelist and primitive fields default to 0 or false
     * when missing, and its object fields default to null.
     */
    public static class Result implements IProguard {
        @SerializedName("configList")
        @Expose
        private List<ConfigDetail> configList;
        @SerializedName("configType")
        @Expose
        private String configType;
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * Declared as Object, so Gson picks the runtime type from the JSON: a string, a Double, a
         * Boolean, a List or a Map.
         */
        @SerializedName("remark")
        @Expose
        private Object remark;
        /**
         * The boolean getter is named getWhitelist rather than isWhitelist.
         */
        @SerializedName("whitelist")
        @Expose
        private boolean whitelist;

        @Override
        public String toString() {
            return "Result{"
                    + "id=" + id
                    + ", configType='" + configType + '\''
                    + ", name='" + name + '\''
                    + ", remark=" + remark
                    + ", configList=" + configList
                    + ", whitelist=" + whitelist
                    + '}';
        }

        public List<ConfigDetail> getConfigList() {
            return configList;
        }

        public String getConfigType() {
            return configType;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Object getRemark() {
            return remark;
        }

        public boolean getWhitelist() {
            return whitelist;
        }

        public void setConfigList(List<ConfigDetail> configList) {
            this.configList = configList;
        }

        public void setConfigType(String configType) {
            this.configType = configType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setWhitelist(boolean whitelist) {
            this.whitelist = whitelist;
        }

        /**
         * One key/value setting inside a Result. keyType is carried as a separate string next to
         * the untyped value.
         */
        public static class ConfigDetail implements IProguard {
            @SerializedName("key")
            @Expose
            private String key;
            @SerializedName("keyType")
            @Expose
            private String keyType;
            /**
             * Gson fills a declared Object with String, Double, Boolean, List or Map. A JSON value
             * of 3 therefore arrives as the Double 3.0, and callers must convert it themselves.
             */
            @SerializedName("value")
            @Expose
            private Object value;

            /**
             * The value is printed through its own toString. A Map value therefore shows as nested
             * braces and a number as, for example, 3.0.
             */
            @Override
            public String toString() {
                return "ConfigDetail{"
                        + "key='" + key + '\''
                        + ", keyType='" + keyType + '\''
                        + ", value=" + value
                        + '}';
            }

            public String getKey() {
                return key;
            }

            public String getKeyType() {
                return keyType;
            }

            public Object getValue() {
                return value;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setKeyType(String keyType) {
                this.keyType = keyType;
            }

            public void setValue(Object value) {
                this.value = value;
            }
        }
    }
}
