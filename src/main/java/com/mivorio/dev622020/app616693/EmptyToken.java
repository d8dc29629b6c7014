/*
 * Class with no fields, whose package-level byte constructor only delegates to the private one.
 */
package com.mivorio.dev622020.app616693;

public final class EmptyToken {
    private EmptyToken() {}

    EmptyToken(byte marker) {
        this();
    }
}
