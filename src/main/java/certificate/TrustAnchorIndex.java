/*
 * Indexes CA certificates by subject name so that OkHttp's TrustRootIndex can find the issuer of a
 * certificate. A lookup first narrows the candidates to those whose subject equals the
 * certificate's issuer. It then returns the first candidate whose public key verifies the
 * certificate's signature. Equality and hashing depend only on the index map.
 */
package certificate;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.tls.TrustRootIndex;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class TrustAnchorIndex implements TrustRootIndex {
    /**
     * Each subject maps to a set because several CAs can share one subject name. LinkedHashSet
     * keeps insertion order and drops equal certificates.
     */
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> certsBySubject;

    /**
     * With no certificates the map stays empty, so every lookup returns null.
     */
    public TrustAnchorIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap<X500Principal, Set<X509Certificate>> certsBySubject = new LinkedHashMap<>();
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            Set<X509Certificate> certs = certsBySubject.get(subjectX500Principal);
            if (certs == null) {
                certs = new LinkedHashSet<>();
                certsBySubject.put(subjectX500Principal, certs);
            }
            certs.add(caCert);
        }
        this.certsBySubject = certsBySubject;
    }

    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
        X500Principal issuerX500Principal = certificate.getIssuerX500Principal();
        // When no CA has this issuer as its subject, the method returns null without trying any
        // signature check.
        Set<X509Certificate> set = this.certsBySubject.get(issuerX500Principal);
        if (set != null) {
            for (X509Certificate x509Certificate : set) {
                try {
                    // verify throws when the key does not match or the check cannot run, and any
                    // such exception just moves on to the next candidate.
                    certificate.verify(x509Certificate.getPublicKey());
                    return x509Certificate;
                } catch (Exception unused) {
                    // not signed by this candidate, try the next one
                }
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // LinkedHashMap equality ignores insertion order, so two indexes built from the same
        // certificates in a different order are equal.
        if (!(obj instanceof TrustAnchorIndex) || !Intrinsics.areEqual(((TrustAnchorIndex) obj).certsBySubject, this.certsBySubject)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.certsBySubject.hashCode();
    }
}
