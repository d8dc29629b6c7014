/*
 * One queued icon load: the loader that owns it, the index in the icon array, and the callback
 * that receives the drawable.
 */
package com.mivorio.dev622020.app616693;

final class IconRequest {
    final AsyncIconLoader owner;
    public int index;
    public DrawableCallback callback;

    private IconRequest(AsyncIconLoader owner) {
        this.owner = owner;
    }

    IconRequest(AsyncIconLoader owner, byte marker) {
        this(owner);
    }
}
