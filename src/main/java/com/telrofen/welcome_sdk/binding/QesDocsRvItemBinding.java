/*
 * Inflates a small layout with a `ConstraintLayout` root and binds four children: a divider, an
 * icon and two text views. Only the two text views are public. `inflate` creates the detached tree
 * and `bind` queries `E4.e_2.q` for each ID in order, throwing on the first null. A binding is
 * only built once all four are present.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class QesDocsRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  private final IncodeDividerView dividerBottom;

  @NonNull
  private final ImageView ivDocumentIcon;

  @NonNull
  public final IncodeTextView tvContractName;

  @NonNull
  public final IncodeTextView tvViewDoc;

  /**
   * Private; only `bind` constructs instances, after every child was found.
   */
  private QesDocsRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeDividerView dividerBottom, @NonNull ImageView ivDocumentIcon,
      @NonNull IncodeTextView tvContractName, @NonNull IncodeTextView tvViewDoc) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.ivDocumentIcon = ivDocumentIcon;
    this.tvContractName = tvContractName;
    this.tvViewDoc = tvViewDoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QesDocsRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // `parent` only provides layout params because `attachToRoot` is false. The caller attaches
    // `getRoot()` itself.
    View root = inflater.inflate(R.layout.onboard_sdk_qes_docs_rv_item, parent, false);
    return bind(root);
  }

  @NonNull
  private static QesDocsRvItemBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the ID of the missing view.
    int id;
    // Any null result breaks out of this block to the throw, with `id` left at the failing view's
    // ID.
    missingId: {
      id = R.id.dividerBottom;
      IncodeDividerView dividerBottom = (IncodeDividerView) E4.e_2.q(id, rootView);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.ivDocumentIcon;
      ImageView ivDocumentIcon = (ImageView) E4.e_2.q(id, rootView);
      if (ivDocumentIcon == null) {
        break missingId;
      }

      id = R.id.tvContractName;
      IncodeTextView tvContractName = (IncodeTextView) E4.e_2.q(id, rootView);
      if (tvContractName == null) {
        break missingId;
      }

      id = R.id.tvViewDoc;
      IncodeTextView tvViewDoc = (IncodeTextView) E4.e_2.q(id, rootView);
      if (tvViewDoc == null) {
        break missingId;
      }

      // The root must be a `ConstraintLayout`; otherwise this cast throws `ClassCastException`
      // even though all children were found.
      return new QesDocsRvItemBinding((ConstraintLayout) rootView, dividerBottom, ivDocumentIcon,
          tvContractName, tvViewDoc);
    }
    // Example: a null `tvViewDoc` yields a message naming `id/tvViewDoc`, since `id` was set just
    // before that query.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
