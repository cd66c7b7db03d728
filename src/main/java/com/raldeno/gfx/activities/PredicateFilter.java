package com.raldeno.gfx.activities;

import java.nio.channels.SeekableByteChannel;
import java.util.function.Predicate;

import rikka.shizuku.Shizuku;

// The test performed depends on mode
public final class PredicateFilter implements Predicate {

    public final int mode;

    public PredicateFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean test(Object value) {
        switch (mode) {
            case 0:
                String text = (String) value;
                return text != null && !text.isEmpty();
            case 1:
                return ((SeekableByteChannel) value).isOpen();
            case 2:
                return Shizuku.removeBinderReceivedListener((Shizuku.OnBinderReceivedListener) value);
            default:
                return Shizuku.removeBinderDeadListener((Shizuku.OnBinderDeadListener) value);
        }
    }
}
