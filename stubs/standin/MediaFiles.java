/*
 * Stand-in server (see StandInServer): the media files behind the video, dub, live and AI answers, which the real
 * backend keeps on its media hosts. They are placeholders made on request: a video is an MP4 header that carries
 * the video's length and no frames, a cover one solid colour, a sound silent MP3 frames of the asked length; an
 * uploaded dub is served as it was uploaded.
 */
package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MediaFiles {
    private MediaFiles() {
    }

    /** GET /media/video/<id>.mp4|.png, /media/upload/<fileId>.mp4, /media/live/<room>.flv. */
    static Object serve(Call call) throws IOException {
        String[] parts = call.path.split("/");
        String name = parts[parts.length - 1], kind = parts.length > 2 ? parts[2] : "";
        String id = name.contains(".") ? name.substring(0, name.indexOf('.')) : name;
        if (kind.equals("upload")) {
            return Reply.file("video/mp4", new File(call.server.store.dir, "uploads"), name);
        }
        if (kind.equals("live")) return Reply.bytes("video/x-flv", mp4(60_000));
        JsonObject topic = MediaRoutes.topicOfVideo(call, id.matches("\\d+") ? Long.parseLong(id) : -1);
        if (!kind.equals("video") || topic == null) return Reply.status(404, Reply.envelope(404, "no such file", null));
        if (name.endsWith(".png")) return Reply.bytes("image/png", png(Integer.parseInt(id)));
        for (JsonElement v : topic.getAsJsonArray("videos")) {
            JsonObject video = v.getAsJsonObject();
            if (video.get("video_id").getAsString().equals(id)) return Reply.bytes("video/mp4", mp4(video.get("seconds").getAsLong() * 1000));
        }
        return null;
    }

    /** An MP4 file of the given length: file type and movie header boxes, no tracks. */
    static byte[] mp4(long millis) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(20);
        out.writeBytes("ftypisom");
        out.writeInt(512);
        out.writeBytes("isom");
        out.writeInt(8 + 108);
        out.writeBytes("moov");
        out.writeInt(108);
        out.writeBytes("mvhd");
        out.writeInt(0); // version, flags
        out.writeInt(0); // created
        out.writeInt(0); // modified
        out.writeInt(1000); // time scale: milliseconds
        out.writeInt((int) millis);
        out.writeInt(0x00010000); // rate 1.0
        out.writeShort(0x0100); // volume 1.0
        out.write(new byte[10]);
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int m : matrix) out.writeInt(m);
        out.write(new byte[24]);
        out.writeInt(1); // next track id
        return bytes.toByteArray();
    }

    /** A 16x9 PNG of one colour, picked by the number. */
    static byte[] png(int n) throws IOException {
        BufferedImage image = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((n * 37 % 360) / 360f, 0.4f, 0.9f);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 9; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Silent MPEG-1 layer III frames (128 kbit/s, 44.1 kHz, 26 ms each) lasting about millis. */
    static byte[] mp3(long millis) {
        int frames = (int) Math.max(1, millis / 26), size = 417;
        byte[] out = new byte[frames * size];
        for (int i = 0; i < frames; i++) {
            out[i * size] = (byte) 0xFF;
            out[i * size + 1] = (byte) 0xFB;
            out[i * size + 2] = (byte) 0x90;
            out[i * size + 3] = (byte) 0xC4; // mono
        }
        return out;
    }
}
