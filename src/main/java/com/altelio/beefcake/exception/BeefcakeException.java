package com.altelio.beefcake.exception;

/**
 * Checked base type for the object create, find, update and delete failures, with the message held
 * in its own field.
 */
public class BeefcakeException extends Exception {

	/**
	 * The error message.
	 */
	private String message = null;

	/**
	 * The exception that lead to this exception, if any.
	 */
	private Exception cause = null;

	/**
	 * Default constructor.
	 */
	protected BeefcakeException() {
	}

	/**
	 * Constructs a BeefcakeException using the specified message. The message
	 * is stored internally and can be retrieved using the getMessage() method.
	 * 
	 * @param message
	 *            The exception message.
	 */
	public BeefcakeException(String message) {
		super(message);
		// getMessage returns this field, so it is null after the no-argument constructor.
		this.message = message;
	}

	/**
	 * Returns a string message of the exception.
	 */
	@Override
	public String toString() {
		return super.toString();
	}

	/**
	 * If the exception contains a message, it is returned. Otherwise, null is
	 * returned.
	 */
	@Override
	public String getMessage() {
		return this.message;
	}
}
