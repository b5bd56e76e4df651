/*
 * Exercises the repositories outside the app's screens. They are built by hand on one token store,
 * JSON storage and NetworkClient that share the application context, against a server reset before
 * each test. Logging in through AuthRepository must come first, since later requests use the token
 * it stores. The tests cover login with account and user refresh, a wrong password, and finding or
 * creating a device.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.pelratra.android.Wait;
import com.pelratra.android.common.network.client.NetworkClient;
import com.pelratra.android.common.utils.JsonStorage;
import com.pelratra.android.common.utils.SharedPreferencesWrapper;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import model.account.repository.AccountRepository;
import model.account.store.AccountStore;
import model.authenticate.entity.AuthEntity;
import model.authenticate.repository.AuthRepository;
import model.authenticate.store.AuthStore;
import model.device.entity.DeviceEntity;
import model.device.repository.DeviceRepository;
import model.device.store.DeviceStore;
import model.user.entity.UserEntity;
import model.user.repository.UserRepository;
import model.user.store.UserStore;

/** The repositories over the app's NetworkClient, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {

    private AuthStore authStore;
    private NetworkClient networkClient;
    private JsonStorage jsonStorage;
    private AuthRepository authRepository;

    @Before
    public void setUp() {
        // Resets the server's data before each test, so devices created in one test are gone in
        // the next.
        BackendServer.launch().reset();
        Context context = RuntimeEnvironment.getApplication();
        jsonStorage = new JsonStorage(context);
        // The token store sits on the default shared preferences, and the client is built on it,
        // so the login below supplies later requests with their token.
        authStore = new AuthStore(new SharedPreferencesWrapper(PreferenceManager.getDefaultSharedPreferences(context)));
        networkClient = new NetworkClient(authStore, context);
        authRepository = new AuthRepository(authStore, networkClient);
    }

    private AuthEntity logIn(String user, String password) {
        // Blocks until authentication returns, with the same fixed third argument on every login.
        return Wait.value(authRepository.authenticate(user, password, "Molenweg Demo"));
    }

    @Test
    public void loginStoresTokenThenAccountAndUserRefresh() {
        AuthEntity auth = logIn("anna@example.com", "anna-pass-1");
        assertNotNull(authStore.getToken());
        // The expiry is compared with the clock in seconds, so it must be stored as epoch seconds
        // and lie in the future.
        assertTrue(authStore.getTokenExpiresAt() > System.currentTimeMillis() / 1000);

        AccountStore accountStore = new AccountStore(new SharedPreferencesWrapper(
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())), jsonStorage);
        AccountRepository accountRepository = new AccountRepository(accountStore, networkClient);
        // The login's account id must be set before account details can be refreshed.
        Wait.value(accountRepository.setCurrentAccountId(auth.getAccountId()));
        assertEquals("NL", Wait.value(accountRepository.refreshCurrentAccountDetails()).getCountry());

        UserRepository userRepository = new UserRepository(new UserStore(jsonStorage), networkClient);
        UserEntity user = Wait.value(userRepository.getUserDetails(auth.getOwnerId(), auth.getAccountId()));
        assertEquals("Anna", user.getFirstName());
    }

    @Test
    public void wrongPasswordFailsAndStoresNoToken() {
        AtomicReference<Throwable> error = new AtomicReference<>();
        // The failure is caught through the error callback instead of Wait.value, and the test
        // then checks that no token was saved.
        authRepository.authenticate("anna@example.com", "wrong", "Molenweg Demo").subscribe(a -> { }, error::set);
        Wait.until(() -> error.get() != null);
        assertEquals(null, authStore.getToken());
    }

    @Test
    public void deviceIsFoundByNameOrCreated() {
        DeviceRepository devices = new DeviceRepository(new DeviceStore(jsonStorage), networkClient);

        AuthEntity bram = logIn("bram@example.com", "bram-pass-2");
        // This user already has a device, found under its existing SIP name.
        DeviceEntity found = Wait.value(devices.refreshCurrentDeviceDetails(bram.getOwnerId(), bram.getAccountId()));
        assertEquals("bram202", found.getSipEntity().getUsername());

        AuthEntity anna = logIn("anna@example.com", "anna-pass-1");
        DeviceEntity created = Wait.value(devices.refreshCurrentDeviceDetails(anna.getOwnerId(), anna.getAccountId()));
        // The second user has no matching device, so one is created with a new SIP name. A second
        // refresh must return the same id, and the store keeps it as the current device.
        assertNotEquals("anna201", created.getSipEntity().getUsername());
        assertEquals(created.getId(), Wait.value(devices.refreshCurrentDeviceDetails(anna.getOwnerId(), anna.getAccountId())).getId());
        assertEquals(created.getId(), devices.getCurrentDeviceDetails().getId());
    }
}
