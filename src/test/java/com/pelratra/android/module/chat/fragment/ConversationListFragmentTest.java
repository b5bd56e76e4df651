/*
 * Seeds two extra conversations through the ChatRepository and then checks how the main screen's
 * chat list orders and labels them. The conversation with BRAM gets one message and the one with
 * CARLA stays empty. The expected order is the conversation with the newest message first, the
 * seeded PLANNING next and the empty one last. Unnamed conversations show the partner's name in
 * capitals. The read label is invisible on the newest row, which the logged-in user wrote, and
 * visible on PLANNING.
 */
package com.pelratra.android.module.chat.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratra.android.MainActivity;
import com.pelratra.android.R;
import com.pelratra.android.Screens;
import com.pelratra.android.Wait;
import com.pelratra.android.module.chat.ChatTests;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import model.chat.repository.ChatRepository;
import model.chat.request.CreateConversationMessageRequest;
import model.chat.request.CreateConversationRequest;

@RunWith(RobolectricTestRunner.class)
public class ConversationListFragmentTest {

    @After
    public void tearDown() {
        Screens.end();
    }

    @Test
    public void listsNewestMessageFirstNamedAfterPartnerUnreadMarkedEmptyLast() {
        MainActivity main = ChatTests.logIn("anna@example.com", "anna-pass-1");
        ChatRepository chat = ChatTests.repository();
        // Counts finished writes: the message is created inside the first conversation's callback
        // because it needs that conversation's id, so the count of 2 covers the message and the
        // second conversation, not the first conversation itself.
        AtomicInteger done = new AtomicInteger();
        chat.createConversation(request(ChatTests.BRAM)).subscribe(c -> {
            CreateConversationMessageRequest message = new CreateConversationMessageRequest();
            message.setMessage("Hoi Bram");
            message.setType("message");
            chat.createConversationMessage(c.getId(), message).subscribe(m -> done.incrementAndGet());
        });
        chat.createConversation(request(ChatTests.CARLA)).subscribe(c -> done.incrementAndGet());
        Wait.until(() -> done.get() == 2);

        RecyclerView list = ChatTests.chatList(main);
        // Three rows: the two new conversations plus the seeded PLANNING.
        Wait.until(() -> list.getChildCount() == 3);

        assertEquals("BRAM JANSEN", text(list, 0, R.id.nameLabel));
        assertEquals("Hoi Bram", text(list, 0, R.id.lastMessageLabel));
        assertEquals("PLANNING", text(list, 1, R.id.nameLabel));
        assertEquals("CARLA BAKKER", text(list, 2, R.id.nameLabel));
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.readLabel).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.readLabel).getVisibility());
    }

    /**
     * An empty name with a single member makes a one-to-one conversation, which the list then
     * names after that member.
     */
    private static CreateConversationRequest request(String member) {
        CreateConversationRequest request = new CreateConversationRequest();
        request.setName("");
        request.setMembers(Collections.singletonList(member));
        return request;
    }

    /**
     * Reads the text of one view in an attached row, so the row must already be laid out.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
