/*
 * Plain mutable bean for the two counts; as primitive ints they read as zero when never set, and
 * the setters let callers change them in place.
 */
package com.sd.showsda.entity.v2;

import java.io.Serializable;

/** A feed item's like and collect counts. */
public class RsBrowsingV2SimplifyRedisDTO implements Serializable {
    private int likeCount;
    private int collectCount;

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }
}
