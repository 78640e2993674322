/*
 * Returns a SASL client for the first mechanism in the caller's array that it recognizes, PLAIN or
 * DIGEST-MD5, or null when the array holds neither.
 */
package app.sasl.client;

import java.util.Map;

public final class SaslClientFactory {
	public static org.apache.harmony.javax.security.sasl.SaslClient create(String[] mechanisms, String authorizationId, String protocol, String serverName, Map<String, ?> mapProps, org.apache.harmony.javax.security.auth.callback.CallbackHandler callbackHandler) {
		// The caller's order decides. For {"DIGEST-MD5", "PLAIN"} the DIGEST-MD5 branch is taken,
		// even though PLAIN is also present.
		for (String mechanism : mechanisms) {
			if("PLAIN".equals(mechanism)) {
				return new org.apache.a.a.a.a.a_2(authorizationId, callbackHandler);
			} else if ("DIGEST-MD5".equals(mechanism)) {
				return com.a.a.a.b.a(authorizationId, protocol, serverName, mapProps, callbackHandler);
			}
		}
		return null;
	}
}
