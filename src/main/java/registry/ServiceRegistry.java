package registry;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * For each service interface, the Retrofit instance that {@code ApiClient} last made it with.
 */
public class ServiceRegistry {

    private static final Map<Class<?>, Retrofit> ADAPTERS = new HashMap<>();
    private static Class<?> lastService;

    public static synchronized void registerService(Class<?> service) {
        lastService = service;
    }

    /** Records {@code retrofit} for the service registered just before. */
    public static synchronized void registerAdapter(Retrofit retrofit) {
        ADAPTERS.put(lastService, retrofit);
    }

    public static synchronized Retrofit getAdapter(Class<?> service) {
        return ADAPTERS.get(service);
    }
}
