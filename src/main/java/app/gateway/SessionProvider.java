/*
 * Supplies a UserInfo through its single getSession method.
 */
package app.gateway;

import com.datadog.android.api.context.UserInfo;

public interface SessionProvider {
    UserInfo getSession();
}
