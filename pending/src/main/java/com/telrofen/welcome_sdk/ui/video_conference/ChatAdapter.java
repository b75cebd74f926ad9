package com.telrofen.welcome_sdk.ui.video_conference;

import K5.l_2;

import R5.n_2;

import X5.g_2;
import X5.i_2;

import android.app.Activity;
import android.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.e0_2;
import androidx.recyclerview.widget.x0_2;

import com.bumptech.glide.j;
import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.commons.utils.DateTimeUtils;

import e6.m_2;

import java.io.File;
import java.util.List;

public class ChatAdapter extends e0_2 {
   private static int sStateA = 1;
   private static int sStateB;
   /**
    * The caller's list is held, not copied. Changes to it appear only after onNewChatMessage or
    * another notify call.
    */
   private List<VideoConferenceChatMessage> messages;
   private final File mediaFile;

   @Override
   public void onBindViewHolder(@NonNull x0_2 holder, int position) {
      sStateB = (sStateA + 109) % 128;
      // The cast relies on onCreateViewHolder always returning a MessageViewHolder.
      this.onBindViewHolder((MessageViewHolder) holder, position);
      sStateB = (sStateA + 55) % 128;
   }

   @Override
   @NonNull
   public x0_2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      int state = sStateB + 23;
      sStateA = state % 128;
      int parity = state % 2;
      MessageViewHolder holder = this.onCreateMessageViewHolder(parent, viewType);
      if (parity == 0) {
         int trap = 48 / 0;
      }
      return holder;
   }

   /**
    * position must be below getItemCount(). The message is looked up three times, so the list must
    * not change during a bind.
    */
   public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
      holder.messageText.setText(this.messages.get(position).message);
      // Date and time are both formatted from the same timestamp.
      holder.dateText.setText(DateTimeUtils.formatDate(this.messages.get(position).timestamp));
      holder.timeText.setText(DateTimeUtils.formatTime(this.messages.get(position).timestamp));
      // Only view type 1 shows an avatar. Every such row loads the same mediaFile. Type 0 rows set
      // only message, date and time.
      if (1 == holder.getItemViewType()) {
         sStateA = (sStateB + 65) % 128;
         View target = holder.avatarImage;
         i_2 retriever = com.bumptech.glide.b.c(target.getContext());
         j requestManager;
         // Resolve the request manager scoped to the fragment or activity that hosts the avatar view.
         if (m_2.g()) {
            requestManager = retriever.d(target.getContext().getApplicationContext());
         } else {
            ph.a_2.r(target.getContext(), "Unable to obtain a request manager for a view without a Context");
            Activity activity = i_2.a(target.getContext());
            if (activity != null) {
               boolean isFragmentActivity = activity instanceof FragmentActivity;
               Fragment fragment = null;
               if (isFragmentActivity) {
                  FragmentActivity fragmentActivity = (FragmentActivity) activity;
                  k0.e_2 supportFragments = retriever.f;
                  // The shared map is cleared before it is filled so that entries from an earlier
                  // bind cannot match. It is cleared again afterwards so it keeps no views
                  // referenced.
                  supportFragments.clear();
                  i_2.c((List) fragmentActivity.getSupportFragmentManager().O(), supportFragments);
                  View content = fragmentActivity.findViewById(android.R.id.content);
                  // Walks up from the avatar toward the activity's content view. It stops at the
                  // first ancestor found in the map, or where the parent is not a View. target is
                  // reassigned along the way, so later code reads holder.avatarImage instead.
                  for (; !target.equals(content); target = (View) target.getParent()) {
                     fragment = (Fragment) supportFragments.get(target);
                     if (fragment != null || !(target.getParent() instanceof View)) {
                        break;
                     }
                  }
                  supportFragments.clear();
                  // If no enclosing fragment is found, the request is tied to the activity itself.
                  requestManager = fragment != null ? retriever.e(fragment) : retriever.f(fragmentActivity);
               } else {
                  k0.e_2 frameworkFragments = retriever.g;
                  frameworkFragments.clear();
                  i_2.b(activity.getFragmentManager(), frameworkFragments);
                  View content = activity.findViewById(android.R.id.content);
                  android.app.Fragment frameworkFragment = null;
                  for (; !target.equals(content); target = (View) target.getParent()) {
                     frameworkFragment = (android.app.Fragment) frameworkFragments.get(target);
                     if (frameworkFragment != null || !(target.getParent() instanceof View)) {
                        break;
                     }
                  }
                  frameworkFragments.clear();
                  if (frameworkFragment == null) {
                     if (m_2.g()) {
                        requestManager = retriever.d(activity.getApplicationContext());
                     } else {
                        // A destroyed activity stops the load with IllegalArgumentException
                        // instead of attaching it to a finished lifecycle.
                        if (activity.isDestroyed()) {
                           throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
                        }
                        // The request manager is stored on managerFragment.d. It is created only
                        // on the first bind for that fragment and reused afterwards.
                        X5.h_2 managerFragment = retriever.g(activity.getFragmentManager(), null, i_2.i(activity));
                        requestManager = managerFragment.d;
                        if (requestManager == null) {
                           com.bumptech.glide.b glide = com.bumptech.glide.b.b(activity);
                           X5.a_2 lifecycle = managerFragment.a;
                           g_2 treeNode = managerFragment.b_3;
                           requestManager = new j(glide, lifecycle, treeNode, activity);
                           managerFragment.d = requestManager;
                        }
                     }
                  } else {
                     // A fragment that is not attached has no activity, so the load is refused.
                     if (frameworkFragment.getActivity() == null) {
                        throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                     }
                     if (m_2.g()) {
                        requestManager = retriever.d(frameworkFragment.getActivity().getApplicationContext());
                     } else {
                        FragmentManager childFragmentManager = frameworkFragment.getChildFragmentManager();
                        Activity hostActivity = frameworkFragment.getActivity();
                        X5.h_2 managerFragment = retriever.g(childFragmentManager, frameworkFragment, frameworkFragment.isVisible());
                        requestManager = managerFragment.d;
                        if (requestManager == null) {
                           com.bumptech.glide.b glide = com.bumptech.glide.b.b(hostActivity);
                           X5.a_2 lifecycle = managerFragment.a;
                           g_2 treeNode = managerFragment.b_3;
                           requestManager = new j(glide, lifecycle, treeNode, hostActivity);
                           managerFragment.d = requestManager;
                        }
                     }
                  }
               }
            } else {
               // When the context leads to no activity, the application context is used.
               requestManager = retriever.d(target.getContext().getApplicationContext());
            }
         }
         a6.a_2 request = (com.bumptech.glide.i_2) requestManager.k(this.mediaFile).n();
         R5.m_2 option = n_2.a;
         ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) request.p(new R5.h_2())).e(l_2.a))
               .i(AppResources.drawable.onboard_sdk_placeholder_face)).v(holder.avatarImage);
         sStateA = (sStateB + 97) % 128;
         return;
      }
   }

   @NonNull
   public MessageViewHolder onCreateMessageViewHolder(@NonNull ViewGroup parent, int viewType) {
      int state = sStateB + 23;
      sStateA = state % 128;
      int parity = state % 2;
      View view = null;
      if (parity == 0) {
         throw null;
      }
      // The view type must be 0 or 1. Any other value leaves view null, and the holder constructor
      // then calls findViewById on it.
      if (viewType != 0) {
         if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext())
                  .inflate(AppResources.layout.onboard_sdk_conference_chat_message_user, parent, false);
         }
      } else {
         // attachToRoot is false because the RecyclerView attaches the row itself. parent only
         // supplies the layout params.
         view = LayoutInflater.from(parent.getContext())
               .inflate(AppResources.layout.onboard_sdk_conference_chat_message_interviewer, parent, false);
         sStateA = (sStateB + 5) % 128;
      }
      return new MessageViewHolder(view);
   }

   public ChatAdapter(List<VideoConferenceChatMessage> messages, File mediaFile) {
      this.messages = messages;
      this.mediaFile = mediaFile;
   }

   @Override
   public int getItemCount() {
      int state = sStateA + 105;
      sStateB = state % 128;
      int parity = state % 2;
      int size = this.messages.size();
      if (parity != 0) {
         int trap = 96 / 0;
      }
      return size;
   }

   @Override
   public int getItemViewType(int position) {
      int state = sStateB + 109;
      sStateA = state % 128;
      int parity = state % 2;
      // The view type is the author's enum ordinal. onCreateMessageViewHolder maps 0 to the
      // interviewer layout and 1 to the user layout, so reordering
      // VideoConferenceChatMessageAuthor swaps the layouts and the avatar.
      VideoConferenceChatMessageAuthor author = this.messages.get(position).author;
      if (parity == 0) {
         author.ordinal();
         throw null;
      }
      int ordinal = author.ordinal();
      int next = sStateB + 97;
      sStateA = next % 128;
      if (next % 2 == 0) {
         int trap = 20 / 0;
      }
      return ordinal;
   }

   public void onNewChatMessage() {
      sStateA = (sStateB + 117) % 128;
      // Every row is rebound, even when only one message was added.
      this.notifyDataSetChanged();
      int state = sStateB + 107;
      sStateA = state % 128;
      if (state % 2 == 0) {
         throw null;
      }
   }

   /**
    * This is an inner class, so each holder keeps a reference to its adapter. Both layouts need
    * tvMessage, tvDate and tvTime. ivAvatar is read only for type 1.
    */
   public class MessageViewHolder extends x0_2 {
      public ImageView avatarImage;
      public TextView messageText;
      public TextView timeText;
      public TextView dateText;

      public MessageViewHolder(@NonNull View view) {
         super(view);
         this.avatarImage = (ImageView) view.findViewById(AppResources.id.ivAvatar);
         this.messageText = (TextView) view.findViewById(AppResources.id.tvMessage);
         this.dateText = (TextView) view.findViewById(AppResources.id.tvDate);
         this.timeText = (TextView) view.findViewById(AppResources.id.tvTime);
      }
   }
}
