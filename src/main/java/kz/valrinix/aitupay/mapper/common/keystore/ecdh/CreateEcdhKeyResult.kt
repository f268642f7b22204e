package kz.valrinix.aitupay.mapper.common.keystore.ecdh

import java.security.PublicKey

/**
 * Container for the public key and shared symmetric key data.
 */
internal class CreateEcdhKeyResult(
    val publicKey: PublicKey,
    val sharedKeyBytes: ByteArray,
    val sharedKeySalt: ByteArray
)
