package cookbook.model;

import cookbook.CookbookConstants;
import cookbook.LanguageContent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Observable;

/**
 * This class represents a list of recipes that are shown when starting the program
 * or when clicking the 'back'-button.
 * Every recipe is represented by the corresponding recipe-name and the recipe-type.
 * Further more a category-filter as well as the selected recipe is also stored within this class.
 */
public class RecipeList extends Observable {
    /**
     * Keyed by ID. IDs come from idCount, start at 1, and are not reused after a removal.
     */
    private final HashMap<Integer, RecipeListItem> recipeMap;

    private String selectedRecipe;
    private String selectedFilter;
    //ID starts at 1
    private int idCount = 0;

    /**
     * Define the constant value ID_NOT_AVAILABLE = 0 for a ID that is unknown.
     * This means that there is no such ID found for the concerning entry
     */
    public static final int ID_NOT_AVAILABLE = 0;

    /**
     * Creates a new instance of RecipeList with the given recipeNames and recipeTypes
     * @param recipeNames the given recipe names
     * @param recipeTypes the given types for every recipe
     */
    public RecipeList(final String[] recipeNames, final RecipeType[] recipeTypes) {
        recipeMap = new HashMap<>();

        for(int i = 0; i <= recipeNames.length-1; i++){
            // ++idCount is evaluated before the constructor argument, so the map key and the item
            // ID are equal; the first recipe gets 1. recipeTypes must be at least as long as
            // recipeNames.
            recipeMap.put(++idCount, new RecipeListItem(recipeNames[i], recipeTypes[i], idCount));
        }

        selectedRecipe = "";
        // The default filter is the first combobox label.
        selectedFilter = LanguageContent.list_combobox_labels[0];
        setChanged();
    }

    /**
     * If the current RecipeList component has been changed, then the observers are updated by this method
     */
    public void initialUpdate(){
        if(this.hasChanged()){
            notifyObservers();
        }
    }

    /**
     * Adds the new given recipe to the list of recipes.
     * The indicated observers will be updated
     * @param name the new recipe-name that should be added
     * @param type the type of that new recipe
     */
    public void addRecipeToList(String name, RecipeType type) {
        // Duplicate names are not checked here; recipeExists does that check.
        recipeMap.put(++idCount, new RecipeListItem(name, type, idCount));

        setChanged();
        notifyObservers();
    }

    /**
     * Removes the recipe with the given name from the recipe-list, if existing.
     * The indicated observers will be updated
     * @param name the name of the recipe that should be removed
     */
    public void removeRecipeFromList(final String name) {
        Collection<RecipeListItem> recipeItems = recipeMap.values();
        synchronized(recipeMap){
            for(RecipeListItem item: recipeItems){
                if(item.name.equalsIgnoreCase(name)){
                    // Breaking right after the removal ends the iteration over the values view
                    // before it can throw ConcurrentModificationException. Only the first
                    // case-insensitive match is removed, and observers are notified even when
                    // nothing matched.
                    recipeMap.remove(item.ID);
                    break;
                }
            }
        }

        setChanged();
        notifyObservers();
    }

    /**
     * Replaces the recipe with the given ID by the given name and type.
     * The indicated observers will be updated
     * @param ID the ID of the recipe
     * @param name the new recipe-name
     * @param type the new recipe-type
     */
    public void changeRecipeInList(int ID, String name, RecipeType type){
        // If the ID is absent, put adds a new entry under it without advancing idCount.
        recipeMap.put(ID, new RecipeListItem(name, type, ID));
        setChanged();
        notifyObservers();
    }

    /**
     * Returns all recipe-names, independed of the type of the recipes.
     * @return all recipe-names, independed of the type of the recipes
     */
    public String[] getRecipes(){
        return getTypespecificRecipeNames(RecipeType.ALL);
    }

    /**
     * Returns the recipe-names of all recipes with the given type.
     * If the ALL-type is given, then all recipe-names are returned.
     * @param type the given type that all recipe shoud have
     * @return the recipe-names of all recipes with the given type
     */
    public String[] getTypespecificRecipeNames(final RecipeType type) {
        // This array serves as the type template for toArray, which allocates a new array whenever
        // the names do not fit into it.
        String[] names = CookbookConstants.EMPTY_ARRAY; //should be empty
        Collection<RecipeListItem> recipeItems = recipeMap.values();
        ArrayList<String> nameList = new ArrayList<>();

        if(type == RecipeType.ALL){
            //add all values
            for(RecipeListItem item: recipeItems){
                nameList.add(item.name);
            }
        } else {
            //add only values that correspond to the given type
            for(RecipeListItem item: recipeItems){
                if(item.type.equals(type)){
                    nameList.add(item.name);
                }
            }
        }

        // HashMap iteration order is unspecified, so sorting gives a stable order. Natural String
        // order is case-sensitive, so uppercase letters sort before lowercase ones.
        Collections.sort(nameList);
        names = nameList.toArray(names);

        return names;
    }

    /**
     * Checks if a recipe with the given name already exists.
     * @param recipeName the given recipe-name that should be checked
     * @return true if a recipe with the given name exists, otherwise false
     */
    public boolean recipeExists(final String recipeName) {
        boolean exist = false;
        Collection<RecipeListItem> recipeItems = recipeMap.values();

        for(RecipeListItem item: recipeItems){
            // Names match case-insensitively, the same as in getID and removeRecipeFromList.
            if(item.name.equalsIgnoreCase(recipeName)){
                exist = true;
                break;
            }
        }

        return exist;
    }

    /**
     * Returns the recent selected recipe. This could be null, if there is no selection
     * @return the recent selected recipe.
     */
    public String getSelectedRecipe() {
        return selectedRecipe;
    }

    /**
     * Sets the selected recipe to the given recipe
     * @param selectedRecipeName the given recipe that should be set as new selected one
     */
    public void setSelectedRecipe(final String selectedRecipeName) {
        // Observers are not notified when the selection changes.
        selectedRecipe = selectedRecipeName;
    }

    /**
     * Returns the current selected filter
     * @return the current selected filter
     */
    public String getSelectedFilter() {
        return selectedFilter;
    }

    /**
     * Sets the given filter as the new current selected one.
     * The indicated observers will be updated
     * @param filterName the given filter that should be set as the new selected one
     */
    public void setSelectedFilter(final String filterName) {
        if(!selectedFilter.equals(filterName)){
            selectedFilter = filterName;

            setChanged();
            notifyObservers();
        }
    }

    /**
     * Returns the name of the recipe that corresponds to the given ID
     * @param ID the ID of the recipe that is unique for every recipe
     * @return the name of the recipe that corresponds to the given ID
     */
    public String getName(int ID) {
        // An unknown ID makes get return null, so this throws NullPointerException.
        return recipeMap.get(ID).name;
    }

    /**
     * Returns the ID of the recipe that has the given name. If the given name is not
     * in the recipeMap, then ID_NOT_AVAILABLE is returned
     * @param name the name of the recipe that is requested
     * @return the ID of the recipe with the corresponding name
     */
    public int getID(String name) {
        // Zero is safe as the not-found value because assigned IDs start at 1.
        int ID = ID_NOT_AVAILABLE;
        Collection<RecipeListItem> recipeItems = recipeMap.values();

        for(RecipeListItem item: recipeItems){
            if(item.name.equalsIgnoreCase(name)){
                ID = item.ID;
                break;
            }
        }

        return ID;
    }

    /**
     * This class represents an item of the recipes HashMap and will be used as Object.
     */
    private class RecipeListItem {
        private String name;
        private RecipeType type;
        private final int ID;

        /**
         * Creates a new instance of RecipeListItem with the given name, type and ID
         * @param name the recipe-name
         * @param type the recipe-type
         * @param ID the recipes ID
         */
        RecipeListItem(String name, RecipeType type, int ID) {
            this.name = name;
            this.type = type;
            this.ID = ID;
        }

        /**
         * Returns the recipe-name
         * @return the recipe-name
         */
        public String getName() {
            return name;
        }

        /**
         * Sets the recipe-name to the given name
         * @param name the given recipe-name that should be set as new name
         */
        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the type of this recipe
         * @return the type of this recipe
         */
        public RecipeType getType() {
            return type;
        }

        /**
         * Sets the given type as recipe-type
         * @param type the given new recipe-type
         */
        public void setType(RecipeType type) {
            this.type = type;
        }

        /**
         * Returns this recipes ID, wich is unique for every recipe.
         * The minimum value is one, because no zero-value can be assigned.
         * @return this recipes ID
         */
        public int getId() {
            return ID;
        }
    }
}
