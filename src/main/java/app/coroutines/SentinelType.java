/*
 * Three separate instances, pending, cancelled and completed, are created once at class
 * initialization, and only their identity tells them apart.
 */
package app.coroutines;

import Af.GeometryUtils;

public final class SentinelType extends GeometryUtils {
   public static final SentinelType pending = new SentinelType();
   public static final SentinelType cancelled = new SentinelType();
   public static final SentinelType completed = new SentinelType();
}
