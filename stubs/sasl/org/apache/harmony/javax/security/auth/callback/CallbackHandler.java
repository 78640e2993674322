/* Stand-in for the outside SASL library (org.apache.harmony): the caller's callback handler, as the JDK's. */
package org.apache.harmony.javax.security.auth.callback;

public interface CallbackHandler extends javax.security.auth.callback.CallbackHandler {
}
