/*
 * Receives the outcome of a custom map download, plus worker messages, for the activity held as
 * host. onResult parses the JSON into CustomMapActivity.maps. It then shows the whole list, or the
 * part matching the tag of the checked chip. Parse errors and onFailure both show null. onMessage
 * instead treats the host as a VideoPlayerActivity, so each callback needs the host to be the
 * activity type it casts to.
 */
package com.raldeno.gfx.activities;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;

import app.settings.LaunchTypeResolver;
import network.LoadListener;
import app.work.MessageListener;

public final class CustomMapLoadCallback
implements LoadListener, MessageListener {
   public final AppCompatActivity host;

   public CustomMapLoadCallback(AppCompatActivity host) {
      this.host = host;
   }

   @Override
   public void onResult(String tag, String json) {
      CustomMapActivity activity = (CustomMapActivity)this.host;
      int checkedId;
      try {
         // The Type object from CustomMapListType tells Gson which collection to build from the
         // JSON.
         Type type = new CustomMapListType().getType();
         // Gson returns null for an empty body or a literal null, so the field is overwritten with
         // null and nothing is shown.
         if ((activity.maps = new Gson().fromJson(json, type)) == null) {
            return;
         }

         checkedId = ((ChipGroup)activity.binding.chipGroup).getCheckedChipId();
         // No chip selected: show every map without filtering
         if (checkedId == View.NO_ID) {
            activity.showMaps(activity.maps);
            return;
         }
      } catch (JsonParseException e) {
         // Malformed JSON ends in showMaps(null) rather than leaving the old list on screen.
         activity.showMaps(null);
         return;
      }

      try {
         // The chip's tag is the filter key handed to filterMaps; a chip with no tag throws and
         // lands in the catch below.
         Chip chip = activity.findViewById(checkedId);
         activity.showMaps(CustomMapActivity.filterMaps(chip.getTag().toString(), activity.maps));
         return;
      } catch (Exception e) {
         try {
            // Any failure while filtering becomes a long toast of the exception text, with
            // fallback text for a null or empty message.
            String msg = e.toString();
            Context context = activity.getApplicationContext();
            Toast.makeText(context, msg == null ? "toast null" : (msg.length() == 0 ? "toast nothing" : msg), Toast.LENGTH_LONG).show();
            return;
         } catch (JsonParseException ignored) {
         }
      }

      activity.showMaps(null);
   }

   @Override
   public void onFailure(String message) {
      ((CustomMapActivity)this.host).showMaps(null);
   }

   @Override
   public void onMessage(String message) {
      // Here the host is cast to VideoPlayerActivity, so this callback needs that activity; the
      // message is shown, then the activity is closed.
      VideoPlayerActivity activity = (VideoPlayerActivity)this.host;
      LaunchTypeResolver.showMessage(activity.getApplicationContext(), message);
      activity.finish();
   }
}
