// Replacement for the publisher's API, the JW Player and Wistia APIs and the media they host: a local HTTP server answering from server-data/.
package com.torlavan.helbling.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Data files are read on each request: from the directory that the setting helbling.serverData names, or else from
 * the class path under /server-data/, or else from stubs/server-data/ below the working directory. "{base}" in them
 * becomes this server's own http://host:port.
 */
public final class ApiServer {

    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private static final String PDF = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\n"
            + "xref\n0 4\n0000000000 65535 f \n0000000009 00000 n \n0000000052 00000 n \n0000000101 00000 n \n"
            + "trailer<</Size 4/Root 1 0 R>>\nstartxref\n164\n%%EOF\n";

    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        System.out.println("ApiServer listening on port " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8089));
    }

    /** Starts the server on the loopback address; port 0 picks a free port. Returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : InetAddress.getLoopbackAddress().getHostAddress() + ":" + ex.getLocalAddress().getPort());
            Properties data = materials();
            Matcher m;
            if (path.startsWith("/files/")) {
                media(ex, path);
            } else if (!authorized(ex, data)) {
                send(ex, 401, "{\"errorcode\":401,\"errormessage\":\"Unauthorized\"}");
            } else if ((m = match(".*/get-material-code-info/([^/]+)/([^/]+)", path)) != null) {
                lookup(ex, data, m.group(1), m.group(2), base);
            } else if (path.endsWith("/material-codes-update-infos")) {
                updates(ex, data, base);
            } else if ((m = match(".*/structure/((?:book|group)-\\w+\\.json)", path)) != null) {
                file(ex, m.group(1), base);
            } else if ((m = match(".*/medias/([\\w-]+)/captions\\.json", path)) != null) {
                file(ex, "wistia-" + m.group(1) + "-captions.json", base);
            } else if ((m = match(".*/medias/([\\w-]+)\\.json", path)) != null) {
                file(ex, "wistia-" + m.group(1) + ".json", base);
            } else if ((m = match(".*/media/([\\w-]+)", path)) != null) {
                file(ex, "jw-" + m.group(1) + ".json", base);
            } else {
                error(ex, 404, -5000, "No content");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "{\"errorcode\":500,\"errormessage\":" + q(String.valueOf(e)) + "}");
        }
    }

    private static boolean authorized(HttpExchange ex, Properties data) {
        String login = data.getProperty("login.username") + ":" + data.getProperty("login.password");
        return ("Basic " + Base64.getEncoder().encodeToString(login.getBytes(StandardCharsets.UTF_8)))
                .equals(ex.getRequestHeaders().getFirst("Authorization"));
    }

    /** get-material-code-info/{type}/{input}: ISBNs and dbids from materials.properties; codes are always refused. */
    private static void lookup(HttpExchange ex, Properties data, String type, String input, String base) throws IOException {
        switch (type) {
            case "isbn":
            case "dbid": {
                String isbn = type.equals("isbn") ? input.replaceAll("[- ]", "") : isbnOfId(data, input);
                String[] f = isbn == null ? null : material(data, isbn);
                if (f == null) {
                    error(ex, 404, type.equals("isbn") ? -2008 : -2005, "No material found");
                } else {
                    send(ex, 200, status(input, f, valid(f[2]), f[2].isEmpty() ? null : f[2], base));
                }
                break;
            }
            case "code":
            case "codigo":
                if (!input.matches("(?i)HEL\\d+")) {
                    error(ex, 400, -2004, "Invalid code");
                } else {
                    Calendar yesterday = Calendar.getInstance();
                    yesterday.add(Calendar.DATE, -1);
                    yesterday.set(Calendar.HOUR_OF_DAY, 23);
                    yesterday.set(Calendar.MINUTE, 59);
                    yesterday.set(Calendar.SECOND, 59);
                    String validTo = new SimpleDateFormat(DATE_FORMAT).format(yesterday.getTime());
                    send(ex, 200, status(input, material(data, data.getProperty("code.isbn")), false, validTo, base));
                }
                break;
            default:
                error(ex, 400, -2003, "Invalid type");
        }
    }

    private static String status(String input, String[] f, boolean valid, String validTo, String base) {
        String url = base + "/$.php/structure/" + f[5];
        boolean group = f[5].startsWith("group-");
        return "{\"status\":{\"returnCode\":1,\"returnMessage\":\"OK\",\"getInput\":{\"materialCode\":" + q(input) + "}},"
                + "\"data\":{\"codeValid\":" + valid + ",\"codeValidTo\":" + q(validTo) + ",\"materialCodeAssignments\":[{"
                + "\"structureCurrentVersionURL\":" + q(group ? null : url) + ",\"structureGroupURL\":" + q(group ? url : null)
                + ",\"structureCurrentVersion\":" + q(f[1]) + ",\"materialGroupID\":" + f[3]
                + ",\"materialGroupTitle\":" + q(f[4]) + "}],\"materialCodeID\":" + f[0]
                + ",\"materialCode\":" + q(input) + "}}";
    }

    /**
     * material-codes-update-infos: for each requested ISBN or dbid of a book, its entry when the version differs or the
     * material is no longer valid; an unknown dbid gets -2005. Codes never have a book, so none are answered.
     */
    private static void updates(HttpExchange ex, Properties data, String base) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        List<String> isbns = new ArrayList<>();
        for (String[] r : requested(body, "isbns", "isbn")) {
            String[] f = material(data, r[0].replaceAll("[- ]", ""));
            if (f != null) addUpdate(isbns, r[0], r[1], f, base);
        }
        List<String> dbids = new ArrayList<>();
        for (String[] r : requested(body, "dbids", "dbid")) {
            String isbn = isbnOfId(data, r[0]);
            if (isbn == null && r[0].matches("\\d+")) {
                dbids.add("{\"materialCode\":\"\",\"dbid\":" + r[0] + ",\"structureCurrentVersion\":\"\","
                        + "\"structureCurrentVersionUrl\":\"\",\"returnCode\":-2005}");
            } else if (isbn != null) {
                addUpdate(dbids, isbn, r[1], material(data, isbn), base);
            }
        }
        send(ex, 200, "{\"data\":{\"isbns\":" + isbns + ",\"codes\":[],\"dbids\":" + dbids + "}}");
    }

    private static void addUpdate(List<String> out, String code, String version, String[] f, String base) {
        boolean valid = valid(f[2]);
        if (f[5].startsWith("group-") || (valid && f[1].equals(version))) return;
        out.add("{\"materialCode\":" + q(code) + ",\"dbid\":" + f[0] + ",\"structureCurrentVersion\":" + q(f[1])
                + ",\"structureCurrentVersionUrl\":" + q(base + "/$.php/structure/" + f[5]) + ",\"codeValid\":" + valid
                + ",\"codeValidTo\":" + q(f[2].isEmpty() ? null : f[2]) + ",\"returnCode\":1}");
    }

    /** The (key value, version) pairs of the objects in the request's list. */
    private static List<String[]> requested(String body, String list, String key) {
        List<String[]> result = new ArrayList<>();
        Matcher section = Pattern.compile("(?s)\"" + list + "\"\\s*:\\s*\\[(.*?)]").matcher(body);
        if (!section.find()) return result;
        Matcher item = Pattern.compile("\\{[^}]*}").matcher(section.group(1));
        while (item.find()) {
            String value = field(item.group(), key);
            if (value != null) result.add(new String[]{value, field(item.group(), "version")});
        }
        return result;
    }

    private static String field(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"?([^\",}]*)").matcher(json);
        return m.find() ? m.group(1).trim() : null;
    }

    private static boolean valid(String validTo) {
        try {
            return validTo.isEmpty() || new SimpleDateFormat(DATE_FORMAT).parse(validTo).after(new Date());
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String[] material(Properties data, String isbn) {
        String entry = data.getProperty("isbn." + isbn);
        return entry == null ? null : entry.split("\\|", -1);
    }

    private static String isbnOfId(Properties data, String id) {
        for (String key : data.stringPropertyNames()) {
            if (key.startsWith("isbn.") && data.getProperty(key).startsWith(id + "|")) return key.substring(5);
        }
        return null;
    }

    private static void file(HttpExchange ex, String name, String base) throws IOException {
        byte[] bytes = read(name);
        if (bytes == null) {
            error(ex, 404, -5000, "No content");
        } else {
            send(ex, 200, new String(bytes, StandardCharsets.UTF_8).replace("{base}", base));
        }
    }

    /** Placeholders for images, audio, video, captions, PDF and HTML pages, chosen by the file extension. */
    private static void media(HttpExchange ex, String path) throws IOException {
        String ext = path.substring(path.lastIndexOf('.') + 1);
        byte[] bytes;
        String type;
        // Every path with the same extension gets the same fixed bytes here, whatever the rest of
        // the path names, unlike a media host, which serves the file stored under that path; any
        // other extension gets a 404.
        switch (ext) {
            case "png": type = "image/png"; bytes = PNG; break;
            case "pdf": type = "application/pdf"; bytes = PDF.getBytes(StandardCharsets.ISO_8859_1); break;
            case "mp3": type = "audio/mpeg"; bytes = new byte[]{(byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0x64, 0, 0, 0, 0}; break;
            case "m4a": type = "audio/mp4"; bytes = new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'M', '4', 'A', ' ', 0, 0, 0, 0}; break;
            case "mp4": type = "video/mp4"; bytes = new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0}; break;
            case "m3u8": type = "application/vnd.apple.mpegurl"; bytes = "#EXTM3U\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8); break;
            case "vtt": type = "text/vtt"; bytes = "WEBVTT\n\n00:00.500 --> 00:03.000\nWelcome aboard!\n".getBytes(StandardCharsets.UTF_8); break;
            case "html": type = "text/html; charset=utf-8";
                bytes = ("<!DOCTYPE html><html><body><h1>" + path + "</h1></body></html>").getBytes(StandardCharsets.UTF_8); break;
            default: error(ex, 404, -5000, "No content"); return;
        }
        send(ex, 200, type, bytes);
    }

    private static Properties materials() throws IOException {
        Properties data = new Properties();
        data.load(new ByteArrayInputStream(read("materials.properties")));
        return data;
    }

    private static byte[] read(String name) throws IOException {
        String dir = System.getProperty("helbling.serverData");
        if (dir != null && new File(dir, name).isFile()) return Files.readAllBytes(new File(dir, name).toPath());
        try (InputStream in = ApiServer.class.getResourceAsStream("/server-data/" + name)) {
            if (in != null) return in.readAllBytes();
        }
        File file = new File("stubs/server-data", name);
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    private static void error(HttpExchange ex, int http, int code, String message) throws IOException {
        send(ex, http, "{\"errorcode\":" + code + ",\"errormessage\":" + q(message) + ",\"message\":" + q(message) + "}");
    }

    private static void send(HttpExchange ex, int http, String json) throws IOException {
        send(ex, http, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int http, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(http, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static String q(String s) {
        return s == null ? "null" : "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
