/*
 * Holds the one template mediator that the service and screens share for the app's lifetime.
 */
package com.altelio.beefcake.wear;

import android.app.Application;

public class WearApplication extends Application {

    /**
     * Created with the application, so every component gets the same instance.
     */
    private TemplateMediator mediator = new TemplateMediatorImpl();

    public TemplateMediator getTemplateMediator() {
        return mediator;
    }
}
