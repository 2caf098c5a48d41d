/*
 * A singleton holding the data-sync schema and the objects built from it, plus a static role id,
 * role token and app token. setSchema stores a Base64 string, clears the table and parses the
 * schema at once. Each entry under "schema" becomes a map through createIHMapData, or a number,
 * set or string through createIHData, and is stored by its key. getIHDataBaseForKey then looks
 * objects up. A parse error stops at that entry and keeps the ones already stored.
 */
package com.zenritec.library.accountsdk.modular.syncdata;

import androidx.annotation.CheckResult;

import com.zenritec.library.accountsdk.utils.L;
import com.zenritec.library.accountsdk.utils.StringEncrypt;

import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * IHData 数据管理类;
 */
public class IHDataManager {

    /**
     * Volatile, so a value set on one thread is seen on others without locking.
     */
    private volatile static String mRoleId = "";
    private volatile static String mRoleToken = "";
    public static String AppToken;    //app token 标记
    public static final String SCHEMACACHE = "schema_cache";

    private String schema; //IHSchema 文件全局解析到内存中进行类的生成;

    /**
     * Hashtable methods are synchronized one call at a time. setSchema clears and refills the
     * table in place, so holders of getLoadedIhDataClass see those changes.
     */
    private Hashtable<String, IHDataBase> mLoadedIhDataClass = new Hashtable<>(); //记录已经加载的Schema 生成的对象存储至hashtable 中;

    public static IHDataManager getInstance() {
        return IHDataManager.SingletonHolder.instance;
    }

    /**
     * 根据Key 获取存储该key 对应的IHDataBase 的值比如String Class ,Number Class 等
     */
    @CheckResult
    public IHDataBase getIHDataBaseForKey(String keyName) {
        IHDataBase iHDataBase = null;
        // Returns null for unknown keys and before any schema was set.
        if (!mLoadedIhDataClass.isEmpty() && mLoadedIhDataClass.containsKey(keyName)) {
            iHDataBase = mLoadedIhDataClass.get(keyName);
        }
        return iHDataBase;
    }

    public Hashtable<String, IHDataBase> getLoadedIhDataClass() {
        return mLoadedIhDataClass;
    }

    /**
     * 对schema 数据进行解析
     */
    private void parseSchema() {
        try {
            // The decoded text must be JSON with a "schema" object whose entries each hold type,
            // needlogin and operator.
            String schemaValue = StringEncrypt.decodeBase64(schema);
            JSONObject jsonObject = new JSONObject(schemaValue);
            L.v("data_sync", jsonObject.toString());
            JSONObject schema = jsonObject.getJSONObject("schema");
            Iterator<String> iterator = schema.keys();
            L.v("data_sync", "----------------------------------------------------------------------");
            L.v("data_sync", "|     name     |     type     |     needlogin     |     operator     |");
            L.v("data_sync", "----------------------------------------------------------------------");
            int index = 0;
            while (iterator.hasNext()) {
                index++;
                String itemKey = iterator.next();
                IHDataBase iHDataBase;
                JSONObject attribute = schema.getJSONObject(itemKey);
                String type = attribute.getString("type");
                // A missing needlogin or operator throws here and aborts the rest of the schema,
                // even for map entries.
                final int needLogin = attribute.getInt("needlogin");//取出needLogin 属性
                final JSONArray jsonArray = attribute.getJSONArray("operator");//取出operator 属性
                L.v("data_sync", "| " + index + " | " + itemKey + " | " + type + " | "
                        + needLogin + " | " + jsonArray.toString() + " |");
                if (type.equals("map")) {
                    iHDataBase = IHDataFactory.createIHMapData(itemKey, attribute);
                } else {
                    iHDataBase = IHDataFactory.createIHData(type, itemKey, needLogin);
                }
                if (null != iHDataBase) {
                    // The first object stored for a key is kept.
                    if (!mLoadedIhDataClass.containsKey(itemKey)) {
                        mLoadedIhDataClass.put(itemKey, iHDataBase);
                    }
                }
                L.v("data_sync", "----------------------------------------------------------------------");
            }
            L.v("data_sync", "LoadDataSize:" + mLoadedIhDataClass.size());
            // index counts entries read, so fewer stored means some entries gave null. For
            // example, five entries, one with an unknown type such as "bool", store four and log
            // this message.
            if (mLoadedIhDataClass.size() < index) {
                L.v("data_sync", "Schame 解析不完整");
            }
        } catch (Exception e) {
            L.v("data_sync", "parse schema error:" + e.toString());
        }
    }


    private static class SingletonHolder {
        public static IHDataManager instance = new IHDataManager();
    }

    public static String getRoleId() {
        return mRoleId;
    }

    public static void setRoleToken(String token) {
        mRoleToken = token;
    }

    public static String getRoleToken() {
        return mRoleToken;
    }

    /**
     * Stores its argument as the role id.
     */
    public static void setRoleId(String appId) {
        mRoleId = appId;
    }

    public static void setAppToken(String token) {
        AppToken = token;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
        // Cleared first so that no entry from an earlier schema lingers. A failing parse leaves
        // the table empty or partly filled.
        mLoadedIhDataClass.clear();
        parseSchema();
    }
}
