package com.ixtalin.Bean;

/**
 * Sub-category of a CategoryBean. Its value is the category id that the product query sends.
 */
public class CategoryChildBean {

    private String categoryId; // 类别ID
    private String name; // 类别名称

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getValue() {
        return categoryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
