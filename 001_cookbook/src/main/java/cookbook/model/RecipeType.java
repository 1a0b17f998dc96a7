package cookbook.model;

/**
 * Recipe types that are used.
 * ALL should be used for the list-filter if all types should be displayed
 */
public enum RecipeType {
    /**
     * ALL is the default description type and matches every type in RecipeList.
     */
    ALL, COOKING, BAKING, SALAD, DESSERT
}
