package com.ixtalin.Bean;

/**
 * One preset price range of the filter panel (GetFilterAmt). The shown label is the Value text,
 * a "min-max" range such as "100-200".
 */
public class PriceRangeBean {

    private String key; // 键
    private String value; // 价格区间

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
