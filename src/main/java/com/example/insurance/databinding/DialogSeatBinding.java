/*
 * Holds typed references to the views of the dialog_seat layout: a LinearLayout root with a close
 * image, a list and a title text. Callers either get an instance from inflate, which ends by
 * calling bind, or call bind on a root they already have. bind looks up each child by ID and
 * either returns a binding with every view set or throws, so a binding obtained through bind has
 * no null fields.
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

public final class DialogSeatBinding implements ViewBinding {
   public final LinearLayout rootView;

   @NonNull
   public final ImageView ivClose;

   @NonNull
   public final ListView lvSeat;

   @NonNull
   public final TextView tvTitle;

   public DialogSeatBinding(LinearLayout rootView, ImageView ivClose, ListView lvSeat, TextView tvTitle) {
      this.rootView = rootView;
      this.ivClose = ivClose;
      this.lvSeat = lvSeat;
      this.tvTitle = tvTitle;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogSeatBinding bind(@NonNull View rootView) {
      // Children are looked up in a fixed order, and id is reassigned before each lookup, so on
      // failure it holds the ID of the first view not found; if ivClose exists but lvSeat does
      // not, the exception names R.id.lvSeat.
      int id = R.id.iv_close;
      ImageView ivClose = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivClose != null) {
         id = R.id.lvSeat;
         ListView lvSeat = (ListView)ViewBindings.findChildViewById(rootView, id);
         if (lvSeat != null) {
            id = R.id.tv_title;
            TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
               return new DialogSeatBinding((LinearLayout)rootView, ivClose, lvSeat, tvTitle);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogSeatBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogSeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
      View root = inflater.inflate(R.layout.dialog_seat, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
