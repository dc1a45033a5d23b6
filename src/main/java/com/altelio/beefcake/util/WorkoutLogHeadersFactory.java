/*
 * Declares a class with no fields or methods, which its Dagger factory builds through the default
 * constructor.
 */
package com.altelio.beefcake.util;

public class WorkoutLogHeadersFactory {
}
