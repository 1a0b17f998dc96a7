package cookbook.model;

import cookbook.CookbookConstants;
import cookbook.model.filemngr.ListInitializer;
import cookbook.model.filemngr.RecipeFileReader;
import cookbook.model.filemngr.XMLFileHandler;
import cookbook.view.display.RecipeDescriptionRepr;
import cookbook.view.display.RecipeImageRepr;
import cookbook.view.display.RecipeIngredientsRepr;
import cookbook.view.display.RecipeInstructionRepr;
import cookbook.view.management.RecipeListRepr;

import java.io.File;
import java.util.Observer;

/**
 * This class holds the five parts of the model: the list of the recipes found in the recipe
 * folder and the four parts of the recipe that is shown. Opening and saving go through one
 * XMLFileHandler; the file of a recipe is the recipe folder plus its name and ".xml".
 */
public class CookbookManager {

    private static CookbookManager manager = new CookbookManager();

    private final RecipeList rList;
    private final RecipeDescription rDescription;
    private final RecipeImage rImage;
    private final RecipeIngredients rIngredients;
    private final RecipeInstruction rInstruction;
    private final ICookbookComponent[] components;

    private final XMLFileHandler xmlHandler = new XMLFileHandler();

    /**
     * Name of the recipe whose file is loaded, null for a new recipe.
     */
    private String openedRecipe;

    private CookbookManager() {
        File[] recipeFiles = new RecipeFileReader(CookbookConstants.RECIPE_FOLDER).getExistingRecipes();

        rList = new RecipeList(ListInitializer.initializeRecipeNames(recipeFiles),
                ListInitializer.initializeRecipeTypes(recipeFiles));
        rDescription = new RecipeDescription(CookbookConstants.TEXT_NA);
        // The image part starts with the logo only.
        rImage = new RecipeImage(CookbookConstants.EMPTY_ARRAY);
        rIngredients = new RecipeIngredients();
        rInstruction = new RecipeInstruction(CookbookConstants.TEXT_NA);
        components = new ICookbookComponent[] {rDescription, rImage, rIngredients, rInstruction};
    }

    /**
     * Returns the only instance of this class.
     * @return the only instance of this class
     */
    public static CookbookManager getCookbookManager() {
        return manager;
    }

    /**
     * Registers the given view on the part of the model it shows.
     * @param observer the view of one part of the model
     */
    public void addObserver(Observer observer) {
        if (observer instanceof RecipeListRepr) {
            rList.addObserver(observer);
        } else if (observer instanceof RecipeDescriptionRepr) {
            rDescription.addObserver(observer);
        } else if (observer instanceof RecipeImageRepr) {
            rImage.addObserver(observer);
        } else if (observer instanceof RecipeIngredientsRepr) {
            rIngredients.addObserver(observer);
        } else if (observer instanceof RecipeInstructionRepr) {
            rInstruction.addObserver(observer);
        }
    }

    /**
     * Hands the initial state of every part to its views.
     */
    public void initialize() {
        rList.initialUpdate();
        for (ICookbookComponent component : components) {
            component.initialUpdate();
        }
    }

    /**
     * Clears the shown recipe, in order to begin with a new one.
     */
    public void deleteAllContent() {
        for (ICookbookComponent component : components) {
            component.deleteContent();
        }
        openedRecipe = null;
    }

    /**
     * Loads the file of the selected recipe into every part of the shown recipe.
     */
    public void openFile() {
        String recipeName = rList.getSelectedRecipe();

        xmlHandler.loadXMLFromFile(getRecipeFile(recipeName));
        for (ICookbookComponent component : components) {
            component.loadContent(xmlHandler);
        }
        openedRecipe = recipeName;
    }

    /**
     * Writes the shown recipe to the file named by its name and shows it in the list. An opened
     * recipe saved under a new name has its file and its list entry renamed.
     */
    public void saveFile() {
        String recipeName = rDescription.getName();

        if (!xmlHandler.xmlExists()) {
            xmlHandler.createXMLDocument(CookbookConstants.RECIPE);
            xmlHandler.createMultipleIngredientElements(CookbookConstants.EMPTY_ARRAY, CookbookConstants.EMPTY_ARRAY);
            xmlHandler.createInstructionElement(CookbookConstants.TEXT_NA);
        }
        for (ICookbookComponent component : components) {
            component.saveContent(xmlHandler);
        }

        int ID;
        if (openedRecipe != null && !openedRecipe.equals(recipeName) && rList.recipeExists(openedRecipe)) {
            ID = rList.getID(openedRecipe);
            xmlHandler.renameExistingXMLFile(getRecipeFile(openedRecipe), recipeName);
        } else {
            ID = rList.getID(recipeName);
            xmlHandler.writeXMLToFile(getRecipeFile(recipeName));
        }

        if (ID == RecipeList.ID_NOT_AVAILABLE) {
            rList.addRecipeToList(recipeName, rDescription.getType());
        } else {
            rList.changeRecipeInList(ID, recipeName, rDescription.getType());
        }
        openedRecipe = recipeName;
    }

    /**
     * Deletes the file of the selected recipe.
     */
    public void deleteFile() {
        xmlHandler.deleteXMLFile(getRecipeFile(rList.getSelectedRecipe()));
    }

    private File getRecipeFile(String recipeName) {
        return new File(CookbookConstants.RECIPE_FOLDER + recipeName + CookbookConstants.XML_FILE_SUFFIX);
    }

    public RecipeList getRList() {
        return rList;
    }

    public RecipeDescription getRDescription() {
        return rDescription;
    }

    public RecipeImage getRImage() {
        return rImage;
    }

    public RecipeIngredients getRIngredients() {
        return rIngredients;
    }

    public RecipeInstruction getRInstruction() {
        return rInstruction;
    }
}
