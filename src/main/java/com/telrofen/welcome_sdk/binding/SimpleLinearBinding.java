/*
 * Wraps a view the caller has already created and exposes it as a LinearLayout root. It binds no
 * children and has no inflate method.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import f3.a_2;

/**
 * Binding class wrapping a single LinearLayout root.
 */
public final class SimpleLinearBinding implements a_2 {
    @NonNull private final LinearLayout rootView;

    private SimpleLinearBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public final LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    /**
     * Throws NullPointerException with message rootView on null, and ClassCastException if the
     * view is not a LinearLayout.
     */
    @NonNull
    public static SimpleLinearBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        } else {
            return new SimpleLinearBinding((LinearLayout) view);
        }
    }
}
