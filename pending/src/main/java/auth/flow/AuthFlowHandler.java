/*
 * Turns a tagged client request into an auth URL by picking a Resolver from the tag's query
 * string: testVfp selects FixedResolver, pfflow equal to 2 selects FlowV2Resolver built from a
 * Base64 JSON payload, and anything else selects FlowV1Resolver built from the tag URL. Input
 * problems raise AuthException with code 10, and handle turns exceptions from resolution into a
 * failed AuthResult.
 */
package auth.flow;

import logging.FlowLogger;

import app.auth2.AuthException;
import app.auth2.AuthState;
import app.auth2.ClientWithTag;

import android.util.Base64;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringUtils;

import core.AuthHandler;

import result.AuthResult;

import dialog.DialogHost;

import vfp.VfpProvider;

import extensions.FactoryExtensions;

public final class AuthFlowHandler implements AuthHandler {
    public static final FlowLogger AUTH_FLOW = new FlowLogger("auth", 1);

    // Picks the flow from the tag's query parameters and resolves the auth URL with it.
    public static String resolveAuthUrl(ClientWithTag clientWithTag, AuthState authState) throws AuthException {
        String url = clientWithTag.tag;
        LinkedHashMap query = DialogHost.parseQuery(url);
        Resolver resolver;
        // The test path wins over pfflow: when testVfp is present, pfflow is never read.
        if (query.containsKey("testVfp")) {
            LinkedHashMap testQuery = DialogHost.parseQuery(url);
            long delay = 0;
            try {
                // A missing or non-numeric delay makes parseLong throw, which leaves delay at 0,
                // so FixedResolver then returns without sleeping.
                delay = Long.parseLong((String) testQuery.get("delay"));
            } catch (Exception ignored) {
            }
            String testVfp = (String) testQuery.get("testVfp");
            String vfp = VfpProvider.getVfp(url);
            // The testVfp value becomes the URL that FixedResolver returns, and the vfp from
            // VfpProvider becomes the auth state detail.
            resolver = new FixedResolver(delay, testVfp, vfp);
        } else {
            // Only the exact string "2" selects flow v2; a missing pfflow or a value such as "1"
            // or "02" falls to flow v1.
            boolean isFlowV2 = "2".equals((String) query.get("pfflow"));
            FlowLogger logger = AuthFlowHandler.AUTH_FLOW;
            if (isFlowV2) {
                logger.log(4, "flow v2 detected");
                FlowLogger v2Logger = FlowV2Resolver.LOGGER;
                String data = (String) DialogHost.parseQuery(url).get("data");
                if (data == null) {
                    throw new AuthException(10, "Invalid flow.v2 data - missing in url");
                }
                JSONObject object;
                try {
                    // Flag 8 is Android's Base64.URL_SAFE; decode failures and JSON syntax errors
                    // end in the same error message.
                    byte[] decoded = Base64.decode(data, 8);
                    String json = new String(decoded);
                    FlowV2Resolver.LOGGER.debug("decoded data: %s", new Object[]{json});
                    object = new JSONObject(json);
                } catch (Exception e) {
                    throw new AuthException(10, "Invalid flow.v2 data - cannot parse as json");
                }
                String flowUrl;
                try {
                    // The url, vfp and data fields are required and checked in that order, so the
                    // first missing one decides the message.
                    flowUrl = object.getString("url");
                } catch (JSONException e) {
                    throw new AuthException(10, "Invalid flow.v2 data - missing url field");
                }
                String vfp;
                try {
                    vfp = object.getString("vfp");
                } catch (JSONException e) {
                    throw new AuthException(10, "Invalid flow.v2 data - missing vfp field");
                }
                JSONObject dataObject;
                try {
                    dataObject = object.getJSONObject("data");
                } catch (JSONException e) {
                    throw new AuthException(10, "Invalid flow.v2 data - missing data field");
                }
                try {
                    new URL(flowUrl);
                } catch (MalformedURLException e) {
                    throw new AuthException(10, StringUtils.concat("Malformed url ", flowUrl));
                }
                // att-1004 is optional; optJSONObject yields null when it is absent or not an
                // object, and that null is passed on.
                JSONObject attObject = object.optJSONObject("att-1004");
                resolver = new FlowV2Resolver(flowUrl, vfp, dataObject, attObject);
            } else {
                logger.log(4, "flow v1 detected");
                FlowLogger v1Logger = FlowV1Resolver.LOGGER;
                // r=f is added unless r already equals f, joined with '?' when the URL has no '?'
                // (char 63) yet and with '&' otherwise.
                if (!"f".equals(DialogHost.parseQuery(url).get("r"))) {
                    url = FactoryExtensions.appendParam(android.support.v4.media.a_2.v(url), url.indexOf(63) == -1 ? "?" : "&", "r=f");
                }
                try {
                    new URL(url);
                } catch (MalformedURLException e) {
                    throw new AuthException(10, StringUtils.concat("Malformed url ", url));
                }
                resolver = new FlowV1Resolver(url);
            }
        }
        return resolver.resolve(clientWithTag.client, authState);
    }

    @Override // core.AuthHandler
    public final AuthResult handle(Object request, AuthState authState) {
        ClientWithTag clientWithTag = (ClientWithTag) request;
        // Any exception from resolution, AuthException included, becomes a failure result; the
        // cast above runs outside the try.
        try {
            return AuthResult.success(resolveAuthUrl(clientWithTag, authState));
        } catch (Exception e) {
            return AuthResult.failure(e);
        }
    }
}
