/*
 * Builds the network and image objects the factories hand out: a disk cache, an OkHttp client over
 * it, a Retrofit ZonaService, the ZonaApiImpl wrapper and a Picasso that uses the same client.
 * Each method creates a new object per call, and AppComponent's scoping makes them shared.
 */
package mobi.renneria.network;

import android.content.Context;
import android.util.Log;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiModule {
    Cache provideCache(Context context) {
        // 10 * 1024 * 1024 = 10,485,760 bytes, kept in the app's cache directory.
        return new Cache(context.getCacheDir(), 10 * 1024 * 1024);
    }

    OkHttpClient provideOkHttpClient(Cache cache) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // OkHttp runs application interceptors in the order they are added, so RequestInterceptor
        // sees the request first. The BASIC logger then logs the request with any changes, plus
        // the response status line.
        return new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(interceptor)
                .cache(cache)
                .build();
    }

    ApiUrl provideApiUrl() {
        return new ApiUrl("https://android0.media.example/api/v1/");
    }

    ZonaService provideZonaService(OkHttpClient okHttpClient, ApiUrl apiUrl) {
        Log.i("Zona.ApiModule", "provideZonaService");

        // Jackson converts response bodies and the RxJava adapter lets the methods return
        // Observable; no request is sent until an Observable is subscribed.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(JacksonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(apiUrl.getUrl())
                .build()
                .create(ZonaService.class);
    }

    ZonaApi provideZonaApi(ZonaService zonaService, Context context) {
        // Arguments are positional: Schedulers.io() becomes ioScheduler and
        // AndroidSchedulers.mainThread() becomes mainThreadScheduler, so swapping them swaps the two.
        return new ZonaApiImpl(
                zonaService,
                Schedulers.io(),
                AndroidSchedulers.mainThread(), context);
    }

    Downloader provideDownloader(OkHttpClient okHttpClient) {
        return new OkHttp3Downloader(okHttpClient);
    }

    Picasso providePicasso(Context context, Downloader downloader) {
        return new Picasso.Builder(context).downloader(downloader).build();
    }
}
