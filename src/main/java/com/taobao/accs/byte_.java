package com.taobao.accs;

import java.util.Map;

/**
 * Three inherited callbacks do nothing by default. Subclasses must implement the others, including
 * do__9, which this class declares itself.
 */
public abstract class byte_ implements try_ {
    @Override
    @Deprecated
    public void for__3(int code) {
    }

    @Override
    public void do__5(String id, String type, byte[] data) {
    }

    @Override
    public void if__4(String id, int code) {
    }

    @Override
    public abstract String do__6(String key);

    @Override
    public abstract Map<String, String> do__7();

    @Override
    public abstract void do__8(int code);

    public abstract void do__9(int code, String message);

    @Override
    public abstract void do__4(String id, int code);

    @Override
    public abstract void if__3(int code);

}
