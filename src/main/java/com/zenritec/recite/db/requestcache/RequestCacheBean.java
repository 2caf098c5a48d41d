/*
 * Room entity for a cached API request that can be replayed later. Class fields are ignored by
 * Room, so the constructor records their names. setApiInterfaceAndReturnClassWithName turns the
 * names back into classes after loading and writes the current session token into the saved
 * parameters.
 */
package com.zenritec.recite.db.requestcache;

import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.net.FileLoadUtil;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

@Entity(tableName = "request_cache")
public class RequestCacheBean {


    @PrimaryKey(autoGenerate = true)
    public int id;
    // @Ignore : 让Room忽略
    @Ignore
    public transient Class returnClass;

    /**
     * Excluded from the table; after loading from the database it stays null until it is resolved
     * from apiInterfaceName.
     */
    @Ignore
    public transient Class apiInterface;

    @ColumnInfo(name = "return_class_name")
    public String returnClassName;
    @ColumnInfo(name = "api_interface_name")
    public String apiInterfaceName;
    public Map<String, Object>[] param;


    @ColumnInfo(name = "method_name")
    public String methodName;

    public long createTime;

    @ColumnInfo(name = "failed_times")
    public int failedTimes;

    /**
     * Works on the bean passed in, not on this. If either class name fails to resolve, the
     * exception is printed and the token refresh is skipped, because the throw leaves the try
     * block before the loop.
     */
    public void setApiInterfaceAndReturnClassWithName(RequestCacheBean bean) {

        try {
            bean.returnClass = Class.forName(bean.returnClassName);
            bean.apiInterface = Class.forName(bean.apiInterfaceName);

            //update sig
            if (bean.param != null && bean.param.length > 0) {
                for (int i = 0; i < bean.param.length; i++) {

                    Map<String, Object> cMap = bean.param[i];
                    // A map with a sig entry gets the raw current token. A map with X-Eng-Auth
                    // instead has that value rewritten, and a map with neither is left unchanged.
                    if (cMap.containsKey("sig")) {
                        bean.param[i].put("sig", UserSession.getInstance().getToken());
                    } else if (cMap.containsKey("X-Eng-Auth")) {
                        String XEngAuth = (String) cMap.get("X-Eng-Auth");

                        // X-Eng-Auth holds a URL-encoded query string, so it is decoded before the
                        // token is swapped and re-encoded afterwards.
                        String decodeXEngAuth = URLDecoder
                                .decode(XEngAuth, "UTF-8");

                        // 替换其中的token为当前token
                        String newXEngAuth = decodeXEngAuth
                                .replaceAll("(?<=token=).*?(?=&)",
                                        FileLoadUtil.urlEncode(UserSession.getInstance().getToken()));
                        cMap.put("X-Eng-Auth", FileLoadUtil.urlEncode(newXEngAuth));

                    }
                }

            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    public RequestCacheBean() {
    }

    /**
     * Both classes must be non-null, because their names are read here so they survive storage in
     * the name columns.
     */
    public RequestCacheBean(Class apiInterface, String methodName, Map<String, Object>[] param,
            Class returnClass) {
        this.apiInterface = apiInterface;
        this.methodName = methodName;
        this.param = param;
        this.returnClass = returnClass;
        returnClassName = returnClass.getName();
        apiInterfaceName = apiInterface.getName();
    }


}
