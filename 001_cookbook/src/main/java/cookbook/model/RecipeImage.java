package cookbook.model;

import cookbook.CookbookConstants;
import cookbook.RepresentationConstants;
import cookbook.model.filemngr.XMLFileHandler;
import cookbook.view.ImageHandler;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;

import javax.swing.ImageIcon;

/**
 * This class represents the model of the images of a recipe.
 * This means that it stores the image data for the recipe-images
 */
public class RecipeImage extends Observable implements ICookbookComponent {

    /**
     * the maximum amount of images that can be added to a recipe
     */
    public static final int MAX_IMAGES = 10;

    /**
     * After initializeThumbnails the list holds the recipe images followed by exactly one logo
     * item, which the counts and getters below leave out by subtracting one. If the constructor
     * gets null paths, the list stays empty with no logo.
     */
    private List<ImageItem> thumbnails = Collections.synchronizedList(new LinkedList<ImageItem>());
    private int selectedImageIndex = 0;

    /**
     * Creates a new instance of RecipeImage with the given recipe-image-paths
     * @param imagePaths the paths to the recipe-images
     */
    public RecipeImage(String[] imagePaths) {
        if(imagePaths != null){
            initializeThumbnails(imagePaths);
        }

        setChanged();
    }

    /**
     * Adds an image at the given path to the images.
     * The view will be notified
     * @param path the path to the image that should be added
     */
    public void addImage(String path) {
        // The logo path is refused so the logo can never appear as a recipe image. Paths to files
        // that do not exist are ignored.
        if(path != null && !path.equals(CookbookConstants.IMAGE_LOGO) && new File(path).exists()){
            //only if the image-amount is < MAX_IMAGES
            if(getImageCount() < MAX_IMAGES) {
                Image image = createThumbnail(path);
                // New images go to the front, which keeps the logo as the last item.
                thumbnails.add(0, new ImageItem(image, path));
                setChanged();
                notifyObservers();
            }
        }
    }

    /**
     * Removes the image at the current selectedImageIndex.
     * The view will be notified
     */
    public void removeImage() {
        removeImage(selectedImageIndex);
    }

    /**
     * Removes the image at the given index.
     * The view will be notified
     * @param index the given index indicating which image should be deleted from the images
     */
    public void removeImage(int index) {
        // The upper bound size-2 leaves out the logo, so it can never be removed. For example,
        // with 3 images plus the logo the size is 4 and the valid indices are 0 to 2.
        if(index >= 0 && index <= thumbnails.size()-2){
            thumbnails.remove(index);

            //the selectedIndex will be decreased by one
            decreaseSelectedIndex();

            // decreaseSelectedIndex may already have notified; this call covers the case where the
            // index was already 0.
            setChanged();
            notifyObservers();
        }
    }

    /**
     * Returns the image that corresponds to the selectedImageIndex
     * @return the image that corresponds to the selectedImageIndex
     */
    public Image getCurrentImage() {
        // When there are no recipe images, index 0 is the logo item.
        return thumbnails.get(selectedImageIndex).image;
    }

    /**
     * Increases the selected image index by one
     */
    public void increaseSelectedIndex() {
        // Stops at size-2 so the selection never moves onto the logo.
        if(selectedImageIndex < thumbnails.size()-2){
            selectedImageIndex++;

            setChanged();
            notifyObservers();
        }
    }

    /**
     * Decreases the selected image index by one
     */
    public void decreaseSelectedIndex() {
        if(selectedImageIndex > 0){
            selectedImageIndex--;

            setChanged();
            notifyObservers();
        }
    }

    /**
     * Returns the amount of images
     * @return the amount of images
     */
    public int getImageCount() {
        int count = thumbnails.size() - 1;

        // Loading has no limit, so more than MAX_IMAGES images can be held. For example, 12 loaded
        // paths plus the logo give 13 items, and the count is capped to 10.
        if(count > MAX_IMAGES){
            count = MAX_IMAGES;
        }

        return count;
    }

    /**
     * Gets the index of the selected images
     * @return the index of the selected images
     */
    public int getSelectedImageIndex() {
        return selectedImageIndex;
    }

    /**
     * Returns the images as an Image-array
     * @return the images as an Image-array
     */
    public Image[] getImages() {
        int size = thumbnails.size() - 1;
        if(size > MAX_IMAGES){
            size = MAX_IMAGES;
        }

        // Only the first MAX_IMAGES images are returned; any beyond that are left out.
        Image[] images = new Image[size];


        for(int i = 0; i < size; i++){
            images[i] = thumbnails.get(i).image;
        }

        return images;
    }

    /**
     * Returns the paths to the images as a string-array.
     * @return the paths to the images as a string-array
     */
    public String[] getImagePaths() {
        //the last item is the default logo
        int size = thumbnails.size() - 1;

        if(size > MAX_IMAGES){
            size = MAX_IMAGES;
        }

        String[] paths = new String[size];

        for(int i = 0; i < paths.length; i++){
            paths[i] = thumbnails.get(i).path;
        }

        return paths;
    }

    /**
     * Creates the thumbnail images for the images at the given paths
     * @param imagePaths the paths to the thumbnail images
     */
    private void initializeThumbnails(String[] imagePaths) {
        Image image;
        for(String path: imagePaths){
            // Missing files are skipped without notice, and the remaining paths keep their order.
            if(new File(path).exists()){
                image = createThumbnail(path);
                thumbnails.add(new ImageItem(image, path));
            }
        }

        //the logo image is always added as the last item
        image = createThumbnail(CookbookConstants.IMAGE_LOGO);
        thumbnails.add(new ImageItem(image, CookbookConstants.IMAGE_LOGO));
    }

    /**
     * Returns the image (with correct scaled size) for the given path
     * @param path the path to a image
     * @return the image (with correct scaled size) for the given path
     */
    private Image createThumbnail(String path) {
        // ImageIcon waits until the image is fully loaded, so its size is known before the scaled
        // format is computed.
        Image tmp = new ImageIcon(Toolkit.getDefaultToolkit().createImage(path)).getImage();
        Dimension scaledSize = ImageHandler.computeImageFormat(tmp);
        return ImageHandler.scaleImageSmooth(tmp, scaledSize.width, scaledSize.height);
    }

    /**
     * Deletes the image-content of the current RecipeImage-component in the model,
     * in order to begin with a new component
     */
    public void deleteContent() {
        thumbnails.clear();
        selectedImageIndex = 0;
        // initializeThumbnails always appends the logo, so clearing never leaves the list without
        // it.
        initializeThumbnails(RepresentationConstants.EMPTY_STRING_ARRAY);
        setChanged();
        notifyObservers();
    }

    /**
     * Loads the image-content into the current RecipeImage component from the given XMLFileHandler
     * @param xmlHandler the given XMLFileHandler
     */
    public void loadContent(XMLFileHandler xmlHandler){
        thumbnails.clear();
        selectedImageIndex = 0;
        initializeThumbnails(xmlHandler.getImagePaths());

        setChanged();
        notifyObservers();
    }

    /**
     * Stores the content of the current RecipeImage component into the given XMLFileHandler
     * @param xmlHandler the given xmlHandler
     */
    public void saveContent(XMLFileHandler xmlHandler){
        // Only the capped list of recipe-image paths is written, never the logo path.
        xmlHandler.replaceImageElements(this.getImagePaths());
    }

    /**
     * If the current RecipeImage component has been changed, then the observers are updated by this method
     */
    public void initialUpdate(){
        if(this.hasChanged()){
            notifyObservers();
        }
    }


    /**
     * This class contains a recipe-image and the corresponding image path
     */
    private class ImageItem {
        private Image image;
        private String path;

        /**
         * Creates a new instance of ImageItem with the given parameters
         * @param image the image of the current new ImageItem
         * @param path the path of the image of the current new ImageItem
         */
        public ImageItem(Image image, String path) {
            this.image = image;
            this.path = path;
        }

        /**
         * Returns the image of this ImageItem
         * @return the image of this ImageItem
         */
        public Image getImage() {
            return image;
        }

        /**
         * Returns the path of this ImageItem
         * @return the path of this ImageItem
         */
        public String getPath() {
            return path;
        }

        /**
         * Sets the image of this ImageItem to the given image
         * @param image the given image
         */
        private void setImage(Image image) {
            this.image = image;
        }

        /**
         * Sets the path of this ImageItem to the given path
         * @param path the given path
         */
        private void setPath(String path) {
            this.path = path;
        }
    }
}
