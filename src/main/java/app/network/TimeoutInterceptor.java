/*
 * OkHttp interceptor that sets per-request timeouts before passing the request on. Requests whose
 * URL contains any of five path fragments get 30-second connect and read timeouts, and every other
 * request gets 10 seconds. The write timeout is left as the client set it.
 */
package app.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TimeoutInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        Response response;
        // A plain substring test on the full URL, query string included, so
        // ".../api/ar/images?id=1" matches and gets 30 seconds.
        if (url.contains("api/file/oss") || url.contains("api/ar/images") || url.contains("api/ar/files") || url.contains("api/common/question") || url.contains("api/setting/operate_banner")) {
            response = chain
                    .withConnectTimeout(30, TimeUnit.SECONDS)
                    .withReadTimeout(30, TimeUnit.SECONDS)
                    .proceed(request);
        } else {
            response = chain
                    .withConnectTimeout(10, TimeUnit.SECONDS)
                    .withReadTimeout(10, TimeUnit.SECONDS)
                    .proceed(request);
        }

        return response;
    }
}
