/*
 * Exposes the views of the dialog_selectbankcard layout: a close image, a list view and two text
 * views, all under a LinearLayout root. Construction goes through bind, either directly on an
 * existing view or at the end of inflate, and bind returns a binding only when all four children
 * were found; otherwise it throws a NullPointerException naming the first missing one.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class DialogSelectbankcardBinding implements ViewBinding {
   public final LinearLayout rootView;

   @NonNull
   public final ImageView ivClose;

   @NonNull
   public final ListView lvBankCardInfo;

   @NonNull
   public final TextView tvAddNewBankCard;

   @NonNull
   public final TextView tvPayTitle;

   public DialogSelectbankcardBinding(LinearLayout rootView, ImageView ivClose,
      ListView lvBankCardInfo, TextView tvAddNewBankCard, TextView tvPayTitle) {
      this.rootView = rootView;
      this.ivClose = ivClose;
      this.lvBankCardInfo = lvBankCardInfo;
      this.tvAddNewBankCard = tvAddNewBankCard;
      this.tvPayTitle = tvPayTitle;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogSelectbankcardBinding bind(@NonNull View rootView) {
      // The four lookups run in the order iv_close, lv_bankCardInfo, tv_addNewBankCard,
      // tv_payTitle, each nested inside the success of the one before, so later lookups are
      // skipped after the first miss and id still holds that miss's ID for the error message at
      // the end.
      int id = R.id.iv_close;
      ImageView ivClose = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivClose != null) {
         id = R.id.lv_bankCardInfo;
         ListView lvBankCardInfo = (ListView)ViewBindings.findChildViewById(rootView, id);
         if (lvBankCardInfo != null) {
            id = R.id.tv_addNewBankCard;
            TextView tvAddNewBankCard = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvAddNewBankCard != null) {
               id = R.id.tv_payTitle;
               TextView tvPayTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (tvPayTitle != null) {
                  return new DialogSelectbankcardBinding((LinearLayout)rootView, ivClose,
                      lvBankCardInfo, tvAddNewBankCard, tvPayTitle);
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogSelectbankcardBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogSelectbankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater is told not to attach even when attachToParent is true; addView below does
      // the attaching, so the view passed to bind is the inflated layout itself rather than the
      // parent.
      View root = inflater.inflate(R.layout.dialog_selectbankcard, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
