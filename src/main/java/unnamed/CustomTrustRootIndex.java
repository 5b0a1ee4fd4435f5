/*
 * Finds the trusted root certificate that issued a given certificate by calling a lookup method
 * reflectively on an X509TrustManager and unwrapping the TrustAnchor it returns. The manager and
 * the method are fixed at construction and together define equality, hashing and the string form.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class CustomTrustRootIndex implements CertificateRootIndex {
    public final X509TrustManager trustManager;
    public final Method findByIssuerAndSignatureMethod;

    public CustomTrustRootIndex(X509TrustManager trustManager, Method findByIssuerAndSignatureMethod) {
        this.trustManager = trustManager;
        this.findByIssuerAndSignatureMethod = findByIssuerAndSignatureMethod;
    }

    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        try {
            // The method is invoked on trustManager with cert as its single argument, and its
            // result is cast to TrustAnchor.
            TrustAnchor trustAnchor = (TrustAnchor) findByIssuerAndSignatureMethod.invoke(
                    trustManager,
                    new Object[]{cert}
            );
            // If the invoked method returns null, this line throws NullPointerException instead of
            // returning null.
            return trustAnchor.getTrustedCert();
        } catch (IllegalAccessException e) {
            // An access failure means the method could not be called at all, so it is raised as an
            // AssertionError rather than being treated as a lookup that found nothing.
            throw new AssertionError("unable to get issues and signature", e);
        } catch (InvocationTargetException ignored) {
            // Any exception thrown inside the invoked method is taken to mean no issuer was found,
            // so the caller gets null.
            return null;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CustomTrustRootIndex)) return false;
        CustomTrustRootIndex other = (CustomTrustRootIndex) o;
        return trustManager.equals(other.trustManager) &&
                findByIssuerAndSignatureMethod.equals(other.findByIssuerAndSignatureMethod);
    }

    @Override
    public final int hashCode() {
        // Folds the same two fields that equals compares, using the usual multiplier 31.
        int result = trustManager.hashCode();
        result = 31 * result + findByIssuerAndSignatureMethod.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "CustomTrustRootIndex(trustManager=" + this.trustManager + ", findByIssuerAndSignatureMethod=" + this.findByIssuerAndSignatureMethod + ")";
    }
}
