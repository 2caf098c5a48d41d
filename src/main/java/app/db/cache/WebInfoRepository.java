/*
 * Static pass-throughs to WebInfoDao. Each call fetches the DAO again from AbstractWordDatabase
 * using the LearnApp context, and none adds logic of its own.
 */
package app.db.cache;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.learn.AbstractWordDatabase;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class WebInfoRepository {
    
    /**
     * Returns null when AbstractWordDatabase.getInstance returns no database.
     */
    @Nullable
    public static WebInfoDao getDao() {
        AbstractWordDatabase database = AbstractWordDatabase.getInstance(LearnApp.getContext());
        if (database != null) {
            return database.webInfoDao();
        }

        return null;
    }
    
    public static void clearAll(){
        getDao().clear();
    }

    public static int deleteInfo(WebInfo fileInfo){
        return getDao().delete(fileInfo);
    }
    public static List<WebInfo> findAllInfos() {
        return getDao().findAll();
    }

    public static int countInfos(){
        return getDao().getCount();
    }

    /**
     * Matches on the page title, which may be shared by several rows, so the result is one
     * matching row or null.
     */
    public static WebInfo findByName(String name){
        return getDao().findByName(name);
    }

    public static WebInfo findByWebUrl(String url){
        return getDao().findByWebUrl(url);
    }

    /**
     * Returns the boxed id given by the DAO's insert.
     */
    public static Long insertInfo(WebInfo info) {
        return getDao().insert(info);
    }
}
