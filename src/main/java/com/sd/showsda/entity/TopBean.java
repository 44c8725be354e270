/*
 * Gson binds the JSON key topPool to a list of RsPoolCenterFeignRes entries, leaving it null when
 * the key is absent.
 */
package com.sd.showsda.entity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TopBean {

    @SerializedName("topPool")
    private List<RsPoolCenterFeignRes> topPool;

    public List<RsPoolCenterFeignRes> getTopPool() {
        return topPool;
    }

    public void setTopPool(List<RsPoolCenterFeignRes> topPool) {
        this.topPool = topPool;
    }
}
