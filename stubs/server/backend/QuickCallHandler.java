package backend;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Hook that BackendServer calls for each quickcall request, after it has checked the request and
 * before it answers. The default, {@link #NONE}, does nothing extra. A PBX stand-in can set its
 * own handler with {@link BackendServer#setQuickCallHandler} to ring the user's devices and then
 * the dialed number.
 */
public interface QuickCallHandler {

    QuickCallHandler NONE = (accountId, user, devices, number) -> { };

    /**
     * @param accountId the account of the request
     * @param user      a copy of the user record the call is placed for (without credentials)
     * @param devices   copies of that user's device records, each with "sip" username/password
     * @param number    the dialed number as it appears in the URL path
     */
    void onQuickCall(String accountId, JsonObject user, List<JsonObject> devices, String number);
}
