/*
 * A BeefcakeException with only the default constructor, so getMessage returns null.
 */
package com.altelio.beefcake.exception;

public class ObjectNotDeletedException extends BeefcakeException {

}
