package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

/**
 * A view binding for the layout res/layout/dialog_photoselect.xml, which allows you
 * to easily reference the views it contains.
 */
public final class DialogPhotoselectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChancel;

  @NonNull
  public final TextView tvCustomerPhoto;

  @NonNull
  public final TextView tvTakephoto;

  @NonNull
  public final TextView tvUploadphoto;

  /**
   * Private, so instances come only from bind, which checks that every argument is non-null.
   */
  private DialogPhotoselectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChancel,
      @NonNull TextView tvCustomerPhoto, @NonNull TextView tvTakephoto,
      @NonNull TextView tvUploadphoto) {
    this.rootView = rootView;
    this.tvChancel = tvChancel;
    this.tvCustomerPhoto = tvCustomerPhoto;
    this.tvTakephoto = tvTakephoto;
    this.tvUploadphoto = tvUploadphoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout from the given inflater.
   */
  @NonNull
  public static DialogPhotoselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout from the given inflater with an optional parent.
   * Whether the new inflated layout is attached to the parent is controlled by {@code attachToParent}.
   */
  @NonNull
  public static DialogPhotoselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not requested here even when attachToParent is true. The parent only supplies
    // layout params and the addView below attaches the root, so bind always receives the layout
    // root.
    View root = inflater.inflate(R.layout.dialog_photoselect, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given view to a new instance of this layout. Throws a
   * {@link NullPointerException} if any of the views in this layout are missing
   * from the supplied view.
   */
  @NonNull
  public static DialogPhotoselectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and set id first. A break leaves id on the first view that
    // findViewById could not find in rootView's tree.
    missingId: {
      id = R.id.tv_chancel;
      TextView tvChancel = rootView.findViewById(id);
      if (tvChancel == null) {
        break missingId;
      }

      id = R.id.tv_customerPhoto;
      TextView tvCustomerPhoto = rootView.findViewById(id);
      if (tvCustomerPhoto == null) {
        break missingId;
      }

      id = R.id.tv_takephoto;
      TextView tvTakephoto = rootView.findViewById(id);
      if (tvTakephoto == null) {
        break missingId;
      }

      id = R.id.tv_uploadphoto;
      TextView tvUploadphoto = rootView.findViewById(id);
      if (tvUploadphoto == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new DialogPhotoselectBinding((LinearLayout) rootView, tvChancel, tvCustomerPhoto,
          tvTakephoto, tvUploadphoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
