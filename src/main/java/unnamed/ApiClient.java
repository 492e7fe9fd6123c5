/*
 * Builds the Retrofit-backed ApiService once, lazily, and hands the same service to every
 * presenter through getInstance().getService().
 */
package unnamed;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app, built on ApiConfig.baseUrl.
 */
public class ApiClient {

    private static ApiClient instance;
    private final ApiService service;

    private ApiClient() {
        // Retrofit asks converter factories in the order they were added, so
        // NullSafeConverterFactory is offered each body type before Gson is. baseUrl is read only
        // here, so changing ApiConfig.baseUrl after the first getInstance() has no effect.
        service = new Retrofit.Builder()
                .baseUrl(ApiConfig.baseUrl)
                .addConverterFactory(new NullSafeConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * synchronized keeps two threads from both seeing null and building two clients.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) instance = new ApiClient();
        return instance;
    }

    public ApiService getService() {
        return service;
    }
}
