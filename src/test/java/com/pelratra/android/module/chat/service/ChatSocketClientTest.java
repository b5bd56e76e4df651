/*
 * Checks that a message posted by another account reaches the logged-in user's screens through the
 * chat socket client. It opens the chat list and the PLANNING conversation, then logs the second
 * account in directly against the local BackendServer. It posts as that account and waits until
 * the conversation gains a row and the list's top row shows the new text. The http helper is a
 * blocking HttpURLConnection call made from the test thread, including inside Wait.until's lambda.
 */
package com.pelratra.android.module.chat.service;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratra.android.R;
import com.pelratra.android.Screens;
import com.pelratra.android.Wait;
import com.pelratra.android.common.utils.StringUtil;
import com.pelratra.android.module.chat.ChatTests;
import com.pelratra.android.module.chat.activity.ConversationActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ChatSocketClientTest {

    @After
    public void tearDown() {
        Screens.end();
    }

    @Test
    public void messageFromAnotherUserAppearsInTheOpenConversationAndTheList() throws Exception {
        RecyclerView conversations = ChatTests.chatList(ChatTests.logIn("anna@example.com", "anna-pass-1"));
        Activity screen = Screens.start(ConversationActivity.class,
                new Intent().putExtra("conversationId", ChatTests.PLANNING));
        RecyclerView messages = screen.findViewById(R.id.recyclerView);
        Wait.until(() -> messages.getChildCount() == 2);

        // The credentials sent are the MD5 from StringUtil of the email and password joined by a
        // colon; the auth_token in the JSON reply is sent as X-Auth-Token on every post.
        String bram = new JSONObject(http("PUT", "/crossbar/v2/user_auth", null, String.format(
                "{\"data\":{\"credentials\":\"%s\",\"account_name\":\"Molenweg Demo\"}}",
                StringUtil.stringToMD5("bram@example.com:bram-pass-2")))).getString("auth_token");
        // The socket subscribes on its own thread: post again each second until one comes through.
        long[] next = {0};
        // next is a one-element array so the lambda can move the next send time; starting at 0
        // makes the first poll post at once.
        Wait.until(() -> {
            if (System.currentTimeMillis() > next[0]) {
                next[0] = System.currentTimeMillis() + 1000;
                http("POST", "/v1/accounts/3f1c2a0e9b8d4c7a8e6f5d4c3b2a1900/conversations/" + ChatTests.PLANNING
                        + "/messages", bram, "{\"message\":\"Gedaan!\",\"type\":\"message\"}");
            }
            return messages.getChildCount() > 2;
        });
        // Posting more than once can add several rows, so the last row is read rather than index
        // 2.
        TextView last = messages.getChildAt(messages.getChildCount() - 1).findViewById(R.id.messageTextView);
        assertEquals("Gedaan!", last.getText().toString());
        // Row 0 of the list is expected to carry the new text, since the list puts the
        // conversation with the newest message first.
        Wait.until(() -> "Gedaan!".equals(((TextView) conversations.getChildAt(0).findViewById(R.id.lastMessageLabel)).getText().toString()));
    }

    /**
     * Writes body as UTF-8 JSON and returns the whole reply as one string, because the \A
     * delimiter makes Scanner read to the end of input. body must be non-null since it is always
     * written. An error status makes getInputStream throw IOException, which is rethrown unchecked
     * so the helper can run inside lambdas.
     */
    private static String http(String method, String path, String token, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + BackendServer.DEFAULT_PORT + path).openConnection();
            c.setRequestMethod(method);
            // Needed before getOutputStream can be used to send the body.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            if (token != null) {
                c.setRequestProperty("X-Auth-Token", token);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
