package kz.fenvomex.mgov.core

/**
 * Navigation transition choices; NONE is the option without an animation.
 */
enum class NavigationAnimation {
    NONE, SLIDE_UP, SLIDE
}
