/*
 * Lets code register for, and announce, the event that new template data has been stored.
 */
package com.altelio.beefcake.wear;

public interface TemplateMediator {

    void notifyTemplateStored();

    void addOnTemplateStoredListener(OnTemplateStoredListener listener);
    void removeOnTemplateStoredListener(OnTemplateStoredListener listener);

    /**
     * Implemented by whoever must refresh once templates change.
     */
    public interface OnTemplateStoredListener {

        void onTemplateStored();
    }
}
