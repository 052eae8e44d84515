package com.ixtalin.Bean;

import java.util.List;

/**
 * Top-level product category of the search dropdown (GetCategoryList) with its children.
 */
public class CategoryBean {

    private String categoryId; // 类别ID
    private String name; // 类别名称
    private List<CategoryChildBean> children; // 子类别

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setChildren(List<CategoryChildBean> children) {
        this.children = children;
    }

    public List<CategoryChildBean> getChildren() {
        return children;
    }
}
