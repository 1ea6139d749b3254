package livewallpaper.water.hd.code;

/**
 * One app of the "more apps" list: a bundled drawable (image) or a remote icon (urlImage), its
 * name, and the store id (url) that a tap opens.
 */
public class AppItem {
    private int image;
    private String urlImage;
    private String name;
    private String url;

    public AppItem(int image, String urlImage, String name, String url) {
        this.image = image;
        this.urlImage = urlImage;
        this.name = name;
        this.url = url;
    }

    public int getImage() {
        return image;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
