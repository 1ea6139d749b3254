package livewallpaper.water.hd.code;

/**
 * One row of the home screen's settings list: icon drawable, title, description, the action it
 * runs and the colour resource of its icon's ring.
 */
public class SettingItem {
    private int icon;
    private String name;
    private String desc;
    private TypeButton type;
    private int color;

    public SettingItem(int icon, String name, String desc, TypeButton type, int color) {
        this.icon = icon;
        this.name = name;
        this.desc = desc;
        this.type = type;
        this.color = color;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public TypeButton getType() {
        return type;
    }

    public int getColor() {
        return color;
    }
}
