/*
 * Maps this app's layout resources to their generated data binding classes. A layout resource id
 * is first turned into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that id
 * then checks the root view's tag and builds the matching binding. getLayoutId goes the other way,
 * from a tag string to a resource id, through InnerLayoutIdLookup. InnerBrLookup turns binding
 * variable ids back into their names, and collectDependencies hands back one further mapper from
 * the base adapters library; all tables are filled in static initializers.
 */
package com.didi.bubble;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.didi.bubble.databinding.ActivityWelcomBindingImpl;
import com.didi.bubble.databinding.BbActivityBubbleBindingImpl;
import com.didi.bubble.databinding.BbActivityChatBindingImpl;
import com.didi.bubble.databinding.BbActivityEditUserBindingImpl;
import com.didi.bubble.databinding.BbActivityLoginBindingImpl;
import com.didi.bubble.databinding.BbActivityMainBindingImpl;
import com.didi.bubble.databinding.BbActivityMyReleaseBindingImpl;
import com.didi.bubble.databinding.BbActivityReleaseBindingImpl;
import com.didi.bubble.databinding.BbActivityReleaseMoodBindingImpl;
import com.didi.bubble.databinding.BbActivitySetUserInfoBindingImpl;
import com.didi.bubble.databinding.BbActivitySettingBindingImpl;
import com.didi.bubble.databinding.BbActivityUserInfoBindingImpl;
import com.didi.bubble.databinding.BbFragmentBubbleBindingImpl;
import com.didi.bubble.databinding.BbFragmentMessageBindingImpl;
import com.didi.bubble.databinding.BbFragmentMoodBindingImpl;
import com.didi.bubble.databinding.BbFragmentMyBindingImpl;
import com.didi.bubble.databinding.BbFragmentVideoBindingImpl;
import com.didi.bubble.databinding.FragmentMsgBindingImpl;
import com.didi.bubble.databinding.PeActivityFeedbackBindingImpl;
import com.xiaoviq.enwwdv.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so in
   * getDataBinder a 0 means the layout has no entry here.
   */
  private static final int LAYOUT_ACTIVITYPLAYVIDEO = 1;

  private static final int LAYOUT_ACTIVITYWELCOM = 2;

  private static final int LAYOUT_BBACTIVITYBUBBLE = 3;

  private static final int LAYOUT_BBACTIVITYCHAT = 4;

  private static final int LAYOUT_BBACTIVITYEDITUSER = 5;

  private static final int LAYOUT_BBACTIVITYLOGIN = 6;

  private static final int LAYOUT_BBACTIVITYMAIN = 7;

  private static final int LAYOUT_BBACTIVITYMYRELEASE = 8;

  private static final int LAYOUT_BBACTIVITYRELEASE = 9;

  private static final int LAYOUT_BBACTIVITYRELEASEMOOD = 10;

  private static final int LAYOUT_BBACTIVITYSETUSERINFO = 11;

  private static final int LAYOUT_BBACTIVITYSETTING = 12;

  private static final int LAYOUT_BBACTIVITYUSERINFO = 13;

  private static final int LAYOUT_BBFRAGMENTBUBBLE = 14;

  private static final int LAYOUT_BBFRAGMENTMESSAGE = 15;

  private static final int LAYOUT_BBFRAGMENTMOOD = 16;

  private static final int LAYOUT_BBFRAGMENTMY = 17;

  private static final int LAYOUT_BBFRAGMENTVIDEO = 18;

  private static final int LAYOUT_BGAADAPTERITEMDATABINDINGDUMMY = 19;

  private static final int LAYOUT_DIALOGAGREEMENTPRIVACY = 20;

  private static final int LAYOUT_FRAGMENTMSG = 21;

  private static final int LAYOUT_PEACTIVITYFEEDBACK = 22;

  /**
   * The capacity matches the highest layout constant, 22; 19 layouts are put below. Adding a
   * layout needs a new constant, a put here, a case in getDataBinder and a key in
   * InnerLayoutIdLookup, all kept in step.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Keys are resource ids from R.layout and values are the local ids above; a layout with no
    // entry here makes both getDataBinder methods return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcom, LAYOUT_ACTIVITYWELCOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bb_activity_bubble, LAYOUT_BBACTIVITYBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bb_activity_chat, LAYOUT_BBACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bb_activity_edit_user, LAYOUT_BBACTIVITYEDITUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bb_activity_login, LAYOUT_BBACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bb_activity_main, LAYOUT_BBACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bb_activity_my_release, LAYOUT_BBACTIVITYMYRELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bb_activity_release, LAYOUT_BBACTIVITYRELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bb_activity_release_mood, LAYOUT_BBACTIVITYRELEASEMOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bb_activity_set_user_info, LAYOUT_BBACTIVITYSETUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bb_activity_setting, LAYOUT_BBACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bb_activity_user_info, LAYOUT_BBACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bb_fragment_bubble, LAYOUT_BBFRAGMENTBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bb_fragment_message, LAYOUT_BBFRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bb_fragment_mood, LAYOUT_BBFRAGMENTMOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bb_fragment_my, LAYOUT_BBFRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bb_fragment_video, LAYOUT_BBFRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_msg, LAYOUT_FRAGMENTMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pe_activity_feedback, LAYOUT_PEACTIVITYFEEDBACK);
  }

  /**
   * Builds the binding for one root view. An unknown layout id gives null, but a known id whose
   * root has a missing or wrong tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.bb_activity_chat gives 4, which is LAYOUT_BBACTIVITYCHAT, while an id
    // never put above gives the default 0 and skips straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so a known layout whose root has no tag fails with
      // RuntimeException before its expected tag string is compared.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWELCOM: {
          // Each case accepts only the exact tag string of its own layout, ending in _0; calling
          // equals on the literal returns false for a tag that is not a String, which leads to the
          // throw below rather than a ClassCastException.
          if ("layout/activity_welcom_0".equals(tag)) {
            return new ActivityWelcomBindingImpl(component, view);
          }
          // The message names the expected layout and the tag that was found, e.g. "Received:
          // layout/bb_fragment_my_0" when a bb_fragment_my root is passed with the chat layout id.
          throw new IllegalArgumentException("The tag for activity_welcom is invalid. Received: " + tag);
        }
        case  LAYOUT_BBACTIVITYBUBBLE: {
          if ("layout/bb_activity_bubble_0".equals(tag)) {
            return new BbActivityBubbleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bb_activity_bubble is invalid. Received: " + tag);
        }
        case  LAYOUT_BBACTIVITYCHAT: {
          if ("layout/bb_activity_chat_0".equals(tag)) {
            return new BbActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bb_activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_BBACTIVITYEDITUSER: {
          if ("layout/bb_activity_edit_user_0".equals(tag)) {
            return new BbActivityEditUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bb_activity_edit_user is invalid. Received: " + tag);
        }
        case  LAYOUT_BBACTIVITYLOGIN: {
          if ("layout/bb_activity_login_0".equals(tag)) {
            return new BbActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bb_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_BBACTIVITYMAIN: {
          if ("layout/bb_activity_main_0".equals(tag)) {
            return new BbActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bb_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_BBACTIVITYMYRELEASE: {
          if ("layout/bb_activity_my_release_0".equals(tag)) {
            return new BbActivityMyReleaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bb_activity_my_release is invalid. Received: " + tag);
        }
        case  LAYOUT_BBACTIVITYRELEASE: {
          if ("layout/bb_activity_release_0".equals(tag)) {
            return new BbActivityReleaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bb_activity_release is invalid. Received: " + tag);
        }
        case  LAYOUT_BBACTIVITYRELEASEMOOD: {
          if ("layout/bb_activity_release_mood_0".equals(tag)) {
            return new BbActivityReleaseMoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bb_activity_release_mood is invalid. Received: " + tag);
        }
        case  LAYOUT_BBACTIVITYSETUSERINFO: {
          if ("layout/bb_activity_set_user_info_0".equals(tag)) {
            return new BbActivitySetUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bb_activity_set_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_BBACTIVITYSETTING: {
          if ("layout/bb_activity_setting_0".equals(tag)) {
            return new BbActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bb_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_BBACTIVITYUSERINFO: {
          if ("layout/bb_activity_user_info_0".equals(tag)) {
            return new BbActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bb_activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_BBFRAGMENTBUBBLE: {
          if ("layout/bb_fragment_bubble_0".equals(tag)) {
            return new BbFragmentBubbleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bb_fragment_bubble is invalid. Received: " + tag);
        }
        case  LAYOUT_BBFRAGMENTMESSAGE: {
          if ("layout/bb_fragment_message_0".equals(tag)) {
            return new BbFragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bb_fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_BBFRAGMENTMOOD: {
          if ("layout/bb_fragment_mood_0".equals(tag)) {
            return new BbFragmentMoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bb_fragment_mood is invalid. Received: " + tag);
        }
        case  LAYOUT_BBFRAGMENTMY: {
          if ("layout/bb_fragment_my_0".equals(tag)) {
            return new BbFragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bb_fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_BBFRAGMENTVIDEO: {
          if ("layout/bb_fragment_video_0".equals(tag)) {
            return new BbFragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bb_fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSG: {
          if ("layout/fragment_msg_0".equals(tag)) {
            return new FragmentMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_PEACTIVITYFEEDBACK: {
          if ("layout/pe_activity_feedback_0".equals(tag)) {
            return new PeActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pe_activity_feedback is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids with no local entry, since every local id put above has a case that
    // either returns or throws.
    return null;
  }

  /**
   * Variant for layouts whose root is several views; only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout that passes the tag check still returns null;
      // only a null tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks above: a tag string gives its R.layout id, and a null or unknown tag
   * gives 0, the same no-layout value that INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_msg_0" gives R.layout.fragment_msg; the Integer is unboxed
    // only after the null test, so a missing key cannot throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id, such as 16 to "loginHandler"; SparseArray.get
   * gives null for an id with no entry, such as 17, and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding a new instance of the base adapters library mapper, created
   * afresh on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids 0 to 16 and their names, where id 0 is the "_all" entry.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 18 is only a starting size; 17 ids are put, so the array does not grow while it is
     * filled.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewHolder");
      sKeys.put(2, "itemEventHandler");
      sKeys.put(3, "model");
      sKeys.put(4, "feedBackHandler");
      sKeys.put(5, "bubbleHandler");
      sKeys.put(6, "agreementHandler");
      sKeys.put(7, "editHandler");
      sKeys.put(8, "myReleaseHandler");
      sKeys.put(9, "myHandler");
      sKeys.put(10, "releaseHandler");
      sKeys.put(11, "settingHandler");
      sKeys.put(12, "moodHandler");
      sKeys.put(13, "chatHandler");
      sKeys.put(14, "setUserHandler");
      sKeys.put(15, "userInfoHandler");
      sKeys.put(16, "loginHandler");
    }
  }

  /**
   * Tag-to-resource table read by getLayoutId; its 19 keys are the same tag strings that the cases
   * in getDataBinder accept, and each maps to a layout that INTERNAL_LAYOUT_ID_LOOKUP also holds.
   */
  public static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 22 rounds up to 32 buckets, with a resize threshold of 24 at the
     * default load factor of 0.75, so the 19 puts fit without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/activity_welcom_0", R.layout.activity_welcom);
      sKeys.put("layout/bb_activity_bubble_0", R.layout.bb_activity_bubble);
      sKeys.put("layout/bb_activity_chat_0", R.layout.bb_activity_chat);
      sKeys.put("layout/bb_activity_edit_user_0", R.layout.bb_activity_edit_user);
      sKeys.put("layout/bb_activity_login_0", R.layout.bb_activity_login);
      sKeys.put("layout/bb_activity_main_0", R.layout.bb_activity_main);
      sKeys.put("layout/bb_activity_my_release_0", R.layout.bb_activity_my_release);
      sKeys.put("layout/bb_activity_release_0", R.layout.bb_activity_release);
      sKeys.put("layout/bb_activity_release_mood_0", R.layout.bb_activity_release_mood);
      sKeys.put("layout/bb_activity_set_user_info_0", R.layout.bb_activity_set_user_info);
      sKeys.put("layout/bb_activity_setting_0", R.layout.bb_activity_setting);
      sKeys.put("layout/bb_activity_user_info_0", R.layout.bb_activity_user_info);
      sKeys.put("layout/bb_fragment_bubble_0", R.layout.bb_fragment_bubble);
      sKeys.put("layout/bb_fragment_message_0", R.layout.bb_fragment_message);
      sKeys.put("layout/bb_fragment_mood_0", R.layout.bb_fragment_mood);
      sKeys.put("layout/bb_fragment_my_0", R.layout.bb_fragment_my);
      sKeys.put("layout/bb_fragment_video_0", R.layout.bb_fragment_video);
      sKeys.put("layout/fragment_msg_0", R.layout.fragment_msg);
      sKeys.put("layout/pe_activity_feedback_0", R.layout.pe_activity_feedback);
    }
  }
}
