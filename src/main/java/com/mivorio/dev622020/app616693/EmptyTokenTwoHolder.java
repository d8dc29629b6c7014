/*
 * Holds one shared EmptyTokenTwo, created when this class initializes.
 */
package com.mivorio.dev622020.app616693;

final class EmptyTokenTwoHolder {
    public static final EmptyTokenTwo emptyTokenTwo = new EmptyTokenTwo((byte) 0);
}
