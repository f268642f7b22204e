package kz.valrinix.aitupay.mapper.common.keystore.ecdh

private const val EC = "EC"
private const val ECDH = "ECDH"
/**
 * 32 bytes gives a 256-bit derived key.
 */
private const val PBKDF2_LENGTH_BYTES = 32
