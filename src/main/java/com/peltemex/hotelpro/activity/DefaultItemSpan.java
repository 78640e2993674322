/*
 * Clickable span for an unselected choice label that forwards taps on its text to the enclosing
 * row.
 */
package com.peltemex.hotelpro.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;

final class DefaultItemSpan extends ClickableSpan {
    final ChoicesSpanner owner;
    
    DefaultItemSpan(ChoicesSpanner choicesSpanner) {
        owner = choicesSpanner;
    }

    @Override
    public void onClick(View widget) {
        // The cast requires the label's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout ll = (LinearLayout) widget.getParent();
        ll.performClick();
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
