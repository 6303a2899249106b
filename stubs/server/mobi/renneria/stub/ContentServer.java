/*
 * Stand-in for the content server: serves the catalogue in stubs/catalogue.json
 * under /api/v1/ on 127.0.0.1, for the tests and the start command.
 * Every answer is computed from the catalogue and the request.
 */
package mobi.renneria.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * handle answers every request with JSON: route matches the decoded path segments and returns null
 * for anything it does not know, which becomes a 404 with an error object, while a
 * RuntimeException becomes a 500 carrying its text. Only GET is routed; any other method gets the
 * 404. List and search answers go through page, which cuts the matching entries into 1-based pages
 * of the catalogue's page_size (8 when absent), so 17 entries at page 3 give only the 17th entry,
 * with total_pages (17 + 7) / 8 = 3. Relative cover, backdrop and apk paths are rewritten by
 * resolve against the server's own base URL, so those links only work between start and stop.
 */
public class ContentServer {
    private static final String PREFIX = "/api/v1/";
    private static final String[] LIST_FIELDS = {"id", "cover", "mobi_link_id", "name_eng", "name_rus",
            "name_id", "rating", "rating_kinopoisk", "rating_kinopoisk_count", "rating_imdb",
            "rating_imdb_count", "serial", "serial_ended", "serial_end_year", "year"};
    private static final String[] RATING_FIELDS = {"rating", "rating_kinopoisk", "rating_imdb"};
    private static final String[] LATER_DETAILS = {"genres", "countries", "persons", "runtime",
            "release_date", "description"};
    private static final String[] EPISODE_FIELDS = {"episode", "title", "release_date", "mobi_link_id"};

    private final ObjectMapper mapper = new ObjectMapper();
    private final JsonNode data;
    private final HttpServer server;

    private ContentServer(JsonNode data, HttpServer server) {
        this.data = data;
        this.server = server;
    }

    /** Loads stubs/catalogue.json (relative to the working directory) and serves it on a free port. */
    public static ContentServer start() throws IOException {
        JsonNode data = new ObjectMapper().readTree(new File("stubs/catalogue.json"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        final ContentServer cs = new ContentServer(data, server);
        server.createContext("/", cs::handle);
        server.start();
        return cs;
    }

    /** "http://127.0.0.1:&lt;port&gt;", without a trailing slash. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonNode body;
        try {
            body = "GET".equals(ex.getRequestMethod()) ? route(ex.getRequestURI()) : null;
            if (body == null) {
                status = 404;
                body = error("not found: " + ex.getRequestURI());
            }
        } catch (RuntimeException e) {
            status = 500;
            body = error(String.valueOf(e));
        }
        byte[] bytes = mapper.writeValueAsBytes(body);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Returns the answer for a request, or null for 404. */
    private JsonNode route(URI uri) {
        String path = uri.getRawPath();
        if (!path.startsWith(PREFIX)) {
            return null;
        }
        String[] s = path.substring(PREFIX.length()).split("/");
        for (int i = 0; i < s.length; i++) {
            s[i] = decode(s[i]);
        }
        int page = pageParam(uri.getRawQuery());
        if (s.length == 1 && s[0].equals("app_update_info")) {
            ObjectNode out = mapper.createObjectNode();
            out.put("base_url", getBaseUrl());
            out.set("last_version", data.get("last_version"));
            out.put("apk_url", resolve(data.path("apk_url").asText()));
            return out;
        }
        if (s.length == 1 && (s[0].equals("movies") || s[0].equals("tvseries"))) {
            return page(entries(s[0].equals("tvseries")), page);
        }
        if (s.length == 2 && s[0].equals("search")) {
            String q = s[1].toLowerCase(Locale.ROOT);
            List<JsonNode> found = new ArrayList<JsonNode>();
            for (JsonNode e : data.path("entries")) {
                if (e.path("name_rus").asText().toLowerCase(Locale.ROOT).contains(q)
                        || e.path("name_eng").asText().toLowerCase(Locale.ROOT).contains(q)) {
                    found.add(e);
                }
            }
            return page(found, page);
        }
        if (s.length == 2 && (s[0].equals("movies") || s[0].equals("tvseries"))) {
            boolean series = s[0].equals("tvseries");
            JsonNode e = find(entries(series), s[1]);
            return e == null ? null : details(e, series);
        }
        if (s.length == 4 && s[0].equals("tvseries") && s[2].equals("season")) {
            return season(find(entries(true), s[1]), s[3]);
        }
        if (s.length == 2 && s[0].equals("video")) {
            return video(s[1]);
        }
        return null;
    }

    private List<JsonNode> entries(boolean serial) {
        List<JsonNode> list = new ArrayList<JsonNode>();
        for (JsonNode e : data.path("entries")) {
            if (e.path("serial").asBoolean(false) == serial) {
                list.add(e);
            }
        }
        return list;
    }

    private static JsonNode find(List<JsonNode> entries, String nameId) {
        for (JsonNode e : entries) {
            if (e.path("name_id").asText().equals(nameId)) {
                return e;
            }
        }
        return null;
    }

    private ObjectNode page(List<JsonNode> entries, int page) {
        int size = Math.max(1, data.path("page_size").asInt(8));
        int total = entries.size();
        ObjectNode out = mapper.createObjectNode();
        ObjectNode pagination = out.putObject("pagination");
        pagination.put("page", page);
        pagination.put("total_pages", (total + size - 1) / size);
        pagination.put("total_items", total);
        ArrayNode items = out.putArray("items");
        for (long i = (page - 1L) * size; i < Math.min(total, (long) page * size); i++) {
            ObjectNode item = items.addObject();
            copy(entries.get((int) i), item, LIST_FIELDS);
            if (item.has("cover")) {
                item.put("cover", resolve(item.get("cover").asText()));
            }
        }
        return out;
    }

    private ObjectNode details(JsonNode entry, boolean series) {
        JsonNode d = entry.path("details");
        ObjectNode out = mapper.createObjectNode();
        copy(entry, out, series ? new String[] {"name_id", "name_rus"} : new String[] {"name_rus"});
        copy(d, out, "name_original");
        if (series) {
            out.put("seasons_number", entry.path("seasons").size());
        }
        if (d.has("backdrops")) {
            ObjectNode backdrops = out.putObject("backdrops");
            backdrops.setAll((ObjectNode) d.get("backdrops"));
            if (backdrops.has("image_1000")) {
                backdrops.put("image_1000", resolve(backdrops.get("image_1000").asText()));
            }
        }
        ObjectNode rating = mapper.createObjectNode();
        copy(entry, rating, RATING_FIELDS);
        for (JsonNode r : rating) {
            if (r.asDouble() != 0) {
                out.set(series ? "ratings" : "rating", rating);
                break;
            }
        }
        copy(d, out, LATER_DETAILS);
        return out;
    }

    private ObjectNode season(JsonNode series, String number) {
        if (series == null) {
            return null;
        }
        for (JsonNode season : series.path("seasons")) {
            if (season.path("season_number").asText().equals(number)) {
                ObjectNode out = mapper.createObjectNode();
                out.set("season_number", season.get("season_number"));
                ArrayNode items = out.putObject("episodes").putArray("items");
                for (JsonNode ep : season.path("episodes")) {
                    ObjectNode item = items.addObject();
                    item.set("season", season.get("season_number"));
                    copy(ep, item, EPISODE_FIELDS);
                }
                return out;
            }
        }
        return null;
    }

    private JsonNode video(String id) {
        for (JsonNode e : data.path("entries")) {
            if (e.path("mobi_link_id").asText().equals(id)) {
                return e.path("video").isObject() ? e.get("video") : null;
            }
            for (JsonNode season : e.path("seasons")) {
                for (JsonNode ep : season.path("episodes")) {
                    if (ep.path("mobi_link_id").asText().equals(id)) {
                        return ep.path("video").isObject() ? ep.get("video") : null;
                    }
                }
            }
        }
        return null;
    }

    private static void copy(JsonNode from, ObjectNode to, String... fields) {
        for (String f : fields) {
            if (from.has(f) && !from.get(f).isNull()) {
                to.set(f, from.get(f));
            }
        }
    }

    /** Resolves a relative path like "covers/x.jpg" against the base URL; absolute URLs are kept. */
    private String resolve(String url) {
        if (url.contains("://")) {
            return url;
        }
        return getBaseUrl() + "/" + (url.startsWith("/") ? url.substring(1) : url);
    }

    private static int pageParam(String rawQuery) {
        if (rawQuery != null) {
            for (String param : rawQuery.split("&")) {
                if (param.startsWith("page=")) {
                    try {
                        return Math.max(1, Integer.parseInt(param.substring(5)));
                    } catch (NumberFormatException e) {
                        return 1;
                    }
                }
            }
        }
        return 1;
    }

    /** Decodes a path segment; "+" stays a plus sign there. */
    private static String decode(String segment) {
        try {
            return URLDecoder.decode(segment.replace("+", "%2B"), "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return segment;
        }
    }

    private ObjectNode error(String message) {
        ObjectNode out = mapper.createObjectNode();
        out.put("error", message);
        return out;
    }
}
