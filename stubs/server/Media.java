/*
 * Part of the stand-in backend server (see StubServer): the small placeholder media files it serves
 * under media/ (made in code: a short WAV tone, silent MP3 frames, a bare MP4 box set, a tiny
 * image) and the plain HTML pages the app opens (agreement, privacy, share pages).
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

final class Media {
    private Media() {
    }

    static String type(String path) {
        String ext = path.replaceAll(".*\\.", "").toLowerCase();
        switch (ext) {
            case "wav": return "audio/wav";
            case "mp3": return "audio/mpeg";
            case "mp4": return "video/mp4";
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "apk": return "application/vnd.android.package-archive";
            default: return "application/octet-stream";
        }
    }

    /** The placeholder bytes for a media name, by its extension. */
    static byte[] make(String name) throws IOException {
        String ext = name.replaceAll(".*\\.", "").toLowerCase();
        switch (ext) {
            case "wav": return wav(8000, 0.5);
            case "mp3": return mp3(12);
            case "mp4": return mp4();
            case "png": case "jpg": case "jpeg": return image(name, ext.equals("png") ? "png" : "jpg");
            default: return name.getBytes(StandardCharsets.UTF_8);
        }
    }

    /** 16-bit mono PCM WAV with a quiet 440 Hz tone. */
    static byte[] wav(int rate, double seconds) {
        int n = (int) (rate * seconds);
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n * 2);
        for (int i = 0; i < n; i++) {
            b.putShort((short) (2000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        return b.array();
    }

    /** MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, mono) holding silence. */
    static byte[] mp3(int frames) {
        byte[] out = new byte[417 * frames];
        for (int f = 0; f < frames; f++) {
            out[f * 417] = (byte) 0xFF;
            out[f * 417 + 1] = (byte) 0xFB;
            out[f * 417 + 2] = (byte) 0x90;
            out[f * 417 + 3] = (byte) 0xC0;
        }
        return out;
    }

    /** An ftyp box, a free box and an empty mdat box. */
    static byte[] mp4() {
        ByteBuffer b = ByteBuffer.allocate(32 + 8 + 8);
        b.putInt(32).put("ftyp".getBytes(StandardCharsets.US_ASCII)).put("isom".getBytes(StandardCharsets.US_ASCII)).putInt(512)
                .put("isomiso2avc1mp41".getBytes(StandardCharsets.US_ASCII));
        b.putInt(8).put("free".getBytes(StandardCharsets.US_ASCII));
        b.putInt(8).put("mdat".getBytes(StandardCharsets.US_ASCII));
        return b.array();
    }

    /** A 16x16 image of one colour taken from the name. */
    static byte[] image(String name, String format) throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(name.hashCode() & 0xFFFFFF);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, format, bo);
        return bo.toByteArray();
    }

    /** A plain HTML page: the seed's page text for the name, or the name as the title. */
    static String page(Store db, String path) {
        String name = path.replaceAll(".*/", "").replaceAll("\\.html$", "");
        JSONObject pages = db.root.getJSONObject("pages");
        String text = pages == null ? null : pages.getString(name);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                + name + "</h1><p>" + (text == null ? "" : text) + "</p></body></html>";
    }
}
