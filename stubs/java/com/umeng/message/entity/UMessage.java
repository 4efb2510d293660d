// Stand-in for the Umeng push SDK (com.umeng.message.entity): a pushed message.
package com.umeng.message.entity;

public class UMessage {
    public String custom;
}
