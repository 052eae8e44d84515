package com.ixtalin.Bean;

/**
 * The fields are public, so they can be set without the setters.
 */
public class FlagBean {
    /**
     * count is an Integer and may be null, unlike an int.
     */
    public Integer count;
    public String label;

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
