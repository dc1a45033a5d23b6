/*
 * Checked exception; importDatabase throws it for display names without ".db".
 */
package com.altelio.beefcake.exception;

public class InvalidFileNameException extends Exception {

	public InvalidFileNameException(String detailMessage) {
		super(detailMessage);
	}
}
