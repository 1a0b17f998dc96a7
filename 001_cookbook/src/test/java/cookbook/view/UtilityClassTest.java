package cookbook.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilityClassTest {

    @Test
    public void recipeNamesAreLettersDigitsSingleSpacesAndFewMarks() {
        assertTrue(UtilityClass.isValidRecipeName("Apple Pie"));
        assertTrue(UtilityClass.isValidRecipeName("Käsespätzle"));
        assertTrue(UtilityClass.isValidRecipeName("Mum's Soup-2"));

        assertFalse(UtilityClass.isValidRecipeName(""));
        assertFalse(UtilityClass.isValidRecipeName("a/b"));
        assertFalse(UtilityClass.isValidRecipeName("a:b"));
        assertFalse(UtilityClass.isValidRecipeName("two  spaces"));
    }

    @Test
    public void namesTheSystemReservesAreRefused() {
        assertFalse(UtilityClass.isValidRecipeName("CON"));
        assertFalse(UtilityClass.isValidRecipeName("LPT1"));
        assertTrue(UtilityClass.isValidRecipeName("CONSOMME"));
    }
}
