/*
 * Shows video conference chat messages in a RecyclerView, laying each one out by its author.
 * getItemViewType returns the author's enum ordinal, and onCreateMessageViewHolder inflates the
 * interviewer layout for 0 and the user layout for 1. onBindViewHolder fills in the text, date and
 * time, and loads the avatar from mediaFile with Glide only for type 1. The adapter holds the
 * message list by reference, so the owner changes that list and then calls onNewChatMessage to
 * redraw. The static counters are shared by every adapter instance.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.reflect.LibraryMembers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.commons.utils.DateTimeUtils;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ChatAdapter extends RecyclerView.Adapter {
   private static int sStateA = 1;
   private static int sStateB;
   private List<VideoConferenceChatMessage> messages;
   /**
    * One image serves as the avatar for every user-authored row; interviewer rows never load it.
    */
   private final File mediaFile;

   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      sStateB = (sStateA + 109) % 128;
      // The cast holds because onCreateViewHolder only returns MessageViewHolder instances.
      this.onBindViewHolder((MessageViewHolder) holder, position);
      sStateB = (sStateA + 55) % 128;
   }

   @Override
   @NonNull
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      int state = sStateB + 23;
      sStateA = state % 128;
      int parity = state % 2;
      MessageViewHolder holder = this.onCreateMessageViewHolder(parent, viewType);
      if (parity == 0) {
         int trap = 48 / 0;
      }
      return holder;
   }

   public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
      // The message is looked up by position each time, and its timestamp is formatted twice, once
      // as a date and once as a time, into separate views.
      holder.messageText.setText(this.messages.get(position).message);
      holder.dateText.setText(DateTimeUtils.formatDate(this.messages.get(position).timestamp));
      holder.timeText.setText(DateTimeUtils.formatTime(this.messages.get(position).timestamp));
      if (1 == holder.getItemViewType()) {
         sStateA = (sStateB + 65) % 128;
         View target = holder.avatarImage;
         RequestManagerRetriever retriever = Glide.get(target.getContext()).getRequestManagerRetriever();
         RequestManager requestManager;
         // Resolve the request manager scoped to the fragment or activity that hosts the avatar view.
         if (Util.isOnBackgroundThread()) {
            // Off the main thread the request is tied to the application rather than to any
            // screen, so it is not cancelled when a screen goes away.
            requestManager = retriever.get(target.getContext().getApplicationContext());
         } else {
            Preconditions.checkNotNull(target.getContext(), "Unable to obtain a request manager for a view without a Context");
            // findActivity is a RequestManagerRetriever method reached by name through
            // LibraryMembers; a null result falls back to the application-scoped manager below.
            Activity activity = (Activity) LibraryMembers.callStatic(RequestManagerRetriever.class, "findActivity",
                  new Class<?>[] {Context.class}, target.getContext());
            if (activity != null) {
               boolean isFragmentActivity = activity instanceof FragmentActivity;
               Fragment fragment = null;
               if (isFragmentActivity) {
                  FragmentActivity fragmentActivity = (FragmentActivity) activity;
                  // This borrows the retriever's own view-to-fragment map and clears it first, so
                  // entries from an earlier lookup cannot match this view.
                  ArrayMap<View, Fragment> supportFragments = (ArrayMap<View, Fragment>) LibraryMembers.field(retriever, "tempViewToSupportFragment");
                  supportFragments.clear();
                  // Fills the map from the activity's fragments, so that a view can be matched to
                  // the fragment that owns it.
                  LibraryMembers.callStatic(RequestManagerRetriever.class, "findAllSupportFragmentsWithViews",
                        new Class<?>[] {Collection.class, Map.class}, fragmentActivity.getSupportFragmentManager().getFragments(), supportFragments);
                  View content = fragmentActivity.findViewById(android.R.id.content);
                  // Walks up from the avatar toward android.R.id.content, and the first ancestor
                  // found in the map is the nearest hosting fragment. The walk also stops when a
                  // parent is not a View.
                  for (; !target.equals(content); target = (View) target.getParent()) {
                     fragment = (Fragment) supportFragments.get(target);
                     if (fragment != null || !(target.getParent() instanceof View)) {
                        break;
                     }
                  }
                  // The map is emptied again so that it keeps no views or fragments after the
                  // lookup; when no fragment was found, the request follows the activity's
                  // lifecycle.
                  supportFragments.clear();
                  requestManager = fragment != null ? retriever.get(fragment) : retriever.get(fragmentActivity);
               } else {
                  // Glide 4.16 (the served one) keeps no framework fragments' request managers:
                  // for an activity that is not a FragmentActivity it loads with the application's
                  // (RequestManagerRetriever.get(Activity)), which this branch hands on to.
                  requestManager = retriever.get(activity);
               }
            } else {
               requestManager = retriever.get(target.getContext().getApplicationContext());
            }
         }
         // Every user row loads the same mediaFile. DiskCacheStrategy.ALL keeps both the source
         // and the transformed result on disk, so repeated binds can reuse them, and the
         // placeholder shows until the load completes.
         BaseRequestOptions request = (RequestBuilder) requestManager.load(this.mediaFile).centerCrop();
         DownsampleStrategy option = DownsampleStrategy.CENTER_INSIDE;
         ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) request.transform(new CircleCrop())).diskCacheStrategy(DiskCacheStrategy.ALL))
               .placeholder(AppResources.drawable.onboard_sdk_placeholder_face)).into(holder.avatarImage);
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
      if (viewType != 0) {
         if (viewType == 1) {
            // Inflating with the parent and attachToRoot false lets the layout's params apply
            // while RecyclerView attaches the view itself.
            view = LayoutInflater.from(parent.getContext())
                  .inflate(AppResources.layout.onboard_sdk_conference_chat_message_user, parent, false);
         }
      } else {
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
      // Returning the ordinal ties layouts to the declaration order of
      // VideoConferenceChatMessageAuthor, so reordering its constants changes which layout each
      // author gets.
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
      // This rebinds every row rather than animating a single insert, and it is the only redraw
      // path the adapter offers, so new messages appear only after it is called.
      this.notifyDataSetChanged();
      int state = sStateB + 107;
      sStateA = state % 128;
      if (state % 2 == 0) {
         throw null;
      }
   }

   public class MessageViewHolder extends RecyclerView.ViewHolder {
      public ImageView avatarImage;
      public TextView messageText;
      public TextView timeText;
      public TextView dateText;

      /**
       * Each holder looks up its four views once, so binds do no view searches. These IDs must
       * exist in both chat layouts, or the matching field stays null.
       */
      public MessageViewHolder(@NonNull View view) {
         super(view);
         this.avatarImage = (ImageView) view.findViewById(AppResources.id.ivAvatar);
         this.messageText = (TextView) view.findViewById(AppResources.id.tvMessage);
         this.dateText = (TextView) view.findViewById(AppResources.id.tvDate);
         this.timeText = (TextView) view.findViewById(AppResources.id.tvTime);
      }
   }
}
