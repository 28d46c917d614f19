// Stand-in for the app's web server, http://host.example/mysite/test: hornear.php's three queries and the logo files
// under up/, answered from the shops in pasteleros.tsv beside it. Reached through the JVM's HTTP proxy setting.
package hornear;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Hornear {
    /** Serves the shops of folder/pasteleros.tsv on a free port and points http.proxyHost/http.proxyPort at it. */
    public static HttpServer start(String folder) throws IOException {
        List<String> rows = Files.readAllLines(Paths.get(folder, "pasteleros.tsv"), StandardCharsets.UTF_8)
                .stream().filter(row -> !row.startsWith("#")).toList();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> answer(exchange, folder, rows));
        server.start();
        // Sets JVM-wide proxy properties, so every plain-http request in the process, whatever its
        // host, lands on this server, which the real site, reached by its own host name, needs no
        // such setting for.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    private static void answer(HttpExchange exchange, String folder, List<String> rows) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        String action = query.getOrDefault("action", "");
        byte[] body = null;
        String type = "application/json; charset=utf-8";
        if (path.equals("/mysite/test/hornear.php") && action.matches("llenarmenu2?|llenarmenuid")) {
            List<String> header = List.of(rows.get(0).split("\t"));
            String like = query.getOrDefault("like", "").toLowerCase(Locale.ROOT);
            StringBuilder json = new StringBuilder("[");
            for (String row : rows.subList(1, rows.size())) {
                String[] shop = row.split("\t");
                String name = shop[header.indexOf("nombre_local")], categories = shop[header.indexOf("categorias_local")];
                boolean match = action.equals("llenarmenu")
                        || action.equals("llenarmenu2") && (name + "\n" + categories).toLowerCase(Locale.ROOT).contains(like)
                        || action.equals("llenarmenuid") && shop[header.indexOf("id_pasteleros")].equals(query.get("id"));
                if (!match)
                    continue;
                String[] keys = action.equals("llenarmenuid") ? new String[] {"logo_local", "nombre_local", "categorias_local"}
                        : new String[] {"ubicacion_local", "id_pasteleros"};
                json.append(json.length() > 1 ? ",{" : "{");
                for (String key : keys) {
                    String value = shop[header.indexOf(key)].replace("\\", "\\\\").replace("\"", "\\\"");
                    json.append(key.equals(keys[0]) ? "" : ",").append('"').append(key).append("\":\"").append(value).append('"');
                }
                json.append('}');
            }
            body = json.append(']').toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/mysite/test/up/")) {
            Path file = Paths.get(folder, "up", path.substring("/mysite/test/up/".length()));
            if (Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                type = "image/png";
            }
        }
        exchange.getResponseHeaders().set("Content-Type", body == null ? "text/plain" : type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null)
                out.write(body);
        }
    }
}
