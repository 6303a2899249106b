/*
 * Wraps a parsed HttpUrl. HttpUrl.parse gives null for a malformed string, and getUrl then returns
 * null.
 */
package mobi.renneria.network;

import okhttp3.HttpUrl;

public class ApiUrl {
    private HttpUrl url;

    public ApiUrl(String u) {
        url =  HttpUrl.parse(u);
    }

    public HttpUrl getUrl() {
        return url;
    }
}
