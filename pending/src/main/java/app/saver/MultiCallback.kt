/*
 * One object serves many unrelated callback interfaces, and the kind given at construction picks
 * its behaviour. Overrides that switch on kind send any unmatched value to their else branch, so a
 * kind meant for one interface still gives a defined result on the others. The remaining overrides
 * act the same for every kind. kind is the only state and never changes, so calls may come in any
 * order. The largest path is adjust, which rebuilds a Selection from the previous one and, when
 * the rebuilt one fails its keep test, moves the dragged anchor to an offset from e1_2.
 */
package app.saver

import activityresult.LaunchResult
import activityresult.LaunchResultCallback
import android.app.Activity
import android.content.Context
import android.graphics.SurfaceTexture
import android.text.Editable
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.compose.foundation.text.e1_2
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.Selection.AnchorInfo
import androidx.compose.foundation.text.selection.e_2
import androidx.compose.foundation.text.selection.h_2
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.AnnotatedString
import androidx.concurrent.futures.k_2
import androidx.concurrent.futures.l_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.transition.c0_2
import androidx.transition.f0_2
import androidx.transition.g0_2
import app.adapters.SurfaceRequest
import app.adapters.SurfaceRequestListener
import apptentive.com.android.feedback.messagecenter.view.MessageCenterActivity
import callbacks.EventCallback
import capture.ImageAvailableListener
import capture.ImageReaderProxy
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import factory.CallbackConfig
import listeners.StateListener
import observers.ValueObserver
import textinput.OffsetMappings
import textinput.TextTransformation
import textinput.TransformedText
import textselection.ParagraphBoundary
import textselection.SelectionAdjuster
import textselection.WordBoundary
import java.util.Objects

/**
 * Kinds checked in the code are 0, 3, 4, 5, 7, 11, 12 and 20 to 23; any other kind, such as 16
 * from the second constructor, takes every else branch.
 */
class MultiCallback(val kind: Int) : InclusionStrategy,
    ImageAvailableListener,
    SelectionAdjuster, OnApplyWindowInsetsListener,
    TextTransformation, EventCallback, SurfaceRequestListener,
    LaunchResultCallback<Any?>, ValueObserver, l_2, androidx.core.view.h_2,
    androidx.core.view.g_2, g0_2, StateListener, ShapeAppearanceModel.CornerSizeUnaryOperator,
    TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor<Any> {

    /**
     * The config is not read, so every instance built this way has kind 16: onResult casts to
     * Boolean, adjust takes the previous-selection path, isIncluded tests containment, d resumes
     * and insets only set the top padding.
     */
    constructor(config: CallbackConfig) : this(16)

    /**
     * Kind 11 expects a LaunchResult and only logs when the code is not RESULT_OK, so success does
     * nothing; any other kind expects a Boolean for MessageCenterActivity.i0, and a value of
     * another type throws ClassCastException.
     */
    override fun onResult(o: Any?) {
        when (kind) {
            11 -> {
                o as LaunchResult
                if (o.resultCode != Activity.RESULT_OK) {
                    Log.e(
                        "WebViewActivity", "In App Update failed with " +
                        "result code: " + o.resultCode
                    )
                }
            }

            else -> {
                o as Boolean
                MessageCenterActivity.i0(o)
            }
        }
    }

    override fun adjust(state: h_2): Selection {
        when (kind) {
            // Builds the selection straight from values read off state.g() and state.c(), with no
            // boundary passed to e_2; handles count as crossed only when state.a() is 1.
            3 -> {
                var startAnchor = state.g()
                    .a(state.g().f())
                var endAnchor = state.c()
                    .a(state.c().d())
                val handlesCrossed = state.a() == 1
                return Selection(startAnchor, endAnchor, handlesCrossed)
            }

            // Kinds 4 and 5 differ only in the boundary handed to e_2.a.
            4 -> {
                return e_2.a(state, WordBoundary.INSTANCE)
            }

            5 -> {
                return e_2.a(state, ParagraphBoundary.INSTANCE)
            }

            else -> {
                // With no previous selection the result is e_2.a with word boundaries, the let
                // block is skipped, and that value is returned as is.
                val previousSelection = state.f()
                var result = previousSelection ?: run {
                    e_2.a(state, WordBoundary.INSTANCE)
                }
                previousSelection?.let { selection ->
                    // startAnchor is the dragged anchor, endAnchor the one that stays in place.
                    var startAnchor: AnchorInfo
                    var endAnchor: AnchorInfo
                    // When state.i() is true the previous selection's d() anchor is the one moved
                    // and state.g() is mapped by e_2.b; when false b() moves and state.c() is
                    // mapped.
                    val currAnchorMapped = if (state.i()) {
                        startAnchor = selection.d()
                        endAnchor = selection.b()
                        e_2.b(state, state.g(), startAnchor)
                    } else {
                        startAnchor = selection.b()
                        endAnchor = selection.d()
                        e_2.b(state, state.c(), startAnchor)
                    }
                    // If mapping leaves the moving anchor unchanged, result keeps the previous
                    // selection.
                    if (currAnchorMapped != startAnchor) {
                        val newStart = if (state.i()) currAnchorMapped else endAnchor
                        val newEnd = if (state.i()) endAnchor else currAnchorMapped
                        // Example: with state.a() equal to 3, a new start whose b() is 7 and a new
                        // end whose b() is 2 are crossed; with a() equal to 1 they are crossed
                        // whatever the offsets.
                        val handlesCrossed = state.a() == 1 ||
                            (state.a() == 3 && newStart.b() > newEnd.b())
                        result = Selection(
                            start = newStart,
                            end = newEnd,
                            handlesCrossed = handlesCrossed
                        )
                        // When the two anchors' c() differ, the selection is kept unless the
                        // handle anchor (d() if crossed, else b()) has b() of 0 and the other
                        // anchor's b() equals the length of state.e().b(); when c() matches, it is
                        // kept only if the two b() values differ.
                        val shouldKeepSelection =
                            if (result.d().c() != result.b().c()) {
                                val handleAnchorPoint =
                                    if (result.c())
                                        result.d() else result.b()
                                if (handleAnchorPoint.b() != 0) {
                                    true
                                } else {
                                    (if (result.c())
                                        result.b() else result.d())
                                    .b() != state.e().b().length
                                }
                            } else {
                                result.d().b() != result.b().b()
                            }
                        // A failed keep test re-anchors the moved side from state.b(); empty text
                        // leaves result as built above.
                        if (!shouldKeepSelection) {
                            var text = state.b().b()
                            if (state.f() != null && text.isNotEmpty()) {
                                val textInputSelectionInfo = state.b()
                                val rawString = textInputSelectionInfo.b()
                                val offsetMapping = textInputSelectionInfo.i()
                                val textLength = rawString.length
                                val anchorOffset = textInputSelectionInfo.f()
                                // At offset 0 the new offset comes from e1_2.d and is mapped
                                // through offsetMapping.c; moving the start marks handles crossed,
                                // moving the end marks them not crossed.
                                if (anchorOffset == 0) {
                                    val offset = e1_2.d(
                                        0,
                                        rawString
                                    )
                                    val transformed =
                                        offsetMapping.c(offset)
                                    result =
                                        if (state.i()) {
                                            result.copy(
                                                start = AnchorInfo.a(
                                                    result.d(),
                                                    transformed,
                                                    offset
                                                ),
                                                handlesCrossed = true
                                            )
                                        } else {
                                            result.copy(
                                                end = AnchorInfo.a(
                                                    result.b(),
                                                    transformed,
                                                    offset
                                                ),
                                                handlesCrossed = false
                                            )
                                        }
                                } else if (anchorOffset == textLength) {
                                    // At the end of the text e1_2.g is used instead, and the
                                    // crossed flags are the reverse of the offset-0 case.
                                    val offset = e1_2.g(textLength, rawString)
                                    val transformed =
                                        offsetMapping.c(offset)
                                    result =
                                        if (state.i()) {
                                            result.copy(
                                                start = AnchorInfo.a(
                                                    result.d(),
                                                    transformed,
                                                    offset
                                                ),
                                                handlesCrossed = false
                                            )
                                        } else {
                                            result.copy(
                                                end = AnchorInfo.a(
                                                    result.b(),
                                                    transformed,
                                                    offset
                                                ),
                                                handlesCrossed = true
                                            )
                                        }
                                } else {
                                    val pressedAtCursor =
                                        state.f()?.c() == true
                                    val holdCursorMovesForward =
                                        state.i() xor pressedAtCursor
                                    // Example: state.i() true and pressedAtCursor false give true,
                                    // so e1_2.g is used; both true give false and e1_2.d; either
                                    // side then copies pressedAtCursor into handlesCrossed.
                                    val offset =
                                        if (holdCursorMovesForward) e1_2.g(
                                            anchorOffset,
                                            rawString
                                        ) else e1_2.d(
                                            anchorOffset,
                                            rawString
                                        )
                                    val transformed =
                                        offsetMapping.c(offset)
                                    result =
                                        if (state.i()) {
                                            result.copy(
                                                start = AnchorInfo.a(
                                                    result.d(),
                                                    transformed,
                                                    offset
                                                ),
                                                handlesCrossed = pressedAtCursor
                                            )
                                        } else {
                                            result.copy(
                                                end = AnchorInfo.a(
                                                    result.b(),
                                                    transformed,
                                                    offset
                                                ),
                                                handlesCrossed = pressedAtCursor
                                            )
                                        }
                                }
                            }
                        }
                    }
                }
                return result
            }
        }
    }

    /**
     * Kind 0 includes rect when it shares any area with anchor; every other kind instead requires
     * anchor to contain the offset returned by rect.e().
     */
    override fun isIncluded(rect: Rect, anchor: Rect): Boolean {
        when (kind) {
            0 -> {
                return rect.overlaps(anchor)
            }

            else -> {
                return anchor.contains(rect.e())
            }
        }
    }

    override fun onSurfaceRequested(request: SurfaceRequest) {
        // Texture name 0 is passed in, and the default buffer size is set to the requested
        // resolution before the Surface wraps the texture.
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(
            request.getResolution().width,
            request.getResolution().height
        )
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        // The release callback runs on the executor returned by io.sentry.config.a_2.u().
        request.provideSurface(
            surface,
            io.sentry.config.a_2.u()
        ) {
            // Both are released once the provided surface is no longer in use.
            surface.release()
            surfaceTexture.release()
        }
    }

    override fun onImageAvailable(imageReaderProxy: ImageReaderProxy) {
        // Only IllegalStateException is caught and logged; any other exception from acquiring or
        // closing reaches the caller.
        try {
            // The latest image is acquired and closed right away.
            imageReaderProxy.acquireLatestImage().use { image ->
                Objects.toString(image)
            }
        } catch (e: IllegalStateException) {
            Log.e("ImageCapture", "Failed to acquire latest image.", e)
        }
    }

    override fun extract(context: Any): String {
        // An argument that is not a Context throws ClassCastException here.
        context as Context
        return FirebaseCommonRegistrar.c(context)
    }

    override fun apply(cornerSize: CornerSize): CornerSize {
        return MaskableFrameLayout.a(cornerSize)
    }

    override fun d(
        listener: f0_2,
        transition: c0_2,
        isReverse: Boolean
    ) {
        // Kinds 20 and 21 pass isReverse on to start and end; 22, 23 and every other kind call
        // cancel, pause or resume, which take only the transition.
        when (kind) {
            20 -> listener.onTransitionStart(transition, isReverse)
            21 -> listener.onTransitionEnd(transition, isReverse)
            22 -> listener.onTransitionCancel(transition)
            23 -> listener.onTransitionPause(transition)
            else -> listener.onTransitionResume(transition)
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        when (kind) {
            // Example: bars bottom 48 and a visible IME bottom of 800 give a bottom padding of
            // 800, a hidden IME gives 48; returning CONSUMED leaves no insets for child views.
            7 -> {
                val consume = insets.isVisible(WindowInsetsCompat.Type.ime())
                val initialSystemBarsPadding =
                    insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val initialImePadding =
                    insets.getInsets(WindowInsetsCompat.Type.ime())
                view.setPadding(
                    initialSystemBarsPadding.left,
                    initialSystemBarsPadding.top,
                    initialSystemBarsPadding.right,
                    if (consume) initialImePadding.bottom
                    else initialSystemBarsPadding.bottom
                )
                return WindowInsetsCompat.CONSUMED
            }

            // Top padding is cleared and the bottom is the larger of bars and IME, e.g. 48 and 0
            // give 48; the insets go back unchanged so children still receive them.
            12 -> {
                val initialSystemBarsInsets =
                    insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val initialImeInsets =
                    insets.getInsets(WindowInsetsCompat.Type.ime())
                view.setPadding(
                    initialSystemBarsInsets.left,
                    0,
                    initialSystemBarsInsets.right,
                    kotlin.math.max(
                        initialSystemBarsInsets.bottom,
                        initialImeInsets.bottom
                    )
                )
                return insets
            }

            else -> {
                // Every other kind replaces only the top padding with the status bar inset, keeps
                // the view's other padding and consumes the insets.
                val paddingInsets =
                    insets.getInsets(WindowInsetsCompat.Type.statusBars())
                view.setPadding(
                    view.paddingLeft,
                    paddingInsets.top,
                    view.paddingRight,
                    view.paddingBottom
                )
                return WindowInsetsCompat.CONSUMED
            }
        }
    }

    /**
     * The text is returned unchanged with an identity mapping, so original and transformed offsets
     * are equal.
     */
    override fun filter(string: AnnotatedString): TransformedText {
        return TransformedText(
            string,
            OffsetMappings
                .IDENTITY
        )
    }

    override fun countLength(editable: Editable?): Int {
        return TextInputLayout.b(editable)
    }

    override fun g(completer: k_2): Any? {
        throw NullPointerException()
    }
}
