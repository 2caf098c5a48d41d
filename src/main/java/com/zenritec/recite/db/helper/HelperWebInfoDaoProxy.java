/*
 * Wraps the helper_web_info DAO in static calls. Each call builds a DAO over the
 * AbstractWordDatabase singleton and forwards to it without changing the arguments or results.
 */
package com.zenritec.recite.db.helper;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.learn.AbstractWordDatabase;

import io.reactivex.annotations.Nullable;

import java.util.List;

/**
 * @Desc：辅助区网址数据代理
 */
public class HelperWebInfoDaoProxy {

    /**
     * Creates a new HelperWebInfoDao_Impl per call and returns null when there is no database
     * instance. Callers below use the result without a null check, so they would throw a
     * NullPointerException in that case.
     */
    @Nullable
    public static HelperWebInfoDao dao() {
        AbstractWordDatabase dataBase = AbstractWordDatabase.getInstance(LearnApp.instance);
        return dataBase != null ? new HelperWebInfoDao_Impl(dataBase) : null;
    }

    public static void clear(){
        dao().clear();
    }

    public static int delete(HelperWebInfo info) {
        return dao().delete(info);
    }

    public static List<HelperWebInfo> getAllData(){
        return dao().getAllData();
    }

    public static int getCount(){
        return dao().getCount();
    }

    public static HelperWebInfo getHelperWebInfoByName(String webName){
        return dao().getHelperWebInfoByName(webName);
    }

    /**
     * Forwards to the DAO method getHelperWebInfoUrl, whose name differs from this wrapper's.
     */
    public static HelperWebInfo getHelperWebInfoByUrl(String webUrl){
        return dao().getHelperWebInfoUrl(webUrl);
    }

    public static Long insert(HelperWebInfo info){
        return dao().insert(info);
    }

}
