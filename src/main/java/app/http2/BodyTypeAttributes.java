/*
 * Defines one shared ktor AttributeKey, named BodyTypeAttributeKey, for typed attribute lookups.
 */
package app.http2;

import io.ktor.util.AttributeKey;

public abstract class BodyTypeAttributes {

    public static final AttributeKey bodyTypeKey = new AttributeKey("BodyTypeAttributeKey");
}
