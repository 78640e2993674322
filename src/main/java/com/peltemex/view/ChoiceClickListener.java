/*
 * Click handler for every item of a ChoicesView. It reads the item's index from its string tag and
 * swaps the background, icon and optional text color using the selected and unselected arrays
 * indexed by that position. When selectable is true it selects the clicked item, restores the
 * previously selected one and reports the change; otherwise it toggles the item's checked entry
 * and reports after every click.
 */
package com.peltemex.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ChoiceClickListener implements View.OnClickListener {
	ChoiceClickListener(ChoicesView choicesView,
			int[] selectedBackgrounds, int[] selectedIcons, int selectedTextColor,
			int[] unselectedBackgrounds, int[] unselectedIcons, int unselectedTextColor) {
		this.choicesView = choicesView;
		this.selectedBackgrounds = selectedBackgrounds;
		this.selectedIcons = selectedIcons;
		this.selectedTextColor = selectedTextColor;
		this.unselectedBackgrounds = unselectedBackgrounds;
		this.unselectedIcons = unselectedIcons;
		this.unselectedTextColor = unselectedTextColor;
	}

	final ChoicesView choicesView;

	private final int[] selectedBackgrounds;

	private final int[] selectedIcons;

	private final int selectedTextColor;

	private final int[] unselectedBackgrounds;

	private final int[] unselectedIcons;

	private final int unselectedTextColor;

	@Override
	public final void onClick(View view) {
		// The tag must be a decimal string such as "2"; a missing or non-numeric tag makes
		// parseInt throw.
		int j = Integer.parseInt((String) view.getTag());
		// Keeps the old index so the listener can still receive it after selectedIndex is
		// overwritten.
		int i = this.choicesView.selectedIndex;
		if (this.choicesView.selectable) {
			// Single choice: select the clicked item and deselect the previous one
			view.setBackgroundResource(this.selectedBackgrounds[j]);
			this.choicesView.icons[j].setImageResource(this.selectedIcons[j]);
			// A text color of 0 means the label color is left unchanged.
			if (this.selectedTextColor != 0) {
				this.choicesView.labels[j].setTextColor(this.selectedTextColor);
			}
			// When the old index is outside checked (for example -1 before any selection) or
			// equals the clicked one, nothing needs restoring: only the index is stored, and the
			// listener is not called.
			if ((this.choicesView.selectedIndex < 0)
					|| (this.choicesView.selectedIndex >= this.choicesView.checked.length)
					|| (this.choicesView.selectedIndex == j)) {
				this.choicesView.selectedIndex = j;
			} else {
				// Restores the old item's unselected look. For example, old 1 and clicked 3 turns
				// item 1 back to unselected and reports (1, 3).
				this.choicesView.containers[this.choicesView.selectedIndex]
						.setBackgroundResource(this.unselectedBackgrounds[this.choicesView.selectedIndex]);
				this.choicesView.icons[this.choicesView.selectedIndex]
						.setImageResource(this.unselectedIcons[this.choicesView.selectedIndex]);
				if (this.unselectedTextColor != 0) {
					this.choicesView.labels[this.choicesView.selectedIndex]
							.setTextColor(this.unselectedTextColor);
				}
				this.choicesView.selectedIndex = j;
				if (this.choicesView.listener != null) {
					ChoiceListener choiceListener = this.choicesView.listener;
					TextView[] labels = this.choicesView.labels;
					ImageView[] icons = this.choicesView.icons;
					LinearLayout[] containers = this.choicesView.containers;
					choiceListener.onSingleChoiceChanged(labels,
							i, j);
				}
			}
		} else {
			// Multiple choice: toggle the clicked item
			if (this.choicesView.checked[j]) {
				// Clicking a checked item unchecks it and restores its unselected background, icon
				// and color.
				this.choicesView.checked[j] = false;
				view.setBackgroundResource(this.unselectedBackgrounds[j]);
				this.choicesView.icons[j].setImageResource(this.unselectedIcons[j]);
				if (this.unselectedTextColor != 0) {
					this.choicesView.labels[j].setTextColor(this.unselectedTextColor);
				}
			} else {
				this.choicesView.checked[j] = true;
				view.setBackgroundResource(this.selectedBackgrounds[j]);
				this.choicesView.icons[j].setImageResource(this.selectedIcons[j]);
				if (this.selectedTextColor != 0) {
					this.choicesView.labels[j].setTextColor(this.selectedTextColor);
				}
			}
			if (this.choicesView.listener != null) {
				ChoiceListener choiceListener = this.choicesView.listener;
				TextView[] labels = this.choicesView.labels;
				ImageView[] icons = this.choicesView.icons;
				LinearLayout[] containers = this.choicesView.containers;
				boolean[] checked = this.choicesView.checked;
				// Only the labels are passed; the checked array is not handed to the listener.
				choiceListener.onMultiChoiceChanged(labels);
			}
		}
	}
}
