/*
 * Base custom view that ties a BaseWidgetPresenter to the view's window: the presenter is attached
 * when the view enters a window and detached when it leaves, so each attach and detach cycle binds
 * the same presenter again.
 */
package kz.valrinix.aitupay.mapper.common.ui.mvp

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import kz.valrinix.aitupay.mapper.common.core.analytics.TrackerContract
import org.koin.core.context.GlobalContext

abstract class BaseMvpConstraintLayout<TView : MvpView, TPresenter : BaseWidgetPresenter<TView>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    protected abstract val presenter: TPresenter

    /**
     * Resolved from the global Koin context when the view is constructed, so Koin must be started
     * before this view is inflated.
     */
    protected val trackerContract = GlobalContext.get().get<TrackerContract>()

    protected var lifecycleOwner: LifecycleOwner? = null
        private set

    open fun onLifecycleOwnerAttached() {
        /* not implemented */
    }

    /**
     * Stores the owner, then passes it to the presenter; onLifecycleOwnerAttached runs only when
     * the presenter reports success.
     */
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner

        val isSuccess = presenter.setLifecycleOwner(lifecycleOwner)
        if (isSuccess) {
            onLifecycleOwnerAttached()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        @Suppress("UNCHECKED_CAST")
        presenter.attach(this as TView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.detach()
    }
}
