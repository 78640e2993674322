/*
 * Empties the bound EditText on click; AppUtils.bindClearButton attaches it to the clear button.
 */
package com.peltemex.hotelpro.util;

import android.view.View;
import android.widget.EditText;

final class ClearTextClickListener implements View.OnClickListener {

    private final EditText editText;

    ClearTextClickListener(EditText editText) {
        this.editText = editText;
    }

    public final void onClick(View view) {
        editText.setText("");
    }
}
