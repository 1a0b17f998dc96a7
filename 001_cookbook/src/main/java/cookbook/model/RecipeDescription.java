package cookbook.model;

import cookbook.model.filemngr.XMLFileHandler;

import java.util.Observable;

/**
 *
 * This class represents the model of a description of a recipe.
 * This means that it stores information about the recipe-name and recipe-type
 */
public class RecipeDescription extends Observable implements ICookbookComponent {

    private String name;
    private RecipeType type;

    /**
     * Creates a new instance of RecipeDescription with the given parameter
     * @param name the given recipe-name
     */
    public RecipeDescription(String name) {
        this.name = name;
        this.type = RecipeType.ALL;
        // The change is flagged but no observer is notified here, so the first initialUpdate call
        // passes the initial state to observers registered after construction.
        setChanged();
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
     * @param name the given name that should be set as recipe-name/recipe-title
     */
    public void setName(String name) {
        // A name that differs from the stored one only by surrounding whitespace counts as
        // unchanged; otherwise the name is stored untrimmed, as given. A null name throws.
        if(!this.name.equals(name.trim())){
            this.name = name;
            setChanged();
            notifyObservers();
        }
    }

    /**
     * Returns the recipe-type of this recipe
     * @return the recipe-type of this recipe
     */
    public RecipeType getType() {
        return type;
    }

    /**
     * Sets the recipe-type to the given type
     * @param type the given recipe-type that should be used in the current recipe
     */
    public void setType(RecipeType type) {
        if(!this.type.equals(type)){
            this.type = type;
            setChanged();
            notifyObservers();
        }
    }

    /**
     * Deletes the content of the current RecipeDescription-component in the model,
     * in order to begin with a new recipe
     */
    public void deleteContent() {
        name = "";
        type = RecipeType.ALL;

        setChanged();
        notifyObservers();
    }

    /**
     * Loads the description-content into the current RecipeDescription component from the given XMLFileHandler
     * @param xmlHandler the given XMLFileHandler
     */
    public void loadContent(XMLFileHandler xmlHandler){
        name = xmlHandler.getRecipeName();
        // valueOf needs the exact, case-sensitive constant name, such as "BAKING". Any other text
        // throws IllegalArgumentException.
        type = RecipeType.valueOf(xmlHandler.getRecipeType());

        setChanged();
        notifyObservers();
    }

    /**
     * Stores the content of the current RecipeDescription component into the given XMLFileHandler
     * @param xmlHandler the given xmlHandler
     */
    public void saveContent(XMLFileHandler xmlHandler){
        xmlHandler.changeRecipeName(name);
        xmlHandler.changeRecipeType(type);
    }

    /**
     * If the current RecipeDescription component has been changed, then the observers are updated by this method
     */
    public void initialUpdate(){
        // Setters notify right away, which clears the flag, so usually only the change left
        // pending by the constructor is still flagged here.
        if(this.hasChanged()){
            notifyObservers();
        }
    }
}
