/*
 * Rejects a null mechanism array, checks that at least one entry is PLAIN or DIGEST-MD5, and only
 * then delegates to SaslClientFactory; otherwise it returns null.
 */
package app.sasl.client;

import java.util.Map;

public final class SaslClientSelector {
	public static org.apache.harmony.javax.security.sasl.SaslClient select(String[] mechanisms, String authorizationId, String protocol, String serverName, Map<String, ?> mapProps, org.apache.harmony.javax.security.auth.callback.CallbackHandler callbackHandler) {
		boolean supported = false;
		// A null array fails here with a NullPointerException instead of reaching either loop.
		if (mechanisms == null) {
			throw new NullPointerException("auth.33"); //$NON-NLS-1$
		}
		
		String[] trialMechanisms = new String[] {"PLAIN", "DIGEST-MD5"};
// The labeled break leaves both loops on the first match. Which mechanism matched is not kept,
// because the factory runs its own search in the caller's order.
search_loop:
		for (int i = 0; i < trialMechanisms.length; i++){
			for (int j = 0; j < mechanisms.length; j++){
				if (trialMechanisms[i].equals(mechanisms[j])){
					supported = true;
					break search_loop;
				}
			}
		}
		
		if (supported){
			return SaslClientFactory.create(mechanisms, authorizationId, protocol, serverName, mapProps, callbackHandler);		
		}
		// Reached for an empty array or when neither mechanism is listed.
		return null;
	
	}
}
