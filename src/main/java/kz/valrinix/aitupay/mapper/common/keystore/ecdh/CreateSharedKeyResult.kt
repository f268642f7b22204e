package kz.valrinix.aitupay.mapper.common.keystore.ecdh

/**
 * Container for public key and key exchange salt.
 */
class CreateSharedKeyResult(
    val encryptedPublicKey: ByteArray,
    val sharedKeySalt: ByteArray
)
