/*
 * Gives the label under which an item appears in a filter.
 */
package com.altelio.beefcake.shared;

public interface IFilterItem {
	String getFilterLabel();
}
