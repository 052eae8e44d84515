package com.ixtalin.Bean;

/**
 * Sub-category of a CategoryBean. Its category id is what the product query sends.
 */
public class CategoryChildBean {

    private String categoryId; // 类别ID
    private String name; // 类别名称

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
