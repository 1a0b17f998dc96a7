/*
 * Checks that a recipe folder that doesn't exist yields no recipe names and no types instead of
 * failing.
 */
package cookbook.model.filemngr;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RecipeFileReaderTest {

    @Test
    public void aMissingRecipeFolderGivesAnEmptyList() {
        RecipeFileReader reader = new RecipeFileReader("./no-such-folder/");

        assertEquals(0, ListInitializer.initializeRecipeNames(reader.getExistingRecipes()).length);
        assertEquals(0, ListInitializer.initializeRecipeTypes(reader.getExistingRecipes()).length);
    }
}
