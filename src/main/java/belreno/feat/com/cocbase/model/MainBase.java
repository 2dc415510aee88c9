package belreno.feat.com.cocbase.model;

/**
 * One entry of the app's fixed lists: an id, the name shown and a drawable.
 */
public class MainBase {
    private int id;
    private String name;
    private int image;

    public MainBase(int id, String name, int image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
