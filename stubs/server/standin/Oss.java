// Stand-in for Aliyun OSS's object upload (the avatar screen's PutObject): a signed PUT of
// an object is kept by its key in memory and answered with the object's ETag; anything else is 404.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Oss implements HttpHandler {
    /** The objects put so far, by key. */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (!"PUT".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(404, -1);
        } else if (authorization == null || !authorization.startsWith("OSS STS.")) {
            exchange.sendResponseHeaders(403, -1);
        } else {
            byte[] object = StandInServer.readAll(exchange.getRequestBody());
            // With an IP endpoint the client puts to "//<key>" (no bucket), which reads as an authority.
            objects.put(exchange.getRequestURI().toString().replaceFirst("^/+", ""), object);
            exchange.getResponseHeaders().set("ETag", "\"" + md5(object) + "\"");
            exchange.getResponseHeaders().set("x-oss-request-id", Integer.toHexString(objects.size()));
            exchange.sendResponseHeaders(200, -1);
        }
        exchange.close();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
