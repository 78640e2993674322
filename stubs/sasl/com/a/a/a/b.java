/* Stand-in for the outside SASL library: makes the DIGEST-MD5 client, handed on to the JDK's javax.security.sasl. */
package com.a.a.a;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

import javax.security.sasl.Sasl;
import javax.security.sasl.SaslException;

import org.apache.harmony.javax.security.auth.callback.CallbackHandler;
import org.apache.harmony.javax.security.sasl.SaslClient;

public final class b {
	public static SaslClient a(String authorizationId, String protocol, String serverName, Map<String, ?> props,
			CallbackHandler handler) {
		final javax.security.sasl.SaslClient client;
		try {
			client = Sasl.createSaslClient(new String[] { "DIGEST-MD5" }, authorizationId, protocol, serverName,
					props, handler);
		} catch (SaslException e) {
			throw new IllegalStateException(e);
		}
		return (SaslClient) Proxy.newProxyInstance(SaslClient.class.getClassLoader(), new Class<?>[] { SaslClient.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						try {
							return method.invoke(client, args);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
					}
				});
	}
}
