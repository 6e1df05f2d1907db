/*
 * Wraps the dialog_seat_item layout, a LinearLayout holding one required text view, and exposes
 * that view once it has been checked to exist.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class DialogSeatItemBinding implements ViewBinding {
   public final LinearLayout rootView;

   @NonNull
   public final TextView tvItem;

   public DialogSeatItemBinding(LinearLayout rootView, TextView tvItem) {
      this.rootView = rootView;
      this.tvItem = tvItem;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogSeatItemBinding bind(@NonNull View rootView) {
      // A missing tvItem is reported by its resource name from getResourceName, in
      // package:type/entry form, after the "Missing required view with ID: " prefix; the root is
      // cast to LinearLayout only once the child is found, so a root of another type fails with
      // ClassCastException instead.
      int id = R.id.tvItem;
      TextView tvItem = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         return new DialogSeatItemBinding((LinearLayout)rootView, tvItem);
      }
   }

   @NonNull
   public static DialogSeatItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogSeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent is not forwarded; the inflater gets parent only for layout parameters, and
      // the view is added by hand below, which needs a non-null parent whenever attachToParent is
      // true.
      View root = inflater.inflate(R.layout.dialog_seat_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
