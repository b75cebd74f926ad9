package app.valvolix;

import android.content.Context;

import com.google.android.play.agesignals.AgeSignalsManager;
import com.google.android.play.agesignals.AgeSignalsManagerFactory;
import com.google.android.play.agesignals.testing.FakeAgeSignalsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Google Play's age-signals factory as AgeCheckTest's start sees it: the manager it creates is the Play library's own
 * fake, whose next answer the test sets (Robolectric has no Play Store to ask).
 */
@Implements(AgeSignalsManagerFactory.class)
public class ShadowAgeSignalsManagerFactory {
    public static final FakeAgeSignalsManager manager = new FakeAgeSignalsManager();

    @Implementation
    protected static AgeSignalsManager create(Context context) {
        return manager;
    }
}
