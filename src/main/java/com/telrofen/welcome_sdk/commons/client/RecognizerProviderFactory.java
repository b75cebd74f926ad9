/*
 * Exposes provideRecognizer, a static path that builds a SessionComponent through
 * RecognitionModule.createRecognizer for a given RecogManager. It passes the component to B.d_2.q
 * before returning it.
 */
package com.telrofen.welcome_sdk.commons.client;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.recognition.component.SessionComponent;

public final class RecognizerProviderFactory implements Vd.c_2 {
    // Counters used by the generated branch checks.
    private static int seed;
    private static int cursor = 1;

    private RecognitionModule module;

    private ff.a_2 provider;

    /**
     * The method is public and static, so it needs no factory instance and uses only its arguments
     * and the shared counters. The module is called once per invocation.
     */
    public static SessionComponent provideRecognizer(RecognitionModule recognitionModule, RecogManager termAttributes) {
        cursor = (seed + 29) % 128;
        SessionComponent createRecognizer = recognitionModule.createRecognizer(termAttributes);
        B.d_2.q(createRecognizer);
        cursor = (seed + 35) % 128;
        return createRecognizer;
    }

    private SessionComponent fetchRecognizer() {
        throw null;
    }

    @Override
    public final Object get() {
        int i = seed + 17;
        cursor = i % 128;
        int i2 = (i % 2 != 0 ? (char) 23 : 'U') != 23 ? 52 : 55;
        SessionComponent fetchRecognizer = fetchRecognizer();
        if (i2 == 52) {
            int i3 = 73 / 0;
        }
        int i4 = seed + 119;
        cursor = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 51 / 0;
        }
        return fetchRecognizer;
    }
}
