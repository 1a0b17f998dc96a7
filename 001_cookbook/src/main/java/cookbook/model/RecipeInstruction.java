package cookbook.model;

import cookbook.model.filemngr.XMLFileHandler;

import java.util.Observable;

/**
 * This class represents the model of the instructions of a recipe-object.
 */
public class RecipeInstruction extends Observable implements ICookbookComponent {

    /**
     * The buffer is edited in place. appendText, insertText and removeText change it without
     * setting the changed flag or notifying observers.
     */
    private StringBuilder instruction;
    private boolean recentlyLoaded;

    /**
     * Creates a new instance of RecipeInstruction with the given parameter
     * @param instructionText the given used as the instruction-text for the current new instance
     */
    public RecipeInstruction(String instructionText) {
        instruction = new StringBuilder(instructionText);
        // The flag is set on construction and on load when there is text for the view to insert,
        // and only setRecentlyLoaded clears it. deleteContent leaves it unchanged.
        recentlyLoaded = instruction.length() > 0;
        setChanged();
    }

    /**
     * Returns the instruction-text of this RecipeInstruction component
     * @return returns the instruction-text of this RecipeInstruction component
     */
    public String getInstruction() {
        return instruction.toString();
    }

    /**
     * Setter for the instruction text.
     * @param newInstr the value to use as new instruction-text
     */
    public void setInstruction(String newInstr) {
        // Only equal text counts as unchanged, whitespace included. A null argument throws.
        if(!instruction.toString().equals(newInstr)){
            instruction.replace(0, instruction.length(), newInstr);
            setChanged();
            notifyObservers();
        }
    }

    /**
     * Append the given text to the current instruction
     * @param newText the text to append
     */
    public void appendText(String newText){
        instruction.append(newText);
    }

    /**
     * Insert the given text at the given offset
     * @param offset the position where the text is inserted
     * @param insert the text to insert
     */
    public void insertText(int offset, String insert){
        // offset must lie between 0 and the current length, or StringIndexOutOfBoundsException is
        // thrown.
        instruction.insert(offset, insert);
    }

    /**
     * Removes the text between start and end
     * @param start the start index (inclusive)
     * @param end the end index (exclusive)
     */
    public void removeText(int start, int end){
        // An end past the length is clamped to the length. A negative start or a start greater
        // than end throws.
        instruction.delete(start, end);
    }

    /**
     * Returns whether the instruction has recently been loaded
     * @return true if the instruction has recently been loaded
     */
    public boolean isRecentlyLoaded() {
        return recentlyLoaded;
    }

    /**
     * Sets whether the instruction has recently been loaded
     * @param recentlyLoaded the new value
     */
    public void setRecentlyLoaded(boolean recentlyLoaded) {
        this.recentlyLoaded = recentlyLoaded;
    }

    /**
     * Deletes the instruction-content of the current RecipeInstruction-component in the model,
     * in order to begin with a new component
     */
    public void deleteContent() {
        instruction.delete(0, instruction.length());

        setChanged();
        notifyObservers();
    }

    /**
     * Loads the instruction-content into the current RecipeInstruction component from the given XMLFileHandler
     * @param xmlHandler the given XMLFileHandler
     */
    public void loadContent(XMLFileHandler xmlHandler){
        // Clearing first makes the loaded text replace the old text instead of being added after
        // it.
        instruction.setLength(0);
        instruction.append(xmlHandler.getInstructionText());
        recentlyLoaded = instruction.length() > 0;

        setChanged();
        notifyObservers();
    }

    /**
     * Stores the content of the current RecipeInstruction component into the given XMLFileHandler
     * @param xmlHandler the given xmlHandler
     */
    public void saveContent(XMLFileHandler xmlHandler){
        xmlHandler.changeInstructionText(instruction.toString());
    }

    /**
     * If the current RecipeInstruction component has been changed, then the observers are updated by this method
     */
    public void initialUpdate(){
        if(this.hasChanged()){
            notifyObservers();
        }
    }
}
