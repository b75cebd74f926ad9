/*
 * Gives typed access to the views of the modal toolbar layout. The private constructor leaves the
 * static bind method as the only way to build a binding. bind looks up eleven child views of a
 * given root by id, in a fixed order, and passes them with the root to the constructor. The root
 * is cast to LinearLayout, so a root of another type fails with ClassCastException instead of the
 * missing-view exception. The fields are final and set once, so a binding always refers to the
 * views it was built from.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import com.cylanix.container.R;

/**
 * View binding of the modal toolbar layout (R.layout.toolbar): the toolbar with its title and
 * leading and trailing actions (button, close icon or custom view), and the content container.
 */
public final class ToolbarBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, typed as the layout's LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final Button leadingActionButton;

  @NonNull
  public final FrameLayout leadingActionButtonContainer;

  @NonNull
  public final ImageView leadingActionIcon;

  @NonNull
  public final FrameLayout leadingCustomActionItemContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Button trailingActionButton;

  @NonNull
  public final FrameLayout trailingActionButtonContainer;

  @NonNull
  public final ImageView trailingActionIcon;

  @NonNull
  public final FrameLayout trailingCustomActionItemContainer;

  /**
   * Private, so every instance comes from bind, which has already checked that each view argument
   * is non-null; the constructor only stores them.
   */
  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull Button leadingActionButton, @NonNull FrameLayout leadingActionButtonContainer,
      @NonNull ImageView leadingActionIcon, @NonNull FrameLayout leadingCustomActionItemContainer,
      @NonNull TextView title, @NonNull MaterialToolbar toolbar, @NonNull Button trailingActionButton,
      @NonNull FrameLayout trailingActionButtonContainer, @NonNull ImageView trailingActionIcon,
      @NonNull FrameLayout trailingCustomActionItemContainer) {
    this.rootView = rootView;
    this.content = content;
    this.leadingActionButton = leadingActionButton;
    this.leadingActionButtonContainer = leadingActionButtonContainer;
    this.leadingActionIcon = leadingActionIcon;
    this.leadingCustomActionItemContainer = leadingCustomActionItemContainer;
    this.title = title;
    this.toolbar = toolbar;
    this.trailingActionButton = trailingActionButton;
    this.trailingActionButtonContainer = trailingActionButtonContainer;
    this.trailingActionIcon = trailingActionIcon;
    this.trailingCustomActionItemContainer = trailingCustomActionItemContainer;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout, so callers can use the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * ViewBindings.findChildViewById searches below the root, so each view may sit at any depth
   * under it, not only as a direct child.
   */
  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call with id still holding
    // that view's id; code after the block is reached only through such a break.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Each lookup assigns id before searching, which is what lets the message name the right
      // view; without this assignment a missing leading action button would be reported as the
      // content view.
      id = R.id.leading_action_button;
      Button leadingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (leadingActionButton == null) {
        break missingId;
      }

      id = R.id.leading_action_button_container;
      FrameLayout leadingActionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadingActionButtonContainer == null) {
        break missingId;
      }

      id = R.id.leading_action_icon;
      ImageView leadingActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingActionIcon == null) {
        break missingId;
      }

      id = R.id.leading_custom_action_item_container;
      FrameLayout leadingCustomActionItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadingCustomActionItemContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trailing_action_button;
      Button trailingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (trailingActionButton == null) {
        break missingId;
      }

      id = R.id.trailing_action_button_container;
      FrameLayout trailingActionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (trailingActionButtonContainer == null) {
        break missingId;
      }

      id = R.id.trailing_action_icon;
      ImageView trailingActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingActionIcon == null) {
        break missingId;
      }

      id = R.id.trailing_custom_action_item_container;
      FrameLayout trailingCustomActionItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (trailingCustomActionItemContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ToolbarBinding((LinearLayout) rootView, content, leadingActionButton,
          leadingActionButtonContainer, leadingActionIcon, leadingCustomActionItemContainer, title,
          toolbar, trailingActionButton, trailingActionButtonContainer, trailingActionIcon,
          trailingCustomActionItemContainer);
    }
    // getResourceName gives the full name of the form package:id/entry; for example, a missing
    // title is reported under its id/title name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps a caller from ever receiving a partly bound toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
