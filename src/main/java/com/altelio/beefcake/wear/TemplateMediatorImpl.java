/*
 * Keeps a set of template-stored listeners and calls each one when notified. Every access locks
 * the set, so threads can register and notify concurrently.
 */
package com.altelio.beefcake.wear;

import java.util.HashSet;
import java.util.Set;

public class TemplateMediatorImpl implements TemplateMediator {

    /**
     * A HashSet ignores duplicate registrations, and its call order is unspecified.
     */
    private final Set<TemplateMediator.OnTemplateStoredListener> listeners = new HashSet<>();

    @Override
    public void notifyTemplateStored() {
        // Callbacks run while the lock is held and the set is being iterated. A listener must not
        // add or remove listeners from inside onTemplateStored, or the iteration throws
        // ConcurrentModificationException.
        synchronized (listeners) {
            for (TemplateMediator.OnTemplateStoredListener listener : listeners) {
                listener.onTemplateStored();
            }
        }
    }

    @Override
    public void addOnTemplateStoredListener(TemplateMediator.OnTemplateStoredListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeOnTemplateStoredListener(TemplateMediator.OnTemplateStoredListener listener) {
        synchronized (listeners) {
            // Removing a listener that was never added is a no-op.
            listeners.remove(listener);
        }
    }
}
