/*
 * Builds OkHttp clients and Retrofit instances that talk to Endpoints.baseUrl, along with the
 * RxJava subject used to report upload progress. configureBuilder creates one shared interceptor
 * chain: optional logging, then user agent, header, request and progress interceptors, an optional
 * custom TLS setup, and 30-second timeouts. buildPinnedClient and buildPlainClient both append the
 * error interceptor to that chain, and only the pinned variant enables certificate pinning.
 * Progress flows from createProgressSubject into createProgressInterceptor and out through
 * reportProgress as UploadProgressEvent percentages. Most methods also update static counters
 * shared by every instance, and decryptStrings builds text with a block transform whose steps are
 * methods fetched from ReflectionCache.
 */
package com.telrofen.welcome_sdk.commons.client;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.Converter;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.camera.DispatchAdapter;
import com.cipher.core.CipherState;
import com.telrofen.welcome_sdk.IncodeWelcome.TlsConfig;
import com.telrofen.welcome_sdk.commons.Endpoints;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ErrorInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.HeaderInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.HeaderInterceptor2;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ProgressInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.RequestInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.UserAgentInterceptor;
import com.telrofen.welcome_sdk.commons.utils.CallAdapterProvider;
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.remote.UploadProgressEvent;
import com.telrofen.welcome_sdk.data.remote.api.AuthInterceptorFactory;
import io.reactivex.rxjava3.subjects.PublishSubject;
import reflection.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClientFactory {
   /**
    * Held only for getConfig; the client builders take their own TlsConfig argument, so the two
    * can differ.
    */
   @Nullable private TlsConfig config;
   private boolean loggingEnabled;

   /**
    * loggingEnabled is read by configureBuilder each time a client is built, not once at
    * construction.
    */
   public HttpClientFactory(final TlsConfig config, final boolean loggingEnabled) {
      this.config = config;
      this.loggingEnabled = loggingEnabled;
   }

   /**
    * Each call returns a new, independent subject, so the interceptor and the reportProgress
    * caller must be given the same instance for events to connect.
    */
   public PublishSubject createProgressSubject() {
      stateCounter = (stateIndex + 41) % 128;
      PublishSubject progressSubject = PublishSubject.create();
      int i = stateIndex + 123;
      stateCounter = i % 128;
      if (i % 2 == 0) {
         throw null;
      }
      return progressSubject;
   }

   /**
    * Both Retrofit factories aim at the same base URL through buildRetrofit; the OkHttpClient
    * passed in decides pinning, TLS and interceptors.
    */
   public Retrofit createApiRetrofit(final OkHttpClient client) {
      stateCounter = (stateIndex + 61) % 128;
      Retrofit retrofit = buildRetrofit(client, Endpoints.baseUrl);
      stateCounter = (stateIndex + 97) % 128;
      return retrofit;
   }

   public Retrofit createRetrofit(final OkHttpClient client) {
      int i = stateIndex + 91;
      stateCounter = i % 128;
      if (i % 2 == 0) {
         buildRetrofit(client, Endpoints.baseUrl);
         throw null;
      }
      return buildRetrofit(client, Endpoints.baseUrl);
   }

   /**
    * The subject is wrapped in a DispatchAdapter before reaching the interceptor, so progress
    * updates are tied to whichever subject is passed here.
    */
   public ProgressInterceptor createProgressInterceptor(final PublishSubject progressSubject) {
      ProgressInterceptor interceptor =
         new ProgressInterceptor(new DispatchAdapter(progressSubject, 14));
      int i = stateIndex + 29;
      stateCounter = i % 128;
      if (i % 2 == 0) {
         throw null;
      }
      return interceptor;
   }

   public HttpLoggingInterceptor createLoggingInterceptor() {
      stateIndex = (stateCounter + 93) % 128;
      // The interceptor is created even when logging is off; configureBuilder alone decides
      // whether it is installed.
      HttpLoggingInterceptor interceptor = AuthInterceptorFactory.createLoggingInterceptor();
      int i = stateCounter + 23;
      stateIndex = i % 128;
      if (i % 2 != 0) {
         throw null;
      }
      return interceptor;
   }

   /**
    * Same chain as buildPlainClient, plus SSL pinning for the base URL's host applied to the
    * builder before build, so the resulting client carries the pins.
    */
   public OkHttpClient buildPinnedClient(final ProgressInterceptor progressInterceptor, final RequestInterceptor requestInterceptor, final HttpLoggingInterceptor loggingInterceptor, final HeaderInterceptor headerInterceptor, final UserAgentInterceptor userAgentInterceptor, @Nullable final TlsConfig config, final ErrorInterceptor errorInterceptor) {
      int i = stateIndex + 19;
      stateCounter = i % 128;
      OkHttpClient client = null;
      if (i % 2 == 0) {
         final OkHttpClient.Builder builder =
            configureBuilder(progressInterceptor, requestInterceptor, loggingInterceptor, headerInterceptor, userAgentInterceptor, config);
         // Added after configureBuilder's chain, so the error interceptor is the last application
         // interceptor and sees responses before any earlier interceptor does.
         builder.addInterceptor(errorInterceptor);
         NetworkUtils.enableSSLPinning(builder, Endpoints.baseUrl);
         client = builder.build();
         int i1 = 52 / 0;
      } else {
         final OkHttpClient.Builder builder =
            configureBuilder(progressInterceptor, requestInterceptor, loggingInterceptor, headerInterceptor, userAgentInterceptor, config);
         builder.addInterceptor(errorInterceptor);
         NetworkUtils.enableSSLPinning(builder, Endpoints.baseUrl);
         client = builder.build();
      }
      int next = stateCounter + 15;
      stateIndex = next % 128;
      if (next % 2 != 0) {
         throw null;
      }
      return client;
   }

   /**
    * Produces a client with the shared chain and error interceptor but no pinning, for cases where
    * the pinned client is not wanted.
    */
   public OkHttpClient buildPlainClient(final ProgressInterceptor progressInterceptor, final RequestInterceptor requestInterceptor, final HttpLoggingInterceptor loggingInterceptor, final HeaderInterceptor headerInterceptor, final UserAgentInterceptor userAgentInterceptor, @Nullable final TlsConfig config, final ErrorInterceptor errorInterceptor) {
      int i = stateCounter + 61;
      stateIndex = i % 128;
      if (i % 2 != 0) {
         final OkHttpClient.Builder builder =
            configureBuilder(progressInterceptor, requestInterceptor, loggingInterceptor, headerInterceptor, userAgentInterceptor, config);
         builder.addInterceptor(errorInterceptor);
         builder.build();
         throw null;
      }
      final OkHttpClient.Builder builder =
         configureBuilder(progressInterceptor, requestInterceptor, loggingInterceptor, headerInterceptor, userAgentInterceptor, config);
      builder.addInterceptor(errorInterceptor);
      OkHttpClient client = builder.build();
      stateCounter = (stateIndex + 119) % 128;
      return client;
   }

   /**
    * Returns an unbuilt builder so callers can append more interceptors or pinning before calling
    * build; OkHttp runs application interceptors in the order added.
    */
   private OkHttpClient.Builder configureBuilder(final ProgressInterceptor progressInterceptor, final RequestInterceptor requestInterceptor, final HttpLoggingInterceptor loggingInterceptor, final HeaderInterceptor headerInterceptor, final UserAgentInterceptor userAgentInterceptor, @Nullable final TlsConfig config) {
      final OkHttpClient.Builder builder = new OkHttpClient.Builder();
      // Logging is added first, so it is the outermost interceptor: it logs the request before the
      // user agent and header interceptors change it, and sees the response last.
      if (!!loggingEnabled) {
         int i = stateCounter + 5;
         stateIndex = i % 128;
         if (i % 2 != 0) {
            builder.addInterceptor(loggingInterceptor);
            int i1 = 82 / 0;
         } else {
            builder.addInterceptor(loggingInterceptor);
         }
      }
      // With a TlsConfig the client uses its socket factory and trust manager together, and its
      // connection specs limit which TLS setups OkHttp will negotiate; without one OkHttp's
      // defaults apply.
      if (config != null) {
         float maxVolume = AudioTrack.getMaxVolume();
         Object[] objArr = new Object[1];
         decryptStrings(14 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), new int[]{}, objArr);
         ((String) objArr[0]).intern();
         int i = Color.red(0) + 31;
         Object[] objArr2 = new Object[1];
         decryptStrings(i, new int[]{}, objArr2);
         ((String) objArr2[0]).intern();
         builder.sslSocketFactory(config.sslSocketFactory, config.trustManager).connectionSpecs(config.connectionSpecs);
      } else {
         Object[] objArr = new Object[1];
         decryptStrings((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 13, new int[]{}, objArr);
         ((String) objArr[0]).intern();
         int i = Process.getGidForName("") + 36;
         Object[] objArr2 = new Object[1];
         decryptStrings(i, new int[]{}, objArr2);
         ((String) objArr2[0]).intern();
         stateIndex = (stateCounter + 107) % 128;
      }
      // The four remaining interceptors run after logging in this fixed order, and each of the
      // connect, read and write phases gets its own 30-second limit.
      return
         builder.addInterceptor(userAgentInterceptor).addInterceptor(headerInterceptor)
            .addInterceptor(requestInterceptor).addInterceptor(progressInterceptor).connectTimeout(30L,
               TimeUnit.SECONDS).readTimeout(30L,
            TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS);
   }

   /**
    * Shared by both public Retrofit factories, so any change to adapters or converters affects
    * every API created here.
    */
   @NonNull
   private static Retrofit buildRetrofit(final OkHttpClient client, final String url) {
      Retrofit.Builder builder = new Retrofit.Builder();
      // Retrofit rejects a base URL whose path does not end in a slash, so the URL is normalised
      // first; a base path like api becomes api/ and relative endpoint paths resolve under it.
      builder.baseUrl(StringUtils.addTrailingSlash(url));
      // The RxJava3 adapter factory is wrapped in HeaderInterceptor2, which is what Retrofit sees
      // as the call adapter factory.
      HeaderInterceptor2 adapterFactory = new HeaderInterceptor2(RxJava3CallAdapterFactory.create());
      builder.addCallAdapterFactory(adapterFactory);
      Converter.Factory converterFactory = new CallAdapterProvider().createConverterFactory();
      // Fails fast with the message factory == null rather than letting Retrofit build without the
      // expected converter.
      Objects.requireNonNull(converterFactory, "factory == null");
      builder.addConverterFactory(converterFactory);
      builder.client(client);
      Retrofit retrofit = builder.build();
      stateCounter = (stateIndex + 57) % 128;
      return retrofit;
   }

   /**
    * Converts a byte count into a whole percentage; for example 512 of 2048 bytes gives 100 times
    * 512 divided by 2048, which is 25.0 and rounds to 25.
    */
   private static void publishProgress(final PublishSubject progressSubject,
                                       final int iteration, final long bytesRead,
                                       final long totalBytes, final boolean lastIteration) {
      stateCounter = (stateIndex + 75) % 128;
      // Events are only sent while someone is subscribed, since a PublishSubject does not replay
      // missed items.
      if (progressSubject.hasObservers()) {
         // Division is done in float, so a totalBytes of zero does not throw: a positive bytesRead
         // rounds Infinity to Integer.MAX_VALUE and zero over zero rounds NaN to 0.
         progressSubject.onNext((new UploadProgressEvent(iteration, Math.round(100.0f*bytesRead/totalBytes))));
         stateCounter = (stateIndex + 43) % 128;
      }
      int i = stateIndex + 117;
      stateCounter = i % 128;
      if (i % 2 == 0) {
         throw null;
      }
   }

   /**
    * Public entry point that forwards unchanged to publishProgress.
    */
   public static void reportProgress(final PublishSubject progressSubject, final int iteration, final long bytesRead, final long totalBytes, final boolean lastIteration) {
      publishProgress(progressSubject, iteration, bytesRead, totalBytes, lastIteration);
   }

   /**
    * Returns the TlsConfig given to the constructor, which may be null.
    */
   @Nullable
   public TlsConfig getConfig() {
      int i = stateIndex = (stateCounter + 99) % 128;
      TlsConfig config = this.config;
      stateCounter = (i + 99) % 128;
      return config;
   }

   /**
    * Byte source read by decodeString; reset by initStringTable.
    */
   private static byte[] stringTable = null;
   private static int stringSeed;

   // Builds the name of a reflectively loaded method from the string table.
   private static String decodeString(byte code, int index, short i) {
      // The result holds 1 - 4i bytes and the loop stops once its index reaches -4i, so i must be
      // zero or negative; zero yields a single byte.
      int count = i * 4;
      int position = code * 4 + 4;
      byte[] data = stringTable;
      int value = 106 - index * 2;
      byte[] resultBytes = new byte[1 - count];
      int stop = 0 - count;
      int i2 = -1;
      // Without a table the start value is shifted by the position, and the position moves one
      // step ahead.
      if (data == null) {
         value = position++ + -value;
      }
      while (true) {
         i2++;
         resultBytes[i2] = (byte) value;
         if (i2 == stop) {
            return new String(resultBytes, 0);
         }
         // Each further byte is found by subtracting the next table entry from the running value.
         byte next = data[position];
         position++;
         value += -next;
      }
   }

   static {
      // Runs once when the class loads, so the table is ready before any static decoding call.
      initStringTable();
   }

   /**
    * Public, so the table and seed can be reset later as well.
    */
   public static void initStringTable() {
      byte[] bytes = {};
      stringTable = bytes;
      stringSeed = 221;
   }

   /**
    * stateHigh and stateLow feed the branch choices inside decryptStrings; stateIndex and
    * stateCounter are updated by the factory methods.
    */
   private static int stateHigh;

   private static int stateLow;

   private static int stateIndex;

   private static int stateCounter;

   static {
      stateHigh = 0;
      stateLow = 1;

      stateIndex = 0;

      stateCounter = 1;

      // Key material for decryptStrings, set here to an empty array.
      codes = new int[]{};
   }

   private static int[] codes;

   // Decrypts the obfuscated text held in values; the first limit chars go to out[0].
   private static void decryptStrings(int limit, int[] values, Object[] out) {
      try {
         CipherState state = new CipherState();
         char[] block = new char[4];
         char[] buffer = new char[2 * values.length];
         int[] keys = codes;
         Class<Integer> intType = int.class;
         Throwable error;
         decrypt: {
            // Before use, each key is passed through a one-int method fetched from ReflectionCache
            // and loaded on first use; any failure leaves this block and is rethrown below.
            if (keys != null) {
               int dec = stateLow + 77;
               stateHigh = dec % 128;

               int length;
               int[] decoded;
               int i1;

               // The parity of stateLow + 77 chooses whether the transformation starts at the
               // first or the second key.
               if (dec % 2 != 0) {
                  length = keys.length;
                  decoded = new int[length];
                  i1 = 1;
               } else {
                  length = keys.length;
                  decoded = new int[length];
                  i1 = 0;
               }

               while (i1 < length) {
                  int step = stateLow + 85;
                  stateHigh = step % 128;
                  if (step % 2 != 0) {
                     int target = keys[i1];
                     int value;
                     try {
                        Object[] tmp = new Object[]{target};
                        Object m = ReflectionCache.get(-1893686354);
                        if (m == null) {
                           byte anchor = 0;
                           byte zero = anchor;
                           m = ReflectionCache.load(656 - KeyEvent.normalizeMetaState(0),
                              18 - View.combineMeasuredStates(0, 0), (char) (56428 - View.MeasureSpec.getMode(0)),
                              -1427015650, decodeString(anchor, zero, (byte) zero), new Class[]{intType});
                        }
                        value = (Integer) ((Method) m).invoke(null, tmp);
                     } catch (Throwable e) {
                        error = e;
                        break decrypt;
                     }
                     decoded[i1] = value;
                     continue;
                  }
                  int target = keys[i1];
                  int value;
                  try {
                     Object[] tmp = new Object[]{target};
                     Object m = ReflectionCache.get(-1893686354);
                     if (m == null) {
                        byte anchor = 0;
                        byte zero = anchor;
                        m = ReflectionCache.load(656 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                           (ViewConfiguration.getKeyRepeatDelay() >> 16) + 18,
                           (char) (56428 - (ViewConfiguration.getScrollBarSize() >> 8)),
                           -1427015650, decodeString(anchor, zero, (byte) zero), new Class[]{intType});
                     }
                     value = (Integer) ((Method) m).invoke(null, tmp);
                  } catch (Throwable e) {
                     error = e;
                     break decrypt;
                  }
                  decoded[i1] = value;
                  i1++;
               }
               keys = decoded;
            }

            // out0 is the working key schedule; its length comes from the keys array, and codes is
            // transformed again and copied into it.
            int length = keys.length;
            int[] out0 = new int[length];
            int[] t0 = codes;
            if (t0 != null) {
               int count = t0.length;
               int[] decoded = new int[count];
               for (int i = 0; i < count; i++) {
                  stateHigh = (stateLow + 57) % 128;
                  int target = t0[i];
                  int value;
                  try {
                     Object[] tmpList = new Object[]{target};
                     Object m = ReflectionCache.get(-1893686354);
                     if (m == null) {
                        byte anchor = 0;
                        byte zero = anchor;
                        m = ReflectionCache.load(704 - AndroidCharacter.getMirror('0'),
                           (KeyEvent.getMaxKeyCode() >> 16) + 18, (char) (56427 - TextUtils.lastIndexOf("", '0')),
                           -1427015650, decodeString(anchor, zero, (byte) zero), new Class[]{intType});
                     }
                     value = (Integer) ((Method) m).invoke(null, tmpList);
                  } catch (Throwable e) {
                     error = e;
                     break decrypt;
                  }
                  decoded[i] = value;
               }
               t0 = decoded;
            }
            // Copies only keys.length entries, so the second transformed array must be at least
            // that long.
            System.arraycopy(t0, 0, out0, 0, length);
            state.index = 0;

            // Each pass reads two ints from values as four 16-bit chars, joins them into 32-bit
            // left and right halves, and runs 16 Feistel rounds using out0[0] to out0[15].
            rounds:
            while (true) {
               int position = state.index;
               if (position < values.length) {
                  int first = values[position];
                  char c1 = block[0] = (char) (first >> 16);
                  char c2 = block[1] = (char) first;
                  position++;
                  int second = values[position];
                  char c3 = block[2] = (char) (second >> 16);
                  char c4 = block[3] = (char) second;
                  state.left = (c1 << 16) + c2;
                  state.right = (c3 << 16) + c4;

                  // swapKeys is called before the rounds and again after the block, bracketing
                  // each block's use of the schedule.
                  CipherState.swapKeys(out0);
                  for (int i = 0; i < 16; i++) {
                     // In each round the left half is XORed with the round key and mixed by
                     // roundFunction, the reflected method combines that with the state, and the
                     // halves then rotate.
                     int n = CipherState.roundFunction(state.left ^= out0[i]);
                     int value;
                     try {
                        Object[] tmpList = new Object[]{state, n, state, state};
                        Object m = ReflectionCache.get(-1604992759);
                        if (m == null) {
                           byte anchor = 0;
                           byte shift = (byte) (anchor + 2);
                           m = ReflectionCache.load(1051 + Color.argb(0, 0, 0, 0),
                              20 - (Process.myTid() >> 22), (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                              -2054939975, decodeString(anchor, shift, (byte) (shift - 2)),
                              new Class[]{Object.class, intType, Object.class, Object.class});
                        }
                        value = (Integer) ((Method) m).invoke(null, tmpList);
                     } catch (Throwable e) {
                        error = e;
                        break rounds;
                     }
                     state.left = state.right;
                     state.right = value;
                  }

                  // The final swap reverses the last rotation, and the two remaining entries
                  // out0[16] and out0[17] are XORed into the halves.
                  int tmp = state.left;
                  int swapped = state.left = state.right;
                  state.right = tmp;

                  int right = tmp ^ out0[16];
                  state.right = right;
                  int left = swapped ^ out0[17];
                  state.left = left;

                  block[0] = (char) (left >>> 16);
                  block[1] = (char) left;
                  block[2] = (char) (right >>> 16);
                  block[3] = (char) right;

                  CipherState.swapKeys(out0);

                  // Output chars are written at twice state.index; position is read back from
                  // state.index on each pass, so the reflected call after this write must advance
                  // it for the loop to end.
                  int offset = state.index * 2;
                  buffer[offset] = block[0];
                  buffer[offset + 1] = block[1];
                  buffer[offset + 2] = block[2];
                  buffer[offset + 3] = block[3];

                  try {
                     Object[] tmpList = new Object[]{state, state};
                     Object m = ReflectionCache.get(218208471);
                     if (m == null) {
                        float f = TypedValue.complexToFloat(0);
                        byte anchor = 0;
                        byte shift = (byte) (anchor + 1);
                        m = ReflectionCache.load((f > 0.0F ? 1 : (f == 0.0F ? 0 : -1)) + 1168,
                           View.MeasureSpec.getMode(0) + 20, (char) (61239 + View.resolveSize(0, 0)),
                           684737383, decodeString(anchor, shift, (byte) (shift - 1)),
                           new Class[]{Object.class, Object.class});
                     }
                     ((Method) m).invoke(null, tmpList);
                     continue;
                  } catch (Throwable e) {
                     error = e;
                     break;
                  }
               }
               // Only the first limit chars are kept; limit must not exceed twice the length of
               // values, or the String constructor throws.
               out[0] = (new String(buffer, 0, limit));
               return;
            }
         }
         // Reflective calls wrap failures, so the underlying cause is rethrown when present so the
         // caller sees the real exception.
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable e) {
         // Any throwable, checked or not, leaves through rethrow without being wrapped.
         throw rethrow(e);
      }
   }

   /**
    * The unchecked cast is erased at runtime, so a checked exception passes through without a
    * throws clause; the RuntimeException return type lets callers write throw rethrow(e).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
