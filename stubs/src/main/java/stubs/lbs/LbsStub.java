// Stands in for the map web service (LBS WebService API) that the region service calls: district children,
// geocoder and IP location, answered from the district tree and IP ranges in stubs/lbs/*.tsv, checking the key.
package stubs.lbs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Map web service stand-in on a JDK HTTP server. Run: {@code java -cp stubs/target/classes stubs.lbs.LbsStub PORT KEY[,KEY]}.
 */
public class LbsStub {

    /** id -> {parentId, name, fullname, lat, lng} */
    private final Map<String, String[]> districts = new LinkedHashMap<>();

    /** {cidr, district id} */
    private final List<String[]> ipRanges = new ArrayList<>();

    private final Set<String> keys;

    private final HttpServer server;

    public LbsStub(int port, Collection<String> keys) throws IOException {
        this.keys = Set.copyOf(keys);
        read("districts.tsv").forEach(r -> districts.put(r[0], Arrays.copyOfRange(r, 1, 6)));
        ipRanges.addAll(read("ips.tsv"));
        // Listens on the loopback address only, so only clients on the same machine can reach it,
        // unlike the public map service.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        handle("/ws/district/v1/getchildren", this::children);
        handle("/ws/geocoder/v1/", this::geocoder);
        handle("/ws/location/v1/ip", this::ip);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new LbsStub(Integer.parseInt(args[0]), List.of(args[1].split(",")));
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private String children(Map<String, String> q) {
        String id = q.getOrDefault("id", "0");
        if (!"0".equals(id) && !districts.containsKey(id)) {
            return error(363, "行政区划代码错误");
        }
        String items = districts.entrySet().stream().filter(e -> e.getValue()[0].equals(id))
                .map(e -> String.format("{\"id\":\"%s\",\"name\":\"%s\",\"fullname\":\"%s\",\"pinyin\":[],"
                        + "\"location\":{\"lat\":%s,\"lng\":%s}}", e.getKey(), e.getValue()[1], e.getValue()[2],
                        e.getValue()[3], e.getValue()[4]))
                .collect(Collectors.joining(","));
        // The pinyin list is always empty here, while the public district service fills it with
        // the name's syllables.
        return ok(items.isEmpty() ? "[]" : "[[" + items + "]]");
    }

    /**
     * The address is matched only against district names, and the answer carries that district's
     * coordinates and code. A real geocoder resolves the address itself down to street level.
     */
    private String geocoder(Map<String, String> q) {
        String address = q.getOrDefault("address", "");
        // the deepest district whose name the address contains
        return districts.keySet().stream()
                .filter(id -> address.contains(districts.get(id)[1]))
                .max((a, b) -> chain(a).size() - chain(b).size())
                .map(id -> ok(String.format("{\"title\":\"%s\",\"location\":{\"lng\":%s,\"lat\":%s},\"ad_info\":{\"adcode\":\"%s\"}}",
                        districts.get(id)[2], districts.get(id)[4], districts.get(id)[3], id)))
                .orElse(error(347, "查询无结果"));
    }

    private String ip(Map<String, String> q) {
        String ip = q.get("ip");
        long address = toLong(ip);
        for (String[] range : ipRanges) {
            String[] cidr = range[0].split("/");
            long mask = -1L << (32 - Integer.parseInt(cidr[1])) & 0xFFFFFFFFL;
            if (address >= 0 && (address & mask) == (toLong(cidr[0]) & mask)) {
                List<String> chain = chain(range[1]);
                String[] d = districts.get(range[1]);
                return ok(String.format("{\"ip\":\"%s\",\"location\":{\"lat\":%s,\"lng\":%s},\"ad_info\":{\"nation\":\"中国\","
                        + "\"province\":\"%s\",\"city\":\"%s\",\"district\":\"%s\",\"adcode\":%s}}", ip, d[3], d[4],
                        level(chain, "0000"), level(chain, "00"), level(chain, ""), range[1]));
            }
        }
        return error(375, "局域网IP无法定位");
    }

    /** ids from the top level down to the district */
    private List<String> chain(String id) {
        List<String> chain = new ArrayList<>();
        for (String current = id; districts.containsKey(current); current = districts.get(current)[0]) {
            chain.add(0, current);
        }
        return chain;
    }

    /** full name of the chain's province (id ends in 0000), city (00; a municipality is its own city) or district */
    private String level(List<String> chain, String suffix) {
        String province = districts.get(chain.get(0))[2];
        return chain.stream().filter(id -> suffix.isEmpty() ? !id.endsWith("00") : id.endsWith(suffix)
                        && (suffix.length() == 4 || !id.endsWith("0000")))
                .map(id -> districts.get(id)[2]).findFirst().orElse("00".equals(suffix) ? province : "");
    }

    private static long toLong(String ip) {
        String[] parts = ip == null ? new String[0] : ip.split("\\.");
        if (parts.length != 4 || !ip.matches("[0-9.]+")) {
            return -1;
        }
        long value = 0;
        for (String part : parts) {
            value = value << 8 | Integer.parseInt(part);
        }
        return value;
    }

    private static String ok(String result) {
        return "{\"status\":0,\"message\":\"query ok\",\"result\":" + result + "}";
    }

    private static String error(int status, String message) {
        return "{\"status\":" + status + ",\"message\":\"" + message + "\"}";
    }

    private void handle(String path, Function<Map<String, String>, String> answer) {
        server.createContext(path, exchange -> {
            Map<String, String> q = query(exchange);
            String body = keys.contains(q.get("key")) ? answer.apply(q) : error(311, "key格式错误");
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> q = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static List<String[]> read(String file) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                LbsStub.class.getResourceAsStream("/stubs/lbs/" + file), StandardCharsets.UTF_8))) {
            return reader.lines().filter(l -> !l.isBlank() && !l.startsWith("#")).map(l -> l.split("\t"))
                    .collect(Collectors.toList());
        }
    }
}
