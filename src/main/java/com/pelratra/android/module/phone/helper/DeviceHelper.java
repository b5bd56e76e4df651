/*
 * Sends a call-forward update for the current account's device and reports the outcome through a
 * Completion callback. It builds a call-forward entity, wraps it in an update request and
 * subscribes to the repository call, passing the returned DeviceEntity on success.
 */
package com.pelratra.android.module.phone.helper;

import com.pelratra.android.common.interfaces.Completion;

import model.account.repository.AccountRepository;
import model.device.entity.DeviceEntity;
import model.device.repository.DeviceRepository;
import model.user.entity.CallForwardEntity;
import model.user.request.UpdateCallForwardRequest;

public class DeviceHelper {
    public static void updateCallForward(boolean isEnable,
                                          String eyloNumber,
                                          AccountRepository accountRepository,
                                          DeviceRepository deviceRepository,
                                          Completion<DeviceEntity> onComplete) {

        // Only enabled and the number come from the caller; keypress and caller-ID keeping are
        // fixed off and click2Dial fixed on.
        CallForwardEntity callForwardEntity = new CallForwardEntity();
        callForwardEntity.setEnabled(isEnable);
        callForwardEntity.setNumber(eyloNumber);
        callForwardEntity.setRequireKeypress(false);
        callForwardEntity.setKeepCallerId(false);
        callForwardEntity.setClick2Dial(true);

        UpdateCallForwardRequest callForwardRequest = new UpdateCallForwardRequest();
        callForwardRequest.setCallForward(callForwardEntity);

        // The account id is read when this runs, so current account details must already be
        // loaded; any error reaches onFailure with a null argument.
        deviceRepository.updateDeviceCallForward(accountRepository.getCurrentAccountDetails().getId(), callForwardRequest)
                .subscribe(onComplete::onSuccess,
                        throwable -> onComplete.onFailure(null));
    }
}
