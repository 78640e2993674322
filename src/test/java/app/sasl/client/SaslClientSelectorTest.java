/*
 * Checks SaslClientSelector.select against lists of mechanism names. It returns a client for the
 * first name, in the caller's order, that is PLAIN or DIGEST-MD5. It returns null when the list
 * has neither, and it throws NullPointerException for a null list. The shared handler answers name
 * and password callbacks, so the PLAIN client can build its first response.
 */
package app.sasl.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;

import org.apache.harmony.javax.security.auth.callback.CallbackHandler;
import org.apache.harmony.javax.security.sasl.SaslClient;
import org.junit.Test;

/** J37: the client is picked by the caller's order of mechanisms. */
public class SaslClientSelectorTest {
	static final CallbackHandler USER = new CallbackHandler() {
		public void handle(Callback[] callbacks) {
			for (Callback c : callbacks) {
				if (c instanceof NameCallback) {
					((NameCallback) c).setName("zhang");
				} else if (c instanceof PasswordCallback) {
					((PasswordCallback) c).setPassword("secret".toCharArray());
				}
			}
		}
	};

	static SaslClient select(String... mechanisms) {
		// Authorization id null, protocol, server name, empty properties and handler are the same
		// in every call, so only the mechanism list varies.
		return SaslClientSelector.select(mechanisms, null, "xmpp", "hotelpro.example", new HashMap<String, Object>(), USER);
	}

	@Test
	public void theFirstOfferedPlainOrDigestIsPicked() throws Exception {
		SaslClient plain = select("CRAM-MD5", "PLAIN", "DIGEST-MD5");
		assertEquals("PLAIN", plain.getMechanismName());
		// The PLAIN response is an empty authorization id, NUL, the handler's name, NUL, the
		// handler's password.
		assertEquals("\0zhang\0secret", new String(plain.evaluateChallenge(new byte[0]), StandardCharsets.UTF_8));
		// Listed first, DIGEST-MD5 wins over PLAIN.
		assertEquals("DIGEST-MD5", select("DIGEST-MD5", "PLAIN").getMechanismName());
		assertNull(select("CRAM-MD5", "GSSAPI"));
	}

	@Test(expected = NullPointerException.class)
	public void aMissingListIsRefused() {
		SaslClientSelector.select(null, null, "xmpp", "hotelpro.example", null, USER);
	}
}
