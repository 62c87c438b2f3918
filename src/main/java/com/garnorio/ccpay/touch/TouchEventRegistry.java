package com.garnorio.ccpay.touch;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the touch targets that are pressed right now.
 */
public class TouchEventRegistry {

    private static TouchEventRegistry instance;
    private final List<TouchTarget> pressed = new ArrayList<>();

    public static synchronized TouchEventRegistry getInstance() {
        if (instance == null) {
            instance = new TouchEventRegistry();
        }
        return instance;
    }

    public void register(TouchTarget target) {
        if (!pressed.contains(target)) {
            pressed.add(target);
        }
    }

    public void unregister(TouchTarget target) {
        pressed.remove(target);
    }
}
