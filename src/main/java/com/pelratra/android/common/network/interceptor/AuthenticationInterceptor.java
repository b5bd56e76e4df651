package com.pelratra.android.common.network.interceptor;

import com.pelratra.android.Application;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.HttpURLConnection;

import model.authenticate.repository.AuthRepository;

/**
 * On a 403 this refreshes the auth token and repeats the request with the new X-Auth-Token header,
 * but the caller always receives the original 403 response.
 */
public class AuthenticationInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
            AuthRepository repository = new AuthRepository(Application.get().getApplicationComponent().authStore(),
                                                           Application.get().getApplicationComponent().networkClient());
            repository.refreshAuthToken().subscribe(authEntity -> {
                Request modifiedRequest = request
                        .newBuilder()
                        .header("X-Auth-Token", authEntity.getLanguage())
                        .build();
                try {
                    // Repeat the request with new header
                    chain.proceed(modifiedRequest);
                } catch (IOException e) {
                    // A failed retry is only printed; it never reaches the caller.
                    e.printStackTrace();
                }
            }, throwable -> {
                throwable.printStackTrace();
            });
        }
        return response;
    }
}
