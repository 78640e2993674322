/*
 * Clickable span for the selected choice label; it forwards taps on its text to the enclosing row.
 */
package com.peltemex.hotelpro.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;

final class SelectedItemSpan extends ClickableSpan {
    final ChoicesSpanner owner;
    
    SelectedItemSpan(ChoicesSpanner choicesSpanner) {
        owner = choicesSpanner;
    }

    @Override
    public void onClick(View widget) {
        // The label's parent must be a LinearLayout; its performClick runs the row's own selection
        // handling.
        LinearLayout ll = (LinearLayout) widget.getParent();
        ll.performClick();
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
