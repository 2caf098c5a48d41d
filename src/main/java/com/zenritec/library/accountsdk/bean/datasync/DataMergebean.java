package com.zenritec.library.accountsdk.bean.datasync;

/**
 * One entry of a merge request (serialized by Gson): id, key name, operator and value.
 */
public class DataMergebean {
    private String id;
    private String name;
    private String operator;
    private Object value;

    public DataMergebean(String id, String name, String operator, Object value) {
        this.id = id;
        this.name = name;
        this.operator = operator;
        this.value = value;
    }
}
