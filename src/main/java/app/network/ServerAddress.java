package app.network;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends every request to the server the setting {@value #SETTING} names (a Java system property, or the
 * environment variable GAMEGH_SERVER), such as http://127.0.0.1:8080/: its scheme, host and port replace the
 * request's, and the path and query stay. Unset, the requests go to the addresses the code names.
 */
public class ServerAddress implements Interceptor {

    public static final String SETTING = "gamegh.server";

    /** The server the setting names, or null. */
    public static HttpUrl configured() {
        String value = System.getProperty(SETTING, System.getenv("GAMEGH_SERVER"));
        return value == null || value.isEmpty() ? null : HttpUrl.parse(value);
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        HttpUrl server = configured();
        if (server == null) {
            return chain.proceed(chain.request());
        }
        HttpUrl url = chain.request().url().newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build();
        return chain.proceed(chain.request().newBuilder().url(url).build());
    }
}
