/*
 * Holds device data in two ways: the current device goes through JsonStorageInterface, while the
 * device map lives only in this object's field. The map methods wrap their work in
 * Observable.create, so nothing is read or assigned until the returned Observable is subscribed.
 * This means setDeviceList and clear change the map only when subscribed.
 */
package model.device.store;

import java.util.HashMap;

import javax.inject.Singleton;

import model.common.store.JsonStorageInterface;
import model.device.entity.DeviceEntity;

import rx.Observable;

@Singleton
public class DeviceStore {

    /**
     * Null until a subscribed setDeviceList or clear assigns it; getDeviceById and getDevices read
     * it at subscription time.
     */
    private HashMap<String, DeviceEntity> deviceList;
    private final JsonStorageInterface jsonStorageInterface;


    public DeviceStore(JsonStorageInterface jsonStorageInterface) {
        this.jsonStorageInterface = jsonStorageInterface;
    }

    // =====================================================================================
    // SINGLE DEVICE
    // =====================================================================================

    public DeviceEntity setCurrentDevice(DeviceEntity deviceEntity) {
        jsonStorageInterface.save(deviceEntity);
        // Returns its argument so callers can chain on the saved device.
        return deviceEntity;
    }

    public DeviceEntity getCurrentDevice() {
        return (DeviceEntity) jsonStorageInterface.get(DeviceEntity.class);
    }

    public Observable<String> getCurrentDeviceId() {
        return Observable.create(o -> {
            // The stored device is read when the Observable is subscribed, not when this method is
            // called.
            o.onNext(getCurrentDevice().getId());
            o.onCompleted();
        });
    }


    // =====================================================================================
    // MULTIPLE DEVICES
    // =====================================================================================

    public Observable<DeviceEntity> getDeviceById(String deviceId) {
        return Observable.create(o -> {
            o.onNext(deviceList.get(deviceId));
            o.onCompleted();
        });
    }

    public Observable<HashMap<String, DeviceEntity>> getDevices() {
        return Observable.create(o -> {
            o.onNext(deviceList);
            o.onCompleted();
        });
    }

    public Observable<Boolean> setDeviceList(HashMap<String, DeviceEntity> deviceList) {
        return Observable.create(o -> {
            this.deviceList = deviceList;
            o.onNext(true);
            o.onCompleted();
        });
    }

    public Observable<Boolean> clear() {
        return Observable.create(o -> {
            deviceList = new HashMap<>();
            o.onNext(true);
            o.onCompleted();
        });
    }


}
