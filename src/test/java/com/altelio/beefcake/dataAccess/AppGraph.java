package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.dagger.AppComponent;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.inject.Provider;

/**
 * Hands out the objects the app's Dagger component builds, read from its Provider fields, so the
 * tests use the same business-logic and storage objects the screens get injected.
 */
public final class AppGraph {
    private AppGraph() {
    }

    public static <T> T get(Class<T> type) {
        AppComponent component = ((BeefcakeApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        for (Field field : component.getClass().getDeclaredFields()) {
            Type fieldType = field.getGenericType();
            if (fieldType instanceof ParameterizedType
                    && ((ParameterizedType) fieldType).getRawType() == Provider.class
                    && ((ParameterizedType) fieldType).getActualTypeArguments()[0] == type) {
                try {
                    field.setAccessible(true);
                    return type.cast(((Provider<?>) field.get(component)).get());
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("The app component provides no " + type.getName());
    }
}
