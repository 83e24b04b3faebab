/*
 * Maps Android layout resource IDs and view tag strings to data-binding classes for the 78 layouts
 * in this package, and builds the matching binding object for an inflated view. A static table
 * turns each R.layout ID into a dense local ID from 1 to 78. getDataBinder uses that local ID to
 * choose one of two switch methods, checks the root view's tag against the expected
 * "layout/<name>_0" string, and constructs the binding. getLayoutId goes the other way, from tag
 * string to R.layout ID, through a lazily built hash map. collectDependencies names two more
 * mappers for layouts outside this table.
 */
package com.melrolia.islands;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.databinding.ActivityAddChannelMemberBindingImpl;
import com.melrolia.islands.databinding.ActivityAddFirendBindingImpl;
import com.melrolia.islands.databinding.ActivityAddWayBindingImpl;
import com.melrolia.islands.databinding.ActivityAddressBookBindingImpl;
import com.melrolia.islands.databinding.ActivityAddressListBindingImpl;
import com.melrolia.islands.databinding.ActivityApplyListBindingImpl;
import com.melrolia.islands.databinding.ActivityChannelDefBindingImpl;
import com.melrolia.islands.databinding.ActivityChannelDetailBindingImpl;
import com.melrolia.islands.databinding.ActivityChannelManagerBindingImpl;
import com.melrolia.islands.databinding.ActivityChannelMemberBindingImpl;
import com.melrolia.islands.databinding.ActivityChannelSettingBindingImpl;
import com.melrolia.islands.databinding.ActivityChatBindingImpl;
import com.melrolia.islands.databinding.ActivityCityListBindingImpl;
import com.melrolia.islands.databinding.ActivityCreateChannelBindingImpl;
import com.melrolia.islands.databinding.ActivityCreateGroupBindingImpl;
import com.melrolia.islands.databinding.ActivityCreateGroupStepOneBindingImpl;
import com.melrolia.islands.databinding.ActivityCreateGroupStepThreeBindingImpl;
import com.melrolia.islands.databinding.ActivityCreateGroupStepTwoBindingImpl;
import com.melrolia.islands.databinding.ActivityCreateRoleBindingImpl;
import com.melrolia.islands.databinding.ActivityForgetPwdBindingImpl;
import com.melrolia.islands.databinding.ActivityForgetPwdNextBindingImpl;
import com.melrolia.islands.databinding.ActivityGroupDetailBindingImpl;
import com.melrolia.islands.databinding.ActivityGroupFriendListBindingImpl;
import com.melrolia.islands.databinding.ActivityGroupSettingBindingImpl;
import com.melrolia.islands.databinding.ActivityGuideBindingImpl;
import com.melrolia.islands.databinding.ActivityInviteBindingImpl;
import com.melrolia.islands.databinding.ActivityLoginBindingImpl;
import com.melrolia.islands.databinding.ActivityLogoutConfirmBindingImpl;
import com.melrolia.islands.databinding.ActivityMainBindingImpl;
import com.melrolia.islands.databinding.ActivityMemberManagerBindingImpl;
import com.melrolia.islands.databinding.ActivityMessageRemindBindingImpl;
import com.melrolia.islands.databinding.ActivityNearbyGroupBindingImpl;
import com.melrolia.islands.databinding.ActivityPatientListBindingImpl;
import com.melrolia.islands.databinding.ActivityPrivateLetterBindingImpl;
import com.melrolia.islands.databinding.ActivityPrivateLetterListBindingImpl;
import com.melrolia.islands.databinding.ActivityRegisterVerifyBindingImpl;
import com.melrolia.islands.databinding.ActivityRoleManagerBindingImpl;
import com.melrolia.islands.databinding.ActivitySearchBindingImpl;
import com.melrolia.islands.databinding.ActivitySelectMemberBindingImpl;
import com.melrolia.islands.databinding.ActivitySelectRoleMemberBindingImpl;
import com.melrolia.islands.databinding.ActivitySettingBindingImpl;
import com.melrolia.islands.databinding.ActivitySplashBindingImpl;
import com.melrolia.islands.databinding.ActivityUserDetailBindingImpl;
import com.melrolia.islands.databinding.ActivityUserEditBindingImpl;
import com.melrolia.islands.databinding.ActivityUserInfoBindingImpl;
import com.melrolia.islands.databinding.ActivityVerifyCodeBindingImpl;
import com.melrolia.islands.databinding.ActivityVerifyLoginBindingImpl;
import com.melrolia.islands.databinding.FragmentAccountBindingImpl;
import com.melrolia.islands.databinding.FragmentCommunityBindingImpl;
import com.melrolia.islands.databinding.FragmentCommunitySearchBindingImpl;
import com.melrolia.islands.databinding.FragmentFindBindingImpl;
import com.melrolia.islands.databinding.FragmentGroupBindingImpl;
import com.melrolia.islands.databinding.FragmentMineBindingImpl;
import com.melrolia.islands.databinding.ItemAccountBindingImpl;
import com.melrolia.islands.databinding.ItemAlarmRecordBindingImpl;
import com.melrolia.islands.databinding.ItemApplyBindingImpl;
import com.melrolia.islands.databinding.ItemCharBindingImpl;
import com.melrolia.islands.databinding.ItemCityBindingImpl;
import com.melrolia.islands.databinding.ItemCityCharBodyBindingImpl;
import com.melrolia.islands.databinding.ItemCityGroupBindingImpl;
import com.melrolia.islands.databinding.ItemCommunityBindingImpl;
import com.melrolia.islands.databinding.ItemDiaryBindingImpl;
import com.melrolia.islands.databinding.ItemFriendBindingImpl;
import com.melrolia.islands.databinding.ItemFriendCheckBindingImpl;
import com.melrolia.islands.databinding.ItemFriendShareBindingImpl;
import com.melrolia.islands.databinding.ItemGroupBindingImpl;
import com.melrolia.islands.databinding.ItemGroupMapBindingImpl;
import com.melrolia.islands.databinding.ItemGroupShareBindingImpl;
import com.melrolia.islands.databinding.ItemMainBindingImpl;
import com.melrolia.islands.databinding.ItemMemberBindingImpl;
import com.melrolia.islands.databinding.ItemMemberNoRoleBindingImpl;
import com.melrolia.islands.databinding.ItemMessageBindingImpl;
import com.melrolia.islands.databinding.ItemNearbyTagBindingImpl;
import com.melrolia.islands.databinding.ItemOpenGroupBindingImpl;
import com.melrolia.islands.databinding.ItemPicAddBindingImpl;
import com.melrolia.islands.databinding.ItemPicBindingImpl;
import com.melrolia.islands.databinding.ItemRoleListBindingImpl;
import com.melrolia.islands.databinding.ItemSearchCityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper holding three parallel tables keyed by layout: the local-ID constants,
 * INTERNAL_LAYOUT_ID_LOOKUP from R.layout to local ID, and InnerLayoutIdLookup from tag string to
 * R.layout. Each switch case pairs one local ID with one tag literal and one binding class. Adding
 * or removing a layout means changing all three tables and the matching switch case. Keep the
 * local IDs contiguous from 1, because the dispatch in getDataBinder derives the switch method
 * from the ID's numeric range.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local IDs start at 1, not 0. SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads that 0 as "not one of these layouts". A layout given local ID 0 could therefore never be
   * bound.
   */
  private static final int LAYOUT_ACTIVITYADDCHANNELMEMBER = 1;

  private static final int LAYOUT_ACTIVITYADDFIREND = 2;

  private static final int LAYOUT_ACTIVITYADDWAY = 3;

  private static final int LAYOUT_ACTIVITYADDRESSBOOK = 4;

  private static final int LAYOUT_ACTIVITYADDRESSLIST = 5;

  private static final int LAYOUT_ACTIVITYAPPLYLIST = 6;

  private static final int LAYOUT_ACTIVITYCHANNELDEF = 7;

  private static final int LAYOUT_ACTIVITYCHANNELDETAIL = 8;

  private static final int LAYOUT_ACTIVITYCHANNELMANAGER = 9;

  private static final int LAYOUT_ACTIVITYCHANNELMEMBER = 10;

  private static final int LAYOUT_ACTIVITYCHANNELSETTING = 11;

  private static final int LAYOUT_ACTIVITYCHAT = 12;

  private static final int LAYOUT_ACTIVITYCITYLIST = 13;

  private static final int LAYOUT_ACTIVITYCREATECHANNEL = 14;

  private static final int LAYOUT_ACTIVITYCREATEGROUP = 15;

  private static final int LAYOUT_ACTIVITYCREATEGROUPSTEPONE = 16;

  private static final int LAYOUT_ACTIVITYCREATEGROUPSTEPTHREE = 17;

  private static final int LAYOUT_ACTIVITYCREATEGROUPSTEPTWO = 18;

  private static final int LAYOUT_ACTIVITYCREATEROLE = 19;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 20;

  private static final int LAYOUT_ACTIVITYFORGETPWDNEXT = 21;

  private static final int LAYOUT_ACTIVITYGROUPDETAIL = 22;

  private static final int LAYOUT_ACTIVITYGROUPFRIENDLIST = 23;

  private static final int LAYOUT_ACTIVITYGROUPSETTING = 24;

  private static final int LAYOUT_ACTIVITYGUIDE = 25;

  private static final int LAYOUT_ACTIVITYINVITE = 26;

  private static final int LAYOUT_ACTIVITYLOGIN = 27;

  private static final int LAYOUT_ACTIVITYLOGOUTCONFIRM = 28;

  private static final int LAYOUT_ACTIVITYMAIN = 29;

  private static final int LAYOUT_ACTIVITYMEMBERMANAGER = 30;

  private static final int LAYOUT_ACTIVITYMESSAGEREMIND = 31;

  private static final int LAYOUT_ACTIVITYNEARBYGROUP = 32;

  private static final int LAYOUT_ACTIVITYPATIENTLIST = 33;

  private static final int LAYOUT_ACTIVITYPRIVATELETTER = 34;

  private static final int LAYOUT_ACTIVITYPRIVATELETTERLIST = 35;

  private static final int LAYOUT_ACTIVITYREGISTERVERIFY = 36;

  private static final int LAYOUT_ACTIVITYROLEMANAGER = 37;

  private static final int LAYOUT_ACTIVITYSEARCH = 38;

  private static final int LAYOUT_ACTIVITYSELECTMEMBER = 39;

  private static final int LAYOUT_ACTIVITYSELECTROLEMEMBER = 40;

  private static final int LAYOUT_ACTIVITYSETTING = 41;

  private static final int LAYOUT_ACTIVITYSPLASH = 42;

  private static final int LAYOUT_ACTIVITYUSERDETAIL = 43;

  private static final int LAYOUT_ACTIVITYUSEREDIT = 44;

  private static final int LAYOUT_ACTIVITYUSERINFO = 45;

  private static final int LAYOUT_ACTIVITYVERIFYCODE = 46;

  private static final int LAYOUT_ACTIVITYVERIFYLOGIN = 47;

  /**
   * Fragment layouts take 48 to 53. The activity block ends at 47, and the ordering is simply name
   * order within each prefix group.
   */
  private static final int LAYOUT_FRAGMENTACCOUNT = 48;

  private static final int LAYOUT_FRAGMENTCOMMUNITY = 49;

  /**
   * ID 50 is the last one served by internalGetViewDataBinding0, because (50 - 1) / 50 = 0 in
   * integer division.
   */
  private static final int LAYOUT_FRAGMENTCOMMUNITYSEARCH = 50;

  /**
   * ID 51 is the first one served by internalGetViewDataBinding1, because (51 - 1) / 50 = 1. This
   * splits the fragment layouts across the two switch methods: 48 to 50 in the first and 51 to 53
   * in the second.
   */
  private static final int LAYOUT_FRAGMENTFIND = 51;

  private static final int LAYOUT_FRAGMENTGROUP = 52;

  private static final int LAYOUT_FRAGMENTMINE = 53;

  /**
   * Item layouts take 54 to 78, which is 25 entries, and all of them fall into the second switch
   * method.
   */
  private static final int LAYOUT_ITEMACCOUNT = 54;

  private static final int LAYOUT_ITEMALARMRECORD = 55;

  private static final int LAYOUT_ITEMAPPLY = 56;

  private static final int LAYOUT_ITEMCHAR = 57;

  private static final int LAYOUT_ITEMCITY = 58;

  private static final int LAYOUT_ITEMCITYCHARBODY = 59;

  private static final int LAYOUT_ITEMCITYGROUP = 60;

  private static final int LAYOUT_ITEMCOMMUNITY = 61;

  private static final int LAYOUT_ITEMDIARY = 62;

  private static final int LAYOUT_ITEMFRIEND = 63;

  private static final int LAYOUT_ITEMFRIENDCHECK = 64;

  private static final int LAYOUT_ITEMFRIENDSHARE = 65;

  private static final int LAYOUT_ITEMGROUP = 66;

  private static final int LAYOUT_ITEMGROUPMAP = 67;

  private static final int LAYOUT_ITEMGROUPSHARE = 68;

  private static final int LAYOUT_ITEMMAIN = 69;

  private static final int LAYOUT_ITEMMEMBER = 70;

  private static final int LAYOUT_ITEMMEMBERNOROLE = 71;

  private static final int LAYOUT_ITEMMESSAGE = 72;

  private static final int LAYOUT_ITEMNEARBYTAG = 73;

  private static final int LAYOUT_ITEMOPENGROUP = 74;

  /**
   * item_pic is 75 and item_pic_add is 76 because the IDs follow name order, where the shorter
   * name sorts first. Renumbering here requires the same change in both lookup tables and in the
   * case labels.
   */
  private static final int LAYOUT_ITEMPIC = 75;

  private static final int LAYOUT_ITEMPICADD = 76;

  private static final int LAYOUT_ITEMROLELIST = 77;

  /**
   * 78 is the highest local ID. getDataBinder maps it to (78 - 1) / 50 = 1, the second switch
   * method. Any ID above 100 would need a third method and a matching case in that dispatch.
   */
  private static final int LAYOUT_ITEMSEARCHCITY = 78;

  /**
   * The initial capacity of 78 equals the number of put calls below, so the array holds every
   * entry without growing. Keys are R.layout resource IDs and values are the local IDs declared
   * above. A missing key reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(78);

  static {
    // Class initialisation fills the table once, before any getDataBinder call can read it. Each
    // resource ID should appear once, because a second put with the same key would replace the
    // first local ID.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_channel_member, LAYOUT_ACTIVITYADDCHANNELMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_firend, LAYOUT_ACTIVITYADDFIREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_way, LAYOUT_ACTIVITYADDWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_book, LAYOUT_ACTIVITYADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_list, LAYOUT_ACTIVITYADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_list, LAYOUT_ACTIVITYAPPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_def, LAYOUT_ACTIVITYCHANNELDEF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_detail, LAYOUT_ACTIVITYCHANNELDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_manager, LAYOUT_ACTIVITYCHANNELMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_member, LAYOUT_ACTIVITYCHANNELMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_setting, LAYOUT_ACTIVITYCHANNELSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_list, LAYOUT_ACTIVITYCITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_channel, LAYOUT_ACTIVITYCREATECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group, LAYOUT_ACTIVITYCREATEGROUP);
    // The three create-group step layouts are listed as one, three, two, which follows name order
    // rather than step order. Their local IDs 16, 17 and 18 must keep matching the constants and
    // case labels.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group_step_one, LAYOUT_ACTIVITYCREATEGROUPSTEPONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group_step_three, LAYOUT_ACTIVITYCREATEGROUPSTEPTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group_step_two, LAYOUT_ACTIVITYCREATEGROUPSTEPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_role, LAYOUT_ACTIVITYCREATEROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd_next, LAYOUT_ACTIVITYFORGETPWDNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_detail, LAYOUT_ACTIVITYGROUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_friend_list, LAYOUT_ACTIVITYGROUPFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_setting, LAYOUT_ACTIVITYGROUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_confirm, LAYOUT_ACTIVITYLOGOUTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_manager, LAYOUT_ACTIVITYMEMBERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_remind, LAYOUT_ACTIVITYMESSAGEREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nearby_group, LAYOUT_ACTIVITYNEARBYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_patient_list, LAYOUT_ACTIVITYPATIENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private_letter, LAYOUT_ACTIVITYPRIVATELETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private_letter_list, LAYOUT_ACTIVITYPRIVATELETTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_verify, LAYOUT_ACTIVITYREGISTERVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_role_manager, LAYOUT_ACTIVITYROLEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_member, LAYOUT_ACTIVITYSELECTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_role_member, LAYOUT_ACTIVITYSELECTROLEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_detail, LAYOUT_ACTIVITYUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_edit, LAYOUT_ACTIVITYUSEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_code, LAYOUT_ACTIVITYVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_login, LAYOUT_ACTIVITYVERIFYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_search, LAYOUT_FRAGMENTCOMMUNITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group, LAYOUT_FRAGMENTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account, LAYOUT_ITEMACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alarm_record, LAYOUT_ITEMALARMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apply, LAYOUT_ITEMAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_char, LAYOUT_ITEMCHAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city, LAYOUT_ITEMCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_char_body, LAYOUT_ITEMCITYCHARBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_group, LAYOUT_ITEMCITYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community, LAYOUT_ITEMCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diary, LAYOUT_ITEMDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend, LAYOUT_ITEMFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend_check, LAYOUT_ITEMFRIENDCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend_share, LAYOUT_ITEMFRIENDSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group, LAYOUT_ITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_map, LAYOUT_ITEMGROUPMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_share, LAYOUT_ITEMGROUPSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main, LAYOUT_ITEMMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member, LAYOUT_ITEMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_no_role, LAYOUT_ITEMMEMBERNOROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nearby_tag, LAYOUT_ITEMNEARBYTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_open_group, LAYOUT_ITEMOPENGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic, LAYOUT_ITEMPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic_add, LAYOUT_ITEMPICADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_role_list, LAYOUT_ITEMROLELIST);
    // The last registration, item_search_city to 78. After this block, table size and the local ID
    // range are both 78.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_city, LAYOUT_ITEMSEARCHCITY);
  }

  /**
   * Builds bindings for local IDs 1 to 50, which are the 47 activity layouts and the first three
   * fragment layouts. Each case accepts exactly one tag literal. A wrong tag throws
   * IllegalArgumentException, and an ID outside this range falls through to null. getDataBinder
   * only calls this method after confirming the tag is non-null and that (id - 1) / 50 is 0.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The switch runs on the local ID, not the resource ID. This keeps the case labels as small
    // compile-time constants no matter what values R.layout holds.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYADDCHANNELMEMBER: {
        // The literal is the receiver of equals, so a tag that is not a String simply compares
        // false instead of failing. Such a tag then reaches the throw below, and its toString
        // appears in the message.
        if ("layout/activity_add_channel_member_0".equals(tag)) {
          return new ActivityAddChannelMemberBindingImpl(component, view);
        }
        // Reached when the view was inflated from a layout whose resource ID maps here, but whose
        // root carries a different tag. That happens, for example, when the tag names another
        // layout or configuration variant. The error is raised here rather than returning a
        // binding for views laid out differently from what the class expects.
        throw new IllegalArgumentException("The tag for activity_add_channel_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDFIREND: {
        // The "_0" suffix is part of the tag string and must match the key used for the same
        // layout in InnerLayoutIdLookup. Otherwise getLayoutId and this check would disagree about
        // the same view.
        if ("layout/activity_add_firend_0".equals(tag)) {
          return new ActivityAddFirendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_firend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDWAY: {
        if ("layout/activity_add_way_0".equals(tag)) {
          return new ActivityAddWayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_way is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSBOOK: {
        if ("layout/activity_address_book_0".equals(tag)) {
          return new ActivityAddressBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSLIST: {
        if ("layout/activity_address_list_0".equals(tag)) {
          return new ActivityAddressListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLYLIST: {
        if ("layout/activity_apply_list_0".equals(tag)) {
          return new ActivityApplyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANNELDEF: {
        if ("layout/activity_channel_def_0".equals(tag)) {
          return new ActivityChannelDefBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_def is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANNELDETAIL: {
        if ("layout/activity_channel_detail_0".equals(tag)) {
          return new ActivityChannelDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANNELMANAGER: {
        if ("layout/activity_channel_manager_0".equals(tag)) {
          return new ActivityChannelManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANNELMEMBER: {
        if ("layout/activity_channel_member_0".equals(tag)) {
          return new ActivityChannelMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANNELSETTING: {
        if ("layout/activity_channel_setting_0".equals(tag)) {
          return new ActivityChannelSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCITYLIST: {
        if ("layout/activity_city_list_0".equals(tag)) {
          return new ActivityCityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_city_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATECHANNEL: {
        if ("layout/activity_create_channel_0".equals(tag)) {
          return new ActivityCreateChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEGROUP: {
        if ("layout/activity_create_group_0".equals(tag)) {
          return new ActivityCreateGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_group is invalid. Received: " + tag);
      }
      // Local ID 16. Like every case, it returns a new binding built from the shared component and
      // the root view, and nothing is cached between calls.
      case  LAYOUT_ACTIVITYCREATEGROUPSTEPONE: {
        if ("layout/activity_create_group_step_one_0".equals(tag)) {
          return new ActivityCreateGroupStepOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_group_step_one is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEGROUPSTEPTHREE: {
        if ("layout/activity_create_group_step_three_0".equals(tag)) {
          return new ActivityCreateGroupStepThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_group_step_three is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEGROUPSTEPTWO: {
        if ("layout/activity_create_group_step_two_0".equals(tag)) {
          return new ActivityCreateGroupStepTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_group_step_two is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEROLE: {
        if ("layout/activity_create_role_0".equals(tag)) {
          return new ActivityCreateRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_role is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPWD: {
        if ("layout/activity_forget_pwd_0".equals(tag)) {
          return new ActivityForgetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPWDNEXT: {
        if ("layout/activity_forget_pwd_next_0".equals(tag)) {
          return new ActivityForgetPwdNextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_pwd_next is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPDETAIL: {
        if ("layout/activity_group_detail_0".equals(tag)) {
          return new ActivityGroupDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPFRIENDLIST: {
        if ("layout/activity_group_friend_list_0".equals(tag)) {
          return new ActivityGroupFriendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_friend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPSETTING: {
        if ("layout/activity_group_setting_0".equals(tag)) {
          return new ActivityGroupSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITE: {
        if ("layout/activity_invite_0".equals(tag)) {
          return new ActivityInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOUTCONFIRM: {
        if ("layout/activity_logout_confirm_0".equals(tag)) {
          return new ActivityLogoutConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout_confirm is invalid. Received: " + tag);
      }
      // Local ID 29. A tag such as "layout/activity_main_1" does not match and throws, because
      // only the "_0" variant is known here.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERMANAGER: {
        if ("layout/activity_member_manager_0".equals(tag)) {
          return new ActivityMemberManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEREMIND: {
        if ("layout/activity_message_remind_0".equals(tag)) {
          return new ActivityMessageRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_remind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEARBYGROUP: {
        if ("layout/activity_nearby_group_0".equals(tag)) {
          return new ActivityNearbyGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nearby_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPATIENTLIST: {
        if ("layout/activity_patient_list_0".equals(tag)) {
          return new ActivityPatientListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_patient_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVATELETTER: {
        if ("layout/activity_private_letter_0".equals(tag)) {
          return new ActivityPrivateLetterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_private_letter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVATELETTERLIST: {
        if ("layout/activity_private_letter_list_0".equals(tag)) {
          return new ActivityPrivateLetterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_private_letter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERVERIFY: {
        if ("layout/activity_register_verify_0".equals(tag)) {
          return new ActivityRegisterVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROLEMANAGER: {
        if ("layout/activity_role_manager_0".equals(tag)) {
          return new ActivityRoleManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_role_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTMEMBER: {
        if ("layout/activity_select_member_0".equals(tag)) {
          return new ActivitySelectMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTROLEMEMBER: {
        if ("layout/activity_select_role_member_0".equals(tag)) {
          return new ActivitySelectRoleMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_role_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERDETAIL: {
        if ("layout/activity_user_detail_0".equals(tag)) {
          return new ActivityUserDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSEREDIT: {
        if ("layout/activity_user_edit_0".equals(tag)) {
          return new ActivityUserEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYCODE: {
        if ("layout/activity_verify_code_0".equals(tag)) {
          return new ActivityVerifyCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYLOGIN: {
        if ("layout/activity_verify_login_0".equals(tag)) {
          return new ActivityVerifyLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_login is invalid. Received: " + tag);
      }
      // Local ID 48, the first fragment layout. It is still handled in this method because 48 lies
      // within 1 to 50.
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new FragmentAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITY: {
        if ("layout/fragment_community_0".equals(tag)) {
          return new FragmentCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
      }
      // Local ID 50, the last case this method handles. The next fragment, fragment_find at 51,
      // lives in internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTCOMMUNITYSEARCH: {
        if ("layout/fragment_community_search_0".equals(tag)) {
          return new FragmentCommunitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community_search is invalid. Received: " + tag);
      }
    }
    // Reached only for a local ID with no case here, such as 51 to 78. The dispatch in
    // getDataBinder routes those IDs elsewhere, so returning null here means the ID did not belong
    // to this method.
    return null;
  }

  /**
   * Builds bindings for local IDs 51 to 78, the last three fragment layouts plus all 25 item
   * layouts, following the same rule as internalGetViewDataBinding0. The tag must equal the case's
   * literal or IllegalArgumentException is thrown. An unhandled ID returns null. It is chosen when
   * (id - 1) / 50 is 1, a range that could hold up to ID 100.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local ID 51, the first case of the second range. For this ID, (51 - 1) / 50 = 1 selects
      // this method.
      case  LAYOUT_FRAGMENTFIND: {
        if ("layout/fragment_find_0".equals(tag)) {
          return new FragmentFindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUP: {
        if ("layout/fragment_group_0".equals(tag)) {
          return new FragmentGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACCOUNT: {
        if ("layout/item_account_0".equals(tag)) {
          return new ItemAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALARMRECORD: {
        if ("layout/item_alarm_record_0".equals(tag)) {
          return new ItemAlarmRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alarm_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPLY: {
        if ("layout/item_apply_0".equals(tag)) {
          return new ItemApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHAR: {
        if ("layout/item_char_0".equals(tag)) {
          return new ItemCharBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_char is invalid. Received: " + tag);
      }
      // Worked path: R.layout.item_city maps to 58 in INTERNAL_LAYOUT_ID_LOOKUP. Then (58 - 1) /
      // 50 = 1 picks this method, and a root tag of "layout/item_city_0" yields a new
      // ItemCityBindingImpl.
      case  LAYOUT_ITEMCITY: {
        if ("layout/item_city_0".equals(tag)) {
          return new ItemCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCITYCHARBODY: {
        if ("layout/item_city_char_body_0".equals(tag)) {
          return new ItemCityCharBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_city_char_body is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCITYGROUP: {
        if ("layout/item_city_group_0".equals(tag)) {
          return new ItemCityGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_city_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMUNITY: {
        if ("layout/item_community_0".equals(tag)) {
          return new ItemCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_community is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIARY: {
        if ("layout/item_diary_0".equals(tag)) {
          return new ItemDiaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_diary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIEND: {
        if ("layout/item_friend_0".equals(tag)) {
          return new ItemFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDCHECK: {
        if ("layout/item_friend_check_0".equals(tag)) {
          return new ItemFriendCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDSHARE: {
        if ("layout/item_friend_share_0".equals(tag)) {
          return new ItemFriendShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUP: {
        if ("layout/item_group_0".equals(tag)) {
          return new ItemGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPMAP: {
        if ("layout/item_group_map_0".equals(tag)) {
          return new ItemGroupMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPSHARE: {
        if ("layout/item_group_share_0".equals(tag)) {
          return new ItemGroupShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAIN: {
        if ("layout/item_main_0".equals(tag)) {
          return new ItemMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBER: {
        if ("layout/item_member_0".equals(tag)) {
          return new ItemMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member is invalid. Received: " + tag);
      }
      // The layout names for item_member and item_member_no_role differ only by suffix, so each
      // has its own exact tag literal. A view from one layout cannot be bound with the other's
      // class.
      case  LAYOUT_ITEMMEMBERNOROLE: {
        if ("layout/item_member_no_role_0".equals(tag)) {
          return new ItemMemberNoRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_no_role is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGE: {
        if ("layout/item_message_0".equals(tag)) {
          return new ItemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEARBYTAG: {
        if ("layout/item_nearby_tag_0".equals(tag)) {
          return new ItemNearbyTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nearby_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPENGROUP: {
        if ("layout/item_open_group_0".equals(tag)) {
          return new ItemOpenGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_open_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPIC: {
        if ("layout/item_pic_0".equals(tag)) {
          return new ItemPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICADD: {
        if ("layout/item_pic_add_0".equals(tag)) {
          return new ItemPicAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pic_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROLELIST: {
        if ("layout/item_role_list_0".equals(tag)) {
          return new ItemRoleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_role_list is invalid. Received: " + tag);
      }
      // Local ID 78, the highest assigned, is the final case of the final range.
      case  LAYOUT_ITEMSEARCHCITY: {
        if ("layout/item_search_city_0".equals(tag)) {
          return new ItemSearchCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_city is invalid. Received: " + tag);
      }
    }
    // Returned for any local ID outside 51 to 78, matching the behaviour of the first switch
    // method.
    return null;
  }

  /**
   * Single-root entry point. It translates the resource ID to a local ID, rejects an untagged
   * root, and hands off to the switch method for the ID's range. A resource ID not in the table
   * returns null rather than throwing, so a layout from another module is reported as unknown
   * here. A tag that does not match its layout throws from the switch method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Missing keys come back as 0 from SparseIntArray.get. That is why every local ID is 1 or
    // more, and why the next test is a greater-than-zero check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts registered in the static block get past this test. Every other resource ID
    // skips straight to the final return null.
    if(localizedLayoutId > 0) {
      // The root view's tag carries the "layout/<name>_0" string that the switch methods compare
      // against. It is read once and passed down, so the switch methods do not read the view
      // again.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag cannot be checked against its expected variant,
      // so this stops with a RuntimeException. It does not fall back to a default binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups local IDs into blocks of 50: 1 to 50 give 0 and 51 to 100 give 1.
      // For example, 50 gives 49 / 50 = 0, 51 gives 50 / 50 = 1, and 78 gives 77 / 50 = 1.
      // Subtracting 1 first is what keeps ID 50 in the first block.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unregistered resource IDs, and for a local ID whose block has no case above.
    // With IDs limited to 1 to 78, only the first situation currently occurs.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. It validates the first view's tag for
   * registered layouts, but no case constructs a multi-root binding. Each path either throws for a
   * missing tag or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is only read when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-to-local translation as the single-view overload, with 0 again meaning not
    // registered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Any later views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every registered layout here has a single-root binding class. After the tag check, this path
    // has nothing to construct and yields null.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout resource ID, using InnerLayoutIdLookup. It
   * returns 0 both for a null tag and for a tag not in the map, so 0 means "unknown" to callers.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the map access, so a missing tag yields 0 rather than relying on
    // how the map treats a null key.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_pic_0" gives R.layout.item_pic. Any other suffix, such as
    // "layout/item_pic_1", is not a key and yields null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test avoids the NullPointerException that auto-unboxing a missing Integer
    // would raise, and turns it into the 0 sentinel.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a numeric binding-variable ID to its name using InnerBrLookup. Only ID 0 is
   * registered. Any other ID returns whatever SparseArray.get gives for an absent key, which is
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys triggers InnerBrLookup's class initialisation on the first call. From then on,
    // the one-entry table is shared by all calls.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers for layouts that live outside this package's table. A fresh list holding
   * two new mapper instances is returned on each call, and the order in which they are added is
   * the order a caller receives them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two add calls that follow, so the list does not grow while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapter mapper from the androidx data-binding library is added first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper under the com.chad.library package is added second. Its layouts are resolved
    // through that class, not through the tables in this file.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the binding-variable name table. As a static nested class, it is initialised
   * on first use of sKeys, so the table is built only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry added in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is paired with "_all", the only variable name this table knows.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource map used by getLayoutId, built when sKeys is first read. Its 78
   * keys are the same literals the switch cases compare, and its values are the R.layout IDs
   * registered in INTERNAL_LAYOUT_ID_LOOKUP. Composing the two tables turns any accepted tag into
   * its local ID.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity argument of 78 equals the number of entries put below. String keys compare by
     * content, so any equal tag string finds its entry.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(78);

    static {
      // Each key has the form "layout/<resource name>_0", the same string the matching switch case
      // requires. Changing one without the other would let getLayoutId report a layout whose
      // binding then fails the tag check.
      sKeys.put("layout/activity_add_channel_member_0", R.layout.activity_add_channel_member);
      sKeys.put("layout/activity_add_firend_0", R.layout.activity_add_firend);
      sKeys.put("layout/activity_add_way_0", R.layout.activity_add_way);
      sKeys.put("layout/activity_address_book_0", R.layout.activity_address_book);
      sKeys.put("layout/activity_address_list_0", R.layout.activity_address_list);
      sKeys.put("layout/activity_apply_list_0", R.layout.activity_apply_list);
      sKeys.put("layout/activity_channel_def_0", R.layout.activity_channel_def);
      sKeys.put("layout/activity_channel_detail_0", R.layout.activity_channel_detail);
      sKeys.put("layout/activity_channel_manager_0", R.layout.activity_channel_manager);
      sKeys.put("layout/activity_channel_member_0", R.layout.activity_channel_member);
      sKeys.put("layout/activity_channel_setting_0", R.layout.activity_channel_setting);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_city_list_0", R.layout.activity_city_list);
      sKeys.put("layout/activity_create_channel_0", R.layout.activity_create_channel);
      sKeys.put("layout/activity_create_group_0", R.layout.activity_create_group);
      sKeys.put("layout/activity_create_group_step_one_0", R.layout.activity_create_group_step_one);
      sKeys.put("layout/activity_create_group_step_three_0", R.layout.activity_create_group_step_three);
      sKeys.put("layout/activity_create_group_step_two_0", R.layout.activity_create_group_step_two);
      sKeys.put("layout/activity_create_role_0", R.layout.activity_create_role);
      sKeys.put("layout/activity_forget_pwd_0", R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_forget_pwd_next_0", R.layout.activity_forget_pwd_next);
      sKeys.put("layout/activity_group_detail_0", R.layout.activity_group_detail);
      sKeys.put("layout/activity_group_friend_list_0", R.layout.activity_group_friend_list);
      sKeys.put("layout/activity_group_setting_0", R.layout.activity_group_setting);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_invite_0", R.layout.activity_invite);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_logout_confirm_0", R.layout.activity_logout_confirm);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_member_manager_0", R.layout.activity_member_manager);
      sKeys.put("layout/activity_message_remind_0", R.layout.activity_message_remind);
      sKeys.put("layout/activity_nearby_group_0", R.layout.activity_nearby_group);
      sKeys.put("layout/activity_patient_list_0", R.layout.activity_patient_list);
      sKeys.put("layout/activity_private_letter_0", R.layout.activity_private_letter);
      sKeys.put("layout/activity_private_letter_list_0", R.layout.activity_private_letter_list);
      sKeys.put("layout/activity_register_verify_0", R.layout.activity_register_verify);
      sKeys.put("layout/activity_role_manager_0", R.layout.activity_role_manager);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_select_member_0", R.layout.activity_select_member);
      sKeys.put("layout/activity_select_role_member_0", R.layout.activity_select_role_member);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_user_detail_0", R.layout.activity_user_detail);
      sKeys.put("layout/activity_user_edit_0", R.layout.activity_user_edit);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_verify_code_0", R.layout.activity_verify_code);
      sKeys.put("layout/activity_verify_login_0", R.layout.activity_verify_login);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_community_0", R.layout.fragment_community);
      sKeys.put("layout/fragment_community_search_0", R.layout.fragment_community_search);
      sKeys.put("layout/fragment_find_0", R.layout.fragment_find);
      sKeys.put("layout/fragment_group_0", R.layout.fragment_group);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/item_account_0", R.layout.item_account);
      sKeys.put("layout/item_alarm_record_0", R.layout.item_alarm_record);
      sKeys.put("layout/item_apply_0", R.layout.item_apply);
      sKeys.put("layout/item_char_0", R.layout.item_char);
      sKeys.put("layout/item_city_0", R.layout.item_city);
      sKeys.put("layout/item_city_char_body_0", R.layout.item_city_char_body);
      sKeys.put("layout/item_city_group_0", R.layout.item_city_group);
      sKeys.put("layout/item_community_0", R.layout.item_community);
      sKeys.put("layout/item_diary_0", R.layout.item_diary);
      sKeys.put("layout/item_friend_0", R.layout.item_friend);
      sKeys.put("layout/item_friend_check_0", R.layout.item_friend_check);
      sKeys.put("layout/item_friend_share_0", R.layout.item_friend_share);
      sKeys.put("layout/item_group_0", R.layout.item_group);
      sKeys.put("layout/item_group_map_0", R.layout.item_group_map);
      sKeys.put("layout/item_group_share_0", R.layout.item_group_share);
      sKeys.put("layout/item_main_0", R.layout.item_main);
      sKeys.put("layout/item_member_0", R.layout.item_member);
      sKeys.put("layout/item_member_no_role_0", R.layout.item_member_no_role);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_nearby_tag_0", R.layout.item_nearby_tag);
      sKeys.put("layout/item_open_group_0", R.layout.item_open_group);
      sKeys.put("layout/item_pic_0", R.layout.item_pic);
      sKeys.put("layout/item_pic_add_0", R.layout.item_pic_add);
      sKeys.put("layout/item_role_list_0", R.layout.item_role_list);
      // The final entry pairs the item_search_city tag with its resource ID, completing the same
      // 78 layouts that the resource-ID table and the two switch methods cover.
      sKeys.put("layout/item_search_city_0", R.layout.item_search_city);
    }
  }
}
