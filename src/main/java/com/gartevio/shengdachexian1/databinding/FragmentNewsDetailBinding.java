/*
 * Binds the fragment_news_detail layout. The inflate overloads build the tree and pass its
 * LinearLayout root to bind, which looks up four child views by id in a fixed order and builds an
 * instance only if all four are found. Each public field therefore refers to a view in that tree
 * and is never null, and getRoot returns the root itself.
 */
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
import com.gartevio.shengdachexian1.view.RobotoTextView;
import com.gartevio.shengdachexian1.view.TitleBar;

public final class FragmentNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleMessageDetail;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RobotoTextView tvTitle;

  private FragmentNewsDetailBinding(@NonNull LinearLayout rootView,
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
    // A non-null parent only provides layout parameters here; attaching, when requested, is done
    // by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.title_messageDetail;
      TitleBar titleMessageDetail = rootView.findViewById(id);
      if (titleMessageDetail == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title must hold a RobotoTextView, not just any TextView; a plain TextView under that id
      // throws ClassCastException on this assignment instead of reaching the missing-view error.
      RobotoTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentNewsDetailBinding((LinearLayout) rootView, titleMessageDetail, tvContent,
          tvTime, tvTitle);
    }
    // For example, a layout without tv_time passes the first two checks and breaks with id set to
    // tv_time's value, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
