/*
 * Stand-in for the operator's servers: the middleware (MW), the subscriber manager (SMS/CSMS), the
 * provider lookup, the CDN edges, the image server, the Widevine proxy, the heartbeat logger, and the Google
 * and Facebook device sign-in. It serves, over HTTP on 127.0.0.1 only, the paths that the app's Retrofit
 * interfaces declare (app/api/*.kt, app/service/*.kt), all POST, answering from its data file and in-memory
 * state; the edges' media and the images under /img/ are made on the fly (an image is one plain colour, no
 * text or art: see image()).
 *
 * Wire forms:
 * - Request body `{"data": {...params}}` (MwRequestBody); vendor/find_with_id takes a bare number; the
 *   Google and Facebook paths take form fields; provider_name takes the query `name`.
 * - Success `{"status": 1, "data": ...}` (MwResponseEnvelope, unwrapped by EnvelopeConverterFactory).
 * - Error: HTTP 418 with `{"status": code, "message": text}`, which MwErrorInterceptor maps through
 *   MwException.fromStatus (103 Unauthorized = expired session, 4102 UnknownMac, 900 ChannelUnknown ...)
 *   and SmsErrorInterceptor maps to SmsException (14001 IncorrectLoginPassword, 14004 UnknownLogin,
 *   14012 UnknownDevice ...).
 * - Session: login answers `{"token"}`; later calls carry `Authorization: Bearer <token>`
 *   (HeaderInterceptor); an unknown or missing token gets status 103.
 * - Google (device/code, token) and Facebook (device/login, device/login_status) answer plain JSON: a
 *   device code is issued and a poll answers pending (HTTP 428 / 400) until it is approved on a later poll.
 *
 * Data: the single file data.json beside this class, loaded with
 * BackendServer.class.getResourceAsStream("data.json"), falling back to the file path
 * stubs/src/main/java/backend/data.json (relative to the project directory), or from a path given as
 * the second command-line argument. "{base}" in its strings becomes this server's http://127.0.0.1:PORT.
 *
 * Start: java -cp <classes>:<moshi, okio> backend.BackendServer [port|0] [data.json]
 *   prints "listening on http://127.0.0.1:PORT/"; any prefix before the last two path segments is
 *   ignored, so base URLs such as http://127.0.0.1:PORT/mw/ and http://127.0.0.1:PORT/sms/ both work.
 * Tests: BackendServer s = BackendServer.start(0); s.port(); ... s.stop();
 */
package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

@SuppressWarnings("unchecked")
public final class BackendServer {

    /** An error answered in the interceptors' form. */
    static final class Fail extends RuntimeException {
        final int httpCode;
        final Object body;

        Fail(int status, String message) {
            super(message);
            this.httpCode = 418;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", status);
            m.put("message", message);
            this.body = m;
        }

        Fail(int httpCode, Object body) {
            super(String.valueOf(body));
            this.httpCode = httpCode;
            this.body = body;
        }
    }

    /** A plain (non-envelope) answer, for the Google and Facebook paths. */
    static final class Plain {
        final Object body;

        Plain(Object body) {
            this.body = body;
        }
    }

    private final HttpServer server;
    private final String base;
    private final Map<String, Object> data;
    private final JsonAdapter<Object> json;
    private final AtomicLong ids = new AtomicLong(100000);

    // State
    private final Map<String, Map<String, Object>> sessions = new HashMap<>();
    private final Map<Long, Set<Long>> favorites = new HashMap<>();
    private final Map<Long, List<Map<String, Object>>> myLists = new HashMap<>();
    private final Map<Long, List<Map<String, Object>>> recordings = new HashMap<>();
    private final Map<Long, Map<String, Object>> profileSettings = new HashMap<>();
    private final Map<Long, Map<String, Map<String, Object>>> savedTracks = new HashMap<>(); // customer -> media id -> its audio_track, subtitle_track
    private final Map<Long, Map<Long, Long>> channelOrder = new HashMap<>();    // customer -> channel -> its place
    private final Map<Long, Map<String, Object>> devices = new HashMap<>();
    private final List<Map<String, Object>> events = new ArrayList<>();
    private final Map<String, long[]> qrCodes = new HashMap<>();           // code -> {polls}
    private final Map<String, int[]> deviceCodes = new HashMap<>();        // device code -> {polls}
    private final Map<String, Long> deviceCodeExpiry = new HashMap<>();    // device code -> expiry (ms since epoch)
    private final Map<String, Map<String, Object>> signInTokens = new HashMap<>(); // access token -> account
    private final Map<String, Integer> beats = new HashMap<>();
    private final Map<Long, Map<String, Long>> watching = new HashMap<>();  // customer -> session token -> last beat
    private final Map<Long, Map<String, Long>> kept = new HashMap<>();      // customer -> "VOD:id" / "Recording:event id" -> offset, latest last
    /**
     * Firebase Cloud Messaging delivers a message through its servers to the device, later; here
     * keep() hands it straight to this consumer on the request's thread, still inside the server's
     * lock, and until firebase() sets one the message is dropped.
     */
    private java.util.function.Consumer<Map<String, String>> firebase = message -> { };

    private BackendServer(HttpServer server, Map<String, Object> raw) {
        this.server = server;
        this.base = "http://127.0.0.1:" + server.getAddress().getPort();
        this.json = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
        this.data = (Map<String, Object>) normalize(raw);
        for (Map<String, Object> acc : list(data.get("accounts"))) {
            long cid = num(map(acc.get("customer")).get("c_id"));
            Set<Long> fav = new LinkedHashSet<>();
            for (Object o : (List<Object>) acc.get("favorites")) fav.add(num(o));
            favorites.put(cid, fav);
            List<Map<String, Object>> ml = new ArrayList<>();
            for (Object o : list(acc.get("my_list"))) ml.add(new LinkedHashMap<>(map(o)));
            myLists.put(cid, ml);
            recordings.put(cid, new ArrayList<>());
        }
        generateEpg();
        for (Map<String, Object> r : list(data.get("recordings"))) {
            long cid = num(r.get("account"));
            long channel = num(r.get("channel_id"));
            long offset = num(r.get("epg_offset_slots"));
            Map<String, Object> now = currentEvent(channel);
            if (now == null || !recordings.containsKey(cid)) continue;
            Map<String, Object> ev = eventById(num(now.get("id")) + offset);
            if (ev != null) recordings.get(cid).add(recordingOf(ev));
        }
        server.createContext("/", this::handle);
    }

    // ---------------------------------------------------------------- start / stop

    public static BackendServer start(int port) throws IOException {
        return start(port, null);
    }

    public static BackendServer start(int port, String dataPath) throws IOException {
        Object raw = new Moshi.Builder().build().adapter(Object.class).fromJson(loadData(dataPath));
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.setExecutor(java.util.concurrent.Executors.newCachedThreadPool()); // a stream being read holds its thread
        BackendServer b = new BackendServer(s, (Map<String, Object>) raw);
        s.start();
        return b;
    }

    private static String loadData(String dataPath) throws IOException {
        if (dataPath != null) return Files.readString(Path.of(dataPath));
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return Files.readString(Path.of("stubs/src/main/java/backend/data.json"));
    }

    /** The operator registers a device: the account of [login] gets the MAC address [mac], so its MAC login succeeds. */
    public synchronized void registerMac(String login, String mac) {
        accountByLogin(login).put("mac_address", mac);
    }

    private final Set<String> outOfOrder = Collections.synchronizedSet(new HashSet<>());

    /**
     * A part of the servers goes down: requests to [route] (its last two path segments), or to a CDN edge's
     * media ([route] the edge, e.g. "edge1"), get no answer but an error page.
     */
    public void breakDown(String route) {
        outOfOrder.add(route);
    }

    /** The part of the servers that [breakDown] took out of order ([route]) answers again. */
    public void repair(String route) {
        outOfOrder.remove(route);
    }

    /** What the last [route] (profile/update_audio_track, profile/update_subtitles_track or profile/update_channel_order) of [login]'s customer sent; null before one. */
    public synchronized Object profileSetting(String login, String route) {
        Map<String, Object> settings = profileSettings.get(num(map(accountByLogin(login).get("customer")).get("c_id")));
        return settings == null ? null : settings.get(route);
    }

    /** How many heartbeats [route] (logger/beat_unicast or logger/beat_broadcast) took. */
    public synchronized int beats(String route) {
        return beats.getOrDefault(route, 0);
    }

    /** What the app's device calls told the stand-in of [login]'s device (its push token is `googleToken`). */
    public synchronized Map<String, Object> device(String login) {
        return devices.get(num(map(accountByLogin(login).get("customer")).get("c_id")));
    }

    /** The operator's messaging server sends push message [index] of `notifications`: its data payload, as Firebase hands it to the app. */
    public synchronized Map<String, String> push(int index) {
        Map<String, String> payload = new LinkedHashMap<>();
        map(list(data.get("notifications")).get(index)).forEach((k, v) -> payload.put(k, String.valueOf(v)));
        return payload;
    }

    /** Firebase, which hands the push messages that the stand-in sends the accounts' devices to the app. */
    public void firebase(java.util.function.Consumer<Map<String, String>> firebase) {
        this.firebase = firebase;
    }

    private final Map<String, Integer> calls = new java.util.concurrent.ConcurrentHashMap<>();

    /** How many requests [route] (its last two path segments) has had. */
    public int calls(String route) {
        return calls.getOrDefault(route, 0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return base + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer b = start(port, args.length > 1 ? args[1] : null);
        System.out.println("listening on " + b.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith("/img/")) {
            image(ex);
            return;
        }
        if (ex.getRequestURI().getPath().matches("/edge\\d+/.*\\.(mkv|mpd)")) {
            if (outOfOrder.contains(ex.getRequestURI().getPath().split("/")[1])) {
                ex.sendResponseHeaders(503, -1);
                ex.close();
            } else if (ex.getRequestURI().getPath().endsWith(".mpd")) {
                manifest(ex);
            } else {
                media(ex);
            }
            return;
        }
        int code = 200;
        Object out;
        try {
            byte[] bodyBytes = ex.getRequestBody().readAllBytes();
            List<String> segs = new ArrayList<>();
            for (String s : ex.getRequestURI().getPath().split("/")) if (!s.isEmpty()) segs.add(s);
            String route = segs.size() >= 2 ? segs.get(segs.size() - 2) + "/" + segs.get(segs.size() - 1)
                    : segs.isEmpty() ? "" : segs.get(0);
            calls.merge(route, 1, Integer::sum);
            if (outOfOrder.contains(route)) throw new Fail(503, Map.of("message", "service unavailable"));
            // the slow parts of the servers (data.json's slow_routes, in milliseconds) answer late
            Object slow = map(data.get("slow_routes")).get(route);
            if (slow != null) {
                try {
                    Thread.sleep(num(slow));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            Map<String, Object> params = parseParams(ex, new String(bodyBytes, StandardCharsets.UTF_8));
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            Object result;
            synchronized (this) {
                result = dispatch(route, segs, params, token);
            }
            if (result instanceof Plain) {
                out = ((Plain) result).body;
            } else {
                Map<String, Object> env = new LinkedHashMap<>();
                env.put("status", 1);
                env.put("data", result);
                out = env;
            }
        } catch (Fail f) {
            code = f.httpCode;
            out = f.body;
        } catch (RuntimeException e) {
            code = 418;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", 26);
            m.put("message", "bad request: " + e);
            out = m;
        }
        byte[] bytes = json.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * The CDN edges' media: a Matroska file with two audio tracks (English and German), each a
     * 440 Hz tone of 8 kHz mono 16-bit PCM (the host's players need no decoder for it), and two
     * SubRip text tracks (English and German, a cue every five seconds), written as the player reads it, one
     * cluster a second; a live channel's lasts an hour, a film's or a recording's twenty seconds; a DASH
     * representation's file (`video-{kbps}.mkv`, manifest()) holds an H.264 video track alone instead (a grey
     * picture each second, video()). A live stream has no duration (the player takes it as live) and no end
     * (a segment of unknown size). The others, and a channel's archive from a timestamp (an hour), say their
     * duration and size, and a seek index (Cues: each cluster's time and place) before the clusters, so the
     * player can seek in them: their clusters come out the same each time, and a request from a byte on
     * (`Range: bytes=N-`), or for a closed range (`bytes=N-M`), gets those bytes (206).
     */
    private static void media(HttpExchange ex) throws IOException {
        Matroska file = new Matroska(ex.getRequestURI().getPath(), ex.getRequestURI().getQuery());
        long from = 0, to = file.live ? Long.MAX_VALUE : file.length - 1;
        java.util.regex.Matcher range = java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        if (!file.live && range.matches()) {
            from = Long.parseLong(range.group(1));
            if (!range.group(2).isEmpty()) to = Math.min(to, Long.parseLong(range.group(2)));
        }
        boolean part = from > 0 || !file.live && to < file.length - 1;
        ex.getResponseHeaders().set("Content-Type", "video/x-matroska");
        if (part) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
        ex.sendResponseHeaders(part ? 206 : 200, file.live ? 0 : to - from + 1);
        try (OutputStream os = ex.getResponseBody()) {
            write(os, file.head, 0, from, to);
            long at = file.head.length;
            for (int second = 0; second < file.seconds && at <= to; at += file.sizes[second++])
                if (file.live || at + file.sizes[second] > from) write(os, file.cluster.apply(second), at, from, to);
        } catch (IOException closed) {
            // the player stopped reading
        }
    }

    /**
     * A film's DASH manifest (`{edge}/vod/{id}/stream.mpd`, a film of data.json's `dash_vods`): static, as long as
     * the media, one video adaptation set whose representations are the film's video profiles (their bandwidth),
     * each the Matroska file beside it that holds the video track alone (`video-{kbps}.mkv`), with its index (the
     * Cues) and its initialization (the bytes before them).
     */
    private void manifest(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Matroska file = new Matroska(path.replace("stream.mpd", "video-0.mkv"), null);
        StringBuilder representations = new StringBuilder();
        for (Map<String, Object> profile : (List<Map<String, Object>>) map(data.get("dash_vods")).get(path.split("/")[3]))
            representations.append("<Representation id=\"").append(str(profile, "name")).append("\" bandwidth=\"").append(num(profile.get("kbps")) * 1000)
                    .append("\" width=\"320\" height=\"192\"><BaseURL>video-").append(num(profile.get("kbps"))).append(".mkv</BaseURL><SegmentBase indexRange=\"")
                    .append(file.cues).append("-").append(file.head.length - 1).append("\"><Initialization range=\"0-").append(file.cues - 1)
                    .append("\"/></SegmentBase></Representation>");
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\""
                + " profiles=\"urn:mpeg:dash:profile:isoff-on-demand:2011\" minBufferTime=\"PT2S\" mediaPresentationDuration=\"PT" + file.seconds + "S\">"
                + "<Period><AdaptationSet contentType=\"video\" mimeType=\"video/x-matroska\" codecs=\"avc1.42C01E\">" + representations
                + "</AdaptationSet></Period></MPD>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/dash+xml");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Writes the part of [bytes], which stand at [at] in a file, that lies within the file's bytes [from] to [to]. */
    private static void write(OutputStream os, byte[] bytes, long at, long from, long to) throws IOException {
        int skip = (int) Math.max(0, Math.min(bytes.length, from - at));
        os.write(bytes, skip, (int) Math.max(0, Math.min(bytes.length - 1, to - at) + 1 - skip));
    }

    /**
     * One medium of the edges (see media()) at [path] (and [query], a channel's archive): its file's bytes before
     * the clusters ([head]: the EBML header, the segment's Info and Tracks, and the Cues from byte [cues] on), each
     * cluster's size and its clusters as they are read.
     */
    private static final class Matroska {
        final boolean live;
        final int seconds;
        final byte[] head;
        final long[] sizes;
        final long length, cues;
        final java.util.function.IntFunction<byte[]> cluster;

        Matroska(String path, String query) {
            live = path.contains("/live/") && query == null;
            seconds = path.contains("/live/") ? 3600 : 20;
            boolean videoAlone = path.matches(".*/video-\\d+\\.mkv");
            int rate = 8000;
            byte[] info = ebml(0x2AD7B1, new byte[]{0x0F, 0x42, 0x40});
            if (!live) info = cat(info, ebml(0x4489, java.nio.ByteBuffer.allocate(4).putFloat(seconds * 1000f).array()));
            java.nio.ByteBuffer tone = java.nio.ByteBuffer.allocate(rate * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            for (int i = 0; i < rate; i++) tone.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
            ByteArrayOutputStream tracks = new ByteArrayOutputStream();
            String[] languages = videoAlone ? new String[0] : new String[]{"eng", "ger"};
            for (int t = 1; t <= languages.length; t++) {
                byte[] audio = cat(ebml(0xB5, java.nio.ByteBuffer.allocate(4).putFloat(rate).array()), ebml(0x9F, new byte[]{1}), ebml(0x6264, new byte[]{16}));
                tracks.writeBytes(ebml(0xAE, cat(ebml(0xD7, new byte[]{(byte) t}), ebml(0x73C5, new byte[]{(byte) t}), ebml(0x83, new byte[]{2}),
                        ebml(0x86, "A_PCM/INT/LIT".getBytes(StandardCharsets.US_ASCII)), ebml(0x22B59C, languages[t - 1].getBytes(StandardCharsets.US_ASCII)),
                        ebml(0xE1, audio))));
            }
            // two text tracks (SubRip), English and German, not shown unless chosen
            String[][] subtitles = videoAlone ? new String[][]{{}, {}} : new String[][]{{"eng", "ger"}, {"Subtitle", "Untertitel"}};
            for (int t = 1; t <= subtitles[0].length; t++)
                tracks.writeBytes(ebml(0xAE, cat(ebml(0xD7, new byte[]{(byte) (2 + t)}), ebml(0x73C5, new byte[]{(byte) (2 + t)}), ebml(0x83, new byte[]{0x11}),
                        ebml(0x88, new byte[]{0}), ebml(0x86, "S_TEXT/UTF8".getBytes(StandardCharsets.US_ASCII)),
                        ebml(0x22B59C, subtitles[0][t - 1].getBytes(StandardCharsets.US_ASCII)))));
            // the video track: H.264 with its parameter sets (an AVC configuration record), 320 x 192
            if (videoAlone) tracks.writeBytes(ebml(0xAE, cat(ebml(0xD7, new byte[]{1}), ebml(0x73C5, new byte[]{1}), ebml(0x83, new byte[]{1}),
                    ebml(0x86, "V_MPEG4/ISO/AVC".getBytes(StandardCharsets.US_ASCII)), ebml(0x63A2, video(-1)),
                    ebml(0xE0, cat(ebml(0xB0, new byte[]{0x01, 0x40}), ebml(0xBA, new byte[]{0, (byte) 192}))))));
            cluster = second -> {
                ByteArrayOutputStream c = new ByteArrayOutputStream();
                c.writeBytes(ebml(0xE7, java.nio.ByteBuffer.allocate(4).putInt(second * 1000).array()));
                for (int t = 1; t <= languages.length; t++) c.writeBytes(ebml(0xA3, cat(new byte[]{(byte) (0x80 | t), 0, 0, (byte) 0x80}, tone.array())));
                // a key frame each second
                if (videoAlone) c.writeBytes(ebml(0xA3, cat(new byte[]{(byte) 0x81, 0, 0, (byte) 0x80}, video(second))));
                // a cue every five seconds, shown for three (a block group: a subtitle's block needs its duration)
                for (int t = 1; t <= subtitles[0].length && second % 5 == 0; t++)
                    c.writeBytes(ebml(0xA0, cat(ebml(0xA1, cat(new byte[]{(byte) (0x80 | (2 + t)), 0, 0, 0},
                            (subtitles[1][t - 1] + " " + second / 60 + ":" + String.format("%02d", second % 60)).getBytes(StandardCharsets.UTF_8))),
                            ebml(0x9B, new byte[]{0x0B, (byte) 0xB8}))));
                return ebml(0x1F43B675, c.toByteArray());
            };
            byte[] segment = cat(ebml(0x1549A966, info), ebml(0x1654AE6B, tracks.toByteArray()));
            sizes = new long[seconds];
            long size = segment.length, cuesAt = segment.length;
            if (!live) {
                for (int second = 0; second < seconds; second++) size += sizes[second] = cluster.apply(second).length;
                // the Cues (each second's time and its cluster's place in the segment) are as long with any places,
                // so the second round puts the places past the first round's Cues
                byte[] index = new byte[0];
                for (int round = 0; round < 2; round++) {
                    ByteArrayOutputStream points = new ByteArrayOutputStream();
                    long place = segment.length + index.length;
                    for (int second = 0; second < seconds; place += sizes[second++])
                        points.writeBytes(ebml(0xBB, cat(ebml(0xB3, java.nio.ByteBuffer.allocate(8).putLong(second * 1000L).array()),
                                ebml(0xB7, cat(ebml(0xF7, new byte[]{1}), ebml(0xF1, java.nio.ByteBuffer.allocate(8).putLong(place).array()))))));
                    index = ebml(0x1C53BB6B, points.toByteArray());
                }
                segment = cat(segment, index);
                size += index.length;
            }
            head = cat(ebml(0x1A45DFA3, cat(ebml(0x4282, "matroska".getBytes(StandardCharsets.US_ASCII)), ebml(0x4287, new byte[]{4}))),
                    new byte[]{0x18, 0x53, (byte) 0x80, 0x67, 0x01, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF},
                    segment);
            cues = head.length - segment.length + cuesAt;
            length = head.length - segment.length + size;
            if (!live) java.nio.ByteBuffer.wrap(head).putLong(head.length - segment.length - 8, 0x0100000000000000L | size);
        }
    }

    /**
     * The video track's H.264 (Baseline profile, level 3.0, 320 x 192): its AVC configuration record (the sequence
     * and picture parameter sets) for [second] -1, else the key frame of [second], a NAL unit with its length: one
     * IDR slice whose macroblocks are each intra 16 x 16 with DC prediction and no residual, a plain grey picture.
     */
    private static byte[] video(int second) {
        byte[] sps = nal(0x67, "01000010" + "11000000" + "00011110" + ue(0) + ue(0) + ue(2) + ue(1) + "0" + ue(320 / 16 - 1) + ue(192 / 16 - 1) + "1" + "1" + "0" + "0");
        byte[] pps = nal(0x68, ue(0) + ue(0) + "0" + "0" + ue(0) + ue(0) + ue(0) + "0" + "00" + ue(0) + ue(0) + ue(0) + "1" + "0" + "0");
        if (second < 0)
            return cat(new byte[]{1, 0x42, (byte) 0xC0, 0x1E, (byte) 0xFF, (byte) 0xE1, 0, (byte) sps.length}, sps, new byte[]{1, 0, (byte) pps.length}, pps);
        // the slice header (first macroblock, type I, parameter set, frame number, IDR id, reference marking, QP delta,
        // no deblocking), then each macroblock's type (I_16x16_2_0_0), chroma prediction, QP delta and empty DC block
        byte[] slice = nal(0x65, ue(0) + ue(7) + ue(0) + "0000" + ue(second) + "00" + ue(0) + ue(1) + (ue(3) + ue(0) + ue(0) + "1").repeat(320 / 16 * 192 / 16));
        return cat(java.nio.ByteBuffer.allocate(4).putInt(slice.length).array(), slice);
    }

    /** [n] as an unsigned Exp-Golomb code (ue(v)), in bits. */
    private static String ue(int n) {
        String bits = Integer.toBinaryString(n + 1);
        return "0".repeat(bits.length() - 1) + bits;
    }

    /** A NAL unit: its [header] byte, then [bits] with the stop bit, padded to a byte, escaped (00 00 0x as 00 00 03 0x). */
    private static byte[] nal(int header, String bits) {
        bits += "1" + "0".repeat((8 - (bits.length() + 1) % 8) % 8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header);
        for (int i = 0, zeros = 0; i < bits.length(); i += 8) {
            int b = Integer.parseInt(bits.substring(i, i + 8), 2);
            if (zeros >= 2 && b <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    /**
     * The operator's image server: every image under /img/ is one solid colour, worked out from its name (a
     * trailing size segment, /96 /160 /320 /720, left out), 16:9, as wide as that segment asks or 640 without
     * one; PNG for a .png name, JPEG for any other.
     */
    private static void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/img/".length());
        int width = 640;
        java.util.regex.Matcher sized = java.util.regex.Pattern.compile("(.+)/(\\d+)").matcher(name);
        if (sized.matches()) {
            name = sized.group(1);
            width = Integer.parseInt(sized.group(2));
        }
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, Math.max(1, width * 9 / 16), java.awt.image.BufferedImage.TYPE_INT_RGB);
        int colour = java.awt.Color.HSBtoRGB((name.hashCode() & 0xFFFF) / 65536f, 0.6f, 0.8f);
        for (int y = 0; y < image.getHeight(); y++) for (int x = 0; x < width; x++) image.setRGB(x, y, colour);
        String format = name.endsWith(".png") ? "png" : "jpeg";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, format, out);
        ex.getRequestBody().readAllBytes();
        ex.getResponseHeaders().set("Content-Type", "image/" + format);
        ex.sendResponseHeaders(200, out.size());
        try (OutputStream os = ex.getResponseBody()) {
            out.writeTo(os);
        }
    }

    /** One EBML element: its id's bytes, its size in eight bytes, its data. */
    private static byte[] ebml(int id, byte[] data) {
        byte[] idBytes = java.math.BigInteger.valueOf(id).toByteArray();
        if (idBytes[0] == 0) idBytes = java.util.Arrays.copyOfRange(idBytes, 1, idBytes.length);
        return cat(idBytes, java.nio.ByteBuffer.allocate(8).putLong(0x0100000000000000L | data.length).array(), data);
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.writeBytes(part);
        return out.toByteArray();
    }

    private Map<String, Object> parseParams(HttpExchange ex, String body) throws IOException {
        Map<String, Object> params = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, params);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        String trimmed = body.trim();
        boolean looksJson = trimmed.startsWith("{") || trimmed.startsWith("[") || trimmed.matches("-?[0-9.]+");
        if (!looksJson && ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, params);
            return params;
        }
        if (body.isBlank()) return params;
        Object parsed = normalize(json.fromJson(body));
        if (parsed instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) parsed;
            if (m.get("data") instanceof Map) params.putAll((Map<String, Object>) m.get("data"));
            else params.putAll(m);
        } else if (parsed != null) {
            params.put("id", parsed);
        }
        return params;
    }

    private static void parseForm(String s, Map<String, Object> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    // ---------------------------------------------------------------- routing

    private Object dispatch(String route, List<String> segs, Map<String, Object> p, String token) {
        switch (route) {
            // ---- Google / Facebook device sign-in (no envelope)
            case "device/code": return googleDeviceCode();
            case "device/login": return facebookDeviceCode();
            case "device/login_status": return pollSignIn(str(p, "code"), false);
            // ---- Widevine proxy
            case "proxy/license": return license(p);
            // ---- provider lookup
            case "provider/get_provider": return providerByMac(str(p, "mac", "mac_address", "macAddress"));
            case "provider_name/get_provider_by_name": return providerByName(str(p, "name"));
            // ---- SMS
            case "sms/login": return smsLogin(p);
            case "sms/login_with_mac_address": return macLogin(str(p, "mac_address", "macAddress", "mac"));
            case "sms/register": return socialRegister(str(p, "token"), false);
            case "sms/google_register": return socialRegister(str(p, "token"), true);
            case "sms/get_portal": return portal(str(p, "motvPortalsId", "motv_portals_id", "portals_id"));
            // ---- vendor (no session needed: read before login)
            case "vendor/find_with_id":
            case "vendor/get_vendor": return vendor(num(first(p, "id", "vendors_id", "vendorsId")));
            case "vendor/get_locked_channel_placeholder":
            case "vendor/get_locked_vod_placeholder": return data.get("locked_placeholder");
            case "vendor/find_social_share_event_detail_text": {
                Map<String, Object> ev = eventById(num(first(p, "epgEventsId", "epg_events_id", "id")));
                if (ev == null) throw new Fail(806, "unknown event");
                return String.format(str(map(data.get("share_text")), "event"), ev.get("title"));
            }
            case "vendor/find_social_share_vod_detail_text": {
                Map<String, Object> v = vodOrFail(num(first(p, "vodsId", "vods_id", "id")));
                return String.format(str(map(data.get("share_text")), "vod"), v.get("name"));
            }
            // ---- QR login
            case "customer/request_login_qr_code": {
                long code = 100000 + Math.floorMod(UUID.randomUUID().getMostSignificantBits(), 900000L);
                qrCodes.put(String.valueOf(code), new long[]{0});
                return code;
            }
            case "customer/get_qr_code_data": {
                String code = str(p, "code", "qr_code", "qrCode");
                long[] polls = qrCodes.get(code);
                if (polls == null) throw new Fail(26, "unknown QR code");
                Map<String, Object> qr = map(data.get("qr_login"));
                if (polls[0]++ < num(qr.get("polls_before_approval"))) throw new Fail(26, "QR code not confirmed yet");
                qrCodes.remove(code);
                return newSession(accountByLogin(str(qr, "account")));
            }
            default:
                break;
        }
        // Google's token endpoint also takes client_id, client_secret and grant_type; here only
        // the code is read, and every route ending in token is taken as that poll.
        if (route.endsWith("/token") || route.equals("token")) return pollSignIn(str(p, "code", "device_code"), true);

        Map<String, Object> acc = token == null ? null : sessions.get(token);
        if (acc == null) throw new Fail(103, "session expired");
        long cid = num(map(acc.get("customer")).get("c_id"));

        switch (route) {
            case "customer/fetch": {
                // The used recording minutes follow the account's recordings.
                Map<String, Object> customer = new LinkedHashMap<>(map(acc.get("customer")));
                long usedSeconds = 0;
                for (Map<String, Object> r : recordings.get(cid)) {
                    Map<String, Object> ev = eventById(num(r.get("epg_event_id")));
                    if (ev != null) usedSeconds += num(ev.get("_end")) - num(ev.get("_start"));
                }
                customer.put("recordings_used", usedSeconds / 60);
                return customer;
            }
            // ---- profiles
            case "profile/find_all": return map(data.get("profiles")).getOrDefault(String.valueOf(cid), List.of());
            case "profile/add_favorite_channel":
                favorites.get(cid).add(num(channelOrFail(num(first(p, "channelsId", "channels_id"))).get("id")));
                return null;
            case "profile/remove_favorite_channel":
                favorites.get(cid).remove(num(first(p, "channelsId", "channels_id")));
                return null;
            case "profile/update_channel_order":
                // each channel's place in its list is the channel's position from now on (and the request is kept below)
                ((Map<String, Object>) p.get("channels")).forEach((id, place) -> channelOrder.computeIfAbsent(cid, k -> new HashMap<>()).put(num(id), num(place)));
            case "profile/update_audio_track":
            case "profile/update_subtitles_track": {
                profileSettings.computeIfAbsent(cid, k -> new LinkedHashMap<>()).put(route, p);
                if (route.equals("profile/update_channel_order")) return null;
                // the channel's or the film's streams carry the language chosen last (none: subtitles off) from now on
                String media = p.get("channels_id") != null ? "channel-" + num(p.get("channels_id")) : "vod-" + num(p.get("vods_id"));
                Map<String, Object> track = p.get("language") == null ? null : Map.of("language", p.get("language"));
                savedTracks.computeIfAbsent(cid, k -> new HashMap<>()).computeIfAbsent(media, k -> new HashMap<>())
                        .put(route.equals("profile/update_audio_track") ? "audio_track" : "subtitle_track", track);
                return null;
            }
            // ---- channels
            case "channel/get_channels": return channels(cid, p);
            case "channel/find_all": return channels(cid, Map.of());
            case "channel/get_channel": return channelDto(cid, channelOrFail(num(first(p, "channels_id", "channelsId", "id"))));
            case "channel/find_startup": return channelDto(cid, channelOrFail(num(data.get("startup_channel"))));
            case "channel/get_stream": {
                Map<String, Object> c = channelOrFail(num(first(p, "channelsId", "channels_id")));
                Map<String, Object> s = stream("channel", num(c.get("id")), "TV", p);
                s.putAll(savedTracks.getOrDefault(cid, Map.of()).getOrDefault(str(s, "media_id"), Map.of()));
                String delivery = Boolean.TRUE.equals(c.get("broadcast")) ? "Broadcast"
                        : Boolean.TRUE.equals(c.get("multicast")) ? "Multicast" : "Unicast";
                s.put("type", delivery);
                s.put("delivery_type", delivery);
                // a broadcast channel's DVB tuning data, as the TV's tuner takes it
                s.put("broadcast_parameters", c.get("broadcast_parameters"));
                s.put("catchup_seconds", num(c.get("archive_days")) * 86400);
                // the delivery in "type"; a stream from a timestamp (catch-up) is not live: the archive from then on
                s.put("stream_type", p.get("timestamp") == null ? "Live" : delivery);
                if (p.get("timestamp") != null) {
                    s.put("url", s.get("url") + "?from=" + num(p.get("timestamp")));
                    thumbnails(s, num(p.get("timestamp")));
                }
                return s;
            }
            case "channel/dvb_regions":
                return map(data.get("dvb_regions")).getOrDefault(str(p, "dvbRegionsNetwork", "dvb_regions_network"), Map.of());
            case "channel_category/fetch_all": return data.get("channel_categories");
            // ---- edges, events, ratings
            case "edge/find_all":
                return map(data.get("edges")).getOrDefault(String.valueOf(num(first(p, "vendors_id", "vendorsId"), acc.get("vendors_id"))), List.of());
            case "event/find_all": return findEvents(p);
            case "event/get_event": {
                Map<String, Object> ev = eventById(num(p.get("epg_events_id")));
                if (ev == null) throw new Fail(806, "unknown event");
                return publicEvent(ev);
            }
            case "rating/fetch": return map(data.get("ratings")).get(String.valueOf(num(first(p, "rating", "rating_id", "id"))));
            // ---- logger, messaging, device
            case "logger/beat_broadcast":
            case "logger/beat_unicast": {
                // the account's sessions that beat in the last two minutes; one more than its max_streams is refused
                Map<String, Long> beating = watching.computeIfAbsent(cid, k -> new HashMap<>());
                long now = System.currentTimeMillis();
                beating.values().removeIf(at -> now - at > 120_000);
                if (acc.get("max_streams") != null && !beating.containsKey(token) && beating.size() >= num(acc.get("max_streams")))
                    throw new Fail(1502, "too many devices are watching");
                beating.put(token, now);
                beats.merge(route, 1, Integer::sum);
                if (route.equals("logger/beat_unicast")) keep(cid, p);
                return null;
            }
            case "messaging/unregister": return null;
            // ---- apps
            case "app/get_my_app_packages": {
                List<Object> packages = new ArrayList<>();
                for (Map<String, Object> a : list(data.get("apps"))) packages.add(a.get("package"));
                return packages;
            }
            case "device/find": {
                Map<String, Object> d = devices.computeIfAbsent(cid, k -> new LinkedHashMap<>());
                d.putAll(p);
                return new LinkedHashMap<>();
            }
            case "device/update":
                devices.computeIfAbsent(cid, k -> new LinkedHashMap<>()).putAll(p);
                return null;
            case "device/provision":
                return Base64.getEncoder().encodeToString(("provisioned:" + str(p, "key") + ":" + str(p, "signedRequest"))
                        .getBytes(StandardCharsets.UTF_8));
            // ---- recommendations
            case "recommendation/get_homepage_rows": return homepageRows(cid, null);
            case "recommendation/get_atv_homepage_rows": {
                List<Long> ids = new ArrayList<>();
                for (Object o : (List<Object>) data.get("atv_homepage_rows")) ids.add(num(o));
                return homepageRows(cid, ids);
            }
            case "recommendation/get_recommendation_row": {
                long id = num(first(p, "id"));
                for (Map<String, Object> r : list(data.get("homepage_rows")))
                    if (num(r.get("id")) == id) return buildRow(cid, r);
                if (id == -4) return continueWatching(cid);
                throw new Fail(3000, "unknown row");
            }
            case "recommendation/get_event_recommendations":
            case "recommendation/fetch_event_recommendations": {
                List<Map<String, Object>> items = related(num(first(p, "id")), str(p, "type"));
                return List.of(row(-1, "More like this", "related", "Normal", null, items));
            }
            case "recommendation/fetch_next_playback_items": return related(num(first(p, "id")), str(p, "type"));
            case "recommendation/get_preview": return stream("preview", num(first(p, "id")), str(p, "type"), p);
            case "recommendation/add_to_my_list": {
                long id = num(first(p, "id"));
                String type = str(p, "type");
                myLists.get(cid).removeIf(m -> num(m.get("id")) == id && String.valueOf(m.get("type")).equals(type));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", id);
                item.put("reminder_time", p.get("reminderTime"));
                item.put("type", type);
                myLists.get(cid).add(item);
                return null;
            }
            case "recommendation/remove_from_my_list": {
                long id = num(first(p, "id"));
                String type = str(p, "type");
                myLists.get(cid).removeIf(m -> num(m.get("id")) == id && (type == null || String.valueOf(m.get("type")).equals(type)));
                return null;
            }
            case "recommendation/get_my_list": return myLists.get(cid);
            case "recommendation/fetch_recommendations": {
                Object g = first(p, "genresId", "genres_id");
                String search = str(p, "search");
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> v : list(data.get("vods")))
                    if ((g == null || num(g) == num(v.get("genresId"))) && matches(v.get("name"), search)) items.add(recOfVod(v));
                if (g == null)
                    for (Map<String, Object> e : nowEvents())
                        if (matches(e.get("title"), search)) items.add(recOfEvent(e));
                return List.of(row(-2, search == null ? "Recommended" : "Results for " + search, "search", "Normal", null, items));
            }
            case "recommendation/get_category": {
                long gid = num(first(p, "categoriesId", "categories_id", "id"));
                Map<String, Object> genre = genreOrFail(gid);
                Map<String, Object> res = new LinkedHashMap<>();
                Map<String, Object> cat = category(genre);
                // the genre's first film is the category's featured item (its page plays it)
                for (Map<String, Object> v : list(data.get("vods")))
                    if (num(v.get("genresId")) == gid) {
                        Map<String, Object> featured = recOfVod(v);
                        featured.put("position", null); // not watched: Play, not Continue
                        cat.put("recommendation", featured);
                        break;
                    }
                res.put("category", cat);
                res.put("recommendation_rows", List.of(vodRow(gid, null, String.valueOf(genre.get("name")))));
                return res;
            }
            // ---- recordings
            case "recording/add": {
                Map<String, Object> ev = eventById(num(first(p, "epg_events_id", "epgEventsId")));
                if (ev == null) throw new Fail(806, "unknown event");
                for (Map<String, Object> r : recordings.get(cid)) if (num(r.get("epg_event_id")) == num(ev.get("id"))) return r;
                // the customer's recording minutes (recordings_limit) hold the recordings kept
                long seconds = num(ev.get("_end")) - num(ev.get("_start"));
                for (Map<String, Object> r : recordings.get(cid)) {
                    Map<String, Object> kept = eventById(num(r.get("epg_event_id")));
                    if (kept != null) seconds += num(kept.get("_end")) - num(kept.get("_start"));
                }
                if (seconds > num(map(acc.get("customer")).get("recordings_limit")) * 60) throw new Fail(1400, "recording quota exceeded");
                Map<String, Object> r = recordingOf(ev);
                recordings.get(cid).add(r);
                return r;
            }
            case "recording/remove": {
                long eid = num(first(p, "epg_events_id", "epgEventsId"));
                if (!recordings.get(cid).removeIf(r -> num(r.get("epg_event_id")) == eid)) throw new Fail(1401, "unknown recording");
                return null;
            }
            case "recording/find_all": {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> r : recordings.get(cid)) {
                    Map<String, Object> rec = recOfEvent(eventById(num(r.get("epg_event_id"))));
                    rec.put("id", r.get("id"));
                    rec.put("entity_format", "Recording");
                    items.add(rec);
                }
                return List.of(row(-3, "Recordings", "recordings", "Normal", null, items));
            }
            case "recording/find_by_event_id": return recordingOrFail(cid, num(first(p, "epg_events_id", "epgEventsId")));
            case "recording/get_stream": {
                Map<String, Object> r = recordingOrFail(cid, num(first(p, "epg_events_id", "epgEventsId")));
                Map<String, Object> s = thumbnails(stream("recording", num(r.get("id")), "Recording", p), 0);
                s.put("paused_at", kept.getOrDefault(cid, Map.of()).get("Recording:" + num(r.get("epg_event_id"))));
                return s;
            }
            // ---- VOD
            case "vod/get_vod": return vodOrFail(num(first(p, "vodsId", "vods_id", "id")));
            case "vod/get_stream": {
                Map<String, Object> v = vodOrFail(num(first(p, "vodsId", "vods_id", "id")));
                if (Boolean.TRUE.equals(v.get("isLocked"))) throw new Fail(1001, "vod not in package");
                Map<String, Object> s = thumbnails(stream("vod", num(v.get("id")), "VOD", p), 0);
                s.putAll(savedTracks.getOrDefault(cid, Map.of()).getOrDefault(str(s, "media_id"), Map.of()));
                s.put("duration_seconds", v.get("duration"));
                // a film served as DASH: its manifest, and the profiles that it offers
                Object profiles = map(data.get("dash_vods")).get(String.valueOf(num(v.get("id"))));
                if (profiles != null) {
                    s.put("url", str(s, "url").replace("stream.mkv", "stream.mpd"));
                    s.put("video_profiles", profiles);
                }
                s.put("paused_at", kept.getOrDefault(cid, Map.of()).get("VOD:" + num(v.get("id"))));
                return s;
            }
            case "vod/get_row": {
                Object g = first(p, "genresId", "genres_id");
                Object sg = first(p, "subGenresId", "sub_genres_id");
                // a genre's page asks for each of its rows with all and the row's id as sub-genre: its own row has the genre's id
                Long sub = sg == null || g != null && num(sg) == num(g) ? null : num(sg);
                return vodRow(g == null ? null : num(g), sub, g == null ? "All" : String.valueOf(genreOrFail(num(g)).get("name")));
            }
            case "vod/get_homepage_rows": {
                Object g = first(p, "genresId", "genres_id");
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> genre : list(data.get("genres")))
                    if (g == null || num(g) == num(genre.get("id")))
                        rows.add(vodRow(num(genre.get("id")), null, String.valueOf(genre.get("name"))));
                return rows;
            }
            default:
                throw new Fail(404, Map.of("status", 26, "message", "no such path: /" + String.join("/", segs)));
        }
    }

    // ---------------------------------------------------------------- logins

    private Map<String, Object> smsLogin(Map<String, Object> p) {
        String login = str(p, "login");
        Map<String, Object> acc = accountByLogin(login);
        if (acc == null) throw new Fail(14004, "unknown login");
        if (!String.valueOf(acc.get("password")).equals(str(p, "password"))) throw new Fail(14001, "incorrect login or password");
        return newSession(acc);
    }

    private Map<String, Object> macLogin(String mac) {
        Map<String, Object> acc = accountByMac(mac);
        // an unregistered device's MAC is refused as credentials are: the app then offers its MAC login screen, which
        // shows the MAC to give the operator and logs in once the operator has registered it (registerMac)
        if (acc == null) throw new Fail(14001, "unknown device");
        return newSession(acc);
    }

    private Map<String, Object> socialRegister(String token, boolean google) {
        Map<String, Object> acc = token == null ? null : signInTokens.get((google ? "g:" : "f:") + token);
        if (acc == null) throw new Fail(14003, "unknown registration token");
        return newSession(acc);
    }

    private Map<String, Object> newSession(Map<String, Object> acc) {
        if (acc == null) throw new Fail(14004, "unknown login");
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, acc);
        return Map.of("token", token);
    }

    /**
     * Google's device/code endpoint takes the client's id and scope; here the request's fields are
     * ignored and every call gets a code. The user code is cut from the device code, where Google
     * issues an unrelated short code.
     */
    private Object googleDeviceCode() {
        Map<String, Object> cfg = map(data.get("device_sign_in"));
        String code = "g-" + UUID.randomUUID();
        deviceCodes.put(code, new int[]{0});
        deviceCodeExpiry.put(code, System.currentTimeMillis() + 1000L * num(cfg.get("expires_in")));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("device_code", code);
        m.put("user_code", code.substring(2, 10).toUpperCase());
        m.put("verification_url", cfg.get("google_verification_url"));
        m.put("expires_in", cfg.get("expires_in"));
        m.put("interval", cfg.get("interval"));
        return new Plain(m);
    }

    /**
     * Facebook's device/login takes the app's access token and scope; here the request's fields
     * are ignored and every call gets a code.
     */
    private Object facebookDeviceCode() {
        Map<String, Object> cfg = map(data.get("device_sign_in"));
        String code = "f-" + UUID.randomUUID();
        deviceCodes.put(code, new int[]{0});
        deviceCodeExpiry.put(code, System.currentTimeMillis() + 1000L * num(cfg.get("expires_in")));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("user_code", code.substring(2, 10).toUpperCase());
        m.put("verification_uri", cfg.get("facebook_verification_uri"));
        m.put("expires_in", cfg.get("expires_in"));
        m.put("interval", cfg.get("interval"));
        return new Plain(m);
    }

    private Object pollSignIn(String code, boolean google) {
        int[] polls = code == null ? null : deviceCodes.get(code);
        if (polls == null || !code.startsWith(google ? "g-" : "f-")) {
            throw new Fail(400, google ? Map.of("error", "invalid_grant")
                    : Map.of("error", Map.of("message", "invalid code", "code", 100)));
        }
        if (System.currentTimeMillis() >= deviceCodeExpiry.get(code)) {
            throw google ? new Fail(400, Map.of("error", "expired_token"))
                    : new Fail(400, Map.of("error", Map.of("message", "device code expired", "code", 31, "error_subcode", 1349152)));
        }
        // Approval needs no person here. With polls_before_approval 2, the first two polls get the
        // pending answer and the third is approved, where Google and Facebook wait for a user to
        // confirm the user code at the verification page. The poll rate is not checked, where
        // Google answers slow_down to polls faster than interval.
        if (polls[0]++ < num(map(data.get("device_sign_in")).get("polls_before_approval"))) {
            throw google ? new Fail(428, Map.of("error", "authorization_pending"))
                    : new Fail(400, Map.of("error", Map.of("message", "authorization pending", "code", 31, "error_subcode", 1349174)));
        }
        deviceCodes.remove(code);
        Map<String, Object> acc = null;
        // The access token stands for the first account in data.json with a google_email (or
        // facebook_id), whoever polled; with Google or Facebook it belongs to the person who
        // approved the code.
        for (Map<String, Object> a : list(data.get("accounts")))
            if (a.get(google ? "google_email" : "facebook_id") != null) { acc = a; break; }
        String access = (google ? "ya29." : "EAA") + UUID.randomUUID().toString().replace("-", "");
        if (acc != null) signInTokens.put((google ? "g:" : "f:") + access, acc);
        // Google's token answer also carries token_type and scope; here only access_token and
        // expires_in are sent.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", access);
        m.put("expires_in", 3600);
        return new Plain(m);
    }

    private Object license(Map<String, Object> p) {
        String token = str(p, "access_token");
        if (token == null || !sessions.containsKey(token)) throw new Fail(2602, "unauthorized DRM communication");
        String request = str(p, "request");
        if (request == null) throw new Fail(2603, "invalid DRM request");
        // The answer is the Base64 of a text built from the request, not a license that a Widevine
        // CDM can load.
        return Base64.getEncoder().encodeToString(("license:" + str(p, "session_id") + ":" + request).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- lookups

    private Map<String, Object> accountByLogin(String login) {
        for (Map<String, Object> a : list(data.get("accounts"))) if (String.valueOf(a.get("login")).equals(login)) return a;
        return null;
    }

    private Map<String, Object> accountByMac(String mac) {
        if (mac == null) return null;
        for (Map<String, Object> a : list(data.get("accounts")))
            // with or without separators: the app sends the hex digits alone
            if (String.valueOf(a.get("mac_address")).replaceAll("[:-]", "").equalsIgnoreCase(mac.trim().replaceAll("[:-]", ""))) return a;
        return null;
    }

    private Object providerByMac(String mac) {
        Map<String, Object> acc = accountByMac(mac);
        if (acc == null) throw new Fail(4102, "unknown MAC address " + mac);
        return providerByName(String.valueOf(acc.get("provider")));
    }

    private Object providerByName(String name) {
        for (Map<String, Object> pr : list(data.get("providers")))
            if (String.valueOf(pr.get("name")).equalsIgnoreCase(String.valueOf(name))) return pr;
        throw new Fail(4100, "unknown provider " + name);
    }

    private Object portal(String id) {
        Object portal = map(data.get("portals")).get(id == null ? "" : String.valueOf(num(id)));
        if (portal == null) throw new Fail(14007, "unknown portal");
        return portal;
    }

    private Object vendor(long id) {
        for (Map<String, Object> v : list(data.get("vendors"))) if (num(v.get("id")) == id) return v;
        throw new Fail(26, "unknown vendor " + id);
    }

    private Map<String, Object> channelOrFail(long id) {
        for (Map<String, Object> c : list(data.get("channels"))) if (num(c.get("id")) == id) return c;
        throw new Fail(900, "unknown channel " + id);
    }

    private Map<String, Object> vodOrFail(long id) {
        for (Map<String, Object> v : list(data.get("vods"))) if (num(v.get("id")) == id) return v;
        throw new Fail(1000, "unknown vod " + id);
    }

    private Map<String, Object> genreOrFail(long id) {
        for (Map<String, Object> g : list(data.get("genres"))) if (num(g.get("id")) == id) return g;
        throw new Fail(26, "unknown genre " + id);
    }

    private Map<String, Object> recordingOrFail(long cid, long eventId) {
        for (Map<String, Object> r : recordings.get(cid)) if (num(r.get("epg_event_id")) == eventId) return r;
        throw new Fail(1401, "unknown recording");
    }

    // ---------------------------------------------------------------- channels and streams

    private static final List<String> CHANNEL_KEYS = List.of("id", "name", "number", "logo_url", "category", "description",
            "favorite", "locked", "type", "position", "language", "age_rating", "archive_days", "provider", "thumbnail_url", "group");

    private Map<String, Object> channelDto(long cid, Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : CHANNEL_KEYS) m.put(k, c.get(k));
        m.put("favorite", favorites.get(cid).contains(num(c.get("id"))) ? 1 : 0);
        // a favourite also stands in the profile's favourites category, 4294967294
        if (favorites.get(cid).contains(num(c.get("id")))) {
            List<Object> categories = new ArrayList<>((List<Object>) c.get("category"));
            categories.add(4294967294L);
            m.put("category", categories);
        }
        m.put("position", channelOrder.getOrDefault(cid, Map.of()).getOrDefault(num(c.get("id")), num(c.get("position"))));
        return m;
    }

    private List<Object> channels(long cid, Map<String, Object> p) {
        // a flag set to false leaves out the channels that play only over broadcast (multicast)
        boolean noBcast = Boolean.FALSE.equals(first(p, "bcastOnly", "bcast_only"));
        boolean noMcast = Boolean.FALSE.equals(first(p, "mcastOnly", "mcast_only"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : list(data.get("channels"))) {
            if (noBcast && Boolean.TRUE.equals(c.get("broadcast"))) continue;
            if (noMcast && Boolean.TRUE.equals(c.get("multicast"))) continue;
            out.add(channelDto(cid, c));
        }
        return out;
    }

    private Map<String, Object> stream(String kind, long id, String type, Map<String, Object> p) {
        Map<String, Object> s = new LinkedHashMap<>(map(data.get("stream_template")));
        Map<String, Object> edge = pickEdge(p);
        String url = str(map(data.get("streams")), kind)
                .replace("{edge}", String.valueOf(edge.get("url")))
                .replace("{id}", String.valueOf(id))
                .replace("{type}", String.valueOf(type));
        s.put("url", url);
        s.put("media_id", kind + "-" + id);
        s.put("edges_id", edge.get("id"));
        return s;
    }

    /**
     * [s], a film's, a recording's or a channel's archive's stream, with its seek thumbnails (data.json's
     * `thumbnails_manifest`): the image server's sheets under its media id, from [timestamp] (seconds; the
     * archive's start, else 0) on.
     */
    private Map<String, Object> thumbnails(Map<String, Object> s, long timestamp) {
        Map<String, Object> m = new LinkedHashMap<>(map(data.get("thumbnails_manifest")));
        m.put("base_url", str(m, "base_url").replace("{media_id}", str(s, "media_id")));
        m.put("timestamp", timestamp);
        s.put("thumbnails_manifest", m);
        return s;
    }

    private Map<String, Object> pickEdge(Map<String, Object> p) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Object l : map(data.get("edges")).values()) all.addAll(list(l));
        Object pref = first(p, "preferredEdgesIds", "preferred_edges_ids");
        if (pref instanceof List)
            for (Object o : (List<Object>) pref)
                for (Map<String, Object> e : all) if (num(e.get("id")) == num(o)) return e;
        Object non = first(p, "nonpreferredEdgesIds", "nonpreferred_edges_ids");
        for (Map<String, Object> e : all) {
            boolean avoided = false;
            if (non instanceof List) for (Object o : (List<Object>) non) if (num(o) == num(e.get("id"))) avoided = true;
            if (!avoided) return e;
        }
        return all.get(0);
    }

    // ---------------------------------------------------------------- EPG

    private void generateEpg() {
        Map<String, Object> epg = map(data.get("epg"));
        long slot = num(epg.get("slot_minutes")) * 60;
        long now = Instant.now().getEpochSecond();
        long first = (now / slot) * slot - num(epg.get("hours_before")) * 3600;
        long last = now + num(epg.get("hours_after")) * 3600;
        Map<String, Object> titles = map(epg.get("titles"));
        Map<String, Object> genres = map(epg.get("genres"));
        Map<String, Object> series = map(epg.get("series"));   // a programme's title -> its series_id, credits and score
        for (Map.Entry<String, Object> e : titles.entrySet()) {
            long channel = Long.parseLong(e.getKey());
            List<Object> names = (List<Object>) e.getValue();
            int i = 0;
            for (long t = first; t < last; t += slot, i++) {
                Map<String, Object> ev = new LinkedHashMap<>();
                long slotIndex = t / slot;
                ev.put("id", channel * 1_000_000L + slotIndex % 1_000_000L);
                ev.put("channel_id", channel);
                ev.put("start", rfc(t));
                ev.put("end", rfc(t + slot));
                String title = String.valueOf(names.get((int) (slotIndex % names.size())));
                ev.put("title", title);
                ev.put("subtitle", null);
                ev.put("description", title + " on channel " + channel);
                Map<String, Object> show = map(series.get(title));
                ev.put("series_id", show.get("series_id"));
                ev.put("series_title", show.isEmpty() ? null : title);
                ev.put("episode_title", null);
                ev.put("genres", genres.get(e.getKey()));
                ev.put("credits", show.get("credits"));
                ev.put("score", show.get("score"));
                ev.put("position", null);
                ev.put("rating_id", 1L);
                ev.put("parental_rating", "0+");
                ev.put("image_url", base + "/img/epg/" + channel + "_" + (slotIndex % names.size()) + ".jpg");
                ev.put("image_width", 640L);
                ev.put("image_height", 360L);
                ev.put("background_url", null);
                ev.put("background_width", null);
                ev.put("background_height", null);
                ev.put("deep_link", null);
                ev.put("trailer", null);
                ev.put("tag", null);
                ev.put("_start", t);
                ev.put("_end", t + slot);
                events.add(ev);
            }
        }
    }

    private static Map<String, Object> publicEvent(Map<String, Object> ev) {
        Map<String, Object> m = new LinkedHashMap<>(ev);
        m.remove("_start");
        m.remove("_end");
        return m;
    }

    private Map<String, Object> eventById(long id) {
        for (Map<String, Object> e : events) if (num(e.get("id")) == id) return e;
        return null;
    }

    private Map<String, Object> currentEvent(long channel) {
        long now = Instant.now().getEpochSecond();
        for (Map<String, Object> e : events)
            if (num(e.get("channel_id")) == channel && num(e.get("_start")) <= now && now < num(e.get("_end"))) return e;
        return null;
    }

    private List<Map<String, Object>> nowEvents() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : list(data.get("channels"))) {
            Map<String, Object> e = currentEvent(num(c.get("id")));
            if (e != null) out.add(e);
        }
        return out;
    }

    private List<Object> findEvents(Map<String, Object> p) {
        Set<Long> chans = new LinkedHashSet<>();
        Object c = first(p, "channels", "channels_id", "channelsId", "channel_id", "channelId");
        if (c instanceof List) for (Object o : (List<Object>) c) chans.add(num(o));
        else if (c != null) chans.add(num(c));
        Long from = time(first(p, "start", "from", "startTime"));
        Long to = time(first(p, "end", "to", "endTime"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> e : events) {
            if (!chans.isEmpty() && !chans.contains(num(e.get("channel_id")))) continue;
            if (from != null && num(e.get("_end")) <= from) continue;
            if (to != null && num(e.get("_start")) >= to) continue;
            out.add(publicEvent(e));
        }
        return out;
    }

    /** Seconds since the epoch from a number (seconds or milliseconds) or an ISO-8601 string. */
    private static Long time(Object o) {
        if (o == null) return null;
        if (o instanceof Number) {
            long v = ((Number) o).longValue();
            return v > 100_000_000_000L ? v / 1000 : v;
        }
        String s = o.toString();
        try {
            return Instant.parse(s).getEpochSecond();
        } catch (RuntimeException e) {
            long v = Long.parseLong(s.trim());
            return v > 100_000_000_000L ? v / 1000 : v;
        }
    }

    private static String rfc(long seconds) {
        return Instant.ofEpochSecond(seconds).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private Map<String, Object> recordingOf(Map<String, Object> ev) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", ids.incrementAndGet());
        r.put("epg_event_id", ev.get("id"));
        r.put("title", ev.get("title"));
        r.put("channel_id", ev.get("channel_id"));
        r.put("subtitle", ev.get("subtitle"));
        r.put("description", ev.get("description"));
        r.put("start_time", ev.get("start"));
        r.put("image_url", ev.get("image_url"));
        r.put("duration", num(ev.get("_end")) - num(ev.get("_start")));
        r.put("end_time", ev.get("end"));
        r.put("genre", ev.get("genres"));
        r.put("media_url", null);
        return r;
    }

    // ---------------------------------------------------------------- recommendations

    private Map<String, Object> rec(long id, long itemId, long contentId, String format, String title) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", id);
        r.put("item_id", itemId);
        r.put("content_id", contentId);
        r.put("entity_format", format);
        r.put("title", title);
        r.put("position", 0L);
        r.put("is_locked", false);
        r.put("disabled", false);
        return r;
    }

    private Map<String, Object> recOfEvent(Map<String, Object> e) {
        long channel = num(e.get("channel_id"));
        Map<String, Object> c = channelOrFail(channel);
        Map<String, Object> r = rec(num(e.get("id")), num(e.get("id")), channel, "TV", String.valueOf(e.get("title")));
        r.put("description", e.get("description"));
        r.put("start", e.get("start"));
        r.put("end", e.get("end"));
        r.put("duration", num(e.get("_end")) - num(e.get("_start")));
        r.put("image", e.get("image_url"));
        r.put("image_width", e.get("image_width"));
        r.put("image_height", e.get("image_height"));
        r.put("channel_id", channel);
        r.put("channel_name", c.get("name"));
        r.put("channel_logo", c.get("logo_url"));
        r.put("genres", e.get("genres"));
        r.put("is_locked", truthy(c.get("locked")));
        return r;
    }

    /** A card given whole in data.json (an image, a video): a recommendation with all its fields. */
    private Map<String, Object> card(Map<String, Object> m) {
        Map<String, Object> item = rec(num(m.get("id")), num(m.get("item_id")), num(m.get("content_id")),
                String.valueOf(m.get("entity_format")), String.valueOf(m.get("title")));
        item.putAll(m);
        return item;
    }

    private Map<String, Object> recOfVod(Map<String, Object> v) {
        long id = num(v.get("id"));
        Map<String, Object> r = rec(id, id, id, "VOD", String.valueOf(v.get("name")));
        r.put("description", v.get("description"));
        r.put("duration", v.get("duration"));
        r.put("image", v.get("image"));
        r.put("image_width", v.get("imageWidth"));
        r.put("image_height", v.get("imageHeight"));
        r.put("wide_image", v.get("imageWidescreen"));
        r.put("wide_image_width", v.get("imageWidescreenWidth"));
        r.put("wide_image_height", v.get("imageWidescreenHeight"));
        r.put("genres", v.get("genres"));
        r.put("rating_id", v.get("rating"));
        r.put("is_locked", v.get("isLocked"));
        return r;
    }

    private Map<String, Object> recOfChannel(Map<String, Object> c) {
        long id = num(c.get("id"));
        Map<String, Object> r = rec(id, id, id, "Channel", String.valueOf(c.get("name")));
        r.put("image", c.get("logo_url"));
        r.put("channel_id", id);
        r.put("channel_name", c.get("name"));
        r.put("channel_logo", c.get("logo_url"));
        r.put("is_locked", truthy(c.get("locked")));
        return r;
    }

    private Map<String, Object> row(long id, String title, String type, String style, Long channelId, List<Map<String, Object>> items) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", id);
        r.put("title", title);
        r.put("row_type", type);
        r.put("row_style", style);
        r.put("channel_id", channelId);
        r.put("default_focus", null);
        r.put("recommendations", items);
        return r;
    }

    /**
     * The viewing position of a unicast beat ([p]'s id and offset, seconds) of a film or of one of the account's
     * recordings (its event's id) is kept for the account, the latest last; one at the end of the edges' media of a
     * film or a recording (twenty seconds, media()) reached the end, and the item is no longer kept. A change is pushed
     * to the account's devices as a main menu cache message (type 5), so that the app fetches its home rows again.
     */
    private void keep(long cid, Map<String, Object> p) {
        Object id = first(p, "id");
        long offset = p.get("offset") == null ? 0 : num(p.get("offset"));
        if (id == null || offset <= 0) return;
        String key = null;
        for (Map<String, Object> v : list(data.get("vods"))) if (num(v.get("id")) == num(id)) key = "VOD:" + num(id);
        for (Map<String, Object> r : recordings.get(cid)) if (num(r.get("epg_event_id")) == num(id)) key = "Recording:" + num(id);
        if (key == null) return;
        Map<String, Long> items = kept.computeIfAbsent(cid, k -> new LinkedHashMap<>());
        Long before = items.remove(key);
        if (offset < 20) items.put(key, offset);
        if (!Objects.equals(before, items.get(key))) firebase.accept(Map.of("type", "5"));
    }

    /** The "Continue watching" row: the account's kept films and recordings, the latest first, each with its offset as `follow`. */
    private Map<String, Object> continueWatching(long cid) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<String, Long> e : kept.getOrDefault(cid, Map.of()).entrySet()) {
            long id = Long.parseLong(e.getKey().substring(e.getKey().indexOf(':') + 1));
            Map<String, Object> item = e.getKey().startsWith("VOD:") ? resolve(id, "VOD") : null;
            for (Map<String, Object> r : recordings.get(cid))
                if (e.getKey().startsWith("Recording:") && num(r.get("epg_event_id")) == id) {
                    // as recording/find_all gives it
                    item = recOfEvent(eventById(id));
                    item.put("id", r.get("id"));
                    item.put("entity_format", "Recording");
                }
            if (item == null) continue;
            item.put("follow", e.getValue());
            items.add(0, item);
        }
        return row(-4, "Continue watching", "continue watching", "Normal", null, items);
    }

    private List<Object> homepageRows(long cid, List<Long> only) {
        List<Object> out = new ArrayList<>();
        if (only == null && !kept.getOrDefault(cid, Map.of()).isEmpty()) out.add(continueWatching(cid));
        for (Map<String, Object> r : list(data.get("homepage_rows")))
            if (only == null || only.contains(num(r.get("id")))) out.add(buildRow(cid, r));
        return out;
    }

    private Map<String, Object> buildRow(long cid, Map<String, Object> def) {
        List<Map<String, Object>> items = new ArrayList<>();
        switch (String.valueOf(def.get("source"))) {
            case "live":
                for (Map<String, Object> e : nowEvents()) items.add(recOfEvent(e));
                break;
            case "next":
                // each channel's event after the one on air
                for (Map<String, Object> e : nowEvents())
                    for (Map<String, Object> n : events)
                        if (num(n.get("channel_id")) == num(e.get("channel_id")) && num(n.get("_start")) == num(e.get("_end"))) items.add(recOfEvent(n));
                break;
            case "vod":
                for (Map<String, Object> v : list(data.get("vods"))) items.add(recOfVod(v));
                break;
            case "channels":
                for (Map<String, Object> c : list(data.get("channels"))) items.add(recOfChannel(c));
                break;
            case "items":
                // cards given whole in data.json (images, YouTube videos)
                for (Map<String, Object> m : list(def.get("items"))) items.add(card(m));
                break;
            case "my_list":
                for (Map<String, Object> m : myLists.get(cid)) {
                    Map<String, Object> item = resolve(num(m.get("id")), String.valueOf(m.get("type")));
                    if (item != null) items.add(item);
                }
                break;
            default:
                break;
        }
        // a row's channel_id keys its channel on the TV's home screen
        return row(num(def.get("id")), String.valueOf(def.get("title")), String.valueOf(def.get("row_type")),
                String.valueOf(def.get("row_style")), def.get("channel_id") == null ? null : num(def.get("channel_id")), items);
    }

    private Map<String, Object> resolve(long id, String type) {
        if ("VOD".equals(type)) {
            for (Map<String, Object> v : list(data.get("vods"))) if (num(v.get("id")) == id) return recOfVod(v);
            return null;
        }
        if ("Channel".equals(type)) {
            for (Map<String, Object> c : list(data.get("channels"))) if (num(c.get("id")) == id) return recOfChannel(c);
            return null;
        }
        Map<String, Object> e = eventById(id);
        return e == null ? null : recOfEvent(e);
    }

    private List<Map<String, Object>> related(long id, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        if ("Youtube".equals(type)) {
            // a video's related videos: the other videos among the rows' cards
            for (Map<String, Object> def : list(data.get("homepage_rows")))
                for (Map<String, Object> m : list(def.getOrDefault("items", List.of())))
                    if ("Youtube".equals(m.get("entity_format")) && num(m.get("id")) != id) {
                        Map<String, Object> item = card(m);
                        item.put("image_action_url", m.get("external_id")); // the player's rows take the video's id from there
                        out.add(item);
                    }
            // then the videos of the embedded web players, their video id in image_action_url too
            for (Map<String, Object> m : list(data.get("embedded_videos"))) out.add(card(m));
            return out;
        }
        if ("VOD".equals(type)) {
            Map<String, Object> v = vodOrFail(id);
            for (Map<String, Object> o : list(data.get("vods")))
                if (num(o.get("id")) != id && num(o.get("genresId")) == num(v.get("genresId"))) out.add(recOfVod(o));
            for (Map<String, Object> o : list(data.get("vods")))
                if (num(o.get("id")) != id && num(o.get("genresId")) != num(v.get("genresId"))) out.add(recOfVod(o));
            return out;
        }
        Map<String, Object> e = eventById(id);
        if (e == null) {
            if ("Channel".equals(type)) e = currentEvent(num(channelOrFail(id).get("id")));
            if (e == null) throw new Fail(806, "unknown event " + id);
        }
        for (Map<String, Object> o : events)
            if (num(o.get("channel_id")) == num(e.get("channel_id")) && num(o.get("_start")) >= num(e.get("_end")) && out.size() < 5)
                out.add(recOfEvent(o));
        return out;
    }

    private Map<String, Object> vodRow(Long genre, Long subGenre, String title) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> v : list(data.get("vods"))) {
            if (genre != null && num(v.get("genresId")) != genre) continue;
            if (subGenre != null && (v.get("subGenresId") == null || num(v.get("subGenresId")) != subGenre)) continue;
            items.add(recOfVod(v));
        }
        return row(genre == null ? 0 : genre, title, "vod", "Normal", null, items);
    }

    private static Map<String, Object> category(Map<String, Object> genre) {
        Map<String, Object> m = new LinkedHashMap<>(genre);
        m.remove("subgenres");
        return m;
    }

    private static boolean matches(Object text, String search) {
        return search == null || search.isBlank() || String.valueOf(text).toLowerCase().contains(search.toLowerCase());
    }

    // ---------------------------------------------------------------- JSON helpers

    /** Integral doubles become Longs, "{base}" in strings becomes this server's address. */
    private Object normalize(Object o) {
        if (o instanceof Double) {
            double d = (Double) o;
            return d == Math.rint(d) && !Double.isInfinite(d) ? (Object) (long) d : o;
        }
        if (o instanceof String) return base == null ? o : ((String) o).replace("{base}", base);
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<Object>) o) l.add(normalize(x));
            return l;
        }
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) m.put(e.getKey(), normalize(e.getValue()));
            return m;
        }
        return o;
    }

    private static boolean truthy(Object o) {
        return Boolean.TRUE.equals(o) || (o instanceof Number && ((Number) o).longValue() != 0);
    }

    private static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    private static List<Map<String, Object>> list(Object o) {
        return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<>();
    }

    private static Object first(Map<String, Object> p, String... names) {
        for (String n : names) if (p.get(n) != null) return p.get(n);
        return null;
    }

    private static String str(Map<String, Object> p, String... names) {
        Object o = first(p, names);
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o == null ? null : String.valueOf(o);
    }

    private static long num(Object o) {
        return num(o, null);
    }

    private static long num(Object o, Object fallback) {
        if (o == null) o = fallback;
        if (o == null) throw new Fail(26, "missing parameter");
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return (long) Double.parseDouble(o.toString().trim());
        } catch (NumberFormatException e) {
            throw new Fail(26, "not a number: " + o);
        }
    }
}
