package com.altelio.beefcake.exception;

/**
 * Takes a message only; getMessage returns exactly that message.
 */
public class ObjectNotUpdatedException extends BeefcakeException {

	/**
	 * Creates a ObjectNotUpdatedException with an error message.
	 * 
	 * @param message
	 *            The message that describes the error that occurred.
	 */
	public ObjectNotUpdatedException(String message) {
		super(message);
	}
}
