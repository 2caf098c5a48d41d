/*
 * Parses a JSON string into the requested BaseMessage subtype through the shared Gson helper.
 */
package util3;

import com.torlalin.enviornment.utils.GsonUtils;

import livemessage.BaseMessage;

public class ModelLoader {

    public static <T extends BaseMessage> T loadModel(String message, Class<T> clazz) {
        return GsonUtils.fromJson(message, clazz);
    }
}
