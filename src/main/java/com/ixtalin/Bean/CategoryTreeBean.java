package com.ixtalin.Bean;

import java.util.List;

/**
 * Top-level category with its sub-categories. children stays null when never set, which is not the
 * same as an empty list.
 */
public class CategoryTreeBean {

    private String categoryName;
    private List<SubCategoryBean> children;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<SubCategoryBean> getChildren() {
        return children;
    }

    public void setChildren(List<SubCategoryBean> children) {
        this.children = children;
    }
}
