package com.elvano.su.platform.utils.callback;

/**
 * The anti-addiction status of a player, from DomainComImpl.getFcmInfo.
 */
public interface OnGetFcmInfoCallback {
    void onCallback(int is_fcm, int fcm_status, int is_warning);
}
