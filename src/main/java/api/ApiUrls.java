package api;

import java.util.Map;

/**
 * Where the requests that name their action with an "api" parameter go.
 */
public class ApiUrls {

    /** The endpoint that serves every "api" action. */
    public static String getApiUrl() {
        return "https://api.app.example/index.php/App/index";
    }

    /** The action a request's parameters name. */
    public static String getUrl(Map<String, String> params) {
        return params.get("api");
    }
}
