package com.pelratra.android.common.network.interceptor;

import com.pelratra.android.Application;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.HttpURLConnection;

import model.authenticate.repository.AuthRepository;

/**
 * On a 403 this refreshes the auth token, repeats the request with the new X-Auth-Token header and
 * hands the caller the repeated request's response. If the refresh or the retry fails, the caller
 * receives the original 403 response.
 */
public class AuthenticationInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
            AuthRepository repository = new AuthRepository(Application.get().getApplicationComponent().authStore(),
                                                           Application.get().getApplicationComponent().networkClient());
            Response[] retried = {response};
            // Blocking, so the retry's response is there before this returns.
            repository.refreshAuthToken().toBlocking().subscribe(authEntity -> {
                Request modifiedRequest = request
                        .newBuilder()
                        .header("X-Auth-Token", repository.getToken())
                        .build();
                try {
                    // Repeat the request with new header
                    retried[0] = chain.proceed(modifiedRequest);
                    response.body().close();
                } catch (IOException e) {
                    // A failed retry is only printed; the caller gets the original response.
                    e.printStackTrace();
                }
            }, throwable -> {
                throwable.printStackTrace();
            });
            return retried[0];
        }
        return response;
    }
}
