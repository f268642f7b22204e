// KALKAN provider stand-in: the KNCA object identifiers its callers name (placeholders under a private UUID arc, X.667; the real values are not in the tree).
package kz.gov.quaberex.kalkan.asn1.knca;

import kz.gov.quaberex.kalkan.asn1.DERObjectIdentifier;

public interface KNCAObjectIdentifiers
{
    static final String STAND_IN_ARC = "2.25.51225913356001071746653197319693181105";

    // digests
    static final DERObjectIdentifier gost34311_95 = new DERObjectIdentifier(STAND_IN_ARC + ".1.1");
    static final DERObjectIdentifier gost3411_2015_512 = new DERObjectIdentifier(STAND_IN_ARC + ".1.2");
    static final DERObjectIdentifier gost34311_95_TestParamSet = new DERObjectIdentifier(STAND_IN_ARC + ".1.3");

    // public key algorithms and their parameter sets
    static final DERObjectIdentifier gost34310_2004 = new DERObjectIdentifier(STAND_IN_ARC + ".2.1");
    static final DERObjectIdentifier gost34310_2004_PKIGOVKZ_A = new DERObjectIdentifier(STAND_IN_ARC + ".2.2");
    static final DERObjectIdentifier gost3410_2015_512 = new DERObjectIdentifier(STAND_IN_ARC + ".2.3");
    static final DERObjectIdentifier gost3410_2015_512_ParamSetA = new DERObjectIdentifier(STAND_IN_ARC + ".2.4");

    // signature algorithms
    static final DERObjectIdentifier gost34311_95_with_gost34310_2004 = new DERObjectIdentifier(STAND_IN_ARC + ".3.1");
    static final DERObjectIdentifier gost3411_2015_with_gost3410_2015_512 = new DERObjectIdentifier(STAND_IN_ARC + ".3.2");

    // the key store extension of a certificate request / certificate
    static final DERObjectIdentifier keystore_branch = new DERObjectIdentifier(STAND_IN_ARC + ".4");

    // time-stamp policies
    static final DERObjectIdentifier tsa_rsa_policy = new DERObjectIdentifier(STAND_IN_ARC + ".5.1");
    static final DERObjectIdentifier tsa_gost_policy = new DERObjectIdentifier(STAND_IN_ARC + ".5.2");
}
