/* Stand-in for the outside SASL library (org.apache.harmony): a SASL client, as the JDK's. */
package org.apache.harmony.javax.security.sasl;

public interface SaslClient extends javax.security.sasl.SaslClient {
}
