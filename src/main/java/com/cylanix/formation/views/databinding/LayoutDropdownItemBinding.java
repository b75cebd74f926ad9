/*
 * Binds the layout_dropdown_item row. inflate builds it and passes the root to bind. bind looks up
 * the icon and then the text, and returns a binding only if both are found. Any lookup that fails
 * reaches one shared throw that names the missing id. The root must be a LinearLayout, since it is
 * cast to one.
 */
package com.cylanix.formation.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylanix.formation.views.R;

/**
 * View binding of layout_dropdown_item: the row root (container), its selection icon and its text.
 */
public final class LayoutDropdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textViewListItem;

  private LayoutDropdownItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView icon, @NonNull TextView textViewListItem) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.textViewListItem = textViewListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDropdownItemBinding bind(@NonNull View rootView) {
    // The root itself carries the container id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so one throw below serves both views; for example, a missing text view leaves id at
    // R.id.textViewListItem.
    missingId: {
      // container and rootView are the same object, so no lookup is needed and it can never be the
      // missing view.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textViewListItem;
      TextView textViewListItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewListItem == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the return skips the throw after the block.
      return new LayoutDropdownItemBinding((LinearLayout) rootView, container, icon, textViewListItem);
    }
    // Only runs after a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
