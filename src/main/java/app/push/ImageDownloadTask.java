/*
 * Background download step shared by the carousel tasks. It fetches the URL with
 * HttpURLConnection, decodes the body as a bitmap, re-encodes it as PNG and returns it as a
 * single-line Base64 string, which subclasses receive in onPostExecute. Null is returned for a
 * null or empty URL, a body that does not decode, or an IOException.
 */
package app.push;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class ImageDownloadTask extends AsyncTask<Void, Void, String> {

    public final String url;

    public ImageDownloadTask(final String url) {
        this.url = url;
    }

    @Override
    public final String doInBackground(final Void... params) {
        // TextUtils.isEmpty covers both null and "", so neither opens a connection.
        if (!TextUtils.isEmpty(url)) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    connection.setDoInput(true);
                    connection.connect();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    new BitmapFactory.Options().inSampleSize = 8;
                    InputStream input = connection.getInputStream();
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(input);
                    } finally {
                        input.close();
                    }
                    if (bitmap == null) {
                        return null;
                    }
                    // Re-encoding turns any source image format into PNG; PNG is lossless, so the
                    // quality value has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    // NO_WRAP keeps the string free of line breaks, matching the NO_WRAP decode of
                    // the icon in PushNotifier.postNotification.
                    return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
                } finally {
                    // Runs on the early null return too, so the connection is released on every
                    // path after it opens.
                    connection.disconnect();
                }
            } catch (IOException e) {
                Logger2.logError("p", e.getMessage());
            }
        }
        return null;
    }

}
