/*
 * install puts a JCA provider named "AndroidKeyStore" in place of any earlier one. It offers a
 * KeyStore and an AES KeyGenerator that share one map from alias to key. A key the generator makes
 * under a KeyGenParameterSpec alias can then be read back with KeyStore.getKey. install must run
 * before the encrypted stores look up the provider.
 */
package app.session

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Robolectric has no "AndroidKeyStore": this test-only provider under that name keeps the AES keys in memory, as the
 * device's keystore keeps them, so the encrypted stores can run.
 */
object TestKeyStore {
    /**
     * Lives on the object, not on a KeyStore instance, so every instance from this class loader
     * sees the same keys until the process ends; it is synchronized so that callers on different
     * threads can share it.
     */
    private val keys = Collections.synchronizedMap(HashMap<String, Key>())

    /** Installs the provider of this test's class loader (Robolectric may load the test classes again per sandbox). */
    fun install() {
        // Security.addProvider does nothing and returns -1 when a provider of that name is already
        // installed, so the old one is removed first.
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "in-memory keystore for tests") {
            init {
                // newInstance is overridden to build the object directly, so the class is never
                // loaded by the name given.
                putService(object : Service(this, "KeyStore", "AndroidKeyStore", Spi::class.java.name, null, null) {
                    override fun newInstance(constructorParameter: Any?): Any = Spi()
                })
                putService(object : Service(this, "KeyGenerator", "AES", Generator::class.java.name, null, null) {
                    override fun newInstance(constructorParameter: Any?): Any = Generator()
                })
            }
        })
    }

    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        /**
         * Initialising without a spec leaves the alias from any earlier init unchanged.
         */
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Only a KeyGenParameterSpec is accepted; any other spec fails the cast. Its alias is
            // the name the key is stored under.
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        /**
         * The key itself is a 256-bit AES key from the SunJCE provider. Generating again under the
         * same alias replaces the stored key.
         */
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES", "SunJCE").apply { init(256) }.generateKey().also { keys[alias] = it }
    }

    /**
     * Holds key entries only: certificate lookups give null or false, and the password is never
     * checked.
     */
    class Spi : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        override fun engineGetCreationDate(alias: String?): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        /**
         * Keys given as raw bytes are not stored.
         */
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = Unit
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = Unit
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Enumerates a copy of the aliases, so later changes to the map do not affect it.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String?): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        /**
         * Store and load do nothing; the keys exist only in the shared map.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }
}
