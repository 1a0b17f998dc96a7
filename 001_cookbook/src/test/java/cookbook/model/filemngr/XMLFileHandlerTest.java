/*
 * Checks that reading a recipe file tolerates gaps: a file with no type attribute, a blank
 * ingredient and an ingredient lacking an amount still loads into consistent handler values.
 */
package cookbook.model.filemngr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import cookbook.CookbookConstants;
import cookbook.model.RecipeType;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Test;

public class XMLFileHandlerTest {

    @Test
    public void readingSkipsBlankIngredientsAndTakesAMissingTypeAsAll() throws IOException {
        // The temporary file lies in the working folder and is removed when the JVM exits.
        File file = File.createTempFile("recipe", CookbookConstants.XML_FILE_SUFFIX, new File("."));
        file.deleteOnExit();
        FileWriter writer = new FileWriter(file);
        writer.write("<rezept name=\"Bread\"><zutaten><zutat menge=\"1 kg\">Flour</zutat>"
                + "<zutat menge=\"\"> </zutat><zutat>Salt</zutat></zutaten><anleitung>Bake.</anleitung>"
                + "<bild pfad=\"bread.png\" /></rezept>");
        writer.close();

        XMLFileHandler handler = new XMLFileHandler();
        handler.loadXMLFromFile(file);

        assertEquals("Bread", handler.getRecipeName());
        assertEquals(RecipeType.ALL.name(), handler.getRecipeType());
        // The blank second ingredient is dropped, and Salt, which has no amount attribute, gets
        // null as its amount, so names and amounts stay aligned by index.
        assertArrayEquals(new String[] {"Flour", "Salt"}, handler.getIngredientNames());
        assertArrayEquals(new String[] {"1 kg", null}, handler.getIngredientAmounts());
        assertEquals("Bake.", handler.getInstructionText());
        assertArrayEquals(new String[] {"bread.png"}, handler.getImagePaths());
    }
}
