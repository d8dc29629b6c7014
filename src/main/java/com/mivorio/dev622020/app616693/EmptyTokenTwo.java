/*
 * Class with no fields, whose byte constructor only calls the private no-argument one.
 */
package com.mivorio.dev622020.app616693;

public final class EmptyTokenTwo {
    private EmptyTokenTwo() {}

    EmptyTokenTwo(byte marker) {
        this();
    }
}
