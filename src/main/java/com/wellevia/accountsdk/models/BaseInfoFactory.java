/*
 * Parses JSON into a BaseInfo and returns it as a LoginResultInfo when its funcname is
 * login_result. A different or missing funcname returns the plain BaseInfo, because equals on a
 * null funcname is false.
 */
package com.wellevia.accountsdk.models;

public class BaseInfoFactory {

    public static BaseInfo create (String json){

        BaseInfo baseInfo = new BaseInfo(json);

        if(hasType(baseInfo,"login_result")){
            return new LoginResultInfo(baseInfo);
        }

        return baseInfo;
    }

    private static boolean hasType(BaseInfo info,String... types){

        boolean has = false;
        for(String type : types){
            has = type.equals(info.getFuncname());
            if(has){
                break;
            }
        }
        return has;
    }
}
