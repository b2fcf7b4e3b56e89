// Stand-in for the app's server (not to be had here): one HTTP endpoint on loopback that takes the
// Tars Request that ApiService.dispatch sends and answers a Tars Response, routed by the header's
// appRequestName (the app's calls) or requestName (the SDK's calls). Its state lives in memory.
package standin;

import com.qualavik.sdk.mod.Header;
import com.qualavik.sdk.mod.Request;
import com.qualavik.sdk.mod.Response;
import com.qualavik.sdk.mod.Result;
import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {
    /** The setting that points the app's server addresses at this server. */
    public static final String SETTING = "reading.server";
    /** The prefix of SDK calls whose names an app call also has. */
    static final String SDK = "sdk.";

    /** A call refused with a result code and a message. */
    public static class Failure extends Exception {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One call: its header (answered back, with the session) and its body. */
    public static class Call {
        public final Header header;
        public final byte[] body;
        public final Accounts.Account user;

        Call(Header header, byte[] body, Accounts.Account user) {
            this.header = header;
            this.body = body;
            this.user = user;
        }

        public <T> T read(Class<T> type) throws Failure {
            try {
                T value = type.newInstance();
                TarsInputStream is = new TarsInputStream(body);
                is.setServerEncoding("UTF-8");
                type.getMethod("readFrom", TarsInputStream.class).invoke(value, is);
                return value;
            } catch (Exception e) {
                throw new Failure(400001, "bad request body");
            }
        }

        /** The signed-in user, or the refusal that logs the app out. */
        public Accounts.Account user() throws Failure {
            if (user == null) {
                throw new Failure(100103, "登录已失效，请重新登录");
            }
            return user;
        }
    }

    public interface Handler {
        /** Returns the reply struct (anything with writeTo), or null for an empty body. */
        Object handle(Call call) throws Failure;
    }

    public final Accounts accounts = new Accounts();
    public final Media media = new Media();
    final Content content = new Content(this, media);
    public final Legacy legacy = new Legacy(this);
    public final Oss oss = new Oss();
    final Personal personal = new Personal(content);
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer http;
    private int port;
    private String baseUrl;

    public StandInServer() {
        accounts.register(this);
        content.register(this);
        new Progress(content).register(this);
        personal.register(this);
    }

    /** The feedback the user has sent. */
    public List<String> feedback(long userId) {
        return personal.feedback(userId);
    }

    /** How many orders the user has placed. */
    public int orders(long userId) {
        return personal.orders(userId);
    }

    public void on(String name, Handler handler) {
        handlers.put(name, handler);
    }

    /** Starts on a free loopback port (the same one again after stop) and points the setting at it;
     * returns the base URL. */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        port = http.getAddress().getPort();
        http.createContext("/dispatch", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] answer = dispatch(readAll(exchange.getRequestBody()));
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            }
        });
        http.createContext("/media/", media);
        http.createContext("/", oss);
        legacy.attach(http);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        System.setProperty(SETTING, url);
        baseUrl = url;
        return url;
    }

    /** The base URL ("http://127.0.0.1:<port>/") once started. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    byte[] dispatch(byte[] bytes) {
        Request request = new Request();
        TarsInputStream is = new TarsInputStream(bytes);
        is.setServerEncoding("UTF-8");
        request.readFrom(is);
        Header header = request.header;
        // The SDK's calls go by requestName; where an app call has the same name, theirs is "sdk." + name.
        String name = header.appRequestName.isEmpty() ? header.requestName : header.appRequestName;
        if (header.appRequestName.isEmpty() && handlers.containsKey(SDK + name)) {
            name = SDK + name;
        }
        Response response = new Response();
        response.header = header;
        try {
            Handler handler = handlers.get(name);
            if (handler == null) {
                throw new Failure(404001, "unknown call " + name);
            }
            Accounts.Account user = accounts.bySession(header.token);
            Object body = handler.handle(new Call(header, request.body, user));
            response.body = body == null ? new byte[0] : encode(body);
        } catch (Failure failure) {
            response.result = new Result(failure.code, failure.getMessage());
        }
        accounts.fillSession(header);
        header.svrTimestamp = System.currentTimeMillis() / 1000;
        TarsOutputStream os = new TarsOutputStream();
        response.writeTo(os);
        return os.toByteArray();
    }

    static byte[] encode(Object struct) {
        TarsOutputStream os = new TarsOutputStream();
        try {
            struct.getClass().getMethod("writeTo", TarsOutputStream.class).invoke(struct, os);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return os.toByteArray();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
