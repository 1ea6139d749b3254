/*
 * Pairs the image a grid cell shows, given as a drawable id or a path, with the value that
 * identifies the chosen background, given as a drawable id or a real path.
 * GridViewBackgroundAdapter draws pathResource through Glide when it is non-empty and imgResource
 * otherwise. It highlights the item when pathRealResource or imgDrawable matches the current
 * selection.
 */
package livewallpaper.water.hd.code;

public class BackgroundItem {
    private int imgResource;
    private String pathResource;
    private String pathRealResource;
    private int imgDrawable;

    public BackgroundItem(int imgResource, String pathResource, String pathRealResource, int imgDrawable) {
        this.imgResource = imgResource;
        this.pathResource = pathResource;
        this.pathRealResource = pathRealResource;
        this.imgDrawable = imgDrawable;
    }

    public int getImgDrawable() {
        return imgDrawable;
    }

    public void setImgDrawable(int imgDrawable) {
        this.imgDrawable = imgDrawable;
    }

    public String getPathRealResource() {
        return pathRealResource;
    }

    public void setPathRealResource(String pathRealResource) {
        this.pathRealResource = pathRealResource;
    }

    public int getImgResource() {
        return imgResource;
    }

    public void setImgResource(int imgResource) {
        this.imgResource = imgResource;
    }

    public String getPathResource() {
        return pathResource;
    }

    public void setPathResource(String pathResource) {
        this.pathResource = pathResource;
    }
}
