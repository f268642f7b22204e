/*
 * Models a list action as a sealed pair of kinds, Normal with optional start and end icons or
 * Secondary with text only, both carrying an optional click callback.
 */
package kz.valrinix.aitupay.common.uikit.actions

sealed class Action(
    val text: TextContainer,
    val onClickListener: (() -> Unit)?
) {

    class Normal(
        text: TextContainer,
        val endIcon: DrawableContainer? = null,
        val startIcon: DrawableContainer? = null,
        onClickListener: (() -> Unit)? = null
    ) : Action(text, onClickListener)

    class Secondary(
        text: TextContainer,
        onClickListener: (() -> Unit)? = null
    ) : Action(text, onClickListener)
}
