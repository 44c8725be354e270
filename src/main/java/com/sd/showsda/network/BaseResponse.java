package com.sd.showsda.network;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Generic envelope pairing a string code and message with a payload whose type is chosen by T.
 */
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

    public void setCode(String str) {
        this.code = str;
    }

    public void setData(T t) {
        this.data = t;
    }

    public void setMsg(String str) {
        this.msg = str;
    }
}
