/*
 * Extension helpers that load images into an ImageView with Glide. They load from a URL, from a
 * resource id, or from a drawable looked up by its name. The two public loaders pass an optional
 * ready callback, and for URLs a failure callback, into private overloads. These overloads build
 * the same Glide request: the given options, which default to fitCenter, a cross-fade transition,
 * and a listener. The callbacks run from the listener before Glide sets the image on the view.
 */
package ru.pritario.timer.presentation.ui.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

fun ImageView.loadUrl(
    url: String,
    requestOptions: RequestOptions = RequestOptions().fitCenter(),
    onReady: ((Drawable) -> Unit)? = null,
    onFailed: (() -> Unit)? = null,
){
    // url is a non-null String, so this resolves to the String? overload below.
    load(this, url, requestOptions, onReady, onFailed)
}

fun ImageView.loadRes(
    resId: Int,
    requestOptions: RequestOptions = RequestOptions().fitCenter(),
    onReady: ((Drawable) -> Unit)? = null
) {
    // Resolves to the Int overload, and since no onFailed is passed, a failed load invokes no
    // callback.
    load(this, resId, requestOptions, onReady)
}

private fun load(
    imageView : ImageView,
    resourceId: Int,
    requestOptions: RequestOptions = RequestOptions().fitCenter(),
    onReady: ((Drawable) -> Unit)? = null,
    onFailed: (() -> Unit)? = null
) {
    // Glide is bound to the view's context, and the request targets imageView directly.
    Glide.with(imageView.context)
        .load(resourceId)
        .apply(requestOptions)
        .transition(DrawableTransitionOptions.withCrossFade())
        .listener(resultListener(onReady, onFailed))
        .into(imageView)
}

private fun load(
    imageView : ImageView,
    url: String?,
    requestOptions: RequestOptions = RequestOptions().fitCenter(),
    onReady: ((Drawable) -> Unit)? = null,
    onFailed: (() -> Unit)? = null
) {
    Glide.with(imageView.context)
        .load(url)
        .apply(requestOptions)
        .transition(DrawableTransitionOptions.withCrossFade())
        .listener(resultListener(onReady, onFailed))
        .into(imageView)
}

// Returning false lets Glide still deliver the result to the target
private fun resultListener(
    onReady: ((Drawable) -> Unit)?,
    onFailed: (() -> Unit)? = null
) = object : RequestListener<Drawable> {
    // The drawable is passed to onReady before Glide places it on the view.
    override fun onResourceReady(
        resource: Drawable, model: Any?, target: Target<Drawable>?,
        dataSource: DataSource?, isFirstResource: Boolean
    ): Boolean {
        onReady?.invoke(resource)
        return false
    }
    // onFailed gets no exception details, only the fact that the load failed.
    override fun onLoadFailed(
        e: GlideException?, model: Any?,
        target: Target<Drawable>?, isFirstResource: Boolean
    ): Boolean {
        onFailed?.invoke()
        return false
    }
}

/**
 * getIdentifier searches the app's own package under the drawable type, and it returns 0 when no
 * drawable has that name.
 */
fun ImageView.setImageByName(name: String) = setImageResource(resources.getIdentifier(name, "drawable", context.packageName))

/**
 * When no drawable matches the name, the looked-up id is 0 and Resources.getDrawable throws
 * NotFoundException.
 */
fun getImageByName(context: Context, name: String): Drawable = context.resources.getDrawable(
    context.resources.getIdentifier(name, "drawable", context.packageName)
)
