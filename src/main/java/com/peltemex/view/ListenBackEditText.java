/*
 * An EditText that passes each Back key event before the IME handles it, both the press and the
 * release, to an optional KeyEventCallback. The event then goes on to the default handling, so the
 * callback cannot consume it.
 */
package com.peltemex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * Edit text which can callback back key event
 */
public class ListenBackEditText extends EditText {
    private KeyEventCallback listener;

    public ListenBackEditText(Context cx, AttributeSet set) {
        super(cx, set);
    }

    public final void setBackListener(KeyEventCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && listener != null) {
            listener.onKeyEvent(event);
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
