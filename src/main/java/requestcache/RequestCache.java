/*
 * Room row in request_cache for an API request kept for later sending. The interface and
 * return-type classes live only in memory; only their names are stored. resolveClasses rebuilds
 * both classes from those names after a read and refreshes the signature values in the parameter
 * maps. createTime drives oldest-first reads and trimming.
 */
package requestcache;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.api.SignUtil;

import com.zenritec.recite.utils.UserSession;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

@Entity(tableName = "request_cache")
public class RequestCache implements Serializable {

    /**
     * 使用自增的主键
     */
    @PrimaryKey (autoGenerate = true)
    public volatile int id;

    /**
     * Not stored by Room, so after a read it stays null until resolveClasses sets it from
     * apiInterfaceName.
     */
    @Ignore
    public transient Class apiInterface;
    @ColumnInfo(name = "api_interface_name")
    public String apiInterfaceName;
    /**
     * 请求的接口的方法名
     */
    @ColumnInfo(name = "method_name")
    public String methodName;

    /**
     * Stored as one JSON text column, written by GsonUtils.toJsonSafe and read back by
     * RoomTypeConverters.parseMaps.
     */
    public Map<String, Object>[] param;

    @Ignore
    public transient Class returnClass;
    @ColumnInfo(name= "return_class_name")
    public String returnClassName;

    /**
     * 创建时间
     */
    public long createTime;

    public void setId(int id) {
        this.id = id;
    }

    @ColumnInfo(name = "failed_times")
    public int failedTimes;

    public RequestCache() {

    }

    /**
     * Both class arguments must be non-null because their names are read here; id stays 0, which
     * the insert turns into a generated key.
     */
    public RequestCache(Class apiInterface, String methodName, Map<String, Object>[] param, Class returnClass) {
        this.apiInterface = apiInterface;
        this.methodName = methodName;
        this.param = param;
        this.returnClass = returnClass;
        this.returnClassName = returnClass.getName();
        this.apiInterfaceName = apiInterface.getName();
    }

    /**
     * 根据类名还原 {@link #apiInterface} 和 {@link #returnClass}，并用当前的 sig 刷新参数中的签名
     */
    public void resolveClasses(RequestCache cache) {
        // Works on the cache argument, not on this object. If a class is not found, the stack
        // trace is printed and the remaining steps are skipped.
        try {
            cache.returnClass = Class.forName(cache.returnClassName);
            cache.apiInterface = Class.forName(cache.apiInterfaceName);
            if (cache.param == null || cache.param.length == 0) {
                return;
            }
            for (int i = 0; i < cache.param.length; i++) {
                Map<String, Object> map = cache.param[i];
                // A map with a sig key gets the current session sig; otherwise a map with
                // X-Eng-Auth has the token part of its URL-decoded value replaced.
                if (map.containsKey("sig")) {
                    cache.param[i].put("sig", UserSession.getInstance().getSig());
                } else if (map.containsKey("X-Eng-Auth")) {
                    String auth = (String) map.get("X-Eng-Auth");
                    // For example, decoded "a=1&token=old&b=2" becomes "a=1&token=NEW&b=2", where
                    // NEW is SignUtil.encode of the sig; a token not followed by & is left
                    // unchanged.
                    auth = URLDecoder.decode(auth, "UTF-8");
                    //替换 token= 与 & 之间的内容
                    auth = auth.replaceAll("(?<=token=).*?(?=&)", SignUtil.encode(UserSession.getInstance().getSig()));
                    map.put("X-Eng-Auth", SignUtil.encode(auth));
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
