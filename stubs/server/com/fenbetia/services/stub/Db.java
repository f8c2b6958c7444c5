// Stand-in for the app's backend (REST API) used by tests and the start command: the in-memory tables, loaded from seed.json.
package com.fenbetia.services.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Named tables of rows (LinkedHashMaps) plus the uploaded files; every access is made under the Db's lock. */
final class Db {
    static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .disableHtmlEscaping()
            .create();
    static final String SEED_FILE = "stubs/server/com/fenbetia/services/stub/seed.json";
    static final DateTimeFormatter SERVER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private int fileCounter;

    static Db load() {
        Map<String, Object> root = GSON.fromJson(readSeed(), new TypeToken<Map<String, Object>>() { }.getType());
        Db db = new Db();
        for (Map.Entry<String, Object> e : root.entrySet()) {
            if (!(e.getValue() instanceof List)) continue;               // "_comment" and the like
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object o : (List<?>) e.getValue()) if (o instanceof Map) rows.add(asRow(o));
            if (e.getKey().equals("files")) {
                for (Map<String, Object> f : rows) db.files.put(s(f.get("Name")), Base64.getMimeDecoder().decode(s(f.get("Base64"))));
            } else {
                db.tables.put(e.getKey(), rows);
            }
        }
        return db;
    }

    static String readSeed() {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return Files.readString(Path.of(SEED_FILE), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException("seed.json not found as a resource nor at " + SEED_FILE, e);
        }
    }

    /** Deep copy of parsed JSON with whole numbers turned into Integers. */
    @SuppressWarnings("unchecked")
    static Object norm(Object o) {
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            ((Map<String, Object>) o).forEach((k, v) -> m.put(k, norm(v)));
            return m;
        }
        if (o instanceof List) return ((List<Object>) o).stream().map(Db::norm).collect(Collectors.toCollection(ArrayList::new));
        if (o instanceof Long && (Long) o <= Integer.MAX_VALUE && (Long) o >= Integer.MIN_VALUE) return ((Long) o).intValue();
        return o;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asRow(Object o) { return (Map<String, Object>) norm(o); }

    // ---------------------------------------------------------------- tables

    List<Map<String, Object>> t(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        return t(table).stream().filter(p).collect(Collectors.toCollection(ArrayList::new));
    }

    Map<String, Object> first(String table, Predicate<Map<String, Object>> p) {
        return t(table).stream().filter(p).findFirst().orElse(null);
    }

    Map<String, Object> byId(String table, String key, int id) {
        return id == 0 ? null : first(table, r -> i(r.get(key)) == id);
    }

    int nextId(String table, String key) {
        return t(table).stream().mapToInt(r -> i(r.get(key))).max().orElse(0) + 1;
    }

    Map<String, Object> insert(String table, String key, Map<String, Object> row) {
        int id = nextId(table, key);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put(key, id);                      // first in the row ...
        r.putAll(row);
        r.put(key, id);                      // ... and not overwritten by an "ID": 0 in the copied fields
        t(table).add(r);
        return r;
    }

    // ---------------------------------------------------------------- files

    /** Stores an upload (Base64, optionally a data: URL) and gives its path "Files/name"; paths and URLs are kept as they are. */
    String saveFile(Object data, Object extension) {
        String v = s(data);
        if (v == null || v.isBlank()) return null;
        if (v.startsWith("http") || v.startsWith("Files/")) return v;
        if (v.startsWith("data:") && v.contains(",")) v = v.substring(v.indexOf(',') + 1);
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(v);
        } catch (IllegalArgumentException e) {
            bytes = v.getBytes(StandardCharsets.UTF_8);
        }
        String ext = s(extension);
        ext = ext == null || ext.isBlank() ? "bin" : ext.replace(".", "").toLowerCase();
        String name = "upload" + (++fileCounter) + "." + ext;
        files.put(name, bytes);
        return "Files/" + name;
    }

    // ---------------------------------------------------------------- values

    static int i(Object o) {
        if (o == null) return 0;
        if (o instanceof Number) return ((Number) o).intValue();
        if (o instanceof Boolean) return (Boolean) o ? 1 : 0;
        String v = o.toString().trim();
        if (v.isEmpty() || v.equals("null")) return 0;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return o == null ? 0 : Double.parseDouble(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String s(Object o) {
        if (o == null) return null;
        if (o instanceof Double && (Double) o == Math.rint((Double) o) && !((Double) o).isInfinite()) return Long.toString(((Double) o).longValue());
        return o.toString();
    }

    static boolean b(Object o) {
        if (o instanceof Boolean) return (Boolean) o;
        if (o instanceof Number) return ((Number) o).intValue() != 0;
        return o != null && (o.toString().equalsIgnoreCase("true") || o.toString().equals("1"));
    }

    static boolean blank(Object o) { return o == null || o.toString().isBlank() || o.toString().equals("null"); }

    static String now() { return LocalDateTime.now().format(SERVER_TIME); }

    /** "2024-05-06" becomes "2024-05-06T00:00:00"; full server times are kept. */
    static String serverDate(Object o) {
        String v = s(o);
        if (blank(v)) return null;
        return v.length() == 10 ? v + "T00:00:00" : v;
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    /** Digits without leading zeros, so "+20 100 000 0001", "201000000001" and "01000000001" compare equal by suffix. */
    static String digits(Object mobile) {
        String dg = mobile == null ? "" : mobile.toString().replaceAll("\\D", "");
        return dg.replaceFirst("^0+", "");
    }

    static boolean sameMobile(Object a, Object b) {
        String x = digits(a), y = digits(b);
        if (x.isEmpty() || y.isEmpty()) return false;
        if (x.equals(y)) return true;
        String longer = x.length() > y.length() ? x : y, shorter = longer == x ? y : x;
        return shorter.length() >= 8 && longer.endsWith(shorter);
    }
}
