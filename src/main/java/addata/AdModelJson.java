/*
 * Converts ad models to and from JSON through GsonUtils; parsing needs the target model class.
 */
package addata;

import com.torlalin.enviornment.utils.GsonUtils;

import app.startup.model.BaseAdModel;

public class AdModelJson {

    public static <T extends BaseAdModel> T fromJson(String json, Class<T> clazz) {
        return GsonUtils.parseObject(clazz, json);
    }

    public static <T extends BaseAdModel> String toJson(T model) {
        return GsonUtils.toJsonSafe(model);
    }
}
