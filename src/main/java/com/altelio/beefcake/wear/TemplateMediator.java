package com.altelio.beefcake.wear;

/**
 * Links the code that stores template data to screens that must refresh afterwards.
 */
public interface TemplateMediator {

    void notifyTemplateStored();

    void addOnTemplateStoredListener(TemplateMediator$OnTemplateStoredListener listener);
    void removeOnTemplateStoredListener(TemplateMediator$OnTemplateStoredListener listener);
}
