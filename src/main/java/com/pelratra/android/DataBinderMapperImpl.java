/*
 * Maps Android layout resource ids and root-view tags to the concrete ViewDataBinding classes for
 * 33 layouts. A call to getDataBinder first turns the resource id into a small internal number
 * from 1 to 33 through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that number and checks that
 * the root view's tag equals the expected string before constructing the matching binding.
 * getLayoutId runs the reverse path, from tag string to resource id, through InnerLayoutIdLookup,
 * while convertBrIdToString reads InnerBrLookup. The lookup table, the switch and
 * InnerLayoutIdLookup share one set of layouts, so adding or removing a layout means changing all
 * of them together.
 */
package com.pelratra.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelratra.android.databinding.ActivityAdvancedBindingImpl;
import com.pelratra.android.databinding.ActivityAuthBindingImpl;
import com.pelratra.android.databinding.ActivityAuthSsoBindingImpl;
import com.pelratra.android.databinding.ActivityCallBindingImpl;
import com.pelratra.android.databinding.ActivityCallForwardingBindingImpl;
import com.pelratra.android.databinding.ActivityConversationBindingImpl;
import com.pelratra.android.databinding.ActivityConversationInfoBindingImpl;
import com.pelratra.android.databinding.ActivityCreateConversationBindingImpl;
import com.pelratra.android.databinding.ActivityIncomingCallBindingImpl;
import com.pelratra.android.databinding.ActivityMainBindingImpl;
import com.pelratra.android.databinding.ActivityMyProfileBindingImpl;
import com.pelratra.android.databinding.ActivitySplashBindingImpl;
import com.pelratra.android.databinding.ActivityTaskDetailBindingImpl;
import com.pelratra.android.databinding.FragmentCdrListBindingImpl;
import com.pelratra.android.databinding.FragmentChatBindingImpl;
import com.pelratra.android.databinding.FragmentContactListBindingImpl;
import com.pelratra.android.databinding.FragmentContactTransferListBindingImpl;
import com.pelratra.android.databinding.FragmentConversationListBindingImpl;
import com.pelratra.android.databinding.FragmentPhoneBindingImpl;
import com.pelratra.android.databinding.FragmentSettingsBindingImpl;
import com.pelratra.android.databinding.FragmentTaskListBindingImpl;
import com.pelratra.android.databinding.ItemCdrBindingImpl;
import com.pelratra.android.databinding.ItemChatAttachmentBindingImpl;
import com.pelratra.android.databinding.ItemContactBindingImpl;
import com.pelratra.android.databinding.ItemConversationBindingImpl;
import com.pelratra.android.databinding.ItemConversationMessageBindingImpl;
import com.pelratra.android.databinding.ItemCreateChatUserBindingImpl;
import com.pelratra.android.databinding.ItemMessageReceivedBindingImpl;
import com.pelratra.android.databinding.ItemMessageSentBindingImpl;
import com.pelratra.android.databinding.ItemSettingBindingImpl;
import com.pelratra.android.databinding.ItemTaskBindingImpl;
import com.pelratra.android.databinding.ViewDialerBindingImpl;
import com.pelratra.android.databinding.ViewKeyPadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Unknown layout ids and tags yield null or 0 instead of an exception. The deliberate throws cover
 * a known layout whose root view has no tag or an unexpected one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 33 with no gaps. Zero is kept free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any value not above 0
   * as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYADVANCED = 1;

  private static final int LAYOUT_ACTIVITYAUTH = 2;

  private static final int LAYOUT_ACTIVITYAUTHSSO = 3;

  private static final int LAYOUT_ACTIVITYCALL = 4;

  private static final int LAYOUT_ACTIVITYCALLFORWARDING = 5;

  private static final int LAYOUT_ACTIVITYCONVERSATION = 6;

  private static final int LAYOUT_ACTIVITYCONVERSATIONINFO = 7;

  private static final int LAYOUT_ACTIVITYCREATECONVERSATION = 8;

  private static final int LAYOUT_ACTIVITYINCOMINGCALL = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMYPROFILE = 11;

  private static final int LAYOUT_ACTIVITYSPLASH = 12;

  private static final int LAYOUT_ACTIVITYTASKDETAIL = 13;

  private static final int LAYOUT_FRAGMENTCDRLIST = 14;

  private static final int LAYOUT_FRAGMENTCHAT = 15;

  private static final int LAYOUT_FRAGMENTCONTACTLIST = 16;

  private static final int LAYOUT_FRAGMENTCONTACTTRANSFERLIST = 17;

  private static final int LAYOUT_FRAGMENTCONVERSATIONLIST = 18;

  private static final int LAYOUT_FRAGMENTPHONE = 19;

  private static final int LAYOUT_FRAGMENTSETTINGS = 20;

  private static final int LAYOUT_FRAGMENTTASKLIST = 21;

  private static final int LAYOUT_ITEMCDR = 22;

  private static final int LAYOUT_ITEMCHATATTACHMENT = 23;

  private static final int LAYOUT_ITEMCONTACT = 24;

  private static final int LAYOUT_ITEMCONVERSATION = 25;

  private static final int LAYOUT_ITEMCONVERSATIONMESSAGE = 26;

  private static final int LAYOUT_ITEMCREATECHATUSER = 27;

  private static final int LAYOUT_ITEMMESSAGERECEIVED = 28;

  private static final int LAYOUT_ITEMMESSAGESENT = 29;

  private static final int LAYOUT_ITEMSETTING = 30;

  private static final int LAYOUT_ITEMTASK = 31;

  /**
   * The last number, 33, equals the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to
   * InnerLayoutIdLookup.sKeys. That capacity is only a sizing hint, so a 34th entry would still be
   * stored.
   */
  private static final int LAYOUT_VIEWDIALER = 32;

  private static final int LAYOUT_VIEWKEYPAD = 33;

  /**
   * Keyed by R.layout resource id and valued by the internal numbers above. It is filled once in
   * the static block when the class is initialised, before any getDataBinder call can read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each put pairs a resource id with one LAYOUT_ constant. A layout left out here never reaches
    // the switch, because its lookup yields 0 and getDataBinder returns null for it. If two
    // resource ids were equal, the later put would overwrite the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advanced, LAYOUT_ACTIVITYADVANCED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_sso, LAYOUT_ACTIVITYAUTHSSO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call, LAYOUT_ACTIVITYCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_forwarding, LAYOUT_ACTIVITYCALLFORWARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation, LAYOUT_ACTIVITYCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation_info, LAYOUT_ACTIVITYCONVERSATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_conversation, LAYOUT_ACTIVITYCREATECONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incoming_call, LAYOUT_ACTIVITYINCOMINGCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_profile, LAYOUT_ACTIVITYMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_detail, LAYOUT_ACTIVITYTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cdr_list, LAYOUT_FRAGMENTCDRLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_list, LAYOUT_FRAGMENTCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_transfer_list, LAYOUT_FRAGMENTCONTACTTRANSFERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation_list, LAYOUT_FRAGMENTCONVERSATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone, LAYOUT_FRAGMENTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_list, LAYOUT_FRAGMENTTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cdr, LAYOUT_ITEMCDR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_attachment, LAYOUT_ITEMCHATATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact, LAYOUT_ITEMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation, LAYOUT_ITEMCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation_message, LAYOUT_ITEMCONVERSATIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_chat_user, LAYOUT_ITEMCREATECHATUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_received, LAYOUT_ITEMMESSAGERECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_sent, LAYOUT_ITEMMESSAGESENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting, LAYOUT_ITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task, LAYOUT_ITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialer, LAYOUT_VIEWDIALER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_key_pad, LAYOUT_VIEWKEYPAD);
  }

  /**
   * Builds the binding for a single root view. Example: for R.layout.item_task the lookup gives 31
   * and the switch reaches LAYOUT_ITEMTASK. A view tagged "layout/item_task_0" then yields a new
   * ItemTaskBindingImpl built from component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 when layoutId is not one of the 33 registered ids, which sends control straight to
    // the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be registered here, so views of other
      // layouts never need to carry a tag.
      final Object tag = view.getTag();
      // A missing tag is reported with a plain RuntimeException, distinct from the
      // IllegalArgumentException thrown for a tag with the wrong value.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string via String.equals, so a tag that is not a
      // String also fails the check. A matching tag constructs a fresh binding on every call;
      // nothing is cached.
      switch(localizedLayoutId) {
        // Every case block either returns or throws, so there is no fall-through between cases
        // even though none uses break.
        case  LAYOUT_ACTIVITYADVANCED: {
          if ("layout/activity_advanced_0".equals(tag)) {
            return new ActivityAdvancedBindingImpl(component, view);
          }
          // A known layout with a wrong tag is treated as an error rather than a null result. The
          // message includes the received tag to show which value was found.
          throw new IllegalArgumentException("The tag for activity_advanced is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTH: {
          if ("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHSSO: {
          if ("layout/activity_auth_sso_0".equals(tag)) {
            return new ActivityAuthSsoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth_sso is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALL: {
          if ("layout/activity_call_0".equals(tag)) {
            return new ActivityCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLFORWARDING: {
          if ("layout/activity_call_forwarding_0".equals(tag)) {
            return new ActivityCallForwardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_forwarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERSATION: {
          if ("layout/activity_conversation_0".equals(tag)) {
            return new ActivityConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERSATIONINFO: {
          if ("layout/activity_conversation_info_0".equals(tag)) {
            return new ActivityConversationInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conversation_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATECONVERSATION: {
          if ("layout/activity_create_conversation_0".equals(tag)) {
            return new ActivityCreateConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCOMINGCALL: {
          if ("layout/activity_incoming_call_0".equals(tag)) {
            return new ActivityIncomingCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_incoming_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPROFILE: {
          if ("layout/activity_my_profile_0".equals(tag)) {
            return new ActivityMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKDETAIL: {
          if ("layout/activity_task_detail_0".equals(tag)) {
            return new ActivityTaskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_detail is invalid. Received: " + tag);
        }
        // The fragment and item cases below repeat the same check. A change to the tag format
        // would have to be made in every case and in the matching InnerLayoutIdLookup key
        // together.
        case  LAYOUT_FRAGMENTCDRLIST: {
          if ("layout/fragment_cdr_list_0".equals(tag)) {
            return new FragmentCdrListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cdr_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTLIST: {
          if ("layout/fragment_contact_list_0".equals(tag)) {
            return new FragmentContactListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTTRANSFERLIST: {
          if ("layout/fragment_contact_transfer_list_0".equals(tag)) {
            return new FragmentContactTransferListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_transfer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONVERSATIONLIST: {
          if ("layout/fragment_conversation_list_0".equals(tag)) {
            return new FragmentConversationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONE: {
          if ("layout/fragment_phone_0".equals(tag)) {
            return new FragmentPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKLIST: {
          if ("layout/fragment_task_list_0".equals(tag)) {
            return new FragmentTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCDR: {
          if ("layout/item_cdr_0".equals(tag)) {
            return new ItemCdrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cdr is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATATTACHMENT: {
          if ("layout/item_chat_attachment_0".equals(tag)) {
            return new ItemChatAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACT: {
          if ("layout/item_contact_0".equals(tag)) {
            return new ItemContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERSATION: {
          if ("layout/item_conversation_0".equals(tag)) {
            return new ItemConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERSATIONMESSAGE: {
          if ("layout/item_conversation_message_0".equals(tag)) {
            return new ItemConversationMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conversation_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATECHATUSER: {
          if ("layout/item_create_chat_user_0".equals(tag)) {
            return new ItemCreateChatUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_chat_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGERECEIVED: {
          if ("layout/item_message_received_0".equals(tag)) {
            return new ItemMessageReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_received is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGESENT: {
          if ("layout/item_message_sent_0".equals(tag)) {
            return new ItemMessageSentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_sent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTING: {
          if ("layout/item_setting_0".equals(tag)) {
            return new ItemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASK: {
          if ("layout/item_task_0".equals(tag)) {
            return new ItemTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALER: {
          if ("layout/view_dialer_0".equals(tag)) {
            return new ViewDialerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialer is invalid. Received: " + tag);
        }
        // This is the last case. A registered layout without its own case here falls out of the
        // switch and gets null, even when its tag is correct.
        case  LAYOUT_VIEWKEYPAD: {
          if ("layout/view_key_pad_0".equals(tag)) {
            return new ViewKeyPadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_key_pad is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unregistered layout ids, and also for a registered id that has no case in the
    // switch.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views; only views[0] supplies the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view overload; an unregistered id skips the tag
    // check and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for any registered id with a tagged first view, control leaves the
      // switch and reaches return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the binder lookup: turns a root-view tag back into its R.layout id. Example:
   * "layout/view_dialer_0" gives R.layout.view_dialer, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here runs its static initialiser. The map is
    // therefore built on the first getLayoutId call, not when DataBinderMapperImpl itself loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, since unboxing a missing entry would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name held for localId. Any id other than 0 gives null, because SparseArray.get
   * returns null for a missing key. The first call initialises InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding the base adapters mapper from the data
   * binding library. The caller can then consult that mapper next to this one. The list capacity
   * of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the single id-to-name entry. Being a separate nested class, its array is created only
   * when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all", and no other id has a name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource-id table used by getLayoutId. Its keys must equal, character for character,
   * the strings the switch in getDataBinder compares against, or the two directions disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key wraps the layout file name as "layout/<name>_0". Each value is the same R.layout
      // id registered in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_advanced_0", com.pelratra.android.R.layout.activity_advanced);
      sKeys.put("layout/activity_auth_0", com.pelratra.android.R.layout.activity_auth);
      sKeys.put("layout/activity_auth_sso_0", com.pelratra.android.R.layout.activity_auth_sso);
      sKeys.put("layout/activity_call_0", com.pelratra.android.R.layout.activity_call);
      sKeys.put("layout/activity_call_forwarding_0", com.pelratra.android.R.layout.activity_call_forwarding);
      sKeys.put("layout/activity_conversation_0", com.pelratra.android.R.layout.activity_conversation);
      sKeys.put("layout/activity_conversation_info_0", com.pelratra.android.R.layout.activity_conversation_info);
      sKeys.put("layout/activity_create_conversation_0", com.pelratra.android.R.layout.activity_create_conversation);
      sKeys.put("layout/activity_incoming_call_0", com.pelratra.android.R.layout.activity_incoming_call);
      sKeys.put("layout/activity_main_0", com.pelratra.android.R.layout.activity_main);
      sKeys.put("layout/activity_my_profile_0", com.pelratra.android.R.layout.activity_my_profile);
      sKeys.put("layout/activity_splash_0", com.pelratra.android.R.layout.activity_splash);
      sKeys.put("layout/activity_task_detail_0", com.pelratra.android.R.layout.activity_task_detail);
      sKeys.put("layout/fragment_cdr_list_0", com.pelratra.android.R.layout.fragment_cdr_list);
      sKeys.put("layout/fragment_chat_0", com.pelratra.android.R.layout.fragment_chat);
      sKeys.put("layout/fragment_contact_list_0", com.pelratra.android.R.layout.fragment_contact_list);
      sKeys.put("layout/fragment_contact_transfer_list_0", com.pelratra.android.R.layout.fragment_contact_transfer_list);
      sKeys.put("layout/fragment_conversation_list_0", com.pelratra.android.R.layout.fragment_conversation_list);
      sKeys.put("layout/fragment_phone_0", com.pelratra.android.R.layout.fragment_phone);
      sKeys.put("layout/fragment_settings_0", com.pelratra.android.R.layout.fragment_settings);
      sKeys.put("layout/fragment_task_list_0", com.pelratra.android.R.layout.fragment_task_list);
      sKeys.put("layout/item_cdr_0", com.pelratra.android.R.layout.item_cdr);
      sKeys.put("layout/item_chat_attachment_0", com.pelratra.android.R.layout.item_chat_attachment);
      sKeys.put("layout/item_contact_0", com.pelratra.android.R.layout.item_contact);
      sKeys.put("layout/item_conversation_0", com.pelratra.android.R.layout.item_conversation);
      sKeys.put("layout/item_conversation_message_0", com.pelratra.android.R.layout.item_conversation_message);
      sKeys.put("layout/item_create_chat_user_0", com.pelratra.android.R.layout.item_create_chat_user);
      sKeys.put("layout/item_message_received_0", com.pelratra.android.R.layout.item_message_received);
      sKeys.put("layout/item_message_sent_0", com.pelratra.android.R.layout.item_message_sent);
      sKeys.put("layout/item_setting_0", com.pelratra.android.R.layout.item_setting);
      sKeys.put("layout/item_task_0", com.pelratra.android.R.layout.item_task);
      sKeys.put("layout/view_dialer_0", com.pelratra.android.R.layout.view_dialer);
      // This is the final entry, making 33 keys in all to match the 33 LAYOUT_ constants.
      sKeys.put("layout/view_key_pad_0", com.pelratra.android.R.layout.view_key_pad);
    }
  }
}
