/*
 * Extension helpers for Android contexts and image views, all backed by the shared loader held in
 * Instance. Each load variant builds a Request from the view's context, sets the data and the view
 * as target, then runs the caller's builder block before build, so that block can override data or
 * target. The request goes to enqueue and its Disposable is returned.
 */
@file:JvmName("ExtKt")

package kz.talvara.image.load

import android.content.Context
import android.net.Uri
import android.widget.ImageView

inline val Context.imageLoader: ImageLoader
    inline get() = Instance.getImageLoader(this)

/**
 * Defaults to the loader Instance resolves from the view's context, so the first call may create
 * and cache it.
 */
inline fun ImageView.load(
    uri: String?,
    imageLoader: ImageLoader = Instance.getImageLoader(context),
    builder: Request.Builder.() -> Unit = {}
): Disposable {
    return imageLoader.enqueue(Request.Builder(context).setData(uri).into(this).apply(builder).build())
}

inline fun ImageView.load(
    uri: Uri?,
    imageLoader: ImageLoader = Instance.getImageLoader(context),
    builder: Request.Builder.() -> Unit = {}
): Disposable {
    return imageLoader.enqueue(Request.Builder(context).setData(uri).into(this).apply(builder).build())
}

inline fun ImageView.loadAny(
    data: Any?,
    imageLoader: ImageLoader = Instance.getImageLoader(context),
    builder: Request.Builder.() -> Unit = {}
): Disposable {
    return imageLoader.enqueue(Request.Builder(context).setData(data).into(this).apply(builder).build())
}

/**
 * Always goes to the shared loader, even if the load used another loader.
 */
inline fun ImageView.dispose() {
    Instance.getImageLoader(context).dispose(this)
}
