/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.altelio.beefcake.interfaces;

public interface IColorProvider {
}
