/*
 * Restyles the text labels of a ChoicesView whenever its checked state changes. Every label longer
 * than one character gets a small light-grey first character, a larger grey remainder, and a
 * clickable span covering the whole text. For single-choice changes all labels are reset first,
 * then the previous and new selections are redrawn with SelectedItemSpan, and only the new one
 * turns blue.
 */
package com.peltemex.hotelpro.activity;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.peltemex.view.ChoiceListener;
import com.peltemex.view.ChoicesView;

final class ChoicesSpanner implements ChoiceListener {
    final HotelsActivity activity;
    private final ChoicesView choicesView;
    
    ChoicesSpanner(HotelsActivity hotelsActivity, ChoicesView choicesView) {
        activity = hotelsActivity;
        this.choicesView = choicesView;
    }
    @Override
    public void onMultiChoiceChanged(TextView[] tvs) {
        for (int i = 0; i < tvs.length; i++) {
            String str = tvs[i].getText().toString();
            int count = str.length();
            // Labels of zero or one character are left unstyled, since both ranges need at least
            // two characters.
            if (count > 1) {
                SpannableString sb = new SpannableString(str);
                // The clickable span covers the whole label so a tap anywhere on the text reaches
                // the row's click handler.
                sb.setSpan(new DefaultItemSpan(ChoicesSpanner.this), 0, count, 0xff000000);
                sb.setSpan(new RelativeSizeSpan(0.8f), 0, 1, 0xff000000);
                sb.setSpan(new ForegroundColorSpan(0xffbbbbbb), 0, 1, 0xff000000);
                sb.setSpan(new RelativeSizeSpan(1.1f), 1, count, 0xff000000);
                sb.setSpan(new ForegroundColorSpan(0xff9c9c9c), 1, count, 0xff000000);
                tvs[i].setText(sb);
                // LinkMovementMethod is what routes touches on the text to the ClickableSpan;
                // without it onClick would never fire.
                tvs[i].setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }
    @Override
    public void onSingleChoiceChanged(TextView[] tvs, int oldIndex, int newIndex) {
        choicesView.getChecked();
        // Resetting every label first clears the blue from any earlier selection that is not among
        // the two indices handled below.
        onMultiChoiceChanged(tvs);
        int[] changes = new int[] {oldIndex, newIndex};
        for (int i = 0; i < changes.length; i++) {
            // -1 marks a missing side of the change; e.g. oldIndex -1 and newIndex 2 restyles only
            // label 2, in blue.
            if (changes[i] != -1) {
                String str = tvs[changes[i]].getText().toString();
                int count = str.length();
                if (count > 1) {
                    SpannableString sb = new SpannableString(str);
                    sb.setSpan(new SelectedItemSpan(ChoicesSpanner.this), 0, count, 0xff000000);
                    sb.setSpan(new RelativeSizeSpan(0.8f), 0, 1, 0xff000000);
                    sb.setSpan(new ForegroundColorSpan(0xffbbbbbb), 0, 1, 0xff000000);
                    sb.setSpan(new RelativeSizeSpan(1.1f), 1, count, 0xff000000);
                    // Only the new selection is blue; the old index is redrawn grey. If both
                    // indices are equal, the same label is processed twice and ends blue.
                    sb.setSpan(new ForegroundColorSpan(changes[i] == newIndex ? 0xff3aa5db : 0xff9c9c9c), 1, count, 0xff000000);
                    tvs[changes[i]].setText(sb);
                    tvs[changes[i]].setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
    }
}
