/*
 * Stand-in server (see StandInServer): the pictures it knows, in place of text recognition (OCR), which can't be had
 * here. data/pictures.json lists them: each one's file under data/pictures/, its name, the code its QR code holds
 * (a word sheet's), whether it is a demo picture, its size, and the words it shows: each word (of data/words.json)
 * and, on a handwritten check, the answer written beside it and that answer's box [x, y, width, height] in pixels.
 * A picture is known by its bytes (their MD5), or, once a camera has taken and the app re-encoded it, by the code of
 * the sheet on it (the QR code the app read, or the one the server reads on it). Any other picture shows no words.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

final class Pictures {
    private Pictures() {
    }

    /** Every known picture's entry, in the index's order. */
    static List<JsonObject> all(Data data) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.get("pictures").getAsJsonObject().getAsJsonArray("pictures")) out.add(e.getAsJsonObject());
        return out;
    }

    /** The known picture of that file name, or null. */
    static JsonObject named(Data data, String file) {
        for (JsonObject p : all(data)) if (p.get("file").getAsString().equals(file)) return p;
        return null;
    }

    /** A known picture's bytes. */
    static byte[] bytes(Data data, JsonObject picture) throws IOException {
        return Files.readAllBytes(new File(new File(data.dir, "pictures"), picture.get("file").getAsString()).toPath());
    }

    /**
     * The known picture these bytes are, or the sheet whose code is given (the QR code the app read; null or empty:
     * the code read here on the picture); null for a picture no data knows (no words on it).
     */
    static JsonObject find(Data data, byte[] picture, String code) throws IOException {
        String md5 = PlanFiles.md5(picture);
        for (JsonObject p : all(data)) if (PlanFiles.md5(bytes(data, p)).equals(md5)) return p;
        if (code == null || code.isEmpty()) code = qrCode(picture);
        for (JsonObject p : all(data)) if (p.has("code") && p.get("code").getAsString().equals(code)) return p;
        return null;
    }

    /** The words a picture shows (none for null, a picture no data knows). */
    static List<JsonObject> words(JsonObject picture) {
        List<JsonObject> out = new ArrayList<>();
        if (picture != null) for (JsonElement e : picture.getAsJsonArray("words")) out.add(e.getAsJsonObject());
        return out;
    }

    /** The text of the QR code on an image, or null (no image, no code). */
    static String qrCode(byte[] picture) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(picture));
            if (image == null) return null;
            int[] rgb = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
            RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), rgb);
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
