/*
 * Holds a login token set and basic user profile values as a mutable, serializable bean. Each
 * field has one getter and one setter that read or replace it directly, with no checks, shared
 * state or required call order.
 */
package com.sd.showsda.entity;

import java.io.Serializable;

public class RefreshTokenBean implements Serializable {

    /**
     * Primitive int, so it reads 0 until it is set, never null.
     */
    private int expiresIn;
    private String refreshToken;
    private String token;
    private String tokenHead;
    /**
     * The four user fields are typed Object, so any value can be stored and callers must cast what
     * they read back; each stays null until its setter runs.
     */
    private Object userHeadimage;
    private Object userNickName;
    private Object userSex;
    private Object userUnionId;

    public int getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getToken() {
        return token;
    }

    public String getTokenHead() {
        return tokenHead;
    }

    public Object getUserHeadimage() {
        return userHeadimage;
    }

    public Object getUserNickName() {
        return userNickName;
    }

    public Object getUserSex() {
        return userSex;
    }

    public Object getUserUnionId() {
        return userUnionId;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenHead(String tokenHead) {
        this.tokenHead = tokenHead;
    }

    public void setUserHeadimage(Object userHeadimage) {
        this.userHeadimage = userHeadimage;
    }

    public void setUserNickName(Object userNickName) {
        this.userNickName = userNickName;
    }

    public void setUserSex(Object userSex) {
        this.userSex = userSex;
    }

    public void setUserUnionId(Object userUnionId) {
        this.userUnionId = userUnionId;
    }
}
