/*
 * Holds ASN.1 object identifiers as interface constants that are built when the interface is
 * initialized. extendedOid is taken from createExtendedOid(), and initialized stores the result of
 * initialize().
 */
package app.oid;

import asn1.ObjectIdentifier;

public interface OidConstants {
    ObjectIdentifier baseOid = new ObjectIdentifier("1.2.410.200004.1.4");

    ObjectIdentifier extendedOid = createExtendedOid();

    /**
     * Always true; assigning it makes initialize() run as part of interface initialization.
     */
    static boolean initialized = initialize();

    static boolean initialize() {
        // Идентификатор создаётся, но не сохраняется
        new ObjectIdentifier("1.2.840.113549.1.9.16.0.24");

        return true;
    }

    static ObjectIdentifier createExtendedOid() {
        // Промежуточные идентификаторы создаются, но не сохраняются
        new ObjectIdentifier("1.2.410.200004.1.7");
        new ObjectIdentifier("1.2.410.200004.1.15");

        return new ObjectIdentifier("1.2.410.200004.7.1.1.1");
    }
}
