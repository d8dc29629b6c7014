/*
 * Holds one shared EmptyToken, created when this class is initialized.
 */
package com.mivorio.dev622020.app616693;

final class EmptyTokenHolder {
    public static final EmptyToken emptyToken = new EmptyToken((byte) 0);
}
