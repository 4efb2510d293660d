package com.prirotor.callback;

/**
 * Told when a certification request has been stored.
 */
public interface CertifyCallback2 {
    void onSubmitted();
}
