/*
 * Read-only bean with getters only; the ids are boxed Integers, so callers may get null where no
 * value was set.
 */
package com.sd.showsda.entity.v2;

import java.io.Serializable;

/** The creator of a feed item: avatar and ids. */
public class CreatorInfoWithFocusDTO implements Serializable {
    private String enterpriseHead;
    private Integer creatorInfoId;
    private Integer creatorUnionId;

    public String getEnterpriseHead() {
        return enterpriseHead;
    }

    public Integer getCreatorInfoId() {
        return creatorInfoId;
    }

    public Integer getCreatorUnionId() {
        return creatorUnionId;
    }
}
