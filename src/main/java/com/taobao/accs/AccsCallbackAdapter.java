/*
 * Subclasses that leave these three callbacks alone silently drop acks, data and message errors.
 */
package com.taobao.accs;

/**
 * Base of the data listeners: acks, data and message errors are ignored unless a subclass
 * overrides them.
 */
public abstract class AccsCallbackAdapter implements AccsListener {
    @Override
    public void onAck(int code) {
    }

    @Override
    public void onDataReceived(String serviceId, String dataId, byte[] data) {
    }

    @Override
    public void onMessageError(String dataId, int errorCode) {
    }
}
