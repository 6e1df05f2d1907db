/*
 * Holds typed references to the fragment_news_detail layout's TitleBar, two TextViews and a
 * RobotoTextView under a LinearLayout root. The inflate methods build the tree and pass it to
 * bind, which finds the four children by ID. bind throws if any is absent and otherwise returns a
 * binding whose fields are all set.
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
import com.gartevio.shengdachexian1.view.RobotoTextView;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class FragmentNewsDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleMessageDetail;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RobotoTextView tvTitle;

  public FragmentNewsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleMessageDetail, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull RobotoTextView tvTitle) {
    this.rootView = rootView;
    this.titleMessageDetail = titleMessageDetail;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but attaches only when asked; attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_messageDetail;
      TitleBar titleMessageDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleMessageDetail == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title must be a RobotoTextView; a view of another class under this ID throws
      // ClassCastException here instead of being reported missing.
      RobotoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentNewsDetailBinding((LinearLayout) rootView, titleMessageDetail, tvContent,
          tvTime, tvTitle);
    }
    // Example: with title_messageDetail and tv_content found but tv_time absent, id was last set
    // to R.id.tv_time, so the message names tv_time and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
