/*
 * Builds Retrofit service proxies that share the OkHttpClient held by OkGo, so every service goes
 * through the interceptors, cache and timeouts that init2 installs. Each Retrofit reads that
 * client from OkGo when it is built, so one built before init2 keeps whatever client OkGo held at
 * that moment. getService and getSecondService each build their Retrofit once and then reuse it.
 * rebuildService replaces the one getService uses, while createService and getAltService build a
 * new one on every call. Every getter registers the service class and its Retrofit with
 * ServiceRegistry before it creates the proxy.
 */
package app.network;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import registry.ServiceRegistry;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lazy singleton that builds Retrofit services on top of the OkGo client.
 */
public class ApiClient {
    /**
     * volatile is required by the double-checked locking in getInstance: without it, another
     * thread could see a reference to an instance that is not fully constructed.
     */
    private static volatile ApiClient instance;
    /**
     * Built by the first getService call and replaced by each rebuildService call.
     */
    private Retrofit baseRetrofit;
    /**
     * Built by the first getSecondService call and never replaced, so it keeps the base URL of
     * that first call.
     */
    private Retrofit secondRetrofit;
    /**
     * Overwritten on every getAltService call; only the newest one is kept.
     */
    private Retrofit thirdRetrofit;
    /**
     * Overwritten on every createService call.
     */
    private Retrofit lastRetrofit;

    private ApiClient() {
        // 私有构造函数，防止外部实例化
    }

    /**
     * The lock is taken only while instance is still null, and the second check stops two threads
     * that both passed the first check from creating two instances.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a new Retrofit on every call, so each call's BASE_URL takes effect.
     */
    public <T> T createService( String BASE_URL, Class<T> serviceClass) {
        lastRetrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .client(OkGo.getInstance().getOkHttpClient())
                .build();
        ServiceRegistry.registerService(serviceClass);
        ServiceRegistry.registerAdapter(this.lastRetrofit);
        return this.lastRetrofit.create(serviceClass);
    }
    /**
     * The BASE_URL only matters on the first call. If the first call passes base X and a later
     * call passes base Y, the later proxy still targets X until rebuildService replaces
     * baseRetrofit.
     */
    public <T> T getService(String BASE_URL, Class<T> serviceClass) {
        if(baseRetrofit == null){
            baseRetrofit = new Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(BASE_URL)
                    .client(OkGo.getInstance().getOkHttpClient())
                    .build();
        }
        ServiceRegistry.registerService(serviceClass);
        ServiceRegistry.registerAdapter(this.baseRetrofit);
        return this.baseRetrofit.create(serviceClass);
    }

    /**
     * Must run before any service getter if the services are to use this client. Interceptors run
     * on the request in the order they are added, so the logging interceptor sees the headers that
     * AuthRefreshInterceptor adds.
     */
    public void init2(Application application){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();


        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO);                               //log颜色级别，决定了log在控制台显示的颜色

        builder.addInterceptor(new ServerAddress());
        builder.addInterceptor(new AuthRefreshInterceptor(application));
        builder.addInterceptor(loggingInterceptor);

        File cacheFile = new File(application.getCacheDir(), "HttpCache");
        // 1024 * 1024 * 10 = 10,485,760 bytes, stored in a folder under the app's cache directory.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 10); //10Mb

        builder.cache(cache);
        // 10 * 1000 ms gives 10 seconds each for read, write and connect.
        builder.readTimeout(10 * 1000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(10 * 1000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(10 * 1000, TimeUnit.MILLISECONDS);
        // OkGo keeps this client and hands it to every Retrofit builder in this class.
        OkGo.getInstance().init(application).setOkHttpClient(builder.build())               //必须调用初始化
                .setCacheMode(CacheMode.NO_CACHE)   //全局统一缓存模式
                .setCacheTime(-1L)    //全局统一缓存时间，默认永不过期
                .setRetryCount(3);               //全局统一超时重连次数，默认为三次



    }



    /**
     * Unlike getService, this always replaces baseRetrofit, so later getService calls use this new
     * base URL.
     */
    public <T> T rebuildService(String BASE_URL, Class<T> serviceClass) {


        baseRetrofit= new Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(BASE_URL)
                    .client(OkGo.getInstance().getOkHttpClient())
                    .build();

        ServiceRegistry.registerService(serviceClass);
        ServiceRegistry.registerAdapter(this.baseRetrofit);
        return this.baseRetrofit.create(serviceClass);
    }
    /**
     * Builds a fresh Retrofit on each call, so BASE_URL always applies.
     */
    public <T> T getAltService(String BASE_URL, Class<T> serviceClass){
        thirdRetrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .client(OkGo.getInstance().getOkHttpClient())
                .build();
        ServiceRegistry.registerService(serviceClass);
        ServiceRegistry.registerAdapter(this.thirdRetrofit);
        return this.thirdRetrofit.create(serviceClass);
    }
    /**
     * Works like getService but has its own cached Retrofit, so two base URLs can stay fixed side
     * by side.
     */
    public <T> T getSecondService(String BASE_URL, Class<T> serviceClass) {
        if(secondRetrofit == null){
            secondRetrofit = new Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(BASE_URL)
                    .client(OkGo.getInstance().getOkHttpClient())
                    .build();
        }
        ServiceRegistry.registerService(serviceClass);
        ServiceRegistry.registerAdapter(this.secondRetrofit);
        return this.secondRetrofit.create(serviceClass);
    }
}
