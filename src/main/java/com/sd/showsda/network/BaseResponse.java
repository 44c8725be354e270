/*
 * Gson-mapped envelope for a server reply: the JSON keys code, msg and data fill the matching
 * fields, with data bound to the type argument T. The getters and setters only read and write
 * those three fields.
 */
package com.sd.showsda.network;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> implements Serializable {
    @SerializedName("code")
    private String code;
    @SerializedName("data")
    private T data;
    @SerializedName("msg")
    private String msg;


    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
