/*
 * Wraps layout_contacts_item, whose LinearLayout root holds three edit fields (ed_contactsCardId,
 * ed_contactsMobilePhoneNo, ed_contactsName) plus the rows and text views around them. inflate
 * builds the tree and passes it to bind. bind checks ten child views in a fixed order and throws
 * for the first one missing. The root is exposed twice, as rootView and as llContacts, and both
 * point at the same object.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;
import com.gartevio.shengdachexian1.view.SpaceEditText;

public final class LayoutContactsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edContactsCardId;

  @NonNull
  public final EditText edContactsMobilePhoneNo;

  /**
   * Typed as SpaceEditText rather than EditText, so the view at ed_contactsName must be that class
   * or a subclass, or bind fails with a ClassCastException at its assignment.
   */
  @NonNull
  public final SpaceEditText edContactsName;

  /**
   * The same object as rootView; bind does not look it up but takes it from the root.
   */
  @NonNull
  public final LinearLayout llContacts;

  @NonNull
  public final LinearLayout llContactsCardId;

  @NonNull
  public final LinearLayout llContactsIdType;

  @NonNull
  public final TextView tvContactsCardIdHint;

  @NonNull
  public final TextView tvContactsIdType;

  @NonNull
  public final TextView tvContactsIdTypeHint;

  @NonNull
  public final TextView tvContactsNameHint;

  @NonNull
  public final TextView tvContactsPhoneTip;

  /**
   * bind passes the root for both rootView and llContacts; a caller constructing this directly
   * needs to do the same to keep the two fields consistent.
   */
  public LayoutContactsItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edContactsCardId, @NonNull EditText edContactsMobilePhoneNo,
      @NonNull SpaceEditText edContactsName, @NonNull LinearLayout llContacts,
      @NonNull LinearLayout llContactsCardId, @NonNull LinearLayout llContactsIdType,
      @NonNull TextView tvContactsCardIdHint, @NonNull TextView tvContactsIdType,
      @NonNull TextView tvContactsIdTypeHint, @NonNull TextView tvContactsNameHint,
      @NonNull TextView tvContactsPhoneTip) {
    this.rootView = rootView;
    this.edContactsCardId = edContactsCardId;
    this.edContactsMobilePhoneNo = edContactsMobilePhoneNo;
    this.edContactsName = edContactsName;
    this.llContacts = llContacts;
    this.llContactsCardId = llContactsCardId;
    this.llContactsIdType = llContactsIdType;
    this.tvContactsCardIdHint = tvContactsCardIdHint;
    this.tvContactsIdType = tvContactsIdType;
    this.tvContactsIdTypeHint = tvContactsIdTypeHint;
    this.tvContactsNameHint = tvContactsNameHint;
    this.tvContactsPhoneTip = tvContactsPhoneTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned for bind. With attachToParent true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_contacts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContactsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the first absent view among
    // the ten.
    missingId: {
      id = R.id.ed_contactsCardId;
      EditText edContactsCardId = ViewBindings.findChildViewById(rootView, id);
      if (edContactsCardId == null) {
        break missingId;
      }

      id = R.id.ed_contactsMobilePhoneNo;
      EditText edContactsMobilePhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (edContactsMobilePhoneNo == null) {
        break missingId;
      }

      id = R.id.ed_contactsName;
      SpaceEditText edContactsName = ViewBindings.findChildViewById(rootView, id);
      if (edContactsName == null) {
        break missingId;
      }

      // llContacts is the root itself, taken by a cast with no lookup or null check. A root that
      // is not a LinearLayout throws a ClassCastException here, before the remaining lookups run,
      // so no missing-view message is produced for them.
      LinearLayout llContacts = (LinearLayout) rootView;

      id = R.id.ll_contactsCardId;
      LinearLayout llContactsCardId = ViewBindings.findChildViewById(rootView, id);
      if (llContactsCardId == null) {
        break missingId;
      }

      id = R.id.ll_contactsIdType;
      LinearLayout llContactsIdType = ViewBindings.findChildViewById(rootView, id);
      if (llContactsIdType == null) {
        break missingId;
      }

      id = R.id.tv_contactsCardIdHint;
      TextView tvContactsCardIdHint = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsCardIdHint == null) {
        break missingId;
      }

      id = R.id.tv_contactsIdType;
      TextView tvContactsIdType = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsIdType == null) {
        break missingId;
      }

      id = R.id.tv_contactsIdTypeHint;
      TextView tvContactsIdTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsIdTypeHint == null) {
        break missingId;
      }

      id = R.id.tv_contactsNameHint;
      TextView tvContactsNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsNameHint == null) {
        break missingId;
      }

      id = R.id.tv_contactsPhoneTip;
      TextView tvContactsPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsPhoneTip == null) {
        break missingId;
      }

      // rootView and llContacts are passed as the same object, so either field reaches the root.
      return new LayoutContactsItemBinding((LinearLayout) rootView, edContactsCardId,
          edContactsMobilePhoneNo, edContactsName, llContacts, llContactsCardId, llContactsIdType,
          tvContactsCardIdHint, tvContactsIdType, tvContactsIdTypeHint, tvContactsNameHint,
          tvContactsPhoneTip);
    }
    // Reached only after a break. For example, if tv_contactsPhoneTip alone is missing, all nine
    // earlier lookups succeed and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
