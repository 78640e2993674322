/*
 * Click handler for the right arrow that moves the owner's pager one page forward.
 */
package com.peltemex.view.dates;

import android.view.View;

final class NextMonthListener implements View.OnClickListener{
	final SelectDatesView owner;
	
	NextMonthListener(SelectDatesView owner){
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view) {
		owner.pagesView.nextPage();
	}

}
