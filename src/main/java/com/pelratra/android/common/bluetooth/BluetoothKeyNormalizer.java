package com.pelratra.android.common.bluetooth;

import android.util.SparseArray;
import android.view.KeyEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

/**
 * Normalize Bluetooth key events
 * <p>
 * Maps alias key codes sent by Bluetooth devices to the key codes
 * acted upon.
 */

public class BluetoothKeyNormalizer {
  /**
   * Maps each normalized key code to its alias codes, e.g. KEYCODE_HEADSETHOOK normalizes to
   * KEYCODE_MEDIA_PAUSE.
   */
  private static SparseArray<Integer[]> sAliases = new SparseArray<>();

  @Retention(RetentionPolicy.SOURCE)
  @interface NormalizedCodes {
  }

  static {
    sAliases.put(KeyEvent.KEYCODE_CALL, new Integer[]{
        KeyEvent.KEYCODE_MEDIA_PLAY,
    });
    sAliases.put(KeyEvent.KEYCODE_MEDIA_PAUSE, new Integer[]{
        KeyEvent.KEYCODE_HEADSETHOOK
    });
    sAliases.put(KeyEvent.KEYCODE_ENDCALL, new Integer[]{
        KeyEvent.KEYCODE_MEDIA_STOP
    });
  }

  /**
   * The table this instance normalizes with; the shared default table stays as it is.
   */
  private final SparseArray<Integer[]> mAliases;

  private BluetoothKeyNormalizer(SparseArray aliases) {
    //noinspection unchecked
    mAliases = aliases;
  }

  public static BluetoothKeyNormalizer defaultAliases() {
    return BluetoothKeyNormalizer.customAliases(sAliases);
  }

  public static BluetoothKeyNormalizer customAliases(SparseArray aliases) {
    return new BluetoothKeyNormalizer(aliases);
  }

  /**
   * Returns the code itself when it is a table key, otherwise the key whose aliases contain it, or
   * null.
   */
  public Integer normalize(int keyCode) {
    Integer[] aliases = mAliases.get(keyCode);
    if (aliases != null) {
      return keyCode;
    }

    for (int i = 0; i < mAliases.size(); i++) {
      if (Arrays.asList(mAliases.valueAt(i)).contains(keyCode)) {
        return mAliases.keyAt(i);
      }
    }

    return null;
  }
}
