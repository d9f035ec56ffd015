// The player SDK's server (com.norvinia, sdk.core.data.api) under norvinia/: api/ (experiences, SDK
// errors, sections, users), v2/ (playlists, a user's user-generated playlists, voice search, share
// URLs, shortener, ads), sapi/ (settings), router/ (player events), and what their answers point
// at: audio/ (each burst's WAV tone), images/, share/, s/ (short links). Data:
// stubs/server/data/norvinia.json; users, preferences, events, SDK errors and short links live in
// memory. The SDK asks here when the system property norvinia.server
// (NetworkModule.SERVER_PROPERTY) holds the server's address.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class NorviniaPaths implements HttpHandler {

    static final int SAMPLE_RATE = 8000;

    private static final Pattern EXPERIENCE = Pattern.compile("/norvinia/api/applications/([^/]+)/experiences/([^/]+)");
    private static final Pattern SECTION = Pattern.compile("/norvinia/api/sections/(\\d+)");
    private static final Pattern USER = Pattern.compile("/norvinia/api/users/([^/]+)");
    private static final Pattern USER_PLAYED = Pattern.compile("/norvinia/api/users/([^/]+)/played");
    private static final Pattern USER_PREFERENCES = Pattern.compile("/norvinia/api/users/([^/]+)/preferences");
    private static final Pattern PLAYLIST = Pattern.compile("/norvinia/v2/(playlists|user-playlists)/([^/]+)");
    private static final Pattern OWNER_PLAYLIST = Pattern.compile("/norvinia/v2/(sources|accounts)/([^/]+)/playlist");
    private static final Pattern SHARE_URL = Pattern.compile("/norvinia/v2/bursts/([^/]+)/share-url");
    private static final Pattern AUDIO = Pattern.compile("/norvinia/audio/([^/]+)\\.wav");
    private static final Pattern IMAGE = Pattern.compile("/norvinia/images/([^/]+)\\.png");
    private static final Pattern SHARE_PAGE = Pattern.compile("/norvinia/share/([^/]+)");
    private static final Pattern SHORT_LINK = Pattern.compile("/norvinia/s/([^/]+)");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final JsonObject data;
    /** deviceId -> user; userId -> preferences as last posted. */
    private final Map<String, JsonObject> usersByDevice = new LinkedHashMap<>();
    private final Map<String, JsonObject> preferences = new HashMap<>();
    private final Map<String, String> shortLinks = new HashMap<>();
    private final List<JsonObject> events = new ArrayList<>();
    private final List<JsonObject> sdkErrors = new ArrayList<>();
    private final Map<String, List<String>> played = new HashMap<>();

    NorviniaPaths(JsonObject data) {
        this.data = data;
    }

    synchronized List<JsonObject> events() {
        return copies(events);
    }

    synchronized List<JsonObject> sdkErrors() {
        return copies(sdkErrors);
    }

    synchronized List<String> played(String userId) {
        return new ArrayList<>(played.getOrDefault(userId, List.of()));
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            synchronized (this) {
                route(ex);
            }
        } catch (RuntimeException e) {
            error(ex, 400, "bad_request", String.valueOf(e.getMessage()));
        }
    }

    private void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        boolean post = "POST".equals(ex.getRequestMethod());
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/norvinia/";
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        Matcher m;
        if ((m = EXPERIENCE.matcher(path)).matches()) {
            experience(ex, m.group(1), m.group(2));
        } else if (path.equals("/norvinia/api/errors") && post) {
            sdkErrors.add(body(ex));
            send(ex, 200, new JsonObject());
        } else if (path.equals("/norvinia/api/sections")) {
            JsonArray sections = new JsonArray();
            data.getAsJsonArray("sections").forEach(s -> sections.add(section(s.getAsJsonObject(), base)));
            JsonObject out = new JsonObject();
            out.add("sections", sections);
            send(ex, 200, out);
        } else if ((m = SECTION.matcher(path)).matches()) {
            JsonObject section = find(data.getAsJsonArray("sections"), "id", m.group(1));
            if (section == null) error(ex, 404, "not_found", "No section " + m.group(1));
            else send(ex, 200, section(section, base));
        } else if (path.equals("/norvinia/api/users") && post) {
            send(ex, 200, register(body(ex)));
        } else if ((m = USER_PLAYED.matcher(path)).matches() && post) {
            if (user(m.group(1)) == null) {
                error(ex, 404, "unknown_user", "No user " + m.group(1));
            } else {
                played.computeIfAbsent(m.group(1), u -> new ArrayList<>()).add(body(ex).get("burstId").getAsString());
                send(ex, 200, new JsonObject());
            }
        } else if ((m = USER_PREFERENCES.matcher(path)).matches()) {
            userPreferences(ex, m.group(1), post);
        } else if ((m = USER.matcher(path)).matches()) {
            JsonObject user = user(m.group(1));
            if (user == null) error(ex, 404, "unknown_user", "No user " + m.group(1));
            else send(ex, 200, user);
        } else if (path.equals("/norvinia/v2/playlists")) {
            String device = q.get("deviceType");
            if (device != null && !List.of("phone", "tablet", "tv").contains(device)) {
                throw new IllegalArgumentException("Unknown deviceType " + device);
            }
            JsonArray items = new JsonArray();
            data.getAsJsonArray("playlists").forEach(p -> items.add(item(p.getAsJsonObject(), base)));
            JsonObject out = new JsonObject();
            out.add("playlists", items);
            send(ex, 200, out);
        } else if (path.equals("/norvinia/v2/user-playlists")) {
            if (!q.containsKey("userId") || user(q.get("userId")) == null) {
                error(ex, 404, "unknown_user", "No user " + q.get("userId"));
            } else {
                JsonArray items = new JsonArray();
                for (JsonObject p : objects(data.getAsJsonArray("playlists"))) {
                    if (!p.has("userPlaylistId")) continue;
                    JsonObject item = item(p, base);
                    item.add("playlistId", p.get("userPlaylistId"));
                    item.addProperty("contentType", "userGenerated");
                    item.addProperty("APIcall", base + "v2/user-playlists/" + p.get("userPlaylistId").getAsString());
                    items.add(item);
                }
                JsonObject out = new JsonObject();
                out.add("playlists", items);
                send(ex, 200, out);
            }
        } else if ((m = PLAYLIST.matcher(path)).matches() || (m = OWNER_PLAYLIST.matcher(path)).matches()) {
            playlist(ex, m.group(1), m.group(2), base);
        } else if (path.equals("/norvinia/v2/voice") && post) {
            voice(ex, ex.getRequestBody().readAllBytes(), base);
        } else if ((m = SHARE_URL.matcher(path)).matches()) {
            if (burst(m.group(1)) == null) {
                error(ex, 404, "unknown_burst", "No burst " + m.group(1));
            } else {
                JsonObject out = new JsonObject();
                out.addProperty("burstId", m.group(1));
                out.addProperty("url", base + "share/" + m.group(1) + (q.containsKey("playlistId") ? "?playlistId=" + q.get("playlistId") : ""));
                send(ex, 200, out);
            }
        } else if (path.equals("/norvinia/v2/shortener") && post) {
            String url = body(ex).get("url").getAsString();
            String code = Integer.toString(url.hashCode() & 0x7fffffff, 36);
            shortLinks.put(code, url);
            JsonObject out = new JsonObject();
            out.addProperty("shortURL", base + "s/" + code);
            send(ex, 200, out);
        } else if (path.equals("/norvinia/v2/ads")) {
            if (!q.containsKey("burstId")) throw new IllegalArgumentException("burstId missing");
            JsonObject noAd = new JsonObject();       // ad services are not rebuilt: never an ad
            noAd.add("url", JsonNull.INSTANCE);
            noAd.add("reportingPixels", new JsonArray());
            send(ex, 200, noAd);
        } else if (path.equals("/norvinia/sapi/settings")) {
            JsonObject burst = new JsonObject();
            burst.addProperty("url", base + "images/placeholder.png");
            JsonObject placeholder = new JsonObject();
            placeholder.add("burst", burst);
            JsonObject images = new JsonObject();
            images.add("placeholder", placeholder);
            JsonObject out = new JsonObject();
            out.add("texts", data.getAsJsonObject("settings").get("texts").deepCopy());
            out.add("images", images);
            send(ex, 200, out);
        } else if (path.equals("/norvinia/router/events") && post) {
            events.add(body(ex));
            JsonObject out = new JsonObject();
            out.addProperty("accepted", true);
            out.addProperty("count", events.size());
            send(ex, 200, out);
        } else if ((m = AUDIO.matcher(path)).matches()) {
            JsonObject burst = burst(m.group(1));
            if (burst == null) error(ex, 404, "unknown_burst", "No burst " + m.group(1));
            else sendBytes(ex, 200, "audio/wav", tone(m.group(1), burst.get("duration").getAsDouble()));
        } else if ((m = IMAGE.matcher(path)).matches()) {
            sendBytes(ex, 200, "image/png", image(m.group(1)));
        } else if ((m = SHARE_PAGE.matcher(path)).matches() && burst(m.group(1)) != null) {
            String title = burst(m.group(1)).get("title").getAsString().replace("&", "&amp;").replace("<", "&lt;");
            sendBytes(ex, 200, "text/html; charset=UTF-8", ("<html><head><title>" + title + "</title></head><body><audio controls src=\""
                    + base + "audio/" + m.group(1) + ".wav\"></audio></body></html>").getBytes(StandardCharsets.UTF_8));
        } else if ((m = SHORT_LINK.matcher(path)).matches() && shortLinks.containsKey(m.group(1))) {
            ex.getResponseHeaders().add("Location", shortLinks.get(m.group(1)));
            ex.sendResponseHeaders(302, -1);
            ex.close();
        } else {
            error(ex, 404, "no_route", "No route for " + ex.getRequestMethod() + " " + path);
        }
    }

    // ---------------------------------------------------------------- experiences, users

    /** An unknown application key answers 401, an experience id the key does not own 404. */
    private void experience(HttpExchange ex, String key, String id) throws IOException {
        JsonObject application = find(data.getAsJsonArray("applications"), "key", key);
        if (application == null) {
            error(ex, 401, "wrong_application_key", "Unknown application key " + key);
            return;
        }
        JsonObject experience = find(application.getAsJsonArray("experiences"), "id", id);
        if (experience == null) error(ex, 404, "wrong_experience_id", "No experience " + id + " for this key");
        else send(ex, 200, experience);
    }

    /** The same device gets the same user back. */
    private JsonObject register(JsonObject request) {
        String deviceId = request.get("deviceId").getAsString();
        return usersByDevice.computeIfAbsent(deviceId, d -> {
            JsonObject user = new JsonObject();
            user.addProperty("userId", "user-" + (usersByDevice.size() + 1));
            user.addProperty("deviceId", d);
            user.addProperty("creationDate", Instant.now().toString());
            return user;
        }).deepCopy();
    }

    private JsonObject user(String userId) {
        return usersByDevice.values().stream().filter(u -> userId.equals(u.get("userId").getAsString()))
                .findFirst().map(JsonObject::deepCopy).orElse(null);
    }

    /** GET: as last posted, else the data's categories with nothing selected. POST: stores them. */
    private void userPreferences(HttpExchange ex, String userId, boolean post) throws IOException {
        if (user(userId) == null) {
            error(ex, 404, "unknown_user", "No user " + userId);
            return;
        }
        if (post) {
            JsonObject posted = body(ex);
            posted.addProperty("userId", userId);
            preferences.put(userId, posted);
            JsonObject out = new JsonObject();
            out.addProperty("success", true);
            out.add("userPreferences", posted.deepCopy());
            send(ex, 200, out);
        } else {
            JsonObject stored = preferences.get(userId);
            if (stored == null) {
                stored = new JsonObject();
                stored.addProperty("userId", userId);
                stored.add("preferences", data.getAsJsonArray("preferences").deepCopy());
            }
            send(ex, 200, stored.deepCopy());
        }
    }

    // ---------------------------------------------------------------- playlists, sections

    /** playlists/{id} ("top": the data's top playlist), sources/{id}/playlist, accounts/{id}/playlist, user-playlists/{id}. */
    private void playlist(HttpExchange ex, String kind, String id, String base) throws IOException {
        if (kind.equals("playlists") && id.equals("top")) id = data.get("top").getAsString();
        String field = Map.of("playlists", "id", "sources", "sourceId", "accounts", "accountId",
                "user-playlists", "userPlaylistId").get(kind);
        JsonObject playlist = find(data.getAsJsonArray("playlists"), field, id);
        if (playlist == null) {
            error(ex, 404, "unknown_playlist", "No playlist for " + kind + " " + id);
            return;
        }
        String type = Map.of("playlists", "playlist", "sources", "source", "accounts", "account",
                "user-playlists", "userGenerated").get(kind);
        send(ex, 200, topStory(playlist, type, id.hashCode() & 0x7fffffffL, playlist.get("name").getAsString(), base));
    }

    /**
     * The playlist whose keyword the audio's bytes spell out (a test can send text as "audio"),
     * else the one its hash picks.
     */
    private void voice(HttpExchange ex, byte[] audio, String base) throws IOException {
        if (audio.length == 0) {
            error(ex, 400, "empty_audio", "No audio in the request");
            return;
        }
        String text = new String(audio, StandardCharsets.ISO_8859_1).toLowerCase(Locale.ROOT);
        List<JsonObject> playlists = objects(data.getAsJsonArray("playlists"));
        JsonObject chosen = null;
        String heard = "";
        for (JsonObject p : playlists) {
            for (JsonElement k : p.getAsJsonArray("keywords")) {
                if (chosen == null && text.contains(k.getAsString())) {
                    chosen = p;
                    heard = k.getAsString();
                }
            }
        }
        if (chosen == null) chosen = playlists.get(Math.floorMod(Arrays.hashCode(audio), playlists.size()));
        send(ex, 200, topStory(chosen, "voice", Arrays.hashCode(audio) & 0x7fffffffL, heard, base));
    }

    private JsonObject topStory(JsonObject playlist, String type, long queryId, String query, String base) {
        JsonArray bursts = new JsonArray();
        for (JsonElement e : playlist.getAsJsonArray("bursts")) {
            JsonObject b = e.getAsJsonObject();
            String id = b.get("id").getAsString();
            JsonObject media = new JsonObject();
            media.addProperty("audioURL", base + "audio/" + id + ".wav");
            media.addProperty("streamURL", base + "audio/" + id + ".wav");
            media.add("imageURL", JsonNull.INSTANCE);
            JsonObject out = new JsonObject();
            out.addProperty("burstId", id);
            out.add("title", b.get("title"));
            out.add("quote", b.get("quote"));
            out.add("creationDate", b.get("date"));
            out.add("duration", b.get("duration"));
            out.add("sourceName", b.get("source"));
            out.add("showName", b.get("show"));
            out.add("image", JsonNull.INSTANCE);      // the settings' placeholder stands in
            out.add("contentURLs", media);
            out.addProperty("shareUrl", base + "share/" + id);
            out.add("keywords", b.get("keywords").deepCopy());
            bursts.add(out);
        }
        JsonObject out = new JsonObject();
        out.addProperty("type", type);
        out.addProperty("queryID", queryId);
        out.addProperty("query", query);
        out.add("actualQuery", playlist.get("name"));
        out.add("bursts", bursts);
        out.add("message", JsonNull.INSTANCE);
        out.addProperty("imageURL", base + "images/playlist-" + playlist.get("id").getAsString() + ".png");
        out.add("nextPage", JsonNull.INSTANCE);
        out.add("intent", JsonNull.INSTANCE);
        return out;
    }

    private JsonObject section(JsonObject section, String base) {
        JsonArray items = new JsonArray();
        for (JsonElement id : section.getAsJsonArray("playlists")) {
            items.add(item(find(data.getAsJsonArray("playlists"), "id", id.getAsString()), base));
        }
        JsonObject out = new JsonObject();
        out.add("title", section.get("title"));
        out.add("sectionID", section.get("id"));
        out.addProperty("showTitle", true);
        out.add("layout", section.get("layout"));
        out.add("items", items);
        out.add("subtitle", section.get("subtitle"));
        out.addProperty("showButton", false);
        out.add("buttonText", JsonNull.INSTANCE);
        out.addProperty("widthRatio", "grid".equals(section.get("layout").getAsString()) ? 0.5 : 0.8);
        out.addProperty("heightRatio", 1.0);
        out.addProperty("contentType", "playlist");
        out.addProperty("itemsContentURL", base + "api/sections/" + section.get("id").getAsInt());
        out.addProperty("numberOfItems", items.size());
        return out;
    }

    private JsonObject item(JsonObject playlist, String base) {
        String id = playlist.get("id").getAsString();
        JsonObject image = new JsonObject();
        image.addProperty("url", base + "images/playlist-" + id + ".png");
        image.addProperty("width", 4);
        image.addProperty("height", 4);
        JsonObject gradient = new JsonObject();
        gradient.add("start", playlist.getAsJsonArray("gradient").get(0));
        gradient.add("end", playlist.getAsJsonArray("gradient").get(1));
        JsonObject out = new JsonObject();
        out.addProperty("playlistId", id);
        out.add("name", playlist.get("name"));
        out.add("DisplayName", playlist.get("name"));
        out.addProperty("async", false);
        out.add("image", image);
        out.add("description", playlist.get("description"));
        out.add("shareUrl", JsonNull.INSTANCE);
        out.add("playlistKeywordName", playlist.getAsJsonArray("keywords").get(0));
        out.addProperty("showPlaylistKeyword", true);
        out.addProperty("APIcall", base + "v2/playlists/" + id);
        out.addProperty("contentType", "playlist");
        out.addProperty("active", true);
        out.add("gradient", gradient);
        out.addProperty("isIcon", false);
        out.add("bottomText", JsonNull.INSTANCE);
        out.add("bottomTextAlignment", JsonNull.INSTANCE);
        return out;
    }

    private JsonObject burst(String id) {
        for (JsonElement p : data.getAsJsonArray("playlists")) {
            JsonObject b = find(p.getAsJsonObject().getAsJsonArray("bursts"), "id", id);
            if (b != null) return b;
        }
        return null;
    }

    // ---------------------------------------------------------------- computed media

    /** A sine of the burst's duration (0.2-5 s), pitch 300-899 Hz from its id: 8 kHz mono 16-bit PCM WAV. */
    static byte[] tone(String burstId, double seconds) {
        int samples = (int) (SAMPLE_RATE * Math.max(0.2, Math.min(5.0, seconds)));
        double hz = 300 + Math.floorMod(burstId.hashCode(), 600);
        ByteBuffer wav = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * samples)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1)                // PCM, mono
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)           // sample rate, byte rate
                .putShort((short) 2).putShort((short) 16)              // block align, bits per sample
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * samples);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (Math.sin(2 * Math.PI * hz * i / SAMPLE_RATE) * 12000));
        }
        return wav.array();
    }

    /** A 4x4 PNG in one colour taken from the name. */
    private static byte[] image(String name) throws IOException {
        BufferedImage img = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 4; x++) for (int y = 0; y < 4; y++) img.setRGB(x, y, name.hashCode() & 0xffffff);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement e : items) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static List<JsonObject> copies(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        list.forEach(o -> out.add(o.deepCopy()));
        return out;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        return JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private void error(HttpExchange ex, int status, String code, String message) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        send(ex, status, o);
    }

    private void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        sendBytes(ex, status, "application/json; charset=UTF-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
