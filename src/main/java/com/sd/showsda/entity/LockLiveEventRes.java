package com.sd.showsda.entity;

/** A live LockActivity's answer to LockLiveEvent. */
public class LockLiveEventRes {
}
