package kz.fenvomex.mgov.core

import android.content.Intent
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.github.gcacace.signaturepad.views.SignaturePad
import kz.fenvomex.mgov.Program
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.ContainerActivity
import kz.fenvomex.mgov.common.widgets.SignaturePadFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SignaturePadTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backEnds() {
            Program.serve()
        }
    }

    /** Stands where the P40.07 sample-signature screen asks for the pad (its target fragment). */
    class Asker : Fragment() {
        var signature: Bitmap? = null
        @Deprecated("as the screen receives it")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            signature = data?.getParcelableExtra("signature")
        }
    }

    @Test
    fun aDrawnSignatureComesBackToTheAskingScreenAt55PercentOfThePadsWidth() {
        val intent = Intent(Program.app, ContainerActivity::class.java).putExtras(bundleOf("SCREEN" to "PERIOD_FILTER"))
        val host = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val asker = Asker().also { host.supportFragmentManager.beginTransaction().add(it, "asker").commitNow() }
        @Suppress("DEPRECATION")
        SignaturePadFragment().apply { setTargetFragment(asker, SignaturePadFragment.SIGNATURE_REQUEST) }
            .show(host.supportFragmentManager, "signature")
        Program.settle(300)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val pad = dialog.findViewById<SignaturePad>(R.id.signature_pad)!!
        pad.layout(0, 0, 400, 200)
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 380f).forEach { (action, x) ->
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + x.toLong(), action, x, x / 2, 0))
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Program.settle(200)

        val signature = asker.signature!!
        assertEquals(listOf(220, 110), listOf(signature.width, signature.height))
    }
}
