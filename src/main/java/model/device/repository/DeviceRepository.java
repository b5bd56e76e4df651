/*
 * Wraps the network client's device calls in RxJava Observables and saves the device chosen as
 * current in DeviceStore. refreshCurrentDeviceDetails first lists the user's devices. It then
 * loads the details of the device whose name matches the default name that CreateDeviceRequest
 * gives, or creates a new device when none matches, and saves the result. The two update methods
 * need that saved device, because they read its id from the store and fail when none is found.
 * Only the refresh and the call-forward update write to the store.
 */
package model.device.repository;

import java.util.List;

import model.common.network.NetworkClientInterface;
import model.common.utils.StringUtil;
import model.device.entity.DeviceEntity;
import model.device.request.CreateDeviceRequest;
import model.device.request.UpdatePushTokenRequest;
import model.device.store.DeviceStore;
import model.user.request.UpdateCallForwardRequest;

import rx.Observable;

/**
 * Keeps the account's current device in DeviceStore in step with the server. Every network call
 * takes the account id.
 */
public class DeviceRepository {


    /**
     * The only state this repository reads back, through getCurrentDeviceDetails.
     */
    private DeviceStore deviceStore;
    private NetworkClientInterface networkClient;


    public DeviceRepository(DeviceStore deviceStore,
                            NetworkClientInterface networkClient
    ) {
        this.deviceStore = deviceStore;
        this.networkClient = networkClient;
    }

    /**
     * Makes no network call; both update methods rely on it to get the device id.
     */
    public DeviceEntity getCurrentDeviceDetails() {
        return deviceStore.getCurrentDevice();
    }

    public Observable<DeviceEntity> refreshCurrentDeviceDetails(String userId, String accountId) {

        // Observable.create defers the work: nothing is sent until a subscriber arrives, and each
        // new subscription runs the whole list, then detail or create, sequence again.
        return Observable.create(o -> {

            // Call 1# GET DEVICES : get all the devices that are tied to the account.
            getUserDevices(userId, accountId).subscribe(
                    devices -> {

                        // Call 2# GET DEVICE DETAILS : get the details of the Android device of this
                        // account, or create one if there is none.

                        DeviceEntity device = null;
                        // There is no break, so when several devices match, the last one in the
                        // server's list is used.
                        for (DeviceEntity d : devices) {
                            // This is the default name CreateDeviceRequest gives the device
                            // created below, so a device made by an earlier refresh is found and
                            // reused rather than created again.
                            if (d.getName().contains("Sample Phone for Android")) {
                                device = d;
                            }
                        }

                        if (device != null) {
                            getDeviceDetails(device.getId(), accountId).
                                    subscribe(deviceEntity -> {
                                        // The device is saved before it is emitted, so a
                                        // subscriber that calls getCurrentDeviceDetails inside
                                        // onNext already sees it.
                                        deviceStore.setCurrentDevice(deviceEntity);
                                        o.onNext(deviceEntity);
                                        o.onCompleted();
                                    },
                                            e -> o.onError(e)
                                    );
                        } else {
                            // Only the owner and the SIP credentials are filled in; name, type,
                            // flags and media keep the request's defaults.
                            CreateDeviceRequest createDeviceRequest = new CreateDeviceRequest();
                            createDeviceRequest.setOwnerId(userId);
                            createDeviceRequest.getSipEntity().setUsername(StringUtil.randomString());
                            createDeviceRequest.getSipEntity().setPassword(StringUtil.randomString());
                            createDevice(accountId, createDeviceRequest)
                                    .subscribe(deviceEntity -> {
                                                deviceStore.setCurrentDevice(deviceEntity);
                                                o.onNext(deviceEntity);
                                                o.onCompleted();
                                            },
                                            e -> o.onError(e)
                                    );
                        }

                    },
                    e -> o.onError(e)
            );
        });
    }

    /**
     * The device the server returns is emitted but not saved to DeviceStore, unlike in the
     * call-forward update.
     */
    public Observable<DeviceEntity> updateDevicePushToken(String accountId, UpdatePushTokenRequest updatePushTokenRequest) {
        return Observable.create(o -> {

            DeviceEntity currentDevice = getCurrentDeviceDetails();

            // This check runs at subscription time; without a saved device there is no id to pass
            // to the network client.
            if (currentDevice == null) {
                o.onError(new Error("Cannot find current device details"));
                o.onCompleted();
                return;
            }

            networkClient.updateDevicePushToken(accountId, currentDevice.getId(), updatePushTokenRequest).subscribe(
                    response -> {
                        o.onNext(response.getData());
                        o.onCompleted();
                    },
                    e -> o.onError(e)
            );
        });
    }

    public Observable<DeviceEntity> updateDeviceCallForward(String accountId, UpdateCallForwardRequest updateCallForwardRequest) {

        return Observable.create(o -> {

            DeviceEntity currentDevice = getCurrentDeviceDetails();

            if (currentDevice == null) {
                o.onError(new Error("Cannot find current device details"));
                o.onCompleted();
                return;
            }

            networkClient.updateDeviceCallForward(accountId, currentDevice.getId(), updateCallForwardRequest).subscribe(
                    response -> {
                        // The server's updated device replaces the stored one, so later reads see
                        // the new call-forward settings.
                        deviceStore.setCurrentDevice(response.getData());
                        o.onNext(response.getData());
                        o.onCompleted();
                    },
                    e -> o.onError(e)
            );
        });
    }

    /**
     * Unwraps only the created device; a caller that wants it as the current device must save it,
     * as refreshCurrentDeviceDetails does.
     */
    public Observable<DeviceEntity> createDevice(String accountId, CreateDeviceRequest createDeviceRequest) {
        return networkClient.createDevice(accountId, createDeviceRequest).map(singleResponse -> singleResponse.getData());
    }


    // =====================================================================================
    // GET USER DEVICES
    // =====================================================================================

    public Observable<List<DeviceEntity>> getUserDevices(String userId, String accountId) {
        // Argument order differs from the network client's, which takes the account id first.
        return networkClient.getUserDevices(accountId, userId).map(arrayResponse -> arrayResponse.getItems());
    }


    /**
     * Takes the device id before the account id, while the network client takes the account id
     * first; unwraps the single device from the response.
     */
    public Observable<DeviceEntity> getDeviceDetails(String deviceId, String accountId) {
        return networkClient.getDeviceDetails(accountId, deviceId).map(singleResponse -> singleResponse.getData());
    }


}
