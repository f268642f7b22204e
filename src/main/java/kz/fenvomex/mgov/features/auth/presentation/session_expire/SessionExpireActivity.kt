/*
 * Shows a full-screen prompt when a session ends, over an image built from bytes the caller passes
 * as "bitmapImage". Both starters launch only from a BaseActivity. `onCreate` binds the views
 * before `setData`, which hands the bytes to the view model and observes the resulting bitmap. The
 * re-enter button opens AuthActivity on a screen chosen by auth level and forwards the incoming
 * extras. The other two controls just close this screen.
 */
package kz.fenvomex.mgov.features.auth.presentation.session_expire

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import androidx.lifecycle.ViewModelProvider

import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseActivity
import kz.fenvomex.mgov.common.widgets.ButtonView
import kz.fenvomex.mgov.core.extensions.closeWithSlideDownAnimation
import kz.fenvomex.mgov.core.extensions.openWithSlideUpAnimation
import kz.fenvomex.mgov.core.extensions.setSafeOnClickListener
import kz.fenvomex.mgov.features.auth.presentation.AuthActivity

class SessionExpireActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy, so the injected lateinit factory is read only on first use, in setData or a click,
     * after onCreate has begun.
     */
    private val viewModel: SessionExpireViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SessionExpireViewModel::class.java)
    }
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    private lateinit var reEnterButton: ButtonView
    private lateinit var sessionClose: ImageView
    private lateinit var notNowText: TextView
    private lateinit var blurImage: ImageView

    companion object {
        fun start(context: Context, bytes: ByteArray) {
            val intent = Intent(context, SessionExpireActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("bitmapImage", bytes)
            // When the context is not a BaseActivity, nothing is started.
            if (context is BaseActivity) {
                context.startActivity(intent)
                context.openWithSlideUpAnimation()
            }
        }

        /**
         * requestCode defaults to 100; the caller gets the outcome in onActivityResult.
         */
        fun startForResult(
            context: Context,
            bytes: ByteArray,
            bundle: Bundle? = null,
            requestCode: Int = 100
        ) {
            val intent = Intent(context, SessionExpireActivity::class.java)
            intent.putExtra("bitmapImage", bytes)

            // Caller extras travel along and are later forwarded to AuthActivity by the re-enter
            // button.
            if (bundle != null) {
                intent.putExtras(bundle)
            }

            if (context is BaseActivity) {

                context.startActivityForResult(intent, requestCode)
                context.openWithSlideUpAnimation()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // Hides the status bar so the prompt covers the whole screen.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_session_expire)
        // Must run before setData, whose observer writes into blurImage.
        bindViews()
        setData()
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    private fun bindViews() {
        blurImage = findViewById(R.id.blurImage)
        reEnterButton = findViewById(R.id.reEnterButton)
        notNowText = findViewById(R.id.notNowText)
        sessionClose = findViewById(R.id.sessionClose)

        reEnterButton.setOnClickListener {
            // Reuses the incoming extras, which hold "bitmapImage" and any caller bundle, and
            // falls back to an empty Bundle when there are none.
            val bundle = if (intent.extras == null) {
                Bundle()
            } else {
                intent.extras
            }
            // Auth level E_SIGN goes to "PIN_CODE_VIEW"; any other level goes to
            // "AUTH_CONTAINER_VIEW".
            if (viewModel.isESignEnter()) {
                bundle?.putString(
                    "SCREEN",
                    "PIN_CODE_VIEW"
                )
            } else {
                bundle?.putString(
                    "SCREEN",
                    "AUTH_CONTAINER_VIEW"
                )
            }
            AuthActivity.start(this, bundle)
            // Finishing after the start removes this prompt from the back stack, so Back from
            // AuthActivity does not return here.
            finish()
            openWithSlideUpAnimation()
        }

        // Dismissing sets no result, so a caller using startForResult receives RESULT_CANCELED.
        notNowText.setSafeOnClickListener {
            finish()
            closeWithSlideDownAnimation()
        }

        sessionClose.setOnClickListener {
            finish()
            closeWithSlideDownAnimation()
        }
    }

    private fun setData() {
        // Without the extra nothing is decoded and blurImage keeps its layout content.
        intent.getByteArrayExtra("bitmapImage")?.let {
            viewModel.blurBackground(it)
        }
        // The observer is bound to this activity's lifecycle and sets each bitmap the view model
        // posts.
        viewModel.liveData.observe(this) {
            blurImage.setImageBitmap(it)
        }
    }
}
