/*
 * Writes one message under a tag through whichever logger implements it.
 */
package com.altelio.beefcake.interfaces;

public interface ILog {
    public void writeLog(String tag, String message);
}
