package com.ixtalin.Bean;

/**
 * One child entry of CategoryTreeBean, identified by childId and shown by childName.
 */
public class SubCategoryBean {

    private String childId;
    private String childName;

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }
}
