// Part of the stand-in server (see StandInServer): the media its content names, made small at
// start and served under /media/ — page and picture PNGs (solid colours and rectangles), short
// WAV tones for the audio, HTML pages for the web links — the book's media encrypted with its key
// the way the app decrypts it (3DES/ECB/PKCS5, key = UTF-8 bytes of secKey in 24 zero bytes).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class Media implements HttpHandler {
    public static final String CIPHER = "DESede/ECB/PKCS5Padding";
    static final int RATE = 8000;

    private static class File {
        final String type;
        final byte[] bytes;

        File(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Path below /media/ → file. */
    private final Map<String, File> files = new ConcurrentHashMap<>();

    void put(String path, byte[] bytes) {
        String type = path.endsWith(".png") ? "image/png" : path.endsWith(".wav") ? "audio/wav"
                : path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        files.put(path, new File(type, bytes));
    }

    void putEncrypted(String path, byte[] bytes, String secKey) {
        files.put(path, new File("application/octet-stream", crypt(Cipher.ENCRYPT_MODE, secKey, bytes)));
    }

    boolean has(String path) {
        return files.containsKey(path);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // The query (the CDN-style auth_key) is not checked.
        String path = exchange.getRequestURI().getPath().substring("/media/".length());
        File file = files.get(path);
        if (file == null || !("GET".equals(exchange.getRequestMethod()) || "HEAD".equals(exchange.getRequestMethod()))) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", file.type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(200, head ? -1 : file.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(file.bytes);
            }
        }
    }

    /** Encrypts or decrypts with the book key, as the app's TripleDesCipher does. */
    public static byte[] crypt(int mode, String secKey, byte[] bytes) {
        byte[] key = new byte[24];
        byte[] utf8 = secKey.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(utf8, 0, key, 0, Math.min(utf8.length, key.length));
        try {
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(mode, new SecretKeySpec(key, "DESede"));
            return cipher.doFinal(bytes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A colour from a seed: pastel for backgrounds, strong for shapes. */
    static int colour(int seed, boolean strong) {
        float hue = ((seed * 0x9E3779B1) >>> 8) / (float) (1 << 24);
        return java.awt.Color.HSBtoRGB(hue, strong ? 0.65f : 0.18f, strong ? 0.80f : 0.98f) & 0xFFFFFF;
    }

    /**
     * A PNG of width×height: a pastel background from the seed, a strong band at the top, and the
     * given rectangles (x, y, w, h as fractions) filled in the strong colour, lightened.
     */
    static byte[] png(int width, int height, int seed, double[]... rects) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int background = colour(seed, false);
        int strong = colour(seed, true);
        fill(image, 0, 0, width, height, background);
        fill(image, 0, 0, width, Math.max(2, height / 24), strong);
        for (double[] r : rects) {
            fill(image, (int) (r[0] * width), (int) (r[1] * height), (int) (r[2] * width), (int) (r[3] * height),
                    (strong & 0xFEFEFE) / 2 + 0x7F7F7F);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void fill(BufferedImage image, int x, int y, int w, int h, int rgb) {
        for (int i = Math.max(0, x); i < Math.min(image.getWidth(), x + w); i++) {
            for (int j = Math.max(0, y); j < Math.min(image.getHeight(), y + h); j++) {
                image.setRGB(i, j, rgb);
            }
        }
    }

    /** Length of the spoken text's tone: 0.3 s plus 20 ms a character, at most 1 s. */
    static int millis(String text) {
        return Math.min(1000, 300 + 20 * text.length());
    }

    /** An 8 kHz mono 16-bit PCM WAV tone for the text: its length from millis, its pitch from the text. */
    static byte[] wav(String text) {
        int samples = RATE * millis(text) / 1000;
        double hertz = 300 + Math.floorMod(text.hashCode(), 500);
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + 2 * samples);
        ascii(out, "RIFF");
        le(out, 36 + 2 * samples, 4);
        ascii(out, "WAVEfmt ");
        le(out, 16, 4);
        le(out, 1, 2);               // PCM
        le(out, 1, 2);               // mono
        le(out, RATE, 4);
        le(out, RATE * 2, 4);        // byte rate
        le(out, 2, 2);               // block align
        le(out, 16, 2);              // bits per sample
        ascii(out, "data");
        le(out, 2 * samples, 4);
        int fade = RATE / 50;
        for (int i = 0; i < samples; i++) {
            double envelope = Math.min(1, Math.min(i, samples - 1 - i) / (double) fade);
            le(out, (int) (8000 * envelope * Math.sin(2 * Math.PI * hertz * i / RATE)), 2);
        }
        return out.toByteArray();
    }

    private static void ascii(ByteArrayOutputStream out, String s) {
        out.write(s.getBytes(StandardCharsets.US_ASCII), 0, s.length());
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >>> (8 * i));
        }
    }

    /** A small HTML page for a web link: its title and text. */
    static byte[] html(String title, String text) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h1>" + escape(title) + "</h1><p>" + escape(text) + "</p></body></html>";
        return page.getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
