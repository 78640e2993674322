/*
 * A Date carrying one flag, isVisiable, which setRange sets for days in a page's month from today
 * on; the grid colors each cell by it.
 */
package com.peltemex.view.dates;

import java.util.Date;

public class FlagDate extends Date{
	private static final long serialVersionUID = -1642207591728159104L;

	private boolean isVisiable;
	
	public FlagDate(){
		super();
	}
	
	public FlagDate(Date date){
		super(date.getTime());
	}
	
	public FlagDate(long millisecond){
		super(millisecond);
	}
	
	public boolean isVisiable() {
		return isVisiable;
	}

	public void setVisiable(boolean isVisiable) {
		this.isVisiable = isVisiable;
	}
}
