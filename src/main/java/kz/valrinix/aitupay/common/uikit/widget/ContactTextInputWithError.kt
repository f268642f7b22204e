/*
 * Adds a tappable contact icon to the inherited input layout and pins it to the parent's top and
 * end corner through a ConstraintSet. Taps are forwarded to a listener that callers register
 * later.
 */
package kz.valrinix.aitupay.common.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintSet

import kz.valrinix.aitupay.mapper.common.uikit.R

/**
 * Input field. In addition to the basic [TextInputWithError], it has a contact button in the top end corner.
 */
internal class ContactTextInputWithError @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputWithError(context, attrs, defStyleAttr) {

    /**
     * Stays null until setOnContactRequestListener is called, so any tap before then does nothing.
     */
    private var onContactRequestListener: (() -> Unit)? = null

    init {
        val contactIcon = ImageView(context).apply {
            setImageResource(R.drawable.ic_contact)
            // The ConstraintSet addresses children by id, so the icon needs this id before
            // constraints are built.
            id = R.id.contact_icon_id
        }
        addView(contactIcon)
        // This must follow addView, because clone only copies constraints for children already in
        // the layout.
        updateConstraints(contactIcon.id)
        contactIcon.setOnClickListener {
            onContactRequestListener?.invoke()
        }
    }

    fun setOnContactRequestListener(listener: () -> Unit) {
        onContactRequestListener = listener
    }

    private fun updateConstraints(@IdRes anchorId: Int) {
        ConstraintSet().apply {
            // Cloning first keeps the existing children's constraints, so applyTo changes only the
            // icon's top and end links.
            clone(this@ContactTextInputWithError)
            connect(anchorId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(anchorId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            applyTo(this@ContactTextInputWithError)
        }
    }
}
