package com.ixtalin.Bean;

/**
 * One tab of a fixed tab list (ListOptions): the shown label and its code.
 */
public class TabOptionBean {
    public Integer code;
    public String label;

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
