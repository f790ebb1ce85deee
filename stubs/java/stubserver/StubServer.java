// Stand-in for the app's video-template API server: a small local HTTP server (com.sun.net.httpserver) that
// answers api/categories and api/videos (4 videos a page) from <dataDir>/categories.json and serves the media
// under /media/ (category images, thumbnails, preview videos, and template zips built on the fly from
// <dataDir>/templates/<name>/).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StubServer {

    static final int PAGE_SIZE = 4;

    private final HttpServer server;
    private final File dataDir;

    private StubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/api/categories", exchange -> handle(exchange, () -> categories(exchange)));
        server.createContext("/api/videos", exchange -> handle(exchange, () -> videos(exchange)));
        server.createContext("/media/", exchange -> handle(exchange, () -> media(exchange)));
        server.createContext("/assets/upload/category/original/", exchange -> handle(exchange, () -> media(exchange)));
    }

    public static StubServer start(int port, File dataDir) throws IOException {
        StubServer stubServer = new StubServer(port, dataDir);
        stubServer.server.start();
        return stubServer;
    }

    public static void main(String[] args) throws IOException {
        File dataDir = new File(args.length > 0 ? args[0] : "stubs/server-data");
        start(18080, dataDir);
        System.out.println("Stub server on http://localhost:18080/ serving " + dataDir.getAbsolutePath());
    }

    interface Answer {
        void run() throws IOException;
    }

    private void handle(HttpExchange exchange, Answer answer) throws IOException {
        try {
            answer.run();
        } catch (RuntimeException | IOException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void categories(HttpExchange exchange) throws IOException {
        if (!isPost(exchange)) return;
        JsonArray list = new JsonArray();
        for (JsonElement element : readCategories()) {
            JsonObject category = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", category.get("id"));
            item.add("name", category.get("name"));
            item.add("image", category.get("image"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("cat_img_path", base(exchange) + "media/category");
        data.add("data", list);
        sendJson(exchange, data);
    }

    private void videos(HttpExchange exchange) throws IOException {
        if (!isPost(exchange)) return;
        Map<String, String> form = readForm(exchange);
        int page = Integer.parseInt(form.getOrDefault("page", "1").trim());
        JsonArray all = new JsonArray();
        for (JsonElement element : readCategories()) {
            JsonObject category = element.getAsJsonObject();
            if (category.get("id").getAsString().equals(form.get("cat_id"))) all = category.getAsJsonArray("videos");
        }
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            list.add(all.get(i));
        }
        String base = base(exchange);
        JsonObject data = new JsonObject();
        data.addProperty("thumb_path", base + "media/thumbs");
        data.addProperty("zip_path", base + "media/zips");
        data.addProperty("video_path", base + "media/videos");
        data.add("data", list);
        sendJson(exchange, data);
    }

    private void media(HttpExchange exchange) throws IOException {
        // the app asks for category images under the upload folder of its base URL
        String[] parts = exchange.getRequestURI().getPath().replace("/assets/upload/category/original/", "/media/category/").split("/");
        // "", "media", folder, file name
        String folder = parts.length == 4 ? parts[2] : "", name = parts.length == 4 ? parts[3] : "";
        File file = new File(new File(dataDir, folder), name);
        if (folder.equals("zips") && name.endsWith(".zip") && !name.startsWith(".") && templateDir(name).isDirectory()) {
            send(exchange, 200, "application/zip", zip(templateDir(name)));
        } else if ((folder.equals("category") || folder.equals("thumbs") || folder.equals("videos"))
                && !name.startsWith(".") && file.isFile()) {
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
            send(exchange, 200, type, Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private File templateDir(String zipName) {
        return new File(new File(dataDir, "templates"), zipName.substring(0, zipName.length() - ".zip".length()));
    }

    /** The template folder's files at the top of a zip, the way PlayVideoActivity.unzip unpacks them. */
    static byte[] zip(File dir) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) throw new IOException("no template " + dir);
        Arrays.sort(files);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File file : files) {
                if (!file.isFile()) continue;
                zip.putNextEntry(new ZipEntry(file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private JsonArray readCategories() throws IOException {
        String json = new String(Files.readAllBytes(new File(dataDir, "categories.json").toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("categories");
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private static boolean isPost(HttpExchange exchange) throws IOException {
        if (exchange.getRequestMethod().equals("POST")) return true;
        send(exchange, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
        return false;
    }

    /** The base URL the client used, from its Host header. */
    private String base(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) host = "localhost:" + server.getAddress().getPort();
        return "http://" + host + "/";
    }

    private static void sendJson(HttpExchange exchange, JsonObject data) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", 1);
        answer.addProperty("message", "ok");
        answer.add("data", data);
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
