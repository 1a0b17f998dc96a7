package cookbook.model;

import cookbook.CookbookConstants;
import cookbook.model.filemngr.XMLFileHandler;

import java.util.ArrayList;
import java.util.Observable;

/**
 * This class represents the model of the ingredients of a recipe.
 * This means that it stores the ingredients and their amounts for a recipe
 */
public class RecipeIngredients extends Observable implements ICookbookComponent {

    /**
     * getIngredients and getAmounts read this list in the same order, so index i of both arrays
     * belongs to the same ingredient.
     */
    private ArrayList<Ingredient> ingredients =  new ArrayList<>();

    /**
     * Creates a new instance of RecipeIngredients with the given ingredients and amounts parameters
     * @param ingredients the given ingredients of the recipe
     * @param amounts the amounts corresponding to the given ingredients
     */
    public RecipeIngredients(String[] ingredients, String[] amounts) {
        // amounts must be at least as long as ingredients, or this throws
        // ArrayIndexOutOfBoundsException; extra amounts are ignored. An empty input leaves the
        // component unflagged.
        if(ingredients.length > 0){
            for(int i = 0; i <= ingredients.length-1; i++) {
                this.ingredients.add(new Ingredient(ingredients[i], amounts[i]));
            }
            setChanged();
        }
    }

    /**
     * Creates a new instance of RecipeIngredients, when no spezific ingredients are required
     */
    public RecipeIngredients() {
        this(CookbookConstants.EMPTY_ARRAY, CookbookConstants.EMPTY_ARRAY);
    }

    /**
     * Returns all ingredients of this Model-object as an String-array
     * @return all ingredients of this Model-object as an String-array
     */
    public String[] getIngredients() {
        String[] ingredientsTmp  = new String[ingredients.size()];
        for(int i = 0; i <= ingredients.size()-1; i++) {
            ingredientsTmp[i] = ingredients.get(i).getIngredient();
        }

        return ingredientsTmp;
    }

    /**
     * Returns all amounts of this Model-object as an String-array
     * @return all amounts of this Model-object as an String-array
     */
    public String[] getAmounts() {
        String[] amountsTmp  = new String[ingredients.size()];
        for(int i = 0; i <= ingredients.size()-1; i++) {
            amountsTmp[i] = ingredients.get(i).getAmount();
        }

        return amountsTmp;
    }

    /**
     * Sets a ingredient on the given position with the given value
     * @param position the given position where an ingredient should be added
     * @param name the given ingredient that should be added
     */
    public void setIngredient(int position, String name) {
        final int size = ingredients.size();
        final String empty = "";

        // Blank names are ignored completely, with no change and no notification. A null name
        // throws.
        if(!(name.trim().isEmpty())){
            //if a new ingredient should be added
            if(position > size-1){
                for(int pos = size; pos < position; pos++){
                    ingredients.add(new Ingredient(empty, empty));
                }

                //add the given ingredient and an empty amount
                ingredients.add(new Ingredient(name, empty));
                setChanged();
            } else { //position <= size-1; if an existing ingredient should be changed
                Ingredient ingredient = ingredients.get(position);
                if(!ingredient.getIngredient().equals(name)){
                    ingredient.setIngredient(name);
                    setChanged();
                }
            }

            // Observable only delivers when the changed flag is set, so this does nothing if the
            // name was already equal.
            notifyObservers();
        }
    }

    /**
     * Sets the amount-value on the given position for the ingredients
     * @param position the given position for wich the amount should be set
     * @param amount the given value that should be set
     */
    public void setAmount(int position, String amount) {
        // Positions past the end are ignored, so an amount can only be set on a row that
        // setIngredient has already created. A negative position throws from ArrayList.get.
        if(position <= ingredients.size()-1) {
            Ingredient ingredient = ingredients.get(position);
            if(!ingredient.getAmount().equals(amount)){
                ingredient.setAmount(amount);
                setChanged();
                notifyObservers();
            }
        }
    }

    /**
     * Returns the ingredient at the given position
     * @param position the given position where the desired ingredient should be returned
     * @return the ingredient at the given position
     */
    public String getIngredientAtPosition(int position) {
        return ingredients.get(position).getIngredient();
    }

    /**
     * Returns the amount-value at the given position
     * @param position the given position where the desired amount-value should be returned
     * @return the amount-value at the given position
     */
    public String getAmountAtPosition(int position) {
        return ingredients.get(position).getAmount();
    }

    /**
     * This method takes the parameters as ingredient and amount for every new ingredient.
     * Existing ingredients are replaced (complete deletion first)
     * @param ingredients the given ingredients that should be set
     * @param amounts the given amounts that should be set
     */
    private void setIngredientsAndAmounts(String[] ingredients, String[] amounts) {
        this.ingredients.clear();

        // amounts must be at least as long as ingredients, or this throws
        // ArrayIndexOutOfBoundsException.
        for(int i = 0; i <= ingredients.length-1; i++){
            this.ingredients.add(new Ingredient(ingredients[i], amounts[i]));
        }
    }

    /**
     * Deletes the ingredient-content of the current RecipeIngredients-component in the model,
     * in order to begin with a new component
     */
    public void deleteContent() {
        ingredients.clear();

        setChanged();
        notifyObservers();
    }

    /**
     * Loads the ingredients-content into the current RecipeIngredients component from the given XMLFileHandler
     * @param xmlHandler the given XMLFileHandler
     */
    public void loadContent(XMLFileHandler xmlHandler){
        String[] names  = xmlHandler.getIngredientNames();
        String[] amounts = xmlHandler.getIngredientAmounts();

        setIngredientsAndAmounts(names, amounts);

        // Observers are always notified after loading, even if the content is identical.
        setChanged();
        notifyObservers();
    }

    /**
     * Stores the content of the current RecipeIngredients component into the given XMLFileHandler
     * @param xmlHandler the given xmlHandler
     */
    public void saveContent(XMLFileHandler xmlHandler){
        // The data is saved as two parallel arrays, in which index i pairs an ingredient with its
        // amount.
        xmlHandler.replaceIngredientElements(this.getIngredients(), this.getAmounts());
    }

    /**
     * If the current RecipeIngredients component has been changed, then the observers are updated by this method
     */
    public void initialUpdate(){
        if(this.hasChanged()){
            notifyObservers();
        }
    }

    /**
     * This class holds and suitably provides one ingredient and its amount from the Model-class
     */
    private class Ingredient {
        private String ingredient;
        private String amount;

        /**
         * Creates a new instance of Ingredient with the given parameters
         * @param ingredient the given ingredient of the current Ingredient
         * @param amount the amount corresponfing to the given ingredient of this current Ingredient
         */
        public Ingredient(String ingredient, String amount) {
            this.ingredient = ingredient;
            this.amount = amount;
        }

        /**
         * Returns the ingredient of this Ingredient
         * @return the ingredient of this Ingredient
         */
        public String getIngredient() {
            return ingredient;
        }

        /**
         * Sets the ingredient of this Ingredient to the given ingredient
         * @param ingredient the given ingredient that should be set as the ingredient of this Ingredient
         */
        public void setIngredient(String ingredient) {
            this.ingredient = ingredient;
        }

        /**
         * Returns the amount of this Ingredient
         * @return the amount of this Ingredient
         */
        public String getAmount() {
            return amount;
        }

        /**
         * Sets the amount of this Ingredient to the given amount
         * @param amount the given amount that should be set as the amount of this Ingredient
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
