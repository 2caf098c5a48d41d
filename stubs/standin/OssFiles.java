/*
 * Stand-in server (see StandInServer): the file service's upload grant (GET /file/oss_sts_file: short-lived keys for
 * the object store and the object name the app's file of that module and type gets) and the object store itself,
 * whose endpoint is this server: the object store's client puts the file at /<bucket>/<object name> (path style, as
 * it addresses a store by IP), kept under uploads/ in the state folder and served back at the same path.
 */
package standin;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import com.google.gson.JsonObject;

final class OssFiles {
    static final String BUCKET = "recite-files";

    private OssFiles() {
    }

    static void register(StandInServer s) {
        s.route("GET", "/file/oss_sts_file", call -> PlanActions.withUser(call, (c, u) -> {
            JsonObject apply = c.json().has("apply") ? c.json().getAsJsonObject("apply") : new JsonObject();
            int module = apply.has("module_id") ? apply.get("module_id").getAsInt() : 0, type = apply.has("file_type_id") ? apply.get("file_type_id").getAsInt() : 0;
            String name = module + "-" + type + "-" + u.get("uid").getAsString() + "-" + s.store.next("uploads") + ".wav";
            return StandInServer.object("bucket_name", BUCKET, "endpoint", CourseRoutes.base(c).replaceAll("/$", ""),
                    "key_id", "standin-" + u.get("uid").getAsString(), "key_secret", UUID.randomUUID().toString(),
                    "security_token", UUID.randomUUID().toString(), "apply_result", StandInServer.object("file_name", name, "module_id", module, "file_type_id", type));
        }));
        s.route("PUT", "/" + BUCKET + "/*", call -> {
            File f = file(call);
            if (f == null) return Reply.status(400, Reply.envelope(400, "no object name", null));
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), call.body);
            String md5 = String.format("%032X", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(call.body)));
            return Reply.bytes("application/xml", new byte[0]).header("ETag", "\"" + md5 + "\"").header("x-oss-request-id", UUID.randomUUID().toString());
        });
        s.route("GET", "/" + BUCKET + "/*", call -> {
            File f = file(call);
            return f != null && f.isFile() ? Reply.bytes("audio/wav", Files.readAllBytes(f.toPath())) : Reply.status(404, Reply.envelope(404, "no such file", null));
        });
    }

    static File file(Call call) {
        String name = new File(call.path.substring(BUCKET.length() + 2)).getName();
        return name.isEmpty() ? null : new File(new File(call.server.store.dir, "uploads"), name);
    }
}
