/*
 * Binds the dialog_select layout, a LinearLayout with a list and a text view named tvCancal, to
 * typed fields; inflate creates the view tree and hands it to bind, which checks both children
 * before constructing the binding.
 */
package com.example.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.insurance.R;

public final class DialogSelectBinding implements ViewBinding {
   public final LinearLayout rootView;

   @NonNull
   public final ListView lvSelect;

   @NonNull
   public final TextView tvCancal;

   public DialogSelectBinding(LinearLayout rootView, ListView lvSelect, TextView tvCancal) {
      this.rootView = rootView;
      this.lvSelect = lvSelect;
      this.tvCancal = tvCancal;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogSelectBinding bind(@NonNull View rootView) {
      // lv_select is checked before tv_cancal; id keeps the last ID tried, so the thrown message
      // names whichever was missing first, and when both are absent only lv_select is reported.
      int id = R.id.lv_select;
      ListView lvSelect = (ListView)ViewBindings.findChildViewById(rootView, id);
      if (lvSelect != null) {
         id = R.id.tv_cancal;
         TextView tvCancal = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (tvCancal != null) {
            return new DialogSelectBinding((LinearLayout)rootView, lvSelect, tvCancal);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the inflater has no ViewGroup to build layout parameters against, so the
      // root's layout attributes from the XML are not applied until a caller adds it to a
      // container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dialog_select, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
