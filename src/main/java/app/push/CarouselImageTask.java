/*
 * Downloads one carousel image and chains to the next. Each result is stored as Base64 under its
 * index in a per-message JSON object, and PushNotifier.loadCarouselImage is called for the
 * following index until the array is used up. After the last image, the gathered JSON is written
 * to the stream passed in, the deeplink is chosen and the notification is built.
 */
package app.push;

import android.content.Context;

import ie.imobile.extremepush.api.model.Message;

import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CarouselImageTask extends ImageDownloadTask {

    public final Message message;

    public final int index;

    public final JSONObject images;

    public final JSONArray array;

    public final Context context;

    public final FileOutputStream stream;

    public CarouselImageTask(
            final String url,
            final Message message,
            final int index,
            final JSONObject json,
            final JSONArray array,
            final Context context,
            final FileOutputStream stream
    ) {
        super(url);
        this.message = message;
        this.index = index;
        images = json;
        this.array = array;
        this.context = context;
        this.stream = stream;
    }

    @Override
    public final void onPostExecute(final String result) {
        super.onPostExecute(result);
        // Resets the shown carousel slot to the first image on every step, so the finished
        // notification opens on image 0.
        PushNotifier.carouselIndexes.put(this.message.id, 0);
        int i = index;
        JSONObject json = images;
        JSONArray array = this.array;
        Context context = this.context;
        Message message = this.message;
        FileOutputStream stream = this.stream;
        JSONObject imageJson = new JSONObject();
        int next = i;
        try {
            if (json.has(message.id)) {
                // Reuses the message's existing image map so earlier indexes are kept; on the
                // first step this is whatever loadCarouselImage read from the file.
                imageJson = json.getJSONObject(message.id);
            }
            // Keys are the index as a decimal string ("0", "1", ...), which is how
            // postNotification looks them up with carouselIndex + "".
            imageJson.put(next + "" , result);
            json.put(message.id, imageJson);
            next = i + 1;
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error the index is not advanced, so the same index is requested again.
            next = i;
        }
        // Example: with three images, steps 0 and 1 chain onward; after step 2 next is 3, equal to
        // the length, so the file is written.
        if (next < array.length()) {
            PushNotifier.loadCarouselImage(message, context, next, json);
        } else {
            try {
                // Writes the whole map, covering every message id in it, as the file's new
                // content.
                stream.write(json.toString().getBytes());
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            PushNotifier.applyCarouselDeeplink(message);
            PushNotifier.buildNotification(context, message, false);
        }

    }

}
