/*
 * Drives the shared CookbookManager through listing, filtering, opening, saving, renaming,
 * deleting and clearing recipes, checking the model, the written XML files and the list view. All
 * tests share the one manager and the recipe folder: the class setup empties the folder and writes
 * a single Pancakes recipe, and after each test the shown recipe is cleared so the next save
 * counts as a new recipe. Recipes saved by one test stay in the folder and the list for the rest
 * of the run, so each test uses names of its own.
 */
package cookbook.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cookbook.CookbookConfig;
import cookbook.CookbookConstants;
import cookbook.ErrorLanguageContent;
import cookbook.LanguageContent;
import cookbook.model.filemngr.XMLFileHandler;
import cookbook.view.display.RecipeInstructionRepr;
import cookbook.view.management.RecipeListRepr;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs of the cookbook through CookbookManager, in the working folder that the build fills
 * like the install folder.
 */
public class CookbookManagerTest {

    private static final File RECIPES = new File(CookbookConstants.RECIPE_FOLDER);

    private static CookbookManager manager;

    @BeforeClass
    public static void startLikeCookbookMain() {
        // The configuration and both label sets are loaded before any view is built, since the
        // views read their labels from LanguageContent.
        CookbookConfig.initializeConfig();
        LanguageContent.initializeLabeling();
        ErrorLanguageContent.initializeErrorLabeling();

        // listFiles returns null for a folder that does not exist, so this setup needs the recipe
        // folder to be present.
        for (File file : RECIPES.listFiles()) {
            file.delete();
        }
        XMLFileHandler handler = new XMLFileHandler(CookbookConstants.RECIPE);
        handler.createRecipeElement("Pancakes", RecipeType.BAKING);
        handler.createMultipleIngredientElements(new String[] {"Flour", "Milk"}, new String[] {"200 g", "300 ml"});
        handler.createInstructionElement("Mix and fry.");
        handler.writeXMLToFile(recipeFile("Pancakes"));

        // The manager's constructor reads the folder into its list, so Pancakes is listed only if
        // the singleton is first created after the file exists.
        manager = CookbookManager.getCookbookManager();
    }

    @After
    public void clearShownRecipe() {
        // Clearing sets the opened recipe back to null, and selecting the empty name leaves no
        // recipe to open, so no test inherits another's open recipe.
        manager.deleteAllContent();
        manager.getRList().setSelectedRecipe("");
    }

    @Test
    public void startListsTheRecipesOfTheFolder() {
        assertTrue(Arrays.asList(manager.getRList().getRecipes()).contains("Pancakes"));
    }

    @Test
    public void filterShowsTheRecipesOfTheChosenType() throws Exception {
        RecipeListRepr view = new RecipeListRepr();
        manager.addObserver(view);
        try {
            saveNew("Green Salad", RecipeType.SALAD);

            // Label 3 stands for the type the salad was saved with, so the list must show that one
            // recipe and nothing else; label 0 is ALL and lists every recipe.
            manager.getRList().setSelectedFilter(LanguageContent.list_combobox_labels[3]);
            assertListShows(view, "Green Salad");

            manager.getRList().setSelectedFilter(LanguageContent.list_combobox_labels[0]);
            assertTrue(listed(view).contains("Pancakes") && listed(view).contains("Green Salad"));
        } finally {
            // The view is removed and the filter reset to ALL, so later notifications and tests
            // see the unfiltered list.
            manager.getRList().deleteObserver(view);
            manager.getRList().setSelectedFilter(LanguageContent.list_combobox_labels[0]);
        }
    }

    @Test
    public void openLoadsEveryPartOfTheSelectedRecipe() throws IOException {
        manager.getRList().setSelectedRecipe("Pancakes");
        manager.openFile();

        assertEquals("Pancakes", manager.getRDescription().getName());
        assertEquals(RecipeType.BAKING, manager.getRDescription().getType());
        assertArrayEquals(new String[] {"Flour", "Milk"}, manager.getRIngredients().getIngredients());
        assertArrayEquals(new String[] {"200 g", "300 ml"}, manager.getRIngredients().getAmounts());
        assertEquals("Mix and fry.", manager.getRInstruction().getInstruction());
        // The Pancakes file holds no image elements, so the image part stays empty.
        assertEquals(0, manager.getRImage().getImageCount());
    }

    @Test
    public void saveWritesAllFieldsAndListsTheRecipe() throws IOException {
        manager.getRDescription().setName("Tomato Soup");
        manager.getRDescription().setType(RecipeType.COOKING);
        manager.getRIngredients().setIngredient(0, "Tomatoes");
        manager.getRIngredients().setAmount(0, "1 kg");
        manager.getRInstruction().appendText("Cook.");
        manager.getRImage().addImage(image("soup").getPath());
        // After the reset the opened recipe is null, so saveFile looks the name up, finds no entry
        // and adds one to the list.
        manager.saveFile();

        // A fresh handler reads the file back, so the checks see what was written rather than the
        // manager's own document; the type is stored by its enum name.
        XMLFileHandler saved = new XMLFileHandler();
        saved.loadXMLFromFile(recipeFile("Tomato Soup"));
        assertEquals("Tomato Soup", saved.getRecipeName());
        assertEquals("COOKING", saved.getRecipeType());
        assertArrayEquals(new String[] {"Tomatoes"}, saved.getIngredientNames());
        assertArrayEquals(new String[] {"1 kg"}, saved.getIngredientAmounts());
        assertEquals("Cook.", saved.getInstructionText());
        assertArrayEquals(new String[] {image("soup").getPath()}, saved.getImagePaths());
        assertTrue(manager.getRList().recipeExists("Tomato Soup"));
    }

    @Test
    public void saveOfAnOpenedRecipeUnderANewNameRenamesFileAndEntry() {
        saveNew("Fruit Cake", RecipeType.BAKING);
        int count = manager.getRList().getRecipes().length;
        manager.getRList().setSelectedRecipe("Fruit Cake");
        // Opening makes Fruit Cake the opened recipe; saving under Plum Cake then takes the rename
        // branch, which reuses the old entry's ID, so the count stays the same.
        manager.openFile();

        manager.getRDescription().setName("Plum Cake");
        manager.saveFile();

        assertFalse(recipeFile("Fruit Cake").exists());
        assertTrue(recipeFile("Plum Cake").exists());
        assertFalse(manager.getRList().recipeExists("Fruit Cake"));
        assertTrue(manager.getRList().recipeExists("Plum Cake"));
        assertEquals(count, manager.getRList().getRecipes().length);
    }

    @Test
    public void saveOfANewRecipeUnderAnExistingNameReplacesTheEntry() {
        saveNew("Ice Cream", RecipeType.DESSERT);
        int count = manager.getRList().getRecipes().length;

        // Clearing forgets the opened recipe, so the second save looks the name up, finds the
        // DESSERT entry and changes it in place instead of adding one.
        manager.deleteAllContent();
        saveNew("Ice Cream", RecipeType.COOKING);

        assertEquals(count, manager.getRList().getRecipes().length);
        // This holds only while no other DESSERT recipe is listed; the Lemonade test removes its
        // own entry.
        assertArrayEquals(new String[0], manager.getRList().getTypespecificRecipeNames(RecipeType.DESSERT));
    }

    @Test
    public void deleteRemovesFileAndEntry() {
        saveNew("Lemonade", RecipeType.DESSERT);
        manager.getRList().setSelectedRecipe("Lemonade");

        // deleteFile removes only the file; the list entry has to be removed by a separate call.
        manager.deleteFile();
        manager.getRList().removeRecipeFromList("Lemonade");

        assertFalse(recipeFile("Lemonade").exists());
        assertFalse(manager.getRList().recipeExists("Lemonade"));
    }

    @Test
    public void newEmptiesAllFieldsAndShowsTheFirstImageAgain() throws IOException {
        manager.getRDescription().setName("Pizza");
        manager.getRIngredients().setIngredient(0, "Dough");
        manager.getRInstruction().appendText("Bake.");
        for (int i = 0; i < 3; i++) {
            manager.getRImage().addImage(image("pizza" + i).getPath());
        }
        manager.getRImage().increaseSelectedIndex();
        // With three images the index moves to 2, so the reset to 0 can be seen.
        manager.getRImage().increaseSelectedIndex();

        manager.deleteAllContent();

        assertEquals("", manager.getRDescription().getName());
        assertEquals(RecipeType.ALL, manager.getRDescription().getType());
        assertEquals(0, manager.getRIngredients().getIngredients().length);
        assertEquals("", manager.getRInstruction().getInstruction());
        assertEquals(0, manager.getRImage().getSelectedImageIndex());
        // No assertion here: getCurrentImage must merely not throw once the images are cleared.
        manager.getRImage().getCurrentImage();
    }

    @Test
    public void tenImagesAreKeptAndSavedAndTheEleventhIsRefused() throws IOException {
        manager.getRDescription().setName("Gallery");
        for (int i = 0; i < 11; i++) {
            // Eleven paths are offered; the image part keeps MAX_IMAGES of them.
            manager.getRImage().addImage(image("gallery" + i).getPath());
        }
        assertEquals(RecipeImage.MAX_IMAGES, manager.getRImage().getImageCount());
        manager.getRImage().increaseSelectedIndex();
        manager.getRImage().increaseSelectedIndex();
        manager.saveFile();

        // Opening Pancakes, which has no images, after the index was moved must bring the index
        // back to 0 and still give a current image.
        manager.getRList().setSelectedRecipe("Pancakes");
        manager.openFile();
        assertEquals(0, manager.getRImage().getSelectedImageIndex());
        manager.getRImage().getCurrentImage();

        manager.getRList().setSelectedRecipe("Gallery");
        manager.openFile();
        assertEquals(RecipeImage.MAX_IMAGES, manager.getRImage().getImageCount());
        // The loaded paths start with gallery9, the tenth image added; gallery10, the eleventh,
        // was refused.
        assertEquals(image("gallery9").getPath(), manager.getRImage().getImagePaths()[0]);
    }

    @Test
    public void firstCharacterTypedIntoAnEmptyInstructionIsSaved() throws Exception {
        saveNew("Water", RecipeType.ALL);
        RecipeInstructionRepr view = new RecipeInstructionRepr("");
        manager.addObserver(view);
        try {
            manager.getRList().setSelectedRecipe("Water");
            manager.openFile();
            final JTextArea textArea = find(view, JTextArea.class);

            // Splitting on the empty string gives one piece per character: B, o, i, l and the dot.
            for (final String typed : "Boil.".split("")) {
                // Each character is appended on the event dispatch thread and the queue is flushed
                // before the next one, so whatever the view does in answer has run before the next
                // character and before the save.
                SwingUtilities.invokeAndWait(new Runnable() {
                    @Override
                    public void run() {
                        textArea.append(typed);
                    }
                });
                flushEventQueue();
            }
            manager.saveFile();

            XMLFileHandler saved = new XMLFileHandler();
            saved.loadXMLFromFile(recipeFile("Water"));
            assertEquals("Boil.", saved.getInstructionText());
        } finally {
            manager.getRInstruction().deleteObserver(view);
        }
    }

    /**
     * After saveFile the saved name is the opened recipe, so without a clear in between, a second
     * call under another name renames the first recipe.
     */
    private static void saveNew(String name, RecipeType type) {
        manager.getRDescription().setName(name);
        manager.getRDescription().setType(type);
        manager.saveFile();
    }

    private static File recipeFile(String name) {
        // Builds the same file the manager uses: the recipe folder, then the name and the XML
        // suffix.
        return new File(RECIPES, name + CookbookConstants.XML_FILE_SUFFIX);
    }

    private static File image(String name) throws IOException {
        // Images are blank 40 by 30 PNGs written under test-images on first request and reused
        // afterwards; the absolute path names the same file wherever it is read.
        File file = new File("test-images", name + ".png").getAbsoluteFile();
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        }
        return file;
    }

    private static void flushEventQueue() throws Exception {
        // invokeAndWait returns once its task has run and the queue runs tasks in order, so the
        // first pass waits for every event queued before it and the second for events those queued
        // in turn.
        for (int i = 0; i < 2; i++) {
            SwingUtilities.invokeAndWait(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    private static void assertListShows(RecipeListRepr view, String... names) throws Exception {
        assertEquals(Arrays.asList(names), listed(view));
    }

    private static List<String> listed(RecipeListRepr view) throws Exception {
        // Flushing first lets view updates queued on the event dispatch thread run before the list
        // model is read.
        flushEventQueue();
        ListModel<?> model = find(view, JList.class).getModel();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < model.getSize(); i++) {
            names.add((String) model.getElementAt(i));
        }
        return names;
    }

    /**
     * Searches depth-first in the order of getComponents, descending into containers such as the
     * scroll pane's viewport, and returns the first match or null.
     */
    private static <T extends Component> T find(Container container, Class<T> type) {
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                return type.cast(component);
            }
            if (component instanceof Container) {
                T found = find((Container) component, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
