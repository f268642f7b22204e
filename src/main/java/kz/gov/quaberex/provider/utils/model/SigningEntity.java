package kz.gov.quaberex.provider.utils.model;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Equality and hash code compare both the key and the chain list, so two entities match only when
 * both fields are equal.
 */
@Getter
@ToString
@EqualsAndHashCode
public final class SigningEntity {

    private final PrivateKey key;
    private final List<X509Certificate> certificateChain;

    /**
     * Sole constructor.
     *
     * @param key private key
     * @param certificateChain certificate chain of the key
     */
    public SigningEntity(PrivateKey key, List<X509Certificate> certificateChain)
    {
        this.key = key;
        // The list is kept as passed, not copied, so later changes by the caller show through the
        // getter.
        this.certificateChain = certificateChain;
    }
}
