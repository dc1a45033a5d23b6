/*
 * Supplies the title, subtitle and detail text of a spinner row.
 */
package com.altelio.beefcake.shared;

public interface ISpinnerItem {
	String getTitle();
	String getSubtitle();
	String getDetail();
}
