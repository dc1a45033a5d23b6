// Stand-in for the Instabug bug reporter (com.instabug.library.IBGInvocationEvent): the gestures that open the reporter.
package com.instabug.library;

public enum IBGInvocationEvent {
    IBGInvocationEventShake
}
