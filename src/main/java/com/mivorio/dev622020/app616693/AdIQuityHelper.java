package com.mivorio.dev622020.app616693;

/** A disabled network: it keeps the placeholder answers of AdHelperBase and never shows. */
public final class AdIQuityHelper extends AdHelperBase {
}
