package com.altelio.beefcake.wear;

/**
 * Called after new template data has been saved and loaded into memory.
 */
public interface TemplateMediator$OnTemplateStoredListener {

    void onTemplateStored();
}
