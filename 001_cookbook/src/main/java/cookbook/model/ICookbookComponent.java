package cookbook.model;

import cookbook.model.filemngr.XMLFileHandler;

/**
 * This interface declares all methods required for saving and
 * loading the Cookbook-objects to/from a file.
 */
public interface ICookbookComponent {

    /**
     * Deletes the content of the current ICookbookComponent in the model
     */
    void deleteContent();

    /**
     * Loads content from the given XMLFileHandler into the current object
     * @param xmlHandler the given XMLFileHandler
     */
    void loadContent(XMLFileHandler xmlHandler);

    /**
     * Stores content of the current object into the given XMLFileHandler
     * @param xmlHandler the given XMLFileHandler
     */
    void saveContent(XMLFileHandler xmlHandler);

    /**
     * If the current object has been changed, then the observers are updated by this method
     */
    void initialUpdate();
}
