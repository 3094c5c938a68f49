// Stand-in for the platform's "Crypto" security provider (Apache Harmony's CryptoProvider), which older Android
// platforms had built in and today's don't; com/velraria AesCrypto asks it for SecureRandom SHA1PRNG. Its one service
// hands on to the JDK's own SHA1PRNG, which is deterministic when seeded before first use, as AesCrypto's key
// derivation needs. Registered as a platform registers its providers: stubs/java.security, named in the pom.
package org.apache.harmony.security.provider.crypto;

import java.security.Provider;

/**
 * Registers only SHA1PRNG, whereas Harmony's provider also offered SHA-1 digests and DSA
 * signatures and keys.
 */
public final class CryptoProvider extends Provider {

    public CryptoProvider() {
        super("Crypto", 1.0, "SecureRandom SHA1PRNG");
        put("SecureRandom.SHA1PRNG", "sun.security.provider.SecureRandom");
    }
}
