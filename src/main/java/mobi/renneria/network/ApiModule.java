package mobi.renneria.network;

import android.content.Context;
import android.util.Log;

import com.b.a.j;
import com.b.a.t;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class ApiModule {
    Cache provideCache(Context context) {
        // Disk cache in the app's cache directory, capped at 10 * 1024 * 1024 = 10,485,760 bytes.
        return new Cache(context.getCacheDir(), 10 * 1024 * 1024);
    }

    OkHttpClient provideOkHttpClient(Cache cache) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Application interceptors run in the order added, so logging sees the request after
        // RequestInterceptor has run.
        return new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(interceptor)
                .cache(cache)
                .build();
    }

    ApiUrl provideApiUrl() {
        // Used only as Retrofit's base URL. ZonaApiImpl passes absolute @Url values, which
        // override it.
        return new ApiUrl("https://android0.media.example/api/v1/");
    }

    ZonaService provideZonaService(OkHttpClient okHttpClient, ApiUrl apiUrl) {
        Log.i("Zona.ApiModule", "provideZonaService");

        return new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(JacksonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(apiUrl.getUrl())
                .build()
                .create(ZonaService.class);
    }

    ZonaApi provideZonaApi(ZonaService zonaService, Context context) {
        // Arguments are positional: d.a.b.a_2.a() becomes ioScheduler and d.g.d_2.b() becomes
        // mainThreadScheduler, so swapping them swaps the two.
        return new ZonaApiImpl(
                zonaService,
                d.a.b.a_2.a(),
                d.g.d_2.b(), context);
    }

    j provideIon(OkHttpClient okHttpClient) {
        return new com.a.a.a_2(okHttpClient);
    }

    t provideIonClient(Context context, j ion) {
        return new t.a_2(context).a(ion).a();
    }
}
