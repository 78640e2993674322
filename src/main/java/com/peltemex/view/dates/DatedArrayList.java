/*
 * An ArrayList with one extra mutable date field, which stays null until setDate is called and is
 * left untouched by list operations.
 */
package com.peltemex.view.dates;

import java.util.ArrayList;
import java.util.Date;

/**
 * A list that also carries the date it stands for, such as the first day of a month.
 */
public class DatedArrayList<E> extends ArrayList<E> {
	private static final long serialVersionUID = 3094213187226871021L;

	private Date date;

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}
}
