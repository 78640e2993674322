/*
 * Feedback screen: builds an untitled layout and wires three listeners. The one suggestion input
 * is shared by the keyboard-hiding background tap and the submit button, and the back button
 * closes the screen.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.peltemex.hotelpro.R;

/**
 * 意见反馈
 */
public class SuggestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.suggest_activity);

        final EditText suggestEdit = (EditText)findViewById(R.id.suggestEdit);

        findViewById(R.id.parentLayout).setOnClickListener(new SuggestHideKeyboardListener(this, suggestEdit));

        ((Button)findViewById(R.id.submitBtn)).setOnClickListener(new SubmitSuggestClickListener(this, suggestEdit));

        ((ImageButton)findViewById(R.id.backBtn)).setOnClickListener(new SuggestCloseClickListener(this));
    }

}
