/*
 * Checks which recipe names are accepted; since a name also names the recipe's file, separators,
 * colons and reserved names are refused.
 */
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
        assertTrue(UtilityClass.isValidRecipeName("Äpfel Öl Überraschung"));

        assertFalse(UtilityClass.isValidRecipeName(""));
        assertFalse(UtilityClass.isValidRecipeName("a/b"));
        assertFalse(UtilityClass.isValidRecipeName("a:b"));
        // A double space is refused although single spaces are allowed.
        assertFalse(UtilityClass.isValidRecipeName("two  spaces"));
    }

    /**
     * The 2000 ms timeout fails the test if a name of 20000 letters ending in a refused sign takes
     * long to reject.
     */
    @Test(timeout = 2000)
    public void aLongNameWithARefusedLastSignIsRefusedAtOnce() {
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < 20000; i++) {
            name.append('a');
        }
        assertFalse(UtilityClass.isValidRecipeName(name.append('!').toString()));
    }

    @Test
    public void namesTheSystemReservesAreRefused() {
        // Reserved device names are refused only as whole names; CONSOMME starts with CON and
        // still passes.
        assertFalse(UtilityClass.isValidRecipeName("CON"));
        assertFalse(UtilityClass.isValidRecipeName("LPT1"));
        assertTrue(UtilityClass.isValidRecipeName("CONSOMME"));
    }
}
