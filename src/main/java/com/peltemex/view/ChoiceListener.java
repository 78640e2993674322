/*
 * Callback for ChoicesView changes: single choice reports the old and new index, and multiple
 * choice reports the labels.
 */
package com.peltemex.view;

import android.widget.TextView;

public abstract interface ChoiceListener {
	public abstract void onMultiChoiceChanged(TextView[] labels);

	public abstract void onSingleChoiceChanged(TextView[] labels,
			int previousIndex, int selectedIndex);
}
