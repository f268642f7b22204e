/*
 * Round-trips a password through SecurityUtils encryption and decryption. The key comes from the
 * mgov.aes_key system property, which is set before each test and cleared after it so it does not
 * reach other test classes.
 */
package kz.fenvomex.mgov.core

import kz.fenvomex.mgov.core.security.SecurityUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SecurityUtilsTest {

    @Before fun testKey() { System.setProperty("mgov.aes_key", "009e604a6e419cd6a010ed980eea3d8a") }
    @After fun noKey() { System.clearProperty("mgov.aes_key") }

    @Test
    fun anEncryptedPasswordDecryptsBackToItself() {
        assertEquals("Key-pass1", SecurityUtils.decryptPassword(SecurityUtils.encryptPassword("Key-pass1")))
    }
}
