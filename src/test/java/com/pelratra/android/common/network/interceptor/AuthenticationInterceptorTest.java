/*
 * Checks that AuthenticationInterceptor answers a 403 by renewing its token and sending the
 * request again. A hand-built chain stands for the server: it records every request and answers
 * 403 to the first and 200 to any later one. The test stores the seeded credentials in the auth
 * store against a reset back end. It then expects the interceptor to return the second answer, and
 * the repeated request to carry the token the store holds afterwards.
 */
package com.pelratra.android.common.network.interceptor;

import static org.junit.Assert.assertEquals;

import com.pelratra.android.Application;
import com.pelratra.android.common.di.component.ApplicationComponent;
import com.squareup.okhttp.Connection;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * Runs under Robolectric, so Application.get and its component are available.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationInterceptorTest {

    @Test
    public void forbiddenRequestIsRepeatedWithTheRenewedTokenAndItsAnswerReturned() throws IOException {
        BackendServer.launch().reset();
        ApplicationComponent app = Application.get().getApplicationComponent();
        // The credentials the interceptor uses to renew the token.
        app.authStore().setCredentials("anna@example.com", "anna-pass-1", "Molenweg Demo");
        List<Request> sent = new ArrayList<>();
        // The server's part: the first request is refused, the next one answered.
        Interceptor.Chain chain = new Interceptor.Chain() {
            @Override
            public Request request() {
                // The request the interceptor starts from. The chain never contacts its host.
                return new Request.Builder().url("http://127.0.0.1:8765/v1/tasks").build();
            }

            @Override
            public Response proceed(Request request) {
                sent.add(request);
                // The answer is chosen by count: one recorded request gives 403, two or more give
                // 200.
                return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                        .code(sent.size() == 1 ? 403 : 200).body(ResponseBody.create(null, "")).build();
            }

            @Override
            public Connection connection() {
                return null;
            }
        };

        Response response = new AuthenticationInterceptor().intercept(chain);
        assertEquals(200, response.code());
        // sent.get(1) is the repeated request, and get throws if only one was sent. The expected
        // token is read after the call, so it is the renewed one.
        assertEquals(app.authStore().getToken(), sent.get(1).header("X-Auth-Token"));
    }
}
