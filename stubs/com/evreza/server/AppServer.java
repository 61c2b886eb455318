/*
 * Stand-in for the app's server, which can't be had here: a JDK HttpServer on this machine that
 * serves the files under stubs/server (the api/*.json answers, the exit banner image, the tip page)
 * and, for any day, the pages <section>/<MMdd>/index.html from <section>/day.html with the day
 * filled in. R.string.server_url, saying, study, index and endtool point at PORT.
 * Run alone: mvn -B -q compile exec:java -Dexec.mainClass=com.evreza.server.AppServer
 */
package com.evreza.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppServer {
    public static final int PORT = 18765;
    private static final Pattern DAY_PAGE = Pattern.compile("/(\\w+)/(\\d\\d)(\\d\\d)/index\\.html");
    private static final int[] MONTH_DAYS = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    private final File root;
    private final HttpServer server;
    private final Map<String, Object[]> answers = new HashMap<>();

    private AppServer(File root, HttpServer server) {
        this.root = root;
        this.server = server;
    }

    /** Starts on PORT, waiting up to a minute while another run on this machine holds it. */
    public static AppServer start(File root) throws IOException, InterruptedException {
        for (int attempt = 0; ; attempt++) {
            try {
                HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
                AppServer app = new AppServer(root, http);
                http.createContext("/", app::handle);
                http.setExecutor(Executors.newCachedThreadPool());
                http.start();
                return app;
            } catch (BindException e) {
                if (attempt == 120) throw e;
                Thread.sleep(500);
            }
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** A test's own call: answer path with status and body instead of the data file. */
    public synchronized void answer(String path, int status, String body) {
        answers.put(path, new Object[]{status, body.getBytes(StandardCharsets.UTF_8)});
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Object[] answer;
        synchronized (this) {
            answer = answers.get(path);
        }
        File file = new File(root, path);
        Matcher day = DAY_PAGE.matcher(path);
        if (answer != null) {
            send(exchange, (Integer) answer[0], (byte[]) answer[1]);
        } else if (!path.contains("..") && file.isFile()) {
            send(exchange, 200, Files.readAllBytes(file.toPath()));
        } else if (day.matches() && new File(root, day.group(1) + "/day.html").isFile() && isDay(day.group(2), day.group(3))) {
            String page = new String(Files.readAllBytes(new File(root, day.group(1) + "/day.html").toPath()), StandardCharsets.UTF_8);
            page = page.replace("{month}", String.valueOf(Integer.parseInt(day.group(2))))
                    .replace("{day}", String.valueOf(Integer.parseInt(day.group(3))));
            send(exchange, 200, page.getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static boolean isDay(String month, String day) {
        int m = Integer.parseInt(month), d = Integer.parseInt(day);
        return m >= 1 && m <= 12 && d >= 1 && d <= MONTH_DAYS[m - 1];
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String type = path.endsWith(".json") ? "application/json; charset=utf-8"
                : path.endsWith(".png") ? "image/png" : "text/html; charset=utf-8";
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        start(new File(args.length > 0 ? args[0] : "stubs/server"));
        System.out.println("App server stand-in on http://127.0.0.1:" + PORT + "/ (Ctrl-C stops it)");
    }
}
