/*
 * Binds the dialog_share layout, a LinearLayout whose three required children are themselves
 * LinearLayouts named llMoreCrop, llQqCrop and llWeChatCrop. inflate builds the tree and calls
 * bind, which either returns all three references or throws, naming the first one missing.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class DialogShareBinding implements ViewBinding {
   public final LinearLayout rootView;

   @NonNull
   public final LinearLayout llMoreCrop;

   @NonNull
   public final LinearLayout llQqCrop;

   @NonNull
   public final LinearLayout llWeChatCrop;

   public DialogShareBinding(LinearLayout rootView, LinearLayout llMoreCrop, LinearLayout llQqCrop,
      LinearLayout llWeChatCrop) {
      this.rootView = rootView;
      this.llMoreCrop = llMoreCrop;
      this.llQqCrop = llQqCrop;
      this.llWeChatCrop = llWeChatCrop;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogShareBinding bind(@NonNull View rootView) {
      // Each lookup casts to LinearLayout; the resource IDs mix casing (ll_moreCrop, ll_qqCrop,
      // ll_WeChatCrop) and must match the layout exactly, since an ID that differs only in case is
      // a different resource.
      int id = R.id.ll_moreCrop;
      LinearLayout llMoreCrop = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (llMoreCrop != null) {
         id = R.id.ll_qqCrop;
         LinearLayout llQqCrop = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
         if (llQqCrop != null) {
            id = R.id.ll_WeChatCrop;
            LinearLayout llWeChatCrop = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (llWeChatCrop != null) {
               return new DialogShareBinding((LinearLayout)rootView, llMoreCrop, llQqCrop,
                   llWeChatCrop);
            }
         }
      }

      // Reached only when a lookup returned null; getResourceName turns the int id into a readable
      // name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
      // The one-argument form is the same as passing a null parent and false, so nothing is
      // attached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dialog_share, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
