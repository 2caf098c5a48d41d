/*
 * Stand-in server (see StandInServer): the backend's file service and the object storage (Aliyun OSS) it hands the
 * app's uploads to. apply-upload (form: bizId, fileName, fileType) gives the signed-in user one upload: the storage's
 * endpoint (this server), its bucket, keys made for that upload (key id, secret, security token), the object's key
 * and the file id the app's later calls name. oss_sts_file (req: {apply: {module_id, file_type_id}}) gives a module's
 * keys and object name the same way. The served OSS SDK then puts the object here (PUT /<bucket>/<key>: an IP
 * endpoint is addressed path-style), signed with those keys ("OSS <key id>:<signature>", HMAC-SHA1 over the request
 * as OSS signs it, the token in x-oss-security-token); the object is kept (the state folder's oss/<key>) and the file
 * is the user's ("files" under the user: fileId -> key, name, type, bizId, md5); file(call, fileId) reads it back.
 */
package standin;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class FileRoutes {
    static final String BUCKET = "recite-files";

    private FileRoutes() {
    }

    static void register(StandInServer s) {
        s.route("POST", "/api/file/upload/apply-upload", call -> {
            if (call.user() == null) return Reply.code(10, "not signed in");
            String name = call.param("fileName", "file");
            String fileId = String.valueOf(call.server.store.next("file"));
            String key = "upload/" + call.param("bizId", "0") + "/" + fileId + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
            JsonObject keys = keys(call, key, fileId, name, call.param("fileType", ""), call.param("bizId", "0"));
            return StandInServer.object("accessKeyId", keys.get("id"), "accessKeySecret", keys.get("secret"),
                    "securityToken", keys.get("token"), "endpoint", endpoint(call), "region", "stand-in", "bucket", BUCKET,
                    "fileKey", key, "fileId", fileId);
        });
        s.route("GET", "/file/oss_sts_file", call -> { // the lessons' recordings
            if (call.user() == null) return Reply.code(10, "not signed in");
            JsonObject apply = call.json().has("apply") ? call.json().getAsJsonObject("apply") : new JsonObject();
            int module = apply.has("module_id") ? apply.get("module_id").getAsInt() : 0;
            int type = apply.has("file_type_id") ? apply.get("file_type_id").getAsInt() : 0;
            String fileId = String.valueOf(call.server.store.next("file"));
            String key = "module/" + module + "/" + type + "/" + fileId;
            JsonObject keys = keys(call, key, fileId, fileId, "", String.valueOf(module));
            return StandInServer.object("endpoint", endpoint(call), "bucket_name", BUCKET, "key_id", keys.get("id"),
                    "key_secret", keys.get("secret"), "security_token", keys.get("token"),
                    "apply_result", StandInServer.object("file_type_id", type, "module_id", module, "file_name", key));
        });
        s.route("PUT", "/" + BUCKET + "/*", FileRoutes::put);
    }

    /** The bytes of the signed-in user's uploaded file, or null (no such file of this user, or not uploaded). */
    static byte[] file(Call call, String fileId) throws java.io.IOException {
        JsonObject user = call.user();
        JsonObject files = user == null ? null : Store.child(user, "files");
        if (files == null || fileId == null || !files.has(fileId)) return null;
        File f = object(call.server, files.getAsJsonObject(fileId).get("key").getAsString());
        return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    static String endpoint(Call call) {
        return call.server.url().substring(0, call.server.url().length() - 1);
    }

    static File object(StandInServer s, String key) {
        return new File(new File(s.store.dir, "oss"), key.replace("..", "_"));
    }

    /** Keys for one object, kept with the user and file they were made for. */
    static JsonObject keys(Call call, String key, String fileId, String name, String type, String biz) {
        JsonObject keys = StandInServer.object("id", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16),
                "secret", UUID.randomUUID().toString().replace("-", ""), "token", UUID.randomUUID().toString(),
                "uuid", call.user().get("uuid"), "key", key, "fileId", fileId, "name", name, "type", type, "bizId", biz);
        synchronized (call.server.store) {
            Store.child(call.server.store.global(), "ossKeys").add(keys.get("id").getAsString(), keys);
            call.server.store.save();
        }
        return keys;
    }

    /** The SDK's PutObject: checked against the keys made for that object, kept, the file recorded as the user's. */
    static Object put(Call call) throws Exception {
        String key = Call.decode(call.path.substring(BUCKET.length() + 2));
        String auth = call.headers.getOrDefault("authorization", "");
        String id = auth.startsWith("OSS ") && auth.contains(":") ? auth.substring(4, auth.lastIndexOf(':')) : "";
        JsonObject keys = Store.child(call.server.store.global(), "ossKeys").getAsJsonObject(id);
        if (keys == null || !keys.get("key").getAsString().equals(key)
                || !keys.get("token").getAsString().equals(call.headers.get("x-oss-security-token"))
                || !auth.equals("OSS " + id + ":" + signature(call, keys.get("secret").getAsString(), key))) {
            return Reply.status(403, "SignatureDoesNotMatch");
        }
        File f = object(call.server, key);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), call.body);
        synchronized (call.server.store) {
            JsonObject user = call.server.store.user(keys.get("uuid").getAsString());
            Store.child(user, "files").add(keys.get("fileId").getAsString(), StandInServer.object("key", key,
                    "name", keys.get("name"), "type", keys.get("type"), "bizId", keys.get("bizId"), "md5", PlanFiles.md5(call.body)));
            call.server.store.save();
        }
        return Reply.bytes("text/plain", new byte[0]).header("ETag", "\"" + PlanFiles.md5(call.body).toUpperCase() + "\"")
                .header("x-oss-request-id", UUID.randomUUID().toString());
    }

    /** OSS's request signature: HMAC-SHA1 of the verb, Content-MD5, Content-Type, Date, x-oss- headers and resource. */
    static String signature(Call call, String secret, String key) throws Exception {
        StringBuilder s = new StringBuilder(call.method).append('\n');
        for (String h : new String[] {"content-md5", "content-type", "date"}) s.append(call.headers.getOrDefault(h, "")).append('\n');
        Map<String, String> oss = new TreeMap<>();
        for (Map.Entry<String, String> h : call.headers.entrySet()) if (h.getKey().startsWith("x-oss-")) oss.put(h.getKey(), h.getValue().trim());
        for (Map.Entry<String, String> h : oss.entrySet()) s.append(h.getKey()).append(':').append(h.getValue()).append('\n');
        s.append('/').append(BUCKET).append('/').append(key);
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return Base64.getEncoder().encodeToString(mac.doFinal(s.toString().getBytes(StandardCharsets.UTF_8)));
    }
}
