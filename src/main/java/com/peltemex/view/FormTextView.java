/*
 * An AutoCompleteTextView that drops focus when Back reaches it before the IME. The key is still
 * passed on to the default handling.
 */
package com.peltemex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;

public class FormTextView extends AutoCompleteTextView {

	public FormTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event ) {
	    if(keyCode == KeyEvent.KEYCODE_BACK){ 
	    	clearFocus();
	    }
	    return super.onKeyPreIme(keyCode, event);
	}

}
