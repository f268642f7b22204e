package kz.gov.quaberex.provider.utils;

import java.io.IOException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import kz.gov.quaberex.kalkan.asn1.ASN1Object;
import kz.gov.quaberex.kalkan.asn1.ASN1OctetString;
import kz.gov.quaberex.kalkan.asn1.DERObjectIdentifier;
import kz.gov.quaberex.kalkan.asn1.knca.KNCAObjectIdentifiers;
import kz.gov.quaberex.kalkan.asn1.x509.KeyPurposeId;
import kz.gov.quaberex.kalkan.asn1.x509.KeyStoreInfo;
import kz.gov.quaberex.kalkan.asn1.x509.X509Name;
import kz.gov.quaberex.kalkan.util.KALKANUtils;
import kz.gov.quaberex.kalkan.util.encoders.Hex;
import kz.gov.quaberex.provider.exception.ProviderUtilException;
import kz.gov.quaberex.provider.exception.ProviderUtilExceptionCode;
import kz.gov.quaberex.reference.KNCACertificateType;
import kz.gov.quaberex.reference.KeyUsageType;

/**
 * Reads what the utilities need from certificates and names.
 */
public class X509Util {

	/**
	 * AUTHENTICATION when the extended key usage allows client authentication, SIGNATURE when the
	 * key usage has non-repudiation. A certificate with neither is of no KNCA type.
	 */
	public static Set<KNCACertificateType> getKNCACertificateType(X509Certificate cert) throws ProviderUtilException {
		Set<KNCACertificateType> types = EnumSet.noneOf(KNCACertificateType.class);
		List<String> extKeyUsage;
		try {
			extKeyUsage = cert.getExtendedKeyUsage();
		} catch (CertificateParsingException e) {
			throw new ProviderUtilException(ProviderUtilExceptionCode.PROVIDER_INVOCATION_FAILURE, e);
		}
		if (extKeyUsage != null && extKeyUsage.contains(KeyPurposeId.id_kp_clientAuth.getId())) {
			types.add(KNCACertificateType.AUTHENTICATION);
		}
		boolean[] keyUsage = cert.getKeyUsage();
		if (keyUsage != null && keyUsage[KeyUsageType.NONREPUDIATION.getIntValue()]) {
			types.add(KNCACertificateType.SIGNATURE);
		}
		if (types.isEmpty()) {
			throw new ProviderUtilException(ProviderUtilExceptionCode.UNKNOWN_KNCA_CERTIFICATE_TYPE);
		}
		return types;
	}

	/**
	 * The hex key id of the certificate's public key, as the key store alias is named.
	 */
	public static String getKeyId(X509Certificate cert) {
		return Hex.encodeStr(KALKANUtils.createKeyId(cert.getPublicKey()));
	}

	/**
	 * The storage OID of the key store extension, or null when the certificate has none.
	 */
	public static DERObjectIdentifier getKeystoreOid(X509Certificate cert) throws IOException {
		byte[] ext = cert.getExtensionValue(KNCAObjectIdentifiers.keystore_branch.getId());
		if (ext == null) {
			return null;
		}
		ASN1OctetString octets = (ASN1OctetString) ASN1Object.fromByteArray(ext);
		return new DERObjectIdentifier(KeyStoreInfo.getInstance(ASN1Object.fromByteArray(octets.getOctets())).getStorageOid());
	}

	/**
	 * The index-th value of the attribute oid in name, or null when there is no such value.
	 */
	public static String getRdn(X509Name name, DERObjectIdentifier oid, int index) {
		Vector values = name.getValues(oid);
		return index < values.size() ? values.get(index).toString() : null;
	}
}
