package com.prirotor.helper;

/**
 * The current user's certification state (0 none, 1 under review, 2 passed), as the person page
 * last loaded it.
 */
public class CertifyStateHolder {
    private static final CertifyStateHolder instance = new CertifyStateHolder();
    private int state;

    public static CertifyStateHolder getInstance() {
        return instance;
    }

    public void setCertifyState(Integer state) {
        this.state = state == null ? 0 : state;
    }

    public int getState() {
        return state;
    }
}
