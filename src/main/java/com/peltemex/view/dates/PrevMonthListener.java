/*
 * Click handler for the left arrow that moves the owner's pager one page back.
 */
package com.peltemex.view.dates;

import android.view.View;

final class PrevMonthListener implements View.OnClickListener{
	final SelectDatesView owner;
	
	PrevMonthListener(SelectDatesView owner){
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view) {
		owner.pagesView.previousPage();
	}
}
