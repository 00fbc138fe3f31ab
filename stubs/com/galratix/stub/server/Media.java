package com.galratix.stub.server;

import com.galratix.stub.server.Catalog.Item;
import com.galratix.stub.server.Catalog.Purchase;
import com.galratix.stub.server.Catalog.User;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the media hosts: package and sample images, the sample movies, the HLS streams of
 * purchased works, the DCF files that downloads fetch and the rights issuer that hands out their
 * keys. All of it is served under the first path segment {@link StubServer#MEDIA_HOST}. The
 * movie itself is one tiny clip that ships beside this class (media/sample.mp4 and the same clip
 * as an MPEG-TS segment, media/segment.ts); playlists, images, DCF containers and rights
 * documents are made per work and request.
 *
 * <p>DCF container, as jp.co.ixnerex.drm.android.dcfpack.DcfInputStream reads it: version byte 1,
 * content type length and content URI length (one byte each), the two strings, the header block
 * length and the plain content length (each a base-128 number, most significant group first,
 * high bit set on all but the last byte), the header block (one "Name: value" line each:
 * Content-Name, Content-Vendor, Rights-Issuer, X-Packaging-Id, X-Bitrate, X-Split), a 16-byte IV,
 * then the content encrypted with AES-128-CBC under that IV with PKCS#7 padding.
 *
 * <p>Rights, as jp.co.ixnerex.drm.android.RightsAcquisition fetches them: the app GETs the
 * Rights-Issuer URL of the DCF header (redirects not followed); the issuer answers 302 with a
 * Location whose license_url parameter is that Location without its query, so the app POSTs
 * "client_id=..." to the Location at once; that POST is answered with the rights document
 * (application/vnd.wsdrm-rights): the content key in KeyValue (Base64), the DCF's content URI in
 * uid (the app stores the rights under uid and the player looks them up by the content URI), and
 * start, end and count from the member's purchase (purchase date, download_expire, plays; empty
 * for none).
 */
final class Media {

    private final StubServer server;
    private final byte[] sample;
    private final byte[] segment;
    private final Map<String, byte[]> dcfCache = new ConcurrentHashMap<>();

    Media(StubServer server) {
        this.server = server;
        this.sample = resource("media/sample.mp4");
        this.segment = resource("media/segment.ts");
    }

    private static byte[] resource(String name) {
        try (InputStream in = Media.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException(name + " is not on the class path");
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- URLs handed out ----

    String sampleUrl(Item item) {
        return server.mediaUrl("/sample/" + item.content_id + ".mp4");
    }

    /**
     * A stream URL for one playing session. The session id stands in the sixth piece of the URL
     * split at "/", where the player's simultaneous-watch check reads it.
     */
    String streamUrl(Item item, int bitrate, int part) {
        return server.mediaUrl("/hls/" + UUID.randomUUID() + "/" + item.content_id + "/" + bitrate + "/" + part + "/index.m3u8");
    }

    /** Ends in ".wsdcf" with no '.' after it: the app takes the file's type from the text after the last '.'. */
    String dcfUrl(Item item, User user, int bitrate, int part) {
        return server.mediaUrl("/dcf/" + item.content_id + "/" + bitrate + "/" + part + ".wsdcf?lic=" + license(user, item));
    }

    String rightsIssuerUrl(Item item, User user, int bitrate, int part) {
        return server.mediaUrl("/rights/" + item.content_id + "/" + bitrate + "/" + part + "?lic=" + license(user, item));
    }

    /** The member's licence for the work: the member id and a MAC over member and work. */
    String license(User user, Item item) {
        return user.user_id + "-" + hex(mac("licence:" + user.user_id + ":" + item.content_id), 16);
    }

    /** The member a licence names, if the licence is one this server made for the work. */
    User licensee(String license, Item item) {
        if (license == null || !license.contains("-")) {
            return null;
        }
        User user = server.catalog.user(license.substring(0, license.indexOf('-')));
        return user != null && license(user, item).equals(license) ? user : null;
    }

    /** The member a licence names, if that member bought the work or subscribes to its channel. */
    private User entitled(String license, Item item) {
        User user = item == null ? null : licensee(license, item);
        return user != null && (server.catalog.purchase(user, item.content_id) != null
                || "monthly".equals(server.catalog.shop(item.shop).service) && user.channels.contains(item.shop)) ? user : null;
    }

    // ---- serving ----

    void handle(StubServer.Exchange ex) throws IOException {
        String[] p = ex.path.substring(1).split("/");
        switch (p[0]) {
            case "image":
                if (p.length == 3) {
                    ex.send(200, "image/png", png(p[1] + "/" + p[2]));
                    return;
                }
                break;
            case "sample":
                if (p.length == 2 && item(p[1].replaceFirst("\\.mp4$", "")) != null) {
                    ex.ranged("video/mp4", sample);
                    return;
                }
                break;
            case "hls":
                if (hls(ex, p)) {
                    return;
                }
                break;
            case "dcf":
                if (p.length == 4) {
                    Item item = item(p[1]);
                    User user = entitled(ex.query.get("lic"), item);
                    if (user == null) {
                        ex.text(403, "no licence for this work");
                        return;
                    }
                    int bitrate = Integer.parseInt(p[2]);
                    int part = Integer.parseInt(p[3].replaceFirst("\\.wsdcf$", ""));
                    ex.ranged("application/vnd.oma.drm.dcf", dcf(item, user, bitrate, part));
                    return;
                }
                break;
            case "rights":
            case "license":
                if (p.length == 4 && item(p[1]) != null && p[2].matches("\\d+") && p[3].matches("\\d+")) {
                    rights(ex, p[0].equals("license"), item(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3]));
                    return;
                }
                break;
            default:
                break;
        }
        ex.text(404, "no such media: " + ex.path);
    }

    private Item item(String contentId) {
        return server.catalog.item(contentId);
    }

    private boolean hls(StubServer.Exchange ex, String[] p) throws IOException {
        // hls/{session}/{content id}/{bitrate}/{part}/{file}
        if (p.length != 6) {
            return false;
        }
        String[] q = Arrays.copyOfRange(p, 1, 6);
        Item item = item(q[1]);
        if (item != null && q[2].equals("0") && q[4].equals("index.m3u8")) {
            // Bitrate 0, the automatic quality: a master playlist over the title's own bitrates.
            StringBuilder master = new StringBuilder("#EXTM3U\n");
            for (Catalog.Quality x : item.qualities) {
                master.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(x.bitrate * 1000).append('\n')
                        .append("../../").append(x.bitrate).append('/').append(q[3]).append("/index.m3u8\n");
            }
            ex.send(200, "application/vnd.apple.mpegurl", master.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        }
        if (item == null || item.qualities.stream().noneMatch(x -> String.valueOf(x.bitrate).equals(q[2]))) {
            return false;
        }
        // One two-second segment of the clip for each half hour of the part, at least one.
        int segments = Math.max(1, item.minutes / Math.max(1, item.parts) / 30);
        if (q[4].equals("index.m3u8")) {
            StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n"
                    + "#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
            for (int i = 0; i < segments; i++) {
                m3u8.append(i > 0 ? "#EXT-X-DISCONTINUITY\n" : "").append("#EXTINF:2.0,\nsegment").append(i).append(".ts\n");
            }
            m3u8.append("#EXT-X-ENDLIST\n");
            ex.send(200, "application/vnd.apple.mpegurl", m3u8.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        }
        if (q[4].matches("segment\\d+\\.ts") && Integer.parseInt(q[4].replaceAll("\\D", "")) < segments) {
            ex.ranged("video/mp2t", segment);
            return true;
        }
        return false;
    }

    /**
     * The rights issuer (GET /rights/...) sends the app on to the licence URL of the same content;
     * the licence URL (POST /license/...) answers the client's request with the rights document.
     */
    private void rights(StubServer.Exchange ex, boolean license, Item item, int bitrate, int part) throws IOException {
        String lic = ex.query.get("lic");
        User user = entitled(lic, item);
        if (user == null) {
            ex.text(403, "no licence for this work");
            return;
        }
        if (!license) {
            if (ex.header("X-WSDRM-Client-ID") == null) {
                ex.text(400, "X-WSDRM-Client-ID is required");
                return;
            }
            String url = server.mediaUrl("/license/" + item.content_id + "/" + bitrate + "/" + part);
            ex.redirect(url + "?license_url=" + URLEncoder.encode(url, StandardCharsets.UTF_8)
                    + "&lic=" + URLEncoder.encode(lic, StandardCharsets.UTF_8));
            return;
        }
        if (!ex.method.equals("POST")) {
            ex.text(405, "the licence is requested by POST");
            return;
        }
        String client = ex.form().get("client_id");
        if (client == null || client.isEmpty()) {
            ex.text(400, "client_id is required");
            return;
        }
        Purchase purchase = server.catalog.purchase(user, item.content_id);
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rights>"
                + "<uid>" + contentUri(item, bitrate, part) + "</uid>"
                + "<KeyValue>" + Base64.getEncoder().encodeToString(contentKey(item)) + "</KeyValue>"
                + "<count>" + (purchase == null || purchase.plays == null ? "" : purchase.plays) + "</count>"
                + "<start>" + (purchase == null ? "" : iso(purchase.date)) + "</start>"
                + "<end>" + (purchase == null ? "" : iso(purchase.download_expire)) + "</end>"
                + "<interval></interval></rights>\n";
        ex.send(200, "application/vnd.wsdrm-rights", xml.getBytes(StandardCharsets.UTF_8));
    }

    /** A catalog time (store time, "yyyy-MM-dd HH:mm:ss") as an ISO 8601 date-time; "" for none. */
    private static String iso(String time) {
        return time == null || time.isEmpty() ? "" : LocalDateTime.parse(time.replace(' ', 'T'))
                .atZone(ZoneId.of("Asia/Tokyo")).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    // ---- DCF ----

    static String packageUrn(Item item) {
        return "urn:stub:package:" + item.content_id;
    }

    /** The content URI of one DCF file, under which the app keeps its rights. */
    static String contentUri(Item item, int bitrate, int part) {
        return "cid:" + item.content_id + "_" + bitrate + "_" + part;
    }

    /** The work's AES-128 content key. */
    static byte[] contentKey(Item item) {
        return Arrays.copyOf(sha256("content-key:" + item.content_id), 16);
    }

    byte[] dcf(Item item, User user, int bitrate, int part) {
        String key = item.content_id + "/" + bitrate + "/" + part + "/" + user.user_id;
        return dcfCache.computeIfAbsent(key, k -> pack(item, user, bitrate, part));
    }

    private byte[] pack(Item item, User user, int bitrate, int part) {
        try {
            byte[] iv = Arrays.copyOf(sha256("iv:" + item.content_id + "/" + bitrate + "/" + part), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(contentKey(item), "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(sample);
            String headers = "Content-Name: " + item.title + "\r\n"
                    + "Content-Vendor: " + Catalog.named(server.catalog.makers, item.maker).name + "\r\n"
                    + "Rights-Issuer: " + rightsIssuerUrl(item, user, bitrate, part) + "\r\n"
                    + "X-Packaging-Id: " + packageUrn(item) + "\r\n"
                    + "X-Bitrate: " + bitrate + "\r\n"
                    + "X-Split: " + part + "/" + item.parts + "\r\n";
            byte[] type = "video/mp4".getBytes(StandardCharsets.UTF_8);
            byte[] uri = contentUri(item, bitrate, part).getBytes(StandardCharsets.UTF_8);
            byte[] head = headers.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(1);
            out.write(type.length);
            out.write(uri.length);
            out.write(type);
            out.write(uri);
            writeVarLong(out, head.length);
            writeVarLong(out, sample.length);
            out.write(head);
            out.write(iv);
            out.write(encrypted);
            return out.toByteArray();
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void writeVarLong(ByteArrayOutputStream out, long value) {
        int groups = 1;
        while (groups < 10 && (value >>> (7 * groups)) != 0) {
            groups++;
        }
        for (int g = groups - 1; g >= 0; g--) {
            int bits = (int) ((value >>> (7 * g)) & 0x7F);
            out.write(g == 0 ? bits : bits | 0x80);
        }
    }

    // ---- images ----

    /** A small PNG of one colour, worked out from the name, so each work and kind looks different. */
    static byte[] png(String name) {
        byte[] h = sha256(name);
        int width = 16;
        int height = name.contains("/p") ? 22 : 12;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                raw.write(64 + (h[0] & 0x7F));
                raw.write(64 + (h[1] & 0x7F));
                raw.write(64 + (h[2] & 0x7F));
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buf = new byte[4096];
        int n = deflater.deflate(buf);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) width, 0, 0, 0, (byte) height, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", Arrays.copyOf(buf, n));
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    // ---- hashing ----

    static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] mac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec("vplayer-server-stand-in".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length && i < bytes.length; i++) {
            sb.append(String.format("%02x", bytes[i] & 0xFF));
        }
        return sb.toString();
    }
}
