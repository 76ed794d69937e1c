/*
 * Stand-in for the OkGo library (not served by any registry): an OkHttp interceptor that logs each request and its
 * response through java.util.logging under a tag. The print level sets how much is logged (the request and status
 * lines, then the headers, then text bodies); the color level is the java.util.logging level the lines are logged
 * at. Binary and multipart bodies are not read, and a response body is logged from a peeked copy, so the caller
 * still gets all of it.
 */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {

    /** At most this many bytes of a response body are logged. */
    private static final long MAX_BODY_LOG = 1024 * 1024;

    /** How much of each exchange is logged; each level logs all that the ones before it do. */
    public enum Level {
        NONE,
        /** The request line and the response status line with its duration. */
        BASIC,
        /** Also the request and response headers. */
        HEADERS,
        /** Also the text bodies. */
        BODY
    }

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private volatile java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        if (level == null) {
            throw new IllegalArgumentException("level == null");
        }
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        if (level == null) {
            throw new IllegalArgumentException("level == null");
        }
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = printLevel;
        if (level == Level.NONE || !logger.isLoggable(colorLevel)) {
            return chain.proceed(request);
        }
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
        boolean logBody = level == Level.BODY;

        Connection connection = chain.connection();
        log("--> " + request.method() + ' ' + request.url() + (connection != null ? " " + connection.protocol() : ""));
        RequestBody requestBody = request.body();
        if (logHeaders) {
            if (requestBody != null && requestBody.contentType() != null) {
                log("Content-Type: " + requestBody.contentType());
            }
            logHeaders(request.headers());
            if (logBody && requestBody != null) {
                MediaType type = requestBody.contentType();
                if (isPlainText(type) && !requestBody.isOneShot() && !requestBody.isDuplex()) {
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);
                    log("");
                    log(buffer.readString(charsetOf(type)));
                } else {
                    log("(body of type " + type + " not logged)");
                }
            }
            log("--> END " + request.method());
        }

        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        log("<-- " + response.code() + (response.message().isEmpty() ? "" : " " + response.message()) + ' '
                + response.request().url() + " (" + tookMs + "ms)");
        if (logHeaders) {
            logHeaders(response.headers());
            ResponseBody body = response.body();
            if (logBody && body != null) {
                MediaType type = body.contentType();
                if (isPlainText(type)) {
                    ResponseBody copy = response.peekBody(MAX_BODY_LOG);
                    log("");
                    log(copy.source().readString(charsetOf(type)));
                    if (body.contentLength() > MAX_BODY_LOG) {
                        log("(only the first " + MAX_BODY_LOG + " bytes logged)");
                    }
                } else {
                    log("(body of type " + type + " not logged)");
                }
            }
            log("<-- END HTTP");
        }
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0, count = headers.size(); i < count; i++) {
            log(headers.name(i) + ": " + headers.value(i));
        }
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }

    private static boolean isPlainText(MediaType type) {
        if (type == null) {
            return false;
        }
        if ("text".equals(type.type())) {
            return true;
        }
        String subtype = type.subtype().toLowerCase();
        return subtype.contains("json") || subtype.contains("xml") || subtype.contains("html")
                || subtype.contains("x-www-form-urlencoded") || subtype.contains("javascript");
    }

    private static Charset charsetOf(MediaType type) {
        Charset charset = type != null ? type.charset(StandardCharsets.UTF_8) : null;
        return charset != null ? charset : StandardCharsets.UTF_8;
    }
}
