package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;

/**
 * A view binding for the layout res/layout/dialog_scannerxsz.xml, which allows you
 * to easily reference the views it contains.
 */
public final class DialogScannerxszBinding implements ViewBinding {
  /**
   * This is the root of dialog_scannerxsz, which getRoot returns as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivXingshizhengScanner;

  @NonNull
  public final LinearLayout llQuoteScanner;

  @NonNull
  public final TextView tvQuote;

  /**
   * Private constructor. Every field is fixed once here and, because bind checks each one, is
   * never null.
   */
  private DialogScannerxszBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivXingshizhengScanner, @NonNull LinearLayout llQuoteScanner,
      @NonNull TextView tvQuote) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivXingshizhengScanner = ivXingshizhengScanner;
    this.llQuoteScanner = llQuoteScanner;
    this.tvQuote = tvQuote;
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
  public static DialogScannerxszBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout from the given inflater with an optional parent.
   * Whether the new inflated layout is attached to the parent is controlled by {@code attachToParent}.
   */
  @NonNull
  public static DialogScannerxszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. The parent only lends its layout params and the addView
    // below attaches the root, so bind gets the layout root itself.
    View root = inflater.inflate(R.layout.dialog_scannerxsz, parent, false);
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
  public static DialogScannerxszBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break reports the first missing view, checked in field
    // order.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_xingshizhengScanner;
      ImageView ivXingshizhengScanner = rootView.findViewById(id);
      if (ivXingshizhengScanner == null) {
        break missingId;
      }

      id = R.id.ll_quoteScanner;
      LinearLayout llQuoteScanner = rootView.findViewById(id);
      if (llQuoteScanner == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextView tvQuote = rootView.findViewById(id);
      if (tvQuote == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException.
      return new DialogScannerxszBinding((LinearLayout) rootView, ivClose, ivXingshizhengScanner,
          llQuoteScanner, tvQuote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
