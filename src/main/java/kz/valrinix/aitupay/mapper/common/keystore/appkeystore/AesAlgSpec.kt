package kz.valrinix.aitupay.mapper.common.keystore.appkeystore

import android.security.keystore.KeyProperties
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec

/**
 * Спецификация алгоритма AES (параметры шифрования)
 * Use CbcPkcs7 or GcmNoPadding implementations
 */
sealed class AesAlgSpec(
    val paramSpec: AlgorithmParameterSpec,
    val blockMode: String,
    val padding: String
) {

    /**
     * Алгоритм AES/CBC/PKCS7Padding
     */
    class CbcPkcs7(iv: ByteArray) : AesAlgSpec(
        paramSpec = IvParameterSpec(iv),
        blockMode = KeyProperties.BLOCK_MODE_CBC,
        padding = KeyProperties.ENCRYPTION_PADDING_PKCS7
    )

    /**
     * Алгоритм AES/GCM/NoPadding
     */
    class GcmNoPadding(iv: ByteArray, tagLengthBits: Int = 128) : AesAlgSpec(
        paramSpec = GCMParameterSpec(tagLengthBits, iv),
        blockMode = KeyProperties.BLOCK_MODE_GCM,
        padding = KeyProperties.ENCRYPTION_PADDING_NONE
    )

}
