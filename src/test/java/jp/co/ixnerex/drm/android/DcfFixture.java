package jp.co.ixnerex.drm.android;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Builds DCF files and rights documents in the formats the library reads. */
public final class DcfFixture {

    public static final String CONTENT_URI = "cid:test-content-0001@example";
    public static final byte[] KEY = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);

    private DcfFixture() {}

    /** Plain bytes that differ from block to block. */
    public static byte[] plain(int length) {
        byte[] data = new byte[length];
        new Random(length).nextBytes(data);
        return data;
    }

    /**
     * Version 1, type and URI lengths (one byte each), type, URI, uintvar header length, uintvar
     * plain length, "Name: value" header lines, 16-byte IV, then AES/CBC/PKCS#7 of the plain data.
     */
    public static byte[] dcf(byte[] plain, byte[] key, String headers) throws Exception {
        byte[] iv = new byte[16];
        new Random(1).nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] type = "video/mp4".getBytes(StandardCharsets.UTF_8);
        byte[] uri = CONTENT_URI.getBytes(StandardCharsets.UTF_8);
        byte[] head = headers.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        out.write(type.length);
        out.write(uri.length);
        out.write(type);
        out.write(uri);
        uintvar(out, head.length);
        uintvar(out, plain.length);
        out.write(head);
        out.write(iv);
        out.write(cipher.doFinal(plain));
        return out.toByteArray();
    }

    public static String headers(String rightsIssuer) {
        return "Content-Name: Test Movie\r\nRights-Issuer: " + rightsIssuer + "\r\nX-Bitrate: 1.5Mbps\r\n";
    }

    public static File write(File file, byte[] bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** A rights document as the rights issuer answers the license request. */
    public static String rights(String uid, byte[] key, String count, String end) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rights>"
                + "<uid>" + uid + "</uid>"
                + "<KeyValue>" + Base64.encodeToString(key, Base64.NO_WRAP) + "</KeyValue>"
                + "<count>" + count + "</count><start></start><end>" + end + "</end><interval></interval>"
                + "</rights>";
    }

    private static void uintvar(ByteArrayOutputStream out, long value) {
        int shift = 0;
        while ((value >>> (shift + 7)) != 0) {
            shift += 7;
        }
        for (; shift > 0; shift -= 7) {
            out.write((int) (0x80 | ((value >>> shift) & 0x7f)));
        }
        out.write((int) (value & 0x7f));
    }
}
