// Stand-in for the app's back ends (REST hosts, IDP/SSO, GraphQL, Parse, feedback, SIM-login web socket, wallet SSO).
package stubs.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * One local server for every back end the program calls. The setting {@code mgov.server} (see the app's
 * AppSettings) points all base URLs at {@link #url()}, so the server sees each call under its own path.
 *
 * <p>It answers a request from the rules it is given, looked up by {@code "METHOD /path"} (the query left out);
 * a GraphQL request (a JSON body with an {@code operationName}) first by {@code "METHOD /path#operationName"}.
 * A request with no rule gets 404. Every request is recorded (method, path, query, headers, body), so a test
 * can read what the app sent.
 *
 * <p>Rules come from the test ({@link #answer}) or from a data folder ({@link #answerFrom}): a file
 * {@code METHOD/path/to/name.ext} answers {@code METHOD /path/to/name} with its content (200; the extension
 * gives the content type), e.g. {@code GET/mobile/current-user.json} or {@code POST/graphql#GetTechnicalPauses.json}.
 */
public final class StandInServer implements AutoCloseable {

    /** A request as the app sent it; header names are lower case. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, String> headers;
        public final String body;

        Request(String method, String path, String query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query);
        }
    }

    /** Builds the answer to a request (the request is already recorded when it is called). */
    public interface Rule {
        MockResponse answer(Request request);
    }

    private static final Pattern OPERATION = Pattern.compile("\"operationName\"\\s*:\\s*\"([^\"]+)\"");

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Rule> rules = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    public StandInServer() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) {
                return StandInServer.this.dispatch(recorded);
            }
        });
        try {
            server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A server that answers from the data folder. */
    public static StandInServer serving(Path folder) {
        return new StandInServer().answerFrom(folder);
    }

    /** The value for the setting mgov.server, e.g. http://127.0.0.1:41234 */
    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public int port() {
        return server.getPort();
    }

    /** Answers "METHOD path" with 200 and this JSON. */
    public StandInServer answer(String method, String path, String json) {
        return answer(method, path, 200, json);
    }

    /** Answers "METHOD path" with this status and JSON. */
    public StandInServer answer(String method, String path, int status, String json) {
        return answer(method, path, request -> json(status, json));
    }

    /** Answers "METHOD path" (or "METHOD path#operationName") through the rule; replaces an earlier rule. */
    public StandInServer answer(String method, String path, Rule rule) {
        rules.put(method + " " + path, rule);
        return this;
    }

    /** Upgrades GET path to a web socket that the listener serves. */
    public StandInServer socket(String path, WebSocketListener listener) {
        return answer("GET", path, request -> new MockResponse().withWebSocketUpgrade(listener));
    }

    /** Adds a rule for each file under the folder: METHOD/path/name.ext answers "METHOD /path/name". */
    public StandInServer answerFrom(Path folder) {
        try (Stream<Path> files = Files.walk(folder)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path relative = folder.relativize(file);
                if (relative.getNameCount() < 2) continue;
                String method = relative.getName(0).toString();
                String name = relative.subpath(1, relative.getNameCount()).toString().replace('\\', '/');
                int dot = name.lastIndexOf('.');
                String extension = dot > name.lastIndexOf('/') ? name.substring(dot + 1) : "";
                String path = "/" + (extension.isEmpty() ? name : name.substring(0, dot));
                byte[] content = Files.readAllBytes(file);
                answer(method, path, request -> new MockResponse()
                        .setHeader("Content-Type", contentType(extension))
                        .setBody(new Buffer().write(content)));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    /** A response with this status and JSON body. */
    public static MockResponse json(int status, String json) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(json);
    }

    /** Every request so far, in order. */
    public List<Request> requests() {
        return Collections.unmodifiableList(new ArrayList<>(requests));
    }

    /** The last "METHOD path" request; fails if there was none. */
    public Request last(String method, String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            Request request = requests.get(i);
            if (request.method.equals(method) && request.path.equals(path)) return request;
        }
        throw new AssertionError("no request " + method + " " + path + " among " + requests);
    }

    @Override
    public void close() {
        try {
            server.shutdown();
        } catch (IOException e) {
            // the socket is closed; only a web socket the app left open still holds a thread
        }
    }

    private MockResponse dispatch(RecordedRequest recorded) {
        Map<String, String> headers = new LinkedHashMap<>();
        for (String name : recorded.getHeaders().names()) {
            headers.put(name.toLowerCase(), String.join(", ", recorded.getHeaders().values(name)));
        }
        String target = recorded.getPath() == null ? "/" : recorded.getPath();
        int mark = target.indexOf('?');
        String path = mark < 0 ? target : target.substring(0, mark);
        String query = mark < 0 ? null : target.substring(mark + 1);
        Request request = new Request(recorded.getMethod(), path, query, Collections.unmodifiableMap(headers),
                recorded.getBody().readUtf8());
        requests.add(request);

        String key = request.method + " " + path;
        Rule rule = null;
        Matcher operation = OPERATION.matcher(request.body);
        if (operation.find()) rule = rules.get(key + "#" + operation.group(1));
        if (rule == null) rule = rules.get(key);
        if (rule == null) {
            System.err.println("stand-in server: no answer for " + request);
            return new MockResponse().setResponseCode(404);
        }
        return rule.answer(request);
    }

    private static String contentType(String extension) {
        switch (extension) {
            case "json": return "application/json; charset=utf-8";
            case "html": return "text/html; charset=utf-8";
            case "xml": return "application/xml; charset=utf-8";
            case "txt": return "text/plain; charset=utf-8";
            default: return "application/octet-stream";
        }
    }
}
