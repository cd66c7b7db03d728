package com.raldeno.gfx.activities;

import java.nio.channels.SeekableByteChannel;
import java.util.function.Predicate;

import rikka.shizuku.Shizuku;

// The test performed depends on mode
public final class PredicateFilter implements Predicate {

    public final int mode;

    public PredicateFilter(int type) {
        mode = type;
    }

    @Override
    public boolean test(Object obj) {
        switch (mode) {
            case 0:
                String _str = (String) obj;
                return _str != null && !_str.isEmpty();
            case 1:
                return ((SeekableByteChannel) obj).isOpen();
            case 2:
                return Shizuku.removeBinderReceivedListener((Shizuku.OnBinderReceivedListener) obj);
            default:
                return Shizuku.removeBinderDeadListener((Shizuku.OnBinderDeadListener) obj);
        }
    }
}
