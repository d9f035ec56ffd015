// Stand-in for the app's servers (all their hosts in the code are placeholders): the WordPress news
// site (news/), the second API "afn" (afn/), the premium SciQuest WordPress site (sciquest/),
// Wikipedia's opensearch (wiki/), the RSS feed (rss/) and the player SDK's server (norvinia/, in
// NorviniaPaths). Every answer is computed from the request and the data files in
// stubs/server/data; likes and notification counts live in memory.
// Start: StubServer.start(port) (0 = a free port), then point the app at it with
// System.setProperty("sciencenews.server", server.url()). On its own: see README, "Servers".
package server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class StubServer {

    /** The system property RetrofitClient reads its base URLs from. */
    public static final String APP_SETTING = "sciencenews.server";

    private static final Pattern POST_ID = Pattern.compile("/news/wp-json/wp/v2/posts/(\\d+)");
    private static final Pattern MEDIA_ID = Pattern.compile("/sciquest/wp-json/wp/v2/media/(\\d+)");
    private static final Pattern NOTIFICATION_ID = Pattern.compile("/afn/api/notification-content/([^/]+)");

    private final HttpServer http;
    private final JsonArray categories;
    private final List<JsonObject> posts;
    private final List<JsonObject> sciQuestPosts;
    private final JsonArray media;
    private final JsonArray videos;
    private final List<JsonObject> notifications;
    private final JsonArray wikiArticles;
    /** news_url -> {news_title, news_url, news_image, news_liked}, in the order first liked. */
    private final Map<String, JsonObject> likes = new LinkedHashMap<>();
    private final Map<String, Integer> notificationCounts = new HashMap<>();
    private final NorviniaPaths norvinia;

    private StubServer(int port, Path dataDir) throws IOException {
        JsonObject news = read(dataDir.resolve("news.json"));
        JsonObject sciQuest = read(dataDir.resolve("sciquest.json"));
        JsonObject afn = read(dataDir.resolve("afn.json"));
        categories = news.getAsJsonArray("categories");
        posts = sortedByDateDesc(news.getAsJsonArray("posts"));
        sciQuestPosts = sortedByDateDesc(sciQuest.getAsJsonArray("posts"));
        media = sciQuest.getAsJsonArray("media");
        videos = afn.getAsJsonArray("videos");
        notifications = sortedByDateDesc(afn.getAsJsonArray("notifications"));
        for (JsonElement like : afn.getAsJsonArray("likes")) {
            likes.put(str(like.getAsJsonObject(), "news_url"), like.getAsJsonObject().deepCopy());
        }
        wikiArticles = read(dataDir.resolve("wiki.json")).getAsJsonArray("articles");

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        norvinia = new NorviniaPaths(read(dataDir.resolve("norvinia.json")));
        http.createContext("/norvinia/", norvinia);
        http.setExecutor(Executors.newFixedThreadPool(2));
        http.start();
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port), with the data files of stubs/server/data. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, Paths.get(System.getProperty("stub.data", "stubs/server/data")));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address to put in the app's setting, e.g. "http://127.0.0.1:8080/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** Adds routes under another path prefix (e.g. "/old/"); the longest matching prefix answers a request. */
    public void createContext(String prefix, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(prefix, handler);
    }

    /** How often a notification was opened, as counted through api/notification-count. */
    public synchronized int notificationCount(String id) {
        return notificationCounts.getOrDefault(id, 0);
    }

    /** The player events the SDK posted to norvinia/router/events, oldest first. */
    public List<JsonObject> norviniaEvents() {
        return norvinia.events();
    }

    /** The errors the SDK reported to norvinia/api/errors, oldest first. */
    public List<JsonObject> norviniaSdkErrors() {
        return norvinia.sdkErrors();
    }

    /** The burst ids the SDK said this user played (norvinia/api/users/{id}/played), in order. */
    public List<String> norviniaPlayed(String userId) {
        return norvinia.played(userId);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server at " + server.url() + " (set -D" + APP_SETTING + "=" + server.url() + ")");
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = OldAppPaths.toNew(ex.getRequestURI().getPath());
            Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                q.putAll(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            Matcher m;
            if (path.equals("/news/wp-json/wp/v2/categories")) {
                page(ex, q, toObjects(categories), 10);
            } else if (path.equals("/news/wp-json/wp/v2/posts")) {
                page(ex, q, filterPosts(q).stream().map(StubServer::wpPost).collect(Collectors.toList()), 10);
            } else if ((m = POST_ID.matcher(path)).matches()) {
                JsonObject post = findById(posts, Integer.parseInt(m.group(1)));
                if (post == null) {
                    error(ex, 404, "rest_post_invalid_id", "Invalid post ID.");
                } else if ("jetpack-related-posts".equals(q.get("_fields"))) {
                    JsonObject related = new JsonObject();
                    related.add("jetpack-related-posts", relatedPosts(post));
                    send(ex, 200, related);
                } else {
                    send(ex, 200, wpPost(post));
                }
            } else if (path.equals("/news/wp-json/sciencenews/v1/trending")) {
                send(ex, 200, trending(q.getOrDefault("range", "month")));
            } else if (path.equals("/news/wp-json/sciencenews/v1/most-liked") || path.equals("/afn/api/user-suggestions")) {
                send(ex, 200, mostLiked());
            } else if (path.equals("/afn/api/trending-news")) {
                send(ex, 200, trending("all"));
            } else if (path.equals("/afn/api/youtube-videos")) {
                send(ex, 200, videos);
            } else if (path.equals("/afn/api/recent-notifications")) {
                send(ex, 200, recentNotifications());
            } else if ((m = NOTIFICATION_ID.matcher(path)).matches()) {
                String id = m.group(1);
                JsonObject n = notifications.stream().filter(o -> id.equals(str(o, "id"))).findFirst().orElse(null);
                if (n == null) {
                    error(ex, 404, "not_found", "No notification " + id);
                } else {
                    send(ex, 200, n);
                }
            } else if (path.equals("/afn/api/notification-count") && "POST".equals(ex.getRequestMethod())) {
                send(ex, 200, countNotification(q.get("id")));
            } else if (path.equals("/afn/api/like-news") && "POST".equals(ex.getRequestMethod())) {
                send(ex, 200, like(q));
            } else if (path.equals("/sciquest/wp-json/wp/v2/posts")) {
                String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/sciquest/";
                page(ex, q, sciQuestPosts.stream().map(p -> sciQuestPost(p, base)).collect(Collectors.toList()), 10);
            } else if ((m = MEDIA_ID.matcher(path)).matches()) {
                JsonObject item = findById(toObjects(media), Integer.parseInt(m.group(1)));
                if (item == null) {
                    error(ex, 404, "rest_post_invalid_id", "Invalid post ID.");
                } else {
                    send(ex, 200, wpMedia(item));
                }
            } else if (path.equals("/wiki/api.php") && "opensearch".equals(q.get("action"))) {
                send(ex, 200, openSearch(q.getOrDefault("search", ""), Integer.parseInt(q.getOrDefault("limit", "10"))));
            } else if (path.equals("/rss/feed")) {
                sendText(ex, "application/rss+xml", rss(Integer.parseInt(q.getOrDefault("paged", "1"))));
            } else {
                error(ex, 404, "rest_no_route", "No route was found matching the URL and request method.");
            }
        } catch (RuntimeException e) {
            error(ex, 400, "rest_invalid_param", String.valueOf(e.getMessage()));
        }
    }

    // ---------------------------------------------------------------- news site

    /** categories (comma list, any match), search (title or content), after / before (ISO dates). */
    private List<JsonObject> filterPosts(Map<String, String> q) {
        List<Integer> cats = q.containsKey("categories") ? Arrays.stream(q.get("categories").split(","))
                .filter(s -> !s.isEmpty()).map(Integer::valueOf).collect(Collectors.toList()) : null;
        String search = q.containsKey("search") ? q.get("search").toLowerCase(Locale.ROOT) : null;
        String after = q.get("after");
        String before = q.get("before");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : posts) {
            if (cats != null && cats.stream().noneMatch(c -> categoriesOf(p).contains(c))) continue;
            // Only title and content are searched, and the whole search text must appear as one
            // substring; WordPress also searches the excerpt and splits the search into words that
            // must each match.
            if (search != null && !(str(p, "title") + " " + str(p, "content")).toLowerCase(Locale.ROOT).contains(search)) continue;
            // after and before are compared as text, so they order like dates only when written in
            // the same ISO form as the post dates; WordPress parses both parameters as dates.
            if (after != null && str(p, "date").compareTo(after) <= 0) continue;
            if (before != null && str(p, "date").compareTo(before) >= 0) continue;
            out.add(p);
        }
        return out;
    }

    /** Other posts sharing a category, most shared categories first, then newest; at most 3. */
    private JsonArray relatedPosts(JsonObject post) {
        List<Integer> cats = categoriesOf(post);
        JsonArray out = new JsonArray();
        posts.stream().filter(p -> p != post)
                .filter(p -> categoriesOf(p).stream().anyMatch(cats::contains))
                .sorted(Comparator.comparingLong((JsonObject p) -> categoriesOf(p).stream().filter(cats::contains).count()).reversed())
                .limit(3)
                .forEach(p -> {
                    // Each related entry carries only id, title and url; Jetpack's related-post
                    // entries also carry fields such as date, excerpt and img.
                    JsonObject r = new JsonObject();
                    r.addProperty("id", p.get("id").getAsInt());
                    r.addProperty("title", str(p, "title"));
                    r.addProperty("url", str(p, "link"));
                    out.add(r);
                });
        return out;
    }

    /** Posts of the last day / week / month before the newest post (or all), most viewed first. */
    private JsonArray trending(String range) {
        LocalDateTime newest = LocalDateTime.parse(str(posts.get(0), "date"));
        LocalDateTime from = range.equals("today") ? newest.minusDays(1) : range.equals("week") ? newest.minusWeeks(1)
                : range.equals("month") ? newest.minusMonths(1) : LocalDateTime.MIN;
        JsonArray out = new JsonArray();
        posts.stream().filter(p -> !LocalDateTime.parse(str(p, "date")).isBefore(from))
                .sorted(Comparator.comparingInt((JsonObject p) -> p.get("views").getAsInt()).reversed())
                .limit(10)
                .forEach(p -> {
                    JsonObject t = new JsonObject();
                    t.addProperty("news_title", str(p, "title"));
                    t.addProperty("news_url", str(p, "link"));
                    t.addProperty("news_image", str(p, "image"));
                    out.add(t);
                });
        return out;
    }

    private static JsonObject wpPost(JsonObject p) {
        // Only these fields are sent, and title and content carry just rendered; real WordPress
        // posts also carry slug, excerpt, status, author and more, and their content has a
        // protected flag.
        JsonObject o = new JsonObject();
        o.addProperty("id", p.get("id").getAsInt());
        o.addProperty("date", str(p, "date"));
        o.addProperty("link", str(p, "link"));
        o.add("categories", p.get("categories"));
        o.add("title", rendered(str(p, "title")));
        o.add("content", rendered(str(p, "content")));
        o.addProperty("jetpack_featured_media_url", str(p, "image"));
        return o;
    }

    // ---------------------------------------------------------------- afn

    private synchronized JsonArray mostLiked() {
        JsonArray out = new JsonArray();
        likes.values().stream().filter(l -> l.get("news_liked").getAsInt() > 0)
                .sorted(Comparator.comparingInt((JsonObject l) -> l.get("news_liked").getAsInt()).reversed())
                .forEach(l -> out.add(l.deepCopy()));
        return out;
    }

    /** is_liked is the state before the tap: 0 adds a like, 1 takes one back. */
    private synchronized JsonObject like(Map<String, String> q) {
        String url = q.get("news_url");
        if (url == null || url.isEmpty()) {
            throw new IllegalArgumentException("news_url is required");
        }
        JsonObject entry = likes.computeIfAbsent(url, u -> {
            JsonObject l = new JsonObject();
            l.addProperty("news_url", u);
            l.addProperty("news_liked", 0);
            return l;
        });
        entry.addProperty("news_title", q.getOrDefault("news_title", str(entry, "news_title")));
        entry.addProperty("news_image", q.getOrDefault("news_image", str(entry, "news_image")));
        boolean unlike = "1".equals(q.get("is_liked"));
        int count = Math.max(0, entry.get("news_liked").getAsInt() + (unlike ? -1 : 1));
        entry.addProperty("news_liked", count);
        JsonObject answer = new JsonObject();
        answer.addProperty("message", unlike ? "Like removed" : "News liked");
        answer.addProperty("news_liked", count);
        return answer;
    }

    private synchronized JsonObject countNotification(String id) {
        if (id == null || id.isEmpty()) {
            throw new IllegalArgumentException("id is required");
        }
        int count = notificationCounts.merge(id, 1, Integer::sum);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.addProperty("count", count);
        return answer;
    }

    /** Newest first. */
    private JsonObject recentNotifications() {
        JsonArray list = new JsonArray();
        for (JsonObject n : notifications) {
            list.add(n.deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("notifications", list);
        return out;
    }

    // ---------------------------------------------------------------- SciQuest

    private static JsonObject sciQuestPost(JsonObject p, String base) {
        JsonObject o = wpPost(p);
        int mediaId = p.get("featured_media").getAsInt();
        o.addProperty("featured_media", mediaId);
        // _links holds only wp:featuredmedia, and it is empty for a post without media; WordPress
        // also links self, collection and others, and marks featured media as embeddable.
        JsonObject links = new JsonObject();
        if (mediaId != 0) {
            JsonObject href = new JsonObject();
            href.addProperty("href", base + "wp-json/wp/v2/media/" + mediaId);
            JsonArray featured = new JsonArray();
            featured.add(href);
            links.add("wp:featuredmedia", featured);
        }
        o.add("_links", links);
        return o;
    }

    /** sizes in the data file are name -> [width, url]. */
    private static JsonObject wpMedia(JsonObject m) {
        JsonObject sizes = new JsonObject();
        for (Map.Entry<String, JsonElement> e : m.getAsJsonObject("sizes").entrySet()) {
            // Each size gets only width and source_url; WordPress sizes also give file, height and
            // mime_type, and its media items carry many more fields.
            JsonObject size = new JsonObject();
            size.addProperty("width", e.getValue().getAsJsonArray().get(0).getAsInt());
            size.addProperty("source_url", e.getValue().getAsJsonArray().get(1).getAsString());
            sizes.add(e.getKey(), size);
        }
        JsonObject details = new JsonObject();
        details.add("sizes", sizes);
        JsonObject o = new JsonObject();
        o.addProperty("id", m.get("id").getAsInt());
        o.addProperty("source_url", str(m, "source_url"));
        o.add("media_details", details);
        return o;
    }

    // ---------------------------------------------------------------- Wikipedia, RSS

    /** [search, titles, descriptions, urls]; titles starting with the text first, then containing it. */
    private JsonArray openSearch(String search, int limit) {
        String s = search.toLowerCase(Locale.ROOT);
        // A title that contains the text anywhere is a hit, with prefix matches sorted first;
        // Wikipedia's opensearch matches titles by their prefix.
        List<JsonObject> hits = toObjects(wikiArticles).stream()
                .filter(a -> str(a, "title").toLowerCase(Locale.ROOT).contains(s))
                .sorted(Comparator.comparing((JsonObject a) -> !str(a, "title").toLowerCase(Locale.ROOT).startsWith(s)))
                .limit(limit).collect(Collectors.toList());
        JsonArray titles = new JsonArray();
        JsonArray descriptions = new JsonArray();
        JsonArray urls = new JsonArray();
        for (JsonObject a : hits) {
            titles.add(str(a, "title"));
            descriptions.add(str(a, "description"));
            urls.add("https://en.wikipedia.org/wiki/" + str(a, "title").replace(' ', '_'));
        }
        JsonArray out = new JsonArray();
        out.add(search);
        out.add(titles);
        out.add(descriptions);
        out.add(urls);
        return out;
    }

    private String rss(int paged) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>"
                + "<title>Science News</title><link>https://scinews.example/</link><description>Science News</description>\n");
        // The whole content goes into description; WordPress's RSS2 feed puts the excerpt there
        // and the full text in content:encoded.
        posts.stream().skip((paged - 1) * 10L).limit(10).forEach(p -> xml.append("<item><title>").append(escape(str(p, "title")))
                .append("</title><link>").append(escape(str(p, "link")))
                .append("</link><pubDate>").append(DateTimeFormatter.RFC_1123_DATE_TIME.format(LocalDateTime.parse(str(p, "date")).atOffset(ZoneOffset.UTC)))
                .append("</pubDate><description>").append(escape(str(p, "content")))
                .append("</description></item>\n"));
        return xml.append("</channel></rss>\n").toString();
    }

    // ---------------------------------------------------------------- helpers

    /** WordPress paging: page / per_page, X-WP-Total headers, 400 past the last page. */
    private void page(HttpExchange ex, Map<String, String> q, List<JsonObject> items, int defaultPerPage) throws IOException {
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        int perPage = Integer.parseInt(q.getOrDefault("per_page", String.valueOf(defaultPerPage)));
        if (page < 1 || perPage < 1 || perPage > 100) {
            error(ex, 400, "rest_invalid_param", "Invalid parameter(s): page, per_page");
            return;
        }
        int totalPages = (items.size() + perPage - 1) / perPage;
        if (page > Math.max(totalPages, 1)) {
            error(ex, 400, "rest_post_invalid_page_number", "The page number requested is larger than the number of pages available.");
            return;
        }
        JsonArray out = new JsonArray();
        items.stream().skip((long) (page - 1) * perPage).limit(perPage).forEach(out::add);
        // No Link header with next and prev pages is sent; WordPress adds one alongside X-WP-Total
        // and X-WP-TotalPages.
        ex.getResponseHeaders().add("X-WP-Total", String.valueOf(items.size()));
        ex.getResponseHeaders().add("X-WP-TotalPages", String.valueOf(totalPages));
        send(ex, 200, out);
    }

    private static void error(HttpExchange ex, int status, String code, String message) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        o.add("data", data);
        send(ex, status, o);
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = new GsonBuilder().disableHtmlEscaping().create().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendText(HttpExchange ex, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", type + "; charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    private static List<JsonObject> toObjects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static List<JsonObject> sortedByDateDesc(JsonArray array) {
        List<JsonObject> out = toObjects(array);
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "date")).reversed());
        return out;
    }

    private static JsonObject findById(List<JsonObject> items, int id) {
        return items.stream().filter(o -> o.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    private static List<Integer> categoriesOf(JsonObject p) {
        List<Integer> out = new ArrayList<>();
        p.getAsJsonArray("categories").forEach(c -> out.add(c.getAsInt()));
        return out;
    }

    private static JsonObject rendered(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("rendered", text);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
