/* Stand-in for the outside SASL library: the PLAIN client, handed on to the JDK's javax.security.sasl. */
package org.apache.a.a.a.a;

import javax.security.sasl.Sasl;
import javax.security.sasl.SaslException;

import org.apache.harmony.javax.security.auth.callback.CallbackHandler;
import org.apache.harmony.javax.security.sasl.SaslClient;

public class a_2 implements SaslClient {
	private final javax.security.sasl.SaslClient client;

	public a_2(String authorizationId, CallbackHandler handler) {
		try {
			client = Sasl.createSaslClient(new String[] { "PLAIN" }, authorizationId, "", "", null, handler);
		} catch (SaslException e) {
			throw new IllegalStateException(e);
		}
	}

	public String getMechanismName() {
		return client.getMechanismName();
	}

	public boolean hasInitialResponse() {
		return client.hasInitialResponse();
	}

	public byte[] evaluateChallenge(byte[] challenge) throws SaslException {
		return client.evaluateChallenge(challenge);
	}

	public boolean isComplete() {
		return client.isComplete();
	}

	public byte[] unwrap(byte[] incoming, int offset, int len) throws SaslException {
		return client.unwrap(incoming, offset, len);
	}

	public byte[] wrap(byte[] outgoing, int offset, int len) throws SaslException {
		return client.wrap(outgoing, offset, len);
	}

	public Object getNegotiatedProperty(String propName) {
		return client.getNegotiatedProperty(propName);
	}

	public void dispose() throws SaslException {
		client.dispose();
	}
}
