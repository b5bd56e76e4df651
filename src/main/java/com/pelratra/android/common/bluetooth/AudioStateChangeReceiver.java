/*
 * Records the name of the connected Bluetooth headset in
 * AppState.lastConnectedBluetoothHeadsetName. Each broadcast, or a direct fetch call, starts a new
 * thread. That thread closes the previously held headset profile proxy and requests a fresh one.
 * When the proxy connects, it is stored in a static field, and the first connected device's name
 * is copied if BLUETOOTH_CONNECT is granted.
 */
package com.pelratra.android.common.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.pelratra.android.Application;
import com.pelratra.android.common.statistics.AppState;

import java.util.List;

public class AudioStateChangeReceiver extends BroadcastReceiver {
  /**
   * Shared by all receivers and fetch calls; it holds the last headset proxy so that the next
   * fetch can close it before requesting another.
   */
  private static BluetoothProfile sBluetoothProfile;
  public Context mContext;

  @Override
  public void onReceive(Context context, Intent intent) {
    // Reloads the headset profile proxy to pick up the currently connected device.
    fetch(context);
  }

  public static void fetch(Context context) {
    Thread thread = new Thread(() -> {

      // Uses the application context; the context passed in serves only the permission check.
      BluetoothManager bluetoothManager = (BluetoothManager) Application.get().getSystemService(Context.BLUETOOTH_SERVICE);
      if (bluetoothManager == null) {
        return;
      }
      BluetoothAdapter adapter = bluetoothManager.getAdapter();
      if (adapter == null) {
        return;
      }

      if (sBluetoothProfile != null) {
        adapter.closeProfileProxy(BluetoothProfile.HEADSET, sBluetoothProfile);
      }

      BluetoothProfile.ServiceListener bluetoothProfileListener = new BluetoothProfile.ServiceListener() {
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
          // Kept first, so the next fetch closes it even when the name can't be read.
          sBluetoothProfile = proxy;
          List<BluetoothDevice> devices = proxy.getConnectedDevices();
          // With no connected device, the stored name is left as it was, not cleared.
          if (devices.size() > 0) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
              // The device name can't be read without BLUETOOTH_CONNECT.
              return;
            }
            AppState.lastConnectedBluetoothHeadsetName = devices.get(0).getName();
          }
        }

        public void onServiceDisconnected(int profile) {
        }
      };

      adapter.getProfileProxy(Application.get(), bluetoothProfileListener, BluetoothProfile.HEADSET);
    });
    thread.start();
  }
}
