/*
 * Downloads a message's icon in the background, then stores the Base64 result in
 * PushNotifier.downloadedImages under the message id and starts carousel image loading at index 0
 * with no preloaded JSON.
 */
package app.push;

import android.content.Context;

import ie.imobile.extremepush.api.model.Message;

public final class CarouselIconTask extends ImageDownloadTask {

    public final Message message;

    public final Context context;

    public CarouselIconTask(final String url, final Message message, final Context context) {
        super(url);
        this.message = message;
        this.context = context;
    }

    @Override
    public final void onPostExecute(final String result) {
        super.onPostExecute(result);
        PushNotifier.downloadedImages.put(message.id, result);
        PushNotifier.loadCarouselImage(message, context, 0, null);
    }

}
