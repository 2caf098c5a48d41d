package com.zenritec.library.accountsdk.bean.datasync;

/**
 * One pending data-sync change as stored (and sent): row id, key name, operator and value.
 */
public class DataSyncDBbean {
    private String id;
    private String name;
    private String operator;
    private String value;

    public DataSyncDBbean(String id, String name, String operator, String value) {
        this.id = id;
        this.name = name;
        this.operator = operator;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOperator() {
        return operator;
    }

    public String getValue() {
        return value;
    }
}
