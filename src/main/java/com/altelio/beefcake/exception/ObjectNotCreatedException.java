package com.altelio.beefcake.exception;

/**
 * Takes a message only; no constructor accepts a cause.
 */
public class ObjectNotCreatedException extends BeefcakeException {

	/**
	 * Creates a ObjectNotCreatedException with an error message.
	 * 
	 * @param message
	 *            The message that describes the error that occurred.
	 */
	public ObjectNotCreatedException(String message) {
		super(message);
	}             
	
}
