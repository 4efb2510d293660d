package com.prirotor.callback;

/**
 * Told when a certification request has been stored.
 */
public interface CertifySubmitCallback {
    void onSubmitted();
}
