package extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/** The drawable with this id, resolved against this context's theme. */
fun Context.drawable(@DrawableRes resId: Int): Drawable? = AppCompatResources.getDrawable(this, resId)
