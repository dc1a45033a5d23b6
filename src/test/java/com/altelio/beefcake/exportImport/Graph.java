package com.altelio.beefcake.exportImport;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.dagger.AppComponent;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

import javax.inject.Provider;

/** The objects the app's Dagger component provides, read from its Provider fields. */
public final class Graph {
    private Graph() {
    }

    public static <T> T get(Class<T> type) throws Exception {
        AppComponent component = ((BeefcakeApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        for (Field field : component.getClass().getDeclaredFields()) {
            if (field.getGenericType() instanceof ParameterizedType
                    && ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0] == type) {
                field.setAccessible(true);
                return type.cast(((Provider<?>) field.get(component)).get());
            }
        }
        throw new AssertionError("No provider of " + type);
    }
}
