/*
 * An EditText for card numbers, limited to 16 characters, with a restricted key listener, a text
 * watcher and an optional clear button. setContent loads a value in one of three ways. Exactly
 * maxLength characters marks it complete and disables editing. Shorter non-empty text stays
 * editable. Null or empty input leaves the field unchanged.
 */
package com.peltemex.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public class CreditcardInputView extends EditText {

    View clearButton;
    boolean complete = false;
    boolean suppressed = false;
    int maxLength = 16;
    Drawable icon;

    public CreditcardInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setSingleLine(true);
        // The accepted characters are the digits and the ASCII letters in both cases, 62 in all.
        // They are copied into a char array for CardNumberKeyListener.
        int chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".length();
        char[] list = new char[chars];
        for (int i = 0; i < chars; i++) {
            list[i] = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt(i);
        }
        this.setKeyListener(new CardNumberKeyListener(this, list));
        this.addTextChangedListener(new CardNumberTextWatcher(this));
    }

    public final void setClearButton(View view) {
        // show clearButton only when there is text
        clearButton = view;
        // Visibility is decided only once, here, from the trimmed text, so call this after any
        // initial text is set. Text made only of spaces counts as empty.
        clearButton.setVisibility(getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE);
        clearButton.setOnClickListener(new ClearCardInputListener(this));
    }

    // a complete number is shown read-only
    public final void setContent(CharSequence cs, Drawable icon) {
        this.icon = icon;
        if (cs != null && cs.length() == maxLength) {
            complete = true;
            setText(cs);
            setEnabled(false);
        } else if (cs != null && cs.length() > 0) {
            complete = false; // an incomplete number stays editable
            setText(cs);
            setEnabled(true);
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back clears focus before the IME handles the key. The key still goes on to super, so its
        // default handling is kept.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
