package com.altelio.beefcake.exception;

/**
 * Takes a message only; getMessage returns exactly that message.
 */
public class ObjectNotFoundException extends BeefcakeException {

	/**
	 * Creates a ObjectNotFoundException with an error message.
	 * 
	 * @param message
	 *            The message that describes the error that occurred.
	 */
	public ObjectNotFoundException(String message) {
		super(message);
	}
}
