/*
 * A single-line numeric EditText for an 18-character number, with a text watcher and an optional
 * clear button. setContent marks exactly 18 characters complete and disables editing. It keeps
 * shorter non-empty text editable and ignores null or empty input. Back clears focus before the
 * IME sees the key.
 */
package com.peltemex.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public class IdcardInputView extends EditText {
    View clearButton;
    boolean complete = false;
    boolean suppressed = false;
    int maxLength = 18;
    Drawable icon;

    public IdcardInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        // TYPE_CLASS_NUMBER asks for a numeric soft keyboard.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        this.addTextChangedListener(new IdCardTextWatcher(this));
    }

    public final void setClearButton(View view) {
        // show clearButton only when there is text
        clearButton = view;
        // Text made only of spaces counts as empty. Visibility is decided only here, so call this
        // after any initial text is set.
        clearButton.setVisibility(this.getText().toString().trim().length() > 0 ? VISIBLE : GONE);
        clearButton.setOnClickListener(new ClearIdCardListener(this));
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
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
