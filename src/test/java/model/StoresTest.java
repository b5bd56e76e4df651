/*
 * Robolectric tests that write JSON-parsed entities into the model stores, subscribing to each
 * write, then read them back through a repository or the store itself with toBlocking().first().
 * They check phone lookup across number formats, which message counts as a conversation's last
 * one, and that task and channel writes merge instead of replacing.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelratra.android.common.utils.JsonStorage;
import com.pelratra.android.common.utils.SharedPreferencesWrapper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.preference.PreferenceManager;

import model.account.entity.AccountEntity;
import model.account.store.AccountStore;
import model.channel.entity.ChannelEntity;
import model.channel.store.ChannelStore;
import model.chat.entity.ConversationEntity;
import model.chat.repository.ChatRepository;
import model.chat.store.ChatStore;
import model.contact.entity.ContactEntity;
import model.contact.repository.ContactRepository;
import model.contact.store.ContactStore;
import model.task.entity.TaskEntity;
import model.task.store.TaskStore;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    private final Gson gson = new Gson();

    /**
     * The TypeToken keeps the element type; a raw List class would make Gson return maps instead
     * of entities.
     */
    private <T> List<T> parse(String json, TypeToken<List<T>> type) {
        return gson.fromJson(json, type.getType());
    }

    @Test
    public void contactIsFoundByLocalNumberThroughItsE164Key() {
        Context context = RuntimeEnvironment.getApplication();
        AccountStore accountStore = new AccountStore(
                new SharedPreferencesWrapper(PreferenceManager.getDefaultSharedPreferences(context)),
                new JsonStorage(context));
        // The lookups below mix Dutch national numbers and +31 international numbers, and the
        // current account's country is NL.
        accountStore.setCurrentAccountEntity(gson.fromJson("{\"id\":\"a1\",\"name\":\"A\",\"country\":\"NL\"}", AccountEntity.class));
        ContactStore contactStore = new ContactStore();
        contactStore.setContactList(parse("[{\"id\":\"c1\",\"name\":\"Jan\",\"phone\":\"+31612345678\"},"
                + "{\"id\":\"c2\",\"name\":\"Piet\",\"work_phone\":\"020 123 4567\"}]",
                new TypeToken<List<ContactEntity>>() {}), "NL").subscribe();
        // The third argument is null, so these lookups must not need it.
        ContactRepository repository = new ContactRepository(contactStore, accountStore, null);

        // The national form 06 1234 5678 must find c1, whose phone is stored as +31612345678.
        assertEquals("c1", repository.getContactByPhoneNumber("06 1234 5678").toBlocking().first().getId());
        // In the reverse case, international input must match c2's national-format work_phone, so
        // that field is searched as well as phone.
        assertEquals("c2", repository.getContactByPhoneNumber("+31201234567").toBlocking().first().getId());
        // An unmatched number must emit null; an empty stream would make first() throw.
        assertNull(repository.getContactByPhoneNumber("0699999999").toBlocking().first());
    }

    @Test
    public void conversationFilesItsLastMessageAndTheNewestWins() {
        ChatStore chatStore = new ChatStore();
        ChatRepository repository = new ChatRepository(chatStore, null, null);
        chatStore.setConversations(parse("[{\"id\":\"k1\",\"members\":[],\"last_message\":"
                + "{\"id\":\"m1\",\"conversation_id\":\"k1\",\"created_at\":\"2025-12-01T09:00:00.000Z\"}}]",
                new TypeToken<List<ConversationEntity>>() {})).subscribe();
        // With no message list set, the embedded last_message m1 is the answer.
        assertEquals("m1", repository.lastMessageForConversation("k1").getId());

        // m2 at 10:00 beats m1 at 09:00 and the older m0 listed after it, so the newest created_at
        // must win over list order.
        chatStore.setConversationMessages(parse("[{\"id\":\"m2\",\"conversation_id\":\"k1\",\"created_at\":\"2025-12-01T10:00:00.000Z\"},"
                + "{\"id\":\"m0\",\"conversation_id\":\"k1\",\"created_at\":\"2025-11-30T10:00:00.000Z\"}]",
                new TypeToken<List<model.chat.entity.ConversationMessageEntity>>() {})).subscribe();
        assertEquals("m2", repository.lastMessageForConversation("k1").getId());
        // This method returns the entity directly, so an unknown id gives a plain null.
        assertNull(repository.lastMessageForConversation("unknown"));
    }

    @Test
    public void taskAndChannelListsMergeRatherThanReplace() {
        TaskStore taskStore = new TaskStore();
        taskStore.setTaskList(parse("[{\"id\":\"t1\",\"subject\":\"old\"},{\"id\":\"t2\"}]", new TypeToken<List<TaskEntity>>() {})).subscribe();
        taskStore.setTaskList(parse("[{\"id\":\"t1\",\"subject\":\"new\"}]", new TypeToken<List<TaskEntity>>() {})).subscribe();
        // The second write omits t2, yet two tasks remain and t1 carries the newer subject: writes
        // update by id and keep the rest.
        assertEquals(2, taskStore.getTasks().toBlocking().first().size());
        assertEquals("new", taskStore.getTaskById("t1").toBlocking().first().getSubject());

        ChannelStore channelStore = new ChannelStore();
        channelStore.setChannelList(parse("[{\"uuid\":\"u1\"},{\"uuid\":\"u2\"}]", new TypeToken<List<ChannelEntity>>() {})).subscribe();
        channelStore.setChannelList(parse("[{\"uuid\":\"u3\"}]", new TypeToken<List<ChannelEntity>>() {})).subscribe();
        // The distinct uuids u1 and u2, then u3, add up to three channels.
        assertEquals(3, channelStore.getChannels().toBlocking().first().size());
    }
}
