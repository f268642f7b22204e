/*
 * Stands in for the platform keystore in JVM tests. install must run before the code under test
 * looks anything up. It clears the shared key map and puts the provider first in the list.
 * Generated keys go into the companion's map under the spec's alias, and every Store instance
 * reads and writes that same map. The ciphers hold no keys of their own; they pass all work to a
 * cipher from another provider. uninstall takes the provider out, but the map keeps its keys until
 * the next install.
 */
package kz.valrinix.aitupay

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.AlgorithmParameters
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.CipherSpi
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Test-side JCA provider under the name "AndroidKeyStore", which Robolectric does not offer: an
 * in-memory secret-key store, the AES key generator that fills it from KeyGenParameterSpec, and
 * the AES ciphers the code asks for. Like the platform keystore's ciphers, these take the IV the
 * caller gives on every init (the JVM's own ciphers refuse a repeated GCM IV); each init runs on a
 * fresh cipher of the next provider.
 */
class TestAndroidKeyStore : Provider(NAME, "1.0", "In-memory AndroidKeyStore for tests") {

    /**
     * Each entry maps a JCA service name to a class name that the framework instantiates by
     * reflection when the service is requested.
     */
    init {
        put("KeyStore.$NAME", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
        put("Cipher.AES/GCM/NoPadding", GcmCipher::class.java.name)
        put("Cipher.AES/CBC/PKCS7Padding", CbcCipher::class.java.name)
    }

    /**
     * Fixed-transformation subclasses exist because a registered class is created with no
     * constructor arguments, so the transformation cannot be passed in.
     */
    class GcmCipher : DelegatingCipher("AES/GCM/NoPadding")

    class CbcCipher : DelegatingCipher("AES/CBC/PKCS7Padding")

    open class DelegatingCipher(private val transformation: String) : CipherSpi() {
        /**
         * Set by each engineInit. Any update, doFinal, IV or parameter call made before an init
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var delegate: Cipher

        /**
         * Walks the installed providers in priority order, skipping this one. It returns a new
         * Cipher from the first provider that accepts the transformation, and retries PKCS7Padding
         * as PKCS5Padding, the JVM's name for the same AES padding. If no provider accepts either
         * name, firstNotNullOf throws NoSuchElementException.
         */
        private fun fresh(): Cipher = Security.getProviders()
            .filter { it.name != NAME }
            .firstNotNullOf { provider ->
                runCatching { Cipher.getInstance(transformation, provider) }.getOrNull()
                    ?: runCatching { Cipher.getInstance(transformation.replace("PKCS7", "PKCS5"), provider) }.getOrNull()
            }

        /**
         * Mode and padding are fixed by the registered transformation, so requests to change them
         * are ignored.
         */
        override fun engineSetMode(mode: String) = Unit
        override fun engineSetPadding(padding: String) = Unit
        /**
         * The AES block size in bytes, answered without the delegate so it also works before any
         * init.
         */
        override fun engineGetBlockSize(): Int = 16
        override fun engineGetOutputSize(inputLen: Int): Int = delegate.getOutputSize(inputLen)
        override fun engineGetIV(): ByteArray? = delegate.iv
        override fun engineGetParameters(): AlgorithmParameters? = delegate.parameters
        /**
         * Later update and doFinal calls reach only the delegate from the latest init.
         * Re-initialising midway discards any data the previous delegate had buffered.
         */
        override fun engineInit(opmode: Int, key: Key, random: SecureRandom?) {
            delegate = fresh().apply { init(opmode, key, random) }
        }
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameterSpec?, random: SecureRandom?) {
            delegate = fresh().apply { init(opmode, key, params, random) }
        }
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameters?, random: SecureRandom?) {
            delegate = fresh().apply { init(opmode, key, params, random) }
        }
        override fun engineUpdate(input: ByteArray, offset: Int, len: Int): ByteArray? = delegate.update(input, offset, len)
        override fun engineUpdate(input: ByteArray, offset: Int, len: Int, output: ByteArray, outOffset: Int): Int =
            delegate.update(input, offset, len, output, outOffset)
        override fun engineUpdateAAD(src: ByteArray, offset: Int, len: Int) = delegate.updateAAD(src, offset, len)
        /**
         * A null input, which Cipher.doFinal() with no arguments can pass down, becomes an empty
         * array. The delegate then only finishes what it has buffered.
         */
        override fun engineDoFinal(input: ByteArray?, offset: Int, len: Int): ByteArray =
            delegate.doFinal(input ?: ByteArray(0), offset, len)
        override fun engineDoFinal(input: ByteArray?, offset: Int, len: Int, output: ByteArray, outOffset: Int): Int =
            delegate.doFinal(input ?: ByteArray(0), offset, len, output, outOffset)
    }

    /**
     * Only secret keys are held; password and certificate-chain arguments are ignored. Because the
     * map lives in the companion, a new KeyStore.getInstance still sees keys that earlier
     * instances or AesGenerator stored.
     */
    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is recorded, so a known alias reports the current time.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        /**
         * Any key that is not a SecretKey fails the cast with ClassCastException.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        /**
         * Only SecretKeyEntry is accepted; any other entry type fails the cast.
         */
        override fun engineSetEntry(alias: String, entry: KeyStore.Entry, protParam: KeyStore.ProtectionParameter?) {
            keys[alias] = (entry as KeyStore.SecretKeyEntry).secretKey
        }
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * The aliases are copied first, so the enumeration does not follow later changes to the
         * map.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Nothing is persisted: load and store do nothing, and keys last only as long as the
         * companion map.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    /**
     * Must be initialised with a KeyGenParameterSpec. The spec's keystoreAlias is where the new
     * key is stored, replacing any key already under that alias.
     */
    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random: SecureRandom = SecureRandom()

        override fun engineInit(random: SecureRandom) {
            this.random = random
        }
        /**
         * Any other AlgorithmParameterSpec fails the cast with ClassCastException. A null random
         * keeps the source already set.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
            random?.let { this.random = it }
        }
        /**
         * Initialising by size alone is refused, because engineGenerateKey needs a spec to get its
         * alias.
         */
        override fun engineInit(keysize: Int, random: SecureRandom) = throw UnsupportedOperationException()
        override fun engineGenerateKey(): SecretKey {
            val keySpec = checkNotNull(spec) { "KeyGenParameterSpec required" }
            // With no size given, the platform's AES default: 128 bits
            val bytes = ByteArray((if (keySpec.keySize > 0) keySpec.keySize else 128) / 8).also(random::nextBytes)
            return SecretKeySpec(bytes, "AES").also { keys[keySpec.keystoreAlias] = it }
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"

        /**
         * Shared by all Store and AesGenerator instances. A ConcurrentHashMap lets threads
         * generate and look up keys at the same time without corrupting it.
         */
        private val keys = ConcurrentHashMap<String, SecretKey>()

        /** Registers the provider first and starts with an empty store. */
        fun install() {
            // The map outlives provider instances, so it is cleared here to keep keys from an
            // earlier test out of the next one.
            keys.clear()
            // Removing the old registration first matters, because insertProviderAt returns -1 for
            // a name that is already installed and leaves that earlier instance in place.
            Security.removeProvider(NAME)
            // Position 1 means lookups that name no provider, such as KeyGenerator AES or the two
            // cipher transformations, find these services first.
            Security.insertProviderAt(TestAndroidKeyStore(), 1)
        }

        fun uninstall() {
            Security.removeProvider(NAME)
        }
    }
}
