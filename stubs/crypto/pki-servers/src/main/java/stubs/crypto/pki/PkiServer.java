// Stand-in base for the PKI servers (OCSP responder, TSA): a small HTTP server on 127.0.0.1 taking DER requests by POST or, base64 in the path, by GET.
package stubs.crypto.pki;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import kz.gov.quaberex.kalkan.util.encoders.Base64;

abstract class PkiServer implements AutoCloseable {

    private final String contentType;
    private HttpServer server;

    PkiServer(String contentType) {
        this.contentType = contentType;
    }

    /** Starts the server on a free port and returns its URL (ending in "/"). */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return getUrl();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The DER response to one DER request. */
    abstract byte[] respond(byte[] request) throws Exception;

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] request;
            if ("POST".equals(exchange.getRequestMethod())) {
                request = readAll(exchange.getRequestBody());
            } else {
                request = Base64.decode(percentDecode(exchange.getRequestURI().getRawPath().substring(1)));
            }
            byte[] response = respond(request);
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(200, response.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response);
            }
        } catch (Exception e) {
            // Any failure, for OCSP and TSA alike, becomes HTTP 400 with the exception's text,
            // whereas RFC 6960 and RFC 3161 servers report errors as a status inside a DER
            // response, such as malformedRequest or rejection.
            byte[] text = String.valueOf(e).getBytes("UTF-8");
            exchange.sendResponseHeaders(400, text.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(text);
            }
        } finally {
            exchange.close();
        }
    }

    /** %XX escapes only: a raw '+' of base64 stays '+'. */
    private static String percentDecode(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length()) {
                b.append((char) Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                b.append(c);
            }
        }
        return b.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
