/*
 * A list of categories, each carrying only its name as a string.
 */
package com.torlanix.data.model.category;

import java.util.List;

public class ShopCategoryList {

    public List<Category> CategoryList;

    public static class Category {
        public String Name;
    }
}
