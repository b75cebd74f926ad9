/*
 * Returns one of many values, chosen by an integer index fixed at construction, each time invoke
 * is called. Index 0 delegates to BaseCardView.b(), 1 returns Unit, 2 the current time, 3 a small
 * country-to-region map, 4 a built logs feature and 5 a UTC date formatter. Indexes 6 through 28
 * and the default each delegate to a static Braze method. Nothing is cached, so every call builds
 * or fetches its value again.
 */
package app.braze.support;

import android.os.Build;

import com.braze.Braze;
import com.braze.ui.widget.BaseCardView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.domain.Country;
import monitoring.DataDogInstance;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import logs.LogsFeatureBuilder;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class BrazeValueSupplier implements Function0 {
    /**
     * Selects the branch in invoke; any value outside 0..28, negatives included, falls to the
     * default and calls Braze.Y0().
     */
    public final int index;

    public BrazeValueSupplier(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0: return BaseCardView.b();
            case 1: return Unit.INSTANCE;
            // A new Date per call, so the time is that of invoke, not of construction.
            case 2: return new Date();
            // Keys USA and CANADA each map to a one-element list of region codes.
            case 3: return MapsKt.mapOf(new Pair[]{new Pair(Country.USA, CollectionsKt.listOf("NJ")), new Pair(Country.CANADA, CollectionsKt.listOf("AB"))});
            case 4: {
                LogsFeatureBuilder builder = new LogsFeatureBuilder(DataDogInstance.get(null));
                // Both flags are set before build() so the builder holds them when it builds.
                builder.primaryFlag = true;
                builder.secondaryFlag = true;
                return builder.build();
            }
            case 5: {
                // Locale.US keeps day and month names in English whatever the device locale is.
                DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
                // Without this the formatter would use the default zone, and zzz would print that
                // zone instead of UTC.
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return format;
            }
            case 6: return Braze.p();
            case 7: return Braze.t1();
            case 8: return Braze.s0();
            case 9: return Braze.O0();
            case 10: return Braze.r0();
            case 11: return Braze.D();
            case 12: return Braze.u1();
            case 13: return Braze.Z();
            case 14: return Braze.W0();
            case 15: return Braze.V0();
            case 16: return Braze.A();
            case 17: return Braze.i0();
            case 18: return Braze.t0();
            case 19: return Braze.a();
            case 20: return Braze.F();
            case 21: return Braze.x1();
            case 22: return Braze.G();
            case 23: return Braze.a1();
            case 24: return Braze.U0();
            case 25: {
                String model = Build.MODEL;
                return Braze.n();
            }
            case 26: return Braze.f();
            case 27: return Braze.s1();
            case 28: return Braze.r();
            default: return Braze.Y0();
        }
    }
}
