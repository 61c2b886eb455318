package com.evreza;

import com.evreza.core.BaseDao;

import java.lang.reflect.Field;

/**
 * Robolectric gives every test a new Application, but the app's singletons live on in the sandbox:
 * tests that use them call reset() first so that no preferences or users leak from another test.
 */
public final class TestState {

    public static void reset() {
        clear("com.evreza.prefs.AppPreferences");
        clear("com.evreza.core.almanac.sqlite.DatabaseHelper");
        clear("com.evreza.core.FortuneFacade");
        new BaseDao().closeDatabase();
    }

    private static void clear(String className) {
        try {
            Field instance = Class.forName(className).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
