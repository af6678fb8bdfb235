package network;

import com.seldelin.scst.App;
import com.seldelin.scst.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit client. The base URL is the string resource api_base_url unless
 * setBaseUrl has given another one.
 */
public class AppComponent {
    private static String baseUrl;
    private static AppComponent instance;
    private final OkHttpClient okHttpClient;
    private final ApiService apiService;

    private AppComponent(String url) {
        okHttpClient = new OkHttpClient.Builder().build();
        apiService = new Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized AppComponent getInstance() {
        if (instance == null) {
            instance = new AppComponent(baseUrl());
        }
        return instance;
    }

    /** The base URL the requests go to; the app's web pages (agreements) are under it too. */
    public static synchronized String baseUrl() {
        return baseUrl != null ? baseUrl : App.getAppContext().getString(R.string.api_base_url);
    }

    /**
     * Points clients built from now on at url (e.g. a backend on a loopback port); null goes back
     * to api_base_url.
     */
    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        instance = null;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
