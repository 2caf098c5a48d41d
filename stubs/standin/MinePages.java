/*
 * Stand-in server (see MineRoutes): the pages of the mine tab's jobs that the app loads from the page host (the
 * membership sale page, the support site's feedback page), the user a sale page names (the app hands pages its user
 * AES-wrapped through the bridge's getUserinfo; the page passes that on), and the file part of an upload.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class MinePages {
    private MinePages() {
    }

    /** The products with a buy button each: the page makes the order, asks the app to pay it, then to check it. */
    static String salePage(JsonObject data) {
        StringBuilder rows = new StringBuilder();
        for (JsonElement p : data.getAsJsonArray("products")) {
            JsonObject product = p.getAsJsonObject();
            rows.append("<li>").append(product.get("productName").getAsString()).append(" ¥").append(product.get("payAmount").getAsString())
                    .append(" <button onclick=\"buy('").append(product.get("productId").getAsString()).append("')\">微信支付</button></li>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>单词会员</title></head><body><h1>单词会员</h1><ul>" + rows
                + "</ul><button onclick=\"check()\">我已完成支付</button><script>var order;"
                + "function call(n,d,f){WebViewJavascriptBridge.callHandler(n,d?JSON.stringify(d):null,f)}"
                + "function buy(id){call('getUserinfo',null,function(r){fetch('/api/store/sale/common/order/create',{method:'POST',"
                + "headers:{'Content-Type':'application/x-www-form-urlencoded'},body:'productId='+id+'&user='+encodeURIComponent(JSON.parse(r).data)})"
                + ".then(function(x){return x.json()}).then(function(x){order=x.data;call('wechatNativeCheck',order)})})}"
                + "function check(){if(order)call('refreshUserRightWithCheckId',order)}</script></body></html>";
    }

    /** The user a page's getUserinfo blob names: AES (ECB) under the first 16 hex digits of md5("gameJSBridge" + yyyyMMdd). */
    static JsonObject pageUser(Store store, String blob) {
        if (blob == null) return null;
        String day = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        for (String d : new String[] {day, LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE)}) {
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(MineRoutes.md5("gameJSBridge" + d).substring(0, 16)
                        .getBytes(StandardCharsets.UTF_8), "AES"));
                String json = new String(cipher.doFinal(Base64.getDecoder().decode(blob)), StandardCharsets.UTF_8);
                JsonObject info = JsonParser.parseString(json).getAsJsonObject();
                return store.userByToken(Call.decode(info.get("token").getAsString()));
            } catch (Exception e) {
                // not this day's key: try the day before (a page opened before midnight)
            }
        }
        return null;
    }

    /** The support site's page for the user the feedback screen posts (openid): who is asking, and what they sent before. */
    static String supportPage(Store store, Call call) {
        JsonObject user = store.user(call.param("openid"));
        StringBuilder sent = new StringBuilder();
        if (user != null) {
            for (Map.Entry<String, JsonElement> e : Store.child(Store.child(user, "mine"), "feedback").entrySet()) {
                sent.append("<li>").append(escape(e.getValue().getAsJsonObject().get("advice_contents").getAsString())).append("</li>");
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>帮助与反馈</title></head><body><h1>帮助与反馈</h1><p>"
                + escape(call.param("nickname", "")) + "（" + escape(call.param("os", "")) + " " + escape(call.param("clientVersion", ""))
                + "）</p><h2>我的反馈</h2><ul>" + (sent.length() == 0 ? "<li>还没有反馈</li>" : sent) + "</ul></body></html>";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The content of the named part of a multipart body; null if there is none. */
    static byte[] part(Call call, String name) {
        String type = call.headers.getOrDefault("content-type", "");
        int at = type.indexOf("boundary=");
        if (at < 0) return null;
        byte[] boundary = ("\r\n--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = call.body;
        int named = indexOf(body, ("name=\"" + name + "\"").getBytes(StandardCharsets.ISO_8859_1), 0);
        int start = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), named);
        if (start < 0) return null;
        int end = indexOf(body, boundary, start + 4);
        return end < 0 ? null : Arrays.copyOfRange(body, start + 4, end);
    }

    static int indexOf(byte[] data, byte[] part, int from) {
        if (from < 0) return -1;
        for (int i = from; i + part.length <= data.length; i++) {
            int k = 0;
            while (k < part.length && data[i + k] == part[k]) k++;
            if (k == part.length) return i;
        }
        return -1;
    }
}
