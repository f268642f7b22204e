package kz.valrinix.aitupay.mapper.common.keystore.appkeystore

import javax.crypto.Cipher

/**
 * Безопасное хранилище ключей приложения
 *
 * Стратегия нейминга ключей:
 * 1. Приватные алиасы защищенны в рамках приложения
 * 2. Публичные алиясы используется только для хранения ключей,
 * которые используются в разных приложениях по единному протоколу
 */
interface AppKeyStore {

    /**
     * Every implementation opens the store through this one name. All aliases therefore share one
     * namespace, and only the private and public naming strategy above keeps keys of different
     * purposes apart.
     */
    companion object {
        /**
         * This is the exact, case-sensitive type name of the Android system key store.
         * KeyStore.getInstance throws KeyStoreException for a type no installed provider supports.
         * Entries are addressed only by alias, so createKey, containsKey and deleteKey on one
         * alias all act on one entry.
         */
        const val PROVIDER_NAME = "AndroidKeyStore"
    }

    /**
     * Создание рандомного aes ключа
     *
     * @param keyAlias    название ключа
     * @param isSecured   признак использования
     *                    аппаратной защиты хранилища android keystore
     */
    suspend fun createKey(keyAlias: String, isSecured: Boolean = false)

    /**
     * Сохранение ключа в хранилище
     *
     * @param keyAlias     название ключа
     * @param algSpec      параметры использования ключа
     * @param keyBytes     содержимое ключа
     */
    suspend fun createAesKey(
        keyAlias: String,
        keyBytes: ByteArray,
        algSpec: AesAlgSpec
    )

    /**
     * Проверка наличия ключа в хранилище
     *
     * @param keyAlias  название ключа
     * @return          признак наличия ключа
     */
    suspend fun containsKey(keyAlias: String): Boolean

    /**
     * Удаление ключа из хранилища
     *
     * @param keyAlias  название ключа
     */
    suspend fun deleteKey(keyAlias: String)

    /**
     * Удаление всех ключей
     */
    suspend fun clear()

    /**
     * Создание unencrypted cipher
     *
     * @return экземпляр Cipher
     */
    fun createCipher(): Cipher

    /**
     * Создание cipher для с aes алгоритмом шифрования
     *
     * @return экземпляр Cipher
     */
    fun createAesCipher(algSpec: AesAlgSpec): Cipher

    /**
     * Инициализация cipher для шифрования
     *
     * @param cipher    экземпляр Cipher
     * @param keyAlias  алиас ключа
     */
    suspend fun initEncrypt(cipher: Cipher, keyAlias: String)

    /**
     * Инициализация cipher для дешифрования
     *
     * @param cipher    экземпляр Cipher
     * @param keyAlias  алиас ключа
     */
    suspend fun initDecrypt(cipher: Cipher, keyAlias: String)

    /**
     * Инициализация cipher для шифрования c AES
     *
     * @param cipher    экземпляр Cipher
     * @param keyAlias  алиас ключа
     * @param algSpec   параметры использования ключа
     */
    suspend fun initAesEncrypt(
        cipher: Cipher,
        keyAlias: String,
        algSpec: AesAlgSpec
    )

    /**
     * Инициализация cipher для дешифрования c AES
     *
     * @param cipher    экземпляр Cipher
     * @param keyAlias  алиас ключа
     * @param algSpec   параметры использования ключа
     */
    suspend fun initAesDecrypt(
        cipher: Cipher,
        keyAlias: String,
        algSpec: AesAlgSpec
    )
}
