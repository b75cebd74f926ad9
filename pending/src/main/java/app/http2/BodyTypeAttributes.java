package app.http2;

import settings.PreferenceKey;

public abstract class BodyTypeAttributes {

    /**
     * One shared key, created once when the class loads.
     */
    public static final PreferenceKey bodyTypeKey = new PreferenceKey("BodyTypeAttributeKey");
}
