/*
 * Pass-through OkHttp interceptor.
 */
package mobi.renneria.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * First application interceptor of the API client. It hands each request on unchanged; the
 * service methods set their own headers.
 */
class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // proceed passes the same Request to the next link in the chain and returns its Response;
        // an IOException from the network reaches the caller.
        return chain.proceed(chain.request());
    }
}
